package com.dormetia.lianfutong.model;

// 权限
public enum Authority {
	MERCHANT_LIST("merchantList"),	// 商户列表
	ADD_MERCHANT("add_Merchant"),	// 商户新增
	EDIT_MERCHANT("editMerchant"),	// 商户修改
	STORE_LIST("storeList"),		// 门店列表
	ADD_STORE("addStore"),			// 门店新增
	EDIT_STORE("editStore"),		// 门店修改
	APPLY_LIST("applyList"),		// 申请查询
	APPLY_AUDIT("applyAudit"),		// 申请审核
	SPDB_APPLY("spdbApply"),
	WFT_APPLY("wftApply"),
	ALIPAY_INDIRECT_APPLY("alipayIndirectApply"),	// 支付宝间联申请
	WECHAT_INDIRECT_APPLY("wechatIndirectApply"),	// 微信间联申请
	EMPLOYEE_LIST("employeeList"),	// 员工列表
	ADD_EMPLOYEE("addEmployee"),	// 员工新增
	PERFORMANCE("performance")		// 业绩
	;

	private final String name;

	/**
	 * This returns the permission key, not Enum.name(). Keys match case and underscores exactly:
	 * ADD_MERCHANT gives "add_Merchant", while EDIT_MERCHANT gives "editMerchant".
	 */
	public String getName() {
		return name;
	}

	Authority(String name) {
		this.name = name;
	}
}
