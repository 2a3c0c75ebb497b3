package com.dormetia.lianfutong.general.performance;

import android.content.Context;

import com.d.a.a.a_2;
import com.d.a.a.a.c;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.model.AgentStoreTradeList;

import java.util.List;

/**
 * One row per store, built from AgentStoreTradeList.
 */
public class StoreStatisticsAdapter extends a_2<AgentStoreTradeList> {

  public StoreStatisticsAdapter(Context context, List<AgentStoreTradeList> agentStoreTradeList) {
    super(context, R.layout.adapter_store_statistics, agentStoreTradeList);
  }

  @Override
  protected void a(c viewHolder, AgentStoreTradeList item, int position) {
    // The flag is true only for rows 0 to 2. The rank shown is position + 1.
    viewHolder.b(R.id.id_tv_top, position < 3)
        .a(R.id.id_tv_top, a_5.getString(R.string.top, position + 1));

    // Amounts and income are shown with toString and counts with String.valueOf.
    viewHolder.a(R.id.id_tv_merchant_full_name, item.getMerchantFullName())
        .a(R.id.id_tv_store_full_name, item.getStoreFullName())
        .a(R.id.id_tv_total_income, item.getTradeTotalInome().toString())
        .a(R.id.id_tv_transaction_count, String.valueOf(item.getTradeTotalCount()))
        .a(R.id.id_tv_transaction_money, item.getTradeTotalAmount().toString());
  }
}
