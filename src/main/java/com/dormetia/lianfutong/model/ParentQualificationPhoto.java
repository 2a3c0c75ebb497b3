/*
 * Plain mutable record for one photo entry, with public upload flags, image and text resource ids,
 * and a picked URI. The two-argument constructor takes imageRes before textRes.
 */
package com.dormetia.lianfutong.model;

public class ParentQualificationPhoto {
    public boolean uploaded;
    public boolean uploading;
    public int textRes;
    public int imageRes;
    public String imageUri;
    //是否允许不选择图片
    public boolean allowNull = true;
    //正面反面photo对象
    public boolean front, back;
    //附加标签
    public Object tag;

    public boolean last;

    public ParentQualificationPhoto(){

    }

    public ParentQualificationPhoto(int imageRes, int textRes) {
        this.imageRes = imageRes;
        this.textRes = textRes;
    }
}
