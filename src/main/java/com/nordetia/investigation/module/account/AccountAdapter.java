/*
 * Shows OnsitesBean records as list rows. The base adapter asks onCreateBaseViewHolder for a
 * holder, which inflates item_account_layout and binds its views. It then passes each row's item
 * to onBindBaseViewHolder, which fills in the time, the target name and the info, and sends a row
 * click to the listener given at construction. There is a single view type, 0.
 */
package com.nordetia.investigation.module.account;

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
import com.nordetia.investigation.module.jsonbean.OnsitesBean;

public class AccountAdapter extends BaseRecycleViewAdapter<OnsitesBean> {

    /**
     * May be null; row clicks are then ignored.
     */
    private OnItemClickListener itemClickListener;


    public AccountAdapter(Context context, OnItemClickListener itemClickListener) {
        super(context);
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void onBindBaseViewHolder(RecyclerView.ViewHolder holder, final OnsitesBean item) {

        if(holder instanceof AccountHolder){
            AccountHolder accountHolder = (AccountHolder) holder;
            accountHolder.aTimeTv.setText(item.onsiteTime);
            accountHolder.aPeopleTv.setText(item.targetName);
            accountHolder.aCoverPeopleTv.setText(item.onsiteInfo);
            // A new listener is set on every bind and replaces the one from the holder's previous
            // item, so a recycled row reports the item it is showing now.
            accountHolder.accountNameRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(itemClickListener != null){
                        itemClickListener.onItemClick(view,item);
                    }
                }
            });

        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        // View.inflate with a null parent drops the layout params of the layout's root, since they
        // are not resolved against the RecyclerView.
        return new AccountHolder(View.inflate(mContext,R.layout.item_account_layout,null));
    }

    @Override
    protected int getBaseItemViewType(int position) {return 0;}

    class AccountHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.account_time_tv)
        TextView aTimeTv;
        @BindView(R.id.account_people_tv)
        TextView aPeopleTv;
        @BindView(R.id.account_cover_people_tv)
        TextView aCoverPeopleTv;
        @BindView(R.id.account_name_rl)
        RelativeLayout accountNameRl;

        public AccountHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
