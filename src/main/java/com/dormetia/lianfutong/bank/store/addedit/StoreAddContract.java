/*
 * Declares the callbacks the store-adding screen receives and the presenter type that drives it;
 * StoreAddPresenter implements Presenter and calls back through View2.
 */
package com.dormetia.lianfutong.bank.store.addedit;

import com.dormetia.lianfutong.base.MvpPresenter;
import com.dormetia.lianfutong.base.MvpView;
import com.dormetia.lianfutong.model.AgentAppStoreInfo;

public class StoreAddContract {

  public interface View2 extends MvpView {
    void onAddSuccess(AgentAppStoreInfo storeInfo);

    void onFileUploaded(String fileUrls);
  }

  public interface Presenter extends MvpPresenter {
  }
}
