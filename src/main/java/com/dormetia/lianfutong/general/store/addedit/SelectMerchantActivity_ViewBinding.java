/*
 * Connects SelectMerchantActivity's fields and handlers to views found under a layout root, and
 * undoes this on unbind. The search box is looked up once and serves its field and two listeners:
 * editor actions go to search, and finished edits go to afterTextChanged.
 */
package com.dormetia.lianfutong.general.store.addedit;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class SelectMerchantActivity_ViewBinding implements Unbinder {
    private SelectMerchantActivity target;

    /**
     * Kept so unbind can detach the exact view and watcher instances attached in the constructor.
     */
    private View searchView;
    private TextWatcher textWatcher;

    public SelectMerchantActivity_ViewBinding(final SelectMerchantActivity target, View source) {
        this.target = target;
        // Throws an exception naming the field and both methods if the layout lacks this id.
        View view = Utils.findRequiredView(source, R.id.id_et_search, "field 'mEtSearch', method 'search', and method 'afterTextChanged'");
        target.mEtSearch = Utils.castView(view, R.id.id_et_search, "field 'mEtSearch'", EditText.class);
        searchView = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return target.search(v, actionId, event);
            }
        });
        // Only afterTextChanged forwards; the other two callbacks are empty, so the activity hears
        // of each edit once, after the text has changed.
        textWatcher = new TextWatcher() {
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
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_refresh_layout, "field 'mSwipyRefreshLayout'", SwipyRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SelectMerchantActivity target = this.target;
        // A second unbind throws, because target is set to null right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtSearch = null;
        target.mRecyclerView = null;
        target.mSwipyRefreshLayout = null;

        ((TextView) searchView).setOnEditorActionListener(null);
        ((TextView) searchView).removeTextChangedListener(textWatcher);
        textWatcher = null;
        searchView = null;
    }
}
