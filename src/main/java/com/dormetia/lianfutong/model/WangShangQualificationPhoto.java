/*
 * Builds fixed lists of photo entries for a qualification upload screen, in runs of three. Each
 * run holds a slot entry carrying a PicType and flags, an entry holding only an image resource,
 * and an entry holding only a string resource. createData1 covers business licence and opening
 * permit. createData2 covers ID card front, ID card back and a group of two OTHER slots. PicType
 * maps two-digit codes to labels.
 */
package com.dormetia.lianfutong.model;

import android.text.TextUtils;

import com.dormetia.lianfutong.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 商户资质图片
 */

public class WangShangQualificationPhoto extends ParentQualificationPhoto {

  public PicType picType;
  public WangShangQualificationPhoto() {
    super();
  }

  public WangShangQualificationPhoto(int imageRes, int textRes) {
    super(imageRes, textRes);
  }

  /**
   * Returns six entries. The licence slot sets allowNull false, while the permit slot leaves
   * allowNull as the superclass sets it, and its third entry has both resources 0.
   */
  public static List<WangShangQualificationPhoto> createData1() {
    List<WangShangQualificationPhoto> list = new ArrayList<>();
    //第一个item
    WangShangQualificationPhoto one1 = new WangShangQualificationPhoto();
    one1.picType = PicType.BUSINESS_LICENSE;
    one1.allowNull = false;
    // A resource id of 0 means none, since Android never assigns 0 as a valid resource id; entries
    // like this carry only the image.
    WangShangQualificationPhoto one2 = new WangShangQualificationPhoto(R.drawable.incoming_photo_three, 0);
    WangShangQualificationPhoto one3 = new WangShangQualificationPhoto(0, R.string.incoming_photo_three);
    //第二个item
    WangShangQualificationPhoto two1 = new WangShangQualificationPhoto();
    two1.picType = PicType.OPENING_PERMIT;
    WangShangQualificationPhoto two2 = new WangShangQualificationPhoto(R.drawable.incoming_photo_four, 0);
    WangShangQualificationPhoto two3 = new WangShangQualificationPhoto(0, 0);
    list.add(one1);
    list.add(one2);
    list.add(one3);
    list.add(two1);
    list.add(two2);
    list.add(two3);
    return list;
  }

  /**
   * Returns nine entries. The ID front and back slots carry the front and back flags and allowNull
   * false. The third group has two OTHER slots, the second marked last, then a caption entry, so
   * that group has no image-only entry.
   */
  public static List<WangShangQualificationPhoto> createData2() {
    List<WangShangQualificationPhoto> list = new ArrayList<>();
    //第一个item
    WangShangQualificationPhoto one1 = new WangShangQualificationPhoto();
    one1.front = true;
    one1.picType = PicType.ID_CARD_FRONT;
    one1.allowNull = false;
    WangShangQualificationPhoto one2 = new WangShangQualificationPhoto(R.drawable.incoming_photo_two, 0);
    WangShangQualificationPhoto one3 = new WangShangQualificationPhoto(0, R.string.incoming_photo_one);
    //第二个item
    WangShangQualificationPhoto two1 = new WangShangQualificationPhoto();
    two1.back = true;
    two1.picType = PicType.ID_CARD_BACK;
    two1.allowNull = false;
    WangShangQualificationPhoto two2 = new WangShangQualificationPhoto(R.drawable.incoming_photo_one, 0);
    WangShangQualificationPhoto two3 = new WangShangQualificationPhoto(0, R.string.incoming_photo_two);
    //第三个item
    WangShangQualificationPhoto three1 = new WangShangQualificationPhoto();
    three1.picType = PicType.OTHER;
    WangShangQualificationPhoto three2= new WangShangQualificationPhoto();
    three2.picType = PicType.OTHER;
    three2.last = true;
    WangShangQualificationPhoto three3 = new WangShangQualificationPhoto(0, R.string.incoming_photo_eight);
    list.add(one1);
    list.add(one2);
    list.add(one3);
    list.add(two1);
    list.add(two2);
    list.add(two3);
    list.add(three1);
    list.add(three2);
    list.add(three3);
    return list;
  }

  /** 图片类型*/
  public enum PicType {
    /**
     * Each label starts with a space, kept as written in name.
     */
    ID_CARD_FRONT("01", " 身份证正面"),
    ID_CARD_BACK("02", " 身份证反面"),
    BUSINESS_LICENSE("03", " 营业执照"),
    ORGANIZATION_CODE_CERTIFICATE("04", " 组织机构代码证"),
    OPENING_PERMIT("05", " 开户许可证"),
    DOOR_PHOTO("06", " 门头照"),
    OTHER("07", " 其他");

    public final String type;
    public final String name;

    PicType(String type, String name) {
      this.type = type;
      this.name = name;
    }

    /**
     * A linear search over values(); returns null for a null or unknown code.
     */
    public static PicType typeOf(String type) {
      for (PicType picType : PicType.values()) {
        if (TextUtils.equals(picType.type, type)) {
          return picType;
        }
      }

      return null;
    }
  }

  @Override
  public String toString() {
    // picType prints through the enum's default toString, which gives the constant name rather
    // than the label.
    return "WangShangQualificationPhoto{" +
            "imageRes=" + imageRes +
            ", textRes=" + textRes +
            ", imageUri='" + imageUri + '\'' +
            ", last=" + last +
            ", allowNull=" + allowNull +
            ", uploaded=" + uploaded +
            ", uploading=" + uploading +
            ", front=" + front +
            ", back=" + back +
            ", tag=" + tag +
            ", picType=" + picType +
            '}';
  }
}
