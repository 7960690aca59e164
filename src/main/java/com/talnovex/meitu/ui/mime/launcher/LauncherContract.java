/*
 * Launcher view and presenter contract: the view can open the main screen or hide loading, and the
 * presenter exposes initWithPermissions.
 */
package com.talnovex.meitu.ui.mime.launcher;

import com.brarefen.common.base.BasePresenter;

public interface LauncherContract {
    interface View {
        void toMain();

        void hideLoading();
    }

    interface Presenter extends BasePresenter {
        void initWithPermissions();
    }
}
