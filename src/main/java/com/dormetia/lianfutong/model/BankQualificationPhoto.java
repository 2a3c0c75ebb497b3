/*
 * Lists four qualification photos, each pairing a drawable with a string resource.
 */
package com.dormetia.lianfutong.model;

import com.dormetia.lianfutong.R;

public enum BankQualificationPhoto {
    ONE(R.drawable.photo_one, R.string.photo_one),
    TWO(R.drawable.photo_two, R.string.photo_two),
    THREE(R.drawable.photo_three, R.string.photo_three),
    FOUR(R.drawable.photo_four, R.string.photo_four);
    public final int res;
    public final int desc;
    /**
     * Each constant is a single shared instance, so a URL set here is seen by every user of that
     * constant.
     */
    public String photoUrl;
    public String ltUrl;

    BankQualificationPhoto(int res, int desc) {
        this.res = res;
        this.desc = desc;
    }
}
