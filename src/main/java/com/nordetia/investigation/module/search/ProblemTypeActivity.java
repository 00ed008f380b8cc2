/*
 * Shows the problem types held in Global as a list and returns the tapped one by posting a
 * ProblemTypeEvent, then closes. setupData fills the adapter that setupView creates, so setupView
 * has to run first. The back button closes without posting anything.
 */
package com.nordetia.investigation.module.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.normelor.frame.tool.base.BaseActivity;
import com.normelor.frame.tool.config.Global;
import com.normelor.frame.tool.utils.StatusBarHelper;
import com.normelor.frame.tool.widget.recycleadpter.BaseRecycleViewAdapter;
import com.nordetia.investigation.R;
import com.nordetia.investigation.event.ProblemTypeEvent;
import com.nordetia.investigation.module.jsonbean.ProblemTypeBean;
import com.nordetia.investigation.module.search.adapter.ProblemAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProblemTypeActivity extends BaseActivity implements View.OnClickListener, BaseRecycleViewAdapter.OnItemClickListener {
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.problem_type_rv)
    RecyclerView pTypeRv;

    /**
     * Created in setupView and filled in setupData.
     */
    private ProblemAdapter problemAdapter;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ProblemTypeActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void setupView() {
        StatusBarHelper.translateStatusBar(this);
        toolbarTitle.setText("问题类别");
        toolbarBack.setOnClickListener(this);
        pTypeRv.setLayoutManager(new LinearLayoutManager(this));
        problemAdapter = new ProblemAdapter(this, this);
        pTypeRv.setAdapter(problemAdapter);
    }

    @Override
    protected void setupData(Bundle savedInstanceState) {
        // Takes the list already held in Global with no load here, so an empty list gives an empty
        // screen.
        List<ProblemTypeBean> problemType = Global.getProblemType();
        problemAdapter.resetData(problemType);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_problem_type;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Back posts no event, so a listener sees nothing when the user leaves without
            // choosing.
            case R.id.toolbar_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public <T> void onItemClick(View view, T object) {
        if (object instanceof ProblemTypeBean) {
            ProblemTypeBean problemTypeBean = (ProblemTypeBean) object;
            EventBus.getDefault().post(new ProblemTypeEvent(problemTypeBean));
            finish();
        }
    }
}
