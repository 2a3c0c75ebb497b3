/*
 * Handles the info step of an incoming flow for the WECHAT_TWO and ALIPAY_TWO pass types, hosted
 * in IncomingActivity. The host supplies the scroll view, back navigation, the resubmit state and
 * the earlier audit response. Params from the fragment arguments choose the layout, the names
 * shown and which category picker opens. On next, the fields are checked in order and written into
 * the request. WeChat then submits through the presenter, while Alipay maps the category to a
 * MerchantCategory and hands off to the certification step. showResult ends the flow after a
 * submission.
 */
package com.dormetia.lianfutong.bank.incoming;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.bank.dictionary.MerchantCategory;
import com.dormetia.lianfutong.bank.store.config.ConfigDetailActivity;
import com.dormetia.lianfutong.base.StepFragment;
import com.dormetia.lianfutong.model.Category;
import com.dormetia.lianfutong.model.ConfigureAlipaySettlementAuditParameter;
import com.dormetia.lianfutong.model.ConfigureCommonAuditResponse;
import com.dormetia.lianfutong.model.ConfigureWechatSettlementAuditParameter;
import com.dormetia.lianfutong.model.IncomingRequest;
import com.dormetia.lianfutong.model.IncomingType;
import com.dormetia.lianfutong.model.Params;
import com.dormetia.lianfutong.model.PassType;
import com.dormetia.lianfutong.model.Source;
import com.dormetia.lianfutong.utils.ActivityStack;
import com.dormetia.lianfutong.utils.CategoryPicker;
import com.dormetia.lianfutong.utils.ClickFilter;
import com.dormetia.lianfutong.utils.KeyboardUtils;
import com.dormetia.lianfutong.utils.StringUtils;
import com.dormetia.lianfutong.utils.ToastUtils;
import com.dormetia.lianfutong.utils.ViewUtils;
import com.dormetia.lianfutong.utils.weight.OptionPicker;
import com.dormetia.lianfutong.utils.weight.PickerListener;

import java.util.Arrays;
import java.util.List;

/**
 * 信息填写页面 ,只针对于 微信2.0 ,支付宝2.0
 */

