/*
 * Supplies ViewModelProvider with a SettingsViewModel built around a SettingsRepository, because
 * that view model has no no-argument constructor.
 */
package com.veldanex.webtvcampogrande.ui.settings;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.veldanex.webtvcampogrande.data.repositories.SettingsRepository;

public class SettingsFactory extends ViewModelProvider.NewInstanceFactory{

    SettingsRepository mRepository;
    Context mContext;

    public SettingsFactory(SettingsRepository mRepository, Context context) {
        this.mRepository = mRepository;
        this.mContext = context;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Every call returns a SettingsViewModel over the stored repository, whatever modelClass
        // asks for; the context field plays no part in it.
        return (T)new SettingsViewModel(mRepository);
    }
}
