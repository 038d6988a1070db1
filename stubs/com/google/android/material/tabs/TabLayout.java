/* Stand-in for the shrunk material TabLayout: a row of tabs shown as their text; a tap selects one. */
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class TabLayout extends LinearLayout {
    public final ArrayList<Tab> c = new ArrayList<>();
    Tab selected;
    d_2 listener;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Tab h() {
        return new Tab(this);
    }

    public void addTab(Tab tab, int position, boolean setSelected) {
        c.add(position, tab);
        addView(tab.view, position);
        for (int i = 0; i < c.size(); i++) {
            c.get(i).d = i;
        }
        if (setSelected) {
            select(tab);
        }
    }

    void select(Tab tab) {
        if (tab != selected) {
            selected = tab;
            if (listener != null) {
                listener.c(tab);
            }
        }
    }

    /**
     * Here only pager page changes select tabs; the material version also fills the tabs from the
     * adapter's page titles and makes a selected tab move the pager.
     */
    public void setupWithViewPager(ViewPager viewPager) {
        viewPager.setOnPageChangeListener(new TabLayoutOnPageChangeListener(this));
    }

    public void setOnTabSelectedListener(d_2 listener) {
        this.listener = listener;
    }

    public int getSelectedTabPosition() {
        return selected == null ? -1 : selected.d;
    }

    public static class Tab {
        public int d;
        final TextView view;

        Tab(TabLayout parent) {
            view = new TextView(parent.getContext());
            view.setOnClickListener(v -> parent.select(this));
        }

        public Tab a(CharSequence text) {
            view.setText(text);
            return this;
        }
    }

    /** c is called when a tab becomes selected. */
    public interface d_2 {
        void a(Tab tab);

        void b(Tab tab);

        void c(Tab tab);
    }

    public static class TabLayoutOnPageChangeListener implements ViewPager.OnPageChangeListener {
        final TabLayout tabLayout;

        public TabLayoutOnPageChangeListener(TabLayout tabLayout) {
            this.tabLayout = tabLayout;
        }

        @Override
        public void onPageSelected(int position) {
            if (position < tabLayout.c.size()) {
                tabLayout.select(tabLayout.c.get(position));
            }
        }
    }
}
