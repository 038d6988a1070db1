/* Stand-in for the shrunk androidx FragmentActivity: hosts fragments and hands them their results. */
package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;

import s0.i_2;
import s0.j_2;

public class FragmentActivity extends Activity {
    final i_2 host = new i_2(this);
    final j_2 fragmentManager = new j_2(host);

    public j_2 o() {
        return fragmentManager;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the last requester; androidx matches request codes.
        if (host.requester != null) {
            host.requester.onActivityResult(requestCode, resultCode, data);
        }
    }
}
