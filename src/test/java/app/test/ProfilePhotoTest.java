/*
 * Tests the profile photo screen: adding a picture picked from the gallery, and where the done
 * button leads. The picked image is a small PNG registered with the content resolver under a
 * content URI. That URI is fed back as the pick result, and after idle the photo has been uploaded
 * and the user's document is read back.
 */
package app.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.valtavo.freelivetalkdatingapp.R;
import com.valtavo.freelivetalkdatingapp.ui.activity.LoginActivity;
import com.valtavo.freelivetalkdatingapp.ui.activity.ProfilePhotoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;

public class ProfilePhotoTest extends AppTestBase {

    /**
     * fromWhere picks where done leads: 0 starts log-in, and 1 only finishes.
     */
    private static ProfilePhotoActivity open(int fromWhere) {
        return start(ProfilePhotoActivity.class, new Intent().putExtra("fromWhere", fromWhere));
    }

    @Test
    public void aPickedPictureEndsUpInTheUsersPhotos() {
        logIn(user("cleo", "Cleo", "0 kms", false));
        ProfilePhotoActivity photos = open(0);

        // Add opens a dialog whose gallery button starts a pick for result with
        // ACTION_GET_CONTENT.
        click(photos, R.id.btn_add);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_gallery));
        Intent pick = shadowOf(photos).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        Uri picture = Uri.parse("content://media/external/images/1");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4x4 bitmap encoded as PNG gives the resolver real image bytes to read.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(photos.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(photos).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        idle();

        @SuppressWarnings("unchecked")
        List<String> stored = (List<String>) document("users", "cleo").get("profilePhotos");
        assertEquals(1, stored.size());
        // The stored link points into the profile_photos/cleo/ folder, with the slashes escaped as
        // %2F.
        assertTrue(stored.get(0), stored.get(0).startsWith(
                "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/profile_photos%2Fcleo%2F"));
        // The selector gets one button per stored photo.
        assertEquals(1, photos.imageSelector.buttons.size());
    }

    @Test
    public void doneLeadsOnByWhereTheScreenWasOpenedFrom() {
        logIn(user("cleo", "Cleo", "0 kms", false));
        ProfilePhotoActivity afterSignUp = open(0);
        click(afterSignUp, R.id.btn_done);
        assertEquals(LoginActivity.class.getName(), nextName(afterSignUp));
        assertTrue(afterSignUp.isFinishing());

        ProfilePhotoActivity fromProfile = open(1);
        click(fromProfile, R.id.btn_done);
        // Opened with 1, done starts nothing and finishes, and the user saved in preferences still
        // has cleo's id.
        assertNull(next(fromProfile));
        assertTrue(fromProfile.isFinishing());
        assertTrue(fromProfile.getSharedPreferences("datingAppPrefs", 0).getString("user", "").contains("\"id\":\"cleo\""));
    }
}
