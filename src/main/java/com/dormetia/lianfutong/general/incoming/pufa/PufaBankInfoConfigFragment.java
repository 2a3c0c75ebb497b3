/*
 * Fills in the bank channel step of an incoming application: it shows store and merchant labels
 * from the Params passed to newInstance, asks the presenter for the channel list and, on resubmit,
 * the rate list, and lets the user pick a channel and then Alipay and WeChat rates in option
 * pickers. The presenter callbacks onPassListLoaded and onRateListLoaded fill platformPasses,
 * alipayRates and wechatRates. onOptionSelected then reads those lists by picker position. Picking
 * a channel clears both rate choices and reloads the rates, so rates must be picked after the
 * channel. nextStep checks the name, the channel and that at least one rate id is set, then writes
 * them into the shared request and moves the activity to the merchant info step.
 */
package com.dormetia.lianfutong.general.incoming.pufa;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.base.StepFragment;
import com.dormetia.lianfutong.model.AgentAppConfigurePfAuditParameter;
import com.dormetia.lianfutong.model.ConfigureCebAudit;
import com.dormetia.lianfutong.model.ConfigurePfAuditOutRequest;
import com.dormetia.lianfutong.model.Params;
import com.dormetia.lianfutong.model.PassType;
import com.dormetia.lianfutong.model.PlatformPass;
import com.dormetia.lianfutong.model.PlatformRateInfoOut;
import com.dormetia.lianfutong.model.Source;
import com.dormetia.lianfutong.utils.ClickFilter;
import com.dormetia.lianfutong.utils.DateUtils;
import com.dormetia.lianfutong.utils.KeyboardUtils;
import com.dormetia.lianfutong.utils.PrefsUtils;
import com.dormetia.lianfutong.utils.StringUtils;
import com.dormetia.lianfutong.utils.ToastUtils;
import com.dormetia.lianfutong.utils.ViewUtils;
import com.dormetia.lianfutong.utils.weight.PickerContract;

import java.util.ArrayList;
import java.util.List;

/**
 * The ConfigurePfAuditOutRequest is created in initRequest. Store number and core merchant code
 * are set in onViewCreated, while the rate ids, name and remark are set only when nextStep passes
 * its checks.
 */
public

class

