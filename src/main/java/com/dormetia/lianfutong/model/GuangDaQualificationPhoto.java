/*
 * Builds the rows of the qualification photo upload screens as flat lists of items. Each item
 * inherits image, text and flag fields from ParentQualificationPhoto and adds a picture type plus
 * authorized and uploadWFT flags. Items come in groups of three: the first carries the upload
 * settings, the second only a drawable, the third only a string resource. createData1 yields one
 * group for the merchant license, and createData2 yields six groups: ID card front and back,
 * business license, door photo, an authorized item, and a final item marked last.
 */
package com.dormetia.lianfutong.model;

import com.dormetia.lianfutong.R;

import java.util.ArrayList;
import java.util.List;

public class GuangDaQualificationPhoto extends ParentQualificationPhoto {

    /**
     * Set only on the first item of a group; image and title items, and the last two groups of
     * createData2, leave it null.
     */
    public PicType picType;

    /**
     * True only on the tip item of the fifth group of createData2.
     */
    public boolean authorized;

    /**
     * Set true on every tip item that also has a picType; false everywhere else by default.
     */
    public boolean uploadWFT;

    public GuangDaQualificationPhoto() {

    }

    /**
     * The factory methods pass 0 for the resource an item does not use: (R.drawable..., 0) for a
     * sample image, (0, R.string...) for a title.
     */
    public GuangDaQualificationPhoto(int imageRes, int textRes) {
        super(imageRes, textRes);
    }

    @Override
    public String toString() {
        // Prints only the inherited fields; picType, authorized and uploadWFT are left out, so two
        // items that differ only in those print the same.
        return "GuangDaQualificationPhoto{" +
                "imageRes=" + imageRes +
                ", textRes=" + textRes +
                ", imageUri='" + imageUri + '\'' +
                ", allowNull=" + allowNull +
                '}';
    }

    /**
     * 资质图片数据，每三项一组：提示项、示例图片、标题
     */
    public static List<GuangDaQualificationPhoto> createData1() {
        // Returns three items in tip, image, title order for the merchant license upload.
        List<GuangDaQualificationPhoto> qualificationPhotoList = new ArrayList<>();

        GuangDaQualificationPhoto qualificationPhotoTip = new GuangDaQualificationPhoto();
        qualificationPhotoTip.picType = PicType.MERCHANT_LICENSE;
        // Only the tip carries the upload flags; the image and title items keep the parent class's
        // defaults.
        qualificationPhotoTip.allowNull = false;
        qualificationPhotoTip.uploadWFT = true;

        GuangDaQualificationPhoto qualificationPhotoImg = new GuangDaQualificationPhoto(R.drawable.incoming_photo_four, 0);

        GuangDaQualificationPhoto qualificationPhotoTitle = new GuangDaQualificationPhoto(0, R.string.incoming_photo_four);


        qualificationPhotoList.add(qualificationPhotoTip);
        qualificationPhotoList.add(qualificationPhotoImg);
        qualificationPhotoList.add(qualificationPhotoTitle);

        return qualificationPhotoList;
    }

