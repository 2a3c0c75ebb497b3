/*
 * Pairs the settings view, which can display a Version, with a presenter interface that adds no
 * methods.
 */
package com.dormetia.lianfutong.main.setting;

import com.dormetia.lianfutong.base.MvpPresenter;
import com.dormetia.lianfutong.base.MvpView;
import com.dormetia.lianfutong.utils.version.Version;

public class SettingContract {
  interface View2 extends MvpView {
    void showVersion(Version v);
  }

  interface Presenter extends MvpPresenter {
  }
}