PufaBankInfoConfigFragment

        extends StepFragment<PlatformPassPresenter, ConfigurePfAuditOutRequest>

        implements PlatformPassContract.View, PickerContract.PickerListener {
//	findViewById
    @BindView(R.id.id_tv_channel_name)
    TextView    mTvChannelName;

    @BindView(R.id.id_tv_store_name)
    TextView    mTvStoreName;

    @BindView(R.id.id_tv_sotre_code)
    TextView    mTvStoreCode;

    @BindView(R.id.id_tv_merchant_name)
    TextView    mTvMerchantName;

    @BindView(R.id.id_tv_merchant_code)
    TextView    mTvMerchantCode;

    @BindView(R.id.id_tv_alipay_rate)
    TextView    mTvAlipayRate;

    @BindView(R.id.id_tv_wechat_rate)
    TextView    mTvWechatRate;

    @BindView(R.id.id_tv_config_name)
    TextView    mTvConfigName;

    @BindView(R.id.id_et_input_config_note)
    TextView    mTvConfigNote;

    @BindView(R.id.id_line_layout)
    View        mLine;

    @BindView(R.id.id_store_code_layout)
    View        mStoreCodeLayout;

    @BindView(R.id.id_store_name_layout)
    View        mStoreNameLayout;

//	fields
    private String alipayRateId;

    /**
     * Both rate ids are kept as strings. Empty means no rate: the NONE option was picked, the
     * saved id was null, or a new channel was picked. nextStep needs at least one of the two to be
     * non-blank.
     */
    private String wechatRateId;

    /**
     * Stays null until the first non-null load, and the click handlers take null to mean the
     * channels are not loaded yet.
     */
    private List<PlatformPass>          platformPasses;

    /**
     * Filled by onRateListLoaded by pay type. When non-empty, the last entry is the NONE sentinel,
     * which onOptionSelected finds by position. Both lists are set back to null when a channel is
     * picked.
     */
    private List<PlatformRateInfoOut>   alipayRates;

    private List<PlatformRateInfoOut>   wechatRates;

    /**
     * Remembered picker positions, so each picker reopens on the last choice. channelIndex is
     * stored on every channel pick, the rate indices only when a real rate rather than NONE is
     * picked.
     */
    private int channelIndex;

    private int alipayRateIndex;

    private int wechatRateIndex;

    /**
     * Stores params under "key_params". onViewCreated and the channel click read it back and both
     * assume it is present.
     */
    public static PufaBankInfoConfigFragment newInstance(Params params) {
        PufaBankInfoConfigFragment f = new PufaBankInfoConfigFragment();
        Bundle b = new Bundle();
        b.putParcelable("key_params", params);
        f.setArguments(b);
        return f;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bank_info_config;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Params   params    = getArguments().getParcelable("key_params");
        Source   source    = params.getSource();
        String   storeCode = params.getStoreCode();
        String   storeName = params.getStoreFullName();
        String   mchntCode = params.getMerchantCode();
        String   mchntName = params.getMerchantFullName();
        // These are copied into the request whatever the source, so merchant mode sends the store
        // code from params even though its row is hidden.
        getRequest().setStoreNo(storeCode);
        getRequest().setCoreMerchantCode(mchntCode);
        // STORE shows the store rows and names the config after the store. MERCHANT hides the
        // divider and store rows and names it after the merchant. Switching on a null source
        // throws.
        switch (source) {
            case STORE:
                mTvStoreName.setText(storeName);
                mTvStoreCode.setText(storeCode);
                mTvConfigName.setText(getString(R.string.config_name_pu_fa, storeName));
                break;
            case MERCHANT:
                mLine.setVisibility(View.GONE);
                mStoreCodeLayout.setVisibility(View.GONE);
                mStoreNameLayout.setVisibility(View.GONE);
                mTvConfigName.setText(getString(R.string.config_name_pu_fa, mchntName));
                break;
        }
        mTvMerchantName.setText(mchntName);
        mTvMerchantCode.setText(mchntCode);
        // Loads channels quietly (show false) so the list is ready before the first tap. The type
        // is fixed to PU_FA here, while the retry in onClick uses the pass type from params.
        presenter.queryPassList(false, PassType.PU_FA.getType());
        // Runs after the default name is set above, so a resubmit replaces it and a new config
        // appends a timestamp to it.
        fillAuditInfo();
    }

    /**
     * The casts assume the host is PufaIncomingActivity and the resubmit record is an
     * AgentAppConfigurePfAuditParameter.
     */
    private void fillAuditInfo() {
        PufaIncomingActivity activity = (PufaIncomingActivity) getActivity();
        if (activity.hasResubmit()) {
            ConfigureCebAudit configureCebAudit = activity.getResubmit();
            mTvChannelName.setText(configureCebAudit.getPassName());
            AgentAppConfigurePfAuditParameter configurePfAudit =
                    (AgentAppConfigurePfAuditParameter) configureCebAudit;
            // Null ids become empty strings, which nextStep reads as no rate chosen.
            alipayRateId = configurePfAudit.getAlipayRateId() == null ? "" : String.valueOf(configurePfAudit.getAlipayRateId());
            wechatRateId = configurePfAudit.getWechatRateId() == null ? "" : String.valueOf(configurePfAudit.getWechatRateId());
            mTvConfigNote.setText(configurePfAudit.getConfigureRemark());
            mTvConfigName.setText(configurePfAudit.getConfigureName());
            String alipayRateName = StringUtils.isBlank(configureCebAudit.getAlipayRateName()) ?
                    "" : configureCebAudit.getAlipayRateName();
            // The first regex trims trailing zeros and the second trims a dangling dot: 0.3800
            // becomes 0.38, and 1.00 becomes 1. and then 1.
            String alipayRate = configureCebAudit.getAlipayRate() == null ?
                    "" : configureCebAudit.getAlipayRate().toString().replaceAll("0+?$", "")
                    .replaceAll("[.]$", "");//去掉多余的0
            String wechatRateName = StringUtils.isBlank(configureCebAudit.getWechatRateName()) ?
                    "" : configureCebAudit.getWechatRateName();
            String wechatRate = configureCebAudit.getWechatRate() == null ?
                    "" : configureCebAudit.getWechatRate().toString().replaceAll("0+?$", "")
                    .replaceAll("[.]$", "");//去掉多余的0
            //如果名字或费率为空，则显示无
            if (StringUtils.isBlank(alipayRateName) || StringUtils.isBlank(alipayRate)) {
                mTvAlipayRate.setText(R.string.none);
            } else {
                mTvAlipayRate.setText(getString(R.string.channel_name_rate, alipayRateName, alipayRate));
            }
            if (StringUtils.isBlank(wechatRateName) || StringUtils.isBlank(wechatRate)) {
                mTvWechatRate.setText(R.string.none);
            } else {
                mTvWechatRate.setText(getString(R.string.channel_name_rate, wechatRateName, wechatRate));
            }
            // Fetches rates for the saved channel so the rate pickers work without picking the
            // channel again. The preset ids stay until a rate or channel is picked.
            presenter.queryRateList(String.valueOf(configureCebAudit.getPassId()));
        } else {
            // Appends the current time with no separator between date and hour, as the pattern is
            // written.
            mTvConfigName.append(DateUtils.formatNow("yyyy-MM-ddHH:mm"));
        }
    }

    @OnClick(R.id.id_tv_next_step)
    public void nextStep(View view) {
        // ClickFilter keys on the class name and the view, so a quick repeat tap does nothing.
        if (!ClickFilter.getInstance().isDoubleClick(this.getClass().getName(), view)) {
            //隐藏键盘
            KeyboardUtils.hideKeyboard(getActivity());
            // Checks run in order (name, channel, at least one rate), and only the first failure
            // is shown.
            if (StringUtils.isBlank(mTvConfigName.getText())) {
                ViewUtils.showError(mTvConfigName, R.string.please_input_config_name);
            } else if (platformPasses == null || StringUtils.isBlank(mTvChannelName.getText())) {
                ToastUtils.showShort(getActivity(), R.string.please_select_channel);
            } else if (StringUtils.isBlank(alipayRateId) && StringUtils.isBlank(wechatRateId)) {
                ToastUtils.showShort(getActivity(), R.string.please_choose_rate);
            } else if (getActivity() != null) {
                ((PufaIncomingActivity) getActivity()).showMerchantInfoStep();
                // Blank ids are stored as empty strings. Name and note go in with spaces removed
                // by StringUtils.removeSpaces.
                getRequest().setAlipayRateId(StringUtils.isBlank(alipayRateId) ? "" : alipayRateId);
                getRequest().setWechatRateId(StringUtils.isBlank(wechatRateId) ? "" : wechatRateId);
                getRequest().setConfigureName(StringUtils.removeSpaces(mTvConfigName.getText()));
                getRequest().setConfigureRemark(StringUtils.removeSpaces(mTvConfigNote.getText()));
            }
        }
    }

    @OnClick({R.id.id_channel_layout, R.id.id_wechat_layout, R.id.id_alipay_layout})
    @Instrumented
    public void onClick(View view) {
        // Records the tap for the analytics agent before any filtering, so filtered repeat taps
        // are reported too. The keyboard is also hidden on those taps.
        VdsAgent.onClick(this, view);
        //隐藏键盘
        KeyboardUtils.hideKeyboard(getActivity());
        if (ClickFilter.getInstance().isDoubleClick(this.getClass().getName(), view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.id_channel_layout:
                // With no channel list yet, the load is retried with show true so the picker opens
                // when data arrives. If params holds no pass type, nothing happens.
                if (platformPasses == null) {
                    Params params = getArguments().getParcelable("key_params");
                    PassType passType = params.getPassType();
                    if (passType != null) {
                        presenter.queryPassList(true, passType.getType());
                    }
                } else {
                    showChannelPicker();
                }
                break;
            case R.id.id_wechat_layout:
                // Rate pickers need a loaded channel list and a chosen channel name. This branch
                // shows a toast, while the Alipay branch marks the channel field with an error.
                if (platformPasses == null || StringUtils.isBlank(mTvChannelName.getText())) {
                    ToastUtils.showShort(getActivity(), R.string.please_select_channel);
                } else if (wechatRates == null || wechatRates.isEmpty()) {
                    ToastUtils.showShort(getActivity(), R.string.none);
                } else {
                    showWechatRatePicker();
                }
                break;
            case R.id.id_alipay_layout:
                if (platformPasses == null || StringUtils.isBlank(mTvChannelName.getText())) {
                    ViewUtils.showError(mTvChannelName, R.string.please_select_channel);
                } else if (alipayRates == null || alipayRates.isEmpty()) {
                    ToastUtils.showShort(getActivity(), R.string.none);
                } else {
                    showAlipayRatePicker();
                }
                break;
        }
    }

    /**
     * Each picker carries the clicked layout id as its picker id, and onOptionSelected switches on
     * it to know which list result1 indexes.
     */
    private void showChannelPicker() {
        PickerContract.OptionPicker picker = new PickerContract.OptionPicker(getActivity());
        picker.setItems(platformPasses)
                .setPickerId(R.id.id_channel_layout)
                .setTitle(R.string.please_select_channel)
                .setListener(this)
                .setSelectedIndex(channelIndex);
        picker.show();
    }

    private void showWechatRatePicker() {
        PickerContract.OptionPicker picker = new PickerContract.OptionPicker(getActivity());
        picker.setItems(wechatRates)
                .setPickerId(R.id.id_wechat_layout)
                .setTitle(R.string.select_wechat_rate)
                .setListener(this)
                .setSelectedIndex(wechatRateIndex);
        picker.show();
    }

    private void showAlipayRatePicker() {
        PickerContract.OptionPicker picker = new PickerContract.OptionPicker(getActivity());
        picker.setItems(alipayRates)
                .setPickerId(R.id.id_alipay_layout)
                .setTitle(R.string.select_alipay_rate)
                .setListener(this)
                .setSelectedIndex(alipayRateIndex);
        picker.show();
    }

    @Override
    public void onPassListLoaded(List<PlatformPass> data, boolean show) {
        if (data != null) {
            if (platformPasses == null) {
                platformPasses = new ArrayList<>();
            }
            platformPasses.clear();
            platformPasses.addAll(data);
            if (show) {
                showChannelPicker();
            }
        }
    }

    @Override
    public void onRateListLoaded(List<PlatformRateInfoOut> data) {
        if (data != null) {
            // Recreated here because a channel pick sets both lists to null.
            if (alipayRates == null) {
                alipayRates = new ArrayList<>();
            }
            if (wechatRates == null) {
                wechatRates = new ArrayList<>();
            }
            alipayRates.clear();
            wechatRates.clear();
            for (PlatformRateInfoOut rateInfo : data) {
                if (rateInfo.getPayType() == 1) {
                    alipayRates.add(rateInfo);
                } else if (rateInfo.getPayType() == 2) {
                    wechatRates.add(rateInfo);
                }
            }
            // An empty list gets no NONE entry and its label shows NONE; the click handler then
            // has nothing to pick.
            if (alipayRates.isEmpty()) {
                mTvAlipayRate.setText(PlatformRateInfoOut.NONE.toString());

            } else {
                alipayRates.add(PlatformRateInfoOut.NONE);
            }
            if (wechatRates.isEmpty()) {
                mTvWechatRate.setText(PlatformRateInfoOut.NONE.toString());

            } else {
                wechatRates.add(PlatformRateInfoOut.NONE);
            }
        }
    }

    @Override
    public void onOptionSelected(int viewId, int result1, int result2, int result3) {
        // result1 is the picked position in the list for viewId; result2 and result3 are unused.
        switch (viewId) {
            case R.id.id_channel_layout:
                //重置已选的费率
                alipayRateId = wechatRateId = "";
                alipayRates = wechatRates = null;
                mTvAlipayRate.setText("");
                mTvWechatRate.setText("");
                PlatformPass bankCode = platformPasses.get(result1);
                channelIndex = result1;
                mTvChannelName.setText(bankCode.getPassName());
                // Rates are requested by the chosen channel's id, and the answer arrives in
                // onRateListLoaded.
                presenter.queryRateList(bankCode.getId());
                break;
            case R.id.id_wechat_layout:
                // The last position is the NONE sentinel from onRateListLoaded. With [w1, w2,
                // NONE], result1 2 clears the id and result1 1 selects w2.
                if (result1 == wechatRates.size() - 1) {
                    //有一个最后的选项为”无“
                    wechatRateId = "";
                    mTvWechatRate.setText(PlatformRateInfoOut.NONE.toString());
                } else {
                    // The label shows the rate name and the trimmed rate, e.g. 0.60 shown as 0.6.
                    // A null rate shows an empty rate part.
                    wechatRateId = String.valueOf(wechatRates.get((wechatRateIndex = result1)).getRateId());
                    String   selectedRateWechat = (wechatRates.get(result1).getRate() == null ?
                            "" : wechatRates.get(result1).getRate().toString())
                            .replaceAll("0+?$", "").replaceAll("[.]$", "");//去掉多余的0
                    mTvWechatRate.setText(getString(R.string.channel_name_rate,
                            wechatRates.get(result1).getRateName(), selectedRateWechat));
                }
                break;
            case R.id.id_alipay_layout:
                // Same sentinel rule as WeChat: the last position clears the Alipay id.
                if (result1 == alipayRates.size() - 1) {
                    alipayRateId = "";
                    mTvAlipayRate.setText(PlatformRateInfoOut.NONE.toString());
                } else {
                    // Only a real Alipay rate updates alipayRateIndex, so after choosing NONE the
                    // picker reopens on the last real rate.
                    alipayRateId = String.valueOf(alipayRates.get((alipayRateIndex = result1)).getRateId());
                    String   selectAlipayRate = (alipayRates.get(result1).getRate() == null ? "" :
                            alipayRates.get(result1).getRate().toString())
                            .replaceAll("0+?$", "").replaceAll("[.]$", "");//去掉多余的0
                    mTvAlipayRate.setText(getString(R.string.channel_name_rate,
                            alipayRates.get(result1).getRateName(), selectAlipayRate));
                }
                break;
        }
    }

    @Override
    public void initRequest() {
        // Starts a fresh request with the agent number saved under "key_agentno". Later fields
        // come from onViewCreated and nextStep.
        setRequest(new ConfigurePfAuditOutRequest());
        getRequest().setAgentNo(PrefsUtils.getString(getActivity(), "key_agentno"));
    }
}
