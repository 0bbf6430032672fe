// Stand-in for the native image-filter library (not served here, and native code can't run under
// Robolectric): it keeps the callback through which the library would load images by name.
package org.wysaid.nativePort;

import android.graphics.Bitmap;

public class CGENativeLibrary {
    static LoadImageCallback loadImageCallback;
    static Object loadImageCallbackArg;

    public static void setLoadImageCallback(LoadImageCallback callback, Object arg) {
        loadImageCallback = callback;
        loadImageCallbackArg = arg;
    }

    public interface LoadImageCallback {
        Bitmap loadImage(String name, Object arg);

        void loadImageOK(Bitmap bmp, Object arg);
    }
}
