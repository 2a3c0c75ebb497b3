/*
 * Binds each audit configuration record to a row of adapter_incoming_info in a RecyclerView list.
 * For every item, convert fills in four things: a role label and firm name chosen by the merchant
 * flag, one or two payment-channel rate lines from the WeChat and Alipay fields, a formatted
 * creation time, and a status label coloured by audit state. Each call writes into a reused
 * ViewHolder. All visible text comes from string resources formatted with the item's values.
 */
package com.dormetia.lianfutong.bank.incoming;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.model.AuditorStatus;
import com.dormetia.lianfutong.model.ConfigureCommonAuditParamOut;
import com.dormetia.lianfutong.model.MerchantFlag;
import com.dormetia.lianfutong.utils.DateUtils;

import java.math.BigDecimal;
import java.util.List;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class AuditConfigAdapter extends CommonAdapter<ConfigureCommonAuditParamOut> {

    /**
     * The list passed in is the adapter's backing data, and every row is inflated from the same
     * layout.
     */
    public AuditConfigAdapter(Context context, List<ConfigureCommonAuditParamOut> datas) {
        super(context, R.layout.adapter_incoming_info, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ConfigureCommonAuditParamOut item, int position) {
        // A merchant row shows the core merchant name and a store row shows the store name, and
        // each gets its own role text and colour. Any other flag value leaves both views as they
        // were.
        if (item.getMerchantFlag() == MerchantFlag.MERCHANT.getType()) {
            holder.setText(R.id.id_tv_role, mContext.getString(R.string.merchant)).setTextColorRes(R.id.id_tv_role, R.color.main_color_enable);
            holder.setText(R.id.id_tv_firm, item.getCoreMerchantName());
        } else if (item.getMerchantFlag() == MerchantFlag.STORE.getType()) {
            holder.setText(R.id.id_tv_firm, item.getStoreName());
            holder.setText(R.id.id_tv_role, mContext.getString(R.string.store)).setTextColorRes(R.id.id_tv_role, R.color.store_detail_bg);
        }

        // The first channel line shows WeChat when both its name and rate are present, and
        // otherwise falls back to Alipay. The second line appears only when both channels are
        // complete. For example, with WeChat set and Alipay missing, one WeChat line is visible
        // and the Alipay layout is hidden.
        if (!TextUtils.isEmpty(item.getWechatRateName())
                && item.getWechatRate() != null) {
            holder.setVisible(R.id.id_bank_channel_layout, true);
            if (!TextUtils.isEmpty(item.getAlipayRateName()) && item.getAlipayRate() != null) {
                holder.setVisible(R.id.id_alipay_config_layout, true);
                // Rates are rounded half-up to two decimals before formatting, so a rate of 0.385
                // prints as 0.39 and 0.6 prints as 0.60.
                holder.setText(R.id.id_tv_bank_channel, mContext.getString(R.string.channel_name_rate,
                        item.getWechatRateName(),
                        item.getWechatRate() == null ? "" : item.getWechatRate().setScale(2, BigDecimal.ROUND_HALF_UP).toString()));
                holder.setText(R.id.id_tv_alipay_config, mContext.getString(R.string.channel_name_rate,
                        item.getAlipayRateName(),
                        item.getAlipayRate() == null ? "" : item.getAlipayRate().setScale(2, BigDecimal.ROUND_HALF_UP).toString()));
            } else {
                holder.setVisible(R.id.id_alipay_config_layout, false);
                holder.setText(R.id.id_tv_bank_channel, mContext.getString(R.string.channel_name_rate,
                        item.getWechatRateName(),
                        item.getWechatRate() == null ? "" : item.getWechatRate().setScale(2, BigDecimal.ROUND_HALF_UP).toString()));
            }
        } else {
            // Alipay alone takes over the first line. When neither channel is complete, the whole
            // channel block is hidden.
            if (!TextUtils.isEmpty(item.getAlipayRateName()) && item.getAlipayRate() != null) {
                holder.setVisible(R.id.id_bank_channel_layout, true);
                holder.setText(R.id.id_tv_bank_channel, mContext.getString(R.string.channel_name_rate,
                        item.getAlipayRateName(),
                        item.getAlipayRate() == null ? "" : item.getAlipayRate().setScale(2, BigDecimal.ROUND_HALF_UP).toString()));
            } else {
                holder.setVisible(R.id.id_bank_channel_layout, false);
            }
            holder.setVisible(R.id.id_alipay_config_layout, false);
        }
        // gmtCreated must be a numeric string, because Long.parseLong throws NumberFormatException
        // on null or non-digit text.
        holder.setText(R.id.id_tv_create_time, mContext.getString(R.string.create_time, DateUtils.formatDate(Long.parseLong(
                item.getGmtCreated()))));
        // When stateOf returns null, the state text and colour are left unset.
        AuditorStatus auditorStatus = AuditorStatus.stateOf(item.getAuditorStatus());
        if (auditorStatus != null) {
            ViewHolder stateHolder = holder.setText(R.id.id_tv_state, auditorStatus.toString());
            // Only PASS and NO_PASS get distinct colours; the other four states all use gray_666.
            switch (auditorStatus) {
                case WAIT_CHECK:
                    stateHolder.setTextColor(R.id.id_tv_state, ContextCompat.getColor(mContext, R.color.gray_666));
                    break;
                case HANDLING:
                    stateHolder.setTextColor(R.id.id_tv_state, ContextCompat.getColor(mContext, R.color.gray_666));
                    break;
                case PASS:
                    stateHolder.setTextColor(R.id.id_tv_state, ContextCompat.getColor(mContext, R.color.pass));
                    break;
                case NO_PASS:
                    stateHolder.setTextColor(R.id.id_tv_state, ContextCompat.getColor(mContext, R.color.no_pass));
                    break;
                case PAY_OPENING:
                    stateHolder.setTextColor(R.id.id_tv_state, ContextCompat.getColor(mContext, R.color.gray_666));
                    break;
                case PAY_OPEN_FAIL:
                    stateHolder.setTextColor(R.id.id_tv_state, ContextCompat.getColor(mContext, R.color.gray_666));
                    break;
            }
        }
    }
}
