/* Stand-in for the shrunk androidx fragment host: starts activities for its fragments. */
package s0;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class i_2 {
    public final FragmentActivity activity;
    /** The fragment that the next activity result goes to. */
    public Fragment requester;

    public i_2(FragmentActivity activity) {
        this.activity = activity;
    }

    public void n(Fragment fragment, Intent intent, int requestCode, Bundle options) {
        requester = fragment;
        activity.startActivityForResult(intent, requestCode, options);
    }
}
