/*
 * Runs a two-step store-creation flow: a base-info fragment, then a login-info fragment. Both are
 * held in StepActivity's firstStepFragment and secondStepFragment fields and built from its
 * params. initFragments sets up the step indicator, and showLoginInfoStep moves to the second step
 * and updates the indicator.
 */
package com.dormetia.lianfutong.general.store.addedit;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.base.StepActivity;
import com.dormetia.lianfutong.model.Step;
import com.dormetia.lianfutong.utils.FragmentUtils;
import com.dormetia.lianfutong.utils.weight.step.StepItem;

public class StoreAddActivity extends StepActivity<StoreBaseInfoFragment, StoreLoginInfoFragment> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager has already restored the fragments, so they are
        // looked up rather than created, and no duplicates are added to the container.
        if (savedInstanceState != null) {
            firstStepFragment = findFragment(StoreBaseInfoFragment.class);
            secondStepFragment = findFragment(StoreLoginInfoFragment.class);
            addStepFragments(firstStepFragment, secondStepFragment);
        } else {
            // On a fresh start only the first step exists; the second is created on the first call
            // to showLoginInfoStep.
            firstStepFragment = StoreBaseInfoFragment.newInstance(params);
            addStepFragments(firstStepFragment);
            FragmentUtils.addFragment(getSupportFragmentManager(), firstStepFragment, R.id.id_content);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_add;
    }

    @Override
    protected void initFragments() {
        StepItem one = new StepItem(getString(R.string.base_info), 1);
        StepItem two = new StepItem(getString(R.string.login_info), -1);
        stepItems.add(one);
        stepItems.add(two);
        mStepView.setSteps(stepItems)
                 .setTextSize(11)
                 .setCompletedTextColor(ContextCompat.getColor(this, R.color.completed_text_color))
                 .setUncompletedTextColor(ContextCompat.getColor(this, R.color.uncompleted_text_color))
                 .setCompletedLineColor(ContextCompat.getColor(this, R.color.completed_text_color))
                 .setUncompletedLineColor(ContextCompat.getColor(this, R.color.uncompleted_text_color))
                 .setCurrentStep(1);
    }

    public void showLoginInfoStep() {
        // The first call creates the login fragment and adds it to the container while switching
        // away from the first. Later calls only switch between the two existing fragments.
        if (secondStepFragment == null) {
            secondStepFragment = StoreLoginInfoFragment.newInstance30(params);
            addStepFragments(secondStepFragment);
            FragmentUtils.switchFragmentAndAdd(getSupportFragmentManager(), firstStepFragment, secondStepFragment, R.id.id_content);
        } else {
            FragmentUtils.switchFragment(getSupportFragmentManager(), firstStepFragment, secondStepFragment);
        }
        currentStep = Step.SECOND;
        updateStepView(currentStep);
    }

}
