/*
 * Wires a CertificationInfoFragment to its layout with ButterKnife. The constructor looks up
 * fourteen views by id into the fragment's fields, puts a text watcher on the ID card number
 * input, and puts click listeners on five views that all forward to the fragment's single onClick.
 * The binder keeps its own reference to each view it gave a listener, so unbind can detach them
 * later. The constructor runs once on an inflated view tree, and unbind may run only once after
 * it, because a second call finds target already null and throws.
 */
package com.dormetia.lianfutong.bank.incoming;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;

public class CertificationInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; null here marks the binding as already
   * released.
   */
  private CertificationInfoFragment target;

  /**
   * Kept together with the watcher below only so unbind can remove exactly the watcher instance
   * that was added.
   */
  private View viewIdCardNumber;

  private TextWatcher viewIdCardNumberTextWatcher;

  /**
   * Each click-target view is held here so unbind can clear its listener; none of them is stored
   * on the fragment.
   */
  private View viewPreviousStep;

  private View viewSubmit;

  private View viewAddressLayout;

  private View viewCategorySelectLayout;

  private View viewBusinessLicenseTypeLayout;

  public CertificationInfoFragment_ViewBinding(final CertificationInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the quoted field, when the id is
    // absent from source, so a layout missing any of these views fails here rather than later.
    target.mBusinessLayout = Utils.findRequiredView(source, R.id.id_business_layout, "field 'mBusinessLayout'");
    target.mMerchantOrStoreLayout = Utils.findRequiredView(source, R.id.id_merchant_or_store_layout, "field 'mMerchantOrStoreLayout'");
    target.mAccountLayout = Utils.findRequiredView(source, R.id.id_account_layout, "field 'mAccountLayout'");
    // mTvAddress is read from the area view id, while mTvDetailAddress further down comes from the
    // address id.
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.id_tv_area, "field 'mTvAddress'", TextView.class);
    target.mTvAreaText = Utils.findRequiredViewAsType(source, R.id.id_tv_area_text, "field 'mTvAreaText'", TextView.class);
    target.mTvDetailAddressText = Utils.findRequiredViewAsType(source, R.id.id_tv_detail_address_text, "field 'mTvDetailAddressText'", TextView.class);
    target.mTvContactType = Utils.findRequiredViewAsType(source, R.id.id_tv_contact_type, "field 'mTvContactType'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.id_tv_name, "field 'mTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_tv_id_card_number, "field 'mTvIdCardNumber' and method 'afterTextChanged'");
    // castView throws if the view found is not an EditText, and because the same view is reused
    // below for the watcher, a failed cast also means no watcher is attached.
    target.mTvIdCardNumber = Utils.castView(view, R.id.id_tv_id_card_number, "field 'mTvIdCardNumber'", EditText.class);
    viewIdCardNumber = view;
    // Only afterTextChanged forwards to the fragment; the other two callbacks are empty, so the
    // fragment sees the final Editable after each edit.
    viewIdCardNumberTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterTextChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(viewIdCardNumberTextWatcher);
    target.mTvDetailAddress = Utils.findRequiredViewAsType(source, R.id.id_tv_address, "field 'mTvDetailAddress'", TextView.class);
    target.mTvBusinessLicenseType = Utils.findRequiredViewAsType(source, R.id.id_tv_business_license_type, "field 'mTvBusinessLicenseType'", TextView.class);
    target.mTvBusinessLicenseNo = Utils.findRequiredViewAsType(source, R.id.id_tv_business_license_no, "field 'mTvBusinessLicenseNo'", TextView.class);
    target.mTvSettlementBankAccount = Utils.findRequiredViewAsType(source, R.id.id_tv_settlement_bank_account, "field 'mTvSettlementBankAccount'", TextView.class);
    target.mTvAccountName = Utils.findRequiredViewAsType(source, R.id.id_tv_account_name, "field 'mTvAccountName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_tv_previous_step, "method 'onClick'");
    viewPreviousStep = view;
    // The debouncing listener drops any click that arrives before the main thread has re-enabled
    // clicks after the previous one; the fragment tells the five views apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_submit, "method 'onClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_address_layout, "method 'onClick'");
    viewAddressLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.category_select_layout, "method 'onClick'");
    viewCategorySelectLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_license_type_layout, "method 'onClick'");
    viewBusinessLicenseTypeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CertificationInfoFragment target = this.target;
    // Checked before anything is nulled, so a repeat call fails at once instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled first, then the watcher and click listeners are removed so the views no
    // longer hold the fragment through these anonymous classes.
    target.mBusinessLayout = null;
    target.mMerchantOrStoreLayout = null;
    target.mAccountLayout = null;
    target.mTvAddress = null;
    target.mTvAreaText = null;
    target.mTvDetailAddressText = null;
    target.mTvContactType = null;
    target.mTvName = null;
    target.mTvIdCardNumber = null;
    target.mTvDetailAddress = null;
    target.mTvBusinessLicenseType = null;
    target.mTvBusinessLicenseNo = null;
    target.mTvSettlementBankAccount = null;
    target.mTvAccountName = null;

    ((TextView) viewIdCardNumber).removeTextChangedListener(viewIdCardNumberTextWatcher);
    viewIdCardNumberTextWatcher = null;
    viewIdCardNumber = null;
    viewPreviousStep.setOnClickListener(null);
    viewPreviousStep = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewAddressLayout.setOnClickListener(null);
    viewAddressLayout = null;
    viewCategorySelectLayout.setOnClickListener(null);
    viewCategorySelectLayout = null;
    viewBusinessLicenseTypeLayout.setOnClickListener(null);
    viewBusinessLicenseTypeLayout = null;
  }
}
