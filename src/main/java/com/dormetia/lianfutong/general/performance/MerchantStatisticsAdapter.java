/*
 * Binds ranked merchant trade rows into a RecyclerView list, one adapter_merchant_statistics row
 * per item.
 */
package com.dormetia.lianfutong.general.performance;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.model.AgentMerchantTradeList;

import java.util.List;

public class MerchantStatisticsAdapter extends CommonAdapter<AgentMerchantTradeList> {

  public MerchantStatisticsAdapter(Context context,
      List<AgentMerchantTradeList> agentMerchantTradeList) {
    super(context, R.layout.adapter_merchant_statistics, agentMerchantTradeList);
  }

  @Override
  protected void convert(ViewHolder viewHolder, AgentMerchantTradeList item, int position) {
    // The rank badge shows only for positions 0 to 2, but its text is always set; position 0 is
    // formatted as rank 1 through R.string.top.
    viewHolder.setVisible(R.id.id_tv_top, position < 3)
        .setText(R.id.id_tv_top, mContext.getString(R.string.top, position + 1));

    // Amounts are shown in their toString form and counts through String.valueOf, with no extra
    // formatting.
    viewHolder.setText(R.id.id_tv_merchant_full_name, item.getMerchantFullName())
        .setText(R.id.id_tv_transaction_money, item.getTradeTotalAmount().toString())
        .setText(R.id.id_tv_transaction_count, String.valueOf(item.getTradeTotalCount()))
        .setText(R.id.id_tv_total_income, item.getTradeTotalInome().toString())
        .setText(R.id.id_tv_total_store_count, String.valueOf(item.getStoreCount()));
  }
}
