/*
 * Binds pay-way statistics rows into a RecyclerView list using the adapter_pay_way_statistic
 * layout.
 */
package com.dormetia.lianfutong.general.performance;

import android.content.Context;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.model.PayWayStatistics;
import com.dormetia.lianfutong.utils.ViewUtils;

import java.util.List;

public class PayWayStatisticsAdapter extends
    CommonAdapter<PayWayStatistics> {

  public PayWayStatisticsAdapter(Context context, List<PayWayStatistics> statistics) {
    super(context, R.layout.adapter_pay_way_statistic, statistics);
  }

  @Override
  protected void convert(ViewHolder viewHolder, PayWayStatistics item, int position) {
    // The pay-way label is fetched as a TextView so ViewUtils.setArrowDrawable can attach the
    // item's pay-way resource to it before its text is set.
    TextView view = viewHolder.getView(R.id.id_tv_pay_way);
    ViewUtils.setArrowDrawable(item.getPayWayRes(), view);
    view.setText(item.getPayWay());

    // Only the count is converted with String.valueOf; money and income go to setText as returned.
    viewHolder.setText(R.id.id_tv_transaction_count, String.valueOf(item.getTransactionCount()))
        .setText(R.id.id_tv_transaction_money, item.getTransactionMoney())
        .setText(R.id.id_tv_income, item.getIncome());
  }
}
