/*
 * Robolectric tests for the history screen, the player activity, the background service and the
 * thumbnail target. Each test writes rows through a real HistoryDatabaseHelper on the Robolectric
 * application, so a HistoryActivity built afterwards reads them, while rows added later appear
 * only after a reload. Thumbnail deliveries are posted to the main looper, so any assertion about
 * bitmaps must come after the looper is idled.
 */
package app.history;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bonanzalab.sxvideoplayer.FragmentVideo.VideoPlayer.ActivityVideoPlayer;
import com.bonanzalab.sxvideoplayer.FragmentVideo.VideoPlayer.VideoBackService.BackgroundService;
import com.bonanzalab.sxvideoplayer.R;

import database.HistoryDatabaseHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import model.VideoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class HistoryScreenTest {
    /**
     * Opened on the same application as the activities, so the test and the screen share one
     * history.db; the exact row counts below rely on each test starting from an empty table.
     */
    final HistoryDatabaseHelper history = new HistoryDatabaseHelper(RuntimeEnvironment.getApplication());

    /**
     * Builds a model whose video path is under /sdcard and whose thumbnail path is in the cache
     * dir. When withThumbnail is false the PNG is never written, so the path names no file.
     */
    static VideoModel video(String title, boolean withThumbnail) throws IOException {
        VideoModel video = new VideoModel();
        video.title = title;
        video.videoUri = "/sdcard/" + title + ".mp4";
        video.thumbPath = new File(RuntimeEnvironment.getApplication().getCacheDir(), title + ".png").getPath();
        if (withThumbnail) {
            try (FileOutputStream out = new FileOutputStream(video.thumbPath)) {
                // A 4x4 PNG is enough for a decoder to return a non-null bitmap.
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // Registers a 60000 ms clip with no preparation delay for this path, so ShadowMediaPlayer
        // can create and prepare a player for it; without this, creating a MediaPlayer on the path
        // would fail.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.videoUri), new ShadowMediaPlayer.MediaInfo(60000, 0));
        return video;
    }

    /**
     * Rows are inserted before the activity is built so that the list read during setup contains
     * them. The idle afterwards lets the posted thumbnail bitmaps reach their ImageViews.
     */
    HistoryActivity launch(String... titles) throws IOException {
        for (String title : titles) {
            history.addHistory(video(title, true));
        }
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /**
     * Index follows the order in which the fragment added rows, which the tests expect to be
     * newest first.
     */
    static View item(HistoryFragment fragment, int index) {
        return fragment.historyRecyclerView.getChildAt(index);
    }

    static String title(HistoryFragment fragment, int index) {
        return ((TextView) item(fragment, index).findViewById(R.id.tvTitle)).getText().toString();
    }

    /** The start: opens the launcher activity and prints the views that its screen shows. */
    @Test
    public void opensTheHistoryScreen() throws IOException {
        print(launch().findViewById(android.R.id.content), "\n");
        System.out.println(screen);
        // The expected text is the shown view tree, indented two spaces per level, so a layout
        // change that shows or hides any view changes it.
        assertEquals("\nFrameLayout\n  LinearLayout\n    ImageView Back\n    TabLayout\n      TextView Video\n    ViewPager"
                + "\n    FrameLayout\n      RelativeLayout\n    RelativeLayout", screen.toString());
    }

    /**
     * Filled by print; JUnit makes a new test instance per test, so each test starts with it
     * empty.
     */
    final StringBuilder screen = new StringBuilder();

    /**
     * Appends one line per shown view, made of its class name plus its text for a TextView or its
     * content description otherwise, then recurses into the children with two more spaces. Views
     * that are not shown are skipped together with their whole subtree.
     */
    void print(View view, String indent) {
        if (view.isShown()) {
            CharSequence words = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
            screen.append(indent + view.getClass().getSimpleName() + (words == null ? "" : " " + words));
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    @Test
    public void listsRowsWithThumbnailsNewestFirstSideways() throws IOException {
        // There are three rows in all: first, then gone with no thumbnail file, then second via
        // launch. Expecting two children means the row without a thumbnail is left out, and
        // second, the last inserted, comes first.
        history.addHistory(video("first", true));
        history.addHistory(video("gone", false));
        HistoryFragment fragment = launch("second").historyFragment;
        assertEquals(LinearLayout.HORIZONTAL, fragment.historyRecyclerView.getOrientation());
        assertEquals(2, fragment.historyRecyclerView.getChildCount());
        assertEquals("second", title(fragment, 0));
        ImageView thumb = item(fragment, 0).findViewById(R.id.ivThumb);
        // The bitmap is present only because launch idled the looper after the delivery was
        // posted.
        assertNotNull(((BitmapDrawable) thumb.getDrawable()).getBitmap());
    }

    @Test
    public void deleteEmptiesHistoryAndHidesTheListAfterTheSlide() throws IOException {
        HistoryFragment fragment = launch("first").historyFragment;
        // The table is empty right after the click, but the container becomes GONE only after a
        // second of looper time, which lets the slide-out finish.
        fragment.deleteButton.performClick();
        assertEquals(0, history.getReadableDatabase().rawQuery("select * from History", null).getCount());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, fragment.historyContainer.getVisibility());
    }

    @Test
    public void backFinishes() throws IOException {
        HistoryActivity activity = launch();
        activity.historyFragment.backButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tapOpensThePlayerAndAnOkResultReloads() throws IOException {
        HistoryActivity activity = launch("first");
        HistoryFragment fragment = activity.historyFragment;
        // Opens the player for a result with code 1001 and the tapped position, which is 0 for the
        // only row.
        item(fragment, 0).performClick();
        var started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1001, started.requestCode);
        assertEquals(ActivityVideoPlayer.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(0, started.intent.getIntExtra("position", -1));

        history.addHistory(video("second", true));
        // A cancelled result must not reload, so the second row, added after launch, stays unseen
        // and there is still 1 child.
        fragment.onActivityResult(1001, Activity.RESULT_CANCELED, null);
        assertEquals(1, fragment.historyRecyclerView.getChildCount());
        // receiveResult goes through FragmentActivity.onActivityResult to the fragment that
        // started the player; the OK result reloads and shows both rows.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertEquals(2, fragment.historyRecyclerView.getChildCount());
    }

    /**
     * Builds the intent the service expects: the model under videoModel in the Bundle extra and
     * the start offset in currentPosition. No thumbnail file is needed for this.
     */
    static ServiceController<BackgroundService> startService(String title, int position) throws IOException {
        Bundle bundle = new Bundle();
        bundle.putSerializable("videoModel", video(title, false));
        Intent intent = new Intent().putExtra("Bundle", bundle).putExtra("currentPosition", position);
        return Robolectric.buildService(BackgroundService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void tapWhileTheServicePlaysRestartsItWithThatVideo() throws IOException {
        HistoryActivity activity = launch("first", "second");
        BackgroundService service = startService("other", 0).get();
        // Makes ActivityManager report BackgroundService as running, so the tap takes the service
        // path instead of opening the player.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(activity, BackgroundService.class);
        shadowOf(activity.getSystemService(ActivityManager.class)).setServices(List.of(running));

        // Rows are newest first, so index 1 is the row titled first.
        item(activity.historyFragment, 1).performClick();
        // The running service's player is cleared, a new start carries the tapped video from
        // offset 0, and no player activity is opened.
        assertNull(service.mediaPlayer);
        Intent restart = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals("first", ((VideoModel) restart.getBundleExtra("Bundle").getSerializable("videoModel")).title);
        assertEquals(0, restart.getIntExtra("currentPosition", -1));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void servicePlaysFromThePositionUntilDestroyed() throws IOException {
        var controller = startService("clip", 5000);
        var player = controller.get().mediaPlayer;
        // getInstance returns the service whose onCreate ran, not a new object.
        assertSame(controller.get(), BackgroundService.getInstance(controller.get()));
        assertEquals(DataSource.toDataSource("/sdcard/clip.mp4"), shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());
        // Playback starts at the 5000 ms offset taken from currentPosition.
        assertEquals(5000, player.getCurrentPosition());
        controller.destroy();
        // onDestroy stopped and released the player, which ShadowMediaPlayer records as END.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void playerPlaysTheChosenVideoRecordsItAndReturnsOk() throws IOException {
        Bundle bundle = new Bundle();
        // Two models, and position 1 below selects b.
        bundle.putSerializable("videos", new ArrayList<>(List.of(video("a", true), video("b", true))));
        Intent intent = new Intent().putExtra("Bundle", bundle).putExtra("position", 1);
        ActivityVideoPlayer player = Robolectric.buildActivity(ActivityVideoPlayer.class, intent).setup().get();
        assertEquals("/sdcard/b.mp4", shadowOf(player.videoView).getVideoURIString());
        assertTrue(player.videoView.isPlaying());
        assertEquals(Activity.RESULT_OK, shadowOf(player).getResultCode());
        // Launching the history screen afterwards shows b first, which shows that the player wrote
        // the row.
        assertEquals("b", title(launch().historyFragment, 0));
    }

    @Test
    public void publicCallsReloadAndSwapTheAdapterKeepingTheTab() throws IOException {
        HistoryFragment fragment = launch("first").historyFragment;
        history.addHistory(video("second", true));
        // onHistoryChanged reloads from the table, so the row added after launch shows first.
        fragment.onHistoryChanged();
        assertEquals("second", title(fragment, 0));

        // Adds a second tab without selecting it, so there is a page index 1 to keep.
        fragment.tabLayout.addTab(fragment.tabLayout.h().a("Other"), 1, false);
        fragment.viewPager.setCurrentItem(1);
        Object old = fragment.viewPager.getAdapter();
        // Swapping the adapter must keep page 1 rather than fall back to 0.
        fragment.refreshPagerAdapter();
        assertNotSame(old, fragment.viewPager.getAdapter());
        assertEquals(1, fragment.viewPager.getCurrentItem());
    }

    @Test
    public void choosingATabMovesThePager() throws IOException {
        HistoryFragment fragment = launch().historyFragment;
        fragment.tabLayout.addTab(fragment.tabLayout.h().a("Other"), 1, false);
        // A tap on the tab's view selects it, and the fragment's tab listener then moves the pager
        // to that index.
        fragment.tabLayout.getChildAt(1).performClick();
        assertEquals(1, fragment.viewPager.getCurrentItem());
    }

    /** MediaStore that cannot read any Uri. */
    @Implements(MediaStore.Images.Media.class)
    public static class FailingMediaStore {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            // Every getBitmap call throws, so the target's MediaStore path always fails and only
            // its other path can produce a bitmap.
            throw new IOException(uri.toString());
        }
    }

    @Test
    @Config(shadows = FailingMediaStore.class)
    public void thumbnailTargetsHandOnTheBitmapOrFallBack() throws IOException {
        // Collects what each target hands on, in call order.
        List<Bitmap> got = new ArrayList<>();
        Bitmap loaded = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        // b with a loaded bitmap must pass on the very same object; context and Uri are not used
        // on this path, so null is accepted.
        new UriBitmapTarget(got::add, null, null).b(loaded, null);
        Uri thumb = Uri.fromFile(new File(video("thumb", true).thumbPath));
        // c with a readable file still yields a bitmap, although MediaStore throws.
        new UriBitmapTarget(got::add, RuntimeEnvironment.getApplication(), thumb).c(null);
        // c with a file that does not exist yields null rather than no call at all, so three
        // results arrive for three calls.
        new UriBitmapTarget(got::add, RuntimeEnvironment.getApplication(), Uri.parse("file:///lost.png")).c(null);
        // Lets the deliveries posted to the main looper run before the checks.
        shadowOf(getMainLooper()).idle();
        assertSame(loaded, got.get(0));
        assertNotNull(got.get(1));
        assertNull(got.get(2));
        assertEquals(3, got.size());
    }
}
