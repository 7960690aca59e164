/*
 * Response envelope of a code, a message and an untyped data payload, exposed only through
 * getData.
 */
package com.talnovex.meitu.entitys;

public class BaseCodeRespone {
    private int code;
    private String message;
    private Object data;

    public Object getData() {
        return data;
    }
}
