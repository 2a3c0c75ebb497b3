/*
 * Confirms a newly created store and offers two next steps: adding another store or starting
 * channel onboarding for it. The Params received under key_params fill in the login name. The
 * product id stored in preferences decides whether the password row is shown and which activities
 * the two buttons open. Either button starts its screen and then finishes this one.
 */
package com.dormetia.lianfutong.general.store.addedit;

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
import com.dormetia.lianfutong.bank.incoming.ChannelChooseActivity;
import com.dormetia.lianfutong.general.incoming.SelectChannelActivity;
import com.dormetia.lianfutong.model.Params;
import com.dormetia.lianfutong.model.ProductId;
import com.dormetia.lianfutong.model.Source;
import com.dormetia.lianfutong.utils.ClickFilter;
import com.dormetia.lianfutong.utils.PrefsUtils;

public class StoreAddSuccessActivity extends BaseActivity {

    @BindView(R.id.id_tv_store_login_name)
    TextView mTvLoginName;
    @BindView(R.id.id_tv_store_login_password)
    TextView mTvLoginPassword;
    @BindView(R.id.id_line_layout)
    View mLineLayout;
    @BindView(R.id.id_store_login_name_layout)
    View mStoreLoginNameLayout;
    @BindView(R.id.id_store_login_password_layout)
    View mStoreLoginPasswordLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the key_params extra is present, since the next line reads from it directly.
        Params params = getIntent().getParcelableExtra("key_params");
        mTvLoginName.setText(params.getStoreLoginName());
        ProductId productId = ProductId.idOf(PrefsUtils.getString(this, "key_product_id"));
        // The XU_CHANG and XIN_YANG products hide the divider and remove the password row
        // entirely; the divider is only INVISIBLE, so it still takes its space. The GENERAL
        // products fill in the password instead.
        switch (productId) {
            case XU_CHANG_ONLINE:
            case XU_CHANG_OFFLINE:
            case XIN_YANG_ONLINE:
            case XIN_YANG_OFFLINE:
                mLineLayout.setVisibility(View.INVISIBLE);
                mStoreLoginPasswordLayout.setVisibility(View.GONE);
                break;
            case GENERAL_OFFLINE:
            case GENERAL_ONLINE:
                mTvLoginPassword.setText(params.getLoginPassword());
                break;
            default:
                break;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_add_success;
    }

    @OnClick({R.id.id_tv_continue_add_store, R.id.id_tv_store_incoming})
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Repeated taps are filtered by class name and view. An accepted tap always finishes this
        // screen after the chosen screen is started, so pressing back does not return here.
        if (!ClickFilter.getInstance().isDoubleClick(this.getClass().getName(), v)) {
            switch (v.getId()) {
                case R.id.id_tv_continue_add_store://继续添加门店
                    openAddStore();
                    break;
                case R.id.id_tv_store_incoming://通道入网
                    openChannelChooser();
                    break;
                default:
                    break;
            }
            finish();
        }
    }

    /**
     * 打开入网
     */
    private void openChannelChooser() {
        // Reads the params from the intent again and marks the source as STORE before passing them
        // on. Bank products go to ChannelChooseActivity and GENERAL products go to
        // SelectChannelActivity.
        Params params = getIntent().getParcelableExtra("key_params");
        params.setSource(Source.STORE);
        ProductId productId = ProductId.idOf(PrefsUtils.getString(this, "key_product_id"));
        Intent intent = new Intent();
        intent.putExtra("key_params", params);
        switch (productId) {
            case XU_CHANG_ONLINE:
            case XU_CHANG_OFFLINE:
            case XIN_YANG_ONLINE:
            case XIN_YANG_OFFLINE:
                intent.setClass(this, ChannelChooseActivity.class);
                break;
            case GENERAL_OFFLINE:
            case GENERAL_ONLINE:
                intent.setClass(this, SelectChannelActivity.class);
                break;
            default:
                break;
        }
        startActivity(intent);
    }

    /**
     * 继续创建门店
     */
    private void openAddStore() {
        // Passes the params on without setting a source, to the product's own store-creation
        // screen. This is the same choice SelectMerchantActivity makes.
        Params params = getIntent().getParcelableExtra("key_params");
        ProductId productId = ProductId.idOf(PrefsUtils.getString(this, "key_product_id"));
        Intent intent = new Intent();
        intent.putExtra("key_params", params);
        switch (productId) {
            case XU_CHANG_ONLINE:
            case XU_CHANG_OFFLINE:
            case XIN_YANG_ONLINE:
            case XIN_YANG_OFFLINE:
                intent.setClass(this, com.dormetia.lianfutong.bank.store.addedit.StoreAddActivity.class);
                break;
            case GENERAL_OFFLINE:
            case GENERAL_ONLINE:
                intent.setClass(this, StoreAddActivity.class);
                break;
            default:
                break;
        }
        startActivity(intent);
    }

}
