/*
 * Runs one step of the incoming flow. It shows the merchant (and, for store sources, the store),
 * proposes a settlement configuration name, and lets the user pick a platform rate. On next step
 * it writes the channel settings into the step's IncomingRequest and asks IncomingActivity to show
 * the info fragment. The presenter loads rates for the pass type in Params and hands them back
 * through onRatesLoaded; the rate picker reads that list, and onOptionSelected turns the choice
 * into rateId. When the host activity is resubmitting, fields are prefilled from its earlier audit
 * response, which also supplies the audit id sent with the request. Params are read from the
 * arguments that newInstance sets.
 */
package com.dormetia.lianfutong.bank.incoming;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.base.StepFragment;
import com.dormetia.lianfutong.model.ConfigureAlipaySettlementAuditParameter;
import com.dormetia.lianfutong.model.ConfigureCommonAuditResponse;
import com.dormetia.lianfutong.model.ConfigureWechatSettlementAuditParameter;
import com.dormetia.lianfutong.model.IncomingRequest;
import com.dormetia.lianfutong.model.Params;
import com.dormetia.lianfutong.model.PassType;
import com.dormetia.lianfutong.model.PlatformRateInfoOut;
import com.dormetia.lianfutong.model.PlatformRatePassInfoParameter;
import com.dormetia.lianfutong.model.Source;
import com.dormetia.lianfutong.utils.Callback2;
import com.dormetia.lianfutong.utils.ClickFilter;
import com.dormetia.lianfutong.utils.DateUtils;
import com.dormetia.lianfutong.utils.KeyboardUtils;
import com.dormetia.lianfutong.utils.StringUtils;
import com.dormetia.lianfutong.utils.ToastUtils;
import com.dormetia.lianfutong.utils.ViewUtils;
import com.dormetia.lianfutong.utils.weight.PickerContract;
import com.dormetia.lianfutong.utils.weight.PickerContract.OptionPicker;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChannelInfoFragment
    extends StepFragment<PlatformRatePresenter, IncomingRequest> implements RateContract.View2, PickerContract.PickerListener {

  @BindView(R.id.id_tv_store_name) TextView mTvStoreName;
  @BindView(R.id.id_tv_sotre_code) TextView mTvStoreCode;
  @BindView(R.id.id_tv_merchant_name) TextView mTvMerchantName;
  @BindView(R.id.id_tv_merchant_code) TextView mTvMerchantCode;
  @BindView(R.id.id_tv_rate_name) TextView mTvRateName;
  @BindView(R.id.id_tv_config_name) TextView mTvConfigName;
  @BindView(R.id.id_et_input_config_note) TextView mTvConfigNote;
  @BindView(R.id.id_line_layout) View mLine;
  @BindView(R.id.id_store_code_layout) View mStoreCodeLayout;
  @BindView(R.id.id_store_name_layout) View mStoreNameLayout;

  // fills the header views depending on the source and the pass type
  private Map<Source, Map<PassType, Callback2>> actionsBySource = new HashMap<>();

  private List<PlatformRateInfoOut> rateList;
  /**
   * Index into rateList of the last real rate chosen, used as the picker's starting row; it starts
   * at 0 and is left unchanged when the none entry is picked.
   */
  private int selectedRateIndex;

  /**
   * An empty value means no rate is chosen, which nextStep rejects; the picker or the audit
   * response sets it.
   */
  private String rateId;//费率Id

  /**
   * Params go into the arguments bundle under key_params, the key that onViewCreated and nextStep
   * read back.
   */
  public static ChannelInfoFragment newInstance(Params params) {
    ChannelInfoFragment fragment = new ChannelInfoFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelable("key_params", params);
    fragment.setArguments(bundle);
    return fragment;
  }

  @OnClick(R.id.id_rate_layout) @Instrumented public void onClick(View v) {
    VdsAgent.onClick(this, v);
    // The keyboard is hidden even when the click is then dropped as a double tap.
    KeyboardUtils.hideKeyboard(getActivity());
    if (ClickFilter.getInstance()
        .isDoubleClick(getClass().getName(), v)) {
      return;
    }
    OptionPicker picker = new OptionPicker(getActivity());
    // The picker id set here is what onOptionSelected switches on; when rates exist, the list
    // already ends with the none entry.
    picker.setItems(rateList).setPickerId(R.id.id_rate_layout).setTitle(R.string.select_rate).setListener(this)
        .setSelectedIndex(selectedRateIndex);
    picker.show();
  }

  @OnClick(R.id.id_tv_next_step) public void nextStep(View view) {
    if (ClickFilter.getInstance()
        .isDoubleClick(getClass().getName(), view)) {
      return;
    }
    KeyboardUtils.hideKeyboard(getActivity());

    // The config name is checked before the rate, so with both missing only the name error shows.
    if (StringUtils.isBlank(mTvConfigName.getText())) {
      ViewUtils.showError(mTvConfigName,"请输入配置名称");
      return;
    } else if (StringUtils.isBlank(rateId)) {
      ToastUtils.showShort(getActivity(), "请选择费率");
      return;
    }

    Params params = getArguments().getParcelable("key_params");

    IncomingRequest request = getRequest();
    String storeCode = params.getStoreCode();
    String coreMerchantCode = params.getMerchantCode();
    IncomingActivity activity = (IncomingActivity) getActivity();
    // On resubmit the audit id comes from the Alipay record when it has one, otherwise from the
    // WeChat record; if neither has an id, none is set.
    if (activity.isResubmit()) {
      ConfigureCommonAuditResponse auditResponse = activity.getConfigureAuditResponse();
      ConfigureAlipaySettlementAuditParameter alipaySettlementAudit =
          auditResponse.getConfigureAlipaySettlementAudit();
      if (alipaySettlementAudit != null && alipaySettlementAudit.getConfigureCommonAuditId() != null) {
        request.setConfigureCommonAuditId(String.valueOf(alipaySettlementAudit.getConfigureCommonAuditId()));
      } else {
        ConfigureWechatSettlementAuditParameter wechatSettlementAudit =
            auditResponse.getConfigureWechatSettlementAudit();
        if (wechatSettlementAudit != null && wechatSettlementAudit.getConfigureCommonAuditId() != null) {
          request.setConfigureCommonAuditId(String.valueOf(wechatSettlementAudit.getConfigureCommonAuditId()));
        }
      }
    }

    request.setStoreNo(storeCode);
    request.setCoreMerchantCode(coreMerchantCode);

    PassType passType = params.getPassType();
    // Only the field pair for the chosen channel is filled, with spaces stripped from the name;
    // any other pass type leaves both pairs unset.
    switch (passType) {
      case WECHAT_TWO:
        request.setWechatSettlementConfigureName(StringUtils.removeSpaces(mTvConfigName.getText()));
        request.setWechatSettlementRateId(rateId);
        break;
      case ALIPAY_TWO:
        request.setAlipaySettlementConfigureName(StringUtils.removeSpaces(mTvConfigName.getText()));
        request.setAlipaySettlementRateId(rateId);
        break;
    }
    request.setRemark(StringUtils.removeSpaces(mTvConfigNote.getText()));
    activity.showInfoFragment();
  }

  @Override public void initRequest() {
    setRequest(new IncomingRequest());
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    Params params = getArguments().getParcelable("key_params");
    String storeCode = params.getStoreCode();
    String storeName = params.getStoreFullName();
    String merchantCode = params.getMerchantCode();
    String merchantName = params.getMerchantFullName();
    mTvMerchantCode.setText(merchantCode);
    mTvMerchantName.setText(merchantName);
    PassType passType = params.getPassType();
    // Rates are requested by the pass type's type value; the answer comes back through
    // onRatesLoaded.
    presenter.loadPlatformRates(passType.getType());

    // Store sources (STORE and STORE_EDIT) share this map: both fill the store rows and base the
    // config name on the store name.
    Map<PassType, Callback2> map = new HashMap<>();
    map.put(PassType.ALIPAY_TWO, new Callback2() {
      @Override public void onFinish() {
        mTvStoreCode.setText(storeCode);
        mTvStoreName.setText(storeName);
        mTvConfigName.setText(getString(R.string.alipay_config_name, storeName));
      }
    });
    map.put(PassType.WECHAT_TWO, new Callback2() {
      @Override public void onFinish() {
        mTvStoreCode.setText(storeCode);
        mTvStoreName.setText(storeName);
        mTvConfigName.setText(getString(R.string.wechat_config_name, storeName));
      }
    });
    actionsBySource.put(Source.STORE, map);
    actionsBySource.put(Source.STORE_EDIT, map);

    // Merchant sources share a second map that hides the separator line and both store rows and
    // bases the config name on the merchant name.
    map = new HashMap<>();
    map.put(PassType.ALIPAY_TWO, new Callback2() {
      @Override public void onFinish() {
        mLine.setVisibility(View.GONE);
        mStoreCodeLayout.setVisibility(View.GONE);
        mStoreNameLayout.setVisibility(View.GONE);
        mTvConfigName.setText(getString(R.string.alipay_config_name, merchantName));
      }
    });
    map.put(PassType.WECHAT_TWO, new Callback2() {
      @Override public void onFinish() {
        mLine.setVisibility(View.GONE);
        mStoreCodeLayout.setVisibility(View.GONE);
        mStoreNameLayout.setVisibility(View.GONE);
        mTvConfigName.setText(getString(R.string.wechat_config_name, merchantName));
      }
    });
    actionsBySource.put(Source.MERCHANT, map);
    actionsBySource.put(Source.MERCHANT_EDIT, map);

    Source source = params.getSource();
    // One callback runs, picked by source and pass type; the table is cleared right after because
    // it is needed only here.
    actionsBySource.get(source).get(passType).onFinish();
    actionsBySource.clear();

    // The pattern has no space between date and time, so the suffix is the date followed directly
    // by HH:mm.
    mTvConfigName.append(DateUtils.formatNow("yyyy-MM-ddHH:mm"));

    // Runs last so that, on resubmit, the stored config name replaces the proposed name along with
    // its time suffix.
    fillFromAuditResponse();
  }

  private void fillFromAuditResponse() {
    IncomingActivity activity = (IncomingActivity) getActivity();
    if (activity.isResubmit()) {
      ConfigureCommonAuditResponse auditResponse = activity.getConfigureAuditResponse();
      // The channel comes from the audit record here, not from Params.
      PassType passType = PassType.typeOf(auditResponse.getConfigureCommonAudit().getPassType());

      switch (passType) {
        case WECHAT_TWO:
          ConfigureWechatSettlementAuditParameter wechatSettlementAudit = auditResponse.getConfigureWechatSettlementAudit();
          rateId = String.valueOf(wechatSettlementAudit.getWechatSettlementRateId());
          mTvConfigName.setText(wechatSettlementAudit.getWechatSettlementConfigureName());
          PlatformRatePassInfoParameter ratePassInfo = wechatSettlementAudit.getWechatSettlementRatePassInfo();
          if (ratePassInfo != null) {
            // The rate is shown rounded half up to two places, so 0.385 becomes 0.39 and 0.3
            // becomes 0.30; a null rate shows as empty.
            String rate = ratePassInfo.getRate() == null ? "" : ratePassInfo.getRate()
                .setScale(2, BigDecimal.ROUND_HALF_UP)
                .toString();
            mTvRateName.setText(getString(R.string.channel_name_rate, ratePassInfo.getRateName(), rate));
          }
          mTvConfigNote.setText(wechatSettlementAudit.getRemark());
          break;
        case ALIPAY_TWO:
          ConfigureAlipaySettlementAuditParameter alipaySettlementAudit = auditResponse.getConfigureAlipaySettlementAudit();
          rateId = String.valueOf(alipaySettlementAudit.getAlipaySettlementRateId());
          mTvConfigName.setText(alipaySettlementAudit.getAlipaySettlementConfigureName());
          ratePassInfo = alipaySettlementAudit.getAlipaySettlementRatePassInfo();
          if (ratePassInfo != null) {
            String rate = ratePassInfo.getRate() == null ? "" : ratePassInfo.getRate()
                .setScale(2, BigDecimal.ROUND_HALF_UP)
                .toString();
            mTvRateName.setText(getString(R.string.channel_name_rate, ratePassInfo.getRateName(), rate));
          }
          mTvConfigNote.setText(alipaySettlementAudit.getAlipaySettlementRemark());
          break;
      }
    }
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_channel_info;
  }

  /**
   * Part of RateContract.View2; shows the text as a short toast.
   */
  @Override public void showToast(String text) {
    ToastUtils.showShort(getActivity(), text);
  }

  /**
   * A null list keeps the previous rates. A non-empty list gets PlatformRateInfoOut.NONE appended,
   * so three rates give four picker rows and row 3 means none. An empty list stays empty, and the
   * rate text shows the none entry.
   */
  @Override public void onRatesLoaded(List<PlatformRateInfoOut> rateInfos) {
    if (rateInfos != null) {
      if (rateList == null) {
        rateList = new ArrayList<>();
      }
      rateList.clear();
      rateList.addAll(rateInfos);
      if (rateList.isEmpty()) {
        mTvRateName.setText(PlatformRateInfoOut.NONE.toString());
      } else {
        rateList.add(PlatformRateInfoOut.NONE);
      }
    }
  }

  @Override public void onOptionSelected(int requestPickOption, int index, int firstIndex, int thirdIndex) {
    switch (requestPickOption) {
      case R.id.id_rate_layout:
        // the last option is the "none" entry
        if (index == rateList.size() - 1) {
          // An empty rateId makes nextStep show the select-rate toast again, while
          // selectedRateIndex keeps the previous real choice.
          rateId = "";
          mTvRateName.setText(PlatformRateInfoOut.NONE.toString());
        } else {
          this.selectedRateIndex = index;
          // With four rows, index 1 picks the second real rate, and its id is stored as text.
          rateId = rateList.get(index).getRateId().toString();
          String rate = rateList.get(index).getRate() == null ? "" : rateList.get(index).getRate()
              .setScale(2, BigDecimal.ROUND_HALF_UP).toString();
          mTvRateName.setText(getString(R.string.channel_name_rate, rateList.get(index).getRateName(), rate));
        }
        break;
      default:
        break;
    }
  }
}
