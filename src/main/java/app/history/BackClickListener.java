/*
 * Click handler that holds a HistoryFragment. Each click calls finish() on whatever the fragment's
 * f() returns.
 */
package app.history;

import android.view.View;

public class BackClickListener implements View.OnClickListener {
    public final HistoryFragment fragment;

    public BackClickListener(HistoryFragment historyFragment) {
        this.fragment = historyFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // The fragment passed to the constructor must be non-null by the time of the first click.
        this.fragment.f().finish();
    }
}
