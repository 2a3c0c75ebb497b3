/*
 * Drives one step of a multi-step form: it shows the store or merchant taken from the Params
 * argument, lets the user pick a channel and then an Alipay and a WeChat rate for it, and records
 * the choices in the shared request. The channel list is loaded when the view is created, and
 * picking a channel asks the presenter for that channel's rates. showPlatformPasses and
 * showRateInfo receive those lists and fill the fields that the three pickers read.
 * onOptionSelected turns a picked position into a rate id and label, and nextStep copies the ids,
 * config name and remark into the request before moving the activity on. When the activity holds
 * an audit to resubmit, its values prefill the form.
 */
package com.dormetia.lianfutong.general.incoming.guangda;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.base.StepFragment;
import com.dormetia.lianfutong.model.ConfigureCebAudit;
import com.dormetia.lianfutong.model.ConfigureCebAuditParamsOut;
import com.dormetia.lianfutong.model.ConfigureGdAuditOutRequest;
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
 * The presenter and request types are shared with StepFragment, which owns the presenter and
 * request fields used here; showPlatformPasses and showRateInfo are the view overrides that hand
 * this fragment the channel and rate lists.
 */
public class BankInfoConfigFragment
        extends StepFragment<PlatformPassPresenter, ConfigureGdAuditOutRequest>
        implements SettlementContract.SettlementView, PickerContract.PickerListener {

    @BindView(R.id.id_tv_channel_name)
    TextView mTvChannelName;
    @BindView(R.id.id_tv_store_name)
    TextView mTvStoreName;
    @BindView(R.id.id_tv_sotre_code)
    TextView mTvStoreCode;
    @BindView(R.id.id_tv_merchant_name)
    TextView mTvMerchantName;
    @BindView(R.id.id_tv_merchant_code)
    TextView mTvMerchantCode;
    @BindView(R.id.id_tv_alipay_rate)
    TextView mTvAlipayRate;
    @BindView(R.id.id_tv_wechat_rate)
    TextView mTvWechatRate;
    @BindView(R.id.id_tv_config_name)
    TextView mTvConfigName;
    @BindView(R.id.id_et_input_config_note)
    TextView mTvConfigNote;
    @BindView(R.id.id_line_layout)
    View mLine;
    @BindView(R.id.id_store_code_layout)
    View mStoreCodeLayout;
    @BindView(R.id.id_store_name_layout)
    View mStoreNameLayout;

    /**
     * Blank (null or empty) means no rate of that pay type is chosen; nextStep needs at least one
     * of the two to be non-blank.
     */
    private String wechatRateId;
    private String alipayRateId;

    /**
     * Each list holds one pay type's rates plus a trailing NONE entry when it has any; it stays
     * null until the first rate result or a restore.
     */
    private ArrayList<PlatformRateInfoOut> wechatRates;
    private ArrayList<PlatformRateInfoOut> alipayRates;
    /**
     * A null value means the channel list has not loaded; onClick and nextStep treat that like no
     * channel being chosen.
     */
    private ArrayList<PlatformPass> platformPasses;

    /**
     * These are indices into platformPasses, wechatRates and alipayRates, handed to the pickers as
     * the preselected item.
     */
    private int channelPosition;
    private int wechatPosition;
    private int alipayPosition;

    /**
     * Stores the Params under the key that onViewCreated reads back.
     */
    public static BankInfoConfigFragment newInstance(Params param) {
        BankInfoConfigFragment fragment = new BankInfoConfigFragment();
        Bundle args = new Bundle();
        args.putParcelable("key_params", param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bank_info_config;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs the Params from newInstance under "key_params"; without them this method throws.
        Params param = getArguments().getParcelable("key_params");
        Source source = param.getSource();
        String storeCode = param.getStoreCode();
        String storeName = param.getStoreFullName();
        String merchantCode = param.getMerchantCode();
        String merchantName = param.getMerchantFullName();

        // Store and merchant codes go into the request right away, whatever the user later picks.
        request.setStoreNo(storeCode);
        request.setCoreMerchantCode(merchantCode);

        // STORE fills the store rows and names the config after the store; MERCHANT hides the
        // store rows and divider and uses the merchant name; any other Source leaves these views
        // as laid out.
        switch (source) {
            case STORE:
                mTvStoreName.setText(storeName);
                mTvStoreCode.setText(storeCode);
                mTvConfigName.setText(getString(R.string.config_name_guang_da, storeName));
                break;
            case MERCHANT:
                mLine.setVisibility(View.GONE);
                mStoreCodeLayout.setVisibility(View.GONE);
                mStoreNameLayout.setVisibility(View.GONE);
                mTvConfigName.setText(getString(R.string.config_name_guang_da, merchantName));
                break;
        }
        mTvMerchantName.setText(merchantName);
        mTvMerchantCode.setText(merchantCode);

        // After recreation, the chosen ids, positions and rate lists come back from the keys
        // written in onSaveInstanceState.
        if (savedInstanceState != null) {
            alipayRateId = savedInstanceState.getString("key_alipay_rate_id");
            wechatRateId = savedInstanceState.getString("key_wechat_rate_id");
            alipayPosition = savedInstanceState.getInt("key_alipay_position");
            wechatPosition = savedInstanceState.getInt("key_wechat_position");
            channelPosition = savedInstanceState.getInt("key_channel_position");
            wechatRates = savedInstanceState.getParcelableArrayList("key_wechat_item");
            alipayRates = savedInstanceState.getParcelableArrayList("key_alipay_item");
        }
        // Passing false loads the channels without opening the picker, so the list is usually
        // ready before the first tap.
        presenter.queryPassList(false, PassType.GUANG_DA.getType());
        // On a fresh view this always runs; after a restore it runs only when there is no resubmit
        // audit, leaving the restored ids and positions in place.
        if (savedInstanceState == null || !((GuangDaIncomingActivity) getActivity()).hasResubmit()) {
            fillAuditInfo();
        }
    }

    /**
     * Prefills every field from the activity's resubmit audit and reloads that channel's rates,
     * or, with no audit, stamps the current time onto the config name.
     */
    private void fillAuditInfo() {
        GuangDaIncomingActivity activity = (GuangDaIncomingActivity) getActivity();
        if (activity.hasResubmit()) {
            ConfigureCebAudit audit = activity.getResubmit();
            mTvChannelName.setText(audit.getPassName());
            // The cast requires getResubmit to return a ConfigureCebAuditParamsOut; any other
            // ConfigureCebAudit throws ClassCastException here.
            ConfigureCebAuditParamsOut out = (ConfigureCebAuditParamsOut) audit;
            alipayRateId = out.getCebAlipayRateId();
            wechatRateId = out.getCebWechatRateId();
            mTvConfigNote.setText(out.getCebRemark());
            mTvConfigName.setText(out.getCebConfigureName());

            String alipayName = audit.getAlipayRateName();
            alipayName = StringUtils.isBlank(alipayName) ? "" : alipayName;

            // Trailing zeros are stripped, then a trailing dot is stripped, so a rate printing as
            // 0.3800 shows as 0.38 and 1.00 shows as 1.
            String alipayRate = audit.getAlipayRate() == null ? "" : audit.getAlipayRate().toString().replaceAll("0+?$", "").replaceAll("[.]$", "");

            String wechatName = audit.getWechatRateName();
            wechatName = StringUtils.isBlank(wechatName) ? "" : wechatName;

            String wechatRate = audit.getWechatRate() == null ? "" : audit.getWechatRate().toString().replaceAll("0+?$", "").replaceAll("[.]$", "");

            // Both the name and the rate must be non-blank to show them together; otherwise the
            // label reads none.
            if (!StringUtils.isBlank(alipayName) && !StringUtils.isBlank(alipayRate)) {
                mTvAlipayRate.setText(getString(R.string.channel_name_rate, alipayName, alipayRate));
            } else {
                mTvAlipayRate.setText(R.string.none);
            }

            if (!StringUtils.isBlank(wechatName) && !StringUtils.isBlank(wechatRate)) {
                mTvWechatRate.setText(getString(R.string.channel_name_rate, wechatName, wechatRate));
            } else {
                mTvWechatRate.setText(R.string.none);
            }
            // This fills the rate lists for the audit's channel, so the rate pickers have options
            // without the channel being picked again.
            presenter.queryRateList(String.valueOf(audit.getPassId()));
        } else {
            // The time uses the yyyy-MM-ddHH:mm pattern, so no separator falls between the date
            // and the hour.
            mTvConfigName.append(DateUtils.formatNow("yyyy-MM-ddHH:mm"));
        }
    }

    /**
     * Handles the channel, WeChat rate and Alipay rate rows, each of which opens a picker once its
     * data is present.
     */
    @OnClick(value = {R.id.id_channel_layout, R.id.id_wechat_layout, R.id.id_alipay_layout})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        KeyboardUtils.hideKeyboard(getActivity());
        // The keyboard is hidden even for a filtered repeat tap, because the filter check comes
        // after it.
        if (ClickFilter.getInstance().isDoubleClick(getClass().getName(), view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.id_alipay_layout:
                // Rate pickers need a chosen channel, because the rate lists belong to that
                // channel.
                if (platformPasses == null || StringUtils.isBlank(mTvChannelName.getText())) {
                    ViewUtils.showError(mTvChannelName, R.string.please_select_channel);
                } else if (alipayRates == null || alipayRates.isEmpty()) {
                    ToastUtils.showShort(getActivity(), R.string.none);
                } else {
                    showAlipayRateDialog();
                }
                break;
            case R.id.id_wechat_layout:
                if (platformPasses == null || StringUtils.isBlank(mTvChannelName.getText())) {
                    ToastUtils.showShort(getActivity(), R.string.please_select_channel);
                } else if (wechatRates == null || wechatRates.isEmpty()) {
                    ToastUtils.showShort(getActivity(), R.string.none);
                } else {
                    showWechatRateDialog();
                }
                break;
            case R.id.id_channel_layout:
                // With no channel list yet, the request is sent again with true, so
                // showPlatformPasses opens the picker when the list arrives.
                if (platformPasses == null) {
                    presenter.queryPassList(true, PassType.GUANG_DA.getType());
                } else {
                    showChannelDialog();
                }
                break;
        }
    }

    /**
     * platformPasses is saved under key_channel_item alongside the rate state.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("key_alipay_rate_id", alipayRateId);
        outState.putString("key_wechat_rate_id", wechatRateId);
        outState.putInt("key_alipay_position", alipayPosition);
        outState.putInt("key_wechat_position", wechatPosition);
        outState.putInt("key_channel_position", channelPosition);
        outState.putParcelableArrayList("key_wechat_item", wechatRates);
        outState.putParcelableArrayList("key_alipay_item", alipayRates);
        outState.putParcelableArrayList("key_channel_item", platformPasses);
        super.onSaveInstanceState(outState);
    }

    /**
     * The picker id is what onOptionSelected switches on to tell the three pickers apart.
     */
    private void showChannelDialog() {
        PickerContract.OptionPicker pickerDialog = new PickerContract.OptionPicker(getActivity());
        pickerDialog.setItems(platformPasses).setPickerId(R.id.id_channel_layout)
                .setTitle(R.string.please_select_channel)
                .setSelectedIndex(channelPosition)
                .setListener(this);
        pickerDialog.show();
    }

    private void showWechatRateDialog() {
        PickerContract.OptionPicker pickerDialog = new PickerContract.OptionPicker(getActivity());
        pickerDialog.setItems(wechatRates).setPickerId(R.id.id_wechat_layout)
                .setTitle(R.string.select_wechat_rate)
                .setSelectedIndex(wechatPosition)
                .setListener(this);
        pickerDialog.show();
    }

    private void showAlipayRateDialog() {
        PickerContract.OptionPicker pickerDialog = new PickerContract.OptionPicker(getActivity());
        pickerDialog.setItems(alipayRates).setPickerId(R.id.id_alipay_layout)
                .setTitle(R.string.select_alipay_rate)
                .setSelectedIndex(alipayPosition)
                .setListener(this);
        pickerDialog.show();
    }

    /**
     * A null list is ignored and the earlier list is kept; show is true only on the path where a
     * tap found no list.
     */
    @Override
    public void showPlatformPasses(List<PlatformPass> list, boolean show) {
        if (list == null) {
            return;
        }
        if (platformPasses == null) {
            platformPasses = new ArrayList<>();
        }
        // The list is refilled in place, so it keeps its identity once created.
        platformPasses.clear();
        platformPasses.addAll(list);
        if (show) {
            showChannelDialog();
        }
    }

    @Override
    public void showRateInfo(List<PlatformRateInfoOut> rates) {
        if (rates == null) {
            return;
        }
        if (alipayRates == null) {
            alipayRates = new ArrayList<>();
        }
        if (wechatRates == null) {
            wechatRates = new ArrayList<>();
        }
        alipayRates.clear();
        wechatRates.clear();
        for (PlatformRateInfoOut out : rates) {
            // Pay type 1 is Alipay and 2 is WeChat; entries of any other type are dropped.
            if (out.getPayType() == 1) {
                alipayRates.add(out);
            } else if (out.getPayType() == 2) {
                wechatRates.add(out);
            }
        }
        // NONE is appended as the last option so a rate can be cleared
        if (alipayRates.isEmpty()) {
            // An empty list stays empty, so a tap on that row shows the none toast instead of a
            // picker.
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

    @Override
    public void onOptionSelected(int id, int position, int count, int selectedItem) {
        switch (id) {
            case R.id.id_channel_layout:
                // A new channel voids both rate choices and resets the rate positions to 0, since
                // the old rates belong to the previous channel.
                wechatRateId = "";
                mTvWechatRate.setText("");
                alipayRateId = "";
                mTvAlipayRate.setText("");
                channelPosition = position;
                wechatPosition = 0;
                alipayPosition = 0;
                PlatformPass pass = platformPasses.get(position);
                mTvChannelName.setText(pass.getPassName());
                presenter.queryRateList(pass.getId());
                break;
            case R.id.id_wechat_layout:
                // The last index is the NONE entry added in showRateInfo, so picking it clears the
                // id without moving the stored position.
                if (position == (wechatRates.size() - 1)) {
                    wechatRateId = "";
                    mTvWechatRate.setText(PlatformRateInfoOut.NONE.toString());
                } else {
                    wechatPosition = position;
                    wechatRateId = String.valueOf(wechatRates.get(position).getRateId());
                    // This uses the same zero trimming as fillAuditInfo, so 0.3800 is shown as
                    // 0.38.
                    String rate = wechatRates.get(position).getRate() == null ? ""
                            : wechatRates.get(position).getRate().toString().replaceAll("0+?$", "")
                            .replaceAll("[.]$", "");
                    mTvWechatRate.setText(getString(R.string.channel_name_rate, wechatRates.get
                            (position).getRateName(), rate));
                }
                break;
            case R.id.id_alipay_layout:
                if (position == (alipayRates.size() - 1)) {
                    alipayRateId = "";
                    mTvAlipayRate.setText(PlatformRateInfoOut.NONE.toString());
                } else {
                    alipayPosition = position;
                    alipayRateId = String.valueOf(alipayRates.get(position).getRateId());
                    String rate = alipayRates.get(position).getRate() == null ? ""
                            : alipayRates.get(position).getRate().toString().replaceAll("0+?$", "")
                            .replaceAll("[.]$", "");
                    mTvAlipayRate.setText(getString(R.string.channel_name_rate, alipayRates.get
                            (position).getRateName(), rate));
                }
                break;
        }
    }

    @Override
    public void initRequest() {
        request = new ConfigureGdAuditOutRequest();
        request.setAgentNo(PrefsUtils.getString(getActivity(), "key_agentno"));
    }

    @OnClick(value = R.id.id_tv_next_step)
    public void nextStep(View view) {
        KeyboardUtils.hideKeyboard(getActivity());
        if (ClickFilter.getInstance()
                .isDoubleClick(getClass().getName(), view)) {
            return;
        }
        if (StringUtils.isBlank(mTvConfigName.getText())) {
            ViewUtils.showError(mTvConfigName, R.string.please_input_config_name);
        } else if (platformPasses == null || StringUtils.isBlank(mTvChannelName.getText())) {
            ToastUtils.showShort(getActivity(), R.string.please_select_channel);
        } else if (!(StringUtils.isBlank(alipayRateId) && StringUtils.isBlank(wechatRateId))) {
            if (getActivity() != null) {
                ((GuangDaIncomingActivity) getActivity()).goToMerchantInfoStep();
                request.setCebAlipayRateId(StringUtils.isBlank(alipayRateId) ? "" : alipayRateId);
                request.setCebWechatRateId(StringUtils.isBlank(wechatRateId) ? "" : wechatRateId);
                // Spaces are removed from both the config name and the remark before they are
                // stored.
                request.setCebConfigureName(StringUtils.removeSpaces(mTvConfigName.getText()));
                request.setCebRemark(StringUtils.removeSpaces(mTvConfigNote.getText()));
            }
        } else {
            ToastUtils.showShort(getActivity(), R.string.please_choose_rate);
        }
    }
}
