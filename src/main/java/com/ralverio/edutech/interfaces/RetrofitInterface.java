/*
 * Empty interface that declares no methods or constants.
 */
package com.ralverio.edutech.interfaces;

public interface RetrofitInterface {
}
