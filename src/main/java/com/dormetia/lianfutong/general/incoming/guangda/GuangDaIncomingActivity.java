/*
 * Runs the four-step merchant onboarding flow for the GUANG_DA pass type on top of
 * IncomingActivity, whose inherited fields hold the step fragments, the shared params and the
 * current step. On a fresh start only the first fragment is created and shown. Each later fragment
 * is created the first time its goTo method is called and is reused after that. Every goTo method
 * switches from the previous step's fragment to its own and then records and displays the new
 * step. The merchant type and account type chosen in earlier steps are passed forward into the
 * settlement and photo fragments.
 */
package com.dormetia.lianfutong.general.incoming.guangda;

import android.os.Bundle;

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.general.incoming.IncomingActivity;
import com.dormetia.lianfutong.model.AccountType;
import com.dormetia.lianfutong.model.ConfigureCebAudit;
import com.dormetia.lianfutong.model.MerchantType;
import com.dormetia.lianfutong.model.PassType;
import com.dormetia.lianfutong.model.Step;
import com.dormetia.lianfutong.utils.AddressPicker;
import com.dormetia.lianfutong.utils.FragmentUtils;

/**
 * 光大入网Activity
 */
public class GuangDaIncomingActivity
        extends IncomingActivity<ConfigureCebAudit, BankInfoConfigFragment, GuangDaMerchantInfoFragment, SettlementFragment, IncomingPhotoFragment> {

    /**=============================== 生命周期 ===============================*/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After recreation the fragment manager already holds the earlier fragments, so they are
        // looked up by class instead of being built again, which would add duplicates into
        // id_content.
        if (savedInstanceState != null) {
            firstStepFragment = findFragment(BankInfoConfigFragment.class);
            secondStepFragment = findFragment(GuangDaMerchantInfoFragment.class);
            stepThree = findFragment(SettlementFragment.class);
            stepFour = findFragment(IncomingPhotoFragment.class);
            addStepFragments(firstStepFragment, secondStepFragment, stepThree, stepFour);
        } else {
            // A fresh start builds only the first step; the other steps are made lazily in the
            // goTo methods below.
            firstStepFragment = BankInfoConfigFragment.newInstance(params);
            addStepFragments(firstStepFragment);
            FragmentUtils.addFragment(getSupportFragmentManager(), firstStepFragment, R.id.id_content);
        }
        // Starts loading the data for the shared AddressPicker, which the merchant step later
        // opens as a three-level picker.
        AddressPicker.getInstance().loadData(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_incoming;
    }

    @Override
    protected PassType getPassType() {
        return PassType.GUANG_DA;
    }

    /**=============================== 回调方法 ===============================*/

    /**
     * 进入商户信息
     */
    public void goToMerchantInfoStep() {
        // null means this step has never been shown, so it is created, registered and added;
        // otherwise the existing fragment is switched back in.
        if (secondStepFragment == null) {
            secondStepFragment = GuangDaMerchantInfoFragment.newInstance(params);
            addStepFragments(secondStepFragment);
            FragmentUtils.switchFragmentAndAdd(getSupportFragmentManager(), firstStepFragment, secondStepFragment, R.id.id_content);
        } else {
            FragmentUtils.switchFragment(getSupportFragmentManager(), firstStepFragment, secondStepFragment);
        }
        // The step is recorded before updateStepView so that the indicator shows the step just
        // entered.
        currentStep = Step.SECOND;
        updateStepView(currentStep);
    }

    /**
     * 进入结算信息
     *
     * @param merchantType 商户主体类型
     */
    public void goToSettlementStep(MerchantType merchantType) {
        if (stepThree == null) {
            stepThree = SettlementFragment.newInstance(merchantType, params.getMerchantCode());
            addStepFragments(stepThree);
            FragmentUtils.switchFragmentAndAdd(getSupportFragmentManager(), secondStepFragment, stepThree, R.id.id_content);
        } else {
            // The reused fragment is given the type chosen this time, because the user may have
            // gone back and changed it in the merchant step.
            stepThree.setMerchantType(merchantType);
            FragmentUtils.switchFragment(getSupportFragmentManager(), secondStepFragment, stepThree);
        }
        currentStep = Step.THIRD;
        updateStepView(currentStep);
    }

    /**
     * 进入资质图片
     *
     * @param accountType 结算帐户类型
     */
    public void goToPhotoStep(AccountType accountType) {
        if (stepFour == null) {
            stepFour = IncomingPhotoFragment.newInstance(accountType, params);
            addStepFragments(stepFour);
            FragmentUtils.switchFragmentAndAdd(getSupportFragmentManager(), stepThree, stepFour, R.id.id_content);
        } else {
            // As in the settlement step, a reused fragment is handed the newly chosen account type
            // before it is shown again.
            stepFour.setAccountType(accountType);
            FragmentUtils.switchFragment(getSupportFragmentManager(), stepThree, stepFour);
        }
        currentStep = Step.FOURTH;
        updateStepView(currentStep);
    }
}