public class InfoFragment extends StepFragment<IncomingRequestPresenter, IncomingRequest>
        implements View.OnClickListener, IncomingConfigContract.View2, CategoryPicker.OnCategorySelectedListener, PickerListener {

    /**
     * Stores Params under key_params; getLayoutId reads them back from the arguments, so the
     * fragment needs these arguments and should be built here.
     */
    public static InfoFragment newInstance(Params params) {
        InfoFragment instance = new InfoFragment();
        Bundle args = new Bundle();
        args.putParcelable("key_params", params);
        instance.setArguments(args);
        return instance;
    }

    @BindView(R.id.id_tv_name)
    TextView mTvName;
    @BindView(R.id.id_tv_full_name)
    TextView mTvFullName;
    @BindView(R.id.id_tv_next_step)
    TextView mTvNextStep;
    @BindView(R.id.id_tv_category)
    TextView mTvCategory;
    @BindView(R.id.id_tv_consumer_hotline)
    EditText mTvConsumerHotLine;
    @BindView(R.id.id_tv_category_select)
    TextView mTvIncomingType;

    /**
     * Category code and name sent on the WeChat path of submitForm; set by onCategorySelected or
     * by resubmit data, and empty until then.
     */
    private String tradeType = "";
    private String tradeTypeName = "";
    private CategoryPicker categoryPicker;
    private Params params;

    /**
     * Also assigns params, which onViewCreated and the click handlers later read with no null
     * check. Any pass type other than the two supported ones throws IllegalArgumentException.
     */
    @Override
    protected int getLayoutId() {
        params = getArguments().getParcelable("key_params");
        PassType passType = params.getPassType();
        int layoutId;
        switch (passType) {
            case WECHAT_TWO://微信
                layoutId = R.layout.fragment_info_wechat;
                break;
            case ALIPAY_TWO://支付宝
                layoutId = R.layout.fragment_info_alipay;
                break;
            default:
                throw new IllegalArgumentException("未知的进件类型: " + passType);
        }
        return layoutId;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts loading categories at creation, ahead of any tap on the category row.
        categoryPicker = CategoryPicker.create();
        categoryPicker.loadCategories(getActivity());
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Stores and merchants show different name pairs; other sources keep the layout's texts.
        Source source = params.getSource();
        switch (source) {
            //门店信息
            case STORE:
                mTvName.setText(params.getStoreName());
                mTvFullName.setText(params.getStoreFullName());
                break;
            //商户信息
            case MERCHANT:
                mTvName.setText(params.getMerchantName());
                mTvFullName.setText(params.getMerchantFullName());
                break;
        }
        // WeChat has no later step in this fragment, because submitForm submits it directly, so
        // the button reads submit.
        if (params.getPassType() == PassType.WECHAT_TWO)
            mTvNextStep.setText(R.string.submit);

        ((IncomingActivity) getActivity()).getScrollView().smoothScrollTo(0, 0);
        loadCategoryInfo();
    }


    /**
     * 重提填充数据
     */
    private void loadCategoryInfo() {
        // Acts only when resubmitting. It prefills the category, the hotline and, for Alipay, the
        // incoming type from the previous audit. The branch follows the pass type recorded in that
        // audit, not the one in params.
        IncomingActivity activity = (IncomingActivity) getActivity();
        if (activity.isResubmit()) {
            ConfigureCommonAuditResponse auditResponse = activity.getConfigureAuditResponse();
            PassType passType = PassType.typeOf(auditResponse.getConfigureCommonAudit().getPassType());
            switch (passType) {
                case WECHAT_TWO:
                    //获取微信类别
                    ConfigureWechatSettlementAuditParameter wechatParameter = auditResponse.getConfigureWechatSettlementAudit();
                    tradeType = wechatParameter.getTradeType();
                    tradeTypeName = wechatParameter.getTradeTypeName();
                    // A comma-separated name is taken to have three parts, first to third level;
                    // for example "A,B,C" fills the three slots of the display format.
                    if (wechatParameter.getTradeTypeName().contains(",")) {
                        String[] item = wechatParameter.getTradeTypeName().split(",");
                        mTvCategory.setText(getString(R.string.category_first_second_third_show, item[0], item[1], item[2]));
                    } else {
                        mTvCategory.setText(wechatParameter.getTradeTypeName());
                    }
                    mTvConsumerHotLine.setText(wechatParameter.getCustomerPhone());
                    break;
                case ALIPAY_TWO:
                    //获取支付宝类别
                    ConfigureAlipaySettlementAuditParameter alipayParameter = auditResponse.getConfigureAlipaySettlementAudit();
                    tradeType = alipayParameter.getTradeType();
                    tradeTypeName = alipayParameter.getTradeTypeName();
                    // Same three-part split as the WeChat branch.
                    if (alipayParameter.getTradeTypeName().contains(",")) {
                        String[] item = alipayParameter.getTradeTypeName().split(",");
                        mTvCategory.setText(getString(R.string.category_first_second_third_show, item[0], item[1], item[2]));
                    } else {
                        mTvCategory.setText(alipayParameter.getTradeTypeName());
                    }
                    mTvConsumerHotLine.setText(alipayParameter.getCustomerPhone());
                    //获取进件类型
                    IncomingType incomingType = IncomingType.typeOf(alipayParameter.getConfigureType());
                    mTvIncomingType.setText(incomingType.toString());
                    break;
            }
        }
    }


    @OnClick(R.id.id_tv_previous_step)
    public void previousStep(View view) {
        // Unlike nextStep, the double-click check runs before the keyboard is hidden, so a
        // filtered tap leaves the keyboard open.
        if (ClickFilter.getInstance().isDoubleClick(getClass().getName(), view)) return;
        KeyboardUtils.hideKeyboard(getActivity());
        if (getActivity() != null)
            ((IncomingActivity) getActivity()).goBack();
    }

    @OnClick(R.id.id_tv_next_step)
    public void nextStep(View view) {
        KeyboardUtils.hideKeyboard(getActivity());
        if (ClickFilter.getInstance().isDoubleClick(getClass().getName(), view)) return;
        submitForm();
    }

    @OnClick(R.id.id_operate_category_layout)
    public void chooseCategory(View view) {
        KeyboardUtils.hideKeyboard(getActivity());
        if (ClickFilter.getInstance().isDoubleClick(getClass().getName(), view)) return;
        // WeChat opens the three-level CategoryPicker, answered in onCategorySelected. Alipay
        // opens a flat OptionPicker over MerchantCategory, answered in onOptionSelected under this
        // row's id.
        PassType passType = params.getPassType();
        switch (passType) {
            case WECHAT_TWO:
                categoryPicker.show(getActivity(), this);
                break;
            case ALIPAY_TWO:
                List<MerchantCategory> options = Arrays.asList(MerchantCategory.values());
                OptionPicker optionPicker = new OptionPicker(getActivity());
                optionPicker.setItems(options).setPickerId(R.id.id_operate_category_layout)
                        .setTitle(R.string.business_category_select)
                        .setListener(InfoFragment.this)
                        .setSelectedIndex(categoryIndex);
                optionPicker.show();
                break;
        }
    }

    private int categoryIndex;

    /**
     * Checks full name, short name, category and hotline in that order and stops at the first
     * blank one. Alipay also requires the incoming type.
     */
    private void submitForm() {
        if (getActivity() == null) return;

        if (StringUtils.isBlank(mTvFullName.getText())) {
            ViewUtils.showError(mTvFullName, "商户名称不可为空");
            return;
        }
        if (StringUtils.isBlank(mTvName.getText())) {
            ViewUtils.showError(mTvName, "商户简称不可为空");
            return;
        }
        if (StringUtils.isBlank(mTvCategory.getText())) {
            ViewUtils.showError(mTvCategory, "请选择经营类目");
            return;
        }
        if (StringUtils.isBlank(VdsAgent.trackEditTextSilent(mTvConsumerHotLine))) {
            ViewUtils.showError(mTvConsumerHotLine, "客服电话不可为空");
            // Moves the cursor to the end of the hotline text after flagging it.
            mTvConsumerHotLine.setSelection(VdsAgent.trackEditTextSilent(mTvConsumerHotLine).length());
            return;
        }

        PassType passType = params.getPassType();

        IncomingType type = null;
        if (passType == PassType.ALIPAY_TWO) {
            if (StringUtils.isBlank(mTvIncomingType.getText())) {
                ViewUtils.showError(mTvIncomingType, "请选择商户进件类型");
                return;
            }
            // Spaces are removed before the name lookup, so the displayed text must match a type
            // name once spaces are gone.
            type = IncomingType.nameOf(StringUtils.removeSpaces(mTvIncomingType.getText()));
        }

        //形成 IncomingPresenter 请求
        IncomingRequest request = getRequest();
        // Names and the hotline are stored with all spaces removed.
        request.setFullNameCn(StringUtils.removeSpaces(mTvFullName.getText()));
        request.setNameCn(StringUtils.removeSpaces(mTvName.getText()));
        request.setCustomerPhone(StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvConsumerHotLine)));
        if (passType == PassType.ALIPAY_TWO && type != null)
            request.setConfigureType(type.getType());

        IncomingActivity activity = ((IncomingActivity) getActivity());
        switch (passType) {
            case WECHAT_TWO://微信
                request.setTradeType(tradeType);
                request.setTradeTypeName(tradeTypeName);
                if (activity.isResubmit()) {//重提
                    // The resubmit flag is passed straight through to submitConfigure; the result
                    // returns through showResult.
                    presenter.submitConfigure(request, true);
                } else {
                    presenter.submitConfigure(request, false);
                }
                break;
            case ALIPAY_TWO://支付宝
                // The shown category text is matched back to a MerchantCategory by display name.
                // If nothing matches, the request keeps whatever trade type it already held.
                String code = StringUtils.removeSpaces(mTvCategory.getText());
                MerchantCategory merchantCategory;
                merchantCategory = MerchantCategory.fromDisplayName(code);
                if (merchantCategory != null) {
                    request.setTradeType(merchantCategory.getCode());
                    request.setTradeTypeName(merchantCategory.toString());
                }

                //支付宝未提交
                if (getActivity() != null) {//展示证件下一步
                    // Alipay sends nothing here; the certification step receives the chosen
                    // incoming type and continues the flow.
                    activity.showCertificationFragment(IncomingType.nameOf(mTvIncomingType.getText().toString()));
                }
                break;
        }
    }

    @OnClick({R.id.incoming_type_layout})
    @Optional
    @Instrumented
    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        KeyboardUtils.hideKeyboard(getActivity());
        if (ClickFilter.getInstance().isDoubleClick(getClass().getName(), v)) return;
        // @Optional, because only some layouts contain this row. The picker lists every
        // IncomingType and reopens on the last chosen index.
        List<IncomingType> options = Arrays.asList(IncomingType.values());
        OptionPicker optionPicker = new OptionPicker(getActivity());
        optionPicker.setItems(options).setPickerId(R.id.incoming_type_layout)
                .setTitle(R.string.incoming_type_select)
                .setListener(this)
                .setSelectedIndex(incomingTypeIndex);
        optionPicker.show();
    }

    @Override
    public void onCategorySelected(Category parent, Category child0, Category child1) {
        // The trade type is the id of the third-level category. The stored name and the displayed
        // text use two different format strings over the same three names.
        tradeType = String.valueOf(child1.getC_id());
        tradeTypeName = getString(R.string.category_first_second_third, parent.getName(), child0.getName(), child1.getName());
        mTvCategory.setText(getString(R.string.category_first_second_third_show, parent.getName(), child0.getName(), child1.getName()));
    }


    @Override
    public void onOptionSelected(int id, int groupIndex, int itemIndex, int subItemIndex) {
        // The picker id tells the two Alipay pickers apart. groupIndex indexes straight into the
        // enum's values() and is kept so the picker reopens on it.
        switch (id) {
            case R.id.id_operate_category_layout:
                categoryIndex = groupIndex;
                mTvCategory.setText(MerchantCategory.values()[groupIndex].toString());
                break;
            case R.id.incoming_type_layout:
                incomingTypeIndex = groupIndex;
                mTvIncomingType.setText(IncomingType.values()[groupIndex].toString());
                break;
        }
    }

    private int incomingTypeIndex;

    @Override
    public void showResult(String result) {
        IncomingActivity activity = (IncomingActivity) getActivity();
        if (activity.isResubmit()) {
            ActivityStack.getInstance().finishActivity(ConfigDetailActivity.class);
            ToastUtils.showShort(activity, "重提成功");
        } else {
            Intent intent = new Intent(activity, IncomingSuccessActivity.class);
            intent.putExtra("key_params", params);
            startActivity(intent);
        }
        activity.finish();
    }
}
