/*
 * Holds a snapshot of trade statistics and carries it between Android components as a Parcelable.
 * The figures form a head group of three totals, each paired with a MoM string, an accumulated
 * group, and twelve channel groups. Each channel group is an int count plus two BigDecimal
 * amounts. Setters fill an instance made by the no-argument constructor. writeToParcel flattens
 * every field in declaration order, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order. Ints default to 0 and Strings and BigDecimals to null, and null
 * comes back as null after a parcel round trip.
 */
package com.dormetia.lianfutong.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class AgentAppTrade implements Parcelable {
	/**
	 * Head group: each of the three figures is followed by its MoM companion, kept as a String
	 * that this class never parses or computes.
	 */
	private int tradeCount;
	private String tradeCountMoM;
	/**
	 * Amounts use BigDecimal, so decimal values keep their exact digits and scale; 10.50 stays
	 * 10.50 after the parcel round trip, because serialization carries the scale along with the
	 * digits.
	 */
	private BigDecimal tradeAmount;
	private String tradeAmountMoM;
	private BigDecimal incomeAmount;
	private String incomeAmountMoM;
	/**
	 * The accumulated group declares its amount before its count, unlike every channel group;
	 * writeToParcel and the Parcel constructor follow this same order, so any reorder here must be
	 * copied to both.
	 */
	private BigDecimal accumulatedTradeAmount;
	private int accumulatedTradeCount;
	private BigDecimal accumulatedIncomeAmount;
	/**
	 * Twelve channel groups follow, each laid out as count, trade amount, income amount; nothing
	 * in this class sums them into the head or accumulated figures, so each total must be set on
	 * its own.
	 */
	private int alipayTypeTradeCount;
	private BigDecimal alipayTypeTradeAmount;
	private BigDecimal alipayTypeIncomeAmount;
	private int wechatTypeTradeCount;
	private BigDecimal wechatTypeTradeAmount;
	private BigDecimal wechatTypeIncomeAmount;
	/**
	 * The alipay and wechat groups are separate fields from the alipayType and wechatType groups
	 * above; this class never derives one from the other.
	 */
	private int alipayTradeCount;
	private BigDecimal alipayTradeAmount;
	private BigDecimal alipayIncomeAmount;
	private int wechatTradeCount;
	private BigDecimal wechatTradeAmount;
	private BigDecimal wechatIncomeAmount;
	/**
	 * From here the groups pair a ceb, spbd, ws or ks prefix with alipay and wechat, giving eight
	 * more triples stored and parcelled exactly like the ones above.
	 */
	private int cebAlipayTradeCount;
	private BigDecimal cebAlipayTradeAmount;
	private BigDecimal cebAlipayIncomeAmount;
	private int cebWechatTradeCount;
	private BigDecimal cebWechatTradeAmount;
	private BigDecimal cebWechatIncomeAmount;
	private int spbdAlipayTradeCount;
	private BigDecimal spbdAlipayTradeAmount;
	private BigDecimal spbdAlipayIncomeAmount;
	private int spbdWechatTradeCount;
	private BigDecimal spbdWechatTradeAmount;
	private BigDecimal spbdWechatIncomeAmount;
	private int wsAlipayTradeCount;
	private BigDecimal wsAlipayTradeAmount;
	private BigDecimal wsAlipayIncomeAmount;
	private int wsWechatTradeCount;
	private BigDecimal wsWechatTradeAmount;
	private BigDecimal wsWechatIncomeAmount;
	private int ksAlipayTradeCount;
	private BigDecimal ksAlipayTradeAmount;
	private BigDecimal ksAlipayIncomeAmount;
	private int ksWechatTradeCount;
	private BigDecimal ksWechatTradeAmount;
	private BigDecimal ksWechatIncomeAmount;

	/**
	 * Leaves every int at 0 and every String and BigDecimal at null; a never-set amount stays
	 * null, so code reading the getters must handle null rather than expect BigDecimal.ZERO.
	 */
	public AgentAppTrade() {
	}

	/**
	 * Getters return the stored values as they are; a BigDecimal getter may return null, and an
	 * int getter cannot tell an unset count from a real 0.
	 */
	public int getTradeCount() {
		return tradeCount;
	}

	/**
	 * Setters store the argument without checks, so negative counts, null amounts and null MoM
	 * strings are all accepted; String and BigDecimal are immutable, so the caller cannot later
	 * alter the stored value through its reference.
	 */
	public void setTradeCount(final int tradeCount) {
		this.tradeCount = tradeCount;
	}

	public String getTradeCountMoM() {
		return tradeCountMoM;
	}

	public void setTradeCountMoM(final String tradeCountMoM) {
		this.tradeCountMoM = tradeCountMoM;
	}

	public BigDecimal getTradeAmount() {
		return tradeAmount;
	}

	public void setTradeAmount(final BigDecimal tradeAmount) {
		this.tradeAmount = tradeAmount;
	}

	public String getTradeAmountMoM() {
		return tradeAmountMoM;
	}

	public void setTradeAmountMoM(final String tradeAmountMoM) {
		this.tradeAmountMoM = tradeAmountMoM;
	}

	public BigDecimal getIncomeAmount() {
		return incomeAmount;
	}

	public void setIncomeAmount(final BigDecimal incomeAmount) {
		this.incomeAmount = incomeAmount;
	}

	public String getIncomeAmountMoM() {
		return incomeAmountMoM;
	}

	public void setIncomeAmountMoM(final String incomeAmountMoM) {
		this.incomeAmountMoM = incomeAmountMoM;
	}

	public BigDecimal getAccumulatedTradeAmount() {
		return accumulatedTradeAmount;
	}

	public void setAccumulatedTradeAmount(final BigDecimal accumulatedTradeAmount) {
		this.accumulatedTradeAmount = accumulatedTradeAmount;
	}

	public int getAccumulatedTradeCount() {
		return accumulatedTradeCount;
	}

	public void setAccumulatedTradeCount(final int accumulatedTradeCount) {
		this.accumulatedTradeCount = accumulatedTradeCount;
	}

	public BigDecimal getAccumulatedIncomeAmount() {
		return accumulatedIncomeAmount;
	}

	public void setAccumulatedIncomeAmount(final BigDecimal accumulatedIncomeAmount) {
		this.accumulatedIncomeAmount = accumulatedIncomeAmount;
	}

	public int getAlipayTypeTradeCount() {
		return alipayTypeTradeCount;
	}

	/**
	 * Counts are int, so each holds at most 2147483647; nothing here checks or widens the range.
	 */
	public void setAlipayTypeTradeCount(final int alipayTypeTradeCount) {
		this.alipayTypeTradeCount = alipayTypeTradeCount;
	}

	public BigDecimal getAlipayTypeTradeAmount() {
		return alipayTypeTradeAmount;
	}

	public void setAlipayTypeTradeAmount(final BigDecimal alipayTypeTradeAmount) {
		this.alipayTypeTradeAmount = alipayTypeTradeAmount;
	}

	public BigDecimal getAlipayTypeIncomeAmount() {
		return alipayTypeIncomeAmount;
	}

	public void setAlipayTypeIncomeAmount(final BigDecimal alipayTypeIncomeAmount) {
		this.alipayTypeIncomeAmount = alipayTypeIncomeAmount;
	}

	public int getWechatTypeTradeCount() {
		return wechatTypeTradeCount;
	}

	public void setWechatTypeTradeCount(final int wechatTypeTradeCount) {
		this.wechatTypeTradeCount = wechatTypeTradeCount;
	}

	public BigDecimal getWechatTypeTradeAmount() {
		return wechatTypeTradeAmount;
	}

	public void setWechatTypeTradeAmount(final BigDecimal wechatTypeTradeAmount) {
		this.wechatTypeTradeAmount = wechatTypeTradeAmount;
	}

	public BigDecimal getWechatTypeIncomeAmount() {
		return wechatTypeIncomeAmount;
	}

	public void setWechatTypeIncomeAmount(final BigDecimal wechatTypeIncomeAmount) {
		this.wechatTypeIncomeAmount = wechatTypeIncomeAmount;
	}

	public int getAlipayTradeCount() {
		return alipayTradeCount;
	}

	public void setAlipayTradeCount(final int alipayTradeCount) {
		this.alipayTradeCount = alipayTradeCount;
	}

	public BigDecimal getAlipayTradeAmount() {
		return alipayTradeAmount;
	}

	public void setAlipayTradeAmount(final BigDecimal alipayTradeAmount) {
		this.alipayTradeAmount = alipayTradeAmount;
	}

	public BigDecimal getAlipayIncomeAmount() {
		return alipayIncomeAmount;
	}

	public void setAlipayIncomeAmount(final BigDecimal alipayIncomeAmount) {
		this.alipayIncomeAmount = alipayIncomeAmount;
	}

	public int getWechatTradeCount() {
		return wechatTradeCount;
	}

	public void setWechatTradeCount(final int wechatTradeCount) {
		this.wechatTradeCount = wechatTradeCount;
	}

	public BigDecimal getWechatTradeAmount() {
		return wechatTradeAmount;
	}

	public void setWechatTradeAmount(final BigDecimal wechatTradeAmount) {
		this.wechatTradeAmount = wechatTradeAmount;
	}

	public BigDecimal getWechatIncomeAmount() {
		return wechatIncomeAmount;
	}

	public void setWechatIncomeAmount(final BigDecimal wechatIncomeAmount) {
		this.wechatIncomeAmount = wechatIncomeAmount;
	}

	public int getCebAlipayTradeCount() {
		return cebAlipayTradeCount;
	}

	public void setCebAlipayTradeCount(final int cebAlipayTradeCount) {
		this.cebAlipayTradeCount = cebAlipayTradeCount;
	}

	public BigDecimal getCebAlipayTradeAmount() {
		return cebAlipayTradeAmount;
	}

	public void setCebAlipayTradeAmount(final BigDecimal cebAlipayTradeAmount) {
		this.cebAlipayTradeAmount = cebAlipayTradeAmount;
	}

	public BigDecimal getCebAlipayIncomeAmount() {
		return cebAlipayIncomeAmount;
	}

	public void setCebAlipayIncomeAmount(final BigDecimal cebAlipayIncomeAmount) {
		this.cebAlipayIncomeAmount = cebAlipayIncomeAmount;
	}

	public int getCebWechatTradeCount() {
		return cebWechatTradeCount;
	}

	public void setCebWechatTradeCount(final int cebWechatTradeCount) {
		this.cebWechatTradeCount = cebWechatTradeCount;
	}

	public BigDecimal getCebWechatTradeAmount() {
		return cebWechatTradeAmount;
	}

	public void setCebWechatTradeAmount(final BigDecimal cebWechatTradeAmount) {
		this.cebWechatTradeAmount = cebWechatTradeAmount;
	}

	public BigDecimal getCebWechatIncomeAmount() {
		return cebWechatIncomeAmount;
	}

	public void setCebWechatIncomeAmount(final BigDecimal cebWechatIncomeAmount) {
		this.cebWechatIncomeAmount = cebWechatIncomeAmount;
	}

	public int getSpbdAlipayTradeCount() {
		return spbdAlipayTradeCount;
	}

	public void setSpbdAlipayTradeCount(final int spbdAlipayTradeCount) {
		this.spbdAlipayTradeCount = spbdAlipayTradeCount;
	}

	public BigDecimal getSpbdAlipayTradeAmount() {
		return spbdAlipayTradeAmount;
	}

	public void setSpbdAlipayTradeAmount(final BigDecimal spbdAlipayTradeAmount) {
		this.spbdAlipayTradeAmount = spbdAlipayTradeAmount;
	}

	public BigDecimal getSpbdAlipayIncomeAmount() {
		return spbdAlipayIncomeAmount;
	}

	public void setSpbdAlipayIncomeAmount(final BigDecimal spbdAlipayIncomeAmount) {
		this.spbdAlipayIncomeAmount = spbdAlipayIncomeAmount;
	}

	public int getSpbdWechatTradeCount() {
		return spbdWechatTradeCount;
	}

	public void setSpbdWechatTradeCount(final int spbdWechatTradeCount) {
		this.spbdWechatTradeCount = spbdWechatTradeCount;
	}

	public BigDecimal getSpbdWechatTradeAmount() {
		return spbdWechatTradeAmount;
	}

	public void setSpbdWechatTradeAmount(final BigDecimal spbdWechatTradeAmount) {
		this.spbdWechatTradeAmount = spbdWechatTradeAmount;
	}

	public BigDecimal getSpbdWechatIncomeAmount() {
		return spbdWechatIncomeAmount;
	}

	public void setSpbdWechatIncomeAmount(final BigDecimal spbdWechatIncomeAmount) {
		this.spbdWechatIncomeAmount = spbdWechatIncomeAmount;
	}

	public int getWsAlipayTradeCount() {
		return wsAlipayTradeCount;
	}

	public void setWsAlipayTradeCount(final int wsAlipayTradeCount) {
		this.wsAlipayTradeCount = wsAlipayTradeCount;
	}

	public BigDecimal getWsAlipayTradeAmount() {
		return wsAlipayTradeAmount;
	}

	public void setWsAlipayTradeAmount(final BigDecimal wsAlipayTradeAmount) {
		this.wsAlipayTradeAmount = wsAlipayTradeAmount;
	}

	public BigDecimal getWsAlipayIncomeAmount() {
		return wsAlipayIncomeAmount;
	}

	public void setWsAlipayIncomeAmount(final BigDecimal wsAlipayIncomeAmount) {
		this.wsAlipayIncomeAmount = wsAlipayIncomeAmount;
	}

	public int getWsWechatTradeCount() {
		return wsWechatTradeCount;
	}

	public void setWsWechatTradeCount(final int wsWechatTradeCount) {
		this.wsWechatTradeCount = wsWechatTradeCount;
	}

	public BigDecimal getWsWechatTradeAmount() {
		return wsWechatTradeAmount;
	}

	public void setWsWechatTradeAmount(final BigDecimal wsWechatTradeAmount) {
		this.wsWechatTradeAmount = wsWechatTradeAmount;
	}

	public BigDecimal getWsWechatIncomeAmount() {
		return wsWechatIncomeAmount;
	}

	public void setWsWechatIncomeAmount(final BigDecimal wsWechatIncomeAmount) {
		this.wsWechatIncomeAmount = wsWechatIncomeAmount;
	}

	public int getKsAlipayTradeCount() {
		return ksAlipayTradeCount;
	}

	public void setKsAlipayTradeCount(final int ksAlipayTradeCount) {
		this.ksAlipayTradeCount = ksAlipayTradeCount;
	}

	public BigDecimal getKsAlipayTradeAmount() {
		return ksAlipayTradeAmount;
	}

	public void setKsAlipayTradeAmount(final BigDecimal ksAlipayTradeAmount) {
		this.ksAlipayTradeAmount = ksAlipayTradeAmount;
	}

	public BigDecimal getKsAlipayIncomeAmount() {
		return ksAlipayIncomeAmount;
	}

	public void setKsAlipayIncomeAmount(final BigDecimal ksAlipayIncomeAmount) {
		this.ksAlipayIncomeAmount = ksAlipayIncomeAmount;
	}

	public int getKsWechatTradeCount() {
		return ksWechatTradeCount;
	}

	public void setKsWechatTradeCount(final int ksWechatTradeCount) {
		this.ksWechatTradeCount = ksWechatTradeCount;
	}

	public BigDecimal getKsWechatTradeAmount() {
		return ksWechatTradeAmount;
	}

	public void setKsWechatTradeAmount(final BigDecimal ksWechatTradeAmount) {
		this.ksWechatTradeAmount = ksWechatTradeAmount;
	}

	public BigDecimal getKsWechatIncomeAmount() {
		return ksWechatIncomeAmount;
	}

	public void setKsWechatIncomeAmount(final BigDecimal ksWechatIncomeAmount) {
		this.ksWechatIncomeAmount = ksWechatIncomeAmount;
	}

	/**
	 * Returns the same instance as the public CREATOR field, so both routes build objects through
	 * the Parcel constructor.
	 */
	public static Parcelable.Creator<AgentAppTrade> getCREATOR() {
		return CREATOR;
	}

	@Override
	public int describeContents() {
		// Returns 0 because no field is a file descriptor; only ints, Strings and BigDecimals are
		// written.
		return 0;
	}

	/**
	 * Writes all 45 fields in declaration order with no tags or names between them, so the reader
	 * identifies each field only by its position; flags is not used.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.tradeCount);
		dest.writeString(this.tradeCountMoM);
		// writeSerializable stores the BigDecimal through Java serialization, keeping both the
		// unscaled value and the scale, and it also accepts null, which readSerializable returns
		// as null.
		dest.writeSerializable(this.tradeAmount);
		dest.writeString(this.tradeAmountMoM);
		dest.writeSerializable(this.incomeAmount);
		dest.writeString(this.incomeAmountMoM);
		dest.writeSerializable(this.accumulatedTradeAmount);
		// The count is written between the two accumulated amounts to match the field order, and
		// the constructor reads it at the same position.
		dest.writeInt(this.accumulatedTradeCount);
		dest.writeSerializable(this.accumulatedIncomeAmount);
		// Each channel triple goes out as writeInt followed by two writeSerializable calls; adding
		// a field means adding one call here and the matching read at the same spot in the Parcel
		// constructor.
		dest.writeInt(this.alipayTypeTradeCount);
		dest.writeSerializable(this.alipayTypeTradeAmount);
		dest.writeSerializable(this.alipayTypeIncomeAmount);
		dest.writeInt(this.wechatTypeTradeCount);
		dest.writeSerializable(this.wechatTypeTradeAmount);
		dest.writeSerializable(this.wechatTypeIncomeAmount);
		dest.writeInt(this.alipayTradeCount);
		dest.writeSerializable(this.alipayTradeAmount);
		dest.writeSerializable(this.alipayIncomeAmount);
		dest.writeInt(this.wechatTradeCount);
		dest.writeSerializable(this.wechatTradeAmount);
		dest.writeSerializable(this.wechatIncomeAmount);
		// Suppose a ceb triple were written as amount, count, income but read as count, amount,
		// income. The readInt would then take bytes written for the amount, and every later read
		// would fall out of step.
		dest.writeInt(this.cebAlipayTradeCount);
		dest.writeSerializable(this.cebAlipayTradeAmount);
		dest.writeSerializable(this.cebAlipayIncomeAmount);
		dest.writeInt(this.cebWechatTradeCount);
		dest.writeSerializable(this.cebWechatTradeAmount);
		dest.writeSerializable(this.cebWechatIncomeAmount);
		dest.writeInt(this.spbdAlipayTradeCount);
		dest.writeSerializable(this.spbdAlipayTradeAmount);
		dest.writeSerializable(this.spbdAlipayIncomeAmount);
		dest.writeInt(this.spbdWechatTradeCount);
		dest.writeSerializable(this.spbdWechatTradeAmount);
		dest.writeSerializable(this.spbdWechatIncomeAmount);
		dest.writeInt(this.wsAlipayTradeCount);
		dest.writeSerializable(this.wsAlipayTradeAmount);
		dest.writeSerializable(this.wsAlipayIncomeAmount);
		dest.writeInt(this.wsWechatTradeCount);
		dest.writeSerializable(this.wsWechatTradeAmount);
		dest.writeSerializable(this.wsWechatIncomeAmount);
		dest.writeInt(this.ksAlipayTradeCount);
		dest.writeSerializable(this.ksAlipayTradeAmount);
		dest.writeSerializable(this.ksAlipayIncomeAmount);
		dest.writeInt(this.ksWechatTradeCount);
		dest.writeSerializable(this.ksWechatTradeAmount);
		dest.writeSerializable(this.ksWechatIncomeAmount);
	}

	/**
	 * Rebuilds an instance from a Parcel produced by writeToParcel, reading the 45 fields back in
	 * exactly the order they were written; it is protected and is reached through
	 * CREATOR.createFromParcel.
	 */
	protected AgentAppTrade(Parcel in) {
		this.tradeCount = in.readInt();
		this.tradeCountMoM = in.readString();
		// readSerializable returns a Serializable, so the cast restores BigDecimal; a null written
		// for an unset amount comes back as null, and the cast lets it pass.
		this.tradeAmount = (BigDecimal) in.readSerializable();
		this.tradeAmountMoM = in.readString();
		this.incomeAmount = (BigDecimal) in.readSerializable();
		this.incomeAmountMoM = in.readString();
		this.accumulatedTradeAmount = (BigDecimal) in.readSerializable();
		// Read between the two accumulated amounts, mirroring the write order.
		this.accumulatedTradeCount = in.readInt();
		this.accumulatedIncomeAmount = (BigDecimal) in.readSerializable();
		// Channel triples are read count first, then trade amount, then income amount, the same
		// sequence writeToParcel used for each of the twelve groups.
		this.alipayTypeTradeCount = in.readInt();
		this.alipayTypeTradeAmount = (BigDecimal) in.readSerializable();
		this.alipayTypeIncomeAmount = (BigDecimal) in.readSerializable();
		this.wechatTypeTradeCount = in.readInt();
		this.wechatTypeTradeAmount = (BigDecimal) in.readSerializable();
		this.wechatTypeIncomeAmount = (BigDecimal) in.readSerializable();
		this.alipayTradeCount = in.readInt();
		this.alipayTradeAmount = (BigDecimal) in.readSerializable();
		this.alipayIncomeAmount = (BigDecimal) in.readSerializable();
		this.wechatTradeCount = in.readInt();
		this.wechatTradeAmount = (BigDecimal) in.readSerializable();
		this.wechatIncomeAmount = (BigDecimal) in.readSerializable();
		this.cebAlipayTradeCount = in.readInt();
		this.cebAlipayTradeAmount = (BigDecimal) in.readSerializable();
		this.cebAlipayIncomeAmount = (BigDecimal) in.readSerializable();
		this.cebWechatTradeCount = in.readInt();
		this.cebWechatTradeAmount = (BigDecimal) in.readSerializable();
		this.cebWechatIncomeAmount = (BigDecimal) in.readSerializable();
		this.spbdAlipayTradeCount = in.readInt();
		this.spbdAlipayTradeAmount = (BigDecimal) in.readSerializable();
		this.spbdAlipayIncomeAmount = (BigDecimal) in.readSerializable();
		this.spbdWechatTradeCount = in.readInt();
		this.spbdWechatTradeAmount = (BigDecimal) in.readSerializable();
		this.spbdWechatIncomeAmount = (BigDecimal) in.readSerializable();
		this.wsAlipayTradeCount = in.readInt();
		this.wsAlipayTradeAmount = (BigDecimal) in.readSerializable();
		this.wsAlipayIncomeAmount = (BigDecimal) in.readSerializable();
		this.wsWechatTradeCount = in.readInt();
		this.wsWechatTradeAmount = (BigDecimal) in.readSerializable();
		this.wsWechatIncomeAmount = (BigDecimal) in.readSerializable();
		this.ksAlipayTradeCount = in.readInt();
		this.ksAlipayTradeAmount = (BigDecimal) in.readSerializable();
		this.ksAlipayIncomeAmount = (BigDecimal) in.readSerializable();
		this.ksWechatTradeCount = in.readInt();
		this.ksWechatTradeAmount = (BigDecimal) in.readSerializable();
		this.ksWechatIncomeAmount = (BigDecimal) in.readSerializable();
	}

	/**
	 * The framework finds this public static field by the name CREATOR when unparcelling, so the
	 * name must stay unchanged.
	 */
	public static final Creator<AgentAppTrade> CREATOR = new Creator<AgentAppTrade>() {
		@Override
		public AgentAppTrade createFromParcel(Parcel source) {
			// Delegates to the Parcel constructor, which reads the fields in writeToParcel order.
			return new AgentAppTrade(source);
		}

		@Override
		public AgentAppTrade[] newArray(int size) {
			// Returns a new array of length size with every slot null, for the framework to fill
			// when it unparcels an array of this type.
			return new AgentAppTrade[size];
		}
	};
}
