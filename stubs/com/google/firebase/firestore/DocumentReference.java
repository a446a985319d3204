// Stand-in for Firestore's DocumentReference (see FirebaseFirestore).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore store;
    private final String collectionPath;
    private final String id;

    DocumentReference(FirebaseFirestore store, String collectionPath, String id) {
        this.store = store;
        this.collectionPath = collectionPath;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public CollectionReference collection(String name) {
        return new CollectionReference(store, collectionPath + "/" + id + "/" + name);
    }

    public Task<Void> set(Object data) {
        store.documents(collectionPath).put(id, FirebaseFirestore.toMap(data));
        store.changed(collectionPath);
        return Tasks.forResult(null);
    }

    /** Changes only the named fields; fails when the document does not exist. */
    public Task<Void> update(Map<String, Object> fields) {
        Map<String, Object> document = store.documents(collectionPath).get(id);
        if (document == null) {
            return Tasks.forException(new FirebaseFirestoreException("No document to update: " + collectionPath + "/" + id));
        }
        // Keys are stored as given; the real client reads a dotted key as a path into nested
        // fields.
        document.putAll(FirebaseFirestore.toMap(fields));
        store.changed(collectionPath);
        return Tasks.forResult(null);
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(snapshot());
    }

    private DocumentSnapshot snapshot() {
        Map<String, Object> data = store.documents(collectionPath).get(id);
        return new DocumentSnapshot(id, data == null ? null : FirebaseFirestore.toMap(data));
    }
}
