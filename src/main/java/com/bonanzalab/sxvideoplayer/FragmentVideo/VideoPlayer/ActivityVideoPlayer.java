/*
 * Full-screen player whose only view is a VideoView made in code. Recording the entry and setting
 * the result both happen in onCreate, so the caller sees RESULT_OK and the row exists even if
 * playback never gets far.
 */
package com.bonanzalab.sxvideoplayer.FragmentVideo.VideoPlayer;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import database.HistoryDatabaseHelper;

import java.util.ArrayList;

import model.VideoModel;

/** Plays the video at "position" of the "Bundle" extra's "videos", records it and returns RESULT_OK. */
public class ActivityVideoPlayer extends Activity {
    public VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both the Bundle extra and its videos entry must be present, or this line throws.
        ArrayList<VideoModel> videos = (ArrayList<VideoModel>) getIntent().getBundleExtra("Bundle").getSerializable("videos");
        // position defaults to 0. With a list of two, position 1 plays the second, and an index
        // outside the list throws.
        VideoModel video = videos.get(getIntent().getIntExtra("position", 0));
        videoView = new VideoView(this);
        setContentView(videoView);
        videoView.setVideoURI(Uri.parse(video.videoUri));
        videoView.start();
        new HistoryDatabaseHelper(this).addHistory(video);
        setResult(RESULT_OK);
    }
}
