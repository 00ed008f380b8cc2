/*
 * Shows search results held as SearchTemporary items, treating each bound item as a TargetsBean
 * and displaying its targetName. A tap on the row's name container hands the view and that
 * TargetsBean to the listener given at construction. View types come from each item's getmType,
 * but every type gets the same holder and layout.
 */
package com.nordetia.investigation.module.search.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normelor.frame.tool.widget.recycleadpter.BaseRecycleViewAdapter;
import com.nordetia.investigation.R;
import com.nordetia.investigation.module.jsonbean.TargetsBean;
import com.nordetia.investigation.module.search.SearchTemporary;

public class SearchAdapter extends BaseRecycleViewAdapter<SearchTemporary> {

    /**
     * May be null; taps are then ignored.
     */
    private OnItemClickListener itemClickListener;
    public SearchAdapter(Context context,BaseRecycleViewAdapter.OnItemClickListener onItemClickListener) {
        super(context);
        this.itemClickListener = onItemClickListener;
    }

    @Override
    protected void onBindBaseViewHolder(RecyclerView.ViewHolder holder, final SearchTemporary searchTemporary) {
        if (holder instanceof SearchHolder){
            // Every item reaching this bind must be a TargetsBean; any other SearchTemporary makes
            // the cast throw ClassCastException.
            final TargetsBean targetsBean = (TargetsBean) searchTemporary;
            ((SearchHolder)holder).aNameTv.setText(targetsBean.targetName);
            ((SearchHolder)holder).aNameRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener!=null){
                        itemClickListener.onItemClick(v,targetsBean);
                    }
                }
            });
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.item_survey_layout,null);
        return new SearchHolder(view);
    }

    @Override
    protected int getBaseItemViewType(int position) {
        // Reads the type from the item itself. onCreateBaseViewHolder ignores viewType, so every
        // value yields a SearchHolder.
        return getData().get(position).getmType();
    }

    class SearchHolder extends RecyclerView.ViewHolder{


        @BindView(R.id.account_name_rl)
        RelativeLayout aNameRl;
        @BindView(R.id.account_name_tv)
        TextView aNameTv;

        public SearchHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
