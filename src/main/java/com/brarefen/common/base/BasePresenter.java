/*
 * Empty marker interface that bounds BaseActivity's presenter type.
 */
package com.brarefen.common.base;

public interface BasePresenter {
}
