/*
 * Lists QuestionFlowDTOList records, one row each, through the base adapter's holder hooks. Every
 * row uses one layout whose TextViews a FlowDtoHolder binds through Butter Knife. Binding writes
 * the index, remarks, department, submitter and a formatted creation date into those views.
 */
package com.nordetia.investigation.module.query.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normelor.frame.tool.widget.recycleadpter.BaseRecycleViewAdapter;
import com.nordetia.investigation.R;
import com.nordetia.investigation.module.jsonbean.QuestionFlowDTOList;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FlowDtoAdapter extends BaseRecycleViewAdapter<QuestionFlowDTOList> {


    public FlowDtoAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindBaseViewHolder(RecyclerView.ViewHolder holder, QuestionFlowDTOList flowDTOList) {
        // Only FlowDtoHolder rows are filled; any other holder the base adapter supplies is left
        // as is.
        if(holder instanceof FlowDtoHolder){
            FlowDtoHolder dtoHolder = (FlowDtoHolder) holder;
            // Appending an empty string turns the index into text, so setText never reads it as a
            // string resource id.
            dtoHolder.dtoIdTv.setText(flowDTOList.index+"");
            dtoHolder.dtoCirculationTv.setText(flowDTOList.remarks);
            dtoHolder.dtoDepartmentsTv.setText(flowDTOList.deptName);
            dtoHolder.dtoAgentTv.setText(flowDTOList.submitUser);
            dtoHolder.dtoDataTv.setText(longToString(flowDTOList.createdDate));
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        // Inflating with no parent means the root layout's own layout params are not applied to
        // the row.
        View view = View.inflate(mContext, R.layout.item_flow_dto_layout, null);
        return new FlowDtoHolder(view);
    }

    @Override
    protected int getBaseItemViewType(int position) {
        // There is only one row type, so every position gets the same layout and holder.
        return 0;
    }

    private String longToString(long currentTime) {
        // createdDate is taken as seconds and multiplied to milliseconds; for example, 86400
        // becomes 86400000 ms, which is 1970-01-02 in UTC.
        Date date = new Date(currentTime * 1000);
        // A new formatter is made on every call, and it uses the device's default time zone, so
        // the shown day can shift by zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(date);
    }

    class FlowDtoHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.dto_id_tv)
        TextView dtoIdTv;
        @BindView(R.id.dto_circulation_tv)
        TextView dtoCirculationTv;
        @BindView(R.id.dto_departments_tv)
        TextView dtoDepartmentsTv;
        @BindView(R.id.dto_agent_tv)
        TextView dtoAgentTv;
        @BindView(R.id.dto_data_tv)
        TextView dtoDataTv;

        public FlowDtoHolder(View view) {
            super(view);
            // Butter Knife fills the annotated fields from this view through the generated
            // FlowDtoAdapter$FlowDtoHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }
}
