/*
 * Backs the list rows of one settings category, binding each Settings item to an inflated row and
 * showing a switch only for the notification and dark-mode items. Switch states are read from
 * PrefManager on each bind, using the same keys and defaults as SettingsFragment. Row taps and
 * switch changes are forwarded to the SettingsClickListener passed in, which every view holder
 * shares.
 */
package com.veldanex.webtvcampogrande.ui.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.veldanex.webtvcampogrande.R;
import com.veldanex.webtvcampogrande.data.network.responses.Settings;
import com.veldanex.webtvcampogrande.data.preferences.PrefManager;
import com.veldanex.webtvcampogrande.databinding.SingleSettingsMenuBinding;

import java.util.List;

public class SettingsAdapter extends RecyclerView.Adapter<SettingsAdapter.SettingsViewHolder> {
    private Context mContext;
    /**
     * Passed into every view holder so all rows report to the one listener, normally the hosting
     * fragment.
     */
    SettingsClickListener mSettingsClickListener;
    /**
     * Indexed directly by adapter position; the view holders also read from it when a click
     * arrives.
     */
    List<Settings> mSettingsList;

    public SettingsAdapter(Context context, List<Settings> mSettingsList, SettingsClickListener settingsClickListener){
        this.mSettingsClickListener = settingsClickListener;
        this.mSettingsList = mSettingsList;
        this.mContext = context;

    }
    @NonNull
    @Override
    public SettingsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row itself; the listener is
        // handed to the holder so it can wire its click handlers once at creation.
        return new SettingsViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.single_settings_menu, parent, false), mSettingsClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull SettingsViewHolder holder, int position) {
        holder.mBinding.setItem(mSettingsList.get(position));
        // The visibility is set on both branches because holders are recycled, so a row reused for
        // a social item must hide a switch left visible by a notification row; the type match here
        // ignores case.
        holder.mBinding.settingSwitch.setVisibility(mSettingsList.get(position).getType().equalsIgnoreCase(SettingsFragment.NOTIFICATIONS) || mSettingsList.get(position).getType()
                .equalsIgnoreCase(SettingsFragment.DARK_MODE)? View.VISIBLE:View.GONE);
        if (mSettingsList.get(position).getType().equals(SettingsFragment.DARK_MODE)){
            // Defaults to false when nothing is stored, the same default SettingsFragment uses
            // when building this item.
            holder.mBinding.settingSwitch.setChecked((Boolean) new PrefManager<>(mContext).get(SettingsFragment.DARK_MODE_KEY, false));
        }
    if (mSettingsList.get(position).getType().equals(SettingsFragment.NOTIFICATIONS)){
        // Defaults to true, so notifications show as enabled until the user turns them off.
        holder.mBinding.settingSwitch.setChecked((Boolean) new PrefManager<>(mContext).get(SettingsFragment.NOTIFICATIONS_KEY, true));

    }
    }
    @Override
    public int getItemCount() {
        return mSettingsList.size();
    }

    public class SettingsViewHolder extends RecyclerView.ViewHolder{
        SingleSettingsMenuBinding mBinding;
        SettingsClickListener mSettingsClickListener;
        public SettingsViewHolder(@NonNull SingleSettingsMenuBinding singleSettingsMenuBinding, SettingsClickListener settingsClickListener) {
            super(singleSettingsMenuBinding.getRoot());
            this.mBinding = singleSettingsMenuBinding;
            this.mSettingsClickListener = settingsClickListener;

            // getAdapterPosition is read at click time, so the reported item follows the row's
            // current position rather than the one it had when bound.
            mBinding.getRoot().setOnClickListener(view -> mSettingsClickListener.onSettingsClicked(mSettingsList.get(getAdapterPosition())));
            mBinding.settingSwitch.setOnCheckedChangeListener((buttonView, isChecked) ->
                    mSettingsClickListener.onSwitchClicked(mSettingsList.get(getAdapterPosition()), isChecked));
        }
    }
    /**
     * Implemented by SettingsFragment: onSettingsClicked handles plain row taps, while
     * onSwitchClicked carries the new checked state.
     */
    interface SettingsClickListener{
        void onSettingsClicked(Settings settings);
        void onSwitchClicked(Settings settings, Boolean isChecked);
    }
}
