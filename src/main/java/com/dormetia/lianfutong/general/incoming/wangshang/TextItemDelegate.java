package com.dormetia.lianfutong.general.incoming.wangshang;

import android.content.Context;

import com.d.a.a.a.a;
import com.d.a.a.a.c;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.model.ParentQualificationPhoto;

/**
 * Draws text rows, and only for items whose textRes is non-zero.
 */
public class TextItemDelegate<T extends ParentQualificationPhoto> implements a<T> {
    private Context context;

    public TextItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public int a() {
        return R.layout.adapter_wang_shang_incoming_text;
    }

    @Override
    public boolean a(ParentQualificationPhoto item, int position) {
        return item.textRes != 0;
    }

    @Override
    public void a(c holder, ParentQualificationPhoto photo, int position) {
        // textRes must name an existing string resource, or getString throws
        // Resources.NotFoundException.
        holder.a(R.id.id_tv_desc, context.getString(photo.textRes));
    }
}
