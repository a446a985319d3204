// Stand-in for Firebase Storage (no registry serves it): objects kept in memory for the process.
// The bucket is the app's string resource google_storage_bucket, as the real client reads it.
package com.google.firebase.storage;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class FirebaseStorage {
    private static FirebaseStorage instance;

    final Map<String, byte[]> objects = new HashMap<>();
    final String bucket;

    private FirebaseStorage(String bucket) {
        this.bucket = bucket;
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            try {
                Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                instance = new FirebaseStorage(app.getString(app.getResources()
                        .getIdentifier("google_storage_bucket", "string", app.getPackageName())));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No application to read the storage bucket from", e);
            }
        }
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }
}
