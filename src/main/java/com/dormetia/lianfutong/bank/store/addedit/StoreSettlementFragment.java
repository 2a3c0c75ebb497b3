/*
 * Collects a store's settlement bank account, either as one step of adding a store or as an edit
 * of an existing store, depending on the Source in the arguments. The account type, company or
 * personal, picks which LayoutAndCheckInput subclass inflates its own bank fields into mContainer,
 * and every type change builds a new helper that replaces those fields. Pickers report back
 * through onOptionSelected, keyed by the layout id they were opened from. The fragment-level
 * fields, such as account type, bank index and credentials, are shared by every helper. Adds end
 * by filling request and moving to the photo step, while edits go through the presenter and return
 * in showModifySuccess.
 */
package com.dormetia.lianfutong.bank.store.addedit;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.bank.dictionary.IdType;
import com.dormetia.lianfutong.bank.dictionary.RuralCreditBank;
import com.dormetia.lianfutong.bank.merchant.add.MerchantAddActivity;
import com.dormetia.lianfutong.bank.merchant.add.SettlementEditContract;
import com.dormetia.lianfutong.bank.merchant.add.SettlementEditPresenter;
import com.dormetia.lianfutong.base.StepFragment;
import com.dormetia.lianfutong.model.AccountType;
import com.dormetia.lianfutong.model.AgentAppMerchantInfo;
import com.dormetia.lianfutong.model.AgentAppStoreInfo;
import com.dormetia.lianfutong.model.AppBus;
import com.dormetia.lianfutong.model.BankStoreAddRequest;
import com.dormetia.lianfutong.model.MerchantFlag;
import com.dormetia.lianfutong.model.SettlementEditRequest;
import com.dormetia.lianfutong.model.Source;
import com.dormetia.lianfutong.utils.ClickFilter;
import com.dormetia.lianfutong.utils.KeyboardUtils;
import com.dormetia.lianfutong.utils.StringUtils;
import com.dormetia.lianfutong.utils.ToastUtils;
import com.dormetia.lianfutong.utils.ValidationUtils;
import com.dormetia.lianfutong.utils.ViewUtils;
import com.dormetia.lianfutong.utils.weight.OptionPicker;
import com.dormetia.lianfutong.utils.weight.PickerListener;

import java.util.Arrays;
import java.util.List;

/**
 * 结算信息
 *
 */
