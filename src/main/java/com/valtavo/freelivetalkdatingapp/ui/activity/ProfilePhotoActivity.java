/*
 * Shows the logged-in user's photos, taken from SplashActivity.currentUser, and lets the user add
 * one through a dialog offering the camera or the gallery. The chosen picture arrives in
 * onActivityResult, is compressed to JPEG and uploaded to Firebase Storage. Its download address
 * is then appended to the user's photo list, written to the user's Firestore document, and the
 * gallery is redrawn. Done shows a preloaded interstitial when it is ready, and in either case
 * hands over to a ProfilePhotoSwipeListener. SplashActivity.currentUser must be set before this
 * screen starts, because onCreate reads its photos.
 */
package com.valtavo.freelivetalkdatingapp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdHelper;
import app.ui.binding.PhotoPickerBinding;
import app.ui.listener.ProfilePhotoSwipeListener;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.FirebaseStorage;
import com.valtavo.freelivetalkdatingapp.R;
import com.valtavo.freelivetalkdatingapp.ui.views.ImageSelector;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The current user's photos: adds one taken with the camera or picked from the gallery, and leads
 * on by fromWhere (0 after sign-up, 1 from the profile tab) when done.
 */
public class ProfilePhotoActivity extends AppCompatActivity {
    /**
     * These request codes let onActivityResult tell a camera thumbnail from a gallery content
     * address.
     */
    public static final int REQUEST_CAMERA = 1, REQUEST_GALLERY = 2;

    /**
     * This is 0 when the Intent has no extra.
     */
    public int fromWhere;
    public InterstitialAd interstitialAd;
    public ImageSelector imageSelector;
    public ImageView photoView;
    public Dialog pickerDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_photo);
        fromWhere = getIntent().getIntExtra("fromWhere", 0);
        imageSelector = findViewById(R.id.image_selector);
        photoView = findViewById(R.id.iv_photo);
        showPhotos();

        // Inflated against the content view for its layout params but not attached, since the
        // dialog takes it as its content.
        PhotoPickerBinding picker = PhotoPickerBinding.inflate(getLayoutInflater(), findViewById(android.R.id.content), false);
        pickerDialog = new Dialog(this);
        pickerDialog.setContentView(picker.cardRoot);
        picker.cameraButton.setOnClickListener(v -> pick(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA));
        picker.galleryButton.setOnClickListener(v -> pick(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_GALLERY));
        findViewById(R.id.btn_add).setOnClickListener(v -> pickerDialog.show());

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.fullscreen_id));
        interstitialAd.loadAd(AdHelper.buildAdRequest(this));
        // Both branches end in leadOn.onAdClosed, either after the ad closes or at once, so what
        // follows is the same with or without an ad.
        findViewById(R.id.btn_done).setOnClickListener(v -> {
            ProfilePhotoSwipeListener leadOn = new ProfilePhotoSwipeListener(this);
            // An ad still loading is skipped rather than awaited.
            if (interstitialAd.isLoaded()) {
                interstitialAd.setAdListener(leadOn);
                interstitialAd.show();
            } else {
                leadOn.onAdClosed();
            }
        });
    }

    /**
     * Redraws from the in-memory user, so a new address shows as soon as it is added to the list.
     */
    public final void showPhotos() {
        imageSelector.setImages(photoView, SplashActivity.currentUser.getProfilePhotos());
    }

    public final void pick(Intent intent, int requestCode) {
        // The dialog is dismissed first so it is not left over the screen when the picker returns.
        pickerDialog.dismiss();
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without data are ignored.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // The camera path reads a Bitmap from the "data" extra, while the gallery path decodes the
        // returned content Uri; readBitmap gives null when that Uri cannot be read.
        Bitmap photo = requestCode == REQUEST_CAMERA ? (Bitmap) data.getExtras().get("data") : readBitmap(this, data.getData());
        String userId = SplashActivity.currentUser.getId();
        // The name ends in the current time in milliseconds, so the path has the form
        // profile_photos/<id>/<millis>.jpg.
        upload(photo, "profile_photos/" + userId + "/" + System.currentTimeMillis() + ".jpg", uri -> {
            // The address is added to the list that getProfilePhotos returns, and that whole list
            // replaces the document's profilePhotos field.
            ArrayList<String> photos = SplashActivity.currentUser.getProfilePhotos();
            photos.add(uri.toString());
            FirebaseFirestore.getInstance().collection("users").document(userId)
                    .update(Collections.singletonMap("profilePhotos", photos));
            showPhotos();
        });
    }

    /** The picture behind a content address, or null when it cannot be read. */
    public static Bitmap readBitmap(AppCompatActivity activity, Uri uri) {
        // Try-with-resources closes the stream. A missing file throws FileNotFoundException, an
        // IOException, so it also lands in the catch. decodeStream returns null for data it cannot
        // decode.
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            Log.e("ProfilePhotoActivity", "Cannot read " + uri, e);
            return null;
        }
    }

    /** Stores the picture as a JPEG under path and hands on its download address. */
    public static void upload(Bitmap photo, String path, OnSuccessListener<Uri> onUploaded) {
        // A null picture, for example from an unreadable gallery item, uploads nothing, and the
        // callback never runs.
        if (photo == null) {
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The image is stored at quality 90 on the 0 to 100 JPEG scale.
        photo.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        StorageReference reference = FirebaseStorage.getInstance().getReference().child(path);
        // The download address is requested only after the bytes are stored; because only success
        // listeners are attached, nothing runs if either step fails.
        reference.putBytes(bytes.toByteArray())
                .addOnSuccessListener(unused -> reference.getDownloadUrl().addOnSuccessListener(onUploaded));
    }
}
