/*
 * Draws one BankChannelConfig per row: configuration name, card number, Alipay and WeChat channel
 * name with rate, and an audit status with its colour and optional reason. The same layout serves
 * both tabs, and rows whose status is ALL hide the status and reason. Rates are shown without
 * trailing zeros, and a channel with a blank name or rate gets the none text.
 */
package com.dormetia.lianfutong.general.merchant.channel;

import android.content.Context;
import android.text.TextUtils;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.model.AuditorStatus;
import com.dormetia.lianfutong.model.BankChannelConfig;
import com.dormetia.lianfutong.utils.StringUtils;

import java.util.List;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class BankChannelConfigAdapter extends CommonAdapter<BankChannelConfig> {

    public BankChannelConfigAdapter(Context context, List<BankChannelConfig> data) {
        super(context, R.layout.adapter_bank_channel_config, data);
    }

    @Override
    protected void convert(ViewHolder holder, BankChannelConfig item, int position) {
        holder.setText(R.id.id_tv_config_name, item.getConfigureName());
        holder.setText(R.id.id_tv_bank_card_number, mContext.getString(R.string.bank_number_format, item.getCardNo()));

        // The first regex removes trailing zeros and the second removes a trailing dot. So 0.380
        // becomes 0.38, and 2.00 becomes 2. and then 2.
        String alipayChannelName = StringUtils.isBlank(item.getAlipayRateName()) ? "" : item.getAlipayRateName();
        String alipayChannelRate = item.getAlipayRate() == null ? "" : item.getAlipayRate().toString()
                .replaceAll("0+?$", "")
                .replaceAll("[.]$", "");

        String wechatChannelName = StringUtils.isBlank(item.getWechatRateName()) ? "" : item.getWechatRateName();
        String wechatChannelRate = item.getWechatRate() == null ? "" : item.getWechatRate().toString().replaceAll("0+?$", "")
                .replaceAll("[.]$", "");

        // Both name and rate are needed; if either is blank after trimming, the none string
        // replaces the whole line.
        if (StringUtils.isBlank(alipayChannelName) || StringUtils.isBlank(alipayChannelRate)) {
            holder.setText(R.id.id_tv_alipay_rate, mContext.getString(R.string.alipay_channel_name_rate_none));
        } else {
            holder.setText(R.id.id_tv_alipay_rate, mContext.getString(R.string.alipay_channel_name_rate, alipayChannelName, alipayChannelRate));
        }

        // 微信
        if (StringUtils.isBlank(wechatChannelName)
                || StringUtils.isBlank(wechatChannelRate)) {
            holder.setText(R.id.id_tv_wechat_rate, mContext.getString(R.string.wechat_channel_name_rate_none));
        } else {
            holder.setText(R.id.id_tv_wechat_rate, mContext.getString(R.string.wechat_channel_name_rate, wechatChannelName, wechatChannelRate));
        }

        // stateOf maps the raw status. If it yields null, the method returns here and the state
        // and reason views of this row are not set.
        AuditorStatus status = AuditorStatus.stateOf(item.getAuditorStatus());
        if (status == null) return;
        // The status text is the enum's toString. ALL sets no text because its view is hidden
        // below.
        if (status != AuditorStatus.ALL) {
            holder.setText(R.id.id_tv_state, status.toString());
        }
        switch (status) {
            // NO_PASS falls through to PAY_OPEN_FAIL. Both show the status in the no_pass colour
            // and show the auditor remark only when it is not empty.
            case NO_PASS:
                //已拒绝
            case PAY_OPEN_FAIL:
                //支付开通失败
                if (TextUtils.isEmpty(item.getAuditorRemark())) {
                    holder.setVisible(R.id.id_tv_reason, false);
                } else {
                    holder.setText(R.id.id_tv_reason, item.getAuditorRemark())
                            .setVisible(R.id.id_tv_reason, true);
                }
                holder
                        .setVisible(R.id.id_tv_state, true)
                        .setTextColorRes(R.id.id_tv_state, R.color.no_pass);
                break;
            case PASS:
                //已通过
                holder
                        .setVisible(R.id.id_tv_reason, false)
                        .setVisible(R.id.id_tv_state, true)
                        .setTextColorRes(R.id.id_tv_state, R.color.main_color_enable);
                break;
            // The three in-progress states share grey status text and hide the reason.
            case WAIT_CHECK:
                //待审核
            case HANDLING:
                //处理中
            case PAY_OPENING:
                //支付开通中
                holder
                        .setVisible(R.id.id_tv_reason, false)
                        .setVisible(R.id.id_tv_state, true)
                        .setTextColorRes(R.id.id_tv_state, R.color.gray_666);
                break;
            case ALL:
                //审核记录中的全部和已配置共用的一个界面
                holder.setVisible(R.id.id_tv_reason, false)
                        .setVisible(R.id.id_tv_state, false);
                break;
        }
    }
}
