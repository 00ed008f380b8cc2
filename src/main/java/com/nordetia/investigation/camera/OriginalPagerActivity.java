/*
 * A full-screen pager for browsing a list of image paths, launched through start with the list and
 * a starting index. setupData reads both back from the extras, builds an OriginalPagerAdapter over
 * the list, and keeps mCurPosition and the "n/total" label in step with the selected page.
 * Deleting removes the current path from that same list and posts an OriginalDeleteEvent carrying
 * the removed index. It then finishes when the list is empty or rebuilds the adapter otherwise.
 * The adapter reports back through onReached, which is forwarded to the pager's isInterceptable.
 */
package com.nordetia.investigation.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.normelor.frame.tool.base.BaseActivity;
import com.normelor.frame.tool.utils.StatusBarHelper;
import com.android.photocameralib.media.widget.PreviewerViewPager;
import com.nordetia.investigation.R;
import com.nordetia.investigation.event.OriginalDeleteEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OriginalPagerActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener, OriginalContract.PagerAdapterView {
    @BindView(R.id.pager_back_rl)
    RelativeLayout pagerBackRl;
    @BindView(R.id.pager_delete_rl)
    RelativeLayout pagerDeleteRl;
    @BindView(R.id.original_pager_pv)
    PreviewerViewPager originalPagerView;
    @BindView(R.id.original_index_tv)
        TextView originalIndexTv;

    /**
    * 图片地址
    */
    private List<String> mImageSources;
    /**
     * Index of the page now shown; the delete button also removes the path at this index.
     */
    private int mCurPosition = 0;

    /**
     * Guard flag for onPageScrolled; see the logic there.
     */
    private boolean first = true;

    public static final String KEY_POSITION = "position";
    public static final String KEY_IMAGE = "images";

    private OriginalPagerAdapter originalPagerAdapter;

    /**
     * Puts the list under KEY_IMAGE and the index under KEY_POSITION, the two keys that setupData
     * reads back.
     */
    public static void start(Activity activity, ArrayList<String> imageList, int curPosition) {
        Intent intent = new Intent(activity, OriginalPagerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(OriginalPagerActivity.KEY_IMAGE, imageList);
        bundle.putInt(OriginalPagerActivity.KEY_POSITION, curPosition);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.original_pager_view;
    }

    @Override
    protected void setupView() {
        StatusBarHelper.translateStatusBar(this);
        // 窗口铺满全屏
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pagerBackRl.setOnClickListener(this);
        pagerDeleteRl.setOnClickListener(this);
        originalPagerView.addOnPageChangeListener(this);

    }

    @Override
    protected void setupData(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        mImageSources = bundle.getStringArrayList(KEY_IMAGE);
        mCurPosition = bundle.getInt(KEY_POSITION, 0);

        // The activity is passed twice: as the first argument and as the PagerAdapterView that
        // receives onReached.
        originalPagerAdapter = new OriginalPagerAdapter(this, mImageSources, this);
        originalPagerView.setAdapter(originalPagerAdapter);
        originalPagerView.setCurrentItem(mCurPosition);
        // Called directly so that the label and mCurPosition are set for the starting page without
        // waiting for a pager callback.
        onPageSelected(mCurPosition);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pager_back_rl:
                finish();
                break;
            case R.id.pager_delete_rl:

                // Removes the path in place from the list read from the extras; the event carries
                // the index as it was before removal, e.g. deleting the second of three images
                // posts 1 and leaves two paths.
                mImageSources.remove(mCurPosition);
                OriginalDeleteEvent event = new OriginalDeleteEvent();
                event.curPosition = mCurPosition;
                EventBus.getDefault().post(event);
                // With the last path gone there is nothing left to page through, so the screen
                // closes, and the event has already been posted.
                if (mImageSources.size() == 0) {
                    finish();
                    return;
                }
                originalPagerAdapter = new OriginalPagerAdapter(this, mImageSources, this);
                originalPagerView.setAdapter(originalPagerAdapter);
                // If the removed page was the last one, mCurPosition now equals the list size;
                // ViewPager clamps this to the last valid item, e.g. deleting index 2 of 3 leaves
                // 2 items and shows index 1.
                originalPagerView.setCurrentItem(mCurPosition);
                break;

        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // On a scroll callback at page 0 with the flag set, the label is refreshed for page 0 and
        // the flag is cleared. Any other callback sets the flag again, so repeated callbacks at
        // page 0 take turns refreshing and re-arming.
        if (first && position == 0) {
            onPageSelected(0);
            first = false;
        } else {

            first = true;
        }
    }

    @Override
    public void onPageSelected(int position) {
        mCurPosition = position;
        // Shows a one-based index over the current count, e.g. position 0 of 3 paths reads 1/3.
        originalIndexTv.setText(String.format("%s/%s", mCurPosition + 1, mImageSources.size()));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onReached(boolean reached) {
        originalPagerView.isInterceptable(reached);
    }
}
