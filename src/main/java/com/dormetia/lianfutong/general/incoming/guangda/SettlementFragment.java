/*
 * Collects a merchant's settlement account for a step flow. The inputs are an account type, a bank
 * picked from a collation-sorted dropdown loaded from assets, and the card, holder, area, ID and
 * phone inputs of an inner Layout inflated into mContainer. The merchant type decides which Layout
 * is built. Personal merchants may switch the account type through a picker, which rebuilds the
 * Layout. On next step the Layout validates its inputs and copies them with the bank into the
 * step's request. The company form navigates at once, while the personal form waits for the
 * presenter's card check to call showCardCheckSuccess. A resubmitted audit from the host activity
 * with the same merchant type pre-fills the inputs.
 */
package com.dormetia.lianfutong.general.incoming.guangda;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.base.StepFragment;
import com.dormetia.lianfutong.model.AccountType;
import com.dormetia.lianfutong.model.Area;
import com.dormetia.lianfutong.model.Bank;
import com.dormetia.lianfutong.model.BankLineNumber;
import com.dormetia.lianfutong.model.City;
import com.dormetia.lianfutong.model.ConfigureCebAudit;
import com.dormetia.lianfutong.model.ConfigureGdAuditOutRequest;
import com.dormetia.lianfutong.model.MerchantType;
import com.dormetia.lianfutong.model.Province;
import com.dormetia.lianfutong.utils.AddressPicker;
import com.dormetia.lianfutong.utils.ClickFilter;
import com.dormetia.lianfutong.utils.ContainsFilterAdapter;
import com.dormetia.lianfutong.utils.KeyboardUtils;
import com.dormetia.lianfutong.utils.StringUtils;
import com.dormetia.lianfutong.utils.ToastUtils;
import com.dormetia.lianfutong.utils.ValidationUtils;
import com.dormetia.lianfutong.utils.ViewUtils;
import com.dormetia.lianfutong.utils.source.AssetLoader;
import com.dormetia.lianfutong.utils.weight.PickerContract;

