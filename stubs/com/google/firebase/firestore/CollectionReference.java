// Stand-in for Firestore's CollectionReference (see FirebaseFirestore).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore store, String path) {
        super(store, path, null, null);
    }

    public DocumentReference document(String id) {
        return new DocumentReference(store, path, id);
    }

    /** Stores the object under a new unique id. */
    public Task<DocumentReference> add(Object data) {
        DocumentReference document = document(UUID.randomUUID().toString().replace("-", ""));
        return document.set(data).continueWith(task -> document);
    }
}
