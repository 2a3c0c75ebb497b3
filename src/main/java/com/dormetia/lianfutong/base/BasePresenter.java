package com.dormetia.lianfutong.base;

/**
 * Base of every presenter: holds the attached view in mView until detachView clears it.
 */
public class BasePresenter<V extends MvpView> implements MvpPresenter {

    protected V mView;

    @Override
    public void attachView(MvpView view) {
        mView = (V) view;
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
