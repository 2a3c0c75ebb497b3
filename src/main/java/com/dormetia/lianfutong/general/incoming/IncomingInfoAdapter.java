/*
 * Binds one audit configuration record to a list row. The merchant flag picks the role label and
 * the firm name. The wechat and alipay rate pairs decide which rate lines are shown and what they
 * say. Then the creation time, the audit status text and colour, and the pass-type icon are filled
 * in from the same item.
 */
package com.dormetia.lianfutong.general.incoming;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.model.AuditorStatus;
import com.dormetia.lianfutong.model.ConfigureCommonAuditParamOut;
import com.dormetia.lianfutong.model.MerchantFlag;
import com.dormetia.lianfutong.model.PassType;
import com.dormetia.lianfutong.utils.DateUtils;
import com.dormetia.lianfutong.utils.StringUtils;

import java.util.List;

public class IncomingInfoAdapter extends CommonAdapter<ConfigureCommonAuditParamOut> {

    public IncomingInfoAdapter(Context context, List<ConfigureCommonAuditParamOut> datas) {
        // Every row inflates adapter_incoming_info, and the list passed in becomes the adapter's
        // backing data.
        super(context, R.layout.adapter_incoming_info, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, ConfigureCommonAuditParamOut item, int position) {
        // MERCHANT rows show the core merchant name and STORE rows show the store name, each with
        // its own label and colour; a flag outside these two cases sets neither the role view nor
        // the firm view.
        MerchantFlag flag = MerchantFlag.typeOf(item.getMerchantFlag());
        switch (flag) {
            case MERCHANT:
                viewHolder.setText(R.id.id_tv_role, mContext.getString(R.string.merchant))
                        .setTextColorRes(R.id.id_tv_role, R.color.main_color_enable);
                viewHolder.setText(R.id.id_tv_firm, item.getCoreMerchantName());
                break;
            case STORE:
                viewHolder.setText(R.id.id_tv_firm, item.getStoreName());
                viewHolder.setText(R.id.id_tv_role, mContext.getString(R.string.store))
                        .setTextColorRes(R.id.id_tv_role, R.color.store_detail_bg);
                break;
        }

        // rates are shown without trailing zeros or a dangling decimal point
        String alipayRateName;
        // A blank name (null, empty or whitespace) becomes an empty string, so the formatted line
        // never shows the text "null".
        if (StringUtils.isBlank(item.getAlipayRateName())) {
            alipayRateName = "";
        } else {
            alipayRateName = item.getAlipayRateName();
        }
        String alipayRate;
        if (item.getAlipayRate() == null) {
            alipayRate = "";
        } else {
            // Strips trailing zeros and then a trailing dot from the rate's string form: "0.3800"
            // becomes "0.38", and "2.000" becomes "2." and then "2".
            alipayRate = item.getAlipayRate().toString().replaceAll("0+?$", "").replaceAll("[.]$", "");
        }

        String wechatRateName;
        if (StringUtils.isBlank(item.getWechatRateName())) {
            wechatRateName = "";
        } else {
            wechatRateName = item.getWechatRateName();
        }
        String wechatRate;
        if (item.getWechatRate() == null) {
            wechatRate = "";
        } else {
            wechatRate = item.getWechatRate().toString().replaceAll("0+?$", "").replaceAll("[.]$", "");
        }

        // These checks use TextUtils.isEmpty rather than the blank check above, so a
        // whitespace-only name still counts as present and shows its layout with an empty name
        // part.
        if(TextUtils.isEmpty(item.getWechatRateName()) || item.getWechatRate() == null){
            // Without a complete wechat pair, the bank channel line falls back to the alipay pair
            // and is hidden only when both pairs are incomplete; the separate alipay line is
            // always hidden here.
            if(TextUtils.isEmpty(item.getAlipayRateName()) || item.getAlipayRate() == null) {
                viewHolder.setVisible(R.id.id_bank_channel_layout, false);
            }else{
                viewHolder.setVisible(R.id.id_bank_channel_layout, true);
                viewHolder.setText(R.id.id_tv_bank_channel, mContext.getString(R.string.channel_name_rate, alipayRateName, alipayRate));
            }
            viewHolder.setVisible(R.id.id_alipay_config_layout, false);
        }else{
            // With a complete wechat pair, the wechat pair always takes the bank channel line, and
            // a complete alipay pair goes on the separate alipay line.
            viewHolder.setVisible(R.id.id_bank_channel_layout, true);
            if(TextUtils.isEmpty(item.getAlipayRateName()) || item.getAlipayRate() == null) {
                viewHolder.setVisible(R.id.id_alipay_config_layout, false);
                viewHolder.setText(R.id.id_tv_bank_channel, mContext.getString(R.string.channel_name_rate, wechatRateName, wechatRate));
            }else{
                viewHolder.setVisible(R.id.id_alipay_config_layout, true);
                viewHolder.setText(R.id.id_tv_bank_channel, mContext.getString(R.string.channel_name_rate, wechatRateName, wechatRate));
                viewHolder.setText(R.id.id_tv_alipay_config, mContext.getString(R.string.channel_name_rate, alipayRateName, alipayRate));
            }
        }


        // The creation time passes through Long.valueOf before DateUtils.formatDate, so it must
        // hold a value that Long.valueOf accepts.
        viewHolder.setText(R.id.id_tv_create_time, mContext.getString(R.string.create_time, DateUtils.formatDate(Long.valueOf(item.getGmtCreated()))));

        // A null from stateOf skips the state view entirely, leaving both its text and its colour
        // unchanged.
        AuditorStatus status = AuditorStatus.stateOf(item.getAuditorStatus());
        if (status != null) {
            ViewHolder stateHolder = viewHolder.setText(R.id.id_tv_state, status.toString());
            // PASS and NO_PASS get their own colours and every other status falls back to
            // gray_666; the label text comes from the enum's toString.
            switch (status) {
                case PASS:
                    stateHolder.setTextColor(R.id.id_tv_state, ContextCompat.getColor(mContext, R.color.pass));
                    break;
                case NO_PASS:
                    stateHolder.setTextColor(R.id.id_tv_state, ContextCompat.getColor(mContext, R.color.no_pass));
                    break;
                default:
                    stateHolder.setTextColor(R.id.id_tv_state, ContextCompat.getColor(mContext, R.color.gray_666));
                    break;
            }
        }


        // The icon is set only when passType is non-null and maps to a PassType; otherwise the
        // image view is left untouched.
        Integer passType = item.getPassType();
        if (passType != null) {
            PassType type = PassType.typeOf(passType);
            if (type != null) {
                viewHolder.setImageResource(R.id.id_iv_photo, type.getRes());
            }
        }
    }

}
