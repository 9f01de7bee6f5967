/*
 * Stand-in for the class the data binding compiler, not served here, generates for
 * single_settings_category.xml: setItem shows the category's title.
 */
package com.veldanex.webtvcampogrande.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veldanex.webtvcampogrande.R;
import com.veldanex.webtvcampogrande.data.network.responses.SettingsCategory;

public class SingleSettingsCategoryBinding extends ViewDataBinding {
    public final TextView categoryTitle;
    public final RecyclerView childRecyclerView;

    private SingleSettingsCategoryBinding(View root) {
        super(root);
        categoryTitle = root.findViewById(R.id.category_title);
        childRecyclerView = root.findViewById(R.id.child_recycler_view);
    }

    public static SingleSettingsCategoryBinding bind(View root) {
        return new SingleSettingsCategoryBinding(root);
    }

    /**
     * Sets the title at once, keeping no item; generated bindings store it and rebind later.
     */
    public void setItem(SettingsCategory item) {
        categoryTitle.setText(item.getTitle());
    }
}
