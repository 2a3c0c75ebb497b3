/*
 * Renders the caption entries of the qualification photo list. Items with a nonzero textRes get
 * the text layout, and convert fills its description view with that string resource, resolved
 * through the stored context. It pairs with IncomingImageDelegate, which takes every item whose
 * textRes is zero.
 */
package com.dormetia.lianfutong.general.incoming.wangshang;

import android.content.Context;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.model.ParentQualificationPhoto;

public class TextItemDelegate<T extends ParentQualificationPhoto> implements ItemViewDelegate<T> {
    private Context context;

    public TextItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.adapter_wang_shang_incoming_text;
    }

    @Override
    public boolean isForViewType(ParentQualificationPhoto item, int position) {
        return item.textRes != 0;
    }

    @Override
    public void convert(ViewHolder holder, ParentQualificationPhoto photo, int position) {
        holder.setText(R.id.id_tv_desc, context.getString(photo.textRes));
    }
}
