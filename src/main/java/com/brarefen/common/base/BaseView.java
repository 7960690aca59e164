/*
 * Loading-indicator contract. BaseCommonPresenter calls hideLoading before each callback.
 */
package com.brarefen.common.base;

public interface BaseView {
    void showLoadingDialog();

    void hideLoading();
}
