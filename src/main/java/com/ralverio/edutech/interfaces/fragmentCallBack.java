/*
 * Callback that asks an implementer to reload child fragment data, given one int.
 */
package com.ralverio.edutech.interfaces;

public interface fragmentCallBack {
    void reLodFragmentChildData(int orientationCHange);
}
