/*
 * Shows the play history as a horizontal list beside a one-tab pager and opens a clicked video.
 * onAttach creates the database helper before onViewCreated finds the views, wires the buttons,
 * ads and tab, and then calls loadHistory, which reads the History table into a HistoryAdapter. A
 * clicked video either restarts BackgroundService with that video or starts ActivityVideoPlayer
 * with request code 1001. A matching OK result reloads the list, as onHistoryChanged also does.
 * The delete button empties the table and slides the list out of view.
 */
package app.history;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bonanzalab.sxvideoplayer.FragmentVideo.VideoPlayer.ActivityVideoPlayer;
import com.bonanzalab.sxvideoplayer.FragmentVideo.VideoPlayer.VideoBackService.BackgroundService;
import com.bonanzalab.sxvideoplayer.R;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import adapter.HistoryAdapter;
import ads.BannerAdLoader;
import ads.NativeAdLoader;
import database.HistoryDatabaseHelper;
import model.VideoModel;
import util.ServiceUtils;

import s0.i_2;

public class HistoryFragment extends Fragment implements View.OnClickListener, ResultListener {
    /**
     * Stays null until a video is clicked; it is then set from BackgroundService.getInstance on
     * every click.
     */
    public BackgroundService backgroundService;
    public Context context;
    public HistoryAdapter historyAdapter;
    public RecyclerView historyRecyclerView;
    public LinearLayout historyContainer;
    public ImageView backButton;
    public ImageView deleteButton;
    public ViewPager viewPager;
    /**
     * refreshPagerAdapter replaces this adapter with a new one rather than updating it.
     */
    public HistoryPagerAdapter pagerAdapter;
    public TabLayout tabLayout;
    /**
     * Created in onAttach. loadHistory and the delete handler both use it, so they need the
     * fragment to be attached first.
     */
    public HistoryDatabaseHelper databaseHelper;
    public FrameLayout nativeAdContainer;

    /**
     * This method and the next five lifecycle overrides only set the inherited field E to true,
     * and none of them calls a super method.
     */
    @Override // androidx.fragment.app.Fragment
    public void A(Bundle bundle) {
        this.E = true;
    }

    @Override // androidx.fragment.app.Fragment
    public void F() {
        this.E = true;
    }

    @Override // androidx.fragment.app.Fragment
    public void K() {
        this.E = true;
    }

    @Override // androidx.fragment.app.Fragment
    public void L() {
        this.E = true;
    }

    @Override // androidx.fragment.app.Fragment
    public void N() {
        this.E = true;
    }

