/*
 * Callback that reports a success flag together with an untyped result object.
 */
package com.ralverio.edutech.interfaces;

public interface EventCallBack {
    public void getEvent(boolean isSuccess, Object res);
}
