/*
 * Holds merchant and store counts with their income totals and carries them across Android
 * Parcels. writeToParcel and the Parcel constructor walk the six fields in the same order, writing
 * the ints as ints and the two BigDecimal totals as serialized objects. CREATOR lets the platform
 * rebuild instances from that stream.
 */
package com.dormetia.lianfutong.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class AgentAppMchstore implements Parcelable {
  // 新增商户数
  private int newMerchant;
  // 商户总数
  private int merchantCount;
  // 商户总收益
  private BigDecimal incomeFromMerchant;
  // 新增门店数
  private int newStore;
  // 门店总数
  private int storeCount;
  // 门店总收益
  private BigDecimal incomeFromStore;

  public void setNewMerchant(int newMerchant) {
    this.newMerchant = newMerchant;
  }

  public int getNewMerchant() {
    return newMerchant;
  }

  public void setMerchantCount(int merchantCount) {
    this.merchantCount = merchantCount;
  }

  public int getMerchantCount() {
    return merchantCount;
  }

  public void setIncomeFromMerchant(BigDecimal incomeFromMerchant) {
    this.incomeFromMerchant = incomeFromMerchant;
  }

  public BigDecimal getIncomeFromMerchant() {
    return incomeFromMerchant;
  }

  public void setNewStore(int newStore) {
    this.newStore = newStore;
  }

  public int getNewStore() {
    return newStore;
  }

  public void setStoreCount(int storeCount) {
    this.storeCount = storeCount;
  }

  public int getStoreCount() {
    return storeCount;
  }

  public void setIncomeFromStore(BigDecimal incomeFromStore) {
    this.incomeFromStore = incomeFromStore;
  }

  public BigDecimal getIncomeFromStore() {
    return incomeFromStore;
  }

  // Parcelable 序列化方法
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(newMerchant);
    dest.writeInt(merchantCount);
    // BigDecimal is not Parcelable, so it goes through Java serialization, which keeps its exact
    // scale: 12.50 stays 12.50 rather than becoming 12.5.
    dest.writeSerializable(incomeFromMerchant);
    dest.writeInt(newStore);
    dest.writeInt(storeCount);
    dest.writeSerializable(incomeFromStore);
  }

  /**
   * A new instance has zero counts and null income totals until the setters run.
   */
  public AgentAppMchstore() {
  }

  /**
   * Reads must match the write order exactly; swapping newStore and storeCount, for example, would
   * silently exchange their values, since both are ints.
   */
  protected AgentAppMchstore(Parcel in) {
    this.newMerchant = in.readInt();
    this.merchantCount = in.readInt();
    this.incomeFromMerchant = (BigDecimal) in.readSerializable();
    this.newStore = in.readInt();
    this.storeCount = in.readInt();
    this.incomeFromStore = (BigDecimal) in.readSerializable();
  }

  public static final Creator<AgentAppMchstore> CREATOR = new Creator<AgentAppMchstore>() {
    @Override
    public AgentAppMchstore createFromParcel(Parcel source) {
      return new AgentAppMchstore(source);
    }

    @Override
    public AgentAppMchstore[] newArray(int size) {
      return new AgentAppMchstore[size];
    }
  };
}
