/*
 * Binds the activity's annotated fields to views in the inflated layout and routes clicks on the
 * two tab views to the activity's onClick. The constructor must run after the layout is set, and
 * it fails if any required view id is missing. unbind reverses the binding once: it clears the
 * fields and the click listeners, and a second call throws IllegalStateException.
 */
package com.dormetia.lianfutong.bank.merchant.channel;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.utils.weight.CustomTitleBar;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class BankChannelConfigActivity_ViewBinding implements Unbinder {
  private BankChannelConfigActivity target;

  /**
   * The two tab views are kept here only so that unbind can remove their click listeners.
   */
  private View auditRecordView;

  private View alreadyConfigView;

  public BankChannelConfigActivity_ViewBinding(final BankChannelConfigActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.id_tv_audit_record, "field 'mTvAuditRecord' and method 'onClick'");
    target.mTvAuditRecord = Utils.castView(view, R.id.id_tv_audit_record, "field 'mTvAuditRecord'", TextView.class);
    auditRecordView = view;
    // Butterknife's debouncing listener ignores clicks that follow too closely on the previous
    // one; the activity's onClick then applies its own double-click filter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_already_config, "field 'mTvAlreadyConfig' and method 'onClick'");
    target.mTvAlreadyConfig = Utils.castView(view, R.id.id_tv_already_config, "field 'mTvAlreadyConfig'", TextView.class);
    alreadyConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_refresh_layout, "field 'mSwipyRefreshLayout'", SwipyRefreshLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.id_title_bar, "field 'mTitleBar'", CustomTitleBar.class);
  }

  @Override
  public void unbind() {
    BankChannelConfigActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind throw above.
    this.target = null;

    target.mTvAuditRecord = null;
    target.mTvAlreadyConfig = null;
    target.mRecyclerView = null;
    target.mSwipyRefreshLayout = null;
    target.mTitleBar = null;

    auditRecordView.setOnClickListener(null);
    auditRecordView = null;
    alreadyConfigView.setOnClickListener(null);
    alreadyConfigView = null;
  }
}
