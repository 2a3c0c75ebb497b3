/*
 * Runs a two-step merchant creation flow inside a single frame. Both form fragments are added
 * once, and `showStep` shows one and hides the other according to `step`. The next button checks
 * the base-info page before moving to step 2. On step 2 it checks the login info against
 * `merchantInfo` and then submits. `step` and `merchantInfo` survive recreation through the
 * saved-state bundle, and the fragments are found again by tag. A successful submit opens the
 * success screen with a `Params`, then closes this screen and the mode-selection screen.
 */
package com.dormetia.lianfutong.general.merchant.addedit;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.SparseArrayCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.base.BaseActivity;
import com.dormetia.lianfutong.model.AgentAppMerchantInfo;
import com.dormetia.lianfutong.model.Mode;
import com.dormetia.lianfutong.model.Params;
import com.dormetia.lianfutong.utils.ActivityStack;
import com.dormetia.lianfutong.utils.Callback2;
import com.dormetia.lianfutong.utils.ClickFilter;
import com.dormetia.lianfutong.utils.FragmentUtils;
import com.dormetia.lianfutong.utils.KeyboardUtils;
import com.dormetia.lianfutong.utils.PrefsUtils;
import com.dormetia.lianfutong.utils.ToastUtils;
import com.dormetia.lianfutong.utils.source.ApiClient;
import com.dormetia.lianfutong.utils.source.ResultCallback;
import com.dormetia.lianfutong.utils.weight.CustomTitleBar;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：创建商户
 */

public class MerchantAddActivity extends BaseActivity {
    @BindView(R.id.id_title_bar)
    CustomTitleBar mTitleBar;

    @BindView(R.id.activity_create_merchant_frame)
    FrameLayout frame;

    @BindView(R.id.activity_create_merchant_next)
    TextView next;

    @BindView(R.id.activity_create_merchant_leftline)
    View leftLine;

    @BindView(R.id.activity_create_merchant_stepname)
    TextView stepName;

    @BindView(R.id.activity_create_merchant_stepnum)
    TextView stepNum;

    /**
     * Both fragments sit in the same frame at once; moving between steps only changes which one is
     * visible.
     */
    private BaseInfoFragment baseInfoFragment;
    private LoginInfoFragment loginInfoFragment;

    /**
     * The values 1 and 2 are also the keys of the click-action tables in onClick and the cases of
     * showStep, so a step outside them has no matching action.
     */
    private final int firstStep = 1;
    private final int secondStep = 2;
    private int step = firstStep;

    /**
     * Set only through setMerchantInfo, kept across recreation, and read field by field by
     * submitMerchant, so it has to be set before the step-2 submit runs.
     */
    private AgentAppMerchantInfo merchantInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The launching intent must carry a Mode under "key_mode"; its name is used straight away
        // in the title, so a missing extra throws here.
        Mode mode = (Mode) getIntent().getSerializableExtra("key_mode");

        mTitleBar.setTitle(getString(R.string.merchant_add_mode, mode.getName()));

        // After recreation the fragment manager brings the fragments back itself, so they are
        // looked up by their class-name tags instead of being created and added a second time.
        if (savedInstanceState != null) {
            baseInfoFragment = (BaseInfoFragment) getSupportFragmentManager().findFragmentByTag(BaseInfoFragment.class.getName());
            loginInfoFragment = (LoginInfoFragment) getSupportFragmentManager().findFragmentByTag(LoginInfoFragment.class.getName());
            step = savedInstanceState.getInt("key_step");
            merchantInfo = savedInstanceState.getParcelable("key_step_request");
        } else {
            createFragments();
            addFragments();
        }

