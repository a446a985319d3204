// Stand-in for Firestore's Query (see FirebaseFirestore): reads a collection of the in-memory
// store, optionally sorted by one field.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore store;
    final String path;
    private final String orderField;
    private final Direction direction;

    Query(FirebaseFirestore store, String path, String orderField, Direction direction) {
        this.store = store;
        this.path = path;
        this.orderField = orderField;
        this.direction = direction;
    }

    public Query orderBy(String field, Direction direction) {
        // Replaces any earlier order, whereas the real client adds this field as a further sort
        // key.
        return new Query(store, path, field, direction);
    }

    public Task<QuerySnapshot> get() {
        return Tasks.forResult(snapshot());
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return store.listen(path, () -> listener.onEvent(snapshot(), null));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    QuerySnapshot snapshot() {
        List<QueryDocumentSnapshot> documents = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> entry : store.documents(path).entrySet()) {
            documents.add(new QueryDocumentSnapshot(entry.getKey(), FirebaseFirestore.toMap(entry.getValue())));
        }
        if (orderField != null) {
            // Documents without the field stay in, first; real ordered queries leave them out.
            Comparator<QueryDocumentSnapshot> order = Comparator.comparing(
                    document -> (Comparable) document.getData().get(orderField),
                    Comparator.nullsFirst(Comparator.naturalOrder()));
            documents.sort(direction == Direction.DESCENDING ? order.reversed() : order);
        }
        return new QuerySnapshot(documents);
    }
}
