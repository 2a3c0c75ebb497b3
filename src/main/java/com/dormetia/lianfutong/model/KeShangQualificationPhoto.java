/*
 * Builds fixed lists of photo items from KeShangQualificationPhoto entries, whose imageId, textId
 * and allowNull, front, back and last flags come from ParentQualificationPhoto. Each list is a run
 * of three-item groups in the order title, picture, text, so titles sit at indexes 0, 3 and 6.
 * Both factories create a new ArrayList on every call, so callers may modify the returned list.
 */
package com.dormetia.lianfutong.model;

import com.dormetia.lianfutong.R;

import java.util.ArrayList;
import java.util.List;

public class KeShangQualificationPhoto extends ParentQualificationPhoto {

    public KeShangQualificationPhoto() {
        super();
    }

    public KeShangQualificationPhoto(int imageId, int textId) {
        super(imageId, textId);
    }

    /**
     * Returns six items in two groups. Only the first title sets allowNull to false; the second
     * title keeps the no-argument constructor's defaults. The second text item passes 0 as textId,
     * the same value picture items pass for their unused textId.
     */
    public static List<KeShangQualificationPhoto> createData1() {
        List<KeShangQualificationPhoto> data = new ArrayList<>();

        final KeShangQualificationPhoto title1 = new KeShangQualificationPhoto();
        title1.allowNull = false;
        final KeShangQualificationPhoto picture1 = new KeShangQualificationPhoto(R.drawable.incoming_photo_three, 0);
        final KeShangQualificationPhoto text1 = new KeShangQualificationPhoto(0, R.string.incoming_photo_three);
        data.add(title1);
        data.add(picture1);
        data.add(text1);

        final KeShangQualificationPhoto title2 = new KeShangQualificationPhoto();
        final KeShangQualificationPhoto picture2 = new KeShangQualificationPhoto(R.drawable.incoming_photo_four, 0);
        final KeShangQualificationPhoto text2 = new KeShangQualificationPhoto(0, 0);
        data.add(title2);
        data.add(picture2);
        data.add(text2);

        return data;
    }

    /**
     * Returns nine items in three groups. The first title is marked front and the second back,
     * both with allowNull false. The third title sets no flag.
     */
    public static List<KeShangQualificationPhoto> createData2() {
        List<KeShangQualificationPhoto> data = new ArrayList<>();

        final KeShangQualificationPhoto title1 = new KeShangQualificationPhoto();
        title1.front = true;
        title1.allowNull = false;
        final KeShangQualificationPhoto picture1 = new KeShangQualificationPhoto(R.drawable.incoming_photo_two, 0);
        final KeShangQualificationPhoto text1 = new KeShangQualificationPhoto(0, R.string.incoming_photo_one);
        data.add(title1);
        data.add(picture1);
        data.add(text1);

        final KeShangQualificationPhoto title2 = new KeShangQualificationPhoto();
        title2.back = true;
        title2.allowNull = false;
        final KeShangQualificationPhoto picture2 = new KeShangQualificationPhoto(R.drawable.incoming_photo_one, 0);
        final KeShangQualificationPhoto text2 = new KeShangQualificationPhoto(0, R.string.incoming_photo_two);
        data.add(title2);
        data.add(picture2);
        data.add(text2);

        final KeShangQualificationPhoto title3 = new KeShangQualificationPhoto();
        // Built without an image id and marked last instead, unlike the other picture items, which
        // each carry a drawable.
        final KeShangQualificationPhoto picture3 = new KeShangQualificationPhoto();
        picture3.last = true;
        final KeShangQualificationPhoto text3 = new KeShangQualificationPhoto(0, R.string.incoming_photo_eight);
        data.add(title3);
        data.add(picture3);
        data.add(text3);

        return data;
    }

}
