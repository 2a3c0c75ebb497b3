/*
 * Runs a four-step store entry wizard in one screen: base info, login info, settlement and
 * qualification photos. Each step is a fragment in R.id.id_content, and the HorizontalStepView
 * above shows progress. The base step's nextStep calls showLoginInfo, and showSettlement and
 * showPhoto carry the chain on. Each of these creates its fragment on the first visit, hides the
 * current one and hands over the previous step's request, while backStep hides the visible step
 * and shows the one before. The visible fragment's class name is saved in the state bundle, so
 * onCreate can find the fragments again by that tag and restore the step view.
 */
package com.dormetia.lianfutong.bank.store.addedit;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.base.BaseActivity;
import com.dormetia.lianfutong.model.BankQualificationPhoto;
import com.dormetia.lianfutong.model.Params;
import com.dormetia.lianfutong.model.Source;
import com.dormetia.lianfutong.model.Step;
import com.dormetia.lianfutong.utils.FragmentUtils;
import com.dormetia.lianfutong.utils.KeyboardUtils;
import com.dormetia.lianfutong.utils.weight.CustomTitleBar;
import com.dormetia.lianfutong.utils.weight.step.HorizontalStepView;
import com.dormetia.lianfutong.utils.weight.step.StepItem;

import java.util.ArrayList;

public class StoreAddActivity extends BaseActivity {

    @BindView(R.id.stepview)
    HorizontalStepView mStepView;
    @BindView(R.id.id_title_bar)
    CustomTitleBar mTitleBar;
    @BindView(R.id.id_scrollview)
    ScrollView mScrollView;

