/*
 * Shows a chat thread in a RecyclerView, one row per ChatMessage. getItemViewType sorts each
 * message by sender and image flag into types 0 to 3. onCreateViewHolder inflates the matching
 * layout and stores its binding in a field, which the holder's constructor reads straight away, so
 * the two must run in that order. onBindViewHolder recomputes the type to cast the holder, sets
 * text rows from the message text and loads image rows with Glide from that same text. Image rows
 * forward clicks to clickListener, which must be set before a tap.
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

import app.ui.binding.ErrorBinding;
import app.ui.binding.ImageCardBinding;
import app.ui.binding.ImageDialogBinding;
import app.ui.binding.SplashBinding;
import app.ui.gesture.ItemClickListener;

import com.valtavo.freelivetalkdatingapp.R;
import com.valtavo.freelivetalkdatingapp.pojo.ChatMessage;

import java.util.ArrayList;

public class ChatAdapter extends RecyclerView.Adapter {
    public ArrayList<ChatMessage> messages;
    public String currentUserId;
    public Context context;
    /**
     * Each of these four fields holds only the binding from the latest creation of its row type.
     * They are handover slots for the holder constructors, not per-row state.
     */
    public ErrorBinding startTextBinding;
    public SplashBinding endTextBinding;
    public ImageCardBinding startImageBinding;
    public ImageDialogBinding endImageBinding;
    public ItemClickListener clickListener;

    public ChatAdapter(Context context, ArrayList<ChatMessage> messages, String currentUserId) {
        this.context = context;
        this.messages = messages;
        this.currentUserId = currentUserId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            // Type 1, sent text, lands here, as would any type not listed below.
            default:
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                View view = inflater.inflate(R.layout.rv_chat_end, parent, false);

                TextView textView = view.findViewById(R.id.tv_sent_message);
                if (textView == null) {
                    // Fails fast when the layout lacks the expected view, putting the
                    // binding-style id in the message.
                    throw new NullPointerException("Missing required view with ID: " + "tvSentMessage");
                }


                endTextBinding = new SplashBinding((ConstraintLayout) view, textView);
                return new EndTextViewHolder(endTextBinding.rootLayout);
            case 0:
                inflater = LayoutInflater.from(parent.getContext());
                view = inflater.inflate(R.layout.rv_chat_start, parent, false);

                textView = view.findViewById(R.id.tv_received_message);
                if (textView == null) {
                    throw new NullPointerException("Missing required view with ID: " + "tvReceivedMessage");
                }


                startTextBinding = new ErrorBinding((ConstraintLayout) view, textView);
                return new StartTextViewHolder(startTextBinding.rootLayout);
            case 2:
                inflater = LayoutInflater.from(parent.getContext());
                view = inflater.inflate(R.layout.rv_chat_end_image, parent, false);

                ImageView imageView = view.findViewById(R.id.iv_sent_message);
                if (imageView == null) {
                    throw new NullPointerException("Missing required view with ID: " + "ivSentMessage");
                }


                endImageBinding = new ImageDialogBinding((ConstraintLayout) view, imageView);
                return new EndImageViewHolder(endImageBinding.rootLayout);
            case 3:
                inflater = LayoutInflater.from(parent.getContext());
                view = inflater.inflate(R.layout.rv_chat_start_image, parent, false);

                imageView = view.findViewById(R.id.iv_received_message);
                if (imageView == null) {
                    throw new NullPointerException("Missing required view with ID: " + "ivReceivedMessage");
                }


                startImageBinding = new ImageCardBinding((ConstraintLayout) view, imageView);
                return new StartImageViewHolder(startImageBinding.rootLayout);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChatMessage message = messages.get(position);
        // Using the same rule as onCreateViewHolder keeps the casts below matching, since
        // RecyclerView only hands back holders of the type it asks for.
        int viewType = getItemViewType(position);

        if (viewType == 0) {

            ((StartTextViewHolder) holder).textView.setText(message.getMessage());

        } else if (viewType == 1) {

            ((EndTextViewHolder) holder).textView.setText(message.getMessage());

        } else if (viewType == 2) {

            // For image rows the message text is used as the image source, and the image is
            // cropped to fill the view.
            Glide.with(context)
                    .load(message.getMessage())
                    .centerCrop()
                    .into(((EndImageViewHolder) holder).imageView);

        } else if (viewType == 3) {

            Glide.with(context)
                    .load(message.getMessage())
                    .centerCrop()
                    .into(((StartImageViewHolder) holder).imageView);
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    // Messages sent by the current user use the "end" layouts, images their own layouts.
    @Override
    public int getItemViewType(int position) {
        ChatMessage message = messages.get(position);
        // Example: a message whose sender equals currentUserId and whose isImage is true gives
        // type 2, the sent-image layout. The same message from someone else gives type 3.
        if (message.getSender().equals(currentUserId)) {
            if (message.isImage())
                return 2;
            else
                return 1;
        } else {
            if (message.isImage())
                return 3;
            else
                return 0;
        }
    }

    public class StartTextViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;

        public StartTextViewHolder(View view) {
            super(view);
            // startTextBinding was assigned in onCreateViewHolder just before this constructor
            // ran.
            textView = startTextBinding.messageText;
        }
    }


    public class EndTextViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;

        public EndTextViewHolder(View view) {
            super(view);
            textView = endTextBinding.messageText;
        }
    }


    public class StartImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public StartImageViewHolder(View view) {
            super(view);
            imageView = startImageBinding.imageView;
            // getAdapterPosition is read at click time, so the listener gets the row's current
            // position rather than the one it had at creation.
            imageView.setOnClickListener(v -> clickListener.onItemClick(v, getAdapterPosition()));
        }
    }

    public class EndImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public EndImageViewHolder(View view) {
            super(view);
            imageView = endImageBinding.imageView;
            imageView.setOnClickListener(v -> clickListener.onItemClick(v, getAdapterPosition()));
        }
    }
}
