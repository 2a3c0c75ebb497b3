/*
 * Shows one merchant's detail screen. onCreate reads the merchant passed in the launching intent
 * and greys the edit button when its status is not ENABLED. Every onResume asks the presenter to
 * load the full record by merchant code. The presenter answers through showMerchantInfo, which
 * stores the record in detailInfo, posts it on AppBus and fills the labels and channel icons. Most
 * click handlers do nothing until detailInfo is set; they open the edit, store-list or
 * bank-channel screens, or confirm a password reset whose result comes back through
 * showResetPasswordResult, while copy needs no loaded record.
 */
package com.dormetia.lianfutong.general.merchant.detail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.base.BaseActivity;
import com.dormetia.lianfutong.general.ResetPasswordDialog;
import com.dormetia.lianfutong.general.merchant.addedit.MerchantEditActivity;
import com.dormetia.lianfutong.general.merchant.channel.BankChannelConfigActivity;
import com.dormetia.lianfutong.general.store.manage.StoreManageActivity;
import com.dormetia.lianfutong.model.AgentAppMerchantInfo;
import com.dormetia.lianfutong.model.AppBus;
import com.dormetia.lianfutong.model.MerchantFlag;
import com.dormetia.lianfutong.model.MerchantState;
import com.dormetia.lianfutong.model.Params;
import com.dormetia.lianfutong.model.PassType;
import com.dormetia.lianfutong.model.ResetPwdResponse;
import com.dormetia.lianfutong.utils.ClickFilter;
import com.dormetia.lianfutong.utils.DensityUtils;
import com.dormetia.lianfutong.utils.StatusBarUtils;
import com.dormetia.lianfutong.utils.ToastUtils;

public class MerchantDetailActivity extends BaseActivity<MerchantDetailPresenterImpl> implements MerchantDetailContract.MerchantDetailView {

    @BindView(R.id.id_tv_count)
    TextView storeCount;
    @BindView(R.id.id_tv_detail_area)
    TextView mTvAddress;
    @BindView(R.id.id_tv_contact)
    TextView contactName;
    @BindView(R.id.id_tv_contact_email)
    TextView contactEmail;
    @BindView(R.id.id_tv_clerk)
    TextView employeeName;
    @BindView(R.id.id_channel_layout)
    ViewGroup mChannelLayout;
    @BindView(R.id.id_tv_product_used_version)
    TextView productName;
    @BindView(R.id.id_tv_login_name)
    TextView loginName;
    @BindView(R.id.id_tv_merchant_id)
    TextView merchantId;
    @BindView(R.id.id_tv_edit)
    TextView mTvEdit;
    @BindView(R.id.id_tv_merchant_name)
    TextView mTvMerchantName;
    @BindView(R.id.id_tv_merchant_full_name)
    TextView mTvMerchantFullName;
    @BindView(R.id.id_tv_contact_phone)
    TextView mTvContactPhone;
    @BindView(R.id.id_tv_state)
    TextView mTvState;
    @BindView(R.id.id_tv_detail_address)
    TextView mTvDetailAddress;

