/*
 * Stand-in for the class the data binding compiler, not served here, generates for
 * fragment_settings.xml.
 */
package com.veldanex.webtvcampogrande.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veldanex.webtvcampogrande.R;

public class FragmentSettingsBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final RecyclerView settingsRecyclerView;

    private FragmentSettingsBinding(View root) {
        super(root);
        progressBar = root.findViewById(R.id.progress_bar);
        settingsRecyclerView = root.findViewById(R.id.settings_recycler_view);
    }

    public static FragmentSettingsBinding bind(View root) {
        return new FragmentSettingsBinding(root);
    }
}
