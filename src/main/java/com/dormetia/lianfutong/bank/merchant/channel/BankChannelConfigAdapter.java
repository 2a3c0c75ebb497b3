/*
 * Turns each BankChannelConfig into one list row: its name, its audit status with an optional
 * rejection reason, and the rate of the row's payment channel. convert runs for every bound row.
 * Because rows are recycled, each switch branch sets the visibility of the views it concerns
 * explicitly.
 */
package com.dormetia.lianfutong.bank.merchant.channel;

import android.content.Context;
import android.text.TextUtils;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.model.AuditorStatus;
import com.dormetia.lianfutong.model.BankChannelConfig;
import com.dormetia.lianfutong.model.PassType;
import com.dormetia.lianfutong.utils.LogUtils;

import java.math.BigDecimal;
import java.util.List;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 业务 渠道配置 adapter
 */
public class BankChannelConfigAdapter extends CommonAdapter<BankChannelConfig> {

    public BankChannelConfigAdapter(Context context, List<BankChannelConfig> datas) {
        // Rows are inflated from the bank_adapter_bank_channel_config layout.
        super(context, R.layout.bank_adapter_bank_channel_config, datas);
    }

    @Override
    protected void convert(ViewHolder holder, BankChannelConfig config, int position) {
        holder.setText(R.id.id_tv_config_name, config.getConfigureName());

        // The status code is mapped to the enum; an unknown code gives null, and the status and
        // reason views are left as they were.
        com.dormetia.lianfutong.model.AuditorStatus auditorStatus = AuditorStatus.stateOf(config.getAuditorStatus());
        if (auditorStatus != null) {
            switch (auditorStatus) {
                // ALL hides both status and reason; every other status shows its own text as the
                // status label.
                case ALL:
                    holder.setVisible(R.id.id_tv_reason, false);
                    holder.setVisible(R.id.id_tv_state, false);
                    break;
                case WAIT_CHECK:
                    holder.setVisible(R.id.id_tv_reason, false);
                    holder.setVisible(R.id.id_tv_state, true);
                    holder.setText(R.id.id_tv_state, auditorStatus.toString());
                    break;
                case NO_PASS:
                    // A rejection shows the auditor's remark only when it is non-empty.
                    if (TextUtils.isEmpty(config.getAuditorRemark())) {
                        holder.setVisible(R.id.id_tv_reason, false);
                    } else {
                        holder.setText(R.id.id_tv_reason, config.getAuditorRemark()).setVisible(R.id.id_tv_reason, true);
                    }
                    holder.setVisible(R.id.id_tv_state, true);
                    holder.setText(R.id.id_tv_state, auditorStatus.toString());
                    break;
                case HANDLING:
                    holder.setVisible(R.id.id_tv_reason, false);
                    holder.setVisible(R.id.id_tv_state, true);
                    holder.setText(R.id.id_tv_state, auditorStatus.toString());
                    break;
                case PASS:
                    holder.setVisible(R.id.id_tv_reason, false);
                    holder.setVisible(R.id.id_tv_state, true);
                    holder.setText(R.id.id_tv_state, auditorStatus.toString());
                    break;
            }
        }

        // Only the rate of the row's channel is shown; an unknown channel code is logged, and
        // neither rate view is touched.
        int passType = config.getPassType();
        PassType type = PassType.typeOf(passType);
        if (type == null) {
            LogUtils.logLong("未知的类型通道类型：" + passType);
        } else {
            switch (type) {
                case WECHAT_TWO:
                    holder.setVisible(R.id.id_tv_wechat_rate, true);
                    holder.setVisible(R.id.id_tv_alipay_rate, false);
                    // The rate is rounded half up to two decimals; for example, 0.385 becomes
                    // "0.39" and 0.6 becomes "0.60". A null rate prints as an empty string.
                    holder.setText(R.id.id_tv_wechat_rate, mContext.getString(R.string.wechat_channel_name_rate,
                            config.getWechatRateName(),
                            (config.getWechatRate() == null ? "" : config.getWechatRate().setScale(2, BigDecimal.ROUND_HALF_UP).toString())));
                    break;
                case ALIPAY_TWO:
                    holder.setVisible(R.id.id_tv_alipay_rate, true);
                    holder.setVisible(R.id.id_tv_wechat_rate, false);
                    // Same formatting as the WeChat rate above.
                    holder.setText(R.id.id_tv_alipay_rate, mContext.getString(R.string.alipay_channel_name_rate,
                            config.getAlipayRateName(), config.getAlipayRate() == null ? "" : config.getAlipayRate().setScale(2, BigDecimal.ROUND_HALF_UP).toString()));
                    break;
            }
        }
    }
}
