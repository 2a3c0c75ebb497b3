package com.dormetia.lianfutong.general.performance;

/**
 * Sort orders for trade lists, each carrying the integer that MerchantStatisticsPresenter sends as
 * orderType.
 */
public enum OrderType {
  ORDER_BY_COUNT(0),
  ORDER_BY_MONEY(1),
  ORDER_BY_INCOME(2),
  ORDER_BY_STORE_COUNT(3);

  private int value;

  OrderType(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
