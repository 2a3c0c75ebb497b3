/*
 * Presenter contract: attachView binds a view, detachView releases it.
 */
package com.dormetia.lianfutong.base;

import java.io.Serializable;

public interface MvpPresenter<T extends MvpView> extends Serializable {

    void attachView(T view);

    void detachView();

}
