/*
 * Covers two pieces that run outside the screens' direct flow. The first is the chat notification
 * service, which watches the logged-in user's chat summaries and posts a notification for unseen
 * ones. The second is the interstitial ad, which holds back the next screen while a loaded ad is
 * showing. Both rely on the test store or idle() to run pending work.
 */
package app.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.valtavo.freelivetalkdatingapp.pojo.ChatDetails;
import com.valtavo.freelivetalkdatingapp.service.ChatNotificationService;
import com.valtavo.freelivetalkdatingapp.ui.activity.DetailedViewActivity;
import com.valtavo.freelivetalkdatingapp.ui.activity.LoginActivity;
import com.valtavo.freelivetalkdatingapp.ui.activity.MainActivity;
import com.valtavo.freelivetalkdatingapp.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class NotificationAndAdGateTest extends AppTestBase {

    @Test
    public void anUnseenMessagePostsANotification() {
        store.collection("users").document("me").collection("chat_details").document("ann").set(new ChatDetails("Seen it", true));
        // The service learns whose summaries to watch from the loggedInUserId extra.
        Robolectric.buildService(ChatNotificationService.class, new Intent().putExtra("loggedInUserId", "me"))
                .create().startCommand(0, 1);
        idle();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // A summary already marked seen posts no notification.
        assertEquals(0, shadowOf(manager).size());

        store.collection("users").document("me").collection("chat_details").document("bob").set(new ChatDetails("Hi there", false));
        idle();
        // An unseen summary posts exactly one notification, with its last message as the text.
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Hi there", shadowOf(notification).getContentText().toString());
    }

    @Test
    public void aLoadedInterstitialHoldsNavigationUntilItCloses() {
        SplashActivity splash = start(SplashActivity.class);
        // With the ad marked loaded, the splash still reaches the log-in screen within three
        // seconds of idle time.
        splash.interstitialAd.setLoadedForTest(true);
        idleFor(3000);
        assertEquals(LoginActivity.class.getName(), nextName(splash));

        logIn(user("me", "Me", "0 kms", false));
        DetailedViewActivity detail = start(DetailedViewActivity.class,
                new Intent().putExtra("user", user("ann", "Ann", "1 kms", true)).putExtra("fromWhichFragment", 1));
        detail.interstitialAd.setLoadedForTest(true);
        detail.onBackPressed();
        // With a loaded ad, back starts nothing at once. MainActivity starts only after idle lets
        // the ad close, and it still carries tab 1.
        assertNull(next(detail));
        idle();
        Intent back = next(detail);
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(1, back.getIntExtra("fromWhichFragment", -1));
    }
}
