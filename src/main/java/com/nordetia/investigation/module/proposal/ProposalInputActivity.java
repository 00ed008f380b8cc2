/*
 * Runs the proposal-entry screen. The user's name, department, today's date and the stored
 * location are filled in at start. Object category, survey type, survey target and adopting
 * department arrive as EventBus events after the user opens the search screens this activity
 * launches. Photos picked through CameraSelectView collect in photoList and show in a three-column
 * grid. Save reads the form into fields, validates it and passes everything to ProposalPresenter.
 * On onEntrySuccess any photos are uploaded against the new entry's id through FileUploaderManager
 * before the screen closes, and the loading dialog opened at save stays up until one of these
 * success or failure paths closes it.
 */
package com.nordetia.investigation.module.proposal;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.normelor.frame.tool.base.BaseActivity;
import com.normelor.frame.tool.camera.CameraUtil;
import com.normelor.frame.tool.config.Global;
import com.normelor.frame.tool.utils.DateUtil;
import com.normelor.frame.tool.utils.StatusBarHelper;
import com.normelor.frame.tool.utils.ToastUtils;
import com.normelor.frame.tool.widget.calendar.view.DatePickerDialog;
import com.normelor.frame.tool.widget.recycleadpter.SpaceItemDecoration;
import com.zallavex.lesscode.core.DisplayLess;
import com.nordetia.investigation.R;
import com.nordetia.investigation.camera.CameraSelectView;
import com.nordetia.investigation.camera.ImageClickListener;
import com.nordetia.investigation.camera.OriginalPagerActivity;
import com.nordetia.investigation.camera.PhotoImageAdapter;
import com.nordetia.investigation.dialog.MessageDialog;
import com.nordetia.investigation.event.DepartmentsEvent;
import com.nordetia.investigation.event.LocationResultEvent;
import com.nordetia.investigation.event.OriginalDeleteEvent;
import com.nordetia.investigation.event.SurveyObjectEvent;
import com.nordetia.investigation.event.SurveyTypeEvent;
import com.nordetia.investigation.event.TargetsEvent;
import com.nordetia.investigation.fileuploading.FileUploaderManager;
import com.nordetia.investigation.module.MyBaseApplication;
import com.nordetia.investigation.module.jsonbean.MyLocation;
import com.nordetia.investigation.module.jsonbean.OnsitesBean;
import com.nordetia.investigation.module.jsonbean.PhotoInfo;
import com.nordetia.investigation.module.jsonbean.SurveyObjectBean;
import com.nordetia.investigation.module.jsonbean.SurveyTypeBean;
import com.nordetia.investigation.module.jsonbean.UploadResult;
import com.nordetia.investigation.module.jsonbean.UserBean;
import com.nordetia.investigation.module.search.DepartmentsActivity;
import com.nordetia.investigation.module.search.SearchActivity;
import com.nordetia.investigation.module.search.SurveyObjectActivity;
import com.nordetia.investigation.module.search.SurveyTypeActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProposalInputActivity extends BaseActivity  implements
        View.OnClickListener, ImageClickListener, CameraSelectView.CameraPotoListener,
