/*
 * Binds the photo step's views to its fragment. It fills the recycler view and the submit layout
 * fields and routes taps on the submit button, debounced, to submit. unbind nulls those fields and
 * detaches the click listener, and it throws if called a second time.
 */
package com.dormetia.lianfutong.bank.store.addedit;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;

public class StorePhotoFragment_ViewBinding implements Unbinder{

    private StorePhotoFragment target;

    /**
     * Kept so unbind can clear the listener on the same view.
     */
    private View submitView;

    public StorePhotoFragment_ViewBinding(final StorePhotoFragment fragment, View source) {
        this.target = fragment;

        // 资质照片
        fragment.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        fragment.mSubmitLayout = Utils.findRequiredView(source, R.id.id_submit_layout, "field 'mSubmitLayout'");

        // 提交按钮
        View submitView = Utils.findRequiredView(source, R.id.id_tv_submit, "method 'submit'");
        this.submitView = submitView;
        // The debouncing listener drops rapid repeat taps, and submit also applies its own
        // double-click filter.
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                fragment.submit(p1);
            }
        });
    }

    @Override
    public void unbind() {
        StorePhotoFragment fragment = this.target;
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        fragment.mRecyclerView = null;
        fragment.mSubmitLayout = null;

        // Detaching the listener releases the anonymous listener, which captures the fragment.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
