/*
 * Pager adapter built on q_2. It passes its j_2 argument to the superclass and starts with its
 * fragment field set to null.
 */
package app.history;

import android.content.Context;

import androidx.fragment.app.Fragment;

import s0.j_2;
import s0.q_2;

public class HistoryPagerAdapter extends q_2
{
    public Fragment fragment;

    public HistoryPagerAdapter(Context context,j_2 fm,ResultListener resultListener)
    {
        super(fm);
        this.fragment = null;
    }
}
