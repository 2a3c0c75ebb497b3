/*
 * Connects IncomingInfoActivity's views to its fields and routes the search field's keyboard
 * action, its text changes and the right title-bar button to the activity's methods. The views
 * that received listeners are kept so unbind can remove those listeners before it clears the
 * fields.
 */
package com.dormetia.lianfutong.bank.incoming;

import android.support.design.widget.TabLayout;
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

public class IncomingInfoActivity_ViewBinding implements Unbinder {
    private IncomingInfoActivity target;

    private View searchView;
    private TextWatcher searchTextWatcher;
    private View rightButtonView;

    public IncomingInfoActivity_ViewBinding(IncomingInfoActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves the field and both search callbacks, and the view is kept in
        // searchView for unbinding.
        view = Utils.findRequiredView(source, R.id.id_et_search, "field 'mEtSearch', method 'search', and method 'afterTextChanged'");
        target.mEtSearch = Utils.castView(view, R.id.id_et_search, "field 'mEtSearch'", EditText.class);
        searchView = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                return target.search(view, actionId, event);
            }
        });
        // Only afterTextChanged is forwarded. The watcher is kept so that this same instance can
        // be removed on unbind.
        searchTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable editable) {
                target.afterTextChanged(editable);
            }
        };
        ((TextView) view).addTextChangedListener(searchTextWatcher);

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.id_tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mSwipyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_refresh_layout, "field 'mSwipyRefreshLayout'", SwipyRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.id_title_bar, "field 'titleBar'", CustomTitleBar.class);

        // The right button is looked up without a field and only gets a click handler.
        // DebouncingOnClickListener drops rapid repeat clicks before showPopupWindow runs.
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'showPopupWindow'");
        rightButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.showPopupWindow(view);
            }
        });
    }

    @Override
    public void unbind() {
        IncomingInfoActivity target = this.target;
        // Calling unbind twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtSearch = null;
        target.mTabLayout = null;
        target.mSwipyRefreshLayout = null;
        target.mRecyclerView = null;
        target.titleBar = null;

        ((TextView) searchView).setOnEditorActionListener(null);
        ((TextView) searchView).removeTextChangedListener(searchTextWatcher);
        searchTextWatcher = null;
        searchView = null;

        rightButtonView.setOnClickListener(null);
        rightButtonView = null;
    }
}
