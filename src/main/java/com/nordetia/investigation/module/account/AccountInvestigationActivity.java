/*
 * A form for entering one on-site investigation record. It shows the user, the department, the
 * date and the current address, and takes the target, the object type and the survey methods
 * through the @Subscribe handlers below. Photos come from CameraSelectView, which is told how many
 * of COLUMN slots remain. On save, the form is checked and AccountPresenter.setOnsites submits it.
 * onEntrySuccess then either uploads the photos against the new record's id or opens
 * EntrySaveActivity at once; the uploader callbacks show the saved record or offer a retry.
 * Registering with EventBus in setupData and unregistering in onDestroy bound when the handlers
 * run.
 */
package com.nordetia.investigation.module.account;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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
import com.nordetia.investigation.event.FinishAccountEvent;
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
import com.nordetia.investigation.module.save.EntrySaveActivity;
import com.nordetia.investigation.module.search.SearchActivity;
import com.nordetia.investigation.module.search.SurveyObjectActivity;
import com.nordetia.investigation.module.search.SurveyTypeActivity;

import hugo.weaving.DebugLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@DebugLog
public class AccountInvestigationActivity extends BaseActivity implements View.OnClickListener,
        ImageClickListener, CameraSelectView.CameraPotoListener,AccountContract.AccountView{

    @BindView(R.id.investigation_save_tv)
    TextView iSaveTv;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.investigation_people_tv)
    TextView iPeopleTv;
    @BindView(R.id.investigation_department_tv)
    TextView iDepartmentTv;
    @BindView(R.id.investigation_accompanying_etv)
    EditText iAccompanyingEtv;
    @BindView(R.id.investigation_address_etv)
    EditText iAddressEtv;
    @BindView(R.id.investigation_content_etv)
    EditText iContentEtv;
    @BindView(R.id.investigation_object_tv)
    TextView iObjectTv;
    @BindView(R.id.investigation_type_tv)
    TextView iTypeTv;
    @BindView(R.id.investigation_image_rv)
    RecyclerView iImageRv;
    @BindView(R.id.investigation_time_tv)
    TextView iTimeTv;
    @BindView(R.id.investigation_object_type_tv)
    TextView iObjectTypeTv;
    @BindView(R.id.right_image_ll)
    LinearLayout rightImageLl;
    @BindView(R.id.investigation_object_rl)
    RelativeLayout iObjectRl;
    @BindView(R.id.investigation_object_type_rl)
    RelativeLayout iObjectTypeRl;
    @BindView(R.id.investigation_type_rl)
    RelativeLayout iTypeRl;
    @BindView(R.id.investigation_time_rl)
    RelativeLayout iTimeRl;

    /**
     * Set when the activity is constructed, as today's date in yyyy-MM-dd, and shown as the
     * default in iTimeTv.
     */
    private String dayStr = DateUtil.getToday("yyyy-MM-dd");

    private AccountPresenter accountPresenter;

    private UserBean userInfo;
    private MessageDialog messageDialog;
    private CameraUtil cameraUtil;
    private PhotoImageAdapter imageAdapter;
    private CameraSelectView selectView;
    /**
     * Null until a SurveyObjectEvent arrives. saveAccount reads its surveyId, and it is reached
     * only once iObjectTypeTv, which is set from this bean, no longer shows the placeholder text.
     */
    private SurveyObjectBean surveyObjectBean;


    private List<SurveyTypeBean> surveyType;
    private List<PhotoInfo> photoList = new ArrayList<>();
    /**
     * Created in setupData and not reassigned anywhere in this class, so setOnsites receives
     * whatever a freshly built UploadInfo holds.
     */
    private UploadResult.UploadInfo uploadInfo;
    private FileUploaderManager uploaderManager;
    /**
     * The most photos per record; the picker is told COLUMN minus the photos already held.
     */
    private int COLUMN = 6;
    /**
     * Sent with every save. It starts true and is assigned only from a FinishAccountEvent that
     * carries true, so it stays true here.
     */
    private boolean isEdit = true;
    /**
     * These fields are copied from the form on each save click and passed on by saveAccount.
     */
    private long timeLong;
    private String address,accompany,survey,onsiteInfo;
    private String targetsName;
    /**
     * Set from a TargetsEvent and stays 0 until a target is picked.
     */
    private int targetsId;

    /** The record the server kept, shown on EntrySaveActivity once its photos are up. */
    private OnsitesBean savedOnsites;


    public static void start(Activity activity){
        activity.startActivity(new Intent(activity,AccountInvestigationActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_investigation;
    }

    @Override
    protected void setupView() {
        StatusBarHelper.translateStatusBar(this);
        toolbarTitle.setText("调研台账");
        rightImageLl.setVisibility(View.VISIBLE);
        iImageRv.setVisibility(View.GONE);
        toolbarBack.setOnClickListener(this);
        rightImageLl.setOnClickListener(this);
        iObjectRl.setOnClickListener(this);
        iObjectTypeTv.setOnClickListener(this);
        iTypeTv.setOnClickListener(this);
        iSaveTv.setOnClickListener(this);
        iTimeRl.setOnClickListener(this);
        iObjectTypeRl.setOnClickListener(this);
        iTypeRl.setOnClickListener(this);

        selectView = new CameraSelectView(this);
        selectView.setPictureCut(false);
        cameraUtil = new CameraUtil(this);
    }

    @Override
    protected void setupData(Bundle savedInstanceState) {
        surveyType = new ArrayList<>();
        uploadInfo = new UploadResult.UploadInfo();
        accountPresenter = new AccountPresenter(this);

        // An absent or empty global survey type list is rebuilt by the application before the form
        // is used.
        if(Global.getSurveyType() == null || Global.getSurveyType().size() == 0){
            MyBaseApplication.addSurveyType();
        }
        userInfo = Global.getUserInfo();
        MyLocation myLocation = Global.getMyLocation();
        if(myLocation == null){
            iAddressEtv.setText("");
        }else{
            iAddressEtv.setText(myLocation.address);
        }

        // The @Subscribe handlers below fill the target, object type and survey types, and they
        // only fire after this registration.
        EventBus.getDefault().register(this);

        iTimeTv.setText(dayStr);
        iPeopleTv.setText(userInfo.cnName);
        iDepartmentTv.setText(userInfo.deptName);
    }

    @Override
    protected void onDestroy() {
        // Clears the global survey type list and has the application rebuild it, then ends the
        // EventBus subscription together with the activity.
        super.onDestroy();
        surveyType = null;
        Global.setSurveyType(null);
        MyBaseApplication.addSurveyType();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.right_image_ll:

                // For example, with 2 photos held the picker is told 6 - 2 = 4 more may be chosen.
                // The listener is attached after the dialog is shown.
                int superNumber = COLUMN - photoList.size();
                selectView.showCameraDialog(cameraUtil,COLUMN,superNumber);
                selectView.setCameraPotoListener(this);
                break;
            case R.id.investigation_save_tv:
                // The date label is parsed back to a timestamp with the same yyyy-MM-dd pattern it
                // was written in.
                timeLong = DateUtil.date2TimeStamp(iTimeTv.getText().toString(), "yyyy-MM-dd");
                address = iAddressEtv.getText().toString();
                accompany = iAccompanyingEtv.getText().toString();

                List<String> list = new ArrayList<>();
                for (int i = 0,size =surveyType.size(); i < size; i++) {
                    list.add(surveyType.get(i).typeId + "");
                }
                // Joins the chosen type ids. List.toString gives "[3, 7]"; the brackets are cut
                // off and the spaces removed, which leaves "3,7".
                survey = list.toString().substring(1, list.toString().length() - 1).replace(" ","");
                onsiteInfo = iContentEtv.getText().toString();

                // The checks run in order and only the first failing one is toasted. A picker
                // counts as unset while its label still shows the placeholder text.
                if(TextUtils.isEmpty(accompany)){
                    ToastUtils.showShortToastSafe("请输入随同调研人员");
                }else if(TextUtils.isEmpty(onsiteInfo)){
                    ToastUtils.showShortToastSafe("请输入调研台账内容");
                }else if(TextUtils.equals(iObjectTypeTv.getText().toString(),"请选择")){
                    ToastUtils.showShortToastSafe("请选择调研对象类别");
                }else if(TextUtils.equals(iTypeTv.getText().toString(),"请选择")){
                    ToastUtils.showShortToastSafe("请选择调研方式");
                }else if(TextUtils.equals(iObjectTv.getText().toString(),"请选择")){
                    ToastUtils.showShortToastSafe("请选择调研对象");
                }else{
                    // The loading dialog opened here is closed by onFail, by onEntrySuccess when
                    // there are no photos, or by an uploader callback.
                    showLoadingDialog();
                    saveAccount();
                }
                break;
            case R.id.investigation_time_rl:
                selectDate(iTimeTv.getText().toString());
                break;
            case R.id.investigation_object_rl:
                SearchActivity.start(this,"调研对象",0);
                break;
            case R.id.investigation_object_type_tv:
            case R.id.investigation_object_type_rl:
                SurveyObjectActivity.start(this);
                break;
            case R.id.investigation_type_tv:
            case R.id.investigation_type_rl:
                // This case has no break and falls through to default, which only breaks, so
                // nothing extra runs.
                SurveyTypeActivity.start(this);
            default:
                break;
        }
    }

    /**
     * Sends every form value along with the user's login, id and department. surveyObjectBean must
     * be set by now, which the placeholder check before this call ensures.
     */
    private void saveAccount() {
        accountPresenter.setOnsites(isEdit,userInfo.login,userInfo.id,userInfo.deptId,
                uploadInfo.onsiteId,timeLong,address,accompany,
                targetsId,targetsName,surveyObjectBean.surveyId,survey,
                onsiteInfo,uploadInfo.linkURL,uploadInfo.contentType,
                uploadInfo.rawName,uploadInfo.funName,uploadInfo.fileSize);
    }

    private void selectDate(String dateStr) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(this);
        datePickerDialog.setDialogMode(1);
        datePickerDialog.setDate(dateStr);
        datePickerDialog.show();
        // When DateUtil.checkDateIncreasing reports that the picked date runs past today, a toast
        // is shown and the label keeps its old date; otherwise the label takes the picked
        // year-month-day.
        datePickerDialog.setDatePickListener(new DatePickerDialog.OnDatePickListener() {
            @Override
            public void onClick(String year, String month, String day) {
                String dateTv =year + "-" + month + "-" + day;
                long currentTime = DateUtil.getNowDateLong("yyyy-MM-dd");
                if(DateUtil.checkDateIncreasing(currentTime,dateTv,"yyyy-MM-dd")){
                    ToastUtils.showShortToastSafe("选择时间不能大于今天!");
                }else{
                    iTimeTv.setText(year + "-" + month + "-" + day);
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to CameraUtil, whatever its request code.
        cameraUtil.onHandleActivityResult(requestCode, resultCode, data);
    }

    /**
     * Runs after each batch of photos and builds a new layout manager and adapter every time. The
     * spacing decoration is added only while none exists, because decorations would otherwise
     * stack. The new adapter is filled with the whole photoList.
     */
    private void initListView() {
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        iImageRv.setLayoutManager(layoutManager);
        if (iImageRv.getItemDecorationCount() == 0) {
            iImageRv.addItemDecoration(new SpaceItemDecoration(DisplayLess.$dp2px(5.0F)));
        }
        iImageRv.setHasFixedSize(true);
        imageAdapter = new PhotoImageAdapter(this);
        iImageRv.setAdapter(imageAdapter);
        iImageRv.setItemAnimator(new DefaultItemAnimator());
        imageAdapter.setImageClickListener(this);
        if(photoList.size() == 0){
            iImageRv.setVisibility(View.GONE);
        }else{
            iImageRv.setVisibility(View.VISIBLE);
            imageAdapter.addData(photoList);
        }

    }

    @Override
    public void onResultPotoList(List<PhotoInfo> photoList) {
        // New photos are appended to those already held, then the grid is rebuilt around the full
        // list.
        this.photoList.addAll(photoList);
        initListView();
    }

    @Override
    public void openCamera(int position) {
        // The pager receives every photo's uri and opens at the tapped position.
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < photoList.size(); i++) {
            list.add(photoList.get(i).getPhotoUri() );
        }
        OriginalPagerActivity.start(this,list,position);
    }

    @Override
    public void onDeleteImage(int position) {
        // The position indexes photoList, which the grid's adapter mirrors. Removing the last
        // photo hides the grid instead of resetting the adapter.
        photoList.remove(position);
        if(photoList.size() == 0){
            iImageRv.setVisibility(View.GONE);
        }else{
            iImageRv.setVisibility(View.VISIBLE);
            imageAdapter.resetData(photoList);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OriginalDeleteEvent event){
        int curPosition = event.curPosition;
        onDeleteImage(curPosition);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LocationResultEvent event){
        MyLocation myLocation = Global.getMyLocation();
        if(myLocation == null){
            iAddressEtv.setText("");
        }else{
            iAddressEtv.setText(myLocation.address);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SurveyObjectEvent event){
        surveyObjectBean = event.surveyObjectBean;
        iObjectTypeTv.setText(surveyObjectBean.surveyName);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SurveyTypeEvent event){
        // An empty selection puts the placeholder back, which the save check treats as unset.
        // Otherwise the held list is replaced, not merged.
        if(event.surveyType.size() == 0){
            iTypeTv.setText("请选择");
            surveyType.clear();
        }else{
            surveyType.clear();
            surveyType.addAll(event.surveyType);
            iTypeTv.setText(event.showTypeName);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TargetsEvent event){
        // targetsName is the value saved; iObjectTv shows the same name, and its placeholder check
        // guards save.
        targetsId = event.targetsBean.id;
        targetsName = event.targetsBean.targetName;
        iObjectTv.setText(event.targetsBean.targetName);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FinishAccountEvent event){
        // A true flag only updates isEdit and keeps the form open; false closes it.
        if(event.isEdit){
            isEdit = event.isEdit;
        }else{
            finish();
        }
    }

    @Override
    public void onSuccess(List<OnsitesBean> onsites) { }

    @Override
    public void onEntrySuccess(OnsitesBean onsitesBean) {
        // Kept because onUploaderSuccess later opens EntrySaveActivity with it. With photos, they
        // are uploaded under the new record's id, and the loading dialog stays up until an
        // uploader callback closes it.
        savedOnsites = onsitesBean;
        if(photoList.size() > 0){
            // The uploader is fetched once and then kept, since the retry dialog and the
            // cleanFileList calls use it later.
            if(uploaderManager == null){
                uploaderManager = FileUploaderManager.getInstance();
            }
            uploaderManager.updateImage(photoList,uploaderResult,onsitesBean.id,userInfo.id);
        }else{
            closeLoadingDialog();
            ToastUtils.showShortToastSafe("台账录入成功~");
            // The form stays open under the saved-ledger screen, whose FinishAccountEvent closes it.
            EntrySaveActivity.start(this, onsitesBean);
        }
    }

    @Override
    public void onFail() {
        closeLoadingDialog();
    }

    /**
     * Reports from FileUploaderManager. Every callback except the progress one closes the loading
     * dialog.
     */
    private FileUploaderManager.UploaderResultListener uploaderResult = new FileUploaderManager.UploaderResultListener() {
        @Override
        public void onNetworkType(boolean typeFlag) {
            closeLoadingDialog();
            // The uploader's pending files are dropped only when typeFlag is true; the toast is
            // shown in both cases.
            if(typeFlag){
                uploaderManager.cleanFileList();
            }
            ToastUtils.showShortToastSafe("网络访问失败");
        }

        @Override
        public void onUploadProcessNumber(int currentFileNumber, int totalNumber) {
            // Logs progress as, for example, "3/5".
            Log.i("info", currentFileNumber + "/" + totalNumber);
        }

        @Override
        public void onUploaderFail(final List<String> strings, final int number) {
            closeLoadingDialog();
            // A null list with number 0 is treated as a stopped upload and is only toasted.
            // Otherwise the failed paths and number are kept for a retry.
            if(strings == null && number == 0){
                ToastUtils.showShortToastSafe("图片上传终止,请检查网络是否连接!");
            }else {
                // The dialog is created once and reused, and the isVisible check keeps a repeated
                // failure from showing it a second time.
                if(messageDialog == null){
                    messageDialog = MessageDialog.newInstance();
                }
                if(!messageDialog.isVisible()){
                    // Content and buttons are filled in when the dialog shows. Confirm reopens the
                    // loading dialog and retries the failed files with the same number; cancel
                    // drops the uploader's pending files.
                    messageDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialogInterface) {
                            messageDialog.hideTitle();
                            messageDialog.setContent("有" + strings.size() + "张图片上传失败,请点击继续上传！");
                            messageDialog.setConfirmText("继续上传");
                            messageDialog.setConfirmOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    showLoadingDialog();
                                    uploaderManager.uploaderStringFile(strings,number);
                                    messageDialog.dismiss();
                                }
                            });
                            messageDialog.setCancelOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    uploaderManager.cleanFileList();
                                    messageDialog.dismiss();
                                }

                            });
                        }
                    });
                    messageDialog.show(getSupportFragmentManager(),"MessageDialog");
                }
            }
        }

        @Override
        public void onUploaderSuccess(List<UploadResult.UploadInfo> uploaderInfo) {
            // Reached once the photos have uploaded; the saved record is then shown.
            closeLoadingDialog();
            ToastUtils.showShortToastSafe("台账录入成功~");
            EntrySaveActivity.start(AccountInvestigationActivity.this, savedOnsites);
        }
    };
}
