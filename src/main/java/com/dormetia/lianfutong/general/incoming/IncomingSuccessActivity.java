/*
 * Shows the confirmation screen after an incoming submission, with the prompt and button texts
 * chosen by the Source carried in the "key_params" extra. Either button closes the screen. The
 * add-store button first opens StoreAddActivity with the same Params.
 */
package com.dormetia.lianfutong.general.incoming;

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
import com.dormetia.lianfutong.general.store.addedit.StoreAddActivity;
import com.dormetia.lianfutong.model.Params;
import com.dormetia.lianfutong.model.Source;
import com.dormetia.lianfutong.utils.ClickFilter;

public class IncomingSuccessActivity extends BaseActivity {

    @BindView(R.id.id_tv_success_prompt)
    TextView mTvSuccessPrompt;
    @BindView(R.id.id_tv_incoming)
    TextView mTvIncoming;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_incoming_success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The extra is required because params is used without a null check. Only STORE and
        // MERCHANT change the texts; any other source keeps the layout's defaults.
        Params params = getIntent().getParcelableExtra("key_params");
        Source source = params.getSource();
        switch (source) {
            case STORE:
                mTvSuccessPrompt.setText(R.string.store_incoming_success);
                mTvIncoming.setText(R.string.store_incoming);
                break;
            case MERCHANT:
                mTvSuccessPrompt.setText(R.string.merchant_incoming_success);
                mTvIncoming.setText(R.string.merchant_incoming);
                break;
        }
    }

    @OnClick({R.id.id_tv_incoming, R.id.id_tv_add_sotre})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // A tap that ClickFilter treats as a double click returns before anything runs, including
        // finish().
        if(ClickFilter.getInstance().isDoubleClick(getClass().getName(), view)){
            return;
        }

        switch (view.getId()) {
            case R.id.id_tv_add_sotre:
                // The same Params is forwarded, so StoreAddActivity receives the source and every
                // other value this screen was started with.
                Params params = getIntent().getParcelableExtra("key_params");
                Intent intent = new Intent();
                intent.putExtra("key_params", params);
                intent.setClass(this, StoreAddActivity.class);
                startActivity(intent);
                break;
        }
        // Runs for both bound ids, so id_tv_incoming needs no case of its own and simply closes
        // this screen.
        finish();
    }
}
