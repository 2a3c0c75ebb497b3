/*
 * Wires MainActivity to its layout. The constructor looks up the pager and the three tab views,
 * assigns them to the activity's fields, routes each tab's clicks to MainActivity.onClick and
 * loads the tab titles from resources. unbind may run once; afterwards the activity's view fields
 * are null and the tab views have no listeners.
 */
package com.dormetia.lianfutong.main;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.utils.weight.ControlScrollViewPager;
import com.dormetia.lianfutong.utils.weight.GradualChangeIconWithTextView;

/**
 * Binds MainActivity's views and tab click listeners, and unbind() undoes them.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null value to detect a second call.
   */
  private MainActivity target;

  private View homePageView;

  private View performanceView;

  private View mineView;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups fail at once if the layout lacks the id, so a renamed view shows up
    // at binding time instead of as a later null.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ControlScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.id_home_page, "field 'mHomePage' and method 'onClick'");
    target.mHomePage = Utils.castView(view, R.id.id_home_page, "field 'mHomePage'", GradualChangeIconWithTextView.class);
    // Each clickable view is kept so that unbind() can remove its listener later.
    homePageView = view;
    // ButterKnife's debouncing listener ignores a click that follows another too quickly, so fast
    // double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_performance, "field 'mPerformance' and method 'onClick'");
    target.mPerformance = Utils.castView(view, R.id.id_performance, "field 'mPerformance'", GradualChangeIconWithTextView.class);
    performanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_mine, "field 'mMine' and method 'onClick'");
    target.mMine = Utils.castView(view, R.id.id_mine, "field 'mMine'", GradualChangeIconWithTextView.class);
    mineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    Context context = source.getContext();
    // This line is the only place mTitles is set, and MainActivity.onCreate reads it, so binding
    // must happen before that read.
    target.mTitles = context.getResources().getStringArray(R.array.bottom_navigation_bar);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of touching the already-nulled
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mHomePage = null;
    target.mPerformance = null;
    target.mMine = null;

    homePageView.setOnClickListener(null);
    homePageView = null;
    performanceView.setOnClickListener(null);
    performanceView = null;
    mineView.setOnClickListener(null);
    mineView = null;
  }
}
