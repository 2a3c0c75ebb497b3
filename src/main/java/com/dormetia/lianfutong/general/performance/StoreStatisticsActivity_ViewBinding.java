/*
 * Connects StoreStatisticsActivity fields to views and drawables from the inflated layout, after
 * the base binding has done the same for its own fields. The constructor looks up each required
 * view, casts it, and routes taps on the three sort labels to orderBy through debouncing
 * listeners. unbind later clears those fields and listeners so the activity holds no view
 * references. The binding keeps its own references to the three clickable views because unbind
 * must detach their listeners after the activity's fields are already null.
 */
package com.dormetia.lianfutong.general.performance;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class StoreStatisticsActivity_ViewBinding extends PerformanceBaseActivity_ViewBinding {

  /**
   * Set to null by unbind; a second unbind call throws because of this.
   */
  private StoreStatisticsActivity target;

  private View orderByCountView;

  private View orderByMoneyView;

  private View orderByIncomeView;

  public StoreStatisticsActivity_ViewBinding(final StoreStatisticsActivity target,
      View source) {
    // The base binding runs first, so its fields are set before this class's fields.
    super(target, source);

    this.target = target;

    View view;
    target.mTvNewStoreCount = Utils
        .findRequiredViewAsType(source, R.id.id_tv_new_store_count, "field 'mTvNewStoreCount'", TextView.class);
    target.mTvTotalStoreCount = Utils
        .findRequiredViewAsType(source, R.id.id_tv_total_store_count, "field 'mTvTotalStoreCount'", TextView.class);
    target.mTvStoreIncome = Utils
        .findRequiredViewAsType(source, R.id.id_tv_store_income, "field 'mTvStoreIncome'", TextView.class);
    // findRequiredView fails with the quoted description when the id is missing; the same lookup
    // supplies both the field and the click target.
    view = Utils.findRequiredView(source, R.id.id_tv_order_by_count, "field 'mTvOrderByCount' and method 'orderBy'");
    target.mTvOrderByCount = Utils
        .castView(view, R.id.id_tv_order_by_count, "field 'mTvOrderByCount'", TextView.class);
    orderByCountView = view;
    // DebouncingOnClickListener lets one click through at a time; orderBy then applies its own
    // ClickFilter check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderBy(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_order_by_money, "field 'mTvOrderByMoney' and method 'orderBy'");
    target.mTvOrderByMoney = Utils
        .castView(view, R.id.id_tv_order_by_money, "field 'mTvOrderByMoney'", TextView.class);
    orderByMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderBy(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_order_by_income, "field 'mTvOrderByIncome' and method 'orderBy'");
    target.mTvOrderByIncome = Utils
        .castView(view, R.id.id_tv_order_by_income, "field 'mTvOrderByIncome'", TextView.class);
    orderByIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderBy(p0);
      }
    });
    target.mRecyclerView = Utils
        .findRequiredViewAsType(source, R.id.id_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipyRefreshLayout = Utils
        .findRequiredViewAsType(source, R.id.id_refresh_layout, "field 'mSwipyRefreshLayout'", SwipyRefreshLayout.class);
    target.mAppBarLayout = Utils
        .findRequiredViewAsType(source, R.id.id_appbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);

    // Drawables come from the layout's context and match the @BindDrawable fields on the activity.
    Context context = source.getContext();
    target.mLeftSelected = ContextCompat
        .getDrawable(context, R.drawable.shape_order_by_selected_left_bg);
    target.mLeftUnselect = ContextCompat
        .getDrawable(context, R.drawable.shape_order_by_unselect_left_bg);
    target.mCenterSelected = ContextCompat
        .getDrawable(context, R.drawable.shape_order_by_selected_center_bg);
    target.mCenterUnselect = ContextCompat
        .getDrawable(context, R.drawable.shape_order_by_unselect_center_bg);
    target.mRightSelected = ContextCompat
        .getDrawable(context, R.drawable.shape_order_by_selected_right_bg);
    target.mRightUnselect = ContextCompat
        .getDrawable(context, R.drawable.shape_order_by_unselect_right_bg);
  }

  @Override
  public void unbind() {
    // The target reference is cleared before its fields, so a repeated unbind hits the exception
    // rather than a null field.
    StoreStatisticsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTvNewStoreCount = null;
    target.mTvTotalStoreCount = null;
    target.mTvStoreIncome = null;
    target.mTvOrderByCount = null;
    target.mTvOrderByMoney = null;
    target.mTvOrderByIncome = null;
    target.mRecyclerView = null;
    target.mSwipyRefreshLayout = null;
    target.mAppBarLayout = null;

    // Listeners are removed through the binding's own view references, since the activity's copies
    // were just nulled.
    orderByCountView.setOnClickListener(null);
    orderByCountView = null;
    orderByMoneyView.setOnClickListener(null);
    orderByMoneyView = null;
    orderByIncomeView.setOnClickListener(null);
    orderByIncomeView = null;

    // The base binding is released last, reversing the constructor's order.
    super.unbind();
  }
}
