/* Stand-in for the shrunk image loader's custom target: b on success, c on failure, f when cleared. */
package p3;

import android.graphics.drawable.Drawable;

public abstract class c_2 {
    public abstract void b(Object resource, q3.b_2 transition);

    public abstract void c(Drawable errorDrawable);

    public abstract void f(Drawable placeholder);
}
