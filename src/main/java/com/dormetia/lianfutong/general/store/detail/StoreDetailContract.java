/*
 * Declares the calls the presenter makes back into the detail screen: one delivers loaded store
 * info, the other a password reset result.
 */
package com.dormetia.lianfutong.general.store.detail;

import com.dormetia.lianfutong.base.MvpPresenter;
import com.dormetia.lianfutong.base.MvpView;
import com.dormetia.lianfutong.model.AgentAppStoreInfo;
import com.dormetia.lianfutong.model.ResetPwdResponse;

public class StoreDetailContract {

	interface StoreDetailPresenter extends MvpPresenter {

	}

	interface StoreDetailView extends MvpView {
		void showStoreInfo(AgentAppStoreInfo storeInfo);

		void showResetPasswordResult(ResetPwdResponse resetPwdResponse);
	}
}
