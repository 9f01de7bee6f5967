/*
 * Stand-in for androidx.databinding's DataBindingUtil, whose runtime is not served here: inflates a
 * layout and hands its view to the binding class named after the layout, as data binding names it
 * (single_settings_menu: <package>.databinding.SingleSettingsMenuBinding), through its static
 * bind(View).
 */
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        String layout = inflater.getContext().getResources().getResourceEntryName(layoutId);
        StringBuilder name = new StringBuilder();
        for (String word : layout.split("_")) {
            name.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        String packageName = inflater.getContext().getResources().getResourcePackageName(layoutId);
        try {
            return (T) Class.forName(packageName + ".databinding." + name + "Binding")
                    .getMethod("bind", View.class).invoke(null, root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No binding class for layout " + layout, e);
        }
    }
}