public class StoreSettlementFragment extends StepFragment<SettlementEditPresenter, BankStoreAddRequest> implements
		CompoundButton.OnCheckedChangeListener, SettlementEditContract.View, PickerListener {

	@BindView(R.id.id_tv_next_step)
	TextView mTvNextStep;
	@BindView(R.id.id_tv_subbranch_name)
	TextView mTvSubbranchName;
	@BindView(R.id.id_tv_previous_step)
	TextView mPreviousStep;
	@BindView(R.id.id_submit_layout)
	View mSubmitLayout;
	@BindView(R.id.id_tv_open_account_bank)
	TextView mOpenAccountBank;
	@BindView(R.id.id_bank_layout)
	View mBankLayout;
	@BindView(R.id.id_account_category_layout)
	View mAccountCategoryLayout;
	@BindView(R.id.id_tv_account_type)
	TextView mTvAccountType;
	@BindView(R.id.id_container)
	ViewGroup mContainer;
	@BindView(R.id.id_tv_credentials_type)
	TextView mTvCredentialsType;
	@BindView(R.id.id_tv_id_card)
	EditText tvIdCard;
	@BindView(R.id.id_credentials_type_layout)
	View mCredentialsTypeLayout;
	@BindView(R.id.id_switch_layout)
	View mSwitchLayout;

	/**
	 * 当前账户类型：对公还是对私
	 */
	private AccountType accountType;

	/**
	 * Null until onViewCreated sets it, and disableEditing checks for that. It is replaced by a
	 * new instance whenever the account type changes.
	 */
	private LayoutAndCheckInput inputHelper;

	/**
	 * Only sets the credentials picker's starting position. Text filled from store or merchant
	 * data does not move it.
	 */
	private int credentialsTypeIndex;

	/**
	 * Index into RuralCreditBank.values(). It stays 0 until the user picks a bank, so submits send
	 * the first bank's code by default.
	 */
	private int selectedBankIndex;
	/**
	 * Index into the account category array; onOptionSelected maps 0 to company and 1 to personal.
	 */
	private int accountCategoryIndex;

	/**
	 * Cached after the first load, so turning the switch on again refills the form without another
	 * request.
	 */
	private AgentAppMerchantInfo merchantInfo;

	/**
	 * The last settlement sent for a STORE_EDIT save; on success it is written into the store bean.
	 */
	private SettlementEditRequest editRequest;

	/**
	 * 静态工厂方法
	 */
	public static StoreSettlementFragment newInstanceByMerchantCode(Source source, String extra) {
		StoreSettlementFragment fragment = new StoreSettlementFragment();
		Bundle args = new Bundle();
		args.putSerializable("key_source", source);
		// onCheckedChanged reads this code to load the merchant's details.
		args.putString("key_merchant_code", extra);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * 静态工厂方法
	 */
	public static StoreSettlementFragment newInstanceByStore(Source source, AgentAppStoreInfo extra) {
		StoreSettlementFragment fragment = new StoreSettlementFragment();
		Bundle args = new Bundle();
		args.putSerializable("key_source", source);
		// The store bean is read back for prefill, for the edit request's codes, and as a fallback
		// merchant code.
		args.putParcelable("key_store_list_bean", extra);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Bundle args = getArguments();
		Source source = (Source) args.getSerializable("key_source");
		AgentAppStoreInfo storeInfo = args.getParcelable("key_store_list_bean");

		// STORE starts as a company account. STORE_EDIT shows a single submit button, takes the
		// type from the store and locks the form.
		switch (source) {
			case STORE: {
				accountType = AccountType.COMPANY;
				break;
			}
			case STORE_EDIT: {
				mPreviousStep.setVisibility(View.GONE);
				mTvNextStep.setText(R.string.submit);
				accountType = AccountType.typeOf(storeInfo.getAccountType());
				// inputHelper is still null here, so disableEditing skips its refill. The
				// fillStoreInfo call below supplies the values once the helper exists.
				disableEditing();
				break;
			}
		}

		// Building a helper inflates its layout into mContainer and binds its fields, so this must
		// run after the fragment's views exist.
		switch (accountType) {
			case COMPANY: {
				inputHelper = new CompanySettlementInput();
				break;
			}
			case PERSONAL: {
				inputHelper = new PersonalSettlementInput();
				break;
			}
		}

		if (source == Source.STORE_EDIT) {
			inputHelper.fillStoreInfo(storeInfo);
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// When the screen shows again in an edit source, the form is locked again. disableEditing
		// also refills it from the store bean, which drops unsaved edits.
		if (!hidden) {
			Bundle args = getArguments();
			Source source = (Source) args.getSerializable("key_source");
			if (source == Source.STORE_EDIT || source == Source.MERCHANT_EDIT) {
				disableEditing();
			}
		}
	}

	private void fillMerchantInfo(AgentAppMerchantInfo merchantInfo) {
		AccountType loadedType = AccountType.typeOf(merchantInfo.getAccountType());
		// An unknown type keeps the current type and form. A known type
		// rebuilds the form for that type.
		if (loadedType != null) {
			accountType = loadedType;
			mTvAccountType.setText(accountType.getName());
			inputHelper = (accountType == AccountType.COMPANY ? new CompanySettlementInput() : new PersonalSettlementInput());
		}
		mTvSubbranchName.setText(merchantInfo.getSubbranchName());
		// The helper may have just been rebuilt above, so the bank fields are filled only after it
		// is chosen.
		inputHelper.fillBankInfo(merchantInfo.getCardNo(), merchantInfo.getMobile(), merchantInfo.getAccountHolder());

		// The label is set only for a known certificate code. An unknown code leaves the previous
		// label in place, while the number below is still overwritten.
		if (IdType.fromCode(merchantInfo.getCertificateType()) != null) {
			mTvCredentialsType.setText(IdType.fromCode(merchantInfo.getCertificateType()).getLabel());
		}
		tvIdCard.setText(merchantInfo.getCertificateNo());
	}

	/**
	 * 清空所有输入框
	 */
	private void clearInputs() {
		mTvAccountType.setText("");
		mTvSubbranchName.setText("");
		mTvCredentialsType.setText("");
		tvIdCard.setText("");
		// The bank fields live in the helper's inflated layout, so they are cleared through the
		// helper.
		inputHelper.clearBankInfo();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.bank_store_fragment_settlement;
	}

	@OnClick(R.id.id_tv_previous_step)
	public void previousStep(View view) {
		KeyboardUtils.hideKeyboard(getActivity());
		// The keyboard is hidden before the double-click filter runs, so even a filtered tap
		// dismisses it.
		if (ClickFilter.getInstance().isDoubleClick(StoreSettlementFragment.this.getClass().getName(), view)) {
			return;
		}
		// Both host checks run independently, and whichever activity matches decides how to go
		// back.
		if (getActivity() instanceof StoreAddActivity) {
			((StoreAddActivity) getActivity()).backStep();
		}
		if (getActivity() instanceof MerchantAddActivity) {
			((MerchantAddActivity) getActivity()).goBack();
		}
	}

	@OnClick(R.id.id_tv_next_step)
	public void nextStep(View view) {
		KeyboardUtils.hideKeyboard(getActivity());
		if (ClickFilter.getInstance().isDoubleClick(StoreSettlementFragment.this.getClass().getName(), view)) {
			return;
		}
		Bundle args = getArguments();
		Source source = (Source) args.getSerializable("key_source");
		// STORE validates the form, copies it into request, and moves to the photo step only when
		// that succeeds. STORE_EDIT sends the change, and the outcome arrives in
		// showModifySuccess.
		if (source == Source.STORE) {
			if (inputHelper.submitAdd()) {
				((StoreAddActivity) getActivity()).showPhoto();
			}
		} else if (source == Source.STORE_EDIT) {
			inputHelper.submitEdit();
		}
	}

	@OnClick(R.id.id_bank_layout)
	public void chooseOpenAccountBank(View view) {
		if (getActivity() == null) {
			return;
		}
		KeyboardUtils.hideKeyboard(getActivity());
		if (ClickFilter.getInstance().isDoubleClick(StoreSettlementFragment.this.getClass().getName(), view)) {
			return;
		}

		List<RuralCreditBank> data = Arrays.asList(RuralCreditBank.values());

		OptionPicker picker = new OptionPicker(getActivity());
		// The picker id lets onOptionSelected tell which picker answered. The stored index reopens
		// the picker at the last choice.
		picker.setItems(data).setPickerId(R.id.id_bank_layout).setTitle(R.string.choose_open_account_bank).setListener(this).setSelectedIndex(selectedBankIndex);

		picker.show();
	}

	@OnClick(R.id.id_credentials_type_layout)
	public void chooseCredentialsType(View view) {
		if (getActivity() == null) {
			return;
		}
		KeyboardUtils.hideKeyboard(getActivity());
		if (ClickFilter.getInstance().isDoubleClick(StoreSettlementFragment.this.getClass().getName(), view)) {
			return;
		}

		List<IdType> data = Arrays.asList(IdType.values());
		OptionPicker picker = new OptionPicker(getActivity());
		picker.setItems(data).setPickerId(R.id.id_credentials_type_layout).setTitle(R.string.choose_credentials_category).setListener(this).setSelectedIndex(credentialsTypeIndex);

		picker.show();
	}

	@OnClick(R.id.id_account_category_layout)
	public void chooseAccountCategory(View view) {
		if (getActivity() == null) {
			return;
		}
		KeyboardUtils.hideKeyboard(getActivity());
		if (ClickFilter.getInstance().isDoubleClick(StoreSettlementFragment.this.getClass().getName(), view)) {
			return;
		}

		// Category labels come from resources, and their order must match the 0/1 mapping in
		// onOptionSelected.
		List<String> data = Arrays.asList(getResources().getStringArray(R.array.array_account_category));
		OptionPicker picker = new OptionPicker(getActivity());
		picker.setItems(data).setPickerId(R.id.id_account_category_layout).setTitle(R.string.choose_account_category).setListener(this).setSelectedIndex(accountCategoryIndex);

		picker.show();
	}

	/**
	 * 清空详细信息的输入框
	 */
	private void clearDetailFields() {
		mTvSubbranchName.setText("");
		mTvCredentialsType.setText("");
		tvIdCard.setText("");
	}

	@Override
	public void onOptionSelected(int picker, int wheelIndex, int secondWheelIndex, int thirdWheelIndex) {
		switch (picker) {
			case R.id.id_bank_layout:
				mOpenAccountBank.setText(RuralCreditBank.values()[wheelIndex].toString());
				selectedBankIndex = wheelIndex;
				break;
			case R.id.id_credentials_type_layout:
				mTvCredentialsType.setText(IdType.values()[wheelIndex].getLabel());
				credentialsTypeIndex = wheelIndex;

				break;

			case R.id.id_account_category_layout: {
				mTvAccountType.setText(getResources().getStringArray(R.array.array_account_category)[wheelIndex]);
				accountCategoryIndex = wheelIndex;
				// Choosing a category rebuilds the helper, whose constructor replaces the bank
				// fields, and clearDetailFields empties the shared fields. So switching from
				// company to personal starts from an empty form. Indices other than 0 or 1 keep
				// the current type and helper but still clear the details.
				if (wheelIndex == 0) {
					accountType = AccountType.COMPANY;
					inputHelper = new CompanySettlementInput();
				} else if (wheelIndex == 1) {
					accountType = AccountType.PERSONAL;
					inputHelper = new PersonalSettlementInput();
				}
				clearDetailFields();
				break;
			}
		}
	}

	@Override
	public void showModifySuccess() {
		// Bus subscribers receive the card number from the form with spaces removed.
		AppBus.getInstance().post(inputHelper.getCardNo());
		// disableEditing refills from the store bean when this screen shows again, so it takes the
		// saved values.
		AgentAppStoreInfo storeInfo = getArguments().getParcelable("key_store_list_bean");
		// editRequest holds the values sent by submitEdit, which is the only path that leads to
		// this callback in this fragment.
		storeInfo.setAccountType(editRequest.getAccountType());
		storeInfo.setSubbranchName(editRequest.getSubbranchName());
		storeInfo.setCardNo(editRequest.getCardNo());
		storeInfo.setAccountHolder(editRequest.getAccountHolder());
		storeInfo.setMobile(editRequest.getMobile());
		storeInfo.setCertificateType(editRequest.getCertificateType());
		storeInfo.setCertificateNo(editRequest.getCertificateNo());
		ToastUtils.showShort(getActivity(), R.string.modify_success);
		getActivity().onBackPressed();
	}

	@Override
	public void showMerchantDetails(AgentAppMerchantInfo merchantInfo) {
		this.merchantInfo = merchantInfo;
		fillMerchantInfo(merchantInfo);
	}

	@OnTextChanged(value = R.id.id_tv_id_card, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
	public void afterTextChanged(Editable s) {
		// Only the last character is checked, so the filter acts as each character is typed. A
		// Chinese character is always dropped. For any type but passport, a non-digit is dropped
		// unless it is x or X, and x becomes X. Example: typing 1, 2, x gives 12X.
		if (!TextUtils.isEmpty(s)) {
			char lastChar = s.charAt(s.length() - 1);
			if (ValidationUtils.isChineseOnly(String.valueOf(lastChar))) {
				s.delete(s.length() - 1, s.length());
			} else {
				if (IdType.fromLabel(mTvCredentialsType.getText().toString()) != IdType.PASSPORT &&
						!Character.isDigit(lastChar)) {
					if (!(lastChar == 'x' || lastChar == 'X')) {
						s.delete(s.length() - 1, s.length());
					}
					if (lastChar == 'x') {
						s.replace(s.length() - 1, s.length(), "X");
					}
				}
			}
		}
	}

	@Override
	@OnCheckedChanged(R.id.id_switch_button)
	@Instrumented
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		VdsAgent.onCheckedChanged(this, buttonView, isChecked);
		// Turning the switch off clears every settlement field. Turning it on fills the fields
		// from the merchant, which is loaded once through the presenter; the result arrives in
		// showMerchantDetails.
		if (!isChecked) {
			clearInputs();
		} else if (isChecked) {
			if (merchantInfo == null) {
				String merchantCode = getArguments().getString("key_merchant_code");
				// When the arguments carry no merchant code, the store bean's merchant code is
				// used instead.
				if (StringUtils.isBlank(merchantCode)) {
					AgentAppStoreInfo storeInfo = getArguments().getParcelable("key_store_list_bean");
					merchantCode = storeInfo.getMerchantCode();
				}
				presenter.loadMerchantDetails(merchantCode);
			} else {
				fillMerchantInfo(merchantInfo);
			}
		}
	}

	/**
	 * Makes every EditText under the root editable, shows the picker arrows, and enables the
	 * picker rows and the submit area. The copy switch appears only for STORE_EDIT.
	 */
	public void enableEditing() {
		Bundle args = getArguments();
		Source source = (Source) args.getSerializable("key_source");
		if (source == Source.STORE_EDIT) {
			mSwitchLayout.setVisibility(View.VISIBLE);
		}
		ViewUtils.setArrowDrawable(R.drawable.more, mTvAccountType);
		ViewUtils.setArrowDrawable(R.drawable.more, mOpenAccountBank);
		ViewUtils.setArrowDrawable(R.drawable.more, mTvCredentialsType);

		List<EditText> etList = ViewUtils.findChildrenOfType((ViewGroup) getView(), EditText.class);
		for (EditText et : etList) {
			et.setFocusable(true);
			et.setFocusableInTouchMode(true);
		}
		mBankLayout.setClickable(true);
		mCredentialsTypeLayout.setClickable(true);
		mAccountCategoryLayout.setClickable(true);
		mSubmitLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Mirrors enableEditing in reverse. It also refills the form from the store bean when both the
	 * bean and a helper exist, which discards any edits.
	 */
	public void disableEditing() {
		Bundle args = getArguments();
		Source source = (Source) args.getSerializable("key_source");
		if (source == Source.STORE_EDIT) {
			mSwitchLayout.setVisibility(View.GONE);
		}
		ViewUtils.setArrowDrawable(null, mTvAccountType);
		ViewUtils.setArrowDrawable(null, mOpenAccountBank);
		ViewUtils.setArrowDrawable(null, mTvCredentialsType);
		List<EditText> etList1 = ViewUtils.findChildrenOfType((ViewGroup) getView(), EditText.class);
		for (EditText et : etList1) {
			et.setFocusable(false);
			et.setFocusableInTouchMode(false);
		}
		mBankLayout.setClickable(false);
		mCredentialsTypeLayout.setClickable(false);
		mAccountCategoryLayout.setClickable(false);
		mSubmitLayout.setVisibility(View.GONE);
		Bundle args1 = getArguments();
		AgentAppStoreInfo storeInfo = args1.getParcelable("key_store_list_bean");
		if (storeInfo != null && inputHelper != null) {
			inputHelper.fillStoreInfo(storeInfo);
		}
	}

	/**
	 * Base for the account-specific part of the form. It reads and writes the outer fragment's
	 * fields and shared views. Subclasses differ only in layout and in how they check the bank
	 * fields.
	 */
	abstract class LayoutAndCheckInput {

		@BindView(R.id.id_tv_bank_card_no)
		EditText mTvBankCardNo;
		@BindView(R.id.id_tv_account_holder)
		EditText mTvAccountHolder;
		@BindView(R.id.id_tv_contact_number)
		EditText mTvContactNumber;

		/**
		 * Removing mContainer's children means a new helper discards values typed into the old
		 * one. ButterKnife then binds the three bank fields from the newly inflated layout.
		 */
		LayoutAndCheckInput(int layoutId) {
			mContainer.removeAllViews();
			LayoutInflater.from(getActivity()).inflate(layoutId, mContainer, true);
			ButterKnife.bind(this, mContainer);
		}

		/**
		 * 校验银行账户相关输入
		 *
		 * @return 校验是否通过
		 */
		protected abstract boolean validateInput();

		/**
		 * 校验所有必要字段
		 */
		protected boolean validateAll() {
			// Checks stop at the first failure, and only that field shows an error. The order is
			// account type, branch name, the subclass's bank fields, credentials type, and finally
			// the ID number, whose format is checked only when the type is ID card.
			boolean allValidateSuccess = false;
			if (StringUtils.isBlank(mTvAccountType.getText())) {
				ViewUtils.showError(mTvAccountType, "请选择账户类型");
			} else if (StringUtils.isBlank(mTvSubbranchName.getText())) {
				ViewUtils.showError(mTvSubbranchName, "请输入开户支行名称");
			} else if (validateInput()) {
				if (StringUtils.isBlank(mTvCredentialsType.getText())) {
					ViewUtils.showError(mTvCredentialsType, "请选择证件类型");
				} else if (IdType.fromLabel(mTvCredentialsType.getText().toString()) == IdType.ID_CARD &&
						!ValidationUtils.isIdCard(StringUtils.removeSpaces(tvIdCard.getText()))) {
					ViewUtils.showError(tvIdCard, "请输入合法法人身份证号");
				} else {
					allValidateSuccess = true;
				}
			}
			return allValidateSuccess;
		}

		protected void submitEdit() {
			if (!validateAll()) {
				return;
			}
			Bundle args = getArguments();
			AgentAppStoreInfo storeInfo = args.getParcelable("key_store_list_bean");

			// Merchant and store codes come from the store bean, and the flag comes from
			// MerchantFlag.STORE. Every other value is taken from the form with spaces removed.
			SettlementEditRequest request = new SettlementEditRequest();
			request.setMerchantCode(storeInfo.getMerchantCode());
			request.setSettlementAccountType(MerchantFlag.STORE.getType());
			request.setAccountType(accountType.getCode());
			request.setBank(RuralCreditBank.values()[selectedBankIndex].getCode());
			request.setSubbranchName(StringUtils.removeSpaces(mTvSubbranchName.getText()));
			request.setCardNo(StringUtils.removeSpaces(mTvBankCardNo.getText()));
			request.setAccountHolder(StringUtils.removeSpaces(mTvAccountHolder.getText()));
			request.setMobile(StringUtils.removeSpaces(mTvContactNumber.getText()));
			request.setCertificateType(IdType.fromLabel(mTvCredentialsType.getText().toString()).getCode());
			request.setCertificateNo(StringUtils.removeSpaces(tvIdCard.getText()));
			request.setStoreCode(storeInfo.getStoreCode());
			// Assigning editRequest inside the call keeps the sent values, so showModifySuccess
			// can copy them into the store bean.
			presenter.modifySettlement(editRequest = request);
		}

		protected boolean submitAdd() {
			if (!validateAll()) {
				return false;
			}
			// Copies the same form values as submitEdit into request, without merchant or store
			// codes. The caller moves on only when this returns true.
			request.setAccountType(accountType.getCode());
			request.setBank(RuralCreditBank.values()[selectedBankIndex].getCode());
			request.setSubbranchName(StringUtils.removeSpaces(mTvSubbranchName.getText()));
			request.setCardNo(StringUtils.removeSpaces(mTvBankCardNo.getText()));
			request.setAccountHolder(StringUtils.removeSpaces(mTvAccountHolder.getText()));
			request.setMobile(StringUtils.removeSpaces(mTvContactNumber.getText()));
			request.setCertificateType(IdType.fromLabel(mTvCredentialsType.getText().toString()).getCode());
			request.setCertificateNo(StringUtils.removeSpaces(tvIdCard.getText()));
			return true;
		}

		/**
		 * Parameter order is card, mobile, holder, which differs from the order the fields are set
		 * in.
		 */
		protected void fillBankInfo(String cardNo, String mobile, String accountHolder) {
			mTvBankCardNo.setText(cardNo);
			mTvAccountHolder.setText(accountHolder);
			mTvContactNumber.setText(mobile);
		}

		protected void fillStoreInfo(AgentAppStoreInfo storeInfo) {
			// The account type text comes from the fragment's accountType, not from storeInfo.
			mTvAccountType.setText(accountType.getName());
			mTvSubbranchName.setText(storeInfo.getSubbranchName());
			mTvBankCardNo.setText(storeInfo.getCardNo());
			mTvAccountHolder.setText(storeInfo.getAccountHolder());
			mTvContactNumber.setText(storeInfo.getMobile());
			if (IdType.fromCode(storeInfo.getCertificateType()) != null) {
				mTvCredentialsType.setText(IdType.fromCode(storeInfo.getCertificateType()).getLabel());
			}
			tvIdCard.setText(storeInfo.getCertificateNo());
		}

		/**
		 * Clears only the helper's three bank fields; the fragment clears the shared views.
		 */
		protected void clearBankInfo() {
			mTvBankCardNo.setText("");
			mTvAccountHolder.setText("");
			mTvContactNumber.setText("");
		}

		public String getCardNo() {
			// Spaces are removed so the value matches what the requests send.
			return StringUtils.removeSpaces(mTvBankCardNo.getText());
		}
	}

	class CompanySettlementInput extends LayoutAndCheckInput {

		CompanySettlementInput() {
			super(R.layout.bank_store_settlement_info_c);
		}

		@Override
		protected boolean validateInput() {
			// A company account needs an account number, a company name and a reserved phone
			// number.
			if (StringUtils.isBlank(StringUtils.removeSpaces(mTvBankCardNo.getText()))) {
				ViewUtils.showError(mTvBankCardNo, "请输入对公账户");
			} else if (StringUtils.isBlank(mTvAccountHolder.getText())) {
				ViewUtils.showError(mTvAccountHolder, "请输入企业名称");
			} else if (StringUtils.isBlank(mTvContactNumber.getText())) {
				ViewUtils.showError(mTvContactNumber, "请输入银行预留电话");
			} else {
				return true;
			}
			return false;
		}
	}

	class PersonalSettlementInput extends LayoutAndCheckInput {

		PersonalSettlementInput() {
			super(R.layout.bank_store_sttlement_info_p);
		}

		@Override
		protected boolean validateInput() {
			if (StringUtils.isBlank(StringUtils.removeSpaces(mTvBankCardNo.getText()))) {
				ViewUtils.showError(mTvBankCardNo, "请输入银行卡号");
			} else if (StringUtils.countNonSpace(mTvAccountHolder.getText()) == 0) {
				ViewUtils.showError(mTvAccountHolder, "请输入开户人");
			} else if (StringUtils.isBlank(mTvContactNumber.getText())) {
				ViewUtils.showError(mTvContactNumber, "请输入银行预留手机号");
			} else {
				return true;
			}
			return false;
		}
	}
}
