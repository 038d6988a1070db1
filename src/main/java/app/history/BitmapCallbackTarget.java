/*
 * Passes results on to a BitmapCallback. b forwards its object as a Bitmap, c forwards null and f
 * does nothing, so the callback receives either a bitmap or null.
 */
package app.history;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import image.BitmapCallback;

public final class BitmapCallbackTarget extends p3.c_2 {
    public final BitmapCallback callback;

    public BitmapCallbackTarget(BitmapCallback bitmapCallback) {
        this.callback = bitmapCallback;
    }

    @Override
    public void b(Object obj, q3.b_2 transition) {
        // An object that is not a Bitmap makes this cast throw ClassCastException.
        Bitmap bitmap = (Bitmap) obj;
        this.callback.onBitmap(bitmap);
    }

    @Override
    public void c(Drawable drawable) {
        this.callback.onBitmap(null);
    }

    @Override
    public void f(Drawable drawable) {
    }
}
