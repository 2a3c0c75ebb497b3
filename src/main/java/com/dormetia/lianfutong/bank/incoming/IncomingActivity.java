/*
 * Runs a multi-step merchant or store onboarding form, holding one fragment per step and a
 * horizontal step indicator above them. The screen is built from a Params object passed in the
 * intent: its source picks the second step's label, and its pass type decides whether a third,
 * certification step exists. The fragments move the flow forward through showInfoFragment and
 * showCertificationFragment, each of which hands the previous step's request to the next fragment.
 * Back presses go through goBack, which walks back one step at a time. The current step number is
 * saved with the instance state so the right fragment can be shown again after recreation.
 */
package com.dormetia.lianfutong.bank.incoming;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ScrollView;

import butterknife.BindView;

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.base.BaseActivity;
import com.dormetia.lianfutong.model.ConfigureCommonAuditResponse;
import com.dormetia.lianfutong.model.IncomingType;
import com.dormetia.lianfutong.model.Params;
import com.dormetia.lianfutong.model.PassType;
import com.dormetia.lianfutong.model.QualificationPhoto;
import com.dormetia.lianfutong.model.Source;
import com.dormetia.lianfutong.model.Step;
import com.dormetia.lianfutong.utils.FragmentUtils;
import com.dormetia.lianfutong.utils.KeyboardUtils;
import com.dormetia.lianfutong.utils.RegionPicker;
import com.dormetia.lianfutong.utils.weight.CustomTitleBar;
import com.dormetia.lianfutong.utils.weight.step.HorizontalStepView;
import com.dormetia.lianfutong.utils.weight.step.StepItem;

import java.util.ArrayList;

/**
 * 商户入驻
 */