    @Override // androidx.fragment.app.Fragment
    public void O() {
        this.E = true;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Android attaches a fragment before it creates the fragment's view, so the helper exists
        // by the time loadHistory runs from onViewCreated.
        this.databaseHelper = new HistoryDatabaseHelper(context);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        this.tabLayout = rootView.findViewById(R.id.tabLayout);
        this.viewPager = rootView.findViewById(R.id.viewPager);
        this.historyRecyclerView = rootView.findViewById(R.id.rcvHistory);
        this.historyContainer = rootView.findViewById(R.id.llHistory);

        this.deleteButton = rootView.findViewById(R.id.ivDeleteHistory);
        // The fragment handles this click itself, and onClick ignores every other view id.
        this.deleteButton.setOnClickListener(this);

        this.backButton = rootView.findViewById(R.id.ivBack);
        this.nativeAdContainer = rootView.findViewById(R.id.native_ad_container);
        this.backButton.setOnClickListener(new BackClickListener(this));

        // Both ad loaders get listeners that ignore success and failure alike, so neither result
        // changes anything on this screen.
        new NativeAdLoader().loadAd(f(), (RelativeLayout) rootView.findViewById(R.id.nativeAdView), new NativeAdLoader.Listener() {
            @Override // ads.NativeAdLoader.Listener
            public void onAdLoaded() {
            }

            @Override  // ads.NativeAdLoader.Listener
            public void onAdFailed(String str) {
            }
        });

        new BannerAdLoader().loadAd(f(), (RelativeLayout) rootView.findViewById(R.id.viewBannerAd), new BannerAdLoader.Listener() { 
            @Override  // ads.BannerAdLoader.Listener
            public void onAdLoaded() {
            }

            @Override  // ads.BannerAdLoader.Listener
            public void onAdFailed(String str) {
            }
        });

        // One tab labelled Video is added at position 0. The third argument of addTab selects it
        // only when c is empty.
        TabLayout.Tab newTab = tabLayout.h();

        newTab.a("Video");
        tabLayout.addTab(newTab, 0, tabLayout.c.isEmpty());
        // The adapter receives this fragment as its ResultListener, together with the object
        // returned by f().o().
        this.pagerAdapter = new HistoryPagerAdapter(this.context, f().o(), this);
        this.viewPager.setAdapter(this.pagerAdapter);
        this.tabLayout.setupWithViewPager(this.viewPager);
        // This listener moves the selected tab when the pager is swiped, while the tab listener
        // below moves the pager when a tab is chosen, so the two follow each other in both
        // directions.
        this.viewPager.setOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.tabLayout));
        this.viewPager.setCurrentItem(0);
        this.tabLayout.setOnTabSelectedListener(new TabLayout.d_2() {
            // Keeps the pager in step with the chosen tab
            @Override
            public void c(TabLayout.Tab tab) {
                // The tab's d field is used as the page index to show.
                HistoryFragment.this.viewPager.setCurrentItem(tab.d);
            }

            @Override
            public void a(TabLayout.Tab tab) {
            }

            @Override
            public void b(TabLayout.Tab tab) {
            }
        });
        // This call must come after every view lookup above, because loadHistory sets
        // historyContainer's visibility and the RecyclerView's adapter.
        loadHistory();
    }

    /**
     * Builds a fresh list from every row of History on each call. Columns are looked up by name,
     * so a missing column gives index -1 and getString then throws.
     */
    public final void loadHistory() {
        ArrayList<VideoModel> historyList = new ArrayList<>();
        try (Cursor cursor = databaseHelper.getReadableDatabase().rawQuery("select * from History", null)) {
            // On an empty table, moveToFirst leaves the cursor past the end, so isAfterLast is
            // true at once and the loop body never runs.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                VideoModel video = new VideoModel();
                video.videoId = cursor.getString(cursor.getColumnIndex("strVideoId"));
                video.folderName = cursor.getString(cursor.getColumnIndex("strFolderName"));
                video.thumbPath = cursor.getString(cursor.getColumnIndex("strTumbPath"));
                video.displayName = cursor.getString(cursor.getColumnIndex("strDisplayName"));
                video.size = cursor.getString(cursor.getColumnIndex("strSize"));
                video.duration = cursor.getString(cursor.getColumnIndex("strDuration"));
                video.dateModification = cursor.getString(cursor.getColumnIndex("strDateModification"));
                video.title = cursor.getString(cursor.getColumnIndex("strTitle"));
                video.videoUri = cursor.getString(cursor.getColumnIndex("strVideoUri"));
                video.resolution = cursor.getString(cursor.getColumnIndex("strResolution"));
                // parseInt throws NumberFormatException for a null or non-numeric value, which
                // ends the whole load. The try-with-resources still closes the cursor.
                video.orientation = Integer.parseInt(cursor.getString(cursor.getColumnIndex("strOrientation")));
                // Only entries whose thumbnail file still exists are listed
                // A null thumbnail path throws here. Rows whose file is missing stay in the table but
                // are not listed.
                if (new File(video.thumbPath).exists()) {
                    historyList.add(video);
                }
                cursor.moveToNext();
            }
        }
        // Most recent entries first
        Collections.reverse(historyList);
        // With nothing to show, the container is hidden, and historyAdapter and the RecyclerView
        // keep whatever they held from an earlier call.
        if (historyList.size() <= 0) {
            this.historyContainer.setVisibility(View.GONE);
        } else {
            this.historyContainer.setVisibility(View.VISIBLE);
            // Every non-empty load builds a new adapter, which replaces the previous one.
            this.historyAdapter = new HistoryAdapter(this.context, historyList, new VideoItemListener() { 
                @Override
                public void onVideoItemLongClick(ArrayList<VideoModel> videos, VideoModel video, int position) {
                }

                @Override
                public void onVideoItemClick(ArrayList<VideoModel> videos, VideoModel video, int position) {
                    HistoryFragment.this.backgroundService = BackgroundService.getInstance(HistoryFragment.this.context);
                    // When the service is already running, its onDestroy is called directly and
                    // the same class is started again with only the clicked video and position 0.
                    // The player activity is not opened in this case.
                    if (ServiceUtils.isServiceRunning(HistoryFragment.this.context, HistoryFragment.this.backgroundService.getClass())) {
                        HistoryFragment.this.backgroundService.onDestroy();
                        Intent serviceIntent = new Intent(HistoryFragment.this.context, HistoryFragment.this.backgroundService.getClass());
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("videoModel", video);
                        serviceIntent.putExtra("Bundle", bundle);
                        serviceIntent.putExtra("currentPosition", 0);
                        HistoryFragment.this.context.startService(serviceIntent);
                        return;
                    }
                    // Otherwise the player receives the whole list plus the index of the clicked
                    // item within it.
                    Intent intent = new Intent(HistoryFragment.this.context, ActivityVideoPlayer.class);
                    Bundle bundle2 = new Bundle();
                    bundle2.putSerializable("videos", videos);

                    intent.putExtra("Bundle", bundle2);
                    intent.putExtra("position", position);
                    try {
                        Fragment fragment = HistoryFragment.this;
                        // u is the host the fragment was attached through, and a null value means
                        // the fragment is detached.
                        i_2 host = fragment.u;
                        if (host == null) {
                            throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
                        }
                        // Request code 1001 is the value onActivityResult checks before it reloads
                        // the list.
                        host.n(fragment, intent, 1001, null);
                    } catch (Exception e) {
                        Log.e("EXEXEX", "onVideoItemClickListner: " + e.toString());
                    }
                }
            });

            this.historyRecyclerView.setLayoutManager(new LinearLayoutManager(LinearLayout.HORIZONTAL, false));
            this.historyRecyclerView.setAdapter(this.historyAdapter);
        }
    }

    @Override  // android.view.View.OnClickListener
    public void onClick(View v) {
        // The back button has its own listener, so in practice only the delete button reaches the
        // code below.
        if (v.getId() != R.id.ivDeleteHistory) {
            return;
        }
        SQLiteDatabase readableDatabase = this.databaseHelper.getReadableDatabase();
        try {
            // Removes every row. Any SQL error is rethrown unchecked and is not handled anywhere
            // in this class.
            readableDatabase.execSQL("delete from History");
        } catch (Exception e) {
            throw new RuntimeException("Delete record Exception", e);
        }
        // The table is already empty when the animation starts. The container is hidden only once
        // the slide ends, and historyAdapter still holds its old items.
        Animation animation = AnimationUtils.loadAnimation(this.context, R.anim.slide_top_up);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override  // android.view.animation.Animation.AnimationListener
            public void onAnimationRepeat(Animation animation2) {
            }

            @Override  // android.view.animation.Animation.AnimationListener
            public void onAnimationStart(Animation animation2) {
            }

            @Override  // android.view.animation.Animation.AnimationListener
            public void onAnimationEnd(Animation animation2) {
                HistoryFragment.this.historyContainer.setVisibility(View.GONE);
            }
        });
        this.historyContainer.startAnimation(animation);
    }

    @Override  // androidx.fragment.app.Fragment
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results and other request codes leave the list
        // unchanged.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            // This is the same full reload from the table that loadHistory performs on first
            // display.
            loadHistory();
        }
    }

    @Override  // app.history.ResultListener
    public void onHistoryChanged() {
        // Rebuilds the list from scratch, just as a successful player result does.
        loadHistory();
    }

    public void refreshPagerAdapter() {
        // Read before the adapter is replaced so the same page can be shown again. With no tab
        // selected this is -1, which ViewPager clamps to page 0.
        int selectedTabPosition = this.tabLayout.getSelectedTabPosition();
        HistoryPagerAdapter pagerAdapter = new HistoryPagerAdapter(this.context, f().o(), this);
        this.pagerAdapter = pagerAdapter;
        this.viewPager.setAdapter(pagerAdapter);
        this.viewPager.setCurrentItem(selectedTabPosition);
    }
}
