/* Stand-in for the native ad loader: ad services are not rebuilt here, so every load fails. */
package ads;

import android.app.Activity;
import android.widget.RelativeLayout;

public class NativeAdLoader {
    public void loadAd(Activity activity, RelativeLayout adView, Listener listener) {
        listener.onAdFailed("no ad service");
    }

    public interface Listener {
        void onAdLoaded();

        void onAdFailed(String reason);
    }
}
