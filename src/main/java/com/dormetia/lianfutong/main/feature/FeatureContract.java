/*
 * Declares the MVP pair for the feature screen: the view receives version-update results, and the
 * presenter adds nothing to MvpPresenter.
 */
package com.dormetia.lianfutong.main.feature;

import com.dormetia.lianfutong.base.MvpPresenter;
import com.dormetia.lianfutong.base.MvpView;
import com.dormetia.lianfutong.utils.version.Version;

public class FeatureContract {
    interface View2 extends MvpView {
        void showVersionUpdate(Version version);
    }

    interface Presenter extends MvpPresenter {
    }
}
