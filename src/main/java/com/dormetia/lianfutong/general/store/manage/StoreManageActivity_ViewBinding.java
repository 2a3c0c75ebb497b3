/*
 * Connects StoreManageActivity's annotated fields and handlers to views in the inflated layout. It
 * finds the required views, assigns them to the activity's package-visible fields, and forwards
 * editor actions, text changes and debounced clicks to search, afterTextChanged and onClick. The
 * views and the text watcher it attached are kept in fields so unbind can remove those same
 * listeners. unbind works once; a second call throws IllegalStateException.
 */
package com.dormetia.lianfutong.general.store.manage;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class StoreManageActivity_ViewBinding implements Unbinder {
  private StoreManageActivity target;

  private View searchView;

  private TextWatcher searchTextWatcher;

  private View rightView;

  public StoreManageActivity_ViewBinding(final StoreManageActivity target, View source) {
    this.target = target;

    View view;
    // One view backs the field and both text handlers; the description string names those members
    // in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.id_et_search, "field 'mEtSearch', method 'search', and method 'afterTextChanged'");
    target.mEtSearch = Utils.castView(view, R.id.id_et_search, "field 'mEtSearch'", EditText.class);
    searchView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returns search's result so the editor knows whether the action was handled.
        return target.search(v, actionId, event);
      }
    });
    // Only afterTextChanged is forwarded; the other two callbacks are empty.
    searchTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(searchTextWatcher);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_refresh_layout, "field 'mSwipyRefreshLayout'", SwipyRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    rightView = view;
    // ButterKnife's debouncing listener ignores a rapid repeat click before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    StoreManageActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail at the check above.
    this.target = null;

    target.mEtSearch = null;
    target.mRecyclerView = null;
    target.mSwipyRefreshLayout = null;

    ((TextView) searchView).setOnEditorActionListener(null);
    ((TextView) searchView).removeTextChangedListener(searchTextWatcher);
    // The watcher is kept until here because removeTextChangedListener needs the same instance
    // that was added.
    searchTextWatcher = null;
    searchView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
