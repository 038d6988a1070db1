/*
 * Delivers a Bitmap to a BitmapCallback. b forwards its resource directly. c loads the uri itself
 * in a chain of fallbacks: first through MediaStore, then by decoding the content stream, and last
 * by starting an s2 request that reports through a BitmapCallbackTarget. f does nothing. The
 * context and uri given to the constructor are used only by c.
 */
package app.history;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;

import image.BitmapCallback;

import s2.h_2;

public final class UriBitmapTarget extends p3.c_2 {
    public final BitmapCallback callback;
    public final Context context;
    public final Uri uri;

    
    public UriBitmapTarget(BitmapCallback bitmapCallback, Context context, Uri uri) {
        this.callback = bitmapCallback;
        this.context = context;
        this.uri = uri;
    }

    @Override
    public void b(Object resource, q3.b_2 transition) {
        // A resource that is not a Bitmap makes this cast throw ClassCastException.
        this.callback.onBitmap((Bitmap) resource);
    }

    @Override
    public void c(Drawable drawable) {
        // Only IOException moves on to the next source. Any other exception from getBitmap
        // propagates to the caller.
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.context.getContentResolver(), this.uri);
            this.callback.onBitmap(bitmap);
        } catch (IOException e2) {  
            // Fall back to decoding the stream, then to a new image request
            try (InputStream stream = context.getContentResolver().openInputStream(uri)) {
                // decodeStream returns null for data it cannot decode, and that null is passed to
                // the callback as the result.
                Bitmap decodeStream = BitmapFactory.decodeStream(stream);
                callback.onBitmap(decodeStream);
            } catch (IOException e22) {
                // The request is built from s2.b_2.d(context).i().B(uri) and handed a
                // BitmapCallbackTarget, whose b passes a bitmap and whose c passes null to the
                // same callback.
                h_2 request = s2.b_2.d(context).i().B(uri);
                BitmapCallbackTarget target = new BitmapCallbackTarget(callback);
                request.z(target, null, request, s3.e_2.a);
            }
        }
    }

    @Override
    public void f(Drawable drawable) {
    }
}
