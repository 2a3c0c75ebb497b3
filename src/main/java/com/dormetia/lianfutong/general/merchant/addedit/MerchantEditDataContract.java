/*
 * A narrower contract with only the list callbacks of the edit view; its Presenter declares no
 * methods, and MerchantEditDataPresenter implements it with View2 as its view type.
 */
package com.dormetia.lianfutong.general.merchant.addedit;

import com.dormetia.lianfutong.base.MvpPresenter;
import com.dormetia.lianfutong.base.MvpView;
import com.dormetia.lianfutong.model.EmployeeInfoBean;
import com.dormetia.lianfutong.model.ProductVersionBean;

import java.util.List;

public class MerchantEditDataContract {
	interface View2 extends MvpView {
		void showProductVersions(List<ProductVersionBean> beans);
		void showEmployees(List<EmployeeInfoBean> bean);
	}

	interface Presenter extends MvpPresenter {
	}
}
