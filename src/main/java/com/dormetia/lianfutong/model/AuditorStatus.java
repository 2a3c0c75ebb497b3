/*
 * Maps integer audit-state codes to display text; toString returns that text, and stateOf scans
 * the constants in declaration order for a code.
 */
package com.dormetia.lianfutong.model;

// 审核状态
public enum AuditorStatus {
	NO_COMMIT(1, "未提交"),
	ALL(0, "全部"),
	WAIT_CHECK(2, "待审核"),
	HANDLING(3, "处理中"),
	NO_PASS(4, "不通过"),
	PASS(6, "审核通过"),
	BANK_HANDING(9, "银行审核中"),
	PAY_OPENING(7, "银行审核中"),
	PAY_OPEN_FAIL(8, "银行审核中");

	private final int state;
	private final String text;

	AuditorStatus(final int state, final String text) {
		this.state = state;
		this.text = text;
	}

	public int getState() {
		return state;
	}

	@Override
	public String toString() {
		return text;
	}

	/**
	 * Returns null for any code no constant carries, such as 5, so callers must check the result
	 * before use.
	 */
	public static AuditorStatus stateOf(final int state) {
		for (final AuditorStatus status : AuditorStatus.values()) {
			if (status.state == state) {
				return status;
			}
		}
		return null;
	}
}
