package com.dormetia.lianfutong.bank.merchant.channel;

import android.content.Context;
import android.text.TextUtils;

import com.d.a.a.a_2;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.model.AuditorStatus;
import com.dormetia.lianfutong.model.BankChannelConfig;
import com.dormetia.lianfutong.model.PassType;
import com.dormetia.lianfutong.utils.LogUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * 业务 渠道配置 adapter
 */
public class BankChannelConfigAdapter extends a_2<BankChannelConfig> {

    public BankChannelConfigAdapter(Context context, List<BankChannelConfig> datas) {
        super(context, R.layout.bank_adapter_bank_channel_config, datas);
    }

    /**
     * Fills one row. Every status branch below sets both id_tv_reason and id_tv_state, so a reused
     * row keeps nothing from its previous item. A null auditorStatus skips both.
     */
    @Override
    protected void a(com.d.a.a.a.c holder, BankChannelConfig config, int position) {
        holder.a(R.id.id_tv_config_name, config.getConfigureName());

        com.dormetia.lianfutong.model.AuditorStatus auditorStatus = AuditorStatus.stateOf(config.getAuditorStatus());
        if (auditorStatus != null) {
            switch (auditorStatus) {
                case ALL:
                    holder.b(R.id.id_tv_reason, false);
                    holder.b(R.id.id_tv_state, false);
                    break;
                case WAIT_CHECK:
                    holder.b(R.id.id_tv_reason, false);
                    holder.b(R.id.id_tv_state, true);
                    holder.a(R.id.id_tv_state, auditorStatus.toString());
                    break;
                case NO_PASS:
                    // TextUtils.isEmpty treats null and "" alike, so a missing remark takes the
                    // false branch.
                    if (TextUtils.isEmpty(config.getAuditorRemark())) {
                        holder.b(R.id.id_tv_reason, false);
                    } else {
                        holder.a(R.id.id_tv_reason, config.getAuditorRemark()).b(R.id.id_tv_reason, true);
                    }
                    holder.b(R.id.id_tv_state, true);
                    holder.a(R.id.id_tv_state, auditorStatus.toString());
                    break;
                case HANDLING:
                    holder.b(R.id.id_tv_reason, false);
                    holder.b(R.id.id_tv_state, true);
                    holder.a(R.id.id_tv_state, auditorStatus.toString());
                    break;
                case PASS:
                    holder.b(R.id.id_tv_reason, false);
                    holder.b(R.id.id_tv_state, true);
                    holder.a(R.id.id_tv_state, auditorStatus.toString());
                    break;
            }
        }

        int passType = config.getPassType();
        PassType type = PassType.typeOf(passType);
        // An unknown pass type is only logged, and neither rate view is set for that row.
        if (type == null) {
            LogUtils.logLong("未知的类型通道类型：" + passType);
        } else {
            switch (type) {
                case WECHAT_TWO:
                    holder.b(R.id.id_tv_wechat_rate, true);
                    holder.b(R.id.id_tv_alipay_rate, false);
                    // The rate is rounded half-up to two places, so 0.385 gives "0.39" and 0.3
                    // gives "0.30". A null rate becomes an empty string.
                    holder.a(R.id.id_tv_wechat_rate, a_5.getString(R.string.wechat_channel_name_rate,
                            config.getWechatRateName(),
                            (config.getWechatRate() == null ? "" : config.getWechatRate().setScale(2, BigDecimal.ROUND_HALF_UP).toString())));
                    break;
                case ALIPAY_TWO:
                    holder.b(R.id.id_tv_alipay_rate, true);
                    holder.b(R.id.id_tv_wechat_rate, false);
                    holder.a(R.id.id_tv_alipay_rate, a_5.getString(R.string.alipay_channel_name_rate,
                            config.getAlipayRateName(), config.getAlipayRate() == null ? "" : config.getAlipayRate().setScale(2, BigDecimal.ROUND_HALF_UP).toString()));
                    break;
            }
        }
    }
}
