/*
 * Click and long-click callbacks for a video item, each given the list, the item and its index.
 * HistoryFragment acts only on the click.
 */
package app.history;

import java.util.ArrayList;

import model.VideoModel;

public interface VideoItemListener {
    void onVideoItemLongClick(ArrayList<VideoModel> videos, VideoModel video, int position);

    void onVideoItemClick(ArrayList<VideoModel> videos, VideoModel video, int position);
}
