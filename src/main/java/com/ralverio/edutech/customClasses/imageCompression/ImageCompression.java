/*
 * onPreExecute reports the start on the main thread, doInBackground decodes and re-encodes off it,
 * and onPostExecute passes the resulting path and the untouched Image back. The image is decoded
 * twice: first for its size only, then subsampled by a power of two. This way a large photo is
 * never loaded whole before scaling.
 */
package com.ralverio.edutech.customClasses.imageCompression;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.nguyenhoanglam.imagepicker.model.Image;
import com.ralverio.edutech.utils.Loggers;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Scales a picked or captured image down to at most MAX_SIDE pixels on its longer side and writes
 * it as a JPEG under filesDir/Images. The listener gets the new path; if the file cannot be decoded
 * or written it gets the original path, so the caller can still use the image.
 */
public class ImageCompression extends AsyncTask<Void, Void, String> {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    private Context context;
    private String imagePath;
    private ImageCompressionListener listener;
    private Image image;

    public ImageCompression(Context context, String imagePath, ImageCompressionListener listener, Image image) {
        // Keeps the application context, so the running task holds no activity.
        this.context = context.getApplicationContext();
        this.imagePath = imagePath;
        this.listener = listener;
        this.image = image;
    }

    @Override
    protected void onPreExecute() {
        if (listener != null) {
            listener.onStart();
        }
    }

    @Override
    protected String doInBackground(Void... voids) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);
            int sampleSize = 1;
            // Doubles while one more halving would still leave a side at MAX_SIDE or more. A
            // 4000x3000 photo stops at 2, since the next step gives 1000x750, and decodes at
            // 2000x1500. Unreadable bounds end the loop at 1.
            while (options.outWidth / (sampleSize * 2) >= MAX_SIDE || options.outHeight / (sampleSize * 2) >= MAX_SIDE) {
                sampleSize *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
            if (bitmap == null) {
                return imagePath;
            }
            int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (longer > MAX_SIDE) {
                float ratio = (float) MAX_SIDE / longer;
                // Exact scale so the longer side becomes MAX_SIDE: 2000x1500 gets ratio 0.64 and
                // becomes 1280x960.
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * ratio), Math.round(bitmap.getHeight() * ratio), true);
                // createScaledBitmap can return the same bitmap, which must not be recycled while
                // still in use.
                if (scaled != bitmap) {
                    bitmap.recycle();
                }
                bitmap = scaled;
            }
            File folder = new File(context.getFilesDir(), "Images");
            if (!folder.exists()) {
                folder.mkdirs();
            }
            // createTempFile inserts a unique part into the name, so earlier files are not
            // overwritten.
            File file = File.createTempFile("IMG_", ".jpg", folder);
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
            } finally {
                out.close();
                bitmap.recycle();
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            Loggers.E("ImageCompression", "" + e.getMessage());
            return imagePath;
        }
    }

    @Override
    protected void onPostExecute(String filePath) {
        if (listener != null) {
            listener.onCompressed(filePath, image);
        }
    }
}