        // Runs on both paths so the visible fragment and the step indicator match the current or
        // restored step.
        showStep(step);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_merchant;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stored under the same keys that onCreate reads back when savedInstanceState is not null.
        outState.putInt("key_step", step);
        outState.putParcelable("key_step_request", merchantInfo);
        super.onSaveInstanceState(outState);
    }

    private void createFragments() {
        baseInfoFragment = BaseInfoFragment.newInstance();
        // The login fragment gets the same Mode extra that the title uses.
        loginInfoFragment = LoginInfoFragment.newInstance((Mode) getIntent().getSerializableExtra("key_mode"));
    }

    private void addFragments() {
        // Both fragments are added up front; the showStep call at the end of onCreate then hides
        // whichever one does not belong to the step.
        FragmentUtils.addFragment(getSupportFragmentManager(), baseInfoFragment, R.id.activity_create_merchant_frame);
        FragmentUtils.addFragment(getSupportFragmentManager(), loginInfoFragment, R.id.activity_create_merchant_frame);
    }

    /**
     * @param step 步骤  1.先显示商户信息页面 2.隐藏商户信息页面，显示商户登录信息页面
     * @desc 1.先显示基本信息页面 2.隐藏基本信息页面，显示商户登录信息页面
     */
    public void showStep(int step) {
        // Step 1 shows the base-info page, labels the button next and paints the indicator grey;
        // step 2 shows the login page, labels the button submit and paints the indicator blue
        // (colours are ARGB ints).
        switch (step) {
            case 1:
                FragmentUtils.switchFragment(getSupportFragmentManager(), loginInfoFragment, baseInfoFragment);// 隐藏商户登录页面,显示基本信息页面
                next.setText(R.string.next_step);
                leftLine.setBackgroundColor(0xFFCCCCCC);
                stepNum.setBackgroundResource(R.drawable.circle_gray);
                stepName.setTextColor(0xFFBBBBBB);
                break;
            case 2:
                FragmentUtils.switchFragment(getSupportFragmentManager(), baseInfoFragment, loginInfoFragment); // 隐藏基本信息页面，显示商户登录页面
                next.setText(R.string.submit);
                leftLine.setBackgroundColor(0xFF3092FF);
                stepNum.setBackgroundResource(R.drawable.circle_blue);
                stepName.setTextColor(0xFF3092FF);
                break;
        }
    }

    @OnClick({R.id.ib_back_layout, R.id.activity_create_merchant_next})
    @Instrumented
    public void onClick(View v) {
        // The analytics hook runs before the double-click filter, so filtered clicks are still
        // recorded.
        VdsAgent.onClick(this, v);
        // The keyboard is hidden before the filter check, so it closes even on a rejected repeat
        // tap.
        KeyboardUtils.hideKeyboard(MerchantAddActivity.this);

        // A repeat tap that ClickFilter treats as a double click ends here without any action.
        if (ClickFilter.getInstance().isDoubleClick(this.getClass().getName(), v)) {
            return;
        }

        // A two-level table, view id to step to Callback2, rebuilt on every click: the outer key
        // is the clicked view id and the inner key is the current step.
        SparseArrayCompat clickActions = new SparseArrayCompat<>(2);

        SparseArrayCompat backActions = new SparseArrayCompat<>(2);
        // Back on step 1 leaves the screen.
        backActions.put(1, new Callback2() {
            @Override
            public void onFinish() {
                MerchantAddActivity.this.finish();
            }
        });
        // Back on step 2 returns to the base-info page instead of closing.
        backActions.put(2, new Callback2() {
            @Override
            public void onFinish() {
                step = 1;
                showStep(step);
            }
        });
        clickActions.put(R.id.ib_back_layout, backActions);


        SparseArrayCompat nextActions = new SparseArrayCompat<>(2);
        // Next on step 1 moves forward only when the base-info fragment accepts its input.
        nextActions.put(1, new Callback2() {

            @Override
            public void onFinish() {
                if (baseInfoFragment.validateInput()) {
                    step = 2;
                    showStep(step);
                }
            }
        });
        // On step 2 the same button submits, and only after the login fragment accepts the login
        // data checked against merchantInfo.
        nextActions.put(2, new Callback2() {
            @Override
            public void onFinish() {
                if (loginInfoFragment.validateLoginInfo(merchantInfo)) {
                    submitMerchant();
                }
            }
        });
        // Dispatch example: tapping next while step is 2 picks nextActions, then entry 2, which
        // validates and calls submitMerchant. A view id or step with no entry would make a get
        // return null and the call fail.
        clickActions.put(R.id.activity_create_merchant_next, nextActions);

        ((Callback2) ((SparseArrayCompat) clickActions.get(v.getId())).get(step)).onFinish(); // 第一个参数该页面下的控件的id 第二个参数步骤

        // Empties only the local table; the next click builds a new one.
        clickActions.clear();
    }

    @Override
    public void onBackPressed() {
        // The system back key behaves like the title back button: step 2 returns to step 1, and
        // step 1 falls through to the default close.
        if (step == secondStep) {
            step = firstStep;
            showStep(step);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Only setter for merchantInfo; its value feeds validateLoginInfo on step 2 and the request
     * built in submitMerchant.
     */
    public void setMerchantInfo(AgentAppMerchantInfo merchantInfo) {
        this.merchantInfo = merchantInfo;
    }

    private void submitMerchant() {
        final Map<String, Object> requestParams = new HashMap<>();

        Intent intent = getIntent();
        final Mode mode = (Mode) intent.getSerializableExtra("key_mode");
        // The Mode picks the service name sent to the server; a Mode other than CHAIN or SINGLE
        // leaves "service" out of the map.
        switch (mode) {
            case CHAIN:
                requestParams.put("service", "agent_app_add_merchant");
                break;
            case SINGLE:
                requestParams.put("service", "agent_app_add_merchant_single");
                break;
            default:
        }

        // Platform and agent numbers come from stored preferences, not from the form.
        requestParams.put("merchantNo", PrefsUtils.getString(MerchantAddActivity.this, "key_platformno"));
        requestParams.put("agentNo", PrefsUtils.getString(MerchantAddActivity.this, "key_agentno"));
        requestParams.put("merchantFullName", merchantInfo.getMerchantFullName());
        requestParams.put("merchantName", merchantInfo.getMerchantName());
        requestParams.put("salesmanNo", merchantInfo.getSalesmanId());
        requestParams.put("salesmanName", merchantInfo.getSalesmanName());
        requestParams.put("contactName", merchantInfo.getContactName());
        requestParams.put("contactPhone", merchantInfo.getContactPhone());
        requestParams.put("productNo", merchantInfo.getProductId());
        requestParams.put("contactEmail", merchantInfo.getContactEmail());
        requestParams.put("tradeType", "");
        requestParams.put("provinceNo", merchantInfo.getProvinceId());
        requestParams.put("province", merchantInfo.getProvince());
        requestParams.put("cityNo", merchantInfo.getCityId());
        requestParams.put("city", merchantInfo.getCity());
        requestParams.put("areaNo", merchantInfo.getAreaId());
        requestParams.put("area", merchantInfo.getArea());
        requestParams.put("address", merchantInfo.getAddress());
        requestParams.put("tradeType", "");
        requestParams.put("tradeTypeName", "");
        requestParams.put("loginName", merchantInfo.getLoginName());
        requestParams.put("loginPwd", merchantInfo.getLoginPwd());
        requestParams.put("loginConfirmPwd", merchantInfo.getLoginConfirmPwd());

        // The request is sent asynchronously; nothing else happens here until one of the callbacks
        // runs.
        ApiClient.create(this).send(requestParams, new ResultCallback<AgentAppMerchantInfo>() {

            @Override
            public void onSuccess(AgentAppMerchantInfo info) {
                // Merges server results (merchant code, login names, password) with the names the
                // user entered in merchantInfo.
                Params params = new Params();
                params.setMerchantCode(info.getMerchantCode());
                params.setMerchantName(merchantInfo.getMerchantName());
                params.setMerchantFullName(merchantInfo.getMerchantFullName());

                params.setStoreLoginName(info.getStoreLoginName());
                params.setMerchantLoginName(info.getMerchantLoginName());
                params.setLoginPassword(info.getLoginPassword());

                // Salesman id and name travel as separate extras; the success screen copies them
                // into Params only when it opens store creation.
                Intent intent = new Intent(MerchantAddActivity.this, MerchantAddSuccessActivity.class);
                params.setMode(mode);
                intent.putExtra("key_params", params);// 商户信息
                intent.putExtra("key_salesman_id", merchantInfo.getSalesmanId());
                intent.putExtra("key_salesman_name", merchantInfo.getSalesmanName());
                startActivity(intent);

                // Also closes the mode-selection screen, so only the success screen is left from
                // this flow.
                ActivityStack.getInstance().finishActivity(SelectModeActivity.class);// 结束选择模式页面

                finish();
            }

            @Override
            public void onFailure(String message) {
                // On failure the message is shown and the screen stays on step 2 with its input,
                // so the user can submit again.
                ToastUtils.showShort(MerchantAddActivity.this, message);
            }
        });
    }
}
