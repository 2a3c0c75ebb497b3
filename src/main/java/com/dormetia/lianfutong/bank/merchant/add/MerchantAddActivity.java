/*
 * Hosts a four-step wizard that adds a merchant: base info, login info, settlement, then
 * qualification photos, each shown as a fragment in one container. The step field drives the flow.
 * nextStep validates the current fragment and, if it passes, shows the next one; goBack and the
 * back keys move one page back by finding which fragment is visible. Each show method creates its
 * fragment on first use, switches it in and passes along the previous step's request, so the form
 * data moves forward page by page. setStep keeps the step bar, the previous button and the next
 * button's label matched to the current page.
 */
package com.dormetia.lianfutong.bank.merchant.add;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.base.BaseActivity;
import com.dormetia.lianfutong.model.BankQualificationPhoto;
import com.dormetia.lianfutong.model.Mode;
import com.dormetia.lianfutong.model.Params;
import com.dormetia.lianfutong.model.Source;
import com.dormetia.lianfutong.model.Step;
import com.dormetia.lianfutong.utils.ClickFilter;
import com.dormetia.lianfutong.utils.FragmentUtils;
import com.dormetia.lianfutong.utils.KeyboardUtils;
import com.dormetia.lianfutong.utils.weight.CustomTitleBar;
import com.dormetia.lianfutong.utils.weight.step.HorizontalStepView;
import com.dormetia.lianfutong.utils.weight.step.StepItem;

import java.util.ArrayList;

/**
 * 新增商户
 */
public class MerchantAddActivity extends BaseActivity {
    @BindView(R.id.id_title_bar)
    CustomTitleBar mTitleBar;
    @BindView(R.id.stepview)
    HorizontalStepView mStepView;
    @BindView(R.id.id_tv_previous_step)
    TextView mPreviousStep;
    @BindView(R.id.id_tv_next_step)
    TextView mTvNextStep;
    @BindView(R.id.id_scrollview)
    ScrollView mScrollView;

    /**
     * The current page; nextStep switches on it, and after creation only setStep changes it.
     */
    private Step step = Step.FIRST;
    /**
     * One entry per page, built in initStepView; setStep indexes it over Step.values(), so it
     * needs an entry for every Step constant.
     */
    private ArrayList<StepItem> stepItems = new ArrayList<>();

    /**
     * The later fragments stay null until their page is first shown, which is why goBack checks
     * them for null.
     */
    private BaseInfoFragment baseInfoFragment;
    private LoginInfoFragment loginInfoFragment;
    private MerchantSettlementFragment settlementFragment;
    private MerchantPhotoFragment photoFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_add;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The first page has no previous step.
        mPreviousStep.setVisibility(View.GONE);

        // The launching Intent must carry a Mode under key_mode; its name goes into the title, and
        // it is read again for the photo page.
        Mode mode = (Mode) getIntent().getSerializableExtra("key_mode");
        mTitleBar.setTitle(getString(R.string.merchant_add_mode, mode.getName()));

        initBaseInfoFragment();
        initStepView();

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