import java.text.Collator;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class SettlementFragment extends StepFragment<BankLinePresenter, ConfigureGdAuditOutRequest>
    implements AdapterView.OnItemClickListener, BankLineContract.View,
    PickerContract.PickerListener, Comparator<Bank> {

  @BindView(R.id.id_tv_account_category)
  TextView mTvAccountCategory;
  @BindView(R.id.id_tv_open_account_bank)
  AppCompatAutoCompleteTextView mTvOpenAccountBank;

  @BindView(R.id.id_container)
  ViewGroup mContainer;

  /**
   * Built over bankList with a fallback text entry; onItemClick converts its row positions back to
   * bankList indexes with originalPositionOf.
   */
  private ContainsFilterAdapter bankAdapter;

  private MerchantType merchantType;
  private AccountType accountType;
  /**
   * Each new instance clears mContainer and inflates fresh inputs, so text typed into the previous
   * form is dropped.
   */
  private Layout layout;

  /**
   * Bank sent in the request. It is set by a list click, by the dropdown dismiss check, or as a
   * new Bank built in Layout.fillFromAudit, and it survives recreation through
   * onSaveInstanceState.
   */
  private Bank selectedBank;

  private List<AccountType> accountTypes;
  /**
   * Position of the last picked account type, handed back to the picker so it opens on the current
   * choice; starts at 0.
   */
  private int accountCategoryIndex;
  private List<Bank> bankList;
  /**
   * Orders bank names by Chinese collation rules instead of raw char codes.
   */
  private final Collator collator = Collator.getInstance(Locale.CHINA);

  @Override
  public int compare(Bank lhs, Bank rhs) {
    return compareBanks(lhs, rhs);
  }

  /**
   * Both argument keys are read back later: the merchant type in onViewCreated, and the merchant
   * code in PersonalLayout.validate for the card check.
   */
  public static SettlementFragment newInstance(MerchantType merchantType,
      String merchantCode) {
    SettlementFragment fragment = new SettlementFragment();
    Bundle bundle = new Bundle();
    bundle.putSerializable("key_merchant_type", merchantType);
    bundle.putString("key_merchant_code", merchantCode);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // bankList must be loaded first: the adapter is built over it, the dismiss listener searches
    // it and onItemClick indexes it.
    bankList = AssetLoader.loadFromAssets(getActivity(),
        "bank_guangda.json", Bank.class);

    bankAdapter = new ContainsFilterAdapter<>(getActivity(),
        android.R.layout.simple_list_item_1, bankList);
    String fallback = getString(R.string.no_support_bank);
    bankAdapter.setFallbackItem(fallback);

    // Sorting happens before the adapter is attached, so the dropdown shows banks in collation
    // order from its first query.
    bankAdapter.sort(this);
    mTvOpenAccountBank.setAdapter(bankAdapter);
    mTvOpenAccountBank.setOnItemClickListener(this);
    setupBankDropdown();

    // Only the bank is restored; the Layout below starts with empty inputs unless a resubmit fills
    // them.
    if (savedInstanceState != null) {
      selectedBank = savedInstanceState.getParcelable("key_selected_bank");
    }
    merchantType = (MerchantType) getArguments().getSerializable(
        "key_merchant_type");

    // The cast fails unless the host is GuangDaIncomingActivity; navigation later in the fragment
    // uses the same cast.
    GuangDaIncomingActivity activity = (GuangDaIncomingActivity) getActivity();
    if (activity.hasResubmit()) {
      ConfigureCebAudit resubmit = activity.getResubmit();
      // Only a resubmit of the same merchant type pre-fills anything; otherwise the defaults for
      // this merchant type are set and the Layout is rebuilt from the resulting account type.
      if (MerchantType.typeOf(resubmit.getMerchantType()) == merchantType) {
        Integer accountType = resubmit.getAccountType();
        if (accountType != null) {
          this.accountType = AccountType.typeOf(accountType);
          mTvAccountCategory.setText(this.accountType.getName());
          mTvOpenAccountBank.setText(resubmit.getBankName());
          // The Layout must exist before fillFromAudit writes into its views, so it is built from
          // the resubmitted account type first; fillFromAudit then also replaces selectedBank.
          updateLayoutForAccountType();
          layout.fillFromAudit(resubmit);
        } else {
          // With no account type in the resubmit, none of its values are used, including the bank
          // name.
          resetAccountType();
        }
      } else {
        resetAccountType();
        updateLayoutForAccountType();
      }
    } else {
      resetAccountType();
    }
  }

  private void setupBankDropdown() {
    // on dismiss, tag the typed bank if it is supported, otherwise show an error
    ViewUtils.setOnDropDownDismissListener(mTvOpenAccountBank, new PopupWindow.OnDismissListener() {

      @Override
      public void onDismiss() {
        // Spaces are removed from the typed text but not from the list names, so text matches only
        // an entry whose name has no spaces and is otherwise identical.
        String text = StringUtils.removeSpaces(mTvOpenAccountBank.getText());
        if (StringUtils.isBlank(text)) {
          return;
        }
        Bank bank = null;
        for (Bank b : bankList) {
          if (TextUtils.equals(text, b.getName())) {
            bank = b;
            break;
          }
        }
        // After each dismiss with non-blank text the tag holds the matching bankList entry or
        // null; showBankLineNumber writes onto this tagged Bank.
        mTvOpenAccountBank.setTag(bank);
        // selectedBank is kept while its own name, spaces removed, still equals the text. This
        // keeps a Bank built by fillFromAudit, which carries subbranch data but is not a bankList
        // entry. Other text replaces it with the match or with null, and nextStep rejects null.
        if (selectedBank == null
            || !TextUtils.equals(text, StringUtils.removeSpaces(selectedBank.getName()))) {
          selectedBank = bank;
        }
        if (bank == null) {
          ViewUtils.showError(mTvOpenAccountBank, R.string.no_support_bank);
        }
      }
    });
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // Read back under the same key in onViewCreated.
    outState.putParcelable("key_selected_bank", selectedBank);
    super.onSaveInstanceState(outState);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_settlement;
  }

  @OnClick(R.id.id_account_category_layout)
  public void chooseAccountCategory(View view) {
    KeyboardUtils.hideKeyboard(getActivity());
    // Company merchants are fixed to the company account type, which is why resetAccountType
    // removes the arrow for them.
    if (merchantType == MerchantType.COMPANY) {
      return;
    }
    if (!ClickFilter.getInstance().isDoubleClick(getClass().getName(), view)) {
      if (accountTypes == null) {
        // Built once; onOptionSelected indexes this list with the picker position, so the picker's
        // items and this list share an order.
        accountTypes = Arrays.asList(AccountType.values());
      }
      PickerContract.OptionPicker optionPicker = new PickerContract.OptionPicker(
          getActivity());
      optionPicker.setItems(accountTypes)
          .setPickerId(R.id.id_account_category_layout)
          .setTitle(R.string.choose_account_category)
          .setListener(this)
          .setSelectedIndex(accountCategoryIndex);
      optionPicker.show();
    }
  }

  @OnClick(R.id.id_tv_previous_step)
  public void previousStep(View view) {
    if (ClickFilter.getInstance().isDoubleClick(getClass().getName(), view)) {
      return;
    }
    KeyboardUtils.hideKeyboard(getActivity());
    ((GuangDaIncomingActivity) getActivity()).goToPreviousStep();
  }

  @OnClick(R.id.id_tv_next_step)
  public void nextStep(View view) {
    KeyboardUtils.hideKeyboard(getActivity());
    if (ClickFilter.getInstance().isDoubleClick(getClass().getName(), view)) {
      return;
    }
    // Checks run in order: empty bank text, then a bank with no match, then the Layout's own
    // inputs.
    if (StringUtils.isBlank(mTvOpenAccountBank.getText())) {
      ViewUtils.showError(mTvOpenAccountBank, R.string.please_open_account_bank);
      return;
    }
    if (selectedBank == null) {
      ViewUtils.showError(mTvOpenAccountBank, R.string.no_support_bank);
      return;
    }
    // CompanyLayout returns true and navigation happens here. PersonalLayout always returns false after
    // starting a card check, and navigation then happens in showCardCheckSuccess.
    if (!layout.validate()) {
      return;
    }
    ((GuangDaIncomingActivity) getActivity()).goToPhotoStep(accountType);
  }

  @Override
  public void showCardCheckSuccess() {
    // The card check answers later, when the fragment may already be detached and getActivity
    // returns null; navigation is skipped then.
    Activity activity = getActivity();
    if (activity != null) {
      ((GuangDaIncomingActivity) activity).goToPhotoStep(accountType);
    }
  }

  @Override
  public void showBankLineNumber(BankLineNumber lineNumber) {
    // The tag is the bankList entry matched by the dismiss listener. When selectedBank points at
    // that same entry, the subbranch id and name reach fillRequest through it. With no tag or no
    // result nothing changes.
    Bank bank = (Bank) mTvOpenAccountBank.getTag();
    if (null != bank && null != lineNumber) {
      bank.setSubbranchBankId(lineNumber.getBankNo());
      bank.setSubbranchName(lineNumber.getBankName());
    }
  }

  /**
   * A different type rebuilds the Layout and drops typed input; passing the current type changes
   * nothing.
   */
  public void setMerchantType(MerchantType merchantType) {
    if (this.merchantType != merchantType) {
      this.merchantType = merchantType;
      resetAccountType();
    }
  }

  private void resetAccountType() {
    // The Layout follows the merchant type here, and the account type is forced to match it.
    switch (merchantType) {
      case COMPANY:
        layout = new CompanyLayout();
        accountType = AccountType.COMPANY;
        ViewUtils.setArrowDrawable(null, mTvAccountCategory);
        break;
      case PERSONAL:
        layout = new PersonalLayout();
        accountType = AccountType.PERSONAL;
        ViewUtils.setArrowDrawable(R.drawable.more, mTvAccountCategory);
        break;
    }
    mTvAccountCategory.setText(accountType.getName());
  }

  private void updateLayoutForAccountType() {
    // Follows the account type instead, so a personal merchant who picks the company account type
    // gets CompanyLayout.
    switch (accountType) {
      case COMPANY:
        layout = new CompanyLayout();
        break;
      case PERSONAL:
        layout = new PersonalLayout();
        break;
    }
  }

  @Override
  public void onOptionSelected(int id, int pos1, int pos2, int pos3) {
    switch (id) {
      case R.id.id_account_category_layout:
        // The nested assignment also stores pos1 as the picker's next starting position. For
        // example, pos1 = 1 selects accountTypes.get(1), the second AccountType value, and the
        // next picker opens on it.
        accountType = accountTypes.get(accountCategoryIndex = pos1);
        mTvAccountCategory.setText(accountType.getName());
        updateLayoutForAccountType();
        break;
    }
  }

  @Override
  @Instrumented
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Runs before the early return, so it sees every click, including rows with no bank behind
    // them.
    VdsAgent.onItemClick(this, parent, view, position, id);
    // Dropdown positions are converted to bankList indexes; a negative value has no bank, so the
    // text is cleared instead.
    position = bankAdapter.originalPositionOf(position);
    if (position < 0) {
      mTvOpenAccountBank.setText("");
      return;
    }
    selectedBank = bankList.get(position);
    mTvOpenAccountBank.setText(selectedBank.getName());
    // The answer comes back through showBankLineNumber.
    presenter.queryBankLineNumber(selectedBank.getName());
  }

  public int compareBanks(Bank lhs, Bank rhs) {
    return collator.compare(lhs.getName(), rhs.getName());
  }

  /**
   * Holds the inputs shared by the company and personal forms. Each instance inflates its form
   * into mContainer and binds itself to it. validate fills cardNo, accountHolder, certificateNo
   * and mobile, then fillRequest copies them with province, city and selectedBank into the step's
   * request.
   */
  abstract class Layout implements AddressPicker.OnAddressSelectedListener {
    /**
     * province and city are set together by onAddressSelected or fillFromAudit and stay null until
     * one of them runs.
     */
    Province province;
    City city;
    String mobile;
    @BindView(R.id.id_tv_bank_card_no) EditText tvBankCardNo;
    @BindView(R.id.id_tv_account_holder) EditText mTvAccountHolder;
    @BindView(R.id.id_tv_open_account_belong_area) TextView tvBelongArea;
    @BindView(R.id.id_tv_id_card) EditText tvIdCard;

    String cardNo;
    String accountHolder;
    String certificateNo;

    Layout(int layoutId) {
      // Clearing first keeps exactly one form in the container; binding comes after inflation
      // because the lookups search mContainer.
      mContainer.removeAllViews();
      LayoutInflater.from(getActivity()).inflate(layoutId, mContainer, true);
      ButterKnife.bind(this, mContainer);
    }

    // ID card input: digits only, plus an upper-case X
    @OnTextChanged(value = R.id.id_tv_id_card,
        callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
      // Only the last character is checked. Editing s fires this callback again. After 'x' becomes
      // 'X' the new last character passes. After a deletion the previous character is checked, so
      // trailing non-digits go one by one; pasting "12ab" leaves "12".
      if (!TextUtils.isEmpty(s)) {
        char last = s.charAt(s.length() - 1);
        if (!Character.isDigit(last)) {
          if (last != 'X' && last != 'x') {
            s.delete(s.length() - 1, s.length());
          }
          if (last == 'x') {
            s.replace(s.length() - 1, s.length(), "X");
          }
        }
      }
    }

    @OnClick(R.id.id_address_layout)
    public void chooseAddress(View view) {
      if (ClickFilter.getInstance().isDoubleClick(getClass().getName(), view)) {
        return;
      }
      // The picker is two-level, so the area argument of onAddressSelected is ignored.
      AddressPicker.getInstance().showTwoLevelPicker(getActivity(), this);
    }

    @Override
    public void onAddressSelected(Province selectedProvince, City selectedCity, Area
        selectedArea) {
      this.province = selectedProvince;
      this.city = selectedCity;
      // Only the names are shown; the objects are kept for the ids that fillRequest sends.
      tvBelongArea.setText(getString(R.string.province_city, selectedProvince.getName(),
          selectedCity.getName()));
    }

    /**
     * Restores an audit. province, city and selectedBank become new objects built from its ids and
     * names rather than picker or bankList entries. Holder, card and ID go to the views only; the
     * parsed fields are filled later by validate.
     */
    public void fillFromAudit(ConfigureCebAudit resubmit) {
      tvBankCardNo.setText(resubmit.getCardNo());
      mTvAccountHolder.setText(resubmit.getAccountHolder());
      tvBelongArea.setText(getString(R.string.province_city, resubmit
          .getSubbranchProvince(), resubmit.getSubbranchCity()));
      city = new City();
      city.setName(resubmit.getSubbranchCity());
      city.setId(resubmit.getSubbranchCityId());
      province = new Province();
      province.setName(resubmit.getSubbranchProvince());
      province.setId(resubmit.getSubbranchProvinceId());
      // This outer field is then kept by the dismiss listener while the bank text still equals its
      // name.
      selectedBank = new Bank();
      selectedBank.setName(resubmit.getBankName());
      selectedBank.setCode(resubmit.getBank());
      selectedBank.setSubbranchBankId(resubmit.getSubbranchBankNo());
      selectedBank.setSubbranchName(resubmit.getSubbranchName());
      tvIdCard.setText(resubmit.getCertificateNo());
    }

    protected boolean hasBelongArea() {
      // Only the shown text is checked; in this class that text is written only together with
      // province and city, which fillRequest reads.
      if (StringUtils.isBlank(tvBelongArea.getText())) {
        ToastUtils.showShort(getActivity(), R.string.please_choose_belong_area);
        return false;
      }
      return true;
    }

    /**
     * Reads the fields validate has just set. nextStep rejects a null selectedBank, and
     * hasBelongArea rejects an empty area before this runs.
     */
    protected void fillRequest() {
      request.setAccountType(accountType.getCode());
      request.setBank(selectedBank.getCode());
      request.setBankName(selectedBank.getName());
      request.setSubbranchBankNo(selectedBank.getSubbranchBankId());
      request.setSubbranchName(selectedBank.getSubbranchName());
      request.setCardNo(cardNo);
      request.setAccountHolder(accountHolder);
      request.setSubbranchProvinceId(province.getId());
      request.setSubbranchProvince(province.getName());
      request.setSubbranchCityId(city.getId());
      request.setSubbranchCity(city.getName());
      request.setCertificateNo(certificateNo);
      request.setMobile(mobile);
    }

    public abstract boolean validate();
  }

  /**
   * Company form: card number, company name, area and ID number, with the phone taken from the
   * request rather than from an input.
   */
  class CompanyLayout extends Layout {

    CompanyLayout() {
      super(R.layout.gd_settlement_info_c);
    }

    @Override
    public boolean validate() {
      // Spaces are removed here. PersonalLayout keeps the card number as typed.
      cardNo = StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(tvBankCardNo));
      if (StringUtils.isBlank(cardNo)) {
        ViewUtils.showError(tvBankCardNo, R.string.please_input_account);
        tvBankCardNo.setSelection(VdsAgent.trackEditTextSilent(tvBankCardNo).length());
        return false;
      }

      accountHolder = StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvAccountHolder));
      // After all spaces are removed, a zero count means the field held nothing but spaces.
      if (StringUtils.countNonSpace(accountHolder) == 0) {
        ViewUtils.showError(mTvAccountHolder, R.string.please_input_company_name);
        return false;
      }

      if (!hasBelongArea()) {
        return false;
      }

      certificateNo = StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(tvIdCard));
      if (StringUtils.isBlank(certificateNo)) {
        ViewUtils.showError(tvIdCard, R.string.please_input_id_card_number);
        return false;
      }
      // afterTextChanged shapes only the last typed character, so the full ID format is checked
      // here.
      if (!ValidationUtils.isIdCard(certificateNo)) {
        ViewUtils.showError(tvIdCard, R.string.id_card_number_format_error);
        tvIdCard.setSelection(VdsAgent.trackEditTextSilent(tvIdCard).length());
        return false;
      }

      // The company form has no phone input, so the contact phone already held by the request is
      // reused as the settlement mobile.
      mobile = request.getContactPhone();

      fillRequest();
      return true;
    }
  }

  /**
   * Personal form: adds a phone input and a remote card check that has to succeed before
   * navigation.
   */
  class PersonalLayout extends Layout {
    @BindView(R.id.id_tv_phone_number) EditText tvPhoneNumber;

    PersonalLayout() {
      super(R.layout.gd_settlement_info_p);
    }

    @Override
    public void fillFromAudit(ConfigureCebAudit resubmit) {
      super.fillFromAudit(resubmit);
      // The phone input exists only in this form, so it is filled after the shared inputs.
      tvPhoneNumber.setText(resubmit.getMobile());
    }

    @Override
    public boolean validate() {
      cardNo = VdsAgent.trackEditTextSilent(tvBankCardNo).toString();
      if (StringUtils.isBlank(cardNo)) {
        ViewUtils.showError(tvBankCardNo, R.string.please_bank_card_no);
        tvBankCardNo.setSelection(VdsAgent.trackEditTextSilent(tvBankCardNo).length());
        return false;
      }

      accountHolder = StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvAccountHolder));
      // Counted on the name with spaces removed; when it is zero the cursor is placed at the
      // start.
      int length = StringUtils.countNonSpace(accountHolder);
      if (length == 0) {
        ViewUtils.showError(mTvAccountHolder, R.string.please_input_open_account_people);
        mTvAccountHolder.setSelection(length);
        return false;
      }
      if (!ValidationUtils.isChineseName(accountHolder)) {
        ViewUtils.showError(mTvAccountHolder, R.string.support_open_account_people);
        mTvAccountHolder.setSelection(length);
        return false;
      }

      if (!hasBelongArea()) {
        return false;
      }

      // Unlike the company form, the ID number is taken as typed, with spaces left in.
      certificateNo = VdsAgent.trackEditTextSilent(tvIdCard).toString();
      if (StringUtils.isBlank(certificateNo)) {
        ViewUtils.showError(tvIdCard, R.string.please_input_card_holder_id_card_number);
        tvIdCard.setSelection(VdsAgent.trackEditTextSilent(tvIdCard).length());
        return false;
      }
      if (!ValidationUtils.isIdCard(certificateNo)) {
        ViewUtils.showError(tvIdCard, R.string.card_holder_id_card_number_format_error);
        tvIdCard.setSelection(VdsAgent.trackEditTextSilent(tvIdCard).length());
        return false;
      }

      mobile = StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(tvPhoneNumber));
      if (StringUtils.isBlank(mobile)) {
        ViewUtils.showError(tvPhoneNumber, R.string.please_input_bank_phone);
        // The cursor position counts only the non-space characters of the typed text.
        tvPhoneNumber.setSelection(StringUtils.countNonSpace(VdsAgent.trackEditTextSilent(tvPhoneNumber)));
        return false;
      }
      if (!ValidationUtils.isMobilePhone(mobile)) {
        ViewUtils.showError(tvPhoneNumber, R.string.phone_number_format_error);
        tvPhoneNumber.setSelection(StringUtils.countNonSpace(VdsAgent.trackEditTextSilent(tvPhoneNumber)));
        return false;
      }

      // The merchant code stored by newInstance goes to the check with the ID number, holder name
      // and card number.
      String merchantCode = getArguments().getString("key_merchant_code");
      presenter.checkBankCard(merchantCode, certificateNo, accountHolder, cardNo);
      // The request is filled before the check answers, so it already holds these values when
      // showCardCheckSuccess moves on.
      fillRequest();
      return false;
    }
  }
}
