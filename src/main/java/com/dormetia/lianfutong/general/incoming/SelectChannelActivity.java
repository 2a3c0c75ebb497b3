/*
 * Lets the user pick one of four channels for a store or merchant incoming flow. The title follows
 * the Source in the "key_params" extra. A tap on a channel layout opens that channel's incoming
 * activity and forwards the same Params unchanged. Unlike the success screen, this activity stays
 * open, so backing out of a channel returns here.
 */
package com.dormetia.lianfutong.general.incoming;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.base.BaseActivity;
import com.dormetia.lianfutong.general.incoming.guangda.GuangDaIncomingActivity;
import com.dormetia.lianfutong.general.incoming.keshang.KeShangIncomingActivity;
import com.dormetia.lianfutong.general.incoming.pufa.PufaIncomingActivity;
import com.dormetia.lianfutong.general.incoming.wangshang.WangShangIncomingActivity;
import com.dormetia.lianfutong.model.Params;
import com.dormetia.lianfutong.model.Source;
import com.dormetia.lianfutong.utils.ClickFilter;
import com.dormetia.lianfutong.utils.weight.CustomTitleBar;

public class SelectChannelActivity extends BaseActivity {

    @BindView(R.id.id_title_bar)
    CustomTitleBar mTitleBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_channel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The extra is required because params is used without a null check. Only STORE and
        // MERCHANT set a title; any other source keeps the bar's default.
        Params params = getIntent().getParcelableExtra("key_params");
        Source source = params.getSource();

        switch (source) {
            case STORE:
                mTitleBar.setTitle(R.string.store_select_channel);
                break;
            case MERCHANT:
                mTitleBar.setTitle(R.string.merchant_select_channel);
                break;
        }
    }

    @OnClick({R.id.id_keshang_layout, R.id.id_guangda_layout, R.id.id_wangshang_layout, R.id.id_pufa_layout})
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // A tap filtered as a double click starts no activity.
        if(ClickFilter.getInstance().isDoubleClick(getClass().getName(), v)){
            return;
        }

        // Each of the four bound layout ids maps to exactly one channel activity.
        int id = v.getId();
        Intent intent = new Intent();
        switch (id) {
            case R.id.id_keshang_layout:
                intent.setClass(this, KeShangIncomingActivity.class);
                break;
            case R.id.id_wangshang_layout:
                intent.setClass(this, WangShangIncomingActivity.class);
                break;
            case R.id.id_guangda_layout:
                intent.setClass(this, GuangDaIncomingActivity.class);
                break;
            case R.id.id_pufa_layout:
                intent.setClass(this, PufaIncomingActivity.class);
                break;
        }

        // Params is read again from this activity's intent instead of being kept from onCreate, so
        // each started channel receives the extra exactly as it was delivered here.
        Params params = getIntent().getParcelableExtra("key_params");
        intent.putExtra("key_params", params);

        // No finish() follows, so this screen remains in the back stack beneath the channel
        // activity.
        startActivity(intent);
    }
}