    /**
     * The three holder variables are reassigned for each group only after that group's objects
     * have been added, so no item is shared between groups.
     */
    public static List<GuangDaQualificationPhoto> createData2() {
        List<GuangDaQualificationPhoto> qualificationPhotoList = new ArrayList<>();
        GuangDaQualificationPhoto qualificationPhotoTip;
        GuangDaQualificationPhoto qualificationPhotoImg;
        GuangDaQualificationPhoto qualificationPhotoTitle;


        qualificationPhotoTip = new GuangDaQualificationPhoto();
        qualificationPhotoTip.picType = PicType.ID_CARD;
        qualificationPhotoTip.allowNull = false;
        qualificationPhotoTip.uploadWFT = true;
        // front is set only on this first ID card group, which tells it apart from the second ID
        // card group below with the same picType.
        qualificationPhotoTip.front = true;
        qualificationPhotoImg = new GuangDaQualificationPhoto(R.drawable.incoming_photo_two, 0);
        qualificationPhotoTitle = new GuangDaQualificationPhoto(0, R.string.incoming_photo_one);
        qualificationPhotoList.add(qualificationPhotoTip);
        qualificationPhotoList.add(qualificationPhotoImg);
        qualificationPhotoList.add(qualificationPhotoTitle);

        qualificationPhotoTip = new GuangDaQualificationPhoto();
        qualificationPhotoTip.picType = PicType.ID_CARD;
        qualificationPhotoTip.allowNull = false;
        qualificationPhotoTip.uploadWFT = true;
        qualificationPhotoImg = new GuangDaQualificationPhoto(R.drawable.incoming_photo_one, 0);
        qualificationPhotoTitle = new GuangDaQualificationPhoto(0, R.string.incoming_photo_two);
        qualificationPhotoList.add(qualificationPhotoTip);
        qualificationPhotoList.add(qualificationPhotoImg);
        qualificationPhotoList.add(qualificationPhotoTitle);

        qualificationPhotoTip = new GuangDaQualificationPhoto();
        qualificationPhotoTip.picType = PicType.BUSINESS_LICENSE;
        qualificationPhotoTip.allowNull = false;
        qualificationPhotoTip.uploadWFT = true;
        // The title is created before the image here, but the add calls keep the usual tip, image,
        // title order in the list.
        qualificationPhotoTitle = new GuangDaQualificationPhoto(0, R.string.incoming_photo_three);
        qualificationPhotoImg = new GuangDaQualificationPhoto(R.drawable.incoming_photo_three, 0);
        qualificationPhotoList.add(qualificationPhotoTip);
        qualificationPhotoList.add(qualificationPhotoImg);
        qualificationPhotoList.add(qualificationPhotoTitle);

        qualificationPhotoTip = new GuangDaQualificationPhoto();
        qualificationPhotoTip.picType = PicType.DOOR_PHOTO;
        qualificationPhotoTip.allowNull = false;
        qualificationPhotoTip.uploadWFT = true;
        qualificationPhotoImg = new GuangDaQualificationPhoto(R.drawable.incoming_photo_ten, 0);
        qualificationPhotoTitle = new GuangDaQualificationPhoto(0, R.string.incoming_photo_ten);
        qualificationPhotoList.add(qualificationPhotoTip);
        qualificationPhotoList.add(qualificationPhotoImg);
        qualificationPhotoList.add(qualificationPhotoTitle);

        qualificationPhotoTip = new GuangDaQualificationPhoto();
        // This tip has no picType and no uploadWFT flag; authorized is the only thing that sets it
        // apart.
        qualificationPhotoTip.authorized = true;
        qualificationPhotoImg = new GuangDaQualificationPhoto(R.drawable.incoming_photo_seven, 0);
        qualificationPhotoTitle = new GuangDaQualificationPhoto(0, R.string.incoming_photo_seven);
        qualificationPhotoList.add(qualificationPhotoTip);
        qualificationPhotoList.add(qualificationPhotoImg);
        qualificationPhotoList.add(qualificationPhotoTitle);

        qualificationPhotoTip = new GuangDaQualificationPhoto();
        // The final group's tip is empty, and its image item has no resources at all and is marked
        // with last instead; its title is the only item with a resource.
        qualificationPhotoImg = new GuangDaQualificationPhoto();
        qualificationPhotoImg.last = true;
        qualificationPhotoTitle = new GuangDaQualificationPhoto(0, R.string.incoming_photo_eleven);
        qualificationPhotoList.add(qualificationPhotoTip);
        qualificationPhotoList.add(qualificationPhotoImg);
        qualificationPhotoList.add(qualificationPhotoTitle);

        // Six groups of three, so the list holds eighteen items.
        return qualificationPhotoList;
    }

    /**
     * 图片类型
     */
    public enum PicType {
        /**
         * Each constant stores its string code in the public final type field, set once by the
         * constructor and never changed.
         */
        ID_CARD("1"), BUSINESS_LICENSE("2"), MERCHANT_LICENSE("4"), DOOR_PHOTO("5");

        public final String type;

        PicType(String type) {

            this.type = type;
        }
    }
}
