/* Stand-in for androidx LinearLayoutManager: orientation 0 lays items out sideways, 1 downwards. */
package androidx.recyclerview.widget;

public class LinearLayoutManager {
    final int orientation;

    /**
     * reverseLayout is ignored here, unlike androidx.
     */
    public LinearLayoutManager(int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }
}
