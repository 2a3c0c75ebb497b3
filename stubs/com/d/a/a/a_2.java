// Stand-in for hongyang's base-rvadapter CommonAdapter (not served), under the renamed names the
// callers use: one item layout for every item, bound by a(holder, item, position) = convert.
package com.d.a.a;

import android.content.Context;

import com.d.a.a.a.a;
import com.d.a.a.a.c;

import java.util.List;

public abstract class a_2<T> extends b<T> {

    public a_2(Context context, final int layoutId, List<T> datas) {
        super(context, datas);
        a(new a<T>() {
            @Override
            public int a() {
                return layoutId;
            }

            @Override
            public boolean a(T item, int position) {
                return true;
            }

            @Override
            public void a(c holder, T item, int position) {
                a_2.this.a(holder, item, position);
            }
        });
    }

    protected abstract void a(c holder, T item, int position);
}
