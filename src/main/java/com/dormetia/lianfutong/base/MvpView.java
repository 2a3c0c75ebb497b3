/*
 * Lets presenters show messages and obtain a Context from their view.
 */
package com.dormetia.lianfutong.base;

import android.content.Context;

public interface MvpView {

    void showToast(String str);

    Context getContext();

}
