/*
 * Collects the channel, optional Alipay and WeChat rates, and the configuration name and note for
 * one step of a multi-step flow, then writes them into the shared request when the user moves on.
 * onViewCreated reads the Params argument, stores the store and merchant codes, fills the labels,
 * restores saved state and asks the presenter for channels, which return through showPassList and
 * showRateList. Picker choices come back through onOptionSelected, which updates the positions and
 * rate ids that nextStep validates. A resubmitted detail in the host activity prefills the fields.
 */
package com.dormetia.lianfutong.general.incoming.wangshang;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.base.StepFragment;
import com.dormetia.lianfutong.model.Params;
import com.dormetia.lianfutong.model.PassType;
import com.dormetia.lianfutong.model.PlatformPass;
import com.dormetia.lianfutong.model.PlatformRateInfoOut;
import com.dormetia.lianfutong.model.Source;
import com.dormetia.lianfutong.model.WangShangIncomingDetail;
import com.dormetia.lianfutong.model.WangShangIncomingRequest;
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

public class BankInfoConfigFragment extends StepFragment<WangShangPresenter, WangShangIncomingRequest>
        implements WangShangContract.View2, PickerContract.PickerListener {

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
     * Null until a pass list arrives; the click handlers and nextStep treat null as "channels not
     * loaded yet".
     */
    private ArrayList<PlatformPass> channelList;
    /**
     * Holds the pay-type-1 rates of the chosen channel followed by a trailing NONE entry whenever
     * any exist; the WeChat list does the same for pay type 2.
     */
    private ArrayList<PlatformRateInfoOut> alipayRates;
    private ArrayList<PlatformRateInfoOut> wechatRates;

    /**
     * -1 means nothing chosen; the select methods compare against these to ignore re-picking the
     * same index, and the pickers open on them.
     */
    private int channelPosition = -1;
    private int alipayPosition = -1;
    private int wechatPosition = -1;
    /**
     * Null or empty means no rate chosen for that wallet; nextStep needs at least one of the two
     * to be non-blank.
     */
    private String alipayRateId, wechatRateId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bank_info_config_wang_shang;
    }

    /**
     * onViewCreated reads the Params back under the same key and uses it without a null check, so
     * callers must pass a non-null value.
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

        // STEP 1: get params.
        Params params = getArguments().getParcelable("key_params");
        // Switching on a null source throws NullPointerException, so Params must always carry one.
        Source source = params.getSource();
        String storeNo = params.getStoreCode();
        String storeName = params.getStoreFullName();
        String mchtNo = params.getMerchantCode();
        String mchtName = params.getMerchantFullName();

        // STEP 2: set params.
        request.setStoreNo(storeNo);
        request.setCoreMerchantCode(mchtNo);

        // STEP 3: show params.
        switch (source) {
            case STORE:
                mTvStoreName.setText(storeName);
                mTvStoreCode.setText(storeNo);
                mTvConfigName.setText(getString(R.string.config_name_wang_shang, storeName));
                break;
            case MERCHANT:
                mLine.setVisibility(View.GONE);
                mStoreCodeLayout.setVisibility(View.GONE);
                mStoreNameLayout.setVisibility(View.GONE);
                mTvConfigName.setText(getString(R.string.config_name_wang_shang, mchtName));
                break;
            default:
                break;
        }

        mTvMerchantName.setText(mchtName);
        mTvMerchantCode.setText(mchtNo);

        // Rate and channel state is restored. The pass query below refills channelList.
        if (savedInstanceState != null) {
            alipayRateId = savedInstanceState.getString("key_alipay_rate_id");
            wechatRateId = savedInstanceState.getString("key_wechat_rate_id");
            alipayPosition = savedInstanceState.getInt("key_alipay_position");
            wechatPosition = savedInstanceState.getInt("key_wechat_position");
            channelPosition = savedInstanceState.getInt("key_channel_position");
            channelList = savedInstanceState.getParcelableArrayList("key_channel_item");
            if (channelList != null && channelPosition >= 0 && channelPosition < channelList.size()) {
                mTvChannelName.setText(channelList.get(channelPosition).getPassName());
            }
            wechatRates = savedInstanceState.getParcelableArrayList("key_wechat_item");
            alipayRates = savedInstanceState.getParcelableArrayList("key_alipay_item");
        }

        // false keeps showPassList from opening the picker, so this call only refreshes
        // channelList.
        presenter.queryPassList(false, PassType.WANG_SHANG.getType());

        // init resubmitted information.
        if (savedInstanceState == null || !((WangShangIncomingActivity) getActivity()).hasResubmit()) {
            showPassDetail();
        }
    }

    /**
     * 重新下地页面展示通道、费率信息
     */
    private void showPassDetail() {

        // Assumes the host is a WangShangIncomingActivity; any other host makes this cast throw
        // ClassCastException.
        WangShangIncomingActivity activity = (WangShangIncomingActivity) getActivity();
        if (activity.hasResubmit()) {
            WangShangIncomingDetail resubmit = activity.getResubmit();

            // set the name of pass...
            mTvChannelName.setText(resubmit.getPassName());
            alipayRateId = resubmit.getAlipayRateId();
            wechatRateId = resubmit.getWechatRateId();
            mTvConfigNote.setText(resubmit.getConfigureRemark());
            mTvConfigName.setText(resubmit.getConfigureName());

            // set the information of rate...
            String alipay = StringUtils.isBlank(resubmit.getAlipayRateName()) ? "" : resubmit.getAlipayRateName();
            // The rate text drops trailing zeros and then a trailing dot, e.g. "0.3800" becomes
            // "0.38" and "2.00" becomes "2." and then "2".
            String alipayRate = resubmit.getAlipayRate() == null ? "" : resubmit.getAlipayRate().toString().replaceAll("0+?$", "").replaceAll("[.]$", "");
            String wechat = StringUtils.isBlank(resubmit.getWechatRateName()) ? "" : resubmit.getWechatRateName();
            String wechatRate = resubmit.getWechatRate() == null ? "" : resubmit.getWechatRate().toString().replaceAll("0+?$", "").replaceAll("[.]$", "");

            // set the alipay rate.
            if (StringUtils.isBlank(alipay) || StringUtils.isBlank(alipayRate)) {
                mTvAlipayRate.setText(R.string.none);
            } else {
                mTvAlipayRate.setText(getString(R.string.channel_name_rate, alipay, alipayRate));
            }

            // set the wechat rate.
            if (StringUtils.isBlank(wechat) || StringUtils.isBlank(wechatRate)) {
                mTvWechatRate.setText(R.string.none);
            } else {
                mTvWechatRate.setText(getString(R.string.channel_name_rate, wechat, wechatRate));
            }

            // Loads the resubmitted channel's rates so the pickers have items; showRateList may
            // then replace an empty wallet's label with NONE.
            presenter.queryRateList(String.valueOf(resubmit.getPassId()));

        } else {
            // STEP 4: append a timestamp to the config name.
            String timestamp = DateUtils.formatNow("yyyy-MM-ddHH:mm");
            mTvConfigName.append(timestamp);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle out) {
        // The lists are saved too, so after a restore the pickers and the channel bounds check
        // work before the repeated pass query replies.
        out.putString("key_alipay_rate_id", alipayRateId);
        out.putString("key_wechat_rate_id", wechatRateId);
        out.putInt("key_alipay_position", alipayPosition);
        out.putInt("key_wechat_position", wechatPosition);
        out.putInt("key_channel_position", channelPosition);
        out.putParcelableArrayList("key_wechat_item", wechatRates);
        out.putParcelableArrayList("key_alipay_item", alipayRates);
        out.putParcelableArrayList("key_channel_item", channelList);
        super.onSaveInstanceState(out);
    }

    @OnClick(R.id.id_tv_next_step)
    public void nextStep(View view) {
        KeyboardUtils.hideKeyboard(getActivity());
        // A click that follows another on the same view of this class too closely is dropped.
        if (ClickFilter.getInstance().isDoubleClick(this.getClass().getName(), view)) return;

        // Checks run in order and only the first failure is reported: name, then channel, then at
        // least one rate.
        if (StringUtils.isBlank(mTvConfigName.getText())) {

            // step 1: 配置名称
            ViewUtils.showError(mTvConfigName, R.string.please_input_config_name);

        } else if (channelList == null || StringUtils.isBlank(mTvChannelName.getText())) {

            // step 2: 通道名称
            ToastUtils.showShort(getActivity(), R.string.please_select_channel);

        } else if (!StringUtils.isBlank(alipayRateId) || !StringUtils.isBlank(wechatRateId)) {

            // step 3: Save Data...
            if (getActivity() != null) {
                ((WangShangIncomingActivity) getActivity()).showMerchantInfo();

                // Spaces are stripped from both name and note before they are stored.
                request.setConfigureName(StringUtils.removeSpaces(mTvConfigName.getText()));
                request.setAlipayRateId(StringUtils.isBlank(alipayRateId) ? "" : alipayRateId);
                request.setWechatRateId(StringUtils.isBlank(wechatRateId) ? "" : wechatRateId);
                request.setConfigureRemark(StringUtils.removeSpaces(mTvConfigNote.getText()));
            }

        } else {
            ToastUtils.showShort(getActivity(), R.string.please_choose_rate);
        }
    }

    @OnClick({R.id.id_alipay_layout, R.id.id_wechat_layout, R.id.id_channel_layout})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        KeyboardUtils.hideKeyboard(getActivity());
        if (ClickFilter.getInstance().isDoubleClick(this.getClass().getName(), view))
            return;

        switch (view.getId()) {
            // A rate picker needs a chosen channel and a non-empty rate list for that wallet; an
            // empty list only shows a toast.
            case R.id.id_alipay_layout:
                if (channelList == null || StringUtils.isBlank(mTvChannelName.getText())) {
                    ViewUtils.showError(mTvChannelName, R.string.please_select_channel);
                } else if (alipayRates == null || alipayRates.isEmpty()) {
                    ToastUtils.showShort(getActivity(), R.string.none);
                } else {
                    showAlipayRatePicker();
                }
                break;
            case R.id.id_wechat_layout:
                if (channelList == null || StringUtils.isBlank(mTvChannelName.getText())) {
                    ToastUtils.showShort(getActivity(), R.string.please_select_channel);
                } else if (wechatRates == null || wechatRates.isEmpty()) {
                    ToastUtils.showShort(getActivity(), R.string.none);
                } else {
                    showWechatRatePicker();
                }
                break;
            case R.id.id_channel_layout:
                // With no list yet, the query passes true so showPassList opens the picker once
                // the channels arrive.
                if (channelList == null) {
                    presenter.queryPassList(true, PassType.WANG_SHANG.getType());
                } else {
                    showChannelPicker();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The picker id lets onOptionSelected tell the three pickers apart, and the saved position is
     * passed so the picker opens on the current choice, or -1 when there is none.
     */
    private void showChannelPicker() {
        PickerContract.OptionPicker picker = new PickerContract.OptionPicker(getActivity());
        picker.setItems(channelList)
                .setPickerId(R.id.id_channel_layout)
                .setTitle(R.string.please_select_channel)
                .setSelectedIndex(channelPosition)
                .setListener(this);
        picker.show();
    }

    private void showWechatRatePicker() {
        PickerContract.OptionPicker picker = new PickerContract.OptionPicker(getActivity());
        picker.setItems(wechatRates)
                .setPickerId(R.id.id_wechat_layout)
                .setTitle(R.string.select_wechat_rate)
                .setSelectedIndex(wechatPosition)
                .setListener(this);
        picker.show();
    }

    private void showAlipayRatePicker() {
        PickerContract.OptionPicker picker = new PickerContract.OptionPicker(getActivity());
        picker.setItems(alipayRates)
                .setPickerId(R.id.id_alipay_layout)
                .setTitle(R.string.select_alipay_rate)
                .setSelectedIndex(alipayPosition)
                .setListener(this);
        picker.show();
    }

    @Override
    public void showPassList(List<PlatformPass> passList, boolean needShowPicker) {
        if (passList != null) {
            if (channelList == null) {
                channelList = new ArrayList<>();
            }
            channelList.clear();
            channelList.addAll(passList);
            if (needShowPicker) {
                showChannelPicker();
            }
        }
    }

    @Override
    public void showRateList(List<PlatformRateInfoOut> rateList) {
        if (rateList != null) {

            if (alipayRates == null) {
                alipayRates = new ArrayList<>();
            }

            if (wechatRates == null) {
                wechatRates = new ArrayList<>();
            }

            alipayRates.clear();
            wechatRates.clear();

            // pay type 1 is alipay, 2 is wechat
            for (PlatformRateInfoOut rateInfo : rateList) {
                if (rateInfo.getPayType() == 1) {
                    alipayRates.add(rateInfo);
                } else if (rateInfo.getPayType() == 2) {
                    wechatRates.add(rateInfo);
                }
            }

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
    public void onOptionSelected(int viewId, int index1, int index2, int index3) {
        switch (viewId) {
            case R.id.id_alipay_layout:
                selectAlipayRate(index1);
                break;
            case R.id.id_wechat_layout:
                selectWechatRate(index1);
                break;
            case R.id.id_channel_layout:
                selectChannel(index1, true);
                break;
            default:
                break;
        }
    }

    /**
     * Re-picking the current channel returns early so the chosen rates survive. Otherwise both
     * rate ids and labels are cleared and the positions reset before the new channel is stored, so
     * no rate of the old channel stays selected.
     */
    private void selectChannel(int position, boolean updateRate) {

        if (position == channelPosition) {
            return;
        }
        mTvAlipayRate.setText(alipayRateId = "");
        mTvWechatRate.setText(wechatRateId = "");
        alipayPosition = -1;
        wechatPosition = -1;

        PlatformPass selected = channelList.get(channelPosition = position);
        mTvChannelName.setText(selected.getPassName());

        // The only caller shown passes true, so picking a new channel always reloads its rates.
        if (updateRate) {
            presenter.queryRateList(selected.getId());
        }
    }

    /**
     * The last index holds the NONE entry appended by showRateList. Example: with [B, NONE], index
     * 1 clears the id and shows none, while index 0 stores B's rate id and shows its name with the
     * trimmed rate.
     */
    private void selectWechatRate(int position) {
        if (position == wechatPosition) {
            return;
        }

        // the last item is the "none" entry
        if (position == wechatRates.size() - 1) {
            wechatPosition = position;
            mTvWechatRate.setText(PlatformRateInfoOut.NONE.toString());
            wechatRateId = "";
        } else {
            PlatformRateInfoOut selected = wechatRates.get(wechatPosition = position);
            wechatRateId = String.valueOf(selected.getRateId());

            String rate = wechatRates.get(wechatPosition).getRate() == null ? "" :
                    wechatRates.get(wechatPosition).getRate().toString().replaceAll("0+?$", "").replaceAll("[.]$", "");
            mTvWechatRate.setText(getString(R.string.channel_name_rate, wechatRates.get(position).getRateName(), rate));
        }
    }

    /**
     * Works like selectWechatRate, on the Alipay list and fields.
     */
    private void selectAlipayRate(int position) {

        if (position == alipayPosition) {
            return;
        }

        // the last item is the "none" entry
        if (position == alipayRates.size() - 1) {
            alipayPosition = position;
            mTvAlipayRate.setText(PlatformRateInfoOut.NONE.toString());
            alipayRateId = "";
        } else {
            PlatformRateInfoOut selected = alipayRates.get(alipayPosition = position);
            alipayRateId = String.valueOf(selected.getRateId());

            String rate = alipayRates.get(alipayPosition).getRate() == null ? "" :
                    alipayRates.get(alipayPosition).getRate().toString().replaceAll("0+?$", "").replaceAll("[.]$", "");
            mTvAlipayRate.setText(getString(R.string.channel_name_rate, alipayRates.get(position).getRateName(), rate));
        }
    }

    @Override
    public void initRequest() {
        request = new WangShangIncomingRequest();
        request.setAgentNo(PrefsUtils.getString(getActivity(), "key_agentno"));
    }
}
