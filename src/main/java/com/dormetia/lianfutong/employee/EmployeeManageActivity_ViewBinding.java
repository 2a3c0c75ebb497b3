/*
 * Wires EmployeeManageActivity to its inflated layout. It looks up the required views by id and
 * assigns them to the activity's fields. It also routes editor actions, text changes and clicks on
 * the search box and the add button to search, afterTextChanged and addEmployee. The views and the
 * watcher that carry listeners are kept in fields, so unbind can remove exactly those listeners
 * and clear the activity's references.
 */
package com.dormetia.lianfutong.employee;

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
import com.dormetia.lianfutong.utils.weight.CustomTitleBar;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class EmployeeManageActivity_ViewBinding implements Unbinder {
  private EmployeeManageActivity target;

  private View searchView;

  private TextWatcher searchTextWatcher;

  private View addView;

  public EmployeeManageActivity_ViewBinding(final EmployeeManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when an id is missing from the layout, so
    // every bound id must exist there.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.id_title_bar, "field 'mTitleBar'", CustomTitleBar.class
    );
    view = Utils.findRequiredView(source, R.id.id_et_search, "field 'mEtSearch', method 'search', and method 'afterTextChanged'");
    target.mEtSearch = Utils.castView(view, R.id.id_et_search, "field 'mEtSearch'", EditText.class)
        ;
    searchView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The returned boolean tells the TextView whether search consumed the action.
        return target.search(p0, p1, p2);
      }
    });
    // Only afterTextChanged is forwarded; the other two callbacks do nothing.
    searchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(searchTextWatcher);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recycler_view, "field 'mRecyclerView'", RecyclerView.class
    );
    target.mSwipyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_refresh_layout, "field 'mSwipyRefreshLayout'", SwipyRefreshLayout.class
    );
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'addEmployee'");
    addView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before addEmployee runs, and addEmployee
    // also makes its own ClickFilter check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addEmployee(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EmployeeManageActivity target = this.target;
    // A second unbind fails, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mEtSearch = null;
    target.mRecyclerView = null;
    target.mSwipyRefreshLayout = null;

    ((TextView) searchView).setOnEditorActionListener(null);
    ((TextView) searchView).removeTextChangedListener(searchTextWatcher);
    // The watcher field is needed to remove the watcher from the kept search view, so it is
    // cleared only after that removal.
    searchTextWatcher = null;
    searchView = null;

    // The click listener is removed from the kept add view before the reference is dropped.
    addView.setOnClickListener(null);
    addView = null;
  }
}
