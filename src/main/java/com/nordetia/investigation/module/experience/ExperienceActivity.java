/*
 * Screen for entering a field-survey experience: the user sets date, place, companions, survey
 * object, object category, survey methods, text and photos, then saves. Choices made on other
 * screens come back as EventBus events that fill the fields and labels, and picked photos arrive
 * through the camera listener. Saving validates the form and sends it to ExperiencePresenter. Only
 * after onEntrySuccess returns the new record are the photos uploaded through FileUploaderManager
 * with that record's id, and the screen closes once both steps are done. The loading dialog opened
 * on save is closed by the success and failure callbacks.
 */
package com.nordetia.investigation.module.experience;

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
public class ExperienceActivity extends BaseActivity implements View.OnClickListener, ImageClickListener,
        CameraSelectView.CameraPotoListener,ExperienceContract.ExperienceView {
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.investigation_time_tv)
    TextView iTimeTv;
    @BindView(R.id.investigation_address_tv)
    EditText iAddressEtv;
    @BindView(R.id.investigation_accompanying_tv)
    EditText iAccompanyingEtv;
    @BindView(R.id.investigation_people_tv)
    TextView iPeopleTv;
    @BindView(R.id.investigation_department_tv)
    TextView iDepartmentTv;
    @BindView(R.id.investigation_object_tv)
    TextView iObjectTv;
    @BindView(R.id.investigation_object_type_tv)
    TextView iObjectTypeTv;
    @BindView(R.id.investigation_type_tv)
    TextView iTypeTv;
    @BindView(R.id.experience_content_tv)
    EditText eContentEtv;
    @BindView(R.id.experience_save_tv)
    TextView eSaveTv;
    @BindView(R.id.experience_image_rv)
    RecyclerView eImageRv;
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
    private PhotoImageAdapter imageAdapter;
    /**
     * Today's date in the same yyyy-MM-dd pattern that save later parses, so the default time
     * field round-trips.
     */
    private String dayStr = DateUtil.getToday("yyyy-MM-dd");
    private MyLocation location;
    private UserBean userInfo;
    /**
     * Passed to the picker dialog as the photo limit, while the grid itself shows three photos per
     * row.
     */
    private int COLUMN = 6;
    private CameraSelectView selectView;
    private CameraUtil cameraUtil;
    private List<PhotoInfo> photoList = new ArrayList<>();
    private MessageDialog messageDialog;
    /**
     * The methods chosen on the survey type screen. Each SurveyTypeEvent replaces the whole list,
     * and save turns it into an id list.
     */
    private List<SurveyTypeBean> surveyType;/*调研方式*/
    private SurveyObjectBean surveyObjectBean;/*调研对象类别*/
    /**
     * Set from TargetsEvent and stays 0 and null until a target is picked, which is why save
     * refuses while the object label still reads the placeholder.
     */
    private int targetsId;
    private String targetName;
    private long timeLong;
    private String address;
    private String accompany;
    private String survey;
    private String onsiteInfo;
    private UploadResult.UploadInfo uploadInfo;
    private FileUploaderManager uploaderManager;
    private ExperiencePresenter experiencePresenter;

    /**
     * Starts with no extras; every field is filled in from globals and events.
     */
    public static void start(Activity context) {
        Intent toIntent = new Intent(context, ExperienceActivity.class);
        context.startActivity(toIntent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_experience;
    }

    @Override
    protected void setupView() {
        StatusBarHelper.translateStatusBar(this);
        toolbarTitle.setText("心得体会");
        toolbarBack.setOnClickListener(this);
        iObjectTv.setOnClickListener(this);
        iObjectTypeTv.setOnClickListener(this);
        iTypeTv.setOnClickListener(this);
        eSaveTv.setOnClickListener(this);
        iTimeRl.setOnClickListener(this);
        rightImageLl.setOnClickListener(this);
        rightImageLl.setVisibility(View.VISIBLE);
        iObjectRl.setOnClickListener(this);
        iObjectTypeRl.setOnClickListener(this);
        iTypeRl.setOnClickListener(this);
        /*图片选择初始化*/
        selectView = new CameraSelectView(this);
        selectView.setPictureCut(false);
        cameraUtil = new CameraUtil(this);
    }

    @Override
    protected void setupData(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy. The selection screens report back only
        // through events, so the fields stay empty without this.
        EventBus.getDefault().register(this);
        experiencePresenter = new ExperiencePresenter(this);
        userInfo = Global.getUserInfo();
        uploadInfo = new UploadResult.UploadInfo();
        surveyType = new ArrayList<>();
        // When the global survey-type list is null or empty, the application is asked to rebuild
        // it.
        if (Global.getSurveyType() == null || Global.getSurveyType().size() == 0) {
            MyBaseApplication.addSurveyType();
        }
        location = Global.getMyLocation();
        // With no known location the address field starts empty and can still be typed in;
        // LocationResultEvent fills it later.
        if (location == null) {
            iAddressEtv.setText("");
        } else {
            iAddressEtv.setText(location.address);
        }
        iTimeTv.setText(dayStr);
        // userInfo comes from Global and is read without a null check, so a logged-in user is a
        // precondition for this screen.
        iPeopleTv.setText(userInfo.cnName);
        iDepartmentTv.setText(userInfo.deptName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the global survey-type list, then calls addSurveyType again, the same call
        // setupData makes for an empty list, so the shared list is set up afresh after leaving.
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
            case R.id.right_image_ll:
                // Remaining slots: with COLUMN 6 and two photos already chosen, the dialog gets 4.
                // The listener is set after the dialog is shown, and results come back through
                // onResultPotoList.
                int spaceSize = COLUMN - photoList.size();
                selectView.showCameraDialog(cameraUtil, COLUMN, spaceSize);
                selectView.setCameraPotoListener(this);
                break;
            case R.id.investigation_object_rl:
                SearchActivity.start(this, "调研对象", 0);
                break;
            case R.id.investigation_object_type_rl:
                SurveyObjectActivity.start(this);
                break;
            case R.id.investigation_type_rl:
                SurveyTypeActivity.start(this);
                break;
            case R.id.investigation_time_rl:
                selectDate(iTimeTv.getText().toString());
                break;
            case R.id.experience_save_tv:
                /*调研时间*/
                timeLong = DateUtil.date2TimeStamp(iTimeTv.getText().toString(), "yyyy-MM-dd");
                /*调研地点*/
                address = iAddressEtv.getText().toString();
                /*同行人员*/
                accompany = iAccompanyingEtv.getText().toString();
                /*调研方法ID*/
                ArrayList<String> surveyId = new ArrayList<>();
                // Collects each chosen method's typeId as text. An empty selection gives an empty
                // list.
                for (int i = 0; i < surveyType.size(); i++) {
                    surveyId.add(surveyType.get(i).typeId + "");
                }
                // Turns the list into a comma list: ["3","7"] prints as "[3, 7]", the substring
                // drops the brackets and the spaces are removed, giving "3,7". No methods gives
                // "".
                survey = surveyId.toString().substring(1, surveyId.toString().length() - 1).replace(" ", "");
                /*调研内容*/
                onsiteInfo = eContentEtv.getText().toString();
                // The fields are read before the checks, so they are stored even when a check
                // fails. The checks run in order and stop at the first missing item with its
                // toast. Address is not checked, so an empty place can be saved.
                if (TextUtils.isEmpty(accompany)) {
                    ToastUtils.showShortToastSafe("请输入随同调研人员");
                    return;
                }
                if (TextUtils.isEmpty(onsiteInfo)) {
                    ToastUtils.showShortToastSafe("请输入心得体会内容");
                    return;
                }
                // Category, method and object are judged by whether their labels still show the
                // placeholder text, not by the stored values. saveExperience reads
                // surveyObjectBean.surveyId, so it relies on this check passing only after a
                // SurveyObjectEvent.
                if (TextUtils.equals(iObjectTypeTv.getText().toString(), "请选择")) {
                    ToastUtils.showShortToastSafe("请选择调研对象类别");
                    return;
                }
                if (TextUtils.equals(iTypeTv.getText().toString(), "请选择")) {
                    ToastUtils.showShortToastSafe("请选择调研方式");
                    return;
                }
                if (TextUtils.equals(iObjectTv.getText().toString(), "请选择")) {
                    ToastUtils.showShortToastSafe("请选择调研对象");
                    return;
                }
                // Shown before the request. It is closed in onFail, in onEntrySuccess when there
                // are no photos, or by the upload callbacks.
                showLoadingDialog();
                /*提交数据*/
                saveExperience();
                break;
            default:
                break;
        }
    }

    private void saveExperience() {
        // Sends the user and department ids, the form values, the comma list of method ids and the
        // fields of uploadInfo as they stand. The presenter answers through onEntrySuccess or
        // onFail.
        experiencePresenter.setOnsites(userInfo.id, userInfo.deptId, timeLong, address, accompany, targetsId, targetName,
                surveyObjectBean.surveyId,survey, onsiteInfo, uploadInfo.onsiteId,
                uploadInfo.linkURL, uploadInfo.contentType, uploadInfo.rawName, uploadInfo.funName, uploadInfo.fileSize);
    }

    /**
     * Callbacks from FileUploaderManager for the photos of the record just saved; progress updates
     * are ignored.
     */
    private FileUploaderManager.UploaderResultListener uploaderResult = new FileUploaderManager.UploaderResultListener() {
        @Override
        public void onUploaderSuccess(List<UploadResult.UploadInfo> list) {
            /*图片上传成功*/
            closeLoadingDialog();
            // Reached only after the record was saved and its photos uploaded, so the screen
            // closes.
            ToastUtils.showShortToastSafe("心得录入成功~");
            finish();
        }

        @Override
        public void onUploadProcessNumber(int successNumber, int totalNumber) {
        }

        @Override
        public void onUploaderFail(final List<String> failUrl, final int successNumber) {
            closeLoadingDialog();
            /*都没有上传成功*/
            if (failUrl == null && successNumber == 0) {
                ToastUtils.showShortToastSafe("图片上传终止,请检查网络是否连接!");
                return;
            }
            // One dialog is reused across failures and is set up only when it is not already
            // showing, so a second failure report while it is open is dropped.
            if (messageDialog == null) {
                messageDialog = MessageDialog.newInstance();
            }
            /*有图片上传失败*/
            if (!messageDialog.isVisible()) {
                // Text and buttons are applied in the show callback, using this failure's list and
                // count.
                messageDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        messageDialog.hideTitle();
                        messageDialog.setContent("有" + failUrl.size() + "张图片上传失败,请点击继续上传！");
                        messageDialog.setConfirmText("继续上传");
                        messageDialog.setConfirmOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showLoadingDialog();
                                // Retries only the failed paths, passing the count already
                                // uploaded along with them.
                                uploaderManager.uploaderStringFile(failUrl,successNumber);
                                messageDialog.dismiss();
                            }
                        });
                        // Cancelling drops the remaining files from the manager and leaves the
                        // screen open, while the record itself is already saved.
                        messageDialog.setCancelOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                /*清空没有上传的数据*/
                                uploaderManager.cleanFileList();
                                messageDialog.dismiss();
                            }
                        });
                    }
                });
                messageDialog.show(getSupportFragmentManager(), "MessageDialog");
            }
        }

        @Override
        public void onNetworkType(boolean m) {
            closeLoadingDialog();
            // The file list is cleared only when the callback passes true; the toast shows either
            // way.
            if (m) {
                /*清空没有上传的数据*/
                uploaderManager.cleanFileList();
            }
            ToastUtils.showShortToastSafe("网络访问失败");
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OriginalDeleteEvent event) {
        // Lets the full-size viewer delete a photo by its position in photoList, the same order
        // that openCamera handed over.
        onDeleteImage(event.curPosition);
    }

    private void selectDate(String date) {
        final DatePickerDialog pickerDialog = new DatePickerDialog(this);
        pickerDialog.setDialogMode(1);
        pickerDialog.setDate(date);
        pickerDialog.show();
        pickerDialog.setDatePickListener(new DatePickerDialog.OnDatePickListener() {
            @Override
            public void onClick(String year, String month, String day) {
                // Joins the picked parts as given; save later parses the label with the yyyy-MM-dd
                // pattern.
                String dateStr = year + "-" + month + "-" + day;
                // A true result is treated as a date after today and rejected with a toast, which
                // leaves the old label in place.
                boolean t = DateUtil.checkDateIncreasing(DateUtil.getNowDateLong("yyyy-MM-dd"), dateStr, "yyyy-MM-dd");
                if (t) {
                    ToastUtils.showShortToastSafe("选择时间不能大于今天!");
                } else {
                    iTimeTv.setText(dateStr);
                }
            }
        });
    }

    /**
     * 获取地址信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LocationResultEvent event) {
        location = Global.getMyLocation();
        if (location == null) {
            iAddressEtv.setText("");
        } else {
            iAddressEtv.setText(location.address);
        }
    }

    /**
     * 调研对象类别数据更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SurveyObjectEvent event) {
        // Keeps the whole bean, because save needs its surveyId and not just the shown name.
        surveyObjectBean = event.surveyObjectBean;
        iObjectTypeTv.setText(surveyObjectBean.surveyName);
    }

    /**
     * 调研方式数据更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SurveyTypeEvent event) {
        // An empty choice resets the label to the placeholder so save asks again. Otherwise the
        // list is replaced and the event's joined names are shown.
        if (event.surveyType.size() == 0) {
            iTypeTv.setText("请选择");
            surveyType.clear();
        } else {
            surveyType.clear();
            surveyType.addAll(event.surveyType);
            iTypeTv.setText(event.showTypeName);
        }
    }

    /**
     * 调研对象数据更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TargetsEvent event) {
        // Both the id and the name are sent on save, and the label shows the same name.
        targetsId = event.targetsBean.id;
        targetName = event.targetsBean.targetName;
        iObjectTv.setText(event.targetsBean.targetName);
    }

    @Override
    public void onResultPotoList(List<PhotoInfo> result) {
        // New photos are appended to those already chosen, then the grid is rebuilt.
        photoList.addAll(result);
        initListView();
    }

    @Override
    public void openCamera(int position) {
        /**将图片路径传递到大图页面，进行查看*/
        ArrayList<String> pictures = new ArrayList<>();
        // Gives the viewer every photo URI in list order, so the position matches the tapped cell.
        for (int i = 0; i < photoList.size(); i++) {
            pictures.add(photoList.get(i).getPhotoUri());
        }
        OriginalPagerActivity.start(this, pictures, position);
    }

    @Override
    public void onDeleteImage(int position) {
        /**图片删除*/
        photoList.remove(position);
        // Removing by index shifts later photos down. An empty list hides the grid; otherwise the
        // adapter gets the whole list again. imageAdapter exists once any photo has been added.
        if (photoList.size() == 0) {
            eImageRv.setVisibility(View.GONE);
        } else {
            eImageRv.setVisibility(View.VISIBLE);
            imageAdapter.resetData(photoList);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of activities started through cameraUtil arrive here and are forwarded to it.
        cameraUtil.onHandleActivityResult(requestCode, resultCode, data);
    }

    private void initListView() {
        // Rebuilt on each new batch: three columns, a fresh adapter, and the full photoList added.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        eImageRv.setLayoutManager(layoutManager);
        SpaceItemDecoration decoration = new SpaceItemDecoration(DisplayLess.$dp2px(5));
        // The count check stops the spacing from stacking up each time this runs.
        if (eImageRv.getItemDecorationCount() == 0) {
            eImageRv.addItemDecoration(decoration);
        }
        /*设置fixed_size 优化RecyclerView*/
        eImageRv.setHasFixedSize(true);
        /*创建Adapter，并且设置*/
        imageAdapter = new PhotoImageAdapter(this);
        eImageRv.setAdapter(imageAdapter);
        /*设置Item增加、移除动画*/
        eImageRv.setItemAnimator(new DefaultItemAnimator());
        imageAdapter.setImageClickListener(this);
        if (photoList.size() == 0) {
            eImageRv.setVisibility(View.GONE);
        } else {
            eImageRv.setVisibility(View.VISIBLE);
            imageAdapter.addData(photoList);
        }
    }

    @Override
    public void onEntrySuccess(OnsitesBean onsitesBean) {
        // Photos are uploaded only after the record exists, using its id and the user id. Without
        // photos the screen closes now.
        if (photoList.size() > 0) {
            if (uploaderManager == null) {
                uploaderManager = FileUploaderManager.getInstance();
            }
            uploaderManager.updateImage(photoList, uploaderResult,onsitesBean.id,userInfo.id );
        } else {
            closeLoadingDialog();
            ToastUtils.showShortToastSafe("心得录入成功~");
            finish();
        }
    }

    @Override
    public void onFail() {
        // Only closes the loader, so the form stays filled and the user can save again.
        closeLoadingDialog();
    }
}
