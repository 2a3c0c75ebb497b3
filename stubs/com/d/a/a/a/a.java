// Stand-in for hongyang's base-rvadapter ItemViewDelegate (not served), under the renamed name
// the callers use: a() = item layout id, a(item, position) = whether this delegate draws the item,
// a(holder, item, position) = bind the item.
package com.d.a.a.a;

public interface a<T> {

    int a();

    boolean a(T item, int position);

    void a(c holder, T item, int position);
}
