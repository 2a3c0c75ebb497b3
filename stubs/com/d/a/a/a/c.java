// Stand-in for hongyang's base-rvadapter ViewHolder (not served), under the renamed names the
// callers use: c(id) = getView, a(id, text) = setText, a(id, listener) = setOnClickListener,
// b(id, visible) = setVisible, b(id, res) = setImageResource, c(id, colorRes) = setTextColorRes,
// d(id, color) = setTextColor.
package com.d.a.a.a;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class c extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public c(View itemView) {
        super(itemView);
    }

    public <T extends View> T c(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public c a(int viewId, String text) {
        TextView view = c(viewId);
        view.setText(text);
        return this;
    }

    public c a(int viewId, View.OnClickListener listener) {
        c(viewId).setOnClickListener(listener);
        return this;
    }

    public c b(int viewId, boolean visible) {
        c(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public c b(int viewId, int resId) {
        ImageView view = c(viewId);
        view.setImageResource(resId);
        return this;
    }

    public c c(int viewId, int colorRes) {
        TextView view = c(viewId);
        view.setTextColor(ContextCompat.getColor(itemView.getContext(), colorRes));
        return this;
    }

    public c d(int viewId, int color) {
        TextView view = c(viewId);
        view.setTextColor(color);
        return this;
    }
}
