// Stand-in for hongyang's base-rvadapter MultiItemTypeAdapter (not served), under the renamed
// names the callers use: a(delegate) = addItemViewDelegate, a_5 = mContext, c_3 = mDatas; c() and
// c(position) are RecyclerView.Adapter's notifyDataSetChanged / notifyItemChanged as callers
// write them.
package com.d.a.a;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.d.a.a.a.a;
import com.d.a.a.a.c;

import java.util.ArrayList;
import java.util.List;

public class b<T> extends RecyclerView.Adapter<c> {
    protected Context a_5;
    protected List<T> c_3;
    private final List<a<T>> delegates = new ArrayList<>();

    public b(Context context, List<T> datas) {
        a_5 = context;
        c_3 = datas;
    }

    public b a(a<T> delegate) {
        delegates.add(delegate);
        return this;
    }

    @Override
    public int getItemViewType(int position) {
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).a(c_3.get(position), position)) {
                return i;
            }
        }
        throw new IllegalArgumentException("No item delegate for position " + position);
    }

    @Override
    public c onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(a_5).inflate(delegates.get(viewType).a(), parent, false);
        return new c(itemView);
    }

    @Override
    public void onBindViewHolder(c holder, int position) {
        delegates.get(holder.getItemViewType()).a(holder, c_3.get(position), position);
    }

    @Override
    public int getItemCount() {
        return c_3 == null ? 0 : c_3.size();
    }

    public final void c() {
        notifyDataSetChanged();
    }

    public final void c(int position) {
        notifyItemChanged(position);
    }
}
