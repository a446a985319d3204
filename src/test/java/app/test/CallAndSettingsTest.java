/*
 * Exercises the call flow and the settings screens in Robolectric. MainActivity is started so the
 * stored videos reach its shared list, and then the waiting screen is driven through its timed
 * messages until it opens the call screen. Other tests check three things: no call starts without
 * a video or after the waiting screen is destroyed, the call screen plays its link, flips the
 * camera, toggles volume and finishes, and settings lead to the privacy page, whose loading view
 * hides once the page has loaded.
 */
package app.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.firebase.storage.FirebaseStorage;
import com.google.gson.Gson;
import com.otaliastudios.cameraview.controls.Facing;
import com.valtavo.freelivetalkdatingapp.R;
import com.valtavo.freelivetalkdatingapp.pojo.ChatUser;
import com.valtavo.freelivetalkdatingapp.pojo.FakeVideo;
import com.valtavo.freelivetalkdatingapp.ui.activity.MainActivity;
import com.valtavo.freelivetalkdatingapp.ui.activity.Setting_Acrivity;
import com.valtavo.freelivetalkdatingapp.ui.activity.VALTAVO_PrivacyPolicyActivity;
import com.valtavo.freelivetalkdatingapp.ui.activity.VALTAVO_RandomVcallActivity;
import com.valtavo.freelivetalkdatingapp.ui.activity.VALTAVO_WaitingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class CallAndSettingsTest extends AppTestBase {

    @Test
    public void waitingConnectsThenOpensARandomVideoFromTheStore() {
        logIn(user("me", "Me", "0 kms", false));
        // The FakeVideo is built from JSON so the stored document has a videos field, which
        // MainActivity reads back into fakeVideos.
        store.collection("videos").add(new Gson().fromJson("{\"videos\":\"file:///videos/one.mp4\"}", FakeVideo.class));
        idle();
        // Starting MainActivity is what fills fakeVideos; the waiting screen draws its call from
        // that list.
        start(MainActivity.class);
        assertEquals("file:///videos/one.mp4", MainActivity.fakeVideos.get(0).getVideos());

        ChatUser bob = new ChatUser();
        bob.setUserName("Bob");
        VALTAVO_WaitingActivity waiting = start(VALTAVO_WaitingActivity.class, new Intent().putExtra("chatReceiverUser", bob));
        TextView name = waiting.findViewById(R.id.name);
        assertEquals("Connecting to Bob.....", name.getText().toString());
        // In virtual time, the text changes after 3 seconds, and after 3 more the call is started,
        // 6 seconds in all.
        idleFor(3000);
        assertEquals("Bob not available \n\n Connecting to other.....", name.getText().toString());
        idleFor(3000);
        Intent call = next(waiting);
        assertEquals(VALTAVO_RandomVcallActivity.class.getName(), call.getComponent().getClassName());
        // Only one video is stored, so the random pick is predictable.
        assertEquals("file:///videos/one.mp4", call.getStringExtra("link"));
    }

    @Test
    public void waitingWaitsWhileThereIsNoVideo() {
        ChatUser bob = new ChatUser();
        bob.setUserName("Bob");
        VALTAVO_WaitingActivity waiting = start(VALTAVO_WaitingActivity.class, new Intent().putExtra("chatReceiverUser", bob));
        // With fakeVideos empty after the reset, nothing starts even after 10 seconds.
        idleFor(10000);
        assertNull(next(waiting));
    }

    @Test
    public void waitingLeftBeforeTheDelayOpensNoCall() {
        store.collection("videos").add(new Gson().fromJson("{\"videos\":\"file:///videos/one.mp4\"}", FakeVideo.class));
        idle();
        start(MainActivity.class);
        ChatUser bob = new ChatUser();
        bob.setUserName("Bob");
        ActivityController<VALTAVO_WaitingActivity> waiting = Robolectric.buildActivity(VALTAVO_WaitingActivity.class,
                new Intent().putExtra("chatReceiverUser", bob)).setup();
        // The screen is destroyed before its delays elapse, and the later idle must start nothing.
        waiting.pause().stop().destroy();
        idleFor(10000);
        assertNull(next(waiting.get()));
    }

    @Test
    public void theCallScreenPlaysTheLinkFlipsTheCameraAndEnds() {
        VALTAVO_RandomVcallActivity call = start(VALTAVO_RandomVcallActivity.class,
                new Intent().putExtra("link", "file:///videos/one.mp4"));
        assertEquals("file:///videos/one.mp4", shadowOf(call.videoView).getVideoURIString());
        Facing facing = call.cameraView.getFacing();
        click(call, R.id.camera_btn);
        assertNotEquals(facing, call.cameraView.getFacing());
        AudioManager audio = (AudioManager) call.getSystemService(Context.AUDIO_SERVICE);
        // Volume is first set to 5 so mute and unmute can be told apart: one press drops music
        // volume to 0, and the next restores 5.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        click(call, R.id.vol_btn);
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        click(call, R.id.vol_btn);
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        click(call, R.id.cancel_btn);
        assertTrue(call.isFinishing());
    }

    @Test
    public void theCallScreenPlaysAStoredVideoFromItsDownloadAddress() {
        // A one-byte object is stored so the link, a storage path rather than a URI, can be
        // resolved to a download address.
        FirebaseStorage.getInstance().getReference().child("videos/two.mp4").putBytes(new byte[]{1});
        VALTAVO_RandomVcallActivity call = start(VALTAVO_RandomVcallActivity.class,
                new Intent().putExtra("link", "videos/two.mp4"));
        String played = shadowOf(call.videoView).getVideoURIString();
        // The played address is in storage download form, with the path's slash encoded as %2F.
        assertTrue(played, played.startsWith("https://firebasestorage.googleapis.com/v0/b/"));
        assertTrue(played, played.contains("videos%2Ftwo.mp4"));
    }

    @Test
    public void settingsOpenThePrivacyPolicyWhichHidesItsLoadingViewWhenLoaded() {
        Setting_Acrivity settings = start(Setting_Acrivity.class);
        click(settings, R.id.tv_privacy_policy);
        Intent open = next(settings);
        assertEquals(VALTAVO_PrivacyPolicyActivity.class.getName(), open.getComponent().getClassName());

        VALTAVO_PrivacyPolicyActivity policy = start(VALTAVO_PrivacyPolicyActivity.class, open);
        WebView page = policy.findViewById(R.id.web_view);
        assertEquals("https://example.com/privacy-policy", shadowOf(page).getLastLoadedUrl());
        assertEquals(View.VISIBLE, policy.loadingView.getVisibility());
        // onPageFinished is called by hand because the shadow WebView loads nothing; that call is
        // what hides the loading view.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        assertEquals(View.GONE, policy.loadingView.getVisibility());
    }
}
