/*
 * Lists story authors with an avatar and a name, lets the user narrow them by name and highlights
 * the tapped author. users is the list on screen and filteredUsers is the full set that filter
 * searches; both start as the same list. A tap records the author's id, reports it through
 * StoryActionListener and redraws every row, so only rows with that id turn green.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.galvarix.videoder.R;

import de.hdodenhof.circleimageview.CircleImageView;

import story.StoryPost;

import com.bumptech.glide.Glide;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Iterator;

import callback.StoryActionListener;

public class StoryUserAdapter extends RecyclerView.Adapter<StoryUserAdapter.StoryUserViewHolder> {
    public Context context;
    public ArrayList<StoryPost> filteredUsers;
    public StoryActionListener listener;
    public int selectedPosition;
    /**
     * Compared with each row's node id during binding. The starting value "0" means no row is
     * highlighted unless an author's id is exactly that string.
     */
    public String selectedUserId = "0";
    public ArrayList<StoryPost> users;

    public StoryUserAdapter(Context context, ArrayList<StoryPost> users, StoryActionListener storyActionListener) {
        this.context = context;
        this.users = users;
        // Both fields point at the same list until filter first replaces users, so filter always
        // searches the original set and not the previous result.
        this.filteredUsers = users;
        this.listener = storyActionListener;
    }

    @Override
    public StoryUserViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new StoryUserViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_user_list, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        if (this.users == null) {
            return 0;
        }
        return this.users.size();
    }

    /**
     * Case-insensitive substring match on the user's name: "an" keeps Anna and Brian but drops
     * Cole, and an empty string keeps every post. Unlike binding, a post with no name throws here.
     */
    public void filter(String str) {
        ArrayList<StoryPost> arrayList = new ArrayList<>();
        Iterator<StoryPost> it = this.filteredUsers.iterator();
        while (it.hasNext()) {
            StoryPost next = it.next();
            if ((next.getNode().getUser().get("name").getAsString()).toLowerCase().contains(str.toLowerCase())) {
                arrayList.add(next);
            }
        }
        this.users = arrayList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(StoryUserViewHolder storyUserViewHolder, final int i) {
        final StoryPost storyPost = this.users.get(i);
        // A missing or malformed name shows no name rather than the one the recycled row last
        // showed.
        try {
            storyUserViewHolder.nameText.setText(storyPost.getNode().getUser().get("name").getAsString());
        } catch (Exception unused) {
            storyUserViewHolder.nameText.setText("");
        }
        ((RequestBuilder) Glide.with(this.context).load(storyPost.getNode().getProfile().getAsJsonObject("profile_picture").get("uri").getAsString()).placeholder(R.drawable.loading_icon)).thumbnail(0.2f).into(storyUserViewHolder.avatar);
        storyUserViewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StoryUserAdapter storyUserAdapter = StoryUserAdapter.this;
                // The id is stored as well as the position, so the highlight follows the author
                // even after filter shrinks or reorders the list.
                storyUserAdapter.selectedPosition = i;
                storyUserAdapter.selectedUserId = storyPost.getNode().getId();
                // Reads the post at i from the current users list at tap time.
                // notifyDataSetChanged then rebinds all rows, so the previously green name turns
                // white.
                StoryUserAdapter.this.listener.onStorySelected(i, StoryUserAdapter.this.users.get(i));
                StoryUserAdapter.this.notifyDataSetChanged();
            }
        });
        // Both colors are set on every bind, so a recycled row never keeps a stale highlight.
        if (this.selectedUserId.equals(storyPost.getNode().getId())) {
            storyUserViewHolder.nameText.setTextColor(ContextCompat.getColor(this.context, R.color.green));
        } else {
            storyUserViewHolder.nameText.setTextColor(ContextCompat.getColor(this.context, R.color.white));
        }
    }

    public static class StoryUserViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView avatar;
        public ConstraintLayout layout;
        public TextView nameText;

        public StoryUserViewHolder(View view) {
            super(view);
            this.layout = (ConstraintLayout) view.findViewById(R.id.layoutStory);
            this.nameText = (TextView) view.findViewById(R.id.textRealName);
            this.avatar = (CircleImageView) view.findViewById(R.id.storyIcon);
        }
    }
}
