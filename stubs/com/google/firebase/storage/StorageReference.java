// Stand-in for Firebase Storage's StorageReference (see FirebaseStorage).
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String name) {
        // Slashes are kept as given; the real client drops leading, trailing and repeated ones.
        return new StorageReference(storage, path.isEmpty() ? name : path + "/" + name);
    }

    public Task<Void> putBytes(byte[] bytes) {
        storage.objects.put(path, bytes.clone());
        return Tasks.forResult(null);
    }

    /** The https address of a stored object; fails for a path that holds nothing. */
    public Task<Uri> getDownloadUrl() {
        if (storage.objects.containsKey(path)) {
            return Tasks.forResult(Uri.parse("https://firebasestorage.googleapis.com/v0/b/" + storage.bucket
                    + "/o/" + Uri.encode(path) + "?alt=media"));
        }
        return Tasks.forException(new IllegalArgumentException("Object does not exist at location: " + path));
    }
}
