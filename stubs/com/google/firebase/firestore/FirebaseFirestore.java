// Stand-in for the Firestore client (no registry serves it): one in-memory store for the whole
// process, with collections keyed by path ("users", "users/{id}/chat_details"). Results arrive as
// Tasks and snapshot events on the main thread, as the real client delivers them.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {
    static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static FirebaseFirestore instance;

    /** Collection path to its documents, by id, in the order they were written. */
    final Map<String, Map<String, Map<String, Object>>> collections = new LinkedHashMap<>();
    /** Collection path to the snapshot listeners of its queries. */
    final Map<String, List<Runnable>> listeners = new HashMap<>();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }

    /** Empties the store and drops every snapshot listener. */
    public Task<Void> clearPersistence() {
        collections.clear();
        listeners.clear();
        return Tasks.forResult(null);
    }

    Map<String, Map<String, Object>> documents(String path) {
        Map<String, Map<String, Object>> documents = collections.get(path);
        if (documents == null) {
            documents = new LinkedHashMap<>();
            collections.put(path, documents);
        }
        return documents;
    }

    /** An object becomes its field map, as the real client maps a POJO. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> toMap(Object value) {
        return GSON.fromJson(GSON.toJsonTree(value), Map.class);
    }

    /** Delivers the event now and after every change to the collection, until the registration is removed. */
    ListenerRegistration listen(String path, Runnable event) {
        List<Runnable> collectionListeners = listeners.computeIfAbsent(path, key -> new ArrayList<>());
        collectionListeners.add(event);
        MAIN.post(event);
        return () -> collectionListeners.remove(event);
    }

    /** A change to a collection is followed by one event to each of its listeners, with the state after it. */
    void changed(String path) {
        for (Runnable listener : new ArrayList<>(listeners.getOrDefault(path, new ArrayList<>()))) {
            MAIN.post(listener);
        }
    }
}
