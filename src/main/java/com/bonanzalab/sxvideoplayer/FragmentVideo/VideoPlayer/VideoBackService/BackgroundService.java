/*
 * Plays one video through a MediaPlayer with no window, starting from a millisecond offset given
 * in the start intent. onCreate records the running object in the static instance, and getInstance
 * returns it to callers that want to reach its player.
 */
package com.bonanzalab.sxvideoplayer.FragmentVideo.VideoPlayer.VideoBackService;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.IBinder;

import model.VideoModel;

/** Plays the "videoModel" of the "Bundle" extra from "currentPosition"; getInstance gives the running one. */
public class BackgroundService extends Service {
    static BackgroundService instance;
    public MediaPlayer mediaPlayer;

    public static BackgroundService getInstance(Context context) {
        // Before any onCreate this returns a fresh object that the system never started, and its
        // mediaPlayer is null.
        return instance != null ? instance : new BackgroundService();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        VideoModel video = (VideoModel) intent.getBundleExtra("Bundle").getSerializable("videoModel");
        mediaPlayer = MediaPlayer.create(this, Uri.parse(video.videoUri));
        // The offset is in milliseconds and is 0 when absent; 5000 starts playback five seconds
        // in.
        mediaPlayer.seekTo(intent.getIntExtra("currentPosition", 0));
        mediaPlayer.start();
        // The system does not restart the service after killing it, so there is no redelivered
        // intent to read again.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDestroy can run without any start command, leaving no player; clearing the field
        // afterwards lets callers see that playback has ended.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
