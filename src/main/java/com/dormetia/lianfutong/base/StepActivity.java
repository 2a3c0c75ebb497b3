/*
 * Hosts a multi-step flow in which each step is a StepFragment shown one at a time, with a
 * horizontal step indicator tracking progress. Subclasses fill stepItems and register fragments in
 * initFragments; the current Step's integer value indexes both lists. The back button and the back
 * key both go through goToPreviousStep, and going back from the first step finishes the activity.
 * The step items and the current step survive recreation through the saved instance state.
 */
package com.dormetia.lianfutong.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.model.Params;
import com.dormetia.lianfutong.model.Step;
import com.dormetia.lianfutong.utils.ClickFilter;
import com.dormetia.lianfutong.utils.FragmentUtils;
import com.dormetia.lianfutong.utils.weight.step.HorizontalStepView;
import com.dormetia.lianfutong.utils.weight.step.StepItem;

import java.util.ArrayList;
import java.util.List;

public abstract class StepActivity<S1 extends StepFragment, S2 extends StepFragment> extends BaseActivity  {

    @BindView(R.id.stepview)
    protected HorizontalStepView mStepView;

    protected ArrayList<StepItem> stepItems = new ArrayList<>();
    /**
     * Index i holds the fragment for the Step whose value is i; addStepFragments skips nulls,
     * which would shift all later indices.
     */
    private List<StepFragment> stepFragments = new ArrayList<>();

    protected S1 firstStepFragment;
    protected S2 secondStepFragment;

    protected Step currentStep;
    protected Params params;

    protected abstract void initFragments();

    protected void updateStepView(Step step) {
        if (stepItems == null || stepItems.size() == 0) {
            return;
        }
        // Example with three items and step value 1: items 0 and 1 get state 1, item 2 gets state
        // -1, and the indicator's one-based current step becomes 2. The bounds checks allow fewer
        // items than Step constants.
        int v = step.getValue();
        for (int i = 0; i < v + 1; i++) {
            if (i >= 0 && i < stepItems.size()) {
                stepItems.get(i).setState(1);
            }
        }
        for (int i = v + 1; i < Step.values().length; i++) {
            if (i >= 0 && i < stepItems.size()) {
                stepItems.get(i).setState(-1);
            }
        }
        mStepView.setSteps(stepItems).setCurrentStep(step.getValue() + 1);
        // Entering a later step copies the previous fragment's request into this one, so data
        // collected earlier carries forward. Both fragments must already be registered.
        if (step != Step.FIRST) {
            stepFragments.get(v).setRequest(stepFragments.get(v - 1).getRequest());
        }
    }

    public void goToPreviousStep() {
        int v = currentStep.getValue();
        StepFragment currentFragment = stepFragments.get(v);
        // Leaving the first step asks for the constant below it; when Step.valueOf returns null,
        // the activity finishes instead.
        currentStep = Step.valueOf(currentStep.getValue() - 1);
        if (currentStep == null) {
            finish();
        } else {
            updateStepView(currentStep);
            Fragment nextFragment = stepFragments.get(currentStep.getValue());
            FragmentUtils.switchFragment(getSupportFragmentManager(), currentFragment, nextFragment);
        }
    }

    // <editor-fold desc="assist">
    protected void addStepFragments(StepFragment ... stepFragments) {
        for (StepFragment stepFragment : stepFragments) {
            if (stepFragment != null) {
                this.stepFragments.add(stepFragment);
            }
        }
    }

    protected <S> S findFragment(Class<S> cls) {
        String tag = cls.getName();
        return (S) getSupportFragmentManager().findFragmentByTag(tag);
    }
    // </editor-fold>

    // <editor-fold desc="override">
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelableArrayList("key_step_list", stepItems);
        outState.putSerializable("key_step", currentStep);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation only the step state is restored; initFragments and updateStepView run only
        // on a fresh start.
        if (savedInstanceState != null) {
            stepItems = savedInstanceState.getParcelableArrayList("key_step_list");
            currentStep = (Step) savedInstanceState.getSerializable("key_step");
        } else {
            initFragments();
            currentStep = Step.FIRST;
            updateStepView(currentStep);
        }
        // params is read from the launching intent on every creation, restored or not.
        params = getIntent().getParcelableExtra("key_params");
    }

    @Override
    public void onBackPressed() {
        goToPreviousStep();
    }

    @Instrumented
    @OnClick(R.id.ib_back_layout)
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Repeat clicks on the same view, keyed by this class name, are ignored.
        if (ClickFilter.getInstance().isDoubleClick(getClass().getName(), v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.ib_back_layout:
                goToPreviousStep();
                break;

            default:
                break;
        }
    }

    // </editor-fold>

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both lists are cleared and dropped after super.onDestroy, so nothing may use them
        // afterwards.
        stepItems.clear();
        stepFragments.clear();
        stepItems = null;
        stepFragments = null;
    }
}