public class IncomingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set in onCreate from the "key_params" extra; source chooses the second step's label and
     * passType decides whether a third step exists.
     */
    private Source source;

    private PassType passType;

    private Params params;

    @BindView(R.id.stepview)
    HorizontalStepView mStepView;

    @BindView(R.id.id_title_bar)
    CustomTitleBar mTitleBar;

    @BindView(R.id.id_parent)
    ScrollView mScrollView;

    /**
     * Shared by initStepView and updateStepView. It holds two items, or three when passType is
     * ALIPAY_TWO, and their states are rewritten in place on each step change.
     */
    private ArrayList<StepItem> stepItems = new ArrayList<>();

    /**
     * Each field stays null until the user first reaches that step, or is taken back from the
     * fragment manager after recreation; goBack and the show methods use the null checks to tell
     * which steps exist.
     */
    private ChannelInfoFragment channelInfoFragment;
    private InfoFragment infoFragment;
    private CertificationInfoFragment certificationInfoFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_incoming;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.setOnLeftButtonClickListener(this);
        params = getIntent().getParcelableExtra("key_params");
        source = params.getSource();
        passType = params.getPassType();
        // Region data is loaded up front only for the flow that has the certification step.
        if (passType == PassType.ALIPAY_TWO) {
            RegionPicker.getInstance().loadRegions(this);
        }
        initStepView();
        // After recreation the fragment manager has already restored the fragments, so they are
        // looked up by their class-name tags, all hidden, and then only the one for the saved step
        // is shown.
        if (savedInstanceState != null) {
            channelInfoFragment = (ChannelInfoFragment) getSupportFragmentManager().findFragmentByTag(ChannelInfoFragment.class.getName());
            infoFragment = (InfoFragment) getSupportFragmentManager().findFragmentByTag(InfoFragment.class.getName());
            if (passType == PassType.ALIPAY_TWO) {
                certificationInfoFragment = (CertificationInfoFragment) getSupportFragmentManager().findFragmentByTag(CertificationInfoFragment.class.getName());
                FragmentUtils.hideFragments(getSupportFragmentManager(), new Fragment[]{certificationInfoFragment});
            }
            FragmentUtils.hideFragments(getSupportFragmentManager(), new Fragment[]{channelInfoFragment, infoFragment});
            // The saved value comes from the step view, which updateStepView sets to
            // step.getValue() + 1, so subtracting 1 gives back the Step value.
            Step step = Step.valueOf(savedInstanceState.getInt("key_step") - 1);
            updateStepView(step);
            switch (step) {
                case FIRST:
                    FragmentUtils.showFragment(getSupportFragmentManager(), channelInfoFragment);
                    break;
                case SECOND:
                    FragmentUtils.showFragment(getSupportFragmentManager(), infoFragment);
                    break;
                case THIRD:
                    FragmentUtils.showFragment(getSupportFragmentManager(), certificationInfoFragment);
                    break;
            }
        } else if (channelInfoFragment == null) {
            channelInfoFragment = ChannelInfoFragment.newInstance(params);
            // The title is a format string filled with the source and channel names found for this
            // source and pass type.
            IncomingChannelMapper.IncomingChannel incomingChannel = IncomingChannelMapper.findChannel(source, passType);
            mTitleBar.setTitle(getString(incomingChannel.getTypeRes(), getString(incomingChannel.getSourceRes()),
                    getString(incomingChannel.getChannelRes())));
            FragmentUtils.addFragment(getSupportFragmentManager(), channelInfoFragment, R.id.id_content);
        }
    }

    /**
     * Reads the "key_resubmit" extra and returns false when the caller did not pass it.
     */
    public boolean isResubmit() {
        return getIntent().getBooleanExtra("key_resubmit", false);
    }

    public ConfigureCommonAuditResponse getConfigureAuditResponse() {
        return getIntent().getParcelableExtra("ConfigureCebAuditParamsOut");
    }

    /**
     * 初始化stepview
     */
    private void initStepView() {
        // The first item starts completed (state 1) and the later ones start pending (state -1).
        StepItem stepItem1 = new StepItem(getString(R.string.channel_info), 1);
        StepItem stepItem2 = null;
        // Stores and merchants, in both their create and edit variants, differ only in the label
        // of the second step.
        switch (source) {
            case STORE:
            case STORE_EDIT:
                stepItem2 = new StepItem(getString(R.string.store_info), -1);
                break;
            case MERCHANT:
            case MERCHANT_EDIT:
                stepItem2 = new StepItem(getString(R.string.merchant_info), -1);
                break;
        }
        stepItems.add(stepItem1);
        stepItems.add(stepItem2);
        if (passType == PassType.ALIPAY_TWO) {
            StepItem stepItem3 = new StepItem(getString(R.string.certification_info), -1);
            stepItems.add(stepItem3);
        }
        // Shows the steps with the first one current; setCurrentStep takes a 1-based number.
        mStepView.setTextSize(11)
                .setCompletedTextColor(ContextCompat.getColor(getBaseContext(), R.color.completed_text_color))
                .setUncompletedTextColor(ContextCompat.getColor(getBaseContext(), R.color.uncompleted_text_color))
                .setCompletedLineColor(ContextCompat.getColor(getBaseContext(), R.color.completed_text_color))
                .setUncompletedLineColor(ContextCompat.getColor(getBaseContext(), R.color.uncompleted_text_color))
                .setSteps(stepItems)
                .setCurrentStep(Step.FIRST.getValue() + 1);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Records the indicator's 1-based step so onCreate can choose which restored fragment to
        // show.
        outState.putInt("key_step", mStepView.getCurrentStep());
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onClick(View v) {
        goBack();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Enum constants live as long as the process, so photo URLs left on them would otherwise
        // show up in the next onboarding session.
        for (QualificationPhoto photo : QualificationPhoto.values()) {
            photo.photoUrl = null;
            photo.ltUrl = null;
        }

    }

    @Override
    public void onBackPressed() {
        goBack();
    }


    public void goBack() {
        KeyboardUtils.hideKeyboard(this);
        // Checks from the last step back to the first and acts on the first visible fragment it
        // finds. It moves back one step, or finishes the activity when the first step is showing.
        if (certificationInfoFragment != null && !certificationInfoFragment.isHidden()) {
            updateStepView(Step.SECOND);
            FragmentUtils.switchFragment(getSupportFragmentManager(), certificationInfoFragment, infoFragment);
        } else if (infoFragment != null && !infoFragment.isHidden()) {
            updateStepView(Step.FIRST);
            FragmentUtils.switchFragment(getSupportFragmentManager(), infoFragment, channelInfoFragment);
        } else if (channelInfoFragment != null && !channelInfoFragment.isHidden()) {
            finish();
        }
    }

    public void showInfoFragment() {
        updateStepView(Step.SECOND);
        // The fragment is added the first time and only re-shown after that. Either way it
        // receives the channel step's current request.
        if (infoFragment == null) {
            infoFragment = InfoFragment.newInstance(params);
            FragmentUtils.switchFragmentAndAdd(getSupportFragmentManager(), channelInfoFragment, infoFragment, R.id.id_content);
        } else {
            FragmentUtils.switchFragment(getSupportFragmentManager(), channelInfoFragment, infoFragment);
        }
        infoFragment.setRequest(channelInfoFragment.getRequest());
    }

    public void showCertificationFragment(IncomingType incomingType) {
        updateStepView(Step.THIRD);
        // On first entry the incoming type goes into params before the fragment is made, so the
        // fragment's creation arguments carry it.
        if (certificationInfoFragment == null) {
            params.setIncomingType(incomingType);
            certificationInfoFragment = CertificationInfoFragment.newInstance(params);
            FragmentUtils.switchFragmentAndAdd(getSupportFragmentManager(), infoFragment, certificationInfoFragment, R.id.id_content);
        } else {
            // On later entries the type is written into the existing arguments so it is kept
            // across recreation, and the fragment is told about the change directly.
            certificationInfoFragment.getArguments().putSerializable("key_incoming_type", incomingType);
            certificationInfoFragment.onIncomingTypeChanged(incomingType);
            FragmentUtils.switchFragment(getSupportFragmentManager(), infoFragment, certificationInfoFragment);
        }
        certificationInfoFragment.setRequest(infoFragment.getRequest());
    }

    /**
     * Marks items 0 to index as completed and the rest as pending. For example, if step.getValue()
     * is 1 with three items, items 0 and 1 get state 1, item 2 gets -1, and the current step shown
     * is 2.
     */
    private void updateStepView(Step step) {
        int index = step.getValue();
        for (int i = 0; i < index + 1; i++) {
            stepItems.get(i).setState(1);
        }
        // Items after the step are reset; the third item exists only for ALIPAY_TWO.
        for (int i = index + 1; i < stepItems.size(); i++) {
            stepItems.get(i).setState(-1);
        }
        mStepView.setSteps(stepItems).setCurrentStep(step.getValue() + 1);
    }

    public ScrollView getScrollView() {
        return mScrollView;
    }
}
