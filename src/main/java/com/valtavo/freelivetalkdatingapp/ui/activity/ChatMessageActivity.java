/*
 * Shows and sends the messages between the current user and the user passed in the
 * "chatReceiverUser" extra. onCreate finds and checks every view, builds the binding and then
 * calls open. open fills the header, attaches the adapter to the shared messages list and listens
 * to the pair's message collection. Sending adds a message and then overwrites both users'
 * chat_details entries, and the notification service reads those entries. The listener is removed
 * in onDestroy.
 */
package com.valtavo.freelivetalkdatingapp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.ChatAdapter;
import app.ui.binding.AvatarBinding;
import app.ui.binding.ListScreenBinding;
import app.ui.gesture.ItemClickListener;
import app.util.ImageLoader;

import com.bumptech.glide.Glide;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.gson.Gson;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.valtavo.freelivetalkdatingapp.R;
import com.valtavo.freelivetalkdatingapp.pojo.ChatDetails;
import com.valtavo.freelivetalkdatingapp.pojo.ChatMessage;
import com.valtavo.freelivetalkdatingapp.pojo.ChatUser;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The conversation with "chatReceiverUser": its messages in time order, and a text or a picture to
 * send. Each message also writes the last message to both users' chat_details.
 */
public class ChatMessageActivity extends AppCompatActivity implements View.OnClickListener, ItemClickListener {
    /**
     * The request code that marks a result from the image picker.
     */
    public static final int REQUEST_IMAGE = 1;