    /**
     * Record from the launching intent; only its status and merchant code are read. onCreate and
     * onResume dereference it without a null check, so the intent must carry it.
     */
    private AgentAppMerchantInfo merchantInfo;
    /**
     * Kept in a field so both the confirm callback and showResetPasswordResult reach the dialog
     * created by the latest reset click.
     */
    private ResetPasswordDialog resetPasswordDialog;
    /**
     * Full record from the latest successful load; it stays null until then, which makes onClick
     * and incomingInfo return early.
     */
    private AgentAppMerchantInfo detailInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.framgnet_merchant_detail;
    }

    /**
     * Handles the reset, edit and store-count taps: repeat taps are filtered through ClickFilter
     * keyed by this class name, and taps before the detail has loaded are ignored.
     */
    @OnClick({R.id.id_tv_reset_password, R.id.id_tv_edit, R.id.id_tv_count})
    @Instrumented
    public void onClick(View view) {
        // Reports the click to the analytics agent before any filtering, so ignored taps are still
        // recorded.
        VdsAgent.onClick(this, view);
        if (ClickFilter.getInstance().isDoubleClick(getClass().getName(), view))
            return;
        if (detailInfo == null)
            return;
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.id_tv_edit:
                // Edit opens only for ENABLED merchants; for any other result from codeOf the
                // handler returns without starting anything.
                MerchantState merchantState = MerchantState.codeOf(detailInfo.getStatus());
                if (merchantState == MerchantState.ENABLED) {
                    intent.setClass(this, MerchantEditActivity.class);
                    intent.putExtra("key_agent_app_merchant_info", detailInfo);
                } else {
                    return;
                }
                break;
            case R.id.id_tv_reset_password:
                // A new dialog is built on each click, and its listener is removed after
                // confirming so that the dialog sends its request once.
                resetPasswordDialog = new ResetPasswordDialog(this);
                resetPasswordDialog.setListener(new ResetPasswordDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        presenter.resetPassword(detailInfo.getMerchantCode());
                        resetPasswordDialog.setListener(null);
                    }
                });
                resetPasswordDialog.show("确定重置密码吗？");
                // Returns instead of breaking, because the reset flow stays on this screen and the
                // empty intent must not be started.
                return;
            case R.id.id_tv_count: {
                intent.setClass(this, StoreManageActivity.class);
                intent.putExtra("key_merchant_code", detailInfo.getMerchantCode());
            }
            break;
        }

        // Reached only from the edit and store-count branches, each of which has set a target
        // class.
        startActivity(intent);
    }

    /**
     * Opens bank channel configuration for the tapped bank, passing a Params with the MERCHANT
     * flag, the merchant code and a pass type chosen from the view id.
     */
    @OnClick({R.id.id_bank_ke_shang_config, R.id.id_bank_guang_da_config, R.id.id_bank_wang_shang_config})
    public void incomingInfo(View view) {
        if (ClickFilter.getInstance().isDoubleClick(getClass().getName(), view))
            return;
        if (detailInfo == null)
            return;

        int viewId = view.getId();
        Params params = new Params();
        Intent intent = new Intent(this, BankChannelConfigActivity.class);
        params.setMerchantFlag(MerchantFlag.MERCHANT);
        params.setMerchantCode(detailInfo.getMerchantCode());

        switch (viewId) {
            case R.id.id_bank_ke_shang_config:
                params.setPassType(PassType.KE_SHANG);
                break;
            case R.id.id_bank_guang_da_config:
                params.setPassType(PassType.GUANG_DA);
                break;
            case R.id.id_bank_wang_shang_config:
                params.setPassType(PassType.WANG_SHANG);
                break;
        }
        intent.putExtra("key_params", params);

        startActivity(intent);
    }

    /**
     * Copies whatever the merchant id label holds, which showMerchantInfo fills with the merchant
     * code; unlike the other handlers it has no loaded-detail check.
     */
    @OnClick(R.id.id_tv_copy)
    public void copy(View view) {
        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        //创建ClipData对象
        ClipData clipData = ClipData.newPlainText("text/plain", this.merchantId.getText());
        //添加ClipData对象到剪切板中
        cm.setPrimaryClip(clipData);
        ToastUtils.showShort(this, R.string.content_already_copy_to_clipboard);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.setStatusBarColor(getWindow(), ContextCompat.getColor(this, R.color.main_color_disable), 1.0f);

        // The extra key must match the one the launching screen used; only the edit button's look
        // depends on this status, while the edit click rechecks the loaded status.
        merchantInfo = getIntent().getParcelableExtra("AgentAppMerchantInfo");
        MerchantState merchantState = MerchantState.codeOf(merchantInfo.getStatus());
        if (merchantState != MerchantState.ENABLED) {
            mTvEdit.setBackgroundResource(R.drawable.shape_main_color_disable_circle);
        }
    }

    @Override
    public void onResume() {
        // Reloads on every resume, so returning from the edit or store screens refreshes the
        // labels; the request uses the intent's merchant code, not the loaded one.
        presenter.loadMerchantDetail(merchantInfo.getMerchantCode());
        super.onResume();
    }

    @Override
    public void showMerchantInfo(AgentAppMerchantInfo detailInfo) {
        if (detailInfo == null)
            return;

        this.detailInfo = detailInfo;

        // Posts on the app bus before any view check, so subscribers receive the record even when
        // the views are already unbound.
        AppBus.getInstance().post(this.detailInfo);

        // Unbinding nulls these fields, so a response that arrives after the views are released
        // stops here instead of touching them.
        if (mTvAddress == null)
            return;

        mTvAddress.setText(getString(R.string.province_city_area, detailInfo.getProvince(), detailInfo.getCity(), detailInfo.getArea()));
        mTvDetailAddress.setText(detailInfo.getAddress());

        if (mTvMerchantName == null)
            return;

        mTvMerchantName.setText(detailInfo.getMerchantName());

        if (mTvMerchantFullName == null)
            return;

        mTvMerchantFullName.setText(detailInfo.getMerchantFullName());

        this.storeCount.setText(getString(R.string.store_count, detailInfo.getStoreNum()));

        this.contactName.setText(detailInfo.getContactName());
        this.mTvContactPhone.setText(detailInfo.getContactPhone());

        this.contactEmail.setText(detailInfo.getContactEmail());

        this.employeeName.setText(detailInfo.getSalesmanName());

        // Clears the previous load's icons first; showMerchantInfo runs after every resume, so
        // icons would otherwise pile up.
        this.mChannelLayout.removeAllViews();
        // One icon per channel whose id is non-empty, in this fixed order; for example, only
        // alipay and ke shang ids set gives two icons, alipay then ke_shang.
        addChannelIcon(detailInfo.getAlipayId(), R.drawable.alipay);
        addChannelIcon(detailInfo.getWechatId(), R.drawable.wechat);
        addChannelIcon(detailInfo.getCebId(), R.drawable.guang_da);
        addChannelIcon(detailInfo.getPfId(), R.drawable.pufa);
        addChannelIcon(detailInfo.getWsId(), R.drawable.wang_shang);
        addChannelIcon(detailInfo.getKsId(), R.drawable.ke_shang);

        this.productName.setText(detailInfo.getProductName());

        this.loginName.setText(detailInfo.getLoginName());

        this.merchantId.setText(detailInfo.getMerchantCode());

        // The state label keeps its previous text when the status maps to no state.
        MerchantState merchantState = MerchantState.codeOf(detailInfo.getStatus());
        if (merchantState != null) {
            this.mTvState.setText(merchantState.getText());
        }
    }


    @Override
    public void showResetPasswordResult(ResetPwdResponse response) {
        // Shows the returned login name and password in the dialog that the reset click opened.
        resetPasswordDialog.showMessage(getString(R.string.reset_password_success, response.getLoginName(), response.getLoginPwd()));
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both skip the icon.
     */
    private void addChannelIcon(String id, int iconId) {
        if (TextUtils.isEmpty(id))
            return;
        ImageView imageView = createChannelIcon(iconId);
        mChannelLayout.addView(imageView);
    }

    private ImageView createChannelIcon(int iconId) {
        ImageView imageView = new AppCompatImageView(this);
        // Each icon is 15 dp square with an 8 dp left gap, converted to pixels for the screen
        // density, and uses LinearLayout params for the channel container.
        int size = DensityUtils.dp2px(this, 15.0f);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
        layoutParams.leftMargin = DensityUtils.dp2px(this, 8.0f);
        imageView.setImageResource(iconId);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setLayoutParams(layoutParams);
        return imageView;
    }

}
