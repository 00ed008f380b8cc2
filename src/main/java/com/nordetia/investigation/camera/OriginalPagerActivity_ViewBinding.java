/*
 * Binds the four views of OriginalPagerActivity by id into its fields and clears them again on
 * unbind. The one-argument constructor looks the views up in the window's decor view, while the
 * two-argument one searches any root view given to it.
 */
package com.nordetia.investigation.camera;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.photocameralib.media.widget.PreviewerViewPager;
import com.nordetia.investigation.R;

public class OriginalPagerActivity_ViewBinding implements Unbinder {
  private OriginalPagerActivity target;

  @UiThread
  public OriginalPagerActivity_ViewBinding(OriginalPagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OriginalPagerActivity_ViewBinding(OriginalPagerActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is absent from the source or the view found is of a
    // different type.
    target.pagerBackRl = Utils.findRequiredViewAsType(source, R.id.pager_back_rl, "field 'pagerBackRl'", RelativeLayout.class);
    target.pagerDeleteRl = Utils.findRequiredViewAsType(source, R.id.pager_delete_rl, "field 'pagerDeleteRl'", RelativeLayout.class);
    target.originalPagerView = Utils.findRequiredViewAsType(source, R.id.original_pager_pv, "field 'originalPagerView'", PreviewerViewPager.class);
    target.originalIndexTv = Utils.findRequiredViewAsType(source, R.id.original_index_tv, "field 'originalIndexTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OriginalPagerActivity target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pagerBackRl = null;
    target.pagerDeleteRl = null;
    target.originalPagerView = null;
    target.originalIndexTv = null;
  }
}
