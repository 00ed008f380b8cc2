/*
 * Shows a list of DepartmentsBean items as plain rows that report taps. Rows are inflated from the
 * shared survey item layout with the checkbox hidden. Each bound row shows code and name, and a
 * tap anywhere on the row goes to the listener given at construction, along with that row's bean.
 */
package com.nordetia.investigation.module.search.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normelor.frame.tool.widget.recycleadpter.BaseRecycleViewAdapter;
import com.nordetia.investigation.R;
import com.nordetia.investigation.module.jsonbean.greendao.DepartmentsBean;

public class DepartmentsAdapter extends BaseRecycleViewAdapter<DepartmentsBean> {

    /**
     * Listener passed to the constructor; it may be null, in which case taps are ignored.
     */
    private OnItemClickListener itemClickListener;

    public DepartmentsAdapter(Context context, OnItemClickListener itemClickListener) {
        super(context);
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void onBindBaseViewHolder(RecyclerView.ViewHolder holder, final DepartmentsBean item) {
        // The text joins code and name with a comma: for example deptCode 12 and deptName Sales
        // display as "12, Sales".
        if (holder instanceof DepartmentsHolder) {
            ((DepartmentsHolder) holder).aNameTv.setText(item.deptCode +", "+item.deptName);
        }
        // The listener is reattached on every bind, so a recycled row reports the bean it
        // currently shows, not the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v,item);
                }
            }
        });
    }


    @Override
    protected int getBaseItemViewType(int position) {
        // Uses a single view type, since every row uses the same holder.
        return 0;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.item_survey_layout, null);
        return new DepartmentsHolder(view);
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

        public DepartmentsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The layout is shared with the selectable list, so this list hides the checkbox and
            // shows the account_view element instead.
            aSelectCb.setVisibility(View.GONE);
            aView.setVisibility(View.VISIBLE);
        }
    }
}
