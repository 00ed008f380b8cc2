/*
 * Shows a menu screen titled 信息查询 with a back button and four rows, each row opening one of four
 * query screens. getLayoutId supplies the layout, setupView sets the title and registers this
 * activity as the one click listener for all five views, and onClick dispatches by view id. The
 * view fields are filled by MessageQueryActivity_ViewBinding, and setupView dereferences them, so
 * binding has to happen before setupView runs.
 */
package com.nordetia.investigation.module.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.normelor.frame.tool.base.BaseActivity;
import com.normelor.frame.tool.utils.StatusBarHelper;
import com.nordetia.investigation.R;
import com.nordetia.investigation.module.query.HeartQueryActivity;
import com.nordetia.investigation.module.query.LedgerQueryActivity;
import com.nordetia.investigation.module.query.ProblemQueryActivity;
import com.nordetia.investigation.module.query.ProposalQueryActivity;

/**
 *  Description:   信息查询
 */

public class MessageQueryActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.query_ledger_rl)
    RelativeLayout queryLedgerRl;
    @BindView(R.id.query_problem_rl)
    RelativeLayout queryProblemRl;
    @BindView(R.id.query_proposal_rl)
    RelativeLayout queryProposalRl;
    @BindView(R.id.query_heart_rl)
    RelativeLayout queryHeartRl;

    /**
     * Launches this screen with an explicit intent that carries no extras; startActivity is called
     * on the given activity, so it needs a live Activity.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MessageQueryActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_query;
    }

    /**
     * Left empty because the screen reads nothing from savedInstanceState or the intent.
     */
    @Override
    protected void setupData(Bundle savedInstanceState) {

    }

    @Override
    protected void setupView() {
        StatusBarHelper.translateStatusBar(this);
        toolbarTitle.setText("信息查询");
        // One listener serves all five views, so a new clickable row needs both a
        // setOnClickListener call here and a matching case in onClick.
        toolbarBack.setOnClickListener(this);
        queryLedgerRl.setOnClickListener(this);
        queryProblemRl.setOnClickListener(this);
        queryProposalRl.setOnClickListener(this);
        queryHeartRl.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids not registered in setupView fall to the default branch and are ignored.
        switch (v.getId()) {
            case R.id.toolbar_back:
                // finish closes only this screen and returns to whatever started it.
                finish();
                break;
            case R.id.query_ledger_rl:
                LedgerQueryActivity.start(this);
                break;
            case R.id.query_problem_rl:
                ProblemQueryActivity.start(this);
                break;
            case R.id.query_proposal_rl:
                ProposalQueryActivity.start(this);
                break;
            case R.id.query_heart_rl:
                HeartQueryActivity.start(this);
                break;
            default:
                break;
        }
    }
}
