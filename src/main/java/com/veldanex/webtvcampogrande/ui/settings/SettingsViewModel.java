/*
 * Holds the social-link LiveData for the settings screen, taken once from SettingsRepository when
 * the view model is built. SettingsFragment observes it to fill in the social links and to hide
 * its progress bar.
 */
package com.veldanex.webtvcampogrande.ui.settings;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.veldanex.webtvcampogrande.data.network.responses.SocialLink;
import com.veldanex.webtvcampogrande.data.repositories.SettingsRepository;

public class SettingsViewModel extends ViewModel {
    SettingsRepository mRepository;
    public MutableLiveData<SocialLink> mSocialLinkMutableLiveData;

    public SettingsViewModel(SettingsRepository repository) {
        this.mRepository = repository;
        // The repository is asked only once, here, so every call to the getter returns this same
        // LiveData instance.
        this.mSocialLinkMutableLiveData = repository.getSocialLink();
    }

    public MutableLiveData<SocialLink> getSocialLinkMutableLiveData() {
        return mSocialLinkMutableLiveData;
    }
}
