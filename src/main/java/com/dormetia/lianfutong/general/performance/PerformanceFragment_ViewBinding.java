/*
 * Connects PerformanceFragment's fields and click handlers to the views of its layout, and
 * releases them again. After the base binding does its part, the constructor looks up each id in
 * source and stores the view in the matching fragment field. It also hooks three views to
 * payWayStatistics, merchantStatistics and storeStatistics. unbind reverses this: it forgets the
 * target, nulls each field, removes the listeners, then lets the base class release its own
 * bindings. A second unbind throws IllegalStateException, because target is already null.
 */
package com.dormetia.lianfutong.general.performance;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class PerformanceFragment_ViewBinding extends PerformanceBaseFragment_ViewBinding {
  /**
   * Non-null from construction until unbind. A null value here is what marks the bindings as
   * cleared.
   */
  private PerformanceFragment target;

  /**
   * These click views are kept only so that unbind can detach the listeners set on them.
   */
  private View payWayStatisticsView;
  private View merchantStatisticsView;
  private View storeStatisticsView;

  public PerformanceFragment_ViewBinding(final PerformanceFragment target, View source) {
    // The base binding runs first, so the fields the fragment inherits are bound before this class
    // binds its own.
    super(target, source);

    this.target = target;

    // Each description string names the field in the exception raised when the id is missing from
    // source or the view is not of the requested type.
    target.mTvIncome = Utils.findRequiredViewAsType(source, R.id.id_tv_income, "field 'mTvIncome'", TextView.class);
    target.mTvIncomeDateUpPercent = Utils.findRequiredViewAsType(source, R.id.id_tv_date_up_percent, "field 'mTvIncomeDateUpPercent'", TextView.class);
    target.mTvPercent = Utils.findRequiredViewAsType(source, R.id.id_tv_percent, "field 'mTvPercent'", TextView.class);
    target.mTvTotalIncomeMoney = Utils.findRequiredViewAsType(source, R.id.id_tv_total_income_money, "field 'mTvTotalIncomeMoney'", TextView.class);
    target.mTvTotalTransactionMoney = Utils.findRequiredViewAsType(source, R.id.id_tv_total_transaction_money, "field 'mTvTotalTransactionMoney'", TextView.class);
    target.mTvTotalTransactionCount = Utils.findRequiredViewAsType(source, R.id.id_tv_total_transaction_count, "field 'mTvTotalTransactionCount'", TextView.class);
    target.mTvTransactionMoney = Utils.findRequiredViewAsType(source, R.id.id_tv_transaction_money, "field 'mTvTransactionMoney'", TextView.class);
    target.mTvTransactionMoneyDayUpPercent = Utils.findRequiredViewAsType(source, R.id.id_tv_transaction_money_day_up_percent, "field 'mTvTransactionMoneyDayUpPercent'", TextView.class);
    target.mTvTransactionCount = Utils.findRequiredViewAsType(source, R.id.id_tv_transaction_count, "field 'mTvTransactionCount'", TextView.class);
    target.mTvTransactionCountDayUpPercent = Utils.findRequiredViewAsType(source, R.id.id_tv_transaction_count_day_up_percent, "field 'mTvTransactionCountDayUpPercent'", TextView.class);
    target.mTvAlipayTransactioinMoney = Utils.findRequiredViewAsType(source, R.id.id_tv_alipay_transaction_money, "field 'mTvAlipayTransactioinMoney'", TextView.class);
    target.mTvAlipayTransactioinCount = Utils.findRequiredViewAsType(source, R.id.id_tv_alipay_transaction_count, "field 'mTvAlipayTransactioinCount'", TextView.class);
    target.mTvWechatTransactioinMoney = Utils.findRequiredViewAsType(source, R.id.id_tv_wechat_transaction_money, "field 'mTvWechatTransactioinMoney'", TextView.class);
    target.mTvWechatTransactioinCount = Utils.findRequiredViewAsType(source, R.id.id_tv_wechat_transaction_count, "field 'mTvWechatTransactioinCount'", TextView.class);
    target.mTvNewMerchantCount = Utils.findRequiredViewAsType(source, R.id.id_tv_new_merchant_count, "field 'mTvNewMerchantCount'", TextView.class);
    target.mTvTotalMerchantCount = Utils.findRequiredViewAsType(source, R.id.id_tv_total_merchant_count, "field 'mTvTotalMerchantCount'", TextView.class);
    target.mTvNewStoreCount = Utils.findRequiredViewAsType(source, R.id.id_tv_new_store_count, "field 'mTvNewStoreCount'", TextView.class);
    target.mTvTotalStoreCount = Utils.findRequiredViewAsType(source, R.id.id_tv_total_store_count, "field 'mTvTotalStoreCount'", TextView.class);
    target.mSwipyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_refresh_layout, "field 'mSwipyRefreshLayout'", SwipyRefreshLayout.class);
    payWayStatisticsView = Utils.findRequiredView(source, R.id.id_tv_pay_way_statistics, "method 'payWayStatistics'");
    // DebouncingOnClickListener ignores clicks that come in quick succession after one is handled,
    // so a double tap opens one detail screen, not two.
    payWayStatisticsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.payWayStatistics(v);
      }
    });
    merchantStatisticsView = Utils.findRequiredView(source, R.id.id_tv_merchant_statistics, "method 'merchantStatistics'");
    merchantStatisticsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.merchantStatistics(v);
      }
    });
    storeStatisticsView = Utils.findRequiredView(source, R.id.id_tv_store_statistics, "method 'storeStatistics'");
    storeStatisticsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.storeStatistics(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the fragment's fields can still be reached
    // below.
    PerformanceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvIncome = null;
    target.mTvIncomeDateUpPercent = null;
    target.mTvPercent = null;
    target.mTvTotalIncomeMoney = null;
    target.mTvTotalTransactionMoney = null;
    target.mTvTotalTransactionCount = null;
    target.mTvTransactionMoney = null;
    target.mTvTransactionMoneyDayUpPercent = null;
    target.mTvTransactionCount = null;
    target.mTvTransactionCountDayUpPercent = null;
    target.mTvAlipayTransactioinMoney = null;
    target.mTvAlipayTransactioinCount = null;
    target.mTvWechatTransactioinMoney = null;
    target.mTvWechatTransactioinCount = null;
    target.mTvNewMerchantCount = null;
    target.mTvTotalMerchantCount = null;
    target.mTvNewStoreCount = null;
    target.mTvTotalStoreCount = null;
    target.mSwipyRefreshLayout = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the fragment after unbind.
    payWayStatisticsView.setOnClickListener(null);
    payWayStatisticsView = null;
    merchantStatisticsView.setOnClickListener(null);
    merchantStatisticsView = null;
    storeStatisticsView.setOnClickListener(null);
    storeStatisticsView = null;

    // The base class unbinds last, which reverses the constructor's order.
    super.unbind();
  }
}
