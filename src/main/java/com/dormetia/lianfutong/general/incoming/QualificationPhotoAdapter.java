package com.dormetia.lianfutong.general.incoming;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.d.a.a.a_2;
import com.d.a.a.a.c;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.model.QualificationPhoto;
import com.dormetia.lianfutong.utils.image.ImageLoader;

import java.util.List;

/**
 * Shows qualification photos, using a placeholder image when there is no URL, with an optional
 * asterisk in the description.
 */
public class QualificationPhotoAdapter extends a_2<QualificationPhoto> {

    /**
     * true keeps desc exactly as defined. false removes every '*', so "*ID front" becomes "ID
     * front".
     */
    private boolean keepAsterisk = true;

    public QualificationPhotoAdapter(Context context, List<QualificationPhoto> datas) {
        super(context, R.layout.adapter_config_detail, datas);
    }

    @Override
    protected void a(c viewHolder, QualificationPhoto item, int position) {

        ImageView imageView = (ImageView) viewHolder.c(R.id.id_iv_photo);
        if(TextUtils.isEmpty(item.ltUrl)){
            ImageLoader.loadResource(a_5, R.drawable.placeholder, imageView);
        }else{
            ImageLoader.loadUrl(a_5, item.ltUrl, imageView);
        }
        // desc is a string resource id resolved on every bind.
        String desc = a_5.getString(item.desc);
        viewHolder.a(R.id.id_tv_desc, keepAsterisk ? desc : desc.replace("*", ""));
    }

    /**
     * Affects only rows bound after the call.
     */
    public void setKeepAsterisk(boolean keepAsterisk) {
        this.keepAsterisk = keepAsterisk;
    }
}
