/*
 * Binds each merchant to one row of the selection list: short name, full name and a store count.
 * Each row is coloured by the merchant's status: enabled merchants get solid greys, and every
 * other known status gets translucent greys.
 */
package com.dormetia.lianfutong.general.store.addedit;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.model.AgentAppMerchantInfo;
import com.dormetia.lianfutong.model.MerchantState;

import java.util.List;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class MerchantSelectAdapter extends CommonAdapter<AgentAppMerchantInfo> {

    public MerchantSelectAdapter(Context context, List<AgentAppMerchantInfo> datas) {
        // Every row uses the adapter_select_merchant layout, and the passed list is the adapter's
        // data.
        super(context, R.layout.adapter_select_merchant, datas);
    }

    @Override
    protected void convert(ViewHolder holder, AgentAppMerchantInfo merchantInfo, int position) {
        holder.setText(R.id.id_tv_merchant_name, merchantInfo.getMerchantName());
        holder.setText(R.id.id_tv_firm_name, merchantInfo.getMerchantFullName());
        // The count goes into the store_count format string, so a merchant with 4 stores fills
        // that string's placeholder with 4.
        holder.setText(R.id.id_tv_store_count, mContext.getString(R.string.store_count, merchantInfo.getStoreNum()));

        // merchants that are not enabled are shown with translucent text
        MerchantState state = MerchantState.codeOf(merchantInfo.getStatus());
        // When codeOf gives no known state, no colour is set, and the row keeps the text colours
        // its view already has.
        if (state != null) {
            switch (state) {
                // Only ENABLED gets the opaque greys.
                case ENABLED:
                    holder.setTextColor(R.id.id_tv_merchant_name, android.support.v4.content.ContextCompat.getColor(mContext, R.color.gray_444));
                    holder.setTextColor(R.id.id_tv_firm_name, android.support.v4.content.ContextCompat.getColor(mContext, R.color.gray_999));
                    holder.setTextColor(R.id.id_tv_store_count, android.support.v4.content.ContextCompat.getColor(mContext, R.color.gray_666));
                    break;
                // Every other known state gets the matching translucent greys, so the layout of
                // the row stays the same.
                default:
                    holder.setTextColor(R.id.id_tv_merchant_name, android.support.v4.content.ContextCompat.getColor(mContext, R.color.gray_444_translucent));
                    holder.setTextColor(R.id.id_tv_firm_name, android.support.v4.content.ContextCompat.getColor(mContext, R.color.gray_999_translucent));
                    holder.setTextColor(R.id.id_tv_store_count, android.support.v4.content.ContextCompat.getColor(mContext, R.color.gray_666_translucent));
                    break;
            }
        }
    }
}
