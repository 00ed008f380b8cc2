/*
 * Lists SurveyObjectBean items by surveyName, one single-line row per bean. The adapter supplies a
 * single holder type built from the shared survey row layout. Each bind hooks the row's name
 * container to the listener given at construction, passing that row's bean.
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
import com.nordetia.investigation.module.jsonbean.SurveyObjectBean;

public class SurveyObjectAdapter extends BaseRecycleViewAdapter<SurveyObjectBean> {

    /**
     * Null is allowed; the click handler checks for it before calling.
     */
    private OnItemClickListener itemClickListener;

    public SurveyObjectAdapter(Context context,OnItemClickListener onItemClickListener) {
        super(context);
        this.itemClickListener = onItemClickListener;
    }

    @Override
    protected void onBindBaseViewHolder(RecyclerView.ViewHolder holder, final SurveyObjectBean item) {
        if (holder instanceof SurveyObjectHolder) {
            ((SurveyObjectHolder)holder).accountNameTv.setText(item.surveyName);
            ((SurveyObjectHolder)holder).accountNameRl.setOnClickListener(new View.OnClickListener() {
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
        View view = View.inflate(mContext, R.layout.item_survey_layout,null);
        return new SurveyObjectHolder(view);
    }

    @Override
    protected int getBaseItemViewType(int position) {
        // One view type for all positions, matching the single holder class.
        return 0;
    }

    class SurveyObjectHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.account_name_rl)
        RelativeLayout accountNameRl;
        @BindView(R.id.account_name_tv)
        TextView accountNameTv;

        public SurveyObjectHolder(View itemView) {
            super(itemView);
            // The fields stay null until this bind runs, so nothing may touch them earlier in the
            // constructor.
            ButterKnife.bind(this, itemView);
        }
    }
}
