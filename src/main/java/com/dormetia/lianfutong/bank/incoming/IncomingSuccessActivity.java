/*
 * Shows the result screen after an incoming submission, reading Params from the launching intent
 * under key_params. onCreate builds the title from the channel mapped from source and pass type,
 * then sets the prompt and both button texts by source. onClick reads the same Params again and
 * passes them on, so the next screen sees the same context. The left button only closes this
 * screen. The right button opens the feature screen for a store or the store add screen for a
 * merchant.
 */
package com.dormetia.lianfutong.bank.incoming;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.base.BaseActivity;
import com.dormetia.lianfutong.bank.store.addedit.StoreAddActivity;
import com.dormetia.lianfutong.main.feature.FeatureActivity;
import com.dormetia.lianfutong.model.Params;
import com.dormetia.lianfutong.model.PassType;
import com.dormetia.lianfutong.model.Source;
import com.dormetia.lianfutong.utils.ClickFilter;
import com.dormetia.lianfutong.utils.weight.CustomTitleBar;

/**
 * 进件成功页面
 */

public class IncomingSuccessActivity extends BaseActivity {

    @BindView(R.id.id_tv_success_prompt)
    TextView mTvSuccessPrompt;

    @BindView(R.id.id_tv_left)
    TextView mTvLeft;

    @BindView(R.id.id_tv_right)
    TextView mTvRight;

    private Source source;

    @BindView(R.id.id_title_bar)
    CustomTitleBar mTitleBar;

    @Override
    protected int getLayoutId() {
        return R.layout.bank_activity_incoming_success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the launcher always supplying key_params; without it params is null and the
        // next line throws.
        Params params = getIntent().getParcelableExtra("key_params");
        source = params.getSource();
        PassType passType = params.getPassType();
        IncomingChannelMapper.IncomingChannel channel = IncomingChannelMapper.findChannel(source, passType);
        // The type resource is a format string that takes the source name and the channel name as
        // its two arguments.
        mTitleBar.setTitle(getString(channel.getTypeRes(),
                getString(channel.getSourceRes()),
                getString(channel.getChannelRes())));


        // Any source other than STORE or MERCHANT keeps the texts the layout already has.
        switch (source) {
            case STORE:
                mTvSuccessPrompt.setText(R.string.store_incoming_success);
                mTvLeft.setText(R.string.continue_store_incoming);
                mTvRight.setText(R.string.go_home_page);
                break;
            case MERCHANT:
                mTvSuccessPrompt.setText(R.string.merchant_incoming_success);
                mTvLeft.setText(R.string.continue_merchant_incoming);
                mTvRight.setText(R.string.add_store);
                break;
        }
    }

    @OnClick({R.id.id_tv_left, R.id.id_tv_right})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Repeated taps inside the filter's window are dropped before any navigation happens.
        if (ClickFilter.getInstance().isDoubleClick(getClass().getName(), view)) return;
        Params params = getIntent().getParcelableExtra("key_params");
        Intent intent = new Intent();
        intent.putExtra("key_params", params);
        switch (view.getId()) {
            // Returns before startActivity, so the left button starts nothing and only closes this
            // screen.
            case R.id.id_tv_left:
                finish();
                return;
            case R.id.id_tv_right:
                // The right target depends on the source stored in onCreate, so onCreate must have
                // run first.
                switch (source) {
                    case STORE:
                        intent.setClass(this, FeatureActivity.class);
                        break;
                    case MERCHANT:
                        intent.setClass(this, StoreAddActivity.class);
                        break;
                }
                break;
        }
        startActivity(intent);
        finish();
    }
}
