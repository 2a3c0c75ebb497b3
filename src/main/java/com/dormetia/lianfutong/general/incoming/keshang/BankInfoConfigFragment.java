/*
 * Collects a configuration for a merchant or store under the KE_SHANG pass type: a configuration
 * name, a channel (pass), an optional Alipay rate, an optional WeChat rate and a note.
 * onViewCreated fills the header from the Params argument, restores saved selections, starts a
 * pass-list load and then either pre-fills from the activity's resubmit detail or stamps the
 * config name with the current time. Choosing a channel clears both rates and loads that channel's
 * rate list, which onRateListLoaded splits by pay type, and the rate pickers then set the rate
 * ids. nextStep validates, moves the activity to the merchant info step and writes the choices
 * into request.
 */
package com.dormetia.lianfutong.general.incoming.keshang;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.base.StepFragment;
import com.dormetia.lianfutong.model.KeShangConfigDetail;
import com.dormetia.lianfutong.model.KeShangIncomingRequest;
import com.dormetia.lianfutong.model.Params;
import com.dormetia.lianfutong.model.PassType;
import com.dormetia.lianfutong.model.PlatformPass;
import com.dormetia.lianfutong.model.PlatformRateInfoOut;
import com.dormetia.lianfutong.model.Source;
import com.dormetia.lianfutong.utils.ClickFilter;
import com.dormetia.lianfutong.utils.StringUtils;
import com.dormetia.lianfutong.utils.ToastUtils;
import com.dormetia.lianfutong.utils.ViewUtils;
import com.dormetia.lianfutong.utils.DateUtils;
import com.dormetia.lianfutong.utils.KeyboardUtils;
import com.dormetia.lianfutong.utils.PrefsUtils;
import com.dormetia.lianfutong.utils.weight.OptionPicker;
import com.dormetia.lianfutong.utils.weight.PickerListener;

import java.util.ArrayList;
import java.util.List;

