/*
 * Shows the home screen: a three-column grid of six feature tiles plus a side drawer with user
 * center, password change and logout entries. setupView prepares the grid, the click listeners and
 * a version check; setupData fills the grid, starts location, greets the user and requests
 * departments. setupData calls resetData on the adapter created in setupView, so setupView must
 * run first. Tile taps go through onItemClickListener, which maps a tile's index to the screen to
 * open, while drawer and menu taps go through onClick, which dispatches on view id.
 */
package com.nordetia.investigation.module.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.normelor.frame.tool.base.BaseActivity;
import com.normelor.frame.tool.config.Global;
import com.normelor.frame.tool.utils.StatusBarHelper;
import com.normelor.frame.tool.utils.runpermission.PermissionManger;
import com.normelor.frame.tool.widget.recycleadpter.BaseRecycleViewAdapter;
import com.normelor.frame.tool.widget.recycleadpter.SpaceItemDecoration;
import com.zallavex.lesscode.core.DisplayLess;
import com.nordetia.investigation.R;
import com.nordetia.investigation.fileuploading.VersionUpdateView;
import com.nordetia.investigation.module.MyBaseApplication;
import com.nordetia.investigation.module.account.AccountInvestigationActivity;
import com.nordetia.investigation.module.experience.ExperienceActivity;
import com.nordetia.investigation.module.home.adapter.HomeGridAdapter;
import com.nordetia.investigation.module.jsonbean.HomeGridBean;
import com.nordetia.investigation.module.jsonbean.UserBean;
import com.nordetia.investigation.module.message.MessageQueryActivity;
import com.nordetia.investigation.module.problem.ProblemInputActivity;
import com.nordetia.investigation.module.proposal.ProposalInputActivity;
import com.nordetia.investigation.module.user.LoginActivity;
import com.nordetia.investigation.module.user.PersonalCenterActivity;
import com.nordetia.investigation.module.user.UpdatePassWordActivity;

import hugo.weaving.DebugLog;

import java.util.ArrayList;
import java.util.List;

@DebugLog
public class HomeActivity extends BaseActivity implements View.OnClickListener, HomeContract.View {

    /**
     * These fields are filled by HomeActivity_ViewBinding from the layout named in getLayoutId and
     * set to null again by its unbind.
     */
    @BindView(R.id.drawer_content)
    LinearLayout drawerContent;
    @BindView(R.id.home_drawer_layout)
    DrawerLayout homeDrawerLayout;
    @BindView(R.id.home_menu_rv)
    RecyclerView homeMenuRv;
    @BindView(R.id.home_user_center_tv)
    TextView homeUserCenterTv;
    @BindView(R.id.home_update_password_tv)
    TextView homeUpdatePasswordTv;
    @BindView(R.id.home_logout_tv)
    TextView homeLogoutTv;
    @BindView(R.id.home_name_tv)
    TextView homeNameTv;
    @BindView(R.id.home_menu_ll)
    LinearLayout homeMenuLl;

    /**
     * Created in setupView and filled in setupData; it is null until setupView runs.
     */
    private HomeGridAdapter homeGridAdapter;

