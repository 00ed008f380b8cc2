/*
 * Shows each HomeGridBean as a grid cell with an icon and a label, and passes taps on a cell, with
 * its item, to the listener given at construction. All cells share view type 0 and the GridHolder
 * class, whose two views ButterKnife fills when a holder is created.
 */
package com.nordetia.investigation.module.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normelor.frame.tool.widget.recycleadpter.BaseRecycleViewAdapter;
import com.bumptech.glide.Glide;
import com.nordetia.investigation.R;
import com.nordetia.investigation.module.jsonbean.HomeGridBean;

/**首页 表格适配器
 */

public class HomeGridAdapter extends BaseRecycleViewAdapter<HomeGridBean> {

    /**
     * May be null; taps are then ignored.
     */
    private OnItemClickListener onItemClickListener;
    public HomeGridAdapter(Context context, OnItemClickListener onItemClickListener) {
        super(context);
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void onBindBaseViewHolder(RecyclerView.ViewHolder holder, final HomeGridBean item) {
        if (holder instanceof GridHolder) {
            // gridIcon is boxed to an Integer, so Glide treats it as a resource id rather than a
            // URL and decodes it as a bitmap.
            Glide.with(mContext).load(Integer.valueOf(item.gridIcon)).asBitmap().into(((GridHolder) holder).itemMenuIv);
            ((GridHolder) holder).itemMenuNameTv.setText(item.gridName);
            // The listener is set again on every bind, so a recycled cell reports the item it
            // shows now rather than an earlier one.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, item);
                    }
                }
            });
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout params of the row root are not applied against the
        // RecyclerView.
        return new GridHolder(View.inflate(mContext , R.layout.item_home_grid , null));
    }

    @Override
    protected int getBaseItemViewType(int position) {
        return 0;
    }

    class GridHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_menu_iv)
        ImageView itemMenuIv;
        @BindView(R.id.item_menu_name_tv)
        TextView itemMenuNameTv;

        public GridHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
