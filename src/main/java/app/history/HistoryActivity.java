/*
 * Hosts a single HistoryFragment, added to the window's content view during onCreate; the field
 * keeps the fragment reachable, and the tests use it that way.
 */
package app.history;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public class HistoryActivity extends FragmentActivity {
    final HistoryFragment historyFragment = new HistoryFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        o().add(android.R.id.content, historyFragment);
    }
}
