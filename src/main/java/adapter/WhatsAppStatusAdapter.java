/*
 * Shows story posts, one row per post, using only the first media item of each. Binding shows a
 * play icon for videos and loads the image thumbnail. Tapping the row opens a video player or a
 * full-screen image viewer depending on the media type. The download button passes the video or
 * image URL, a folder and a time-stamped file name to AdsHelper's download service.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.galvarix.videoder.R;
import app.download.AdsHelper;
import com.galvarix.videoder.framework.presentation.ui.activity.FullImageViewActivity;
import com.galvarix.videoder.framework.presentation.ui.activity.VideoPlayActivity;

import com.bumptech.glide.Glide;

import story.StoryMedia;
import story.StoryPost;

import java.util.ArrayList;

public class WhatsAppStatusAdapter extends RecyclerView.Adapter<WhatsAppStatusAdapter.StatusViewHolder> {

    public Context context;
    /**
     * Shared with the caller. getItemCount treats null as an empty list.
     */
    public ArrayList<StoryPost> items;

    public WhatsAppStatusAdapter(Context context, ArrayList<StoryPost> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public StatusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.items_whatsapp_view, parent, false);
        return new StatusViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StatusViewHolder holder, final int position) {
        final StoryPost post = this.items.get(position);
        try {
            // The type test ignores case, so "video" also shows the play button. A post with no
            // items or a missing field throws inside this try. The error is printed, and the row
            // drops what the recycled row last showed.
            holder.playButton.setVisibility(View.GONE);
            if (((StoryMedia) post.getNode().getItems().get(0)).getMedia().getType().equalsIgnoreCase("Video")) {
                holder.playButton.setVisibility(View.VISIBLE);
            } else {
                holder.playButton.setVisibility(View.GONE);
            }
            holder.playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            // Videos also take their thumbnail from the item's image uri. thumbnail(0.2f) shows a
            // fifth-size copy while the full image loads.
            RequestBuilder request = Glide.with(context).load(post.getNode().getItems().get(0).getMedia().getImage().get("uri").getAsString()).placeholder(R.drawable.loading_icon);
            request.thumbnail(0.2f).into(holder.imageView);

        } catch (Exception e) {

            e.printStackTrace();
            Glide.with(context).clear(holder.imageView);
            // Only a video keeps its actions without a thumbnail; for any other post the taps
            // below would read the same missing fields.
            if (holder.playButton.getVisibility() != View.VISIBLE) {
                holder.mainLayout.setOnClickListener(null);
                holder.downloadButton.setOnClickListener(null);
                return;
            }
        }
        // The click handlers read item 0 again at tap time instead of reusing values from binding.
        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A video with a null video URL gets a toast instead of opening the player.
                if (((StoryMedia) post.getNode().getItems().get(0)).getMedia().getType().equalsIgnoreCase("Video")) {
                    if (((StoryMedia) post.getNode().getItems().get(0)).getMedia().getVideoUrl() == null) {
                        Toast.makeText(context, "No Video Found", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(context, VideoPlayActivity.class);
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when the stored
                        // context is not an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The player receives the URL as a string under the key videoUri. The
                        // image viewer below receives its URL under imageUri.
                        intent.putExtra("videoUri", ((StoryMedia) post.getNode().getItems().get(0)).getMedia().getVideoUrl().toString());
                        context.startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(context, FullImageViewActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("imageUri", ((StoryMedia) post.getNode().getItems().get(0)).getMedia().getImage().get("uri").getAsString());
                    context.startActivity(intent);
                }
            }
        });

        holder.downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (((StoryMedia) post.getNode().getItems().get(0)).getMedia().getType().equalsIgnoreCase("Video")) {
                    if (((StoryMedia) post.getNode().getItems().get(0)).getMedia().getVideoUrl() == null) {
                        Toast.makeText(context, "No Video Found", Toast.LENGTH_SHORT).show();
                    } else {
                        // The file name is fbstory_ plus the current time in milliseconds, so a
                        // tap at 1234 ms gives fbstory_1234.mp4. Images get .png in the same
                        // folder.
                        AdsHelper.startDownloadService(post.getNode().getItems().get(0).getMedia().getVideoUrl(), "/Videoder Video Downloader/Facebook/", context, "fbstory_" + System.currentTimeMillis() + ".mp4");
                    }
                } else {
                    AdsHelper.startDownloadService((((StoryMedia) post.getNode().getItems().get(0)).getMedia().getImage().get("uri").getAsString()), "/Videoder Video Downloader/Facebook/", context, "fbstory_" + System.currentTimeMillis() + ".png");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (this.items == null) {
            return 0;
        }
        return this.items.size();
    }

    /**
     * Looks up the row container, thumbnail, play icon and download button once per inflated row.
     */
    public class StatusViewHolder extends RecyclerView.ViewHolder {

        public ImageView downloadButton;
        public ImageView imageView;
        public RelativeLayout mainLayout;
        public ImageView playButton;

        public StatusViewHolder(View view) {
            super(view);
            this.mainLayout = (RelativeLayout) view.findViewById(R.id.relativeMain);
            this.imageView = (ImageView) view.findViewById(R.id.imageView);
            this.playButton = (ImageView) view.findViewById(R.id.imagePlayButton);
            this.downloadButton = (ImageView) view.findViewById(R.id.buttonDownload);
        }
    }
}
