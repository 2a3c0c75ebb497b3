// Stand-in for hongyang's base-rvadapter ItemViewDelegate (not served): the item layout id,
// whether this delegate draws the item, and the binding of the item.
package com.zhy.adapter.recyclerview.base;

public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T item, int position);
}
