/*
 * Presents ProblemTypeBean items from the base adapter as single-line rows showing the type name.
 * Each bind attaches a click handler to the row's name container that forwards the view and that
 * row's bean to the listener given at construction.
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
import com.nordetia.investigation.module.jsonbean.ProblemTypeBean;

public class ProblemAdapter extends BaseRecycleViewAdapter<ProblemTypeBean> {
    public ProblemAdapter(Context context, OnItemClickListener onItemClickListener) {
        super(context);
        itemClickListener = onItemClickListener;
    }

    /**
     * Assigned in the constructor; if it is null, taps do nothing.
     */
    private OnItemClickListener itemClickListener;

    @Override
    protected void onBindBaseViewHolder(RecyclerView.ViewHolder holder, final ProblemTypeBean item) {
        if (holder instanceof ProblemHolder){
            ((ProblemHolder)holder).accountNameTv.setText(item.typeName);
            ((ProblemHolder)holder).accountNameRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener!=null){
                        itemClickListener.onItemClick(v,item);
                    }
                }
            });
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        // Uses the same row layout as the other adapters here. With no parent, the row root's XML
        // layout_ attributes are not applied.
        View view = View.inflate(mContext, R.layout.item_survey_layout,null);
        return new ProblemHolder(view);
    }

    @Override
    protected int getBaseItemViewType(int position) {
        // Every position shares one view type and one holder.
        return 0;
    }

    class ProblemHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.account_name_rl)
        RelativeLayout accountNameRl;
        @BindView(R.id.account_name_tv)
        TextView accountNameTv;

        public ProblemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
