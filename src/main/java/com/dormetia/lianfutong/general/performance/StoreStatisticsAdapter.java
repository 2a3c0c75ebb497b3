/*
 * Binds ranked store trade rows, with merchant and store names, into a RecyclerView list using the
 * adapter_store_statistics layout.
 */
package com.dormetia.lianfutong.general.performance;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.model.AgentStoreTradeList;

import java.util.List;

public class StoreStatisticsAdapter extends CommonAdapter<AgentStoreTradeList> {

  public StoreStatisticsAdapter(Context context, List<AgentStoreTradeList> agentStoreTradeList) {
    super(context, R.layout.adapter_store_statistics, agentStoreTradeList);
  }

  @Override
  protected void convert(ViewHolder viewHolder, AgentStoreTradeList item, int position) {
    // Positions 0 to 2 show a rank badge, formatted from R.string.top with position plus one, so
    // the first row reads as rank 1.
    viewHolder.setVisible(R.id.id_tv_top, position < 3)
        .setText(R.id.id_tv_top, mContext.getString(R.string.top, position + 1));

    // Amounts use toString and counts use String.valueOf, both unformatted.
    viewHolder.setText(R.id.id_tv_merchant_full_name, item.getMerchantFullName())
        .setText(R.id.id_tv_store_full_name, item.getStoreFullName())
        .setText(R.id.id_tv_total_income, item.getTradeTotalInome().toString())
        .setText(R.id.id_tv_transaction_count, String.valueOf(item.getTradeTotalCount()))
        .setText(R.id.id_tv_transaction_money, item.getTradeTotalAmount().toString());
  }
}
