/*
 * Declares the store-editing screen's callbacks and its presenter type; both interfaces are
 * package-private, so only this package can use them.
 */
package com.dormetia.lianfutong.bank.store.addedit;

import com.dormetia.lianfutong.base.MvpPresenter;
import com.dormetia.lianfutong.base.MvpView;

public class StoreModifyContract {
  interface View2 extends MvpView {
    void onModifySuccess();

    void onFileUploaded(String url);
  }

  interface Presenter extends MvpPresenter {
  }
}
