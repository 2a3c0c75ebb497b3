/*
 * Binds MerchantStatisticsActivity's annotated fields to the views and drawables in its layout,
 * and sends clicks on the four sort tabs to orderBy. The constructor runs after the base binding
 * has done its part, and it looks up each id in source; ButterKnife's required lookups throw when
 * an id is missing or has the wrong type. The four clickable views are kept in fields so unbind
 * can remove their listeners. unbind clears the bound view fields, detaches the listeners, then
 * defers to the base binding, and a second call throws.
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

public class MerchantStatisticsActivity_ViewBinding extends PerformanceBaseActivity_ViewBinding {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private MerchantStatisticsActivity target;

    /**
     * Kept only so unbind can take the click listeners off these views.
     */
    private View orderByCountView;
    private View orderByMoneyView;
    private View orderByIncomeView;
    private View orderByStoreCountView;

    public MerchantStatisticsActivity_ViewBinding(MerchantStatisticsActivity target, View source) {
        super(target, source);
        this.target = target;

        // The quoted text only names the field in the exception thrown when the view is missing.
        target.mTvNewMerchantCount = Utils.findRequiredViewAsType(source, R.id.id_tv_new_merchant_count, "field 'mTvNewMerchantCount'", TextView.class);
        target.mTvTotalMerchantCount = Utils.findRequiredViewAsType(source, R.id.id_tv_total_merchant_count, "field 'mTvTotalMerchantCount'", TextView.class);
        target.mTvMerchantIncome = Utils.findRequiredViewAsType(source, R.id.id_tv_merchant_income, "field 'mTvMerchantIncome'", TextView.class);
        View view;
        // Found as a plain View first because the same view feeds both a field and a click
        // handler; castView then checks that it is a TextView.
        view = Utils.findRequiredView(source, R.id.id_tv_order_by_count, "field 'mTvOrderByCount' and method 'orderBy'");
        target.mTvOrderByCount = Utils.castView(view, R.id.id_tv_order_by_count, "field 'mTvOrderByCount'", TextView.class);
        orderByCountView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks before orderBy applies its
        // own ClickFilter check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.orderBy(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_tv_order_by_money, "field 'mTvOrderByMoney' and method 'orderBy'");
        target.mTvOrderByMoney = Utils.castView(view, R.id.id_tv_order_by_money, "field 'mTvOrderByMoney'", TextView.class);
        orderByMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.orderBy(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_tv_order_by_income, "field 'mTvOrderByIncome' and method 'orderBy'");
        target.mTvOrderByIncome = Utils.castView(view, R.id.id_tv_order_by_income, "field 'mTvOrderByIncome'", TextView.class);
        orderByIncomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.orderBy(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_tv_order_by_store_count, "field 'mTvOrderByStoreCount' and method 'orderBy'");
        target.mTvOrderByStoreCount = Utils.castView(view, R.id.id_tv_order_by_store_count, "field 'mTvOrderByStoreCount'", TextView.class);
        orderByStoreCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.orderBy(v);
            }
        });

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_refresh_layout, "field 'mSwipyRefreshLayout'", SwipyRefreshLayout.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.id_appbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);

        // Drawables are loaded from the layout's own context; unbind leaves these fields set.
        Context context = source.getContext();
        target.mLeftSelected = ContextCompat.getDrawable(context, R.drawable.shape_order_by_selected_left_bg);
        target.mLeftUnselect = ContextCompat.getDrawable(context, R.drawable.shape_order_by_unselect_left_bg);
        target.mCenterSelected = ContextCompat.getDrawable(context, R.drawable.shape_order_by_selected_center_bg);
        target.mCenterUnselect = ContextCompat.getDrawable(context, R.drawable.shape_order_by_unselect_center_bg);
        target.mRightSelected = ContextCompat.getDrawable(context, R.drawable.shape_order_by_selected_right_bg);
        target.mRightUnselect = ContextCompat.getDrawable(context, R.drawable.shape_order_by_unselect_right_bg);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field cleared first, so a repeated unbind hits
        // the null check and fails at once.
        MerchantStatisticsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvNewMerchantCount = null;
        target.mTvTotalMerchantCount = null;
        target.mTvMerchantIncome = null;
        target.mTvOrderByCount = null;
        target.mTvOrderByMoney = null;
        target.mTvOrderByIncome = null;
        target.mTvOrderByStoreCount = null;
        target.mRecyclerView = null;
        target.mSwipyRefreshLayout = null;
        target.mAppBarLayout = null;

        // Each listener is removed before its view reference is dropped, so the view no longer
        // points back at the activity.
        orderByCountView.setOnClickListener(null);
        orderByCountView = null;
        orderByMoneyView.setOnClickListener(null);
        orderByMoneyView = null;
        orderByIncomeView.setOnClickListener(null);
        orderByIncomeView = null;
        orderByStoreCountView.setOnClickListener(null);
        orderByStoreCountView = null;

        // Runs last so the base binding releases whatever its own constructor bound.
        super.unbind();
    }
}
