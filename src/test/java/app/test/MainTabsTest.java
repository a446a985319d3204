/*
 * Exercises the main screen against four seeded users plus the logged-in one. It covers opening at
 * a given tab, stepping through the meet cards, the nearby and top-picks lists, the chat list, and
 * the lifecycle of screens holding fragments. Actions are clicks on bound views, and checks read
 * the next started intent and its extras, the toast, or the fragments' own lists. The chat tests
 * write summary documents into the store and use idle() so the list's listener sees them.
 */
package app.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.profile.ChatFragment;
import app.profile.MeetFragment;
import app.profile.NearByFragment;
import app.profile.TopPicksFragment;

import com.valtavo.freelivetalkdatingapp.R;
import com.valtavo.freelivetalkdatingapp.pojo.ChatDetails;
import com.valtavo.freelivetalkdatingapp.pojo.ChatUser;
import com.valtavo.freelivetalkdatingapp.pojo.User;
import com.valtavo.freelivetalkdatingapp.ui.activity.ChatMessageActivity;
import com.valtavo.freelivetalkdatingapp.ui.activity.DetailedViewActivity;
import com.valtavo.freelivetalkdatingapp.ui.activity.MainActivity;
import com.valtavo.freelivetalkdatingapp.ui.activity.SplashActivity;
import com.valtavo.freelivetalkdatingapp.ui.activity.VALTAVO_WaitingActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

public class MainTabsTest extends AppTestBase {

    /**
     * Ann and Dee are hot, and the distances are 5, 0, 20 and 20.5 km. The values returned by seed
     * are placed in SplashActivity.users, the list the tabs read.
     */
    @Before
    public void members() {
        logIn(user("me", "Me", "0 kms", false, "file:///me.jpg"));
        SplashActivity.users = new ArrayList<>(List.of(
                seed(user("ann", "Ann", "5 kms", true, "file:///ann.jpg")),
                seed(user("bob", "Bob", "0 kms", false, "file:///bob.jpg")),
                seed(user("cid", "Cid", "20 kms", false, "file:///cid.jpg")),
                seed(user("dee", "Dee", "20.5 kms", true, "file:///dee.jpg"))));
    }

    /**
     * Passes the tab in the same extra that other screens use when returning, then idles so the
     * pager and its fragments finish attaching.
     */
    private static MainActivity main(int tab) {
        MainActivity main = start(MainActivity.class, new Intent().putExtra("fromWhichFragment", tab));
        idle();
        return main;
    }

    @Test
    public void opensAtTheNamedTabAndATabTapSwitchesThePage() {
        MainActivity main = main(2);
        assertEquals(2, main.binding.pager.getCurrentItem());
        // Tapping the tab at index 3 moves the pager to page 3.
        main.binding.bottomTabs.getTabAt(3).view.performClick();
        idle();
        assertEquals(3, main.binding.pager.getCurrentItem());
        assertEquals(0, main(0).binding.pager.getCurrentItem());
    }

    @Test
    public void meetStepsThroughTheUsersAndOpensTheirScreens() {
        MainActivity main = main(0);
        MeetFragment meet = tab(main, MeetFragment.class);
        // The meet fragment registers itself as the activity's tab controller.
        assertEquals(meet, main.tabController);
        TextView name = meet.getView().findViewById(R.id.tv_user_name_age);
        assertEquals("Ann, 25", name.getText().toString());

        // Meet starts with the first user, Ann. Message opens a chat with her without moving the
        // card, since the next like then shows Bob.
        click(meet.binding.message);
        Intent message = next(main);
        assertEquals(ChatMessageActivity.class.getName(), message.getComponent().getClassName());
        assertEquals("ann", ((ChatUser) message.getSerializableExtra("chatReceiverUser")).getUserId());
        ChatMessageActivity chat = start(ChatMessageActivity.class, message);
        assertEquals("Online", chat.binding.chatHeader.statusText.getText().toString());

        // Like moves to the next user, and the bio opens the detail view for the user now shown.
        click(meet.binding.like);
        assertEquals("Bob, 25", name.getText().toString());
        click(meet.binding.bioLayout);
        Intent bio = next(main);
        assertEquals(DetailedViewActivity.class.getName(), bio.getComponent().getClassName());
        assertEquals("bob", ((User) bio.getSerializableExtra("user")).getId());

        // Reject also moves on, to Cid, and the video call then goes to the waiting screen with
        // Cid as receiver.
        click(meet.binding.reject);
        click(meet.binding.videoCall);
        Intent call = next(main);
        assertEquals(VALTAVO_WaitingActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("Cid", ((ChatUser) call.getSerializableExtra("chatReceiverUser")).getUserName());

        // Two more likes pass the end of the list. The first reaches Dee, and the second finds no
        // one left, so the toast shows and the card stays on Dee. The message button then targets
        // Dee.
        click(meet.binding.like);
        click(meet.binding.like);
        assertEquals("Please check back in few moments for more swipe", toast());
        assertEquals("Dee, 25", name.getText().toString());
        click(meet.binding.message);
        assertEquals("dee", ((ChatUser) next(main).getSerializableExtra("chatReceiverUser")).getUserId());
    }

    @Test
    public void meetWithNoOtherUserOnlyShowsTheEndToast() {
        // With no other users, message, call and bio start nothing and only the end toast shows.
        SplashActivity.users = new ArrayList<>();
        MainActivity main = main(0);
        MeetFragment meet = tab(main, MeetFragment.class);
        click(meet.binding.message);
        click(meet.binding.videoCall);
        click(meet.binding.bioLayout);
        assertEquals(null, next(main));
        assertEquals("Please check back in few moments for more swipe", toast());
    }

    @Test
    public void screensHoldingFragmentsSurviveStopRestartAndDestroy() {
        // Only checks that no lifecycle step throws, through stop, restart and a final destroy.
        Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("fromWhichFragment", 0))
                .setup().pause().stop().restart().start().resume().pause().stop().destroy();
        Robolectric.buildActivity(DetailedViewActivity.class, new Intent().putExtra("user", SplashActivity.users.get(0)))
                .setup().pause().stop().restart().start().resume().pause().stop().destroy();
    }

