/* Stand-in for the shrunk androidx Fragment: the members this part of the app calls. */
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    /** E: set by each lifecycle callback; u: the host, null while not attached. */
    public boolean E;
    public s0.i_2 u;

    public void A(Bundle bundle) {
        E = true;
    }

    public void F() {
        E = true;
    }

    public void K() {
        E = true;
    }

    public void L() {
        E = true;
    }

    public void N() {
        E = true;
    }

    public void O() {
        E = true;
    }

    public void onAttach(Context context) {
        E = true;
    }

    public final FragmentActivity f() {
        return u == null ? null : u.activity;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
