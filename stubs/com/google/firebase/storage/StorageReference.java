// Stand-in for Firebase Storage's StorageReference (see FirebaseStorage).
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String name) {
        return new StorageReference(storage, path.isEmpty() ? name : path + "/" + name);
    }

    public Task<Void> putBytes(byte[] bytes) {
        storage.objects.put(path, bytes.clone());
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }

    /** The https address of a stored object; fails for a path that holds nothing. */
    public Task<Uri> getDownloadUrl() {
        TaskCompletionSource<Uri> source = new TaskCompletionSource<>();
        if (storage.objects.containsKey(path)) {
            source.setResult(Uri.parse("https://firebasestorage.googleapis.com/v0/b/" + storage.bucket
                    + "/o/" + Uri.encode(path) + "?alt=media"));
        } else {
            source.setException(new IllegalArgumentException("Object does not exist at location: " + path));
        }
        return source.getTask();
    }
}
