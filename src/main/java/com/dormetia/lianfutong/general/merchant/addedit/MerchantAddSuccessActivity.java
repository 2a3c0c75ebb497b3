/*
 * Shows the new merchant's login details after creation. Which rows appear depends on the product
 * id stored in preferences and on the Mode inside the passed Params. The two action buttons open
 * store creation or channel selection, and each picks one of two activity classes by product
 * group. The Params extra is read again from the intent each time it is needed. Any click that
 * passes the double-click filter finishes this screen after its action.
 */
package com.dormetia.lianfutong.general.merchant.addedit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.bank.incoming.ChannelChooseActivity;
import com.dormetia.lianfutong.bank.store.addedit.StoreAddActivity;
import com.dormetia.lianfutong.base.BaseActivity;
import com.dormetia.lianfutong.general.incoming.SelectChannelActivity;
import com.dormetia.lianfutong.model.Mode;
import com.dormetia.lianfutong.model.Params;
import com.dormetia.lianfutong.model.ProductId;
import com.dormetia.lianfutong.model.Source;
import com.dormetia.lianfutong.utils.ClickFilter;
import com.dormetia.lianfutong.utils.PrefsUtils;

/**
 * 描述：添加商户成功页
 */

public class MerchantAddSuccessActivity extends BaseActivity {

    @BindView(R.id.id_tv_merchant_login_name)
    TextView mTvMerchantLoginName;

    @BindView(R.id.id_tv_login_password)
    TextView mTvLoginPassword;

    @BindView(R.id.id_tv_login_password_text)
    TextView mTvLoginPasswordText;

    @BindView(R.id.id_tv_store_login_name)
    TextView mTvStoreLoginName;

    @BindView(R.id.activity_createmerchant_success_createstore)
    View mAddStoreLayout;

    @BindView(R.id.id_line_layout)
    View mLineLayout;

    @BindView(R.id.id_login_password_layout)
    View mLoginPasswordLayout;

    @BindView(R.id.id_store_login_name_layout)
    View mStoreLoginNameLayout;

    @BindView(R.id.id_merchant_login_name_layout)
    View mMerchantLoginNameLayout;

