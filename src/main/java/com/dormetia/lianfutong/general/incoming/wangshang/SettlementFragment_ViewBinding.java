/*
 * Generated view binding that fills the three view fields of SettlementFragment from the source
 * view. It routes clicks on the glossary, previous-step and next-step views to the matching
 * fragment methods. Each click goes through a DebouncingOnClickListener, in addition to the
 * fragment's own ClickFilter check. unbind clears the fields and listeners and throws if it is
 * called a second time.
 */
package com.dormetia.lianfutong.general.incoming.wangshang;

import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dormetia.lianfutong.R;

public class SettlementFragment_ViewBinding implements Unbinder {
  private SettlementFragment target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View viewGlossary;

  private View viewPreviousStep;

  private View viewNextStep;

  public SettlementFragment_ViewBinding(final SettlementFragment target, View source) {
    this.target = target;

    View view;
    target.mTvAccountType = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_tv_account_type, "field 'mTvAccountType'", TextView.class);
    target.mTvOpenAccountBank = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_tv_open_account_bank, "field 'mTvOpenAccountBank'", AppCompatAutoCompleteTextView.class);
    target.mContainer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_container, "field 'mContainer'", ViewGroup.class);
    // ButterKnife's required-view lookup throws if the layout lacks this view.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.id_iv_glossary, "method 'glossary'");
    viewGlossary = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.glossary(v);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.id_tv_previous_step, "method 'previousStep'");
    viewPreviousStep = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.previousStep(v);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.id_tv_next_step, "method 'nextStep'");
    viewNextStep = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nextStep(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettlementFragment target = this.target;
    // A second call to unbind throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAccountType = null;
    target.mTvOpenAccountBank = null;
    target.mContainer = null;

    // Removing each listener drops its reference to the fragment.
    viewGlossary.setOnClickListener(null);
    viewGlossary = null;
    viewPreviousStep.setOnClickListener(null);
    viewPreviousStep = null;
    viewNextStep.setOnClickListener(null);
    viewNextStep = null;
  }
}
