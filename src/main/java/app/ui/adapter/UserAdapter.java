/*
 * Lists chat partners in a RecyclerView, one row per ChatUser. onCreateViewHolder inflates the
 * row, checks its five child views and keeps their binding in a field that the holder constructor
 * reads at once. onBindViewHolder shows an unread dot, an online dot, the name, a preview of the
 * last message and the avatar, loaded through Glide. Row clicks go to clickListener with the
 * current position, so the listener must be set before a tap.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.ui.binding.MatchCardBinding;
import app.ui.gesture.ItemClickListener;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.valtavo.freelivetalkdatingapp.R;
import com.valtavo.freelivetalkdatingapp.pojo.ChatUser;

import java.util.ArrayList;

public class UserAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<ChatUser> users;
    /**
     * Holds only the latest created row's binding, as a handover to UserViewHolder.
     */
    public MatchCardBinding binding;
    public ItemClickListener clickListener;

    public UserAdapter(Context context, ArrayList<ChatUser> users) {
        this.context = context;
        this.users = users;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.rv_user, parent, false);

        CircularImageView ivProfilePhoto = view.findViewById(R.id.iv_profile_photo);
        if (ivProfilePhoto == null) {
            // Each missing child view stops creation with a NullPointerException naming its
            // binding-style id.
            throw new NullPointerException("Missing required view with ID: " + "ivProfilePhoto");
        }


        CircularImageView ivStatus = view.findViewById(R.id.iv_status);
        if (ivStatus == null) {
            throw new NullPointerException("Missing required view with ID: " + "ivStatus");
        }


        ImageView ivMessage = view.findViewById(R.id.message);
        if (ivMessage == null) {
            throw new NullPointerException("Missing required view with ID: " + "message");
        }


        TextView tvChatPreview = view.findViewById(R.id.tv_chat_preview);
        if (tvChatPreview == null) {
            throw new NullPointerException("Missing required view with ID: " + "tvChatPreview");
        }


        TextView tvName = view.findViewById(R.id.tv_name);
        if (tvName == null) {
            throw new NullPointerException("Missing required view with ID: " + "tvName");
        }


        binding = new MatchCardBinding((ConstraintLayout) view, ivProfilePhoto, ivStatus, ivMessage, tvChatPreview, tvName);

        return new UserViewHolder(binding.rootLayout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserViewHolder viewHolder = (UserViewHolder) holder;
        ChatUser chatUser = users.get(position);

        // The dot shows while the last message is unseen. INVISIBLE keeps its space, so the row
        // layout does not shift.
        if (!chatUser.isHasSeenLastMessage()) {
            viewHolder.unreadDot.setVisibility(View.VISIBLE);
        } else {
            viewHolder.unreadDot.setVisibility(View.INVISIBLE);
        }
        // Only the exact, case-sensitive status "Online" shows the dot. Resource 0 removes any
        // background a recycled row had.
        if (chatUser.getStatus().equals("Online")) {
            viewHolder.onlineDot.setBackgroundResource(R.drawable.ic_online_dot);
        } else {
            viewHolder.onlineDot.setBackgroundResource(0);
        }


        // A link to an uploaded image is previewed as "Photo".
        String lastMessage = chatUser.getLastMessage();
        // contains matches the prefix anywhere in the text. Messages without it, including empty
        // ones, are shown unchanged.
        String preview = lastMessage.contains("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/") ? "Photo" : lastMessage;

        viewHolder.previewText.setText(preview);
        viewHolder.nameText.setText(chatUser.getUserName());

        // The avatar loads from the profile photo value and is cropped to fill the circular view.
        Glide.with(context)
                .load(chatUser.getUserProfilePhoto())
                .centerCrop()
                .into(viewHolder.avatar);

    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    public class UserViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView avatar;
        public ImageView onlineDot;
        public TextView nameText;
        public TextView previewText;
        public ImageView unreadDot;

        public UserViewHolder(View view) {
            super(view);
            // binding was set in onCreateViewHolder just before this constructor ran.
            avatar = binding.avatarImage;
            onlineDot = binding.statusImage;
            nameText = binding.nameText;
            previewText = binding.previewText;
            unreadDot = binding.unreadImage;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is read at click time, so it reflects any moves since the holder
            // was created.
            clickListener.onItemClick(v, getAdapterPosition());
        }
    }
}
