/*
 * Base for Robolectric tests. Before each test it clears the local Firestore persistence and
 * resets the static fields the activities share, so state from one test does not reach the next.
 * Helpers build a fully filled User, write it to the users collection, read a document back, and
 * start, click and inspect activities. Each write, read, start and click is followed by draining
 * the main looper, so the callbacks it posted have run before the test asserts.
 */
package app.test;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.profile.MeetFragment;
import app.util.ImageLoader;

import com.google.firebase.firestore.FirebaseFirestore;
import com.valtavo.freelivetalkdatingapp.pojo.User;
import com.valtavo.freelivetalkdatingapp.ui.activity.MainActivity;
import com.valtavo.freelivetalkdatingapp.ui.activity.SplashActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

/** Empties the store and the app's shared state before each test, and drives screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** "secret" as sign-up stores it, hashed once for every test user. */
    private static final String SECRET = ImageLoader.hashPassword("secret");
    protected FirebaseFirestore store;

    @Before
    public void resetApp() {
        store = FirebaseFirestore.getInstance();
        store.clearPersistence();
        // Each test starts with no logged-in user, an empty user list, the meet position at 0 and
        // no videos.
        SplashActivity.currentUser = null;
        SplashActivity.users = new ArrayList<>();
        MeetFragment.position = 0;
        MainActivity.fakeVideos.clear();
        MainActivity.currentUserId = null;
    }

    protected static User user(String id, String name, String distance, boolean hot, String... photos) {
        User user = new User();
        user.setId(id);
        user.setName(name);
        user.setEmail(id + "@mail.com");
        user.setPassword(SECRET);
        user.setAge("25");
        user.setCountry("France");
        user.setDistance(distance);
        user.setHot(hot);
        user.setStatus("Online");
        user.setInterests(new ArrayList<>(Arrays.asList("Yoga")));
        user.setProfilePhotos(new ArrayList<>(Arrays.asList(photos)));
        return user;
    }

    /** Stores the user under its id and returns it. */
    protected User seed(User user) {
        // set is asynchronous; idle then runs the callbacks the write posted to the main thread.
        store.collection("users").document(user.getId()).set(user);
        idle();
        return user;
    }

    /** Logs the user in as the app keeps a logged-in user. */
    protected User logIn(User user) {
        // Seeds first, then publishes the stored user as the app's logged-in user.
        SplashActivity.currentUser = seed(user);
        return user;
    }

    protected Map<String, Object> document(String collection, String id) {
        // A one-element array lets the lambda hand out the result; it stays null if no snapshot
        // arrives, and getData gives null for a missing document.
        Object[] data = new Object[1];
        store.collection(collection).document(id).get().addOnSuccessListener(snapshot -> data[0] = snapshot.getData());
        idle();
        @SuppressWarnings("unchecked")
        Map<String, Object> result = (Map<String, Object>) data[0];
        return result;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup drives create, start, postCreate, resume and visible; idle then runs whatever
        // those steps posted.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller.get();
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, null);
    }

    protected static Intent next(Activity activity) {
        // Pops the next started Intent, so repeated calls return later starts and null once none
        // is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static String nextName(Activity activity) {
        Intent intent = next(activity);
        return intent == null ? null : intent.getComponent().getClassName();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    /** The tab fragment of the given type inside MainActivity. */
    protected static <T extends Fragment> T tab(MainActivity main, Class<T> type) {
        // Returns the first fragment of the type that the activity's manager currently holds; a
        // tab the pager has not created yet is not found.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("No " + type.getSimpleName() + " in MainActivity");
    }
}
