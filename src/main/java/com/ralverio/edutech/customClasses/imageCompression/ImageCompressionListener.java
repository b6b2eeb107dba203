package com.ralverio.edutech.customClasses.imageCompression;

import com.nguyenhoanglam.imagepicker.model.Image;

/**
 * Callbacks of ImageCompression, both on the main thread.
 */
public interface ImageCompressionListener {

    void onStart();

    /**
     * filePath is the compressed JPEG (or the original path if the image could not be decoded);
     * image is the instance given to ImageCompression, possibly null.
     */
    void onCompressed(String filePath, Image image);
}
