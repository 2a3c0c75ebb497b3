/*
 * Drives a four-step merchant onboarding flow in one activity, with each step a fragment shown in
 * the same content container. The first step is added when the activity starts. Each show method
 * creates the next fragment on first use or reuses it, switches to it from the previous step's
 * fragment, then records and displays the new step. Each show method assumes the step before it is
 * the one currently on screen.
 */
package com.dormetia.lianfutong.general.incoming.wangshang;

import android.os.Bundle;

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.general.incoming.IncomingActivity;
import com.dormetia.lianfutong.model.PassType;
import com.dormetia.lianfutong.model.Step;
import com.dormetia.lianfutong.model.WangShangIncomingDetail;
import com.dormetia.lianfutong.model.WangShangMerchantType;
import com.dormetia.lianfutong.utils.FragmentUtils;
import com.dormetia.lianfutong.utils.RegionPicker;

public class WangShangIncomingActivity
    extends IncomingActivity<WangShangIncomingDetail, BankInfoConfigFragment,
        WangShangMerchantInfoFragment, SettlementFragment, IncomingPhotoFragment> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After the system recreates the activity, the fragments are still held by the fragment
        // manager, so they are looked up by class instead of made again and re-registered as the
        // step list.
        if (savedInstanceState != null) {
            firstStepFragment = findFragment(BankInfoConfigFragment.class);
            secondStepFragment = findFragment(WangShangMerchantInfoFragment.class);
            stepThree = findFragment(SettlementFragment.class);
            stepFour = findFragment(IncomingPhotoFragment.class);

            //在activity被异常回收掉的情况下重新添加
            addStepFragments(firstStepFragment, secondStepFragment, stepThree, stepFour);
        } else {
            // Fresh start: only the first step exists, and later steps are built lazily by the
            // show methods.
            firstStepFragment = BankInfoConfigFragment.newInstance(params);
            addStepFragments(firstStepFragment);
            FragmentUtils.addFragment(getSupportFragmentManager(), firstStepFragment, R.id.id_content);
        }

        // Starts loading region data on every creation, including after a restore.
        RegionPicker.getInstance().loadRegions(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wang_shang_incoming;
    }

    @Override
    protected PassType getPassType() {
        return PassType.WANG_SHANG;
    }

    public void showMerchantInfo() {
        if (secondStepFragment == null) {
            secondStepFragment = WangShangMerchantInfoFragment.newInstance(params);
            addStepFragments(secondStepFragment);
            // The first visit adds the merchant info fragment while switching away from step one;
            // later visits only switch, reusing the same instance.
            FragmentUtils.switchFragmentAndAdd(getSupportFragmentManager(), firstStepFragment, secondStepFragment, R.id.id_content);
        } else {
            FragmentUtils.switchFragment(getSupportFragmentManager(), firstStepFragment, secondStepFragment);
        }

        currentStep = Step.SECOND;
        updateStepView(currentStep);
    }

    public void showSettlement(WangShangMerchantType merchantType, String channelCode) {
        if (stepThree == null) {
            stepThree = SettlementFragment.newInstance(merchantType, channelCode);
            addStepFragments(stepThree);
            FragmentUtils.switchFragmentAndAdd(getSupportFragmentManager(), secondStepFragment, stepThree, R.id.id_content);
        } else {
            // A reused settlement step gets the latest merchant type and channel code, since they
            // may have changed on the previous step.
            stepThree.updateMerchantType(merchantType, channelCode);
            FragmentUtils.switchFragment(getSupportFragmentManager(), secondStepFragment, stepThree);
        }

        currentStep = Step.THIRD;
        updateStepView(currentStep);
    }

    public void showPhotos(WangShangMerchantType merchantType) {
        if (stepFour == null) {
            stepFour = IncomingPhotoFragment.newInstance(merchantType, params);
            addStepFragments(stepFour);
            FragmentUtils.switchFragmentAndAdd(getSupportFragmentManager(), stepThree, stepFour, R.id.id_content);
        } else {
            stepFour.setMerchantType(merchantType);
            FragmentUtils.switchFragment(getSupportFragmentManager(), stepThree, stepFour);
        }

        currentStep = Step.FOURTH;
        updateStepView(currentStep);
    }
}
