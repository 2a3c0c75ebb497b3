/*
 * Binds IncomingPhotoFragment's recycler view field and routes taps on the submit view to its
 * submit method through a debounced listener. unbind nulls the field and removes the listener, and
 * it throws if called a second time.
 */
package com.dormetia.lianfutong.general.incoming.guangda;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;

public class IncomingPhotoFragment_ViewBinding implements Unbinder {

    private IncomingPhotoFragment target;

    private View submitView;

    public IncomingPhotoFragment_ViewBinding(final IncomingPhotoFragment target, View source) {
        this.target = target;

        // Throws if the layout lacks either id or id_recycler_view is not a RecyclerView, so the
        // layout from getLayoutId must contain both views.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        submitView = Utils.findRequiredView(source, R.id.id_tv_submit, "method 'submit'");
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submit(v);
            }
        });
    }

    @Override
    public void unbind() {
        IncomingPhotoFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;

        submitView.setOnClickListener(null);
        submitView = null;
    }

}