ProposalContract.ProposalView{
    @BindView(R.id.toolbar_back)     RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)    TextView   toolbarTitle;
    @BindView(R.id.right_image_ll)   LinearLayout rightImageLl;
    @BindView(R.id.investigation_time_rl)
    RelativeLayout iTimeRl;//当前时间
    @BindView(R.id.investigation_object_rl)
    RelativeLayout iObjectRl;//调查对象
    @BindView(R.id.investigation_object_type_rl)
    RelativeLayout iObjectTypeRl;//对象类别
    @BindView(R.id.investigation_type_rl)
    RelativeLayout iTypeRl;//调查方式
    @BindView(R.id.proposal_adopt_rl)
    RelativeLayout pAdoptRl;//采纳部门

    @BindView(R.id.investigation_people_tv)
    TextView iPeopleTv;//调查人员
    @BindView(R.id.investigation_department_tv)
    TextView iDepartmentTv;//所在部门
    @BindView(R.id.investigation_time_tv)
    TextView  iTimeTv;//调查时间
    @BindView(R.id.investigation_address_tv)
    EditText iAddressEtv;//所在位置
    @BindView(R.id.investigation_accompanying_tv)
    EditText iAccompanyingEtv;//随同人员
    @BindView(R.id.investigation_object_tv)
    TextView   iObjectTv;//调研对象
    @BindView(R.id.investigation_object_type_tv)
    TextView   iObjectTypeTv;//类别
    @BindView(R.id.investigation_type_tv)
    TextView   iTypeTv;//方式

    @BindView(R.id.proposal_adopt_tv)
    TextView pAdoptTv;//采纳部门
    @BindView(R.id.iproposal_content_tv)
    EditText iContentEtv;//建议内容

    @BindView(R.id.iproposal_save_tv)
    TextView iSaveTv;//保存
    @BindView(R.id.iproposal_image_rv)
    RecyclerView iproposalImageRv; //建议图片

    /**
     * Supplies the attachment arguments of setOnsites and is created in setupData; photos are sent
     * separately once the entry has succeeded.
     */
    private UploadResult.UploadInfo uploadInfo;
    /**
     * Fetched from FileUploaderManager.getInstance() on the first successful entry that has
     * photos; the upload-failure dialog's buttons also use it to retry or clean up.
     */
    private FileUploaderManager uploaderManager;
    private ProposalPresenter proposalPresenter;

    /**
     * Sent as targetType. It defaults to the first entry of Global.getSurveyObject() and is
     * replaced by each SurveyObjectEvent.
     */
    private SurveyObjectBean surveyObjectBean;

    /**
     * Selected survey types, replaced in place by each SurveyTypeEvent; on save their typeIds
     * become the comma-joined survey string.
     */
    private List<SurveyTypeBean> surveyType;
    /**
     * targetsId and targetsName come from TargetsEvent and adviceDeptId from DepartmentsEvent.
     * They stay 0 or null until picked, but save is blocked while the matching label still shows
     * the placeholder.
     */
    private int targetsId;
    private String targetsName;
    private long adviceDeptId;

    private PhotoImageAdapter imageAdapter;
    /**
     * Also the base for the remaining pick count: with 2 photos already chosen, the camera dialog
     * allows 6 - 2 = 4 more.
     */
    private int COLUMN = 6; //最多可选图片数
    /**
     * Index-aligned with the grid, so positions passed to openCamera, onDeleteImage and
     * OriginalDeleteEvent index straight into this list.
     */
    private List<PhotoInfo> photoList = new ArrayList<>();
    private CameraSelectView selectView;
    private CameraUtil cameraUtil;
    private MyLocation location;
    private UserBean userInfo;
    private MessageDialog messageDialog;

    /**
     * These are written by the save branch of onClick just before saveProposal reads them, so they
     * hold the form as it was at the last save tap.
     */
    private long timeLong;
    private String address;
    private String accompany;
    private String survey;
    private String onsiteInfo;
    /**
     * Today's date, taken when the activity object is constructed and shown as the initial survey
     * date.
     */
    private String dayStr = DateUtil.getToday("yyyy-MM-dd");

    /**
     * Opens the screen without extras; setupData reads all initial values from Global.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ProposalInputActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void setupView() {
        StatusBarHelper.translateStatusBar(ProposalInputActivity.this);
        toolbarTitle.setText("建议录入");
        toolbarBack.setOnClickListener(this);
        iObjectTv.setOnClickListener(this);
        iObjectTypeTv.setOnClickListener(this);
        iTypeTv.setOnClickListener(this);
        iSaveTv.setOnClickListener(this);
        iTimeRl.setOnClickListener(this);
        rightImageLl.setOnClickListener(this);
        rightImageLl.setVisibility(View.VISIBLE);

        iObjectRl.setOnClickListener(this);
        iObjectTypeRl.setOnClickListener(this);
        iTypeRl.setOnClickListener(this);
        pAdoptRl.setOnClickListener(this);
    }



    @Override
    protected void setupData(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy; the @Subscribe handlers below only get events
        // while registered.
        EventBus.getDefault().register(this);
        proposalPresenter = new ProposalPresenter(this);

        surveyType = new ArrayList<>();
        uploadInfo = new UploadResult.UploadInfo();
        // Requires Global.getSurveyObject() to hold at least one entry, otherwise get(0) throws.
        surveyObjectBean = Global.getSurveyObject().get(0);
        location = Global.getMyLocation();
        userInfo = Global.getUserInfo();
        selectView = new CameraSelectView(this);
        selectView.setPictureCut(false);//多张图片默认不截取
        cameraUtil = new CameraUtil(this);

        // Without a stored location the address stays empty for manual entry; a later
        // LocationResultEvent fills it.
        if(location == null){
            iAddressEtv.setText("");
        }else{
            iAddressEtv.setText(location.address);
        }

        iTimeTv.setText(dayStr);
        // userInfo must be non-null here; its id and deptId are also sent on save.
        iPeopleTv.setText(userInfo.cnName);
        iDepartmentTv.setText(userInfo.deptName);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_proposal_input;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears this screen's survey-type selection both locally and in Global, then calls
        // MyBaseApplication.addSurveyType(), and only then stops receiving events.
        surveyType = null;
        Global.setSurveyType(null);
        MyBaseApplication.addSurveyType();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.investigation_time_rl:
                // The date dialog opens on the date currently shown, so the earlier pick is
                // preselected.
                selectDate(iTimeTv.getText().toString());
                break;
            case R.id.investigation_object_rl://调研对象
                SearchActivity.start(this, "调研对象" , 0);
                break;
            case R.id.investigation_object_type_rl://对象类别
                SurveyObjectActivity.start(this);
                break;
            case R.id.investigation_type_rl://调查方式
                SurveyTypeActivity.start(this);
                break;
            case R.id.proposal_adopt_rl:
                DepartmentsActivity.start(this);
                break;
            case R.id.right_image_ll:
                int selectNum = (COLUMN - photoList.size());
                // The listener is attached after the dialog is shown; picked photos reach
                // onResultPotoList.
                selectView.showCameraDialog(cameraUtil, COLUMN, selectNum);
                selectView.setCameraPotoListener(this);
                break;
            case R.id.iproposal_save_tv://保存
                //时间
                String timeStr = iTimeTv.getText().toString();
                // Parses the label with the same yyyy-MM-dd pattern that dayStr and the date
                // picker produce.
                timeLong = DateUtil.date2TimeStamp(timeStr, "yyyy-MM-dd");
                address = iAddressEtv.getText().toString();
                accompany = iAccompanyingEtv.getText().toString();
                List<String> mSurveyType = new ArrayList<>();
                for(int i = 0; i < surveyType.size(); i++) {
                    mSurveyType.add(surveyType.get(i).typeId + "");
                }
                // Turns the id list into a bare comma list: ids 3 and 7 print as [3, 7], the
                // brackets are cut off and the spaces removed, giving 3,7. An empty list gives an
                // empty string.
                survey = mSurveyType.toString().substring(1, mSurveyType.toString().length() - 1).replace(" ", "");
                onsiteInfo = iContentEtv.getText().toString();

                // Checks run in this order and stop at the first failure with a toast, before any
                // loading dialog appears. The four selection rows count as missing while their
                // label still reads the placeholder 请选择.
                if(TextUtils.isEmpty(accompany)){
                    ToastUtils.showShortToastSafe("请输入随同调研人员");
                    return;
                }

                if(TextUtils.isEmpty(onsiteInfo)){
                    ToastUtils.showShortToastSafe("请输入建议内容");
                    return;
                }
                if(TextUtils.equals(iObjectTypeTv.getText().toString() , "请选择")){
                    ToastUtils.showShortToastSafe("请选择调研对象类别");
                    return;
                }
                if(TextUtils.equals(iTypeTv.getText().toString() , "请选择")){
                    ToastUtils.showShortToastSafe("请选择调研方式");
                    return;
                }
                if(TextUtils.equals(iObjectTv.getText().toString() , "请选择")){
                    ToastUtils.showShortToastSafe("请选择调研对象");
                    return;
                }
                if(TextUtils.equals(pAdoptTv.getText().toString() , "请选择")){
                    ToastUtils.showShortToastSafe("请选择建议采纳主体");
                    return;
                }
                // This loading dialog is closed by onFail, by onEntrySuccess when there are no
                // photos, or by the uploader callbacks.
                showLoadingDialog();
                saveProposal();
                break;
        }
    }

    private void saveProposal() {
        // Arguments follow setOnsites order: targetsId and targetsName fill surveyTargetId and
        // surveyTargetName, surveyObjectBean.surveyId fills targetType, and uploadInfo.onsiteId
        // fills affixId.
        proposalPresenter.setOnsites(userInfo.id, userInfo.deptId, timeLong, address, accompany,
                targetsId, targetsName, surveyObjectBean.surveyId, survey, adviceDeptId, onsiteInfo,
        uploadInfo.onsiteId, uploadInfo.linkURL,uploadInfo.contentType,
                uploadInfo.rawName, uploadInfo.funName, uploadInfo.fileSize);

    }

    private void selectDate(String date) {
        DatePickerDialog dialog = new DatePickerDialog(this);
        dialog.setDialogMode(1);
        dialog.setDate(date);
        dialog.show();

        // The picked date is built as year-month-day. When DateUtil.checkDateIncreasing returns
        // true for today versus that date, the label stays as it was and a toast is shown.
        // Otherwise the date replaces the label text that save later parses.
        dialog.setDatePickListener(new DatePickerDialog.OnDatePickListener() {
            @Override
            public void onClick(String year, String month, String day) {
                String datetimeStr = year + "-" + month + "-" + day;
                long beginTime = DateUtil.getNowDateLong("yyyy-MM-dd");
                if (DateUtil.checkDateIncreasing(beginTime, datetimeStr, "yyyy-MM-dd")) {
                    ToastUtils.showShortToastSafe("选择时间不能大于今天!");
                } else {
                    iTimeTv.setText(datetimeStr);
                }
            }
        });
    }


    @Override
    public void onResultPotoList(List<PhotoInfo> potoList) {
        // New picks are appended to those already chosen, then the whole grid is rebuilt.
        photoList.addAll(potoList);
        //图片展示处理
        initListView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards camera and gallery results so CameraUtil can handle them.
        cameraUtil.onHandleActivityResult(requestCode, resultCode, data);
    }

    private void initListView() {
        // Each call replaces the layout manager and adapter, and the new adapter is filled from
        // the full photoList.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        iproposalImageRv.setLayoutManager(mLayoutManager);
        // The check is needed because the same RecyclerView is set up again on every call; adding
        // the spacing decoration each time would stack the gaps.
        if (iproposalImageRv.getItemDecorationCount() == 0) {
            iproposalImageRv.addItemDecoration(new SpaceItemDecoration(DisplayLess.$dp2px(5)));
        }
        iproposalImageRv.setHasFixedSize(true);

        imageAdapter = new PhotoImageAdapter(this);
        iproposalImageRv.setAdapter(imageAdapter);
        iproposalImageRv.setItemAnimator(new DefaultItemAnimator());
        imageAdapter.setImageClickListener(this);
        if (photoList.size() == 0) {
            iproposalImageRv.setVisibility(View.GONE);
        } else {
            iproposalImageRv.setVisibility(View.VISIBLE);
            imageAdapter.addData(photoList);
        }
    }

    @Override
    public void openCamera(int curPosition) {
        // Despite its name, this opens the full-size pager over every photo's URI, starting at the
        // tapped position.
        ArrayList<String> uriList = new ArrayList<>();
        for (int i = 0; i < photoList.size(); i++) {
            uriList.add(photoList.get(i).getPhotoUri());
        }
        OriginalPagerActivity.start(this, uriList, curPosition);
    }

    @Override
    public void onDeleteImage(int curPosition) {
        // curPosition must be a valid index. When the last photo goes the grid is hidden;
        // otherwise it is redrawn from the updated list.
        photoList.remove(curPosition);
        if (photoList.size() == 0) {
            iproposalImageRv.setVisibility(View.GONE);
        } else {
            iproposalImageRv.setVisibility(View.VISIBLE);
            imageAdapter.resetData(photoList);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OriginalDeleteEvent downloadEvent) {
        // Deletions reported through OriginalDeleteEvent follow the same path as a delete from the
        // grid.
        onDeleteImage(downloadEvent.curPosition);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LocationResultEvent downloadEvent) {
        // Reads the location again from Global rather than from the event, and overwrites any
        // address typed by hand.
        location = Global.getMyLocation();

        if(location == null){
            iAddressEtv.setText("");
        }else{
            iAddressEtv.setText(location.address);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SurveyObjectEvent downloadEvent) {
        surveyObjectBean = downloadEvent.surveyObjectBean;
        iObjectTypeTv.setText(surveyObjectBean.surveyName);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SurveyTypeEvent downloadEvent) {
        // An empty selection resets the label to the placeholder, which blocks save until a type
        // is chosen again.
        if(downloadEvent.surveyType.size() == 0){
            iTypeTv.setText("请选择");
            surveyType.clear();
        }else{
            surveyType.clear();
            surveyType.addAll(downloadEvent.surveyType);
            iTypeTv.setText(downloadEvent.showTypeName);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TargetsEvent downloadEvent) {
        targetsId = downloadEvent.targetsBean.id;
        targetsName = downloadEvent.targetsBean.targetName;
        iObjectTv.setText(downloadEvent.targetsBean.targetName);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DepartmentsEvent downloadEvent) {
        adviceDeptId = downloadEvent.departmentsBean.id;
        pAdoptTv.setText(downloadEvent.departmentsBean.deptName);
    }

    @Override
    public void onEntrySuccess(OnsitesBean onsitesBean) {
        // With photos, the loading dialog stays open and the upload is tied to the new entry's id
        // and the user's id, and uploaderResult closes the screen. Without photos the screen
        // finishes at once.
        if (photoList.size() > 0) {
            if (uploaderManager == null) {
                uploaderManager = FileUploaderManager.getInstance();
            }
            uploaderManager.updateImage(photoList, uploaderResult, onsitesBean.id, userInfo.id);
        }else{
            closeLoadingDialog();
            ToastUtils.showShortToastSafe("建议录入成功~");
            finish();
        }

    }

    @Override
    public void onFail() {
        // Only closes the loading dialog; the form keeps its values so save can be pressed again.
        closeLoadingDialog();
    }

    /**
     * Handles the outcome of uploads started in onEntrySuccess and of retries started from the
     * failure dialog.
     */
    private FileUploaderManager.UploaderResultListener uploaderResult = new FileUploaderManager.UploaderResultListener() {
        @Override
        public void onUploaderSuccess(List<UploadResult.UploadInfo> uploadResult) {
            closeLoadingDialog();
            ToastUtils.showShortToastSafe("建议录入成功~");
            finish();
        }

        @Override
        public void onUploaderFail(final List<String> failUrl, final int successNumber) {
            closeLoadingDialog();
            // A null failure list together with zero successes is treated as an aborted upload and
            // only shows a toast.
            if (failUrl == null && successNumber == 0) {
                ToastUtils.showShortToastSafe("图片上传终止,请检查网络是否连接!");
            } else {
                // The dialog is created once and reused; the isVisible check keeps a second
                // failure from showing another copy on top.
                if (messageDialog == null) {
                    messageDialog = MessageDialog.newInstance();
                }
                if (!messageDialog.isVisible()) {
                    // Content and buttons are set in onShow, once the dialog's views exist.
                    messageDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialog) {
                            messageDialog.hideTitle();
                            messageDialog.setContent("有" + failUrl.size() + "张图片上传失败," + "请点击继续上传！");
                            messageDialog.setConfirmText("继续上传");
                            messageDialog.setConfirmOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showLoadingDialog();
                                    // Retry uploads only the failed URLs and passes the count
                                    // already uploaded; the loading dialog stays up until the next
                                    // callback.
                                    uploaderManager.uploaderStringFile(failUrl, successNumber);
                                    messageDialog.dismiss();
                                }
                            });
                            messageDialog.setCancelOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Cancel discards the pending upload list and leaves the
                                    // screen open.
                                    uploaderManager.cleanFileList();
                                    messageDialog.dismiss();
                                }
                            });
                        }
                    });
                    messageDialog.show(getSupportFragmentManager(), "MessageDialog");
                }
            }
        }

        @Override
        public void onUploadProcessNumber(int successNumber, int totalNumber) {
        }

        @Override
        public void onNetworkType(boolean netWorkSuccess) {
            // Always closes the dialog and shows a network-failure toast; the pending file list is
            // cleared only when the flag is true.
            closeLoadingDialog();
            if (netWorkSuccess) {
                uploaderManager.cleanFileList();
            }
            ToastUtils.showShortToastSafe("网络访问失败");
        }
    };
}