    /**
     * Fills the labels from the intent before the user can interact.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 初始化界面数据
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_merchant_success;
    }

    @OnClick({R.id.activity_createmerchant_success_back, R.id.activity_createmerchant_success_createstore, R.id.activity_createmerchant_success_merchantIncomming})
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Repeat taps rejected by ClickFilter do nothing, not even finish.
        if (ClickFilter.getInstance().isDoubleClick(this.getClass().getName(), v)) {
            return;
        }

        // The back button has no case here; it only reaches the finish call below.
        switch (v.getId()) {
            case R.id.activity_createmerchant_success_createstore:
                goToStoreAdd();// 添加门店
                break;
            case R.id.activity_createmerchant_success_merchantIncomming:
                goToChannelChoose();// 选择通道
                break;
        }

        // Runs after every accepted click, so opening store creation or channel selection also
        // closes this screen.
        finish();
    }

    private void initData() {
        // The "key_params" extra must be present; its mode and login name are used straight away.
        Params params = getIntent().getParcelableExtra("key_params");
        Mode mode = params.getMode();

        mTvMerchantLoginName.setText(params.getMerchantLoginName());

        String productId = PrefsUtils.getString(MerchantAddSuccessActivity.this, "key_product_id");// 获取产品id
        ProductId productIdEnum = ProductId.idOf(productId);

        // The four regional products hide the password row and make the divider invisible; the two
        // general products fill the password text. A product id outside these six leaves the
        // layout as inflated.
        switch (productIdEnum) {
            case XU_CHANG_ONLINE:
            case XU_CHANG_OFFLINE:
            case XIN_YANG_ONLINE:
            case XIN_YANG_OFFLINE:
                mLineLayout.setVisibility(View.INVISIBLE);
                mLoginPasswordLayout.setVisibility(View.GONE);

                // For the regional products CHAIN hides the store login row, while SINGLE shows
                // the store login name and hides the add-store button.
                switch (mode) {
                    case CHAIN:
                        // 显示登录密码
                        mTvLoginPasswordText.setText(R.string.merchant_login_password);

                        // 隐藏门店登录名
                        mStoreLoginNameLayout.setVisibility(View.GONE);
                        break;
                    case SINGLE:
                        mStoreLoginNameLayout.setVisibility(View.VISIBLE);
                        mTvStoreLoginName.setText(params.getStoreLoginName());

                        // 隐藏添加门店按钮
                        mAddStoreLayout.setVisibility(View.GONE);
                        break;
                }
                break;

            // The GENERAL_ONLINE and GENERAL_OFFLINE branches are identical, so a change to one
            // must be repeated in the other.
            case GENERAL_ONLINE:    // 通用版—线上
                mTvLoginPassword.setText(params.getLoginPassword());

                switch (mode) {
                    case CHAIN:
                        // 显示登录密码
                        mTvLoginPasswordText.setText(R.string.merchant_login_password);

                        // 隐藏门店登录名
                        mStoreLoginNameLayout.setVisibility(View.GONE);
                        break;
                    case SINGLE:
                        // SINGLE relabels the password as the store login password and shows the
                        // store login name; CHAIN keeps the merchant label.
                        mTvLoginPasswordText.setText(R.string.merchant_store_login_password);

                        mStoreLoginNameLayout.setVisibility(View.VISIBLE);
                        mTvStoreLoginName.setText(params.getStoreLoginName());

                        // 隐藏添加门店按钮
                        mAddStoreLayout.setVisibility(View.GONE);
                        break;
                }
                break;

            case GENERAL_OFFLINE:   // 通用版—线下
                mTvLoginPassword.setText(params.getLoginPassword());

                switch (mode) {
                    case CHAIN:
                        // 显示登录密码
                        mTvLoginPasswordText.setText(R.string.merchant_login_password);

                        // 隐藏门店登录名
                        mStoreLoginNameLayout.setVisibility(View.GONE);
                        break;
                    case SINGLE:
                        mTvLoginPasswordText.setText(R.string.merchant_store_login_password);

                        mStoreLoginNameLayout.setVisibility(View.VISIBLE);
                        mTvStoreLoginName.setText(params.getStoreLoginName());

                        // 隐藏添加门店按钮
                        mAddStoreLayout.setVisibility(View.GONE);
                        break;
                }

                break;
        }
    }

    /**
     * 进入通道选择页面
     */
    private void goToChannelChoose() {
        // A fresh copy of Params is taken from the intent, tagged with Source.MERCHANT, and passed
        // on.
        Params params = getIntent().getParcelableExtra("key_params");

        params.setSource(Source.MERCHANT);

        String productId = PrefsUtils.getString(MerchantAddSuccessActivity.this, "key_product_id");// 获取产品id
        ProductId productIdEnum = ProductId.idOf(productId);

        Intent intent = new Intent();

        intent.putExtra("key_params", params);

        // Regional products go to ChannelChooseActivity and general products to
        // SelectChannelActivity; any other product id leaves the intent without a target class.
        switch (productIdEnum) {
            case XU_CHANG_ONLINE:
            case XU_CHANG_OFFLINE:
            case XIN_YANG_ONLINE:
            case XIN_YANG_OFFLINE:
                intent.setClass(MerchantAddSuccessActivity.this, ChannelChooseActivity.class);
                break;

            case GENERAL_ONLINE:    // 通用版
            case GENERAL_OFFLINE:
                intent.setClass(MerchantAddSuccessActivity.this, SelectChannelActivity.class);
                break;
        }

        startActivity(intent);
    }

    private void goToStoreAdd() {
        Params params = getIntent().getParcelableExtra("key_params");
        // Salesman id and name from the creation screen are put into Params only on this path.
        params.setSalesmanId(getIntent().getStringExtra("key_salesman_id"));
        params.setSalesmanName(getIntent().getStringExtra("key_salesman_name"));

        String productId = PrefsUtils.getString(MerchantAddSuccessActivity.this, "key_product_id");// 获取产品id
        ProductId productIdEnum = ProductId.idOf(productId);

        Intent intent = new Intent();

        intent.putExtra("key_params", params);

        switch (productIdEnum) {
            case XU_CHANG_ONLINE:
            case XU_CHANG_OFFLINE:
            case XIN_YANG_ONLINE:
            case XIN_YANG_OFFLINE:
                intent.setClass(MerchantAddSuccessActivity.this, StoreAddActivity.class);
                break;

            case GENERAL_ONLINE:    // 通用版
            case GENERAL_OFFLINE:
                // Both product groups have a StoreAddActivity with the same simple name, so the
                // general one is written out in full.
                intent.setClass(MerchantAddSuccessActivity.this, com.dormetia.lianfutong.general.store.addedit.StoreAddActivity.class);
                break;
        }

        startActivity(intent);
    }
}
