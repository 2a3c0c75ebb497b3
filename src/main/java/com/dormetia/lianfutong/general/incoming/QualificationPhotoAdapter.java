/*
 * Shows a list of qualification photos. Each row loads an image from its URL, or a placeholder
 * when there is none, and shows a description taken from a string resource.
 */
package com.dormetia.lianfutong.general.incoming;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.model.QualificationPhoto;
import com.dormetia.lianfutong.utils.image.ImageLoader;

import java.util.List;

public class QualificationPhotoAdapter extends CommonAdapter<QualificationPhoto> {

    /**
     * Defaults to true. When false, every asterisk is removed from the description, so "*Front"
     * becomes "Front".
     */
    private boolean keepAsterisk = true;

    public QualificationPhotoAdapter(Context context, List<QualificationPhoto> datas) {
        super(context, R.layout.adapter_config_detail, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, QualificationPhoto item, int position) {

        ImageView imageView = viewHolder.getView(R.id.id_iv_photo);
        // An empty or null ltUrl loads the placeholder drawable instead of a URL.
        if(TextUtils.isEmpty(item.ltUrl)){
            ImageLoader.loadResource(mContext, R.drawable.placeholder, imageView);
        }else{
            ImageLoader.loadUrl(mContext, item.ltUrl, imageView);
        }
        // item.desc is a string resource id, not the text itself.
        String desc = mContext.getString(item.desc);
        viewHolder.setText(R.id.id_tv_desc, keepAsterisk ? desc : desc.replace("*", ""));
    }

    /**
     * The flag is read at bind time, so only rows bound after this call reflect the new value.
     */
    public void setKeepAsterisk(boolean keepAsterisk) {
        this.keepAsterisk = keepAsterisk;
    }
}