public class BankInfoConfigFragment extends StepFragment<PlatformPresenter, KeShangIncomingRequest>
        implements PlatformContract.View2, PickerListener {

    @BindView(R.id.id_tv_alipay_rate)
    TextView mTvAlipayRate;
    @BindView(R.id.id_tv_wechat_rate)
    TextView mTvWechatRate;
    @BindView(R.id.id_tv_sotre_code)
    TextView mTvStoreCode;
    @BindView(R.id.id_tv_store_name)
    TextView mTvStoreName;
    @BindView(R.id.id_tv_merchant_code)
    TextView mTvMerchantCode;
    @BindView(R.id.id_tv_merchant_name)
    TextView mTvMerchantName;
    @BindView(R.id.id_tv_channel_name)
    TextView mTvChannelName;
    @BindView(R.id.id_tv_config_name)
    TextView mTvConfigName;
    @BindView(R.id.id_et_input_config_note)
    TextView mTvConfigNote;
    @BindView(R.id.id_store_name_layout)
    View mStoreNameLayout;
    @BindView(R.id.id_store_code_layout)
    View mStoreCodeLayout;
    @BindView(R.id.id_line_layout)
    View mLine;

    /**
     * Rates of the current channel, filled by onRateListLoaded; when non-empty, the last entry is
     * PlatformRateInfoOut.NONE, which the select methods detect by its index.
     */
    private ArrayList<PlatformRateInfoOut> alipayRates;
    private ArrayList<PlatformRateInfoOut> wechatRates;

    /**
     * Null until the first pass list arrives; onClick and nextStep read null as "channels not
     * loaded".
     */
    private ArrayList<PlatformPass> channelPasses;

    /**
     * Selected rate ids; null or an empty string means no rate was chosen for that pay type.
     */
    private String alipayRateId;
    private String wechatRateId;

    /**
     * Picker indexes of the current selections, with -1 meaning none; they set each picker's
     * starting index and let a re-pick of the same item be ignored.
     */
    private int channelPosition = -1;
    private int alipayPosition = -1;
    private int wechatPosition = -1;

    /**
     * Passes Params through the arguments bundle, which onViewCreated reads back under key_params.
     */
    public static BankInfoConfigFragment newInstance(Params params) {
        BankInfoConfigFragment fragment = new BankInfoConfigFragment();
        Bundle args = new Bundle();
        args.putParcelable("key_params", params);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments and key_params must be present, as newInstance sets them.
        Params params = getArguments().getParcelable("key_params");
        Source source = params.getSource();
        String storeId = params.getStoreCode();
        String storeName = params.getStoreFullName();
        String merchantId = params.getMerchantCode();
        String merchantName = params.getMerchantFullName();

        // request must already exist here; the store and merchant codes go into it at once, so
        // they are set even if the user never picks anything.
        request.setStoreNo(storeId);
        request.setCoreMerchantCode(merchantId);

        // STORE shows the store rows and names the config after the store; MERCHANT hides the
        // store rows and divider and uses the merchant name; any other value changes neither.
        switch (source) {
            case STORE:
                mTvStoreName.setText(storeName);
                mTvStoreCode.setText(storeId);
                mTvConfigName.setText(getString(R.string.config_name_ke_shang, storeName));
                break;
            case MERCHANT:
                mLine.setVisibility(View.GONE);
                mStoreCodeLayout.setVisibility(View.GONE);
                mStoreNameLayout.setVisibility(View.GONE);
                mTvConfigName.setText(getString(R.string.config_name_ke_shang, merchantName));
                break;
        }

        mTvMerchantName.setText(merchantName);
        mTvMerchantCode.setText(merchantId);

        // Restores the selections saved by onSaveInstanceState; channelPasses is not read back, so
        // the channel list is left to the pass-list query below.
        if (savedInstanceState != null) {
            alipayRateId = savedInstanceState.getString("key_alipay_rate_id");
            wechatRateId = savedInstanceState.getString("key_wechat_rate_id");
            alipayPosition = savedInstanceState.getInt("key_alipay_position");
            wechatPosition = savedInstanceState.getInt("key_wechat_position");
            channelPosition = savedInstanceState.getInt("key_channel_position");
            wechatRates = savedInstanceState.getParcelableArrayList("key_wechat_item");
            alipayRates = savedInstanceState.getParcelableArrayList("key_alipay_item");
        }

        // Loads the channels without opening the picker, so a later channel tap can show it
        // straight away.
        presenter.queryPassList(false, PassType.KE_SHANG.getType());
        // A fresh view always fills; a recreated one fills only when there is no resubmit detail,
        // so restored rate ids are not overwritten by the detail's ids.
        if (savedInstanceState == null || !((KeShangIncomingActivity) getActivity()).hasResubmit()) {
            fillConfigDetail();
        }
    }

    /**
     * With a resubmit detail, copies its channel name, rate ids, note and config name into the
     * form and loads that channel's rates; otherwise appends the current time to the config name
     * set in onViewCreated.
     */
    private void fillConfigDetail() {
        KeShangIncomingActivity oldContext = (KeShangIncomingActivity) getActivity();
        if (oldContext.hasResubmit()) {
            KeShangConfigDetail detail = oldContext.getResubmit();
            mTvChannelName.setText(detail.getPassName());

            alipayRateId = detail.getAlipayRateId();
            wechatRateId = detail.getWechatRateId();

            mTvConfigNote.setText(detail.getConfigureRemark());
            mTvConfigName.setText(detail.getConfigureName());

            // Rates are shown without trailing zeros or a trailing dot
            String alipayRateName = StringUtils.isBlank(detail.getAlipayRateName())
                    ? "" : detail.getAlipayRateName();
            // For example, a rate of 0.600 becomes 0.6 and 1.00 becomes 1: the trailing zeros go
            // first, then any dot left at the end.
            String alipayRate = detail.getAlipayRate() == null ? "" : detail.getAlipayRate().toString()
                    .replaceAll("0+?$", "").replaceAll("[.]$", "");
            String wechatRateName = StringUtils.isBlank(detail.getWechatRateName())
                    ? "" : detail.getWechatRateName();
            String wechatRate = detail.getWechatRate() == null ? "" : detail.getWechatRate().toString()
                    .replaceAll("0+?$", "").replaceAll("[.]$", "");

            // A side shows the none text unless both its name and its formatted rate are present.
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
            // Loads the saved pass's rates so the pickers have options; channelPosition is not set
            // here, so it stays -1 on a fresh view.
            presenter.queryRateList(String.valueOf(detail.getPassId()));
        } else {
            // The pattern puts no space between date and time, and the text is appended directly
            // after the name from the string resource.
            mTvConfigName.append(DateUtils.formatNow("yyyy-MM-ddHH:mm"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Rate lists are saved because recreation does not reload them; onViewCreated only queries
        // the pass list on that path.
        outState.putString("key_alipay_rate_id", alipayRateId);
        outState.putString("key_wechat_rate_id", wechatRateId);
        outState.putInt("key_alipay_position", alipayPosition);
        outState.putInt("key_wechat_position", wechatPosition);
        outState.putInt("key_channel_position", channelPosition);
        outState.putParcelableArrayList("key_wechat_item", wechatRates);
        outState.putParcelableArrayList("key_alipay_item", alipayRates);
        outState.putParcelableArrayList("key_channel_item", channelPasses);
        super.onSaveInstanceState(outState);
    }

    @OnClick(R.id.id_tv_next_step)
    public void nextStep(View view) {
        KeyboardUtils.hideKeyboard(getActivity());
        // Checks run in order: config name, then a loaded list with a chosen channel, then at
        // least one rate id; only the first failing check is reported.
        if (!ClickFilter.getInstance().isDoubleClick(getClass().getName(), view)) {
            if (StringUtils.isBlank(mTvConfigName.getText())) {
                ViewUtils.showError(mTvConfigName, R.string.please_input_config_name);
            } else if (channelPasses == null || StringUtils.isBlank(mTvChannelName.getText())) {
                ToastUtils.showShort(getActivity(), R.string.please_select_channel);
            } else if (StringUtils.isBlank(alipayRateId) && StringUtils.isBlank(wechatRateId)) {
                ToastUtils.showShort(getActivity(), R.string.please_choose_rate);
            } else if (getActivity() != null) {

                ((KeShangIncomingActivity) getActivity()).showMerchantInfoStep();

                // Rate ids that StringUtils treats as blank are sent as empty strings, and the
                // name and note have their spaces removed.
                request.setConfigureName(StringUtils.removeSpaces(mTvConfigName.getText()));
                request.setAlipayRateId(StringUtils.isBlank(alipayRateId) ? "" : alipayRateId);
                request.setWechatRateId(StringUtils.isBlank(wechatRateId) ? "" : wechatRateId);
                request.setConfigureRemark(StringUtils.removeSpaces(mTvConfigNote.getText()));
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bank_info_config_wang_shang;
    }

    @OnClick({R.id.id_channel_layout, R.id.id_wechat_layout, R.id.id_alipay_layout})
    @Instrumented
    public void onClick(View view) {
        // Passes the click to the GrowingIO agent before handling it.
        VdsAgent.onClick(this, view);
        KeyboardUtils.hideKeyboard(getActivity());
        // Clicks that ClickFilter flags as a double click are ignored.
        if (!ClickFilter.getInstance().isDoubleClick(getClass().getName(), view)) {
            switch (view.getId()) {
                case R.id.id_alipay_layout:
                    // A rate needs a chosen channel, since the rate lists belong to it; an empty
                    // list means the channel has no rate of that pay type.
                    if (channelPasses == null || StringUtils.isBlank(mTvChannelName.getText())) {
                        ViewUtils.showError(mTvChannelName, R.string.please_select_channel);
                    } else if (alipayRates == null || alipayRates.isEmpty()) {
                        ToastUtils.showShort(getActivity(), R.string.none);
                    } else {
                        showAlipayRatePicker();
                    }
                    break;
                case R.id.id_wechat_layout:
                    if (channelPasses == null || StringUtils.isBlank(mTvChannelName.getText())) {
                        ToastUtils.showShort(getActivity(), R.string.please_select_channel);
                    } else if (wechatRates == null || wechatRates.isEmpty()) {
                        ToastUtils.showShort(getActivity(), R.string.none);
                    } else {
                        showWechatRatePicker();
                    }
                    break;
                case R.id.id_channel_layout:
                    // A tap before the list has arrived starts a load whose reply opens the
                    // picker.
                    if (channelPasses == null) {
                        presenter.queryPassList(true, PassType.KE_SHANG.getType());
                    } else {
                        showChannelPicker();
                    }
                    break;
            }
        }
    }

    /**
     * Opens the picker at the current channel index; the choice comes back through
     * onOptionSelected with the layout id as the picker id.
     */
    private void showChannelPicker() {
        OptionPicker picker = new OptionPicker(getActivity());
        picker.setItems(channelPasses)
                .setPickerId(R.id.id_channel_layout)
                .setTitle(R.string.please_select_channel)
                .setSelectedIndex(channelPosition)
                .setListener(this);
        picker.show();
    }

    /**
     * Works like showChannelPicker but for the WeChat list, whose last item is the NONE option.
     */
    private void showWechatRatePicker() {
        OptionPicker picker = new OptionPicker(getActivity());
        picker.setItems(wechatRates)
                .setPickerId(R.id.id_wechat_layout)
                .setTitle(R.string.select_wechat_rate)
                .setSelectedIndex(wechatPosition)
                .setListener(this);
        picker.show();
    }

    private void showAlipayRatePicker() {
        OptionPicker picker = new OptionPicker(getActivity());
        picker.setItems(alipayRates)
                .setPickerId(R.id.id_alipay_layout)
                .setTitle(R.string.select_alipay_rate)
                .setSelectedIndex(alipayPosition)
                .setListener(this);
        picker.show();
    }

    @Override
    public void onPassListLoaded(List<PlatformPass> result, boolean showPicker) {
        if (result != null) {
            if (channelPasses == null) {
                channelPasses = new ArrayList<>();
            }
            channelPasses.clear();
            channelPasses.addAll(result);

            if (showPicker) {
                showChannelPicker();
            }
        }
    }

    @Override
    public void onRateListLoaded(List<PlatformRateInfoOut> result) {
        if (result != null) {
            if (alipayRates == null) {
                alipayRates = new ArrayList<>();
            }
            if (wechatRates == null) {
                wechatRates = new ArrayList<>();
            }

            alipayRates.clear();
            wechatRates.clear();

            // Pay type 1 is Alipay, 2 is WeChat
            for (PlatformRateInfoOut rate : result) {
                if (rate.getPayType() == 1) {
                    alipayRates.add(rate);
                } else if (rate.getPayType() == 2) {
                    wechatRates.add(rate);
                }
            }

            // A non-empty list ends with the NONE option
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
    public void onOptionSelected(int viewId, int selection, int extra1, int extra2) {
        switch (viewId) {
            case R.id.id_channel_layout:
                selectChannel(selection, true);
                break;
            case R.id.id_alipay_layout:
                selectAlipayRate(selection);
                break;
            case R.id.id_wechat_layout:
                selectWechatRate(selection);
                break;
        }
    }

    /**
     * Ignores a re-pick of the current channel. A new channel clears both rate ids, their texts
     * and the rate picker positions, since rates belong to the channel, then loads its rates when
     * notify is set; in this class notify is always true.
     */
    private void selectChannel(int selection, boolean notify) {
        if (selection != channelPosition) {
            wechatRateId = "";
            mTvWechatRate.setText("");
            alipayRateId = "";
            mTvAlipayRate.setText("");

            ArrayList<PlatformPass> channels = channelPasses;
            channelPosition = selection;
            alipayPosition = -1;
            wechatPosition = -1;
            PlatformPass pass = channels.get(selection);
            mTvChannelName.setText(pass.getPassName());
            if (notify) {
                presenter.queryRateList(pass.getId());
            }
        }
    }

    private void selectWechatRate(int selection) {
        // Picking the last index, the NONE entry, clears the id. With rates [A, B, NONE],
        // selection 2 clears it, while selection 1 stores B's rate id and shows B's name with its
        // trimmed rate.
        if (selection != wechatPosition) {
            if (selection == wechatRates.size() - 1) {
                wechatPosition = selection;
                wechatRateId = "";
                mTvWechatRate.setText(PlatformRateInfoOut.NONE.toString());
            } else {
                ArrayList<PlatformRateInfoOut> rates = wechatRates;
                wechatPosition = selection;
                wechatRateId = String.valueOf(rates.get(selection).getRateId());
                // Uses the same trimming as fillConfigDetail.
                String rate = (wechatRates.get(selection).getRate() == null
                        ? "" : wechatRates.get(selection).getRate().toString()).replaceAll("0+?$", "")
                        .replaceAll("[.]$", "");
                mTvWechatRate.setText(getString(R.string.channel_name_rate,
                        wechatRates.get(selection).getRateName(), rate));
            }
        }
    }

    /**
     * Works like selectWechatRate for Alipay, with the same rule that NONE is the last entry.
     */
    private void selectAlipayRate(int selection) {
        if (selection != alipayPosition) {
            if (selection == alipayRates.size() - 1) {
                alipayPosition = selection;
                alipayRateId = "";
                mTvAlipayRate.setText(PlatformRateInfoOut.NONE.toString());
            } else {
                ArrayList<PlatformRateInfoOut> rates = alipayRates;
                alipayPosition = selection;
                alipayRateId = String.valueOf(rates.get(selection).getRateId());
                String rate = (alipayRates.get(selection).getRate() == null
                        ? "" : alipayRates.get(selection).getRate().toString()).replaceAll("0+?$", "")
                        .replaceAll("[.]$", "");
                mTvAlipayRate.setText(getString(R.string.channel_name_rate,
                        alipayRates.get(selection).getRateName(), rate));
            }
        }
    }

    @Override
    public void initRequest() {
        request = new KeShangIncomingRequest();
        request.setAgentNo(PrefsUtils.getString(getActivity(), "key_agentno"));
    }
}
