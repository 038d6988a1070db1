/*
 * Shows each VideoModel of a shared list as one item_history row with its title and a thumbnail
 * read from the file at thumbPath. Taps and long presses go to a VideoItemListener together with
 * the whole list, the item and its position. The list is held by reference, not copied, so changes
 * the owner makes to it are seen by getItemCount and by later binds.
 */
package adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.history.UriBitmapTarget;
import app.history.VideoItemListener;

import com.bonanzalab.sxvideoplayer.R;

import java.io.File;
import java.util.ArrayList;

import model.VideoModel;
import s2.h_2;

public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ArrayList<VideoModel> videos;
    public final VideoItemListener listener;

    public HistoryAdapter(Context context, ArrayList<VideoModel> videos, VideoItemListener listener) {
        this.context = context;
        this.videos = videos;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, hence the empty anonymous subclass; attachToRoot is false
        // because the RecyclerView adds the row itself.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_history, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoModel video = videos.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tvTitle)).setText(video.title);
        ImageView thumb = holder.itemView.findViewById(R.id.ivThumb);
        // thumbPath must be set, because a null path fails in the File constructor.
        Uri uri = Uri.fromFile(new File(video.thumbPath));
        h_2 request = s2.b_2.d(context).i().B(uri);
        // The result of the image request goes to a UriBitmapTarget, which passes its bitmap to
        // thumb.setImageBitmap.
        request.z(new UriBitmapTarget(thumb::setImageBitmap, context, uri), null, request, s3.e_2.a);
        // position is captured at bind time, so if the list changes without a rebind the callback
        // gets the old index.
        holder.itemView.setOnClickListener(v -> listener.onVideoItemClick(videos, video, position));
        holder.itemView.setOnLongClickListener(v -> {
            listener.onVideoItemLongClick(videos, video, position);
            // Returning true consumes the long press, so no click follows it.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }
}
