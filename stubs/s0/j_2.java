/* Stand-in for the shrunk androidx FragmentManager: adds a fragment into a container view. */
package s0;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class j_2 {
    final i_2 host;

    public j_2(i_2 host) {
        this.host = host;
    }

    /**
     * Attaches and builds the view at once; androidx waits for commit.
     */
    public void add(int containerViewId, Fragment fragment) {
        ViewGroup container = host.activity.findViewById(containerViewId);
        fragment.u = host;
        fragment.onAttach(host.activity);
        fragment.A(null);
        View view = fragment.onCreateView(host.activity.getLayoutInflater(), container, null);
        container.addView(view);
        fragment.onViewCreated(view, null);
    }
}
