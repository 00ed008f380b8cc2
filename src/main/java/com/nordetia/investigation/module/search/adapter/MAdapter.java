/*
 * Lists ProblemTypeBean items from a caller-supplied list, showing each type name and reporting
 * taps by position. Unlike the other adapters here, it extends RecyclerView.Adapter directly, so
 * it holds the list, counts it and looks items up itself. The click listener is set afterward
 * through setItemClickListener rather than through the constructor.
 */
package com.nordetia.investigation.module.search.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordetia.investigation.R;
import com.nordetia.investigation.module.jsonbean.ProblemTypeBean;

import java.util.List;

public class MAdapter extends RecyclerView.Adapter<MAdapter.ProblemHolder>{
    /**
     * The list is kept by reference, not copied; a null list yields zero rows.
     */
    private List<ProblemTypeBean> dataList;

    public MAdapter(List<ProblemTypeBean> dataList){
        this.dataList = dataList;
    }
    @Override
    public ProblemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching keeps the root's layout parameters from the
        // XML; the RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_survey_layout,parent,false);
        return new ProblemHolder(view);
    }

    private ProblemTypeBean getItem(int position){
        return dataList.get(position);
    }
    @Override
    public void onBindViewHolder(ProblemHolder holder, final int position) {
        if (holder instanceof ProblemHolder){
            final ProblemTypeBean item = getItem(position);
            holder.accountNameTv.setText(item.typeName);
            // Only the name container takes the tap, and the listener receives the bind-time
            // position rather than the bean.
            holder.accountNameRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener!=null){
                        itemClickListener.onItemClicked(v,position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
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

    /**
     * Null until setItemClickListener is called; taps before then are ignored.
     */
    private ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener{
        void onItemClicked(View view,int position);
    }
}
