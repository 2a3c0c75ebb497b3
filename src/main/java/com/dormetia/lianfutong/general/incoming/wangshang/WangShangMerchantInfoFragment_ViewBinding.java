/*
 * Wires the merchant information form of the onboarding flow to its fragment. It stores the form's
 * views into fragment fields and forwards text edits in two input fields and clicks on seven
 * controls to fragment methods. It also keeps its own references to those views and listeners.
 * unbind uses these references to clear the fragment's fields and detach every listener it
 * attached, so it must match the constructor one for one.
 */
package com.dormetia.lianfutong.general.incoming.wangshang;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.utils.weight.ParentViewGroup;

public class WangShangMerchantInfoFragment_ViewBinding implements Unbinder {
  private WangShangMerchantInfoFragment target;

  /**
   * Views that carry a listener are kept here, separate from the fragment's fields, because some
   * of them (the step buttons, the glossary icon and the address and category layouts) have no
   * fragment field, and unbind still has to reach them.
   */
  private View merchantFullNameView;
  /**
   * Watcher instances are kept so that the exact same object can be passed to
   * removeTextChangedListener later.
   */
  private TextWatcher merchantFullNameWatcher;
  private View nameView;
  private TextWatcher nameWatcher;
  private View merchantTypeLayoutView;
  private View getSmsView;
  private View previousStepView;
  private View nextStepView;
  private View glossaryView;
  private View addressLayoutView;
  private View businessCategoryLayoutView;

  public WangShangMerchantInfoFragment_ViewBinding(final WangShangMerchantInfoFragment target,
      View source) {
    this.target = target;

    target.mTvMerchantType = Utils.findRequiredViewAsType(source, R.id.id_tv_merchant_type, "field 'mTvMerchantType'", TextView.class);
    // One lookup serves both the field and the watcher; the cast to EditText is checked separately
    // so that its error message names the field.
    View view = Utils.findRequiredView(source, R.id.id_tv_merchant_full_name, "field 'mTvMerchantFullName' and method 'afterTextChanged'");
    target.mTvMerchantFullName = Utils.castView(view, R.id.id_tv_merchant_full_name, "field 'mTvMerchantFullName'", EditText.class);
    merchantFullNameView = view;
    // Only afterTextChanged forwards to the fragment; the other two callbacks are required by
    // TextWatcher and left empty. The watcher fires for a programmatic setText as well as for
    // typing.
    merchantFullNameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(merchantFullNameWatcher);
    // Same pattern for the name field, routed to a separate handler so the fragment can tell the
    // two inputs apart.
    view = Utils.findRequiredView(source, R.id.id_tv_name, "field 'mTvName' and method 'afterTextChanged1'");
    target.mTvName = Utils.castView(view, R.id.id_tv_name, "field 'mTvName'", EditText.class);
    nameView = view;
    nameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged1(s);
      }
    };
    ((TextView) view).addTextChangedListener(nameWatcher);
    target.mTvBusinessCategory = Utils.findRequiredViewAsType(source, R.id.id_tv_category, "field 'mTvBusinessCategory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_merchant_type_layout, "field 'mMerchantTypeLayout' and method 'selectMerchantType'");
    target.mMerchantTypeLayout = view;
    merchantTypeLayoutView = view;
    // Clicks go through Butter Knife's debouncing listener, which drops a click that arrives while
    // an earlier one from any such listener is still pending, so a quick double tap does not run
    // the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectMerchantType(v);
      }
    });
    target.mParent = Utils.findRequiredViewAsType(source, R.id.id_parent, "field 'mParent'", ParentViewGroup.class);
    target.mTvPrincipalPhone = Utils.findRequiredViewAsType(source, R.id.id_tv_principal_phone, "field 'mTvPrincipalPhone'", EditText.class);
    // The SMS button is both stored in a field and given a click handler, so the fragment can
    // update the button itself as well as react to it.
    view = Utils.findRequiredView(source, R.id.id_tv_get_sms, "field 'mTvGetSms' and method 'getSms'");
    target.mTvGetSms = Utils.castView(view, R.id.id_tv_get_sms, "field 'mTvGetSms'", TextView.class);
    getSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getSms(v);
      }
    });
    target.mTvSmsCode = Utils.findRequiredViewAsType(source, R.id.id_tv_sms_code, "field 'mTvSmsCode'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.id_tv_merchant_belong_area, "field 'mTvAddress'", TextView.class);
    target.mTvDetailAddress = Utils.findRequiredViewAsType(source, R.id.id_tv_detail_address, "field 'mTvDetailAddress'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.id_content, "field 'mContent'", ViewGroup.class);
    // The buttons from here on have no fragment field; only the binding holds them, for unbind.
    view = Utils.findRequiredView(source, R.id.id_tv_previous_step, "method 'previousStep'");
    previousStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.previousStep(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_next_step, "method 'nextStep'");
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nextStep(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_iv_glossary, "method 'glossary'");
    glossaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.glossary(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_address_layout, "method 'selectAddress'");
    addressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectAddress(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_operate_category_layout, "method 'selectBusinessCategory'");
    businessCategoryLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectBusinessCategory(v);
      }
    });
  }

  @Override
  public void unbind() {
    WangShangMerchantInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment fields are cleared first; a fragment that reads them after unbind gets null.
    target.mTvMerchantType = null;
    target.mTvMerchantFullName = null;
    target.mTvName = null;
    target.mTvBusinessCategory = null;
    target.mMerchantTypeLayout = null;
    target.mParent = null;
    target.mTvPrincipalPhone = null;
    target.mTvGetSms = null;
    target.mTvSmsCode = null;
    target.mTvAddress = null;
    target.mTvDetailAddress = null;
    target.mContent = null;

    ((TextView) merchantFullNameView).removeTextChangedListener(merchantFullNameWatcher);
    // Each listener is detached before its reference is dropped, so the views, which may outlive
    // this binding, no longer call into the fragment.
    merchantFullNameWatcher = null;
    merchantFullNameView = null;
    ((TextView) nameView).removeTextChangedListener(nameWatcher);
    nameWatcher = null;
    nameView = null;
    merchantTypeLayoutView.setOnClickListener(null);
    merchantTypeLayoutView = null;
    getSmsView.setOnClickListener(null);
    getSmsView = null;
    previousStepView.setOnClickListener(null);
    previousStepView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    glossaryView.setOnClickListener(null);
    glossaryView = null;
    addressLayoutView.setOnClickListener(null);
    addressLayoutView = null;
    businessCategoryLayoutView.setOnClickListener(null);
    businessCategoryLayoutView = null;
  }
}
