/*
 * Binds the activity's layout views into its fields and wires its two tab views to onClick. Each
 * lookup is required, so a missing id or a wrong view type fails binding with a message naming the
 * field. The two tab views are kept so that unbind can take their listeners off. unbind clears the
 * fields, and a second call throws because target is already null.
 */
package com.dormetia.lianfutong.general.merchant.channel;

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
   * Kept only so that unbind can remove the click listener.
   */
  private View auditRecordView;

  private View alreadyConfigView;

  public BankChannelConfigActivity_ViewBinding(final BankChannelConfigActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.id_tv_audit_record, "field 'mTvReviewing' and method 'onClick'");
    target.mTvReviewing = Utils.castView(view, R.id.id_tv_audit_record, "field 'mTvReviewing'", TextView.class);
    auditRecordView = view;
    // ButterKnife's debouncing listener drops taps that come too close together. It forwards the
    // tapped view to the activity's onClick, which tells the tabs apart by id.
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
    // target is cleared before the fields, so a repeated unbind reaches the throw above.
    this.target = null;

    target.mTvReviewing = null;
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
