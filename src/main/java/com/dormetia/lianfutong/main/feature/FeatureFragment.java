/*
 * Fragment whose buttons open the merchant, store, incoming-application, employee and training
 * screens. onViewCreated reads the stored product id, which both toggles the settings icon and
 * later decides which activity some buttons open. It then asks FeaturePresenter to check for an
 * app update, and the presenter answers through showVersionUpdate. Each click handler first drops
 * repeated taps through ClickFilter. All handlers except settings and training materials then
 * check the user's authority before starting an activity and show a no-authority toast when it is
 * missing.
 */
package com.dormetia.lianfutong.main.feature;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.bank.incoming.IncomingInfoActivity;
import com.dormetia.lianfutong.base.BaseActivity;
import com.dormetia.lianfutong.base.DormetiaFragment;
import com.dormetia.lianfutong.employee.EmployeeManageActivity;
import com.dormetia.lianfutong.general.material.TrainingMaterialActivity;
import com.dormetia.lianfutong.general.merchant.addedit.SelectModeActivity;
import com.dormetia.lianfutong.general.merchant.manage.MerchantManageActivity;
import com.dormetia.lianfutong.general.store.manage.StoreManageActivity;
import com.dormetia.lianfutong.main.setting.SettingActivity;
import com.dormetia.lianfutong.model.Authority;
import com.dormetia.lianfutong.model.ProductId;
import com.dormetia.lianfutong.utils.AppUtil;
import com.dormetia.lianfutong.utils.ToastUtils;
import com.dormetia.lianfutong.utils.ClickFilter;
import com.dormetia.lianfutong.utils.version.Version;
import com.dormetia.lianfutong.utils.version.VersionUpdateDialog;
import com.dormetia.lianfutong.utils.PrefsUtils;