        // Enum constants live for the whole process, so the URLs stored on them outlast this
        // activity unless they are cleared here.
        for (BankQualificationPhoto item : BankQualificationPhoto.values()) {
            item.photoUrl = null;
            item.ltUrl = null;
        }
    }

    /**
     * 步骤设置
     */
    private void initStepView() {
        // State 1 marks the first item and -1 marks the others, the same two values setStep uses
        // for reached and not-yet-reached steps.
        StepItem stepItem1 = new StepItem(getString(R.string.base_info), 1);
        StepItem stepItem2 = new StepItem(getString(R.string.login_info), -1);
        StepItem stepItem3 = new StepItem(getString(R.string.settlement_info), -1);
        StepItem stepItem4 = new StepItem(getString(R.string.qualification_photo), -1);

        stepItems.add(stepItem1);
        stepItems.add(stepItem2);
        stepItems.add(stepItem3);
        stepItems.add(stepItem4);

        mStepView.setSteps(stepItems)
                .setTextSize(11)
                .setCompletedTextColor(ContextCompat.getColor(this, R.color.completed_text_color))
                .setUncompletedTextColor(ContextCompat.getColor(this, R.color.uncompleted_text_color))
                .setCompletedLineColor(ContextCompat.getColor(this, R.color.completed_text_color))
                .setUncompletedLineColor(ContextCompat.getColor(this, R.color.uncompleted_text_color))
                .setCurrentStep(1);
    }

    /**
     * 初始化基本信息页
     */
    private void initBaseInfoFragment() {
        // Only the first page is added at start; the show methods add the others lazily.
        baseInfoFragment = BaseInfoFragment.newInstance();
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.id_content, baseInfoFragment)
                .commit();
    }

    @OnClick(R.id.ib_back_layout)
    public void back(View view) {
        if (!ClickFilter.getInstance().isDoubleClick(getClass().getName(), view)) {
            goBack();
        }
    }

    @Override
    public void onBackPressed() {
        // The hardware back key takes the same one-page-back path as the title bar button.
        goBack();
    }

    /**
     * 返回上级界面
     */
    public void goBack() {
        // The checks go page by page; a fragment is the current page when it exists and is not
        // hidden.
        if (loginInfoFragment != null && !loginInfoFragment.isHidden()) {
            KeyboardUtils.hideKeyboard(this);
            setStep(Step.FIRST);
            FragmentUtils.switchFragment(getSupportFragmentManager(), loginInfoFragment, baseInfoFragment);
        } else if (settlementFragment != null && !settlementFragment.isHidden()) {
            KeyboardUtils.hideKeyboard(this);
            setStep(Step.SECOND);
            FragmentUtils.switchFragment(getSupportFragmentManager(), settlementFragment, loginInfoFragment);
        } else if (photoFragment != null && !photoFragment.isHidden()) {
            KeyboardUtils.hideKeyboard(this);
            setStep(Step.THIRD);
            FragmentUtils.switchFragment(getSupportFragmentManager(), photoFragment, settlementFragment);
        } else {
            // super.onBackPressed is called rather than onBackPressed, which would re-enter
            // goBack.
            super.onBackPressed();
        }
    }

    /**
     * 上一步
     */
    @OnClick(R.id.id_tv_previous_step)
    public void previousStep(View view) {
        if (!ClickFilter.getInstance().isDoubleClick(getClass().getName(), view)) {
            goBack();
        }

    }

    /**
     * fragment内容切换
     */
    @OnClick(R.id.id_tv_next_step)
    public void nextStep(View view) {
        // The keyboard is hidden even when the click is filtered as a double click.
        KeyboardUtils.hideKeyboard(this);
        if (!ClickFilter.getInstance().isDoubleClick(getClass().getName(), view)) {
            switch (step) {
                case FIRST:
                    // Each step moves on only if its fragment's check passes; otherwise the page
                    // and step stay unchanged and the fragment shows its own error.
                    if (baseInfoFragment.validate()) {
                        showLoginInfo();
                    }
                    break;
                case SECOND:
                    if (loginInfoFragment.validate()) {
                        showSettlementInfo();
                    }
                    break;
                case THIRD:
                    if (settlementFragment.validateInputs()) {
                        showPhotoInfo();
                    }
                    break;
                case FOURTH:
                    // The last page submits instead of moving on, and the clicked view is passed
                    // through to the photo fragment.
                    photoFragment.submit(view);
                    break;
            }
        }
    }

    /**
     * 展现登录信息
     */
    public void showLoginInfo() {
        setStep(Step.SECOND);
        // Created and added on the first visit; later visits only switch fragments.
        if (loginInfoFragment == null) {
            loginInfoFragment = LoginInfoFragment.newInstance();
            FragmentUtils.switchFragmentAndAdd(getSupportFragmentManager(), baseInfoFragment,
                    loginInfoFragment, R.id.id_content);
        } else {
            FragmentUtils.switchFragment(getSupportFragmentManager(), baseInfoFragment, loginInfoFragment);
        }
        // Runs on every forward move, so the login page always gets the request that
        // baseInfoFragment.validate has just filled.
        loginInfoFragment.setRequest(baseInfoFragment.getRequest());
    }

    /**
     * 展示结算信息
     */
    public void showSettlementInfo() {
        setStep(Step.THIRD);

        if (null == settlementFragment) {
            settlementFragment = MerchantSettlementFragment.newInstanceWithMerchantCode(Source.MERCHANT, "");
            FragmentUtils.switchFragmentAndAdd(getSupportFragmentManager(), loginInfoFragment,
                    settlementFragment, R.id.id_content);
        } else {
            FragmentUtils.switchFragment(getSupportFragmentManager(), loginInfoFragment, settlementFragment);
        }
        // Passes the request, now carrying the login fields, on to the settlement page.
        settlementFragment.setRequest(loginInfoFragment.getRequest());
    }

    /**
     * 展现商户图片信息
     */
    public void showPhotoInfo() {
        setStep(Step.FOURTH);
        if (photoFragment == null) {
            Params data = new Params();
            data.setSource(Source.MERCHANT);
            // The photo page gets the merchant source and the same Mode that set the title.
            data.setMode((Mode) getIntent().getSerializableExtra("key_mode"));
            photoFragment = MerchantPhotoFragment.newInstance(data);
            FragmentUtils.switchFragmentAndAdd(getSupportFragmentManager(), settlementFragment, photoFragment, R.id.id_content);
        } else {
            FragmentUtils.switchFragment(getSupportFragmentManager(), settlementFragment, photoFragment);
        }
        // Passes the request gathered over the first three pages to the photo page.
        photoFragment.setRequest(settlementFragment.getRequest());
    }

    /**
     * 设置步骤条状态、步骤条、步骤文字
     *
     * @param step 第几步
     */
    private void setStep(Step step) {
        this.step = step;
        // Previous is hidden on the first and last pages; THIRD resets the next label because
        // coming back from FOURTH would otherwise leave it showing the submit text.
        switch (this.step) {
            case FIRST:
                mPreviousStep.setVisibility(View.GONE);

                break;
            case SECOND:
                mPreviousStep.setVisibility(View.VISIBLE);

                break;
            case THIRD:
                mPreviousStep.setVisibility(View.VISIBLE);
                mTvNextStep.setText(R.string.next_step);
                break;
            case FOURTH:
                mPreviousStep.setVisibility(View.GONE);
                mTvNextStep.setText(R.string.submit);
                break;
        }
        int stepIndex = this.step.getValue();

        for (int i = 0; i < Step.values().length; i++) {
            // Every item up to and including stepIndex gets state 1 and the rest get -1; for
            // example, stepIndex 2 marks items 0, 1 and 2 and leaves item 3 at -1.
            stepItems.get(i).setState(i <= stepIndex ? 1 : -1);
        }

        mStepView.setSteps(stepItems).setCurrentStep(stepIndex + 1);
    }

    /**
     * Gives callers outside the activity access to the page's ScrollView.
     */
    public ScrollView getScrollView() {
        return mScrollView;
    }
}
