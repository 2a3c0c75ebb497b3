package com.dormetia.lianfutong.general.merchant.manage;

import com.dormetia.lianfutong.base.MvpPresenter;
import com.dormetia.lianfutong.base.MvpView;
import com.dormetia.lianfutong.model.AgentAppMerchantInfo;

import java.util.List;

/**
 * Declares the presenter and view roles for the merchant list. Only the view role adds anything, a
 * method that receives a page.
 */
public class MerchantManageContract {

    //===============================================================
    interface ManagePresenter extends MvpPresenter {


    }

    //===============================================================
    interface ManageView extends MvpView {

        /**
         * Receives one page, and a null argument is treated as no rows.
         */
        void showMerchants(List<AgentAppMerchantInfo> merchants);
    }
}
