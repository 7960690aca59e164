/*
 * Checked exception carrying only a message; BaseCommonPresenter wraps every failure in one.
 */
package com.brarefen.common.entitys;

public class APIException extends Exception {
    public APIException(String message) {
        super(message);
    }
}