    /**
     * Set in onCreate before open runs; every method after that uses it.
     */
    public ListScreenBinding binding;
    public ChatUser receiver;
    public String currentUserId;
    public int fromWhichFragment;
    /**
     * The adapter is given this same list, and the listener clears and refills it in place.
     */
    public ArrayList<ChatMessage> messages = new ArrayList<>();
    public ChatAdapter adapter;
    public ListenerRegistration registration;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so the layout's root becomes the content view as is.
        View root = getLayoutInflater().inflate(R.layout.activity_chat_message, null, false);
        String missingId;
        // Each step records a view's name before looking it up. A failed lookup breaks out of the
        // block, skips the return and reaches the throw with that name. For example, a layout with
        // no iv_send throws "Missing required view with ID: ivSend".
        missingId: {
            missingId = "adViewContainer";
            FrameLayout container = root.findViewById(R.id.ad_view_container);
            if (container == null) {
                break missingId;
            }
            missingId = "back";
            ImageView back = root.findViewById(R.id.back);
            if (back == null) {
                break missingId;
            }
            missingId = "rlHeader";
            RelativeLayout rlHeader = root.findViewById(R.id.rl_header);
            if (rlHeader == null) {
                break missingId;
            }
            missingId = "ivImage";
            ImageView ivImage = root.findViewById(R.id.iv_image);
            if (ivImage == null) {
                break missingId;
            }
            missingId = "ivSend";
            ImageView ivSend = root.findViewById(R.id.iv_send);
            if (ivSend == null) {
                break missingId;
            }
            missingId = "etMessage";
            EditText etMessage = root.findViewById(R.id.et_message);
            if (etMessage == null) {
                break missingId;
            }
            missingId = "rvMessages";
            RecyclerView rvMessages = root.findViewById(R.id.rv_messages);
            if (rvMessages == null) {
                break missingId;
            }
            missingId = "layoutChatHeader";
            View header = root.findViewById(R.id.layout_chat_header);
            if (header == null) {
                break missingId;
            }
            missingId = "ivProfilePhoto";
            // These four views are looked up inside the header rather than the whole layout.
            CircularImageView ivProfilePhoto = header.findViewById(R.id.iv_profile_photo);
            if (ivProfilePhoto == null) {
                break missingId;
            }
            missingId = "ivStatus";
            CircularImageView ivStatus = header.findViewById(R.id.iv_status);
            if (ivStatus == null) {
                break missingId;
            }
            missingId = "tvName";
            TextView tvName = header.findViewById(R.id.tv_name);
            if (tvName == null) {
                break missingId;
            }
            missingId = "tvStatus";
            TextView tvStatus = header.findViewById(R.id.tv_status);
            if (tvStatus == null) {
                break missingId;
            }
            // The layout's root must be a RelativeLayout and the header a ConstraintLayout, or
            // these casts fail.
            binding = new ListScreenBinding((RelativeLayout) root, container, back, rlHeader, ivImage, ivSend, etMessage,
                    rvMessages, new AvatarBinding((ConstraintLayout) header, ivProfilePhoto, ivStatus, tvName, tvStatus));
            setContentView(binding.rootLayout);
            // open reads the binding, so it must run only after the binding is set.
            open();
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public final void open() {
        // A missing extra leaves receiver null, and the first use below then fails.
        receiver = (ChatUser) getIntent().getSerializableExtra("chatReceiverUser");
        fromWhichFragment = getIntent().getIntExtra("fromWhichFragment", 0);
        // Login must have set the static current user first.
        currentUserId = SplashActivity.currentUser.getId();

        binding.chatHeader.nameText.setText(receiver.getUserName());
        // The receiver's stored status, whichever screen opened the conversation.
        FirebaseFirestore.getInstance().collection("users").document(receiver.getUserId()).get().addOnSuccessListener(document -> {
            // Any stored status other than "Online", or a missing document, shows as "Offline" and
            // hides the status dot.
            boolean online = document.getData() != null && "Online".equals(document.getData().get("status"));
            binding.chatHeader.statusText.setText(online ? "Online" : "Offline");
            binding.chatHeader.statusImage.setVisibility(online ? View.VISIBLE : View.GONE);
        });
        if (receiver.getUserProfilePhoto() != null) {
            Glide.with(this).load(receiver.getUserProfilePhoto()).into(binding.chatHeader.avatarImage);
        }

        adapter = new ChatAdapter(this, messages, currentUserId);
        adapter.clickListener = this;
        binding.itemList.setLayoutManager(new LinearLayoutManager(this));
        binding.itemList.setAdapter(adapter);
        binding.backIcon.setOnClickListener(v -> onBackPressed());
        binding.sendIcon.setOnClickListener(this);
        binding.imageIcon.setOnClickListener(this);

        // Messages come back oldest first. Each ChatMessage gets its timestamp from the sender's
        // clock when it is created.
        registration = conversation().orderBy("timestamp", Query.Direction.ASCENDING).addSnapshotListener((value, error) -> {
            if (value != null) {
                messages.clear();
                Gson gson = new Gson();
                for (QueryDocumentSnapshot document : value) {
                    messages.add(gson.fromJson(gson.toJsonTree(document.getData()), ChatMessage.class));
                }
                adapter.notifyDataSetChanged();
                // With no messages, size minus one is -1, and the max turns it into position 0.
                binding.itemList.scrollToPosition(Math.max(messages.size() - 1, 0));
            }
        });
        // Opening the conversation is seeing its last message.
        chatDetails(currentUserId, receiver.getUserId()).update(Collections.singletonMap("seen", true));
    }

    /** "chats/{the two ids, in order}/messages": one collection per pair of users. */
    public final CollectionReference conversation() {
        String other = receiver.getUserId();
        // The lower id always comes first, so both users reach the same document. For example, ids
        // "b7" and "a3" give "a3_b7" from either side.
        String pair = currentUserId.compareTo(other) < 0 ? currentUserId + "_" + other : other + "_" + currentUserId;
        return FirebaseFirestore.getInstance().collection("chats").document(pair).collection("messages");
    }

    /**
     * The entry that owner keeps about its conversation with other.
     */
    public static DocumentReference chatDetails(String owner, String other) {
        return FirebaseFirestore.getInstance().collection("users").document(owner).collection("chat_details").document(other);
    }

    public final void send(String message, boolean image) {
        // Three separate writes with no batch. The message is added first, and then each side's
        // entry is replaced whole.
        conversation().add(new ChatMessage(message, currentUserId, image));
        // The sender has seen the message; the receiver has not, which is the flag that the
        // notification service reacts to.
        chatDetails(currentUserId, receiver.getUserId()).set(new ChatDetails(message, true));
        chatDetails(receiver.getUserId(), currentUserId).set(new ChatDetails(message, false));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_image:
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_IMAGE);
                break;
            case R.id.iv_send:
                // The text is trimmed, so a blank or whitespace-only entry sends nothing.
                String text = ImageLoader.getText(binding.messageInput);
                if (!text.isEmpty()) {
                    send(text, false);
                    binding.messageInput.setText("");
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty result sends nothing.
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK && data != null) {
            // The file name uses the user id and the current millis. The callback sends the uri's
            // text with image set to true, so the chat shows it as a picture.
            ProfilePhotoActivity.upload(ProfilePhotoActivity.readBitmap(this, data.getData()),
                    "chat_images/" + currentUserId + "/" + System.currentTimeMillis() + ".jpg",
                    uri -> send(uri.toString(), true));
        }
    }

    /** An image message, shown large. */
    @Override
    public void onItemClick(View view, int position) {
        // The message text is loaded as an image address, so this works only for image messages.
        ImageView image = new ImageView(this);
        Glide.with(this).load(messages.get(position).getMessage()).into(image);
        Dialog dialog = new Dialog(this);
        dialog.setContentView(image);
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // CLEAR_TOP returns to an existing MainActivity and closes the screens above it, with the
        // tab number carried in the extra. super is not called, so this is the only way back.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("fromWhichFragment", fromWhichFragment);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the message listener so it no longer updates the list after the screen is gone.
        if (registration != null) {
            registration.remove();
        }
    }
}
