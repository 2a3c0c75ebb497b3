/*
 * Drives a four-step Pufa incoming flow (bank info config, merchant info, settlement, photos),
 * each step a fragment shown in R.id.id_content. On a fresh start only the first step is created
 * and added. Each show method creates its step's fragment on first use, or switches back to the
 * existing one, from the previous step's fragment, so each assumes the step before it has been
 * shown. Each then records the step in currentStep and updates the step view. When state is
 * restored, the fragments are looked up again in the fragment manager instead of being created.
 * Region data is loaded through RegionPicker in both cases.
 */
package com.dormetia.lianfutong.general.incoming.pufa;

import android.os.Bundle;

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.general.incoming.IncomingActivity;
import com.dormetia.lianfutong.model.ConfigureCebAudit;
import com.dormetia.lianfutong.model.PassType;
import com.dormetia.lianfutong.model.Step;
import com.dormetia.lianfutong.utils.FragmentUtils;
import com.dormetia.lianfutong.utils.RegionPicker;

public class PufaIncomingActivity extends IncomingActivity<ConfigureCebAudit, PufaBankInfoConfigFragment,
        PufaMerchantInfoFragment, PufaSettlementFragment, IncomingPhotoFragment> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After recreation the fragment manager already holds the restored fragments, so they are
        // found by class rather than created again, which would add duplicates.
        if (savedInstanceState != null) {
            firstStepFragment = findFragment(PufaBankInfoConfigFragment.class);
            secondStepFragment = findFragment(PufaMerchantInfoFragment.class);
            stepThree = findFragment(PufaSettlementFragment.class);
            stepFour = findFragment(IncomingPhotoFragment.class);

            addStepFragments(firstStepFragment, secondStepFragment, stepThree, stepFour);
        } else {
            // params and the step fields are inherited from IncomingActivity.
            firstStepFragment = PufaBankInfoConfigFragment.newInstance(params);
            addStepFragments(firstStepFragment);
            FragmentUtils.addFragment(getSupportFragmentManager(), firstStepFragment, R.id.id_content);
        }

        // 加载省市的数据数据。
        RegionPicker.getInstance().loadRegions(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_incoming;
    }

    @Override
    protected PassType getPassType() {
        return PassType.PU_FA;
    }

    public void showMerchantInfoStep() {
        if (secondStepFragment == null) {
            secondStepFragment = PufaMerchantInfoFragment.newInstance(params);
            addStepFragments(secondStepFragment);
            FragmentUtils.switchFragmentAndAdd(getSupportFragmentManager(), firstStepFragment, secondStepFragment, R.id.id_content);
        } else {
            FragmentUtils.switchFragment(getSupportFragmentManager(), firstStepFragment, secondStepFragment);
        }
        currentStep = Step.SECOND;
        updateStepView(currentStep);
    }

    public void showSettlementStep() {
        if (stepThree == null) {
            // The settlement step receives only the merchant code, not the whole Params.
            stepThree = PufaSettlementFragment.newInstance(params.getMerchantCode());
            addStepFragments(stepThree);
            FragmentUtils.switchFragmentAndAdd(getSupportFragmentManager(), secondStepFragment, stepThree, R.id.id_content);
        } else {
            FragmentUtils.switchFragment(getSupportFragmentManager(), secondStepFragment, stepThree);
        }
        currentStep = Step.THIRD;
        updateStepView(currentStep);
    }

    /**
     * pos is the account type handed to the photo fragment, either at creation or through
     * setAccountType when the fragment already exists, so returning to this step with another
     * value updates the same fragment.
     */
    public void showPhotoStep(int pos) {
        if (stepFour == null) {
            stepFour = IncomingPhotoFragment.newInstance(pos, params);
            addStepFragments(stepFour);
            FragmentUtils.switchFragmentAndAdd(getSupportFragmentManager(), stepThree, stepFour, R.id.id_content);
        } else {
            stepFour.setAccountType(pos);
            FragmentUtils.switchFragment(getSupportFragmentManager(), stepThree, stepFour);
        }
        currentStep = Step.FOURTH;
        updateStepView(currentStep);
    }

}