    /**
     * Each step fragment stays null until its step is first reached; after that the show methods
     * reuse it, so what was typed is kept when the user goes back and forward.
     */
    private StoreBaseInfoFragment baseInfoFragment;
    private StoreLoginInfoFragment loginInfoFragment;
    private StoreSettlementFragment settlementFragment;
    private StorePhotoFragment photoFragment;
    /**
     * Holds the four items that initSteps builds; updateStepView rewrites their states in place
     * and passes the same list to the step view again.
     */
    private ArrayList<StepItem> stepItems = new ArrayList<>();
    /**
     * Comes from the key_params extra. Its merchant code seeds the base and settlement steps, and
     * showPhoto sets its source before passing it on.
     */
    private Params params;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_add;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On recreation the fragment manager has already restored the added fragments, so they are
        // looked up by their class-name tags instead of being added again. A step never reached
        // before has no fragment, and its field stays null, as the show methods expect for a first
        // visit.
        if (savedInstanceState != null) {
            baseInfoFragment = (StoreBaseInfoFragment) getSupportFragmentManager().findFragmentByTag(StoreBaseInfoFragment.class.getName());
            loginInfoFragment = (StoreLoginInfoFragment) getSupportFragmentManager().findFragmentByTag(StoreLoginInfoFragment.class.getName());
            settlementFragment = (StoreSettlementFragment) getSupportFragmentManager().findFragmentByTag(StoreSettlementFragment.class.getName());
            photoFragment = (StorePhotoFragment) getSupportFragmentManager().findFragmentByTag(StorePhotoFragment.class.getName());
            // The base and login steps are hidden first, so that only the step named by the saved
            // tag is shown again below.
            FragmentUtils.hideFragments(getSupportFragmentManager(), new Fragment[]{baseInfoFragment, loginInfoFragment});
            params = getIntent().getParcelableExtra("key_params");
            initSteps();

            // The tag is null if nothing was in the container. TextUtils.equals then matches no
            // branch and no step is shown again. The later steps keep the shown state that the
            // fragment manager restored, so only their step view is set.
            String tag = savedInstanceState.getString("key_fragment_tag");
            if (TextUtils.equals(tag, StoreBaseInfoFragment.class.getName())) {
                updateStepView(Step.FIRST);
                FragmentUtils.showFragment(getSupportFragmentManager(), baseInfoFragment);
            } else if (TextUtils.equals(tag, StoreLoginInfoFragment.class.getName())) {
                updateStepView(Step.SECOND);
                FragmentUtils.showFragment(getSupportFragmentManager(), loginInfoFragment);
            } else if (TextUtils.equals(tag, StoreSettlementFragment.class.getName())) {
                updateStepView(Step.THIRD);
            } else if (TextUtils.equals(tag, StorePhotoFragment.class.getName())) {
                updateStepView(Step.FOURTH);
            }
        } else {
            // On a first launch only the base step is added; the show methods create the later
            // steps when they are first needed.
            params = getIntent().getParcelableExtra("key_params");
            baseInfoFragment = StoreBaseInfoFragment.newInstance(params.getMerchantCode());
            FragmentUtils.addFragment(getSupportFragmentManager(), baseInfoFragment, R.id.id_content);
            initSteps();
        }

    }

    /**
     * The title bar's back button takes the same path as the system back key: it moves one step
     * back, and leaves the screen only from the base step.
     */
    @OnClick({R.id.ib_back_layout})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        backStep();
    }

    /**
     * BankQualificationPhoto constants are enum singletons shared by the whole process. Resetting
     * their URLs when the screen finishes keeps the next store from starting with this store's
     * photos; a recreated screen keeps them.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 清除资质照片的缓存地址
        if (isFinishing()) {
            for (BankQualificationPhoto photo : BankQualificationPhoto.values()) {
                photo.photoUrl = null;
                photo.ltUrl = null;
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Record which step fragment is shown so onCreate can restore the matching step. The
        // container also holds the hidden steps, the last added one on top.
        for (Fragment bankFragment : getSupportFragmentManager().getFragments()) {
            // Only fragments in the step container count, and null entries are skipped. If several
            // are visible, the last one in the list wins, because each match overwrites the key.
            if (bankFragment != null && bankFragment.getId() == R.id.id_content && !bankFragment.isHidden()) {
                outState.putString("key_fragment_tag", bankFragment.getClass().getName());
            }
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Marks the first item done (1) and the other three pending (-1), styles the step view and
     * highlights step 1. This must run once per instance, because every call appends four more
     * items to stepItems.
     */
    private void initSteps() {
        StepItem baseInfo = new StepItem(getString(R.string.base_info), 1);
        StepItem loginInfo = new StepItem(getString(R.string.login_info), -1);
        StepItem settlementInfo = new StepItem(getString(R.string.settlement_info), -1);
        StepItem qualificationPhoto = new StepItem(getString(R.string.qualification_photo), -1);
        stepItems.add(baseInfo);
        stepItems.add(loginInfo);
        stepItems.add(settlementInfo);
        stepItems.add(qualificationPhoto);
        mStepView
                .setSteps(stepItems)
                .setTextSize(11)
                .setCompletedTextColor(ContextCompat.getColor(getBaseContext(), R.color.completed_text_color))
                .setUncompletedTextColor(ContextCompat.getColor(getBaseContext(), R.color.uncompleted_text_color))
                .setCompletedCircleColor(ContextCompat.getColor(getBaseContext(), R.color.completed_text_color))
                .setUncompletedCircleColor(ContextCompat.getColor(getBaseContext(), R.color.uncompleted_text_color))
                .setCurrentStep(1);
    }

    @Override
    public void onBackPressed() {
        backStep();
    }

    /**
     * Checks login, then settlement, then photos, and steps back from the first one that is
     * visible, hiding the keyboard and updating the step view before the switch. Null checks cover
     * steps that were never reached. If none of them is visible, the base step is on screen and
     * the default back handling leaves the activity.
     */
    public void backStep() {
        if (loginInfoFragment != null && !loginInfoFragment.isHidden()) {
            KeyboardUtils.hideKeyboard(this);
            updateStepView(Step.FIRST);
            FragmentUtils.switchFragment(getSupportFragmentManager(), loginInfoFragment, baseInfoFragment);
        } else if (settlementFragment != null && !settlementFragment.isHidden()) {
            KeyboardUtils.hideKeyboard(this);
            updateStepView(Step.SECOND);
            FragmentUtils.switchFragment(getSupportFragmentManager(), settlementFragment, loginInfoFragment);
        } else if (photoFragment != null && !photoFragment.isHidden()) {
            KeyboardUtils.hideKeyboard(this);
            updateStepView(Step.THIRD);
            FragmentUtils.switchFragment(getSupportFragmentManager(), photoFragment, settlementFragment);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * On the first visit the login fragment is created, added while the base fragment is hidden,
     * and given the base step's request. On later visits the existing fragment is shown again with
     * its earlier state.
     */
    public void showLoginInfo() {
        updateStepView(Step.SECOND);
        if (loginInfoFragment == null) {
            loginInfoFragment = StoreLoginInfoFragment.newInstance();
            FragmentUtils.switchFragmentAndAdd(getSupportFragmentManager(), baseInfoFragment, loginInfoFragment, R.id.id_content);
            loginInfoFragment.setRequest(baseInfoFragment.getRequest());
        } else {
            FragmentUtils.switchFragment(getSupportFragmentManager(), baseInfoFragment, loginInfoFragment);
        }
    }

    /**
     * Follows the same pattern one step on, with a fragment for the store source and the merchant
     * code. It reads loginInfoFragment's request, so showLoginInfo must have run first.
     */
    public void showSettlement() {
        updateStepView(Step.THIRD);
        if (settlementFragment == null) {
            settlementFragment = StoreSettlementFragment.newInstanceByMerchantCode(Source.STORE, params.getMerchantCode());
            FragmentUtils.switchFragmentAndAdd(getSupportFragmentManager(), loginInfoFragment, settlementFragment, R.id.id_content);
            settlementFragment.setRequest(loginInfoFragment.getRequest());
        } else {
            FragmentUtils.switchFragment(getSupportFragmentManager(), loginInfoFragment, settlementFragment);
        }
    }

    /**
     * params gets Source.STORE before the photo fragment is built from it. The settlement step's
     * request is passed on, so showSettlement must have run first.
     */
    public void showPhoto() {
        updateStepView(Step.FOURTH);
        if (photoFragment == null) {
            params.setSource(Source.STORE);
            photoFragment = StorePhotoFragment.newInstance(params);
            FragmentUtils.switchFragmentAndAdd(getSupportFragmentManager(), settlementFragment, photoFragment, R.id.id_content);
            photoFragment.setRequest(settlementFragment.getRequest());
        } else {
            FragmentUtils.switchFragment(getSupportFragmentManager(), settlementFragment, photoFragment);
        }
    }

    /**
     * Marks every item up to and including the given step as done (1) and the rest as pending
     * (-1), then sets the one-based current step. For a step value of 1, items 0 and 1 become 1,
     * items 2 and 3 become -1, and the current step is 2. stepItems needs one item for each Step
     * constant.
     */
    private void updateStepView(Step step) {
        int currentStep = step.getValue();
        for (int i = 0; i < Step.values().length; i++) {
            int state = i <= currentStep ? 1 : -1;
            stepItems.get(i).setState(state);
        }
        mStepView.setSteps(stepItems).setCurrentStep(currentStep + 1);
    }

    public ScrollView getScrollView() {
        return mScrollView;
    }
}