    /**
     * Opens the home screen from any activity, with no extras, and leaves the caller running.
     */
    public static void start(Activity mAc) {
        Intent intent = new Intent(mAc, HomeActivity.class);
        mAc.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void setupView() {
        StatusBarHelper.translateStatusBar(this);
        // These calls run on every setupView, before the grid is wired up and so before any tile
        // can be tapped.
        MyBaseApplication.addSurveyObjectdata();
        MyBaseApplication.addSurveyType();
        MyBaseApplication.addProblemType();
        MyBaseApplication.addProposalState();
        MyBaseApplication.addDeptPlanTypeList();
        MyBaseApplication.ddyOfficePlanList();

        // The adapter reports taps to onItemClickListener; that field is initialised when the
        // activity is constructed, so it is already non-null here.
        homeGridAdapter = new HomeGridAdapter(HomeActivity.this,onItemClickListener);
        // Three columns with 15 dp spacing, converted to pixels, lay the six tiles out as two rows
        // of three.
        homeMenuRv.setLayoutManager(new GridLayoutManager(this,3));
        homeMenuRv.addItemDecoration(new SpaceItemDecoration(DisplayLess.$dp2px(15)));
        homeMenuRv.setAdapter(homeGridAdapter);
        homeUserCenterTv.setOnClickListener(this);
        homeUpdatePasswordTv.setOnClickListener(this);
        homeLogoutTv.setOnClickListener(this);
        homeMenuLl.setOnClickListener(this);
        // The update check starts as soon as the views are set up, independent of the data loading
        // in setupData.
        new VersionUpdateView(HomeActivity.this).onCheckUpdate();
    }

    @Override
    protected void setupData(Bundle savedInstanceState) {
        // The first number in each tile is the index that onItemClickListener switches on, so a
        // new tile needs a matching case there.
        List<HomeGridBean> data = new ArrayList<>();
        data.add(new HomeGridBean(1,R.drawable.icon_b,"调研台帐"));
        data.add(new HomeGridBean(2,R.drawable.icon_c,"问题录入"));
        data.add(new HomeGridBean(3,R.drawable.icon_d,"建议录入"));
        data.add(new HomeGridBean(4,R.drawable.icon_e,"心得体会"));
        data.add(new HomeGridBean(5,R.drawable.icon_f,"信息查询"));
        data.add(new HomeGridBean(6,R.drawable.icon_g,"个人中心"));

        homeGridAdapter.resetData(data);

        // Location is started each time setupData runs.
        PermissionManger.getInstance().startLocation(HomeActivity.this);

        UserBean userInfo = Global.getUserInfo();
        // Without stored user info the greeting is not set and the layout's own text stays.
        if (userInfo != null){
            homeNameTv.setText("您好 "+userInfo.cnName+" 欢迎登录");
        }
        // The presenter is only a local, and it casts this activity to BaseActivity for its
        // request; 1 goes through as the index argument of the department request.
        HomePresenter homePresenter = new HomePresenter(HomeActivity.this);
        homePresenter.getDepartments(1);

    }

    private BaseRecycleViewAdapter.OnItemClickListener onItemClickListener = new BaseRecycleViewAdapter.OnItemClickListener() {
        @Override
        public <T> void onItemClick(View v, T data) {
            // Items that are not HomeGridBean, and indexes outside 1 to 6, fall through with no
            // action.
            if (data instanceof HomeGridBean){
                switch (((HomeGridBean) data).index){
                    case 1:
                        AccountInvestigationActivity.start(HomeActivity.this);
                        break;
                    case 2:
                        ProblemInputActivity.start(HomeActivity.this);
                        break;
                    case 3:
                        ProposalInputActivity.start(HomeActivity.this);
                        break;
                    case 4:
                        ExperienceActivity.start(HomeActivity.this);
                        break;
                    case 5:
                        MessageQueryActivity.start(HomeActivity.this);
                        break;
                    case 6:
                        PersonalCenterActivity.start(HomeActivity.this);
                        break;
                }
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.home_user_center_tv:
                PersonalCenterActivity.start(HomeActivity.this);
                // The drawer closes 500 ms after the personal center is started rather than at
                // once; the two entries below follow the same pattern.
                homeDrawerLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        homeDrawerLayout.closeDrawers();
                    }

                }, 500);
                break;
            case R.id.home_update_password_tv:
                UpdatePassWordActivity.start(HomeActivity.this);
                homeDrawerLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        homeDrawerLayout.closeDrawers();
                    }

                }, 500);
                break;
            case R.id.home_logout_tv:
                // Logout opens the login screen and closes the drawer after the same delay.
                LoginActivity.start(HomeActivity.this);
                homeDrawerLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        homeDrawerLayout.closeDrawers();
                    }

                }, 500);
                break;
            case R.id.home_menu_ll:
                // The menu button opens the drawer holding drawerContent; it is closed again by
                // the three entries above or by the user.
                homeDrawerLayout.openDrawer(drawerContent);
                break;

        }

    }


}
