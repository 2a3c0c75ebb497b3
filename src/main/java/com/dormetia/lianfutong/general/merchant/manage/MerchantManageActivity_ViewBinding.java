/*
 * Looks up the activity's list, refresh layout and search field in the source view and assigns
 * them to the activity's fields. It then attaches listeners that forward the search field's editor
 * action, its text changes and the tv_right click to the activity's handlers. The views and the
 * watcher are held so that unbind can remove exactly what was attached and null the activity's
 * fields.
 */
package com.dormetia.lianfutong.general.merchant.manage;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dormetia.lianfutong.R;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

/**
 * Wires the activity's views and handlers. unbind() undoes this and may run only once.
 */
public class MerchantManageActivity_ViewBinding implements Unbinder {
  private MerchantManageActivity target;

  private View keywordView;
  /**
   * Kept so that exactly this watcher instance can be removed in unbind().
   */
  private TextWatcher keywordWatcher;
  private View rightView;

  /**
   * The findRequired and castView calls throw if an id is missing or has the wrong type, so the
   * layout must contain all four views.
   */
  public MerchantManageActivity_ViewBinding(final MerchantManageActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.activity_merchant_manager_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipyRefreshLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.activity_merchant_manager_srlayout, "field 'mSwipyRefreshLayout'", SwipyRefreshLayout.class);
    // One view carries a field and two handlers, so it is looked up once and reused for each
    // binding.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.activity_merchant_manager_searchet, "field 'mTvKeyword', method 'search', and method 'afterTextChanged'");
    target.mTvKeyword = butterknife.internal.Utils.castView(view, R.id.activity_merchant_manager_searchet, "field 'mTvKeyword'", TextView.class);
    keywordView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // The activity's return value goes back to the platform as the handled flag.
        return target.search(textView, actionId, event);
      }
    });
    keywordWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Only afterTextChanged is forwarded, and the other two callbacks are empty.
        target.afterTextChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(keywordWatcher);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    rightView = view;
    // Clicks go through Butter Knife's debouncing listener before reaching the activity's onClick.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MerchantManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second call fails the check above and throws.
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipyRefreshLayout = null;
    target.mTvKeyword = null;

    ((TextView) keywordView).setOnEditorActionListener(null);
    ((TextView) keywordView).removeTextChangedListener(keywordWatcher);
    keywordWatcher = null;
    keywordView = null;
    // Listeners are removed so that the views no longer reach the activity.
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
