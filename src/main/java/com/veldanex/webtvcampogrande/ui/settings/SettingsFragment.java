/*
 * Builds the settings screen from a fixed, locally defined list of categories and items, then
 * handles what the user taps. Social-media links come from SettingsViewModel as LiveData; until a
 * non-null value arrives the progress bar stays visible and the social entries do nothing. Taps on
 * rows open external apps, the store, a share sheet or in-app web views, chosen by each item's
 * type string. Switch changes write to PrefManager and apply notification or night-mode settings
 * at once, using the same preference keys and defaults that the adapters read.
 */
package com.veldanex.webtvcampogrande.ui.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.veldanex.webtvcampogrande.R;
import com.veldanex.webtvcampogrande.data.network.responses.Settings;
import com.veldanex.webtvcampogrande.data.network.responses.SettingsCategory;
import com.veldanex.webtvcampogrande.data.network.responses.SocialLink;
import com.veldanex.webtvcampogrande.data.preferences.PrefManager;
import com.veldanex.webtvcampogrande.data.repositories.SettingsRepository;
import com.veldanex.webtvcampogrande.databinding.FragmentSettingsBinding;
import com.veldanex.webtvcampogrande.ui.feedback.FeedbackActivity;
import com.veldanex.webtvcampogrande.ui.webview.WebViewActivity;
import com.veldanex.webtvcampogrande.util.AppUtil;
import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.List;

public class SettingsFragment extends Fragment implements SettingsAdapter.SettingsClickListener {
    FragmentSettingsBinding binding;
    private SettingsViewModel mViewModel;
    /**
     * Stays null until the LiveData delivers a value; the social cases in onSettingsClicked check
     * it before building any link.
     */
    private SocialLink mSocialLink = null;
    /**
     * Set in onCreateView and used to build the store and share links for this app.
     */
    String appPackageName;

    /**
     * The type strings below are compared with Settings.getType() both here and in
     * SettingsAdapter, so changing one changes which row shows a switch and which action a tap
     * runs.
     */
    public static final String WEBVIEW_LINK = "weblink";
    public static final String FACEBOOK = "facebook";
    public static final String INSTAGRAM = "instagram";
    public static final String WHATSAPP = "whatsapp";
    public static final String YOUTUBE = "youtube";
    public static final String TWITTER = "twitter";
    public static final String FEEDBACK = "feedback";
    public static final String RATE_US = "rate_us";
    public static final String DARK_MODE = "dark_mode";
    public static final String NOTIFICATIONS = "notifications";
    public static final String SHARE_APP = "share_app";
    public static final String WEB_STATUS = "web-status";
    public static final String RADIO_STATUS = "radio-status";
    public static final String TV_STATUS = "tv-status";
    public static final String FEEDBACK_STATUS = "feedback-status";
    public static final String PRIVACY_POLICY = "privacy_policy";
    /**
     * Preference keys for the two switches; they are read in setupSettings and SettingsAdapter and
     * written in onSwitchClicked.
     */
    public static final String DARK_MODE_KEY = "dark_mode_key";
    public static final String NOTIFICATIONS_KEY = "notifications_key";


    public static final String PRIVACY_POLICY_URL = "http://tvapp.example/privacy-policy";

