/*
 * Starts one Firestore listener on the logged-in user's chat_details and keeps it until the
 * service is destroyed. The user id comes from the start intent. Each snapshot is the whole
 * collection, and every entry whose seen flag is false gets a notification keyed to that entry.
 * The registration field both holds the listener and marks that one is running, so later starts do
 * nothing.
 */
package com.valtavo.freelivetalkdatingapp.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.gson.Gson;
import com.valtavo.freelivetalkdatingapp.R;
import com.valtavo.freelivetalkdatingapp.pojo.ChatDetails;

/**
 * Listens to the logged-in user's chat_details and posts a notification for each conversation
 * whose last message is not seen yet.
 */
public class ChatNotificationService extends Service {
    /**
     * Notifications use this channel on Android 8 and later; the channel is created before the
     * first one is posted.
     */
    public static final String CHANNEL_ID = "chat_messages";

    public ListenerRegistration registration;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system restarts a START_STICKY service with a null intent, so a restart with no
        // pending start has no user id. It then returns here without listening.
        String userId = intent == null ? null : intent.getStringExtra("loggedInUserId");
        // A second start while the listener runs would add a duplicate listener, so it is ignored.
        if (userId == null || registration != null) {
            return START_NOT_STICKY;
        }
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists does nothing, so repeated starts are
            // harmless.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Messages", NotificationManager.IMPORTANCE_DEFAULT));
        }
        registration = FirebaseFirestore.getInstance().collection("users").document(userId).collection("chat_details")
                .addSnapshotListener((value, error) -> {
                    // Firestore passes a null snapshot when the listen fails.
                    if (value == null) {
                        return;
                    }
                    Gson gson = new Gson();
                    // The whole collection comes back on every change, so each unseen conversation
                    // is posted again each time.
                    for (QueryDocumentSnapshot document : value) {
                        // A missing "seen" key reads as false, so such an entry is notified.
                        ChatDetails details = gson.fromJson(gson.toJsonTree(document.getData()), ChatDetails.class);
                        if (!details.isSeen()) {
                            Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                                    ? new Notification.Builder(this, CHANNEL_ID) : new Notification.Builder(this);
                            // The document id is the other user's id, so its hash gives one
                            // notification per conversation, and a newer message replaces the
                            // older one.
                            manager.notify(document.getId().hashCode(), builder.setSmallIcon(R.drawable.logo)
                                    .setContentTitle("New message").setContentText(details.getLastMessage()).build());
                        }
                    }
                });
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (registration != null) {
            // Stops the listener so no more notifications arrive once the service is gone.
            registration.remove();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
