/* Stand-in for the shrunk image loader's bitmap request: decodes a Uri into a Bitmap. */
package s2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;
import java.util.concurrent.Executor;

public class h_2 {
    final Context context;
    Object model;

    h_2(Context context) {
        this.context = context;
    }

    public h_2 B(Object model) {
        this.model = model;
        return this;
    }

    /** Decodes the model, then on the executor hands the bitmap or the failure to the target. */
    public void z(p3.c_2 target, Object listener, h_2 options, Executor executor) {
        // Decodes synchronously on the caller's thread and ignores the listener and options,
        // whereas Glide loads in the background.
        Bitmap decoded = null;
        try (InputStream in = context.getContentResolver().openInputStream((Uri) model)) {
            decoded = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            // a failed load
        }
        Bitmap bitmap = decoded;
        executor.execute(() -> {
            if (bitmap != null) {
                target.b(bitmap, null);
            } else {
                target.c(null);
            }
        });
    }
}
