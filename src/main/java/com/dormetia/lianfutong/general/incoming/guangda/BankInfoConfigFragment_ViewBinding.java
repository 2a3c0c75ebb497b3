/*
 * Connects BankInfoConfigFragment to its layout with Butter Knife: the constructor looks up each
 * annotated view by id, assigns it to the fragment's field, and routes clicks on the next step,
 * channel, WeChat and Alipay rows to nextStep or onClick. unbind reverses all of it by clearing
 * those fields and detaching the listeners.
 */
package com.dormetia.lianfutong.general.incoming.guangda;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;

public class BankInfoConfigFragment_ViewBinding implements Unbinder {
    private BankInfoConfigFragment target;

    /**
     * Each required lookup fails with an error naming the field or method in its description
     * string when the view is missing or of the wrong type.
     */
    public BankInfoConfigFragment_ViewBinding(BankInfoConfigFragment target, View source) {
        this.target = target;

        target.mTvChannelName = Utils.findRequiredViewAsType(source, R.id.id_tv_channel_name, "field 'mTvChannelName'", TextView.class);
        target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.id_tv_store_name, "field 'mTvStoreName'", TextView.class);
        target.mTvStoreCode = Utils.findRequiredViewAsType(source, R.id.id_tv_sotre_code, "field 'mTvStoreCode'", TextView.class);
        target.mTvMerchantName = Utils.findRequiredViewAsType(source, R.id.id_tv_merchant_name, "field 'mTvMerchantName'", TextView.class);
        target.mTvMerchantCode = Utils.findRequiredViewAsType(source, R.id.id_tv_merchant_code, "field 'mTvMerchantCode'", TextView.class);
        target.mTvAlipayRate = Utils.findRequiredViewAsType(source, R.id.id_tv_alipay_rate, "field 'mTvAlipayRate'", TextView.class);
        target.mTvWechatRate = Utils.findRequiredViewAsType(source, R.id.id_tv_wechat_rate, "field 'mTvWechatRate'", TextView.class);
        target.mTvConfigName = Utils.findRequiredViewAsType(source, R.id.id_tv_config_name, "field 'mTvConfigName'", TextView.class);
        target.mTvConfigNote = Utils.findRequiredViewAsType(source, R.id.id_et_input_config_note, "field 'mTvConfigNote'", TextView.class);
        target.mLine = Utils.findRequiredView(source, R.id.id_line_layout, "field 'mLine'");
        target.mStoreCodeLayout = Utils.findRequiredView(source, R.id.id_store_code_layout, "field 'mStoreCodeLayout'");
        target.mStoreNameLayout = Utils.findRequiredView(source, R.id.id_store_name_layout, "field 'mStoreNameLayout'");
        nextStepView = Utils.findRequiredView(source, R.id.id_tv_next_step, "method 'nextStep'");
        // DebouncingOnClickListener drops quick repeat clicks before the fragment's own
        // ClickFilter check in nextStep and onClick.
        nextStepView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.nextStep(v);
            }
        });
        channelLayoutView = Utils.findRequiredView(source, R.id.id_channel_layout, "method 'onClick'");
        channelLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        wechatLayoutView = Utils.findRequiredView(source, R.id.id_wechat_layout, "method 'onClick'");
        wechatLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        alipayLayoutView = Utils.findRequiredView(source, R.id.id_alipay_layout, "method 'onClick'");
        alipayLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * A second call throws IllegalStateException because target is already null; after the first,
     * the fragment holds no references to these views.
     */
    @Override
    public void unbind() {
        BankInfoConfigFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvChannelName = null;
        target.mTvStoreName = null;
        target.mTvStoreCode = null;
        target.mTvMerchantName = null;
        target.mTvMerchantCode = null;
        target.mTvAlipayRate = null;
        target.mTvWechatRate = null;
        target.mTvConfigName = null;
        target.mTvConfigNote = null;
        target.mLine = null;
        target.mStoreCodeLayout = null;
        target.mStoreNameLayout = null;

        // Removing the listeners drops the views' references back to the fragment through the
        // anonymous listeners.
        nextStepView.setOnClickListener(null);
        nextStepView = null;
        channelLayoutView.setOnClickListener(null);
        channelLayoutView = null;
        wechatLayoutView.setOnClickListener(null);
        wechatLayoutView = null;
        alipayLayoutView.setOnClickListener(null);
        alipayLayoutView = null;
    }

    /**
     * The clickable views are kept only so unbind can detach their listeners.
     */
    private View nextStepView;
    private View channelLayoutView;
    private View wechatLayoutView;
    private View alipayLayoutView;
}
