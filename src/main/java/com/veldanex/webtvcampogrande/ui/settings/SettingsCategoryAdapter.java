/*
 * Shows the settings screen as a vertical list of categories, each with its own nested
 * RecyclerView of items. Binding a category creates a fresh SettingsAdapter over that category's
 * item list and passes the same click listener down, so taps from every category reach one
 * handler.
 */
package com.veldanex.webtvcampogrande.ui.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veldanex.webtvcampogrande.R;
import com.veldanex.webtvcampogrande.data.network.responses.SettingsCategory;
import com.veldanex.webtvcampogrande.databinding.SingleSettingsCategoryBinding;

import java.util.List;

public class SettingsCategoryAdapter extends RecyclerView.Adapter<SettingsCategoryAdapter.CategoryViewHolder> {
    private List<SettingsCategory> mCategoryList;
    private Context mContext;
    private SettingsAdapter.SettingsClickListener mSettingsClickListener;

    /**
     * The listener is not used here; it is only handed through to each child SettingsAdapter.
     */
    public SettingsCategoryAdapter(List<SettingsCategory> mCategoryList, Context mContext, SettingsAdapter.SettingsClickListener mSettingsClickListener) {
        this.mCategoryList = mCategoryList;
        this.mContext = mContext;
        this.mSettingsClickListener = mSettingsClickListener;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoryViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.single_settings_category, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
    holder.mBinding.setItem(mCategoryList.get(position));
    // A new LinearLayoutManager and SettingsAdapter are made on every bind, so a recycled category
    // row never keeps the items of the category it showed before.
    holder.mBinding.childRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    holder.mBinding.childRecyclerView.setAdapter(new SettingsAdapter(mContext, mCategoryList.get(position).getItems(), mSettingsClickListener));
        // Marks the child list's size as fixed, since its contents are set only through the new
        // adapter created above.
        holder.mBinding.childRecyclerView.setHasFixedSize(true);
    }

    @Override
    public int getItemCount() {
        // One row per category; for example, the three categories built by SettingsFragment give
        // three rows.
        return mCategoryList.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder{
        SingleSettingsCategoryBinding mBinding;
        public CategoryViewHolder(@NonNull SingleSettingsCategoryBinding singleCategoryBinding) {
            super(singleCategoryBinding.getRoot());
            this.mBinding = singleCategoryBinding;

        }
    }

}
