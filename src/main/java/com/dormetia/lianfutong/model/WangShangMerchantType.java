/*
 * Maps merchant type codes "01" to "03" to their display names, with lookups in both directions.
 * Each lookup returns null when no constant matches, and toString returns the display name, so a
 * constant prints as its Chinese label.
 */
package com.dormetia.lianfutong.model;

import android.text.TextUtils;

/**
 * @Description 网商银行商户类型
 */

public enum WangShangMerchantType {

  NATURAL_PERSON("01", "自然人"),
  GONG_SHANG_HU("02", "个体工商户"),
  COMPANY("03", "企业");

  private final String type;
  private final String name;

  public String getType() {
    return type;
  }

  public String getName() {
    return name;
  }

  WangShangMerchantType(String type, String name) {
    this.type = type;
    this.name = name;
  }

  /**
   * A linear search over values() using TextUtils.equals; no constant has a null code, so a null
   * or unknown code returns null.
   */
  public static WangShangMerchantType typeOf(String type) {
    for (WangShangMerchantType merchantType : WangShangMerchantType.values()) {
      if (TextUtils.equals(type, merchantType.type)) {
        return merchantType;
      }
    }
    return null;
  }

  public static WangShangMerchantType nameOf(String name) {
    for (WangShangMerchantType merchantType : WangShangMerchantType.values()) {
      if (TextUtils.equals(name, merchantType.name)) {
        return merchantType;
      }
    }
    return null;
  }

  @Override
  public String toString() {
    return name;
  }
}