public class FeatureFragment extends DormetiaFragment<FeaturePresenter>
        implements FeatureContract.View2{
    @BindView(R.id.id_iv_settings)
    ImageView mTvSettings;
    /**
     * Set in onViewCreated and read by onClick and lookUpIncoming, so those handlers act on the
     * product that was stored when the view was created.
     */
    private ProductId productId;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        productId = ProductId.idOf(PrefsUtils.getString(getActivity(), "key_product_id"));
        // Regional products (XU_CHANG, XIN_YANG) show the settings icon and GENERAL products hide
        // it; any other value leaves the layout's default visibility.
        switch (productId) {
            case XU_CHANG_ONLINE:
            case XU_CHANG_OFFLINE:
            case XIN_YANG_ONLINE:
            case XIN_YANG_OFFLINE:
                mTvSettings.setVisibility(View.VISIBLE);
                break;

            case GENERAL_ONLINE:
            case GENERAL_OFFLINE:
                mTvSettings.setVisibility(View.GONE);
                break;
        }
        // The update check runs asynchronously, and its result arrives later in showVersionUpdate
        // or as a toast.
        if (presenter != null) {
            presenter.checkUpdate();
        }
    }

    @Override
    public void showVersionUpdate(Version version) {
        if (getActivity() instanceof BaseActivity) {
            VersionUpdateDialog updateProgressDialog = new VersionUpdateDialog((BaseActivity) getActivity());
            // Both version names must parse as floats, so a name such as 1.2.3 throws
            // NumberFormatException here.
            float latest = Float.valueOf(version.getLatestVersion());
            float current = Float.valueOf(AppUtil.getVersionName(getActivity()));
            // The dialog appears only when the strings differ and their float values also differ.
            // For example, 1.10 against 1.1 differs as text, but both parse to 1.1f, so no prompt
            // is shown. A difference in either direction, higher or lower, triggers the dialog.
            if (!version.getLatestVersion().equals(AppUtil.getVersionName(getActivity())) && (latest != current)) {
                updateProgressDialog.setVersionUrl(version.getDownload_url());
                updateProgressDialog.showUpdateDialog(getString(R.string.have_new_version) + version.getLatestVersion());
                // Only a force_update value of exactly 1 locks the dialog; any other value leaves
                // it unlocked.
                if (version.getForce_update() == 1) {
                    updateProgressDialog.lockDialog();
                }
            }
        }
    }

    @OnClick({R.id.id_training_materials, R.id.id_employee_manage})
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // A tap that ClickFilter reports as a double click, keyed by this class name and the view,
        // ends here without any action.
        if (ClickFilter.getInstance().isDoubleClick(this.getClass().getName(), v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.id_training_materials: // 培训资料
                // Training materials open only for GENERAL products; every other product gets the
                // expect toast instead.
                if (productId == ProductId.GENERAL_ONLINE || productId == ProductId.GENERAL_OFFLINE) {
                    startActivity(new Intent(getActivity(), TrainingMaterialActivity.class));
                } else {
                    ToastUtils.showShort(getActivity(), getString(R.string.expect));
                }
                break;
            case R.id.id_employee_manage://员工管理
                // The EMPLOYEE_LIST check comes before startActivity, so a refused tap opens
                // nothing.
                if (!hasAuthority(Authority.EMPLOYEE_LIST)) {
                    ToastUtils.showShort(getActivity(), R.string.no_authority);
                    return;
                }
                startActivity(new Intent(getActivity(), EmployeeManageActivity.class));
                break;
        }
    }

    @OnClick(R.id.id_tv_addmerchant)
    public void addMerchant(View v) {
        if (ClickFilter.getInstance().isDoubleClick(this.getClass().getName(), v)) {
            return;
        }
        // Adding a merchant is gated by MERCHANT_LIST, the same authority that merchantManage
        // checks.
        if (!hasAuthority(Authority.MERCHANT_LIST)) {
            ToastUtils.showShort(getActivity(), R.string.no_authority);
            return;
        }
        startActivity(new Intent(getActivity(), SelectModeActivity.class));
    }

    @OnClick(R.id.id_tv_look_up_incoming)
    public void lookUpIncoming(View v) {
        if (ClickFilter.getInstance().isDoubleClick(this.getClass().getName(), v)) {
            return;
        }
        if (!hasAuthority(Authority.APPLY_LIST)) {
            ToastUtils.showShort(getActivity(), R.string.no_authority);
            return;
        }
        Intent intent = new Intent();
        // Regional products open the bank-package IncomingInfoActivity and GENERAL products open
        // the general-package class of the same name. The APPLY_LIST check above applies to both.
        switch (productId) {
            case XU_CHANG_ONLINE:
            case XU_CHANG_OFFLINE:
            case XIN_YANG_ONLINE:
            case XIN_YANG_OFFLINE:
                intent.setClass(getActivity(), IncomingInfoActivity.class);
                break;
            case GENERAL_ONLINE:
            case GENERAL_OFFLINE:
                intent.setClass(getActivity(), com.dormetia.lianfutong.general.incoming.IncomingInfoActivity.class);
                break;
        }
        startActivity(intent);
    }

    @OnClick(R.id.id_tv_merchant_manage)
    public void merchantManage(View v) {
        if (ClickFilter.getInstance().isDoubleClick(this.getClass().getName(), v)) {
            return;
        }
        if (!hasAuthority(Authority.MERCHANT_LIST)) {
            ToastUtils.showShort(getActivity(), R.string.no_authority);
            return;
        }
        startActivity(new Intent(getActivity(), MerchantManageActivity.class));
    }

    @OnClick(R.id.id_tv_store_manage)
    public void storeManage(View v) {
        if (ClickFilter.getInstance().isDoubleClick(this.getClass().getName(), v)) {
            return;
        }
        if (!hasAuthority(Authority.STORE_LIST)) {
            ToastUtils.showShort(getActivity(), R.string.no_authority);
            return;
        }
        startActivity(new Intent(getActivity(), StoreManageActivity.class));
    }


    @OnClick(R.id.id_iv_settings)
    public void setting(View v) {
        if (ClickFilter.getInstance().isDoubleClick(this.getClass().getName(), v)) {
            return;
        }
        startActivity(new Intent(getActivity(), SettingActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feature;
    }

    /**
     * Creates the fragment with no arguments; all of its state is read from preferences in
     * onViewCreated.
     */
    public static FeatureFragment newInstance3() {
        FeatureFragment fragment = new FeatureFragment();
        return fragment;
    }
}
