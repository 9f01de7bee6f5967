/*
 * Stand-in for the class the data binding compiler, not served here, generates for
 * single_settings_menu.xml: setItem shows the row's icon and title.
 */
package com.veldanex.webtvcampogrande.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.veldanex.webtvcampogrande.R;
import com.veldanex.webtvcampogrande.data.network.responses.Settings;

public class SingleSettingsMenuBinding extends ViewDataBinding {
    public final ImageView settingsIcon;
    public final TextView settingsTitle;
    public final SwitchCompat settingSwitch;

    private SingleSettingsMenuBinding(View root) {
        super(root);
        settingsIcon = root.findViewById(R.id.settings_icon);
        settingsTitle = root.findViewById(R.id.settings_title);
        settingSwitch = root.findViewById(R.id.setting_switch);
    }

    public static SingleSettingsMenuBinding bind(View root) {
        return new SingleSettingsMenuBinding(root);
    }

    /**
     * Sets icon and title at once, keeping no item; generated bindings store it and rebind later.
     */
    public void setItem(Settings item) {
        settingsIcon.setImageResource(item.getIcon());
        settingsTitle.setText(item.getTitle());
    }
}
