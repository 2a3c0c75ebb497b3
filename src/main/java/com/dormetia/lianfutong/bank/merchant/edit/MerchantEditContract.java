/*
 * Declares what MerchantEditPresenter calls back on the edit screen: the uploaded photo urls, the
 * employee list and the updated merchant.
 */
package com.dormetia.lianfutong.bank.merchant.edit;

import com.dormetia.lianfutong.base.MvpPresenter;
import com.dormetia.lianfutong.base.MvpView;
import com.dormetia.lianfutong.model.AgentAppMerchantInfo;
import com.dormetia.lianfutong.model.EmployeeInfoBean;

import java.util.List;

public class MerchantEditContract {

    interface View2 extends MvpView {
        /**
         * uploadedLinks is a single string of urls separated by '|'.
         */
        void showUploadedUrls(String uploadedLinks);

        void showEmployees(List<EmployeeInfoBean> employees);

        void showMerchantUpdated(AgentAppMerchantInfo merchantInfo);
    }

    interface Presenter extends MvpPresenter {
    }
}
