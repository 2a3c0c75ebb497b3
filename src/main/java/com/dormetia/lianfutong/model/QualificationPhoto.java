/*
 * Lists the qualification photos as enum constants. Each holds a drawable id, a string id for its
 * caption and a flag for whether the photo may be left empty, plus mutable fields for its URLs and
 * upload state.
 */
package com.dormetia.lianfutong.model;

import com.dormetia.lianfutong.R;

public enum QualificationPhoto {
    ONE(R.drawable.incoming_photo_two, R.string.incoming_photo_one, false),
    TWO(R.drawable.incoming_photo_one, R.string.incoming_photo_two, false),
    THREE(R.drawable.incoming_photo_three, R.string.incoming_photo_three, false),
    FOUR(R.drawable.incoming_photo_four, R.string.incoming_photo_four, false),
    FIVE(R.drawable.incoming_photo_five, R.string.incoming_photo_five, true),
    SIX(R.drawable.incoming_photo_six, R.string.incoming_photo_six, true),
    SEVEN(R.drawable.incoming_photo_seven, R.string.incoming_photo_seven, true),
    /**
     * These two constants hold 0 as res, which is not a valid resource id, so they carry no
     * drawable.
     */
    EIGHT(0, R.string.incoming_photo_eight, true),
    NINE(0, R.string.incoming_photo_eight, true),
    TEN(R.drawable.incoming_photo_ten, R.string.incoming_photo_ten, false);


    public final int res;

    public int desc;

    public final boolean allowNull;

    /**
     * Each enum constant is a single shared instance, so these URL and upload fields act as global
     * state. Every caller using the same constant sees them until they are reassigned.
     */
    public String photoUrl;
    public String wftUrl;
    public String ltUrl;

    public boolean uploading;

    QualificationPhoto(int res, int desc, boolean allowNull) {
        this.res = res;
        this.desc = desc;
        this.allowNull = allowNull;
    }


}
