/*
 * Robolectric tests of where SplashActivity leads once its delay is over: to login without a saved
 * user, to MainActivity with one, nowhere if the screen was left early, and on to login only after
 * a retry when offline. Each test moves the clock forward with idleFor instead of waiting.
 */
package app.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.google.gson.Gson;
import com.valtavo.freelivetalkdatingapp.pojo.User;
import com.valtavo.freelivetalkdatingapp.service.ChatNotificationService;
import com.valtavo.freelivetalkdatingapp.ui.activity.LoginActivity;
import com.valtavo.freelivetalkdatingapp.ui.activity.MainActivity;
import com.valtavo.freelivetalkdatingapp.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class SplashTest extends AppTestBase {

    @Test
    public void withoutSavedUserLeadsToLogIn() {
        SplashActivity splash = start(SplashActivity.class);
        // The splash moves on only after a delay; idling 3000 ms is taken to be enough to pass it.
        idleFor(3000);
        assertEquals(LoginActivity.class.getName(), nextName(splash));
    }

    @Test
    public void savedUserLoadsTheOthersAndLeadsToMain() {
        User me = seed(user("me", "Me", "1 kms", false));
        seed(user("ann", "Ann", "2 kms", true));
        seed(user("bob", "Bob", "3 kms", false));
        // A user saved as Gson JSON under the key user in datingAppPrefs is what counts as a saved
        // session here.
        RuntimeEnvironment.getApplication().getSharedPreferences("datingAppPrefs", 0).edit()
                .putString("user", new Gson().toJson(me)).commit();

        SplashActivity splash = start(SplashActivity.class);
        idleFor(3000);

        assertEquals(MainActivity.class.getName(), nextName(splash));
        List<String> ids = new ArrayList<>();
        for (User user : SplashActivity.users) {
            ids.add(user.getId());
        }
        // SplashActivity.users must hold every other user but not the logged-in one; sorting makes
        // the check independent of load order.
        ids.sort(null);
        assertEquals(List.of("ann", "bob"), ids);
        Intent service = shadowOf(splash).getNextStartedService();
        assertEquals(ChatNotificationService.class.getName(), service.getComponent().getClassName());
        // The chat notification service starts for the logged-in user, whose id goes in the
        // loggedInUserId extra.
        assertEquals("me", service.getStringExtra("loggedInUserId"));
    }

    @Test
    public void leftBeforeTheDelayOpensNothing() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Leaving the screen before the delay ends must cancel the pending navigation.
        splash.pause().stop().destroy();
        idleFor(3000);
        assertNull(next(splash.get()));
    }

    @Test
    public void offlineWaitsAndRetries() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network the splash must not move on, even after 6000 ms.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashActivity splash = start(SplashActivity.class);
        idleFor(6000);
        assertNull(next(splash));

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Once the network is back, a retry within 1500 ms leads to login, since no user was
        // saved.
        idleFor(1500);
        assertEquals(LoginActivity.class.getName(), nextName(splash));
    }
}
