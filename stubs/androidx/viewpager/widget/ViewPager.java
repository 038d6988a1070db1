/* Stand-in for androidx ViewPager: holds the adapter and the current page, and reports page changes. */
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import s0.q_2;

public class ViewPager extends View {
    q_2 adapter;
    int currentItem;
    OnPageChangeListener listener;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(q_2 adapter) {
        this.adapter = adapter;
    }

    public q_2 getAdapter() {
        return adapter;
    }

    /**
     * Stores any index and always reports it, whereas androidx clamps to the adapter's pages and
     * reports only a change.
     */
    public void setCurrentItem(int item) {
        currentItem = item;
        if (listener != null) {
            listener.onPageSelected(item);
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }
}
