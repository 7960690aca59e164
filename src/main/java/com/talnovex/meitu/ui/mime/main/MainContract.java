/*
 * Main-screen contract whose view adds a network-state callback to BaseView, while the presenter
 * adds nothing to BasePresenter.
 */
package com.talnovex.meitu.ui.mime.main;

import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.base.BaseView;

public interface MainContract {
    interface View extends BaseView {
        void networkstateChange(boolean isNetwork);
    }

    interface Presenter extends BasePresenter {
    }
}
