/*
 * Declares the merchant-list screen's contract: a view that receives one page of merchants and a
 * presenter type with no methods of its own.
 */
package com.dormetia.lianfutong.general.store.addedit;

import com.dormetia.lianfutong.base.MvpPresenter;
import com.dormetia.lianfutong.base.MvpView;
import com.dormetia.lianfutong.model.AgentAppMerchantInfo;

import java.util.List;

public class MerchantListContract {

    interface View2 extends MvpView {
        /**
         * Called once per loaded page; when paging, the view decides whether to append or replace.
         */
        void onMerchantsLoaded(List<AgentAppMerchantInfo> merchants);
    }

    interface Presenter extends MvpPresenter {

    }

}
