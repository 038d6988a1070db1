/* Stand-in for the banner ad loader: as with the native one, every load fails. */
package ads;

public class BannerAdLoader extends NativeAdLoader {
    public interface Listener extends NativeAdLoader.Listener {
    }
}