    public SettingsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false);
        // Taken once here so later clicks can build store links without asking the context again.
        appPackageName = getContext().getPackageName();

        SettingsRepository settingsRepository = new SettingsRepository(getContext());
        SettingsFactory settingsFactory = new SettingsFactory(settingsRepository, getContext());
        // Scoped to this fragment, so the factory's repository-backed view model is reused by this
        // fragment instead of being rebuilt on every call.
        mViewModel = new ViewModelProvider(this, settingsFactory).get(SettingsViewModel.class);
        // The list is built before the observer is attached because its items don't depend on the
        // social links, so the screen can show while those links are still loading.
        setupSettings();
        observeValues();
        return binding.getRoot();
    }

    private void observeValues() {
        // Shown here and hidden only when a non-null value arrives, so a null emission leaves the
        // spinner on.
        binding.progressBar.setVisibility(View.VISIBLE);
        // getViewLifecycleOwner ties the observer to this view, so it stops when the view is
        // destroyed.
        mViewModel.getSocialLinkMutableLiveData().observe(getViewLifecycleOwner(), socialLink -> {
            if (socialLink != null){
                binding.progressBar.setVisibility(View.GONE);
                mSocialLink = socialLink;

            }
        });
    }

    private void setupSettings(){
        List<SettingsCategory> categoryList = new ArrayList<>();
        List<Settings> settingsList = new ArrayList<>();
        // The initial checked state comes from preferences with the same defaults as
        // SettingsAdapter: true for notifications and false for dark mode.
        settingsList.add(new Settings(R.drawable.notification_icon, "Aceitar Notificações","",NOTIFICATIONS, (Boolean) new PrefManager<>
                (getContext()).get(NOTIFICATIONS_KEY, true)));
        settingsList.add(new Settings(R.drawable.dark_mode_icon,"Dark/Light Mode","",DARK_MODE, (Boolean) new PrefManager<>(getContext()).get(DARK_MODE_KEY, false)));
        categoryList.add(new SettingsCategory("Geral", settingsList));


        List<Settings> socialMedia = new ArrayList<>();
        // Items without a switch pass false for the checked state; the adapter hides the switch
        // for these types anyway.
        socialMedia.add(new Settings(R.drawable.facebook, "Facebook","", FACEBOOK,false));
        socialMedia.add(new Settings(R.drawable.youtube, "Youtube","", YOUTUBE,false));
        socialMedia.add(new Settings(R.drawable.instagram, "Instagram","", INSTAGRAM,false));
        socialMedia.add(new Settings(R.drawable.whatsapp, "Whatsapp","",WHATSAPP,false));
        socialMedia.add(new Settings(R.drawable.twitter, "Twitter","", TWITTER, false));
        categoryList.add(new SettingsCategory("Social", socialMedia));

        List<Settings> support = new ArrayList<>();
        support.add(new Settings(R.drawable.terms_icon, "Politica de Privacidade","",PRIVACY_POLICY,false));
        support.add(new Settings(R.drawable.rate_us_icon,"Baixar o APP","",RATE_US,false));
        support.add(new Settings(R.drawable.share_app_icon,"Compartilhe o app","",SHARE_APP,false));
        categoryList.add(new SettingsCategory("Suporte", support));

        setupRecyclerView(categoryList);

    }

    private void setupRecyclerView(List<SettingsCategory> mList) {
        binding.settingsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.settingsRecyclerView.setHasFixedSize(true);
        // The fragment itself is the listener, so taps from every nested category list end up in
        // onSettingsClicked or onSwitchClicked.
        binding.settingsRecyclerView.setAdapter(new SettingsCategoryAdapter(mList, getContext(), this));
    }

    @Override
    public void onSettingsClicked(Settings settings) {
        // A tap whose type matches no case, such as the dark-mode or notifications row, falls
        // through and does nothing.
        switch (settings.getType()){
            case FACEBOOK:
                // Every social case checks for loaded data, so a tap before the links arrive does
                // nothing.
                if (mSocialLink != null) {
                    String facebookUrl = "https://www.facebook.com/n/?" + mSocialLink.getFacebook();
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(facebookUrl)));
                }
                break;
            case WHATSAPP:
                if (mSocialLink == null) break;
                // The stored number is appended as the phone query parameter of the WhatsApp send
                // link.
                String openWhatsApp = "https://api.whatsapp.com/send?phone="+ mSocialLink.getWhatsapp() ;
                // Probes whether the WhatsApp app is installed; the same link is opened either way
                try {
                    getContext().getPackageManager().getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                    Intent myIntent = new Intent(Intent.ACTION_VIEW);
                    myIntent.setData(Uri.parse(openWhatsApp));
                    getContext().startActivity(myIntent);
                } catch (PackageManager.NameNotFoundException e) {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(openWhatsApp));
                    getContext().startActivity(i);
                    e.printStackTrace();
                }
                break;

            case FEEDBACK:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;

            case INSTAGRAM:
                if (mSocialLink == null) break;
                Uri uri = Uri.parse("http://instagram.com/_u/" + mSocialLink.getInstagram());
                Intent instagramIntent = new Intent(Intent.ACTION_VIEW, uri);

                // Restricting the intent to the Instagram package makes startActivity throw
                // ActivityNotFoundException when that app is missing, which triggers the plain
                // web-link fallback below.
                instagramIntent.setPackage("com.instagram.android");

                try {
                    getContext().startActivity(instagramIntent);
                } catch (ActivityNotFoundException e) {
                    getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://instagram.com/" + mSocialLink.getInstagram())));
                }
                break;
            case TWITTER:
                if (mSocialLink == null) break;
                try{
                    // The twitter scheme resolves only when an app handles it; otherwise the
                    // exception sends the user to the web profile instead.
                    getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?screen_name=" + mSocialLink.getTwitter())));
                }catch (Exception e){
                    getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/#!/" + mSocialLink.getTwitter())));
                }
                break;
            case YOUTUBE:
                // YouTube also needs a non-null link, and it opens inside WebViewActivity under
                // the "link" extra rather than in an external app.
                if (mSocialLink != null && mSocialLink.getYoutube() != null){
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("link", mSocialLink.getYoutube());
                    startActivity(intent);
                }
                break;
            case RATE_US:
                try {
                    // The market scheme needs an installed store app; when none handles it, the
                    // https store page is opened instead.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + appPackageName)));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                break;
            case SHARE_APP:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Download our app and listen to our radio station https://play.google.com/store/apps/details?id=" + appPackageName);
                sendIntent.setType("text/plain");
                // Wrapping the send intent in a chooser makes the system show its app picker for
                // the plain-text share.
                Intent shareIntent = Intent.createChooser(sendIntent, "Share Via:");
                startActivity(shareIntent);
                break;
            case PRIVACY_POLICY:
                // The privacy policy is opened through AppUtil with the fixed URL defined above.
                AppUtil.loadWebView(getContext(), PRIVACY_POLICY_URL);
                break;
        }}

    @Override
    public void onSwitchClicked(Settings settings, Boolean isChecked) {
        if (settings.getType().equals(NOTIFICATIONS)){
            // The choice is saved before push is changed, so the switch state shown on the next
            // bind follows what the user picked.
            new PrefManager<>(getContext()).set(NOTIFICATIONS_KEY, isChecked);
            if (isChecked){
                // disablePush takes the opposite of the switch: checked means push stays enabled.
                OneSignal.disablePush(false);
            }else {
                OneSignal.disablePush(true);
            }
        }
        if (settings.getType().equals(DARK_MODE)){
            if (isChecked){
                new PrefManager<>(getContext()).set(DARK_MODE_KEY,true);
                // setDefaultNightMode sets the night mode for the whole app, not just this screen.
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            }else {
                new PrefManager<>(getContext()).set(DARK_MODE_KEY,false);
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            }
        }
    }
}
