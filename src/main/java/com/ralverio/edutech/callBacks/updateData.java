package com.ralverio.edutech.callBacks;

/**
 * Tells the caller that the data it shows changed; the object's type is agreed per caller.
 */
public interface updateData {
    void upodateData(Object object);
}
