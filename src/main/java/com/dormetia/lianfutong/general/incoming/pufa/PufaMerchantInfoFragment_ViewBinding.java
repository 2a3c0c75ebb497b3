/*
 * Connects a PufaMerchantInfoFragment to its layout by finding each required view by id, casting
 * it, and assigning it to the matching fragment field. It also attaches a text watcher on the
 * ID-number field and six debounced click listeners, each of which forwards to the fragment method
 * of the same role. The views that received listeners are kept so that unbind can detach those
 * exact listeners, and then null both its own references and the fragment's fields. unbind can run
 * once per binding, and a second call throws.
 */
package com.dormetia.lianfutong.general.incoming.pufa;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;

public class PufaMerchantInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, where clearing it marks the binding as released.
   */
  private PufaMerchantInfoFragment target;

  /**
   * The view and the watcher instance are both kept because removing a text watcher needs the same
   * object that was added.
   */
  private View idCardNumberView;

  private TextWatcher idCardNumberWatcher;

  /**
   * Each click target is kept only so unbind can clear its listener.
   */
  private View previousStepView;

  private View nextStepView;

  private View businessCategoryView;

  private View addressView;

  private View contactTypeView;

  private View licenseTypeView;

  /**
   * source is the root view to search; each findRequired call fails with an exception naming the
   * field or method from its description string when the id is missing or the view has the wrong
   * type.
   */
  public PufaMerchantInfoFragment_ViewBinding(final PufaMerchantInfoFragment target, View source) {
    this.target = target;

    // One local variable is reused for every view that also needs a listener.
    View view;
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.id_tv_merchant_belong_area, "field 'mTvAddress'", TextView.class);
    target.mTvContactPhone = Utils.findRequiredViewAsType(source, R.id.id_tv_contact_phone, "field 'mTvContactPhone'", EditText.class);
    target.mTvContactCellphone = Utils.findRequiredViewAsType(source, R.id.id_tv_contact_cellphone, "field 'mTvContactCellphone'", EditText.class);
    target.mTvBusinessLicenseType = Utils.findRequiredViewAsType(source, R.id.id_tv_business_license_type, "field 'mTvBusinessLicenseType'", TextView.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.id_et_address, "field 'mEtAddress'", TextView.class);
    target.mTvBusinessLicenseNo = Utils.findRequiredViewAsType(source, R.id.id_tv_business_license_no, "field 'mTvBusinessLicenseNo'", TextView.class);
    target.mTvCategory = Utils.findRequiredViewAsType(source, R.id.id_tv_category, "field 'mTvCategory'", TextView.class);
    target.mTvContactType = Utils.findRequiredViewAsType(source, R.id.id_tv_contact_type, "field 'mTvContactType'", TextView.class);
    target.mTvMerchantFullName = Utils.findRequiredViewAsType(source, R.id.id_tv_merchant_full_name, "field 'mTvMerchantFullName'", TextView.class);
    target.mTvMerchantName = Utils.findRequiredViewAsType(source, R.id.id_tv_merchant_name, "field 'mTvMerchantName'", TextView.class);
    target.mTvConsumerHotline = Utils.findRequiredViewAsType(source, R.id.id_tv_consumer_hotline, "field 'mTvConsumerHotline'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.id_tv_principal_name, "field 'mTvName'", TextView.class);
    // Found and cast in two steps because the same view is needed both as the field and as the
    // target of the watcher.
    view = Utils.findRequiredView(source, R.id.id_tv_id_card_number, "field 'mTvIdCardNumber' and method 'afterTextChanged'");
    target.mTvIdCardNumber = Utils.castView(view, R.id.id_tv_id_card_number, "field 'mTvIdCardNumber'", EditText.class);
    idCardNumberView = view;
    idCardNumberWatcher = new TextWatcher() {
      // The before and on-change stages are left empty; only the after-change stage reaches the
      // fragment.
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      // Forwards the live Editable, so edits the fragment makes to it fire this watcher again.
      @Override
      public void afterTextChanged(Editable editable) {
        target.afterTextChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(idCardNumberWatcher);
    target.mEtConfigRemark = Utils.findRequiredViewAsType(source, R.id.id_et_remark, "field 'mEtConfigRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_tv_previous_step, "method 'previousStep'");
    previousStepView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before doClick runs; the
    // fragment's ClickFilter is a second, separate check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.previousStep(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_next_step, "method 'nextStep'");
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.nextStep(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_business_category_layout, "method 'businessCategory'");
    businessCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.businessCategory(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_address_layout, "method 'selectAddress'");
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectAddress(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.category_select_layout, "method 'chooseContactPersonType'");
    contactTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.chooseContactPersonType(clicked);
      }
    });
    // The last of the six click targets; each one is kept in a field so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.business_license_type_layout, "method 'chooseBusinessLicenseType'");
    licenseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.chooseBusinessLicenseType(clicked);
      }
    });
  }

  /**
   * Clears target first, so a repeated call hits the exception below before touching any nulled
   * view reference.
   */
  @Override
  public void unbind() {
    PufaMerchantInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAddress = null;
    target.mTvContactPhone = null;
    target.mTvContactCellphone = null;
    target.mTvBusinessLicenseType = null;
    target.mEtAddress = null;
    target.mTvBusinessLicenseNo = null;
    target.mTvCategory = null;
    target.mTvContactType = null;
    target.mTvMerchantFullName = null;
    target.mTvMerchantName = null;
    target.mTvConsumerHotline = null;
    target.mTvName = null;
    target.mTvIdCardNumber = null;
    target.mEtConfigRemark = null;

    ((TextView) idCardNumberView).removeTextChangedListener(idCardNumberWatcher);
    idCardNumberWatcher = null;
    idCardNumberView = null;
    // Each listener is cleared before its reference is dropped, so the views no longer call into
    // the fragment.
    previousStepView.setOnClickListener(null);
    previousStepView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    businessCategoryView.setOnClickListener(null);
    businessCategoryView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    contactTypeView.setOnClickListener(null);
    contactTypeView = null;
    licenseTypeView.setOnClickListener(null);
    licenseTypeView = null;
  }
}
