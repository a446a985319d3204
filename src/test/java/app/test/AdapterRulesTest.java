/*
 * Checks the list adapters by creating and binding view holders directly against a detached
 * FrameLayout, with no RecyclerView involved. Each test builds its data, binds chosen positions
 * and reads the resulting views. It covers interest rows and their backgrounds, one chat layout
 * per sender and kind, the preview text and unread marker of user rows, and the profile photo
 * placeholder.
 */
package app.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.ChatAdapter;
import app.ui.adapter.InterestAdapter;
import app.ui.adapter.ProfileAdapter;
import app.ui.adapter.UserAdapter;

import com.google.gson.Gson;
import com.valtavo.freelivetalkdatingapp.R;
import com.valtavo.freelivetalkdatingapp.pojo.ChatMessage;
import com.valtavo.freelivetalkdatingapp.pojo.ChatUser;
import com.valtavo.freelivetalkdatingapp.pojo.Interest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class AdapterRulesTest extends AppTestBase {
    /**
     * A shared parent so inflated rows get FrameLayout params; it is never shown.
     */
    private final FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

    /**
     * Does for one position what RecyclerView would: ask for the view type, create a holder of
     * that type, then bind it, so adapters with several layouts get the right one.
     */
    private RecyclerView.ViewHolder bind(RecyclerView.Adapter adapter, int position) {
        // The raw adapter is assigned to a holder-typed one so the generic create and bind calls
        // compile.
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> typed = adapter;
        RecyclerView.ViewHolder holder = typed.onCreateViewHolder(parent, typed.getItemViewType(position));
        typed.onBindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void interestAdapterShowsItemsWithTheirSelectionOrPlainLabels() {
        Interest chosen = new Interest();
        chosen.setInterest("Yoga");
        chosen.setChecked(true);
        Interest other = new Interest();
        other.setInterest("Chess");
        // With an Interest list given, the count is that list's size, 2 here, and the extra label
        // does not add a row.
        InterestAdapter items = new InterestAdapter(new ArrayList<>(List.of(chosen, other)), new ArrayList<>(List.of("ignored")));
        assertEquals(2, items.getItemCount());
        View row = bind(items, 0).itemView;
        assertEquals("Yoga", ((TextView) row.findViewById(R.id.tv_interest)).getText().toString());
        // getCreatedFromResId tells which drawable resource the background came from:
        // interest_selected for the checked item and interest_deselected for the unchecked one.
        assertEquals(R.drawable.interest_selected, shadowOf(row.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.interest_deselected, shadowOf(bind(items, 1).itemView.getBackground()).getCreatedFromResId());

        // With a null item list the adapter shows the labels instead, one row each.
        InterestAdapter labels = new InterestAdapter(null, new ArrayList<>(List.of("Cooking")));
        assertEquals(1, labels.getItemCount());
        View label = bind(labels, 0).itemView;
        assertEquals("Cooking", ((TextView) label.findViewById(R.id.tv_interest)).getText().toString());
        // Clicking a plain label row must not throw; nothing else is asserted.
        label.performClick();
    }

    private static ChatMessage message(String text, String sender, boolean image) {
        // A JSON round trip gives a message as Gson builds it, not the object the constructor
        // produced.
        return new Gson().fromJson(new Gson().toJson(new ChatMessage(text, sender, image)), ChatMessage.class);
    }

    @Test
    public void chatAdapterUsesOneLayoutPerSideAndKind() {
        ArrayList<ChatMessage> messages = new ArrayList<>(List.of(message("hi", "bob", false), message("hello", "me", false),
                message("file:///a.jpg", "me", true), message("file:///b.jpg", "bob", true)));
        ChatAdapter adapter = new ChatAdapter(RuntimeEnvironment.getApplication(), messages, "me");
        // Seen by "me": 0 is another sender's text, 1 is my text, 2 is my image and 3 is another
        // sender's image.
        assertEquals(0, adapter.getItemViewType(0));
        assertEquals(1, adapter.getItemViewType(1));
        assertEquals(2, adapter.getItemViewType(2));
        assertEquals(3, adapter.getItemViewType(3));
        assertEquals("hi", ((TextView) bind(adapter, 0).itemView.findViewById(R.id.tv_received_message)).getText().toString());
        assertEquals("hello", ((TextView) bind(adapter, 1).itemView.findViewById(R.id.tv_sent_message)).getText().toString());
        // My images bind to the end-aligned holder and others' images to the start-aligned one.
        assertTrue(bind(adapter, 2) instanceof ChatAdapter.EndImageViewHolder);
        assertTrue(bind(adapter, 3) instanceof ChatAdapter.StartImageViewHolder);
    }

    private static ChatUser chatUser(String lastMessage, boolean seen, String status) {
        ChatUser user = new ChatUser();
        user.setUserName("Bob");
        user.setLastMessage(lastMessage);
        user.setHasSeenLastMessage(seen);
        user.setStatus(status);
        return user;
    }

    @Test
    public void userAdapterPreviewsPhotosAndMarksUnreadConversations() {
        // The first last message is a storage download address and unread; the second is plain
        // text and seen.
        UserAdapter adapter = new UserAdapter(RuntimeEnvironment.getApplication(), new ArrayList<>(List.of(
                chatUser("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/x?alt=media", false, "Online"),
                chatUser("See you", true, "Offline"))));
        View photo = bind(adapter, 0).itemView;
        assertEquals("Photo", ((TextView) photo.findViewById(R.id.tv_chat_preview)).getText().toString());
        assertEquals("Bob", ((TextView) photo.findViewById(R.id.tv_name)).getText().toString());
        // An unread conversation shows the message marker; a read one hides it with INVISIBLE,
        // which keeps its space.
        assertEquals(View.VISIBLE, photo.findViewById(R.id.message).getVisibility());

        View text = bind(adapter, 1).itemView;
        assertEquals("See you", ((TextView) text.findViewById(R.id.tv_chat_preview)).getText().toString());
        assertEquals(View.INVISIBLE, text.findViewById(R.id.message).getVisibility());

        // A holder first bound to the unread row is rebound to the read, Offline row, checking
        // that binding resets the marker and the status background instead of keeping the previous
        // row's state.
        RecyclerView.ViewHolder reused = bind(adapter, 0);
        adapter.onBindViewHolder(reused, 1);
        assertEquals(View.INVISIBLE, reused.itemView.findViewById(R.id.message).getVisibility());
        assertNull(reused.itemView.findViewById(R.id.iv_status).getBackground());
    }

    @Test
    public void profileAdapterShowsThePlaceholderForAUserWithoutPhotos() {
        ProfileAdapter adapter = new ProfileAdapter(RuntimeEnvironment.getApplication(),
                new ArrayList<>(List.of(user("ann", "Ann", "5 kms", true))), (view, position) -> { });
        // Created directly with view type 0 and pre-filled with a red drawable, so the test can
        // tell that the placeholder was set by binding and not left from inflation.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        ImageView photo = holder.itemView.findViewById(R.id.iv_profile_photo);
        photo.setImageDrawable(new ColorDrawable(Color.RED));
        adapter.onBindViewHolder(holder, 0);
        assertEquals("5 kms", ((TextView) holder.itemView.findViewById(R.id.tv_distance)).getText().toString());
        // User ann has no photos, so binding replaces the red drawable with the placeholder
        // resource.
        assertEquals(R.drawable.ic_profile_photo_placeholder, shadowOf(photo.getDrawable()).getCreatedFromResId());
    }
}
