/*
 * Binds IncomingInfoActivity's views and routes their events to it. The search box forwards editor
 * actions to search() and finished text changes to afterTextChanged(). The tab layout, refresh
 * layout, list and title bar are stored in the activity's fields, and tv_right taps go to
 * showPopupWindow() through a debouncing click listener. unbind() clears the fields and removes
 * each listener added here, and it may run only once.
 */
package com.dormetia.lianfutong.general.incoming;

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
    /**
     * The watcher is kept so unbind() can remove this same instance from the search box.
     */
    private TextWatcher textWatcher;
    private View popupView;

    public IncomingInfoActivity_ViewBinding(final IncomingInfoActivity target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.id_et_search, "field 'mEtSearch', method 'search', and method 'afterTextChanged'");
        target.mEtSearch = Utils.castView(view, R.id.id_et_search, "field 'mEtSearch'", EditText.class);
        searchView = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // The activity's return value is passed back, so the activity decides whether the
                // editor action is consumed.
                return target.search(textView, actionId, event);
            }
        });
        textWatcher = new TextWatcher() {
            // Only afterTextChanged is forwarded; the other two callbacks are left empty.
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
        ((TextView) view).addTextChangedListener(textWatcher);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.id_tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mSwipyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_refresh_layout, "field 'mSwipyRefreshLayout'", SwipyRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.id_title_bar, "field 'titleBar'", CustomTitleBar.class);
        // tv_right is wired only for clicks and has no field on the activity; popupView keeps it
        // so unbind() can detach the listener.
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'showPopupWindow'");
        popupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.showPopupWindow(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        IncomingInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a repeated unbind throw above instead of touching the views
        // again.
        this.target = null;

        target.mEtSearch = null;
        target.mTabLayout = null;
        target.mSwipyRefreshLayout = null;
        target.mRecyclerView = null;
        target.titleBar = null;

        ((TextView) searchView).setOnEditorActionListener(null);
        ((TextView) searchView).removeTextChangedListener(textWatcher);
        textWatcher = null;
        searchView = null;

        popupView.setOnClickListener(null);
        popupView = null;
    }
}
