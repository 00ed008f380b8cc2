/*
 * Shows DepartmentsBean items as rows with a checkbox that mirrors the bean's deptState and writes
 * changes back to it. On bind, setItem points the holder at the bean and sets the checkbox from
 * deptState. When the user toggles the checkbox, the holder's listener stores the new state in
 * that bean and passes the bean to the OnDepartmentsSelectListener given at construction. The bean
 * objects therefore serve as the selection store shared with that listener.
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
import com.nordetia.investigation.module.jsonbean.greendao.DepartmentsBean;

public class DepartmentsSelectAdapter extends BaseRecycleViewAdapter<DepartmentsBean> {

    /**
     * Called on every checkbox change; the holder calls it without a null check, so it must be
     * non-null.
     */
    private OnDepartmentsSelectListener onDepartmentsSelectListener;
    public DepartmentsSelectAdapter(Context context,OnDepartmentsSelectListener onDepartmentsSelectListener) {
        super(context);
        this.onDepartmentsSelectListener = onDepartmentsSelectListener;
    }

    @Override
    protected void onBindBaseViewHolder(RecyclerView.ViewHolder holder, final DepartmentsBean item) {
        if (holder instanceof DepartmentsHolder){
            ((DepartmentsHolder)holder).setItem(item);
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.item_survey_layout,null);
        return new DepartmentsHolder(view);
    }

    @Override
    protected int getBaseItemViewType(int position) {
        return 0;
    }

    class DepartmentsHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.account_select_cb)
        CheckBox aSelectCb;
        @BindView(R.id.account_name_rl)
        RelativeLayout aNameRl;
        @BindView(R.id.account_name_tv)
        TextView aNameTv;
        @BindView(R.id.account_view)
        View aView;

        /**
         * Starts as an empty bean rather than null, so a checkbox change before the first setItem
         * writes into an existing object.
         */
        private DepartmentsBean departmentsBean = new DepartmentsBean();

        public DepartmentsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            aSelectCb.setVisibility(View.VISIBLE);
            aView.setVisibility(View.INVISIBLE);
            // Set once per holder. It reads departmentsBean when it fires, so it acts on whichever
            // bean the row was last bound to.
            aSelectCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (departmentsBean!=null){
                        departmentsBean.deptState = b;
                        onDepartmentsSelectListener.onDepartmentsSelect(departmentsBean);
                    }
                }
            });
        }

        public void setItem(DepartmentsBean bean) {
            // Assigned before setChecked because setChecked fires the listener when the state
            // differs. The listener then writes this bean's own deptState back and reports it,
            // rather than altering the previously shown bean.
            this.departmentsBean = bean;
            aNameTv.setText(bean.deptCode+" "+bean.deptName);
            if (bean.deptState){
                aSelectCb.setChecked(true);
            }else{
                aSelectCb.setChecked(false);
            }
        }
    }

    public interface OnDepartmentsSelectListener{
        void onDepartmentsSelect(DepartmentsBean bean);
    }
}
