/* Stand-in for the shrunk image loader's entry point and request manager. */
package s2;

import android.content.Context;

public class b_2 {
    final Context context;

    b_2(Context context) {
        this.context = context;
    }

    public static b_2 d(Context context) {
        return new b_2(context);
    }

    public h_2 i() {
        return new h_2(context);
    }
}
