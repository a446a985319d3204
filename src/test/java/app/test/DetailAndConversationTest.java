/*
 * Drives the profile detail screen and the chat screen end to end. In the first test, a logged-in
 * user opens another user's detail view and swipes between that user's two photos. They then start
 * a chat and a call, and go back to the main screen on the tab they came from. The second test
 * sends a message and checks the message list, the input field and the chat summary documents
 * stored under both users. Swipes are built from touch events dispatched to the activity. Stored
 * documents are read back through the shared store, with idle() called so the read has delivered.
 */
package app.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.valtavo.freelivetalkdatingapp.R;
import com.valtavo.freelivetalkdatingapp.pojo.ChatUser;
import com.valtavo.freelivetalkdatingapp.ui.activity.ChatMessageActivity;
import com.valtavo.freelivetalkdatingapp.ui.activity.DetailedViewActivity;
import com.valtavo.freelivetalkdatingapp.ui.activity.MainActivity;
import com.valtavo.freelivetalkdatingapp.ui.activity.VALTAVO_WaitingActivity;

import org.junit.Test;

import java.util.Map;

public class DetailAndConversationTest extends AppTestBase {

    /** Swipes across the photo through the window, from and to the given fractions of its width. */
    private static void swipe(DetailedViewActivity detail, float from, float to) {
        // Screen coordinates are needed because the events go to the activity's window rather than
        // to the photo view, so the gesture must fall inside the photo's on-screen bounds.
        int[] at = new int[2];
        detail.binding.ivPhoto.getLocationOnScreen(at);
        float width = detail.binding.ivPhoto.getWidth();
        // For a photo at x=0 and 1000 px wide, fractions 0.9 to 0.1 give a drag from 900 to 100 at
        // the photo's vertical centre, which is right to left.
        float fromX = at[0] + from * width, toX = at[0] + to * width, y = at[1] + detail.binding.ivPhoto.getHeight() / 2f;
        long start = SystemClock.uptimeMillis();
        detail.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, fromX, y, 0));
        // All three events share one down time so they form a single gesture, and the midpoint
        // move gives it a path between down and up.
        detail.dispatchTouchEvent(MotionEvent.obtain(start, start + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, y, 0));
        detail.dispatchTouchEvent(MotionEvent.obtain(start, start + 40, MotionEvent.ACTION_UP, toX, y, 0));
        // Advances idle time so a page change started by the gesture settles before the caller
        // reads the selector index.
        idleFor(1000);
    }

    @Test
    public void detailShowsTheUserSwipesPhotosAndOpensChatCallAndBack() {
        logIn(user("me", "Me", "0 kms", false));
        // The tab number 2 travels with the intent so the back press can be checked to return to
        // that tab.
        Intent open = new Intent().putExtra("user", user("ann", "Ann", "5 kms", true, "file:///1.jpg", "file:///2.jpg"))
                .putExtra("fromWhichFragment", 2);
        DetailedViewActivity detail = start(DetailedViewActivity.class, open);
        assertEquals("Ann, 25", ((TextView) detail.findViewById(R.id.tv_user_name_age)).getText().toString());
        assertEquals("France", ((TextView) detail.findViewById(R.id.tv_country)).getText().toString());

        // A right-to-left swipe moves to the second photo (index 1), and the reverse swipe returns
        // to index 0.
        swipe(detail, 0.9f, 0.1f);
        assertEquals(1, detail.binding.imageSelector.index);
        swipe(detail, 0.1f, 0.9f);
        assertEquals(0, detail.binding.imageSelector.index);

        click(detail, R.id.iv_message);
        Intent chat = next(detail);
        assertEquals(ChatMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("ann", ((ChatUser) chat.getSerializableExtra("chatReceiverUser")).getUserId());
        click(detail, R.id.iv_video_call);
        assertEquals(VALTAVO_WaitingActivity.class.getName(), nextName(detail));

        // Back does not just close the screen: it starts MainActivity with the tab number the
        // screen was opened with.
        detail.onBackPressed();
        Intent back = next(detail);
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(2, back.getIntExtra("fromWhichFragment", -1));
    }

    @Test
    public void aSentTextShowsInTheListAndInBothChatLists() {
        logIn(user("me", "Me", "0 kms", false));
        seed(user("bob", "Bob", "3 kms", false));
        ChatUser bob = new ChatUser();
        bob.setUserId("bob");
        bob.setUserName("Bob");
        ChatMessageActivity chat = start(ChatMessageActivity.class, new Intent().putExtra("chatReceiverUser", bob));
        EditText input = chat.findViewById(R.id.et_message);

        // A send with an empty input must add no message.
        click(chat, R.id.iv_send);
        assertEquals(0, chat.messages.size());

        input.setText("Hello Bob");
        click(chat, R.id.iv_send);
        assertEquals(1, chat.binding.itemList.getAdapter().getItemCount());
        TextView shown = chat.binding.itemList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_sent_message);
        assertEquals("Hello Bob", shown.getText().toString());
        assertEquals("", input.getText().toString());

        // Each side gets a summary keyed by the other user's id. The sender's copy is marked seen
        // and the receiver's is not.
        Map<String, Object> mine = documentIn("users/me/chat_details", "bob");
        assertEquals("Hello Bob", mine.get("lastMessage"));
        assertEquals(true, mine.get("seen"));
        Map<String, Object> theirs = documentIn("users/bob/chat_details", "me");
        assertEquals("Hello Bob", theirs.get("lastMessage"));
        assertEquals(false, theirs.get("seen"));

        // A new chat screen for the same pair shows the message, so it was stored and not only
        // kept in the first screen.
        ChatMessageActivity reply = start(ChatMessageActivity.class, new Intent().putExtra("chatReceiverUser", bob));
        assertEquals(1, reply.messages.size());
        assertTrue(reply.messages.get(0).getSender().equals("me"));
    }

    /**
     * The path must have exactly the shape collection/document/collection, and any later parts are
     * ignored. The one-slot array lets the listener hand back its result, and idle() runs the
     * listener before the slot is read. Because only a success listener is attached, a failed or
     * unfinished read returns null.
     */
    private Map<String, Object> documentIn(String path, String id) {
        String[] parts = path.split("/");
        Object[] data = new Object[1];
        store.collection(parts[0]).document(parts[1]).collection(parts[2]).document(id).get()
                .addOnSuccessListener(snapshot -> data[0] = snapshot.getData());
        idle();
        @SuppressWarnings("unchecked")
        Map<String, Object> result = (Map<String, Object>) data[0];
        return result;
    }
}
