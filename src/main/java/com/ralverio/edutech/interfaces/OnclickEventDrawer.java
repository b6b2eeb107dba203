/*
 * Single-method callback that receives a click event as a string.
 */
package com.ralverio.edutech.interfaces;

public interface OnclickEventDrawer {
    void onClick(String events);
}
