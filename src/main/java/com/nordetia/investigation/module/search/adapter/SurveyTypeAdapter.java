/*
 * Shows survey types as RecyclerView rows and reports each selection to a listener given at
 * construction. onCreateBaseViewHolder inflates a row, and onBindBaseViewHolder fills it through
 * the holder's setItem, which stores the bean the row edits. In single-select mode the checkbox is
 * hidden, and a tap on the row sets the bean's typeState to true before reporting it. Otherwise
 * the checkbox is shown, and each checked change writes the new state into the bean before
 * reporting it.
 */
package com.nordetia.investigation.module.search.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normelor.frame.tool.widget.recycleadpter.BaseRecycleViewAdapter;
import com.nordetia.investigation.R;
import com.nordetia.investigation.module.jsonbean.SurveyTypeBean;

public class SurveyTypeAdapter extends BaseRecycleViewAdapter<SurveyTypeBean> {

    /**
     * Set only in the constructor and read once in each holder's constructor, so it fixes the
     * selection mode for every row.
     */
    private boolean isSingleSelect;//是否单选
    /**
     * Receives the bound bean after its typeState has already been written by a row's click or
     * check listener.
     */
    private OnSurvrySelectListener onSurvrySelectListener;

    public interface OnSurvrySelectListener {
        /**
         * 调查表选择
         *
         * @param typeBean
         */
        void onSurvrySelect(SurveyTypeBean typeBean);
    }

    public SurveyTypeAdapter(Context context, boolean isSingleSelect, OnSurvrySelectListener onSurvrySelectListener) {
        super(context);
        this.isSingleSelect = isSingleSelect;
        this.onSurvrySelectListener = onSurvrySelectListener;
    }

    @Override
    protected void onBindBaseViewHolder(RecyclerView.ViewHolder holder, SurveyTypeBean item) {
        if (holder instanceof SurveyTypeHolder) {
            SurveyTypeHolder sHolder = (SurveyTypeHolder) holder;
            sHolder.setItem(item);
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so layout params declared on the row's root are not applied
        // against the RecyclerView.
        View itemView = View.inflate(mContext, R.layout.item_survey_type, null);
        return new SurveyTypeHolder(itemView);
    }

    @Override
    protected int getBaseItemViewType(int position) {
        // Every row uses the same view type, so all holders are SurveyTypeHolder.
        return 0;
    }

    class SurveyTypeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.survey_select_cb)
        CheckBox sSelectCb;
        @BindView(R.id.survey_name_tv)
        TextView sNameTv;
        @BindView(R.id.survey_select_rl)
        RelativeLayout sSelectRl;
        private SurveyTypeBean typeBean;

        SurveyTypeHolder(View view) {
            super(view);
            // A placeholder bean, replaced by setItem, so the listeners' null checks pass even
            // before the first bind.
            typeBean = new SurveyTypeBean();
            ButterKnife.bind(this, view);
            if (isSingleSelect) {
                sSelectCb.setVisibility(View.GONE);
                sSelectRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (typeBean != null) {
                            typeBean.typeState = true;
                            onSurvrySelectListener.onSurvrySelect(typeBean);
                        }
                    }
                });
            } else {
                sSelectCb.setVisibility(View.VISIBLE);
                // This listener also fires when setItem calls setChecked and the state actually
                // changes, not only on user taps.
                sSelectCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (typeBean != null) {
                            typeBean.typeState = isChecked;
                            onSurvrySelectListener.onSurvrySelect(typeBean);
                        }
                    }
                });
            }
        }

        public void setItem(SurveyTypeBean typeBean) {
            // The bean is stored before setChecked. A checked change caused by rebinding therefore
            // writes the bean's own state back into the same bean and reports it, rather than
            // altering the previously bound bean.
            this.typeBean = typeBean;

            sNameTv.setText(typeBean.typeName);
            // The checkbox follows typeState in both modes, even in single-select mode where it is
            // hidden.
            if (typeBean.typeState) {
                sSelectCb.setChecked(true);
            } else {
                sSelectCb.setChecked(false);
            }
        }
    }

}
