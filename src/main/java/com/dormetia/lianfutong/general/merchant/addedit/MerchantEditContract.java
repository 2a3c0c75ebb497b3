/*
 * Defines the two sides of the merchant edit screen: View2, which MerchantEditActivity implements
 * to receive the product and employee lists and the update result, and Presenter, whose load calls
 * the activity makes from onCreate and whose modify call it makes on submit.
 */
package com.dormetia.lianfutong.general.merchant.addedit;

import com.dormetia.lianfutong.base.MvpPresenter;
import com.dormetia.lianfutong.base.MvpView;
import com.dormetia.lianfutong.model.AgentAppMerchantInfo;
import com.dormetia.lianfutong.model.EmployeeInfoBean;
import com.dormetia.lianfutong.model.ProductVersionBean;

import java.util.List;

public class MerchantEditContract {
	interface View2 extends MvpView {
		void showProductVersions(List<ProductVersionBean> beans);

		void showEmployees(List<EmployeeInfoBean> bean);

		void onUpdateSuccess(String bean);
	}

	interface Presenter extends MvpPresenter {
		void loadProductList();

		void modifyMerchant(AgentAppMerchantInfo merchantInfo);

		void loadEmployeeList();
	}
}