    /**
     * Clicks the first row and checks that the detail intent carries that row's user and the tab
     * to return to.
     */
    private static void assertOpensDetail(MainActivity main, RecyclerView list, int tab, String expectedId) {
        click(list.findViewHolderForAdapterPosition(0).itemView);
        Intent detail = next(main);
        assertEquals(DetailedViewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(expectedId, ((User) detail.getSerializableExtra("user")).getId());
        assertEquals(tab, detail.getIntExtra("fromWhichFragment", -1));
    }

    @Test
    public void nearbyListsOnlyUsersWithinTwentyKilometres() {
        MainActivity main = main(1);
        NearByFragment nearBy = tab(main, NearByFragment.class);
        List<String> ids = new ArrayList<>();
        // The kept set is ann (5 km) and cid (20 km). Bob at 0 km and dee at 20.5 km are left out,
        // so 20 counts as within range and 0 does not.
        for (User user : nearBy.users) {
            ids.add(user.getId());
        }
        // Sorting the ids makes the check independent of list order.
        ids.sort(null);
        assertEquals(List.of("ann", "cid"), ids);
        assertEquals(2, nearBy.binding.profileList.getAdapter().getItemCount());
        TextView distance = nearBy.binding.profileList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_distance);
        // The row shows the user's distance string unchanged.
        assertEquals(nearBy.users.get(0).getDistance(), distance.getText().toString());
        assertOpensDetail(main, nearBy.binding.profileList, 1, nearBy.users.get(0).getId());
    }

    @Test
    public void topPicksListsOnlyHotUsers() {
        MainActivity main = main(2);
        TopPicksFragment topPicks = tab(main, TopPicksFragment.class);
        // The two hot users, ann and dee, give two rows.
        assertEquals(2, topPicks.binding.itemList.getAdapter().getItemCount());
        for (User user : topPicks.hotUsers) {
            assertTrue(user.isHot());
        }
        assertOpensDetail(main, topPicks.binding.itemList, 2, topPicks.hotUsers.get(0).getId());
    }

    @Test
    public void chatsListTheConversationsAndOpenThem() {
        // A summary written before the tab opens appears as a row showing its last message.
        store.collection("users").document("me").collection("chat_details").document("bob")
                .set(new ChatDetails("See you", false));
        MainActivity main = main(3);
        ChatFragment chats = tab(main, ChatFragment.class);
        idle();
        RecyclerView list = chats.binding.itemList;
        assertEquals(1, list.getAdapter().getItemCount());
        TextView preview = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_chat_preview);
        assertEquals("See you", preview.getText().toString());

        click(list.findViewHolderForAdapterPosition(0).itemView);
        Intent chat = next(main);
        assertEquals(ChatMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("bob", ((ChatUser) chat.getSerializableExtra("chatReceiverUser")).getUserId());
        // Like the detail intents, the chat intent carries the number of the tab it came from,
        // here 3.
        assertEquals(3, chat.getIntExtra("fromWhichFragment", -1));

        // Sends from two chat screens update the already open list. Bob's existing row is replaced
        // rather than duplicated, and ann gains a row, which gives two rows and not three.
        ChatMessageActivity toBob = start(ChatMessageActivity.class, chat);
        toBob.binding.messageInput.setText("Hi Bob");
        click(toBob.binding.sendIcon);
        ChatUser ann = new ChatUser();
        ann.setUserId("ann");
        ann.setUserName("Ann");
        ChatMessageActivity toAnn = start(ChatMessageActivity.class, new Intent().putExtra("chatReceiverUser", ann));
        toAnn.binding.messageInput.setText("Hi Ann");
        click(toAnn.binding.sendIcon);
        List<String> previews = new ArrayList<>();
        for (ChatUser user : chats.chatUsers) {
            previews.add(user.getUserId() + ": " + user.getLastMessage());
        }
        previews.sort(null);
        assertEquals(List.of("ann: Hi Ann", "bob: Hi Bob"), previews);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void chatsKeepOneRowPerConversationAndStopListeningWhenClosed() {
        seed(user("eve", "Eve", "1 kms", false));
        // The controller is kept so the screen can be destroyed later in the test.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("fromWhichFragment", 3)).setup();
        idle();
        ChatFragment chats = tab(main.get(), ChatFragment.class);
        store.collection("users").document("me").collection("chat_details").document("bob").set(new ChatDetails("Hi", false));
        store.collection("users").document("me").collection("chat_details").document("eve").set(new ChatDetails("Yo", true));
        idle();
        assertEquals(2, chats.chatUsers.size());

        // After destroy a new summary must not reach the list, so the fragment's store listener
        // has to be removed when the screen closes.
        main.pause().stop().destroy();
        store.collection("users").document("me").collection("chat_details").document("ann").set(new ChatDetails("Hey", false));
        idle();
        assertEquals(2, chats.chatUsers.size());
    }
}
