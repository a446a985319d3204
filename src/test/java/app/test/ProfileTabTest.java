/*
 * Robolectric tests of the profile tab: each test logs in Mia (60 kg, Female), opens MainActivity
 * on that tab and drives its views by typing and clicking. They check that saving an edit writes
 * the changed fields to the users/me document and SplashActivity.currentUser, that a malformed
 * weight is refused, and that logout restarts at the splash.
 */
package app.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import app.profile.ProfileFragment;

import com.valtavo.freelivetalkdatingapp.R;
import com.valtavo.freelivetalkdatingapp.service.ChatNotificationService;
import com.valtavo.freelivetalkdatingapp.ui.activity.MainActivity;
import com.valtavo.freelivetalkdatingapp.ui.activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

public class ProfileTabTest extends AppTestBase {
    private MainActivity main;
    private ProfileFragment profile;

    @Before
    public void openProfile() {
        com.valtavo.freelivetalkdatingapp.pojo.User me = user("me", "Mia", "0 kms", false);
        me.setWeight("60 kg");
        me.setGender("Female");
        logIn(me);
        // The test relies on the extra fromWhichFragment 4 opening the profile tab, which tab()
        // then looks up as a ProfileFragment.
        main = start(MainActivity.class, new Intent().putExtra("fromWhichFragment", 4));
        profile = tab(main, ProfileFragment.class);
    }

    /**
     * Writes straight into a field of the fragment's view, so it works only after openProfile has
     * shown the tab.
     */
    private void type(int id, String text) {
        ((EditText) profile.getView().findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) profile.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void editChangeAndSaveShowsTheStoredValues() {
        assertEquals("Mia", text(R.id.tv_username));
        // The add control is hidden until edit mode, so its visibility shows whether the toggle
        // click started editing.
        assertFalse(profile.getView().findViewById(R.id.tv_add).isShown());
        click(profile.getView().findViewById(R.id.tv_toggle_editing));
        assertTrue(profile.getView().findViewById(R.id.tv_add).isShown());
        // The stored "60 kg" appears as the bare number 60 for editing, and the later check
        // expects "60 kg" again after saving.
        assertEquals("60", text(R.id.et_weight));

        type(R.id.et_username, "Mira");
        type(R.id.et_age, "31");
        type(R.id.et_height, "170");
        // The second toggle click saves; weight and gender were not typed, so they must keep their
        // stored values.
        click(profile.getView().findViewById(R.id.tv_toggle_editing));

        Map<String, Object> stored = document("users", "me");
        assertEquals("Mira", stored.get("name"));
        assertEquals("31", stored.get("age"));
        assertEquals("60 kg", stored.get("weight"));
        // The typed height 170 is stored with " feet" appended.
        assertEquals("170 feet", stored.get("height"));
        assertEquals("Female", stored.get("gender"));
        assertEquals("Mira", text(R.id.tv_username));
        assertEquals("Mira", SplashActivity.currentUser.getName());
        assertFalse(profile.editing);
    }

    @Test
    public void aBadWeightIsRefused() {
        click(profile.getView().findViewById(R.id.tv_toggle_editing));
        // "6.0.0" has two decimal points, so it is not a number and the save must stop.
        type(R.id.et_weight, "6.0.0");
        click(profile.getView().findViewById(R.id.tv_toggle_editing));
        assertEquals("Weight incorrect", toast());
        // The document still holds "60 kg", so the refused save wrote nothing.
        assertEquals("60 kg", document("users", "me").get("weight"));
    }

    @Test
    public void logoutForgetsTheUserAndRestartsAtTheSplash() {
        // A saved user under the key user lets the test see that logout removes it.
        main.getSharedPreferences("datingAppPrefs", 0).edit().putString("user", "{}").commit();
        click(profile.getView().findViewById(R.id.tv_logout));
        // Logout asks first; clicking yes in the latest dialog carries it out.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        assertNull(main.getSharedPreferences("datingAppPrefs", 0).getString("user", null));
        assertEquals(SplashActivity.class.getName(), nextName(main));
        // Logout must also stop the chat notification service.
        assertEquals(ChatNotificationService.class.getName(), shadowOf(main).getNextStoppedService().getComponent().getClassName());
    }
}
