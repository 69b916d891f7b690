/*
 * Plain stand-in for Firebase's Realtime Database: one database kept in memory while the app runs.
 * setValue stores a value at a path (null removes it); listeners added on a path get onDataChange
 * with the path's value when added and after each write at, above or under it, and child listeners
 * get onChildAdded for each child when added, then onChildAdded/onChildChanged/onChildRemoved as
 * writes add, change or remove a child. Callbacks run on the main thread.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    /**
     * Values are kept as passed, so an int stays an Integer and a custom object stays that object,
     * whereas Firebase turns written data into maps, lists, strings, booleans, Longs and Doubles.
     */
    private final Map<String, Object> root = new LinkedHashMap<>();
    private final List<Registration> registrations = new ArrayList<>();

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, normalize(path));
    }

    static String normalize(String path) {
        return path.replaceAll("/+", "/").replaceAll("^/|/$", "");
    }

    synchronized void addValueEventListener(String path, ValueEventListener listener) {
        registrations.add(new Registration(path, listener, null));
        DataSnapshot snapshot = snapshot(path);
        post(() -> listener.onDataChange(snapshot));
    }

    synchronized void addChildEventListener(String path, ChildEventListener listener) {
        registrations.add(new Registration(path, null, listener));
        Object value = get(path);
        if (value instanceof Map) {
            for (String key : ((Map<String, Object>) value).keySet()) {
                DataSnapshot child = snapshot(path + "/" + key);
                post(() -> listener.onChildAdded(child, null));
            }
        }
    }

    synchronized void setValue(String path, Object value) {
        List<String> childPaths = new ArrayList<>();
        List<DataSnapshot> oldChildren = new ArrayList<>();
        for (Registration registration : registrations) {
            String childPath = childPath(registration.path, path);
            childPaths.add(childPath);
            oldChildren.add(childPath == null ? null : snapshot(childPath));
        }

        // A write at the root path stores the value under an empty key here, instead of replacing
        // the whole database as Firebase does.
        String[] keys = path.split("/");
        Map<String, Object> node = root;
        for (int i = 0; i < keys.length - 1; i++) {
            Object next = node.get(keys[i]);
            if (!(next instanceof Map)) {
                next = new LinkedHashMap<String, Object>();
                node.put(keys[i], next);
            }
            node = (Map<String, Object>) next;
        }
        if (value == null) {
            node.remove(keys[keys.length - 1]);
        } else {
            node.put(keys[keys.length - 1], value);
        }

        // Each write notifies every related listener and no registration is ever removed, unlike
        // Firebase, which raises events only when the data changes and lets listeners be removed.
        for (int i = 0; i < registrations.size(); i++) {
            Registration registration = registrations.get(i);
            if (registration.valueListener != null && related(registration.path, path)) {
                DataSnapshot snapshot = snapshot(registration.path);
                post(() -> registration.valueListener.onDataChange(snapshot));
            }
            if (registration.childListener != null && childPaths.get(i) != null) {
                DataSnapshot before = oldChildren.get(i);
                DataSnapshot after = snapshot(childPaths.get(i));
                if (after.getValue() == null) {
                    if (before.getValue() != null) {
                        post(() -> registration.childListener.onChildRemoved(before));
                    }
                } else if (before.getValue() == null) {
                    post(() -> registration.childListener.onChildAdded(after, null));
                } else {
                    post(() -> registration.childListener.onChildChanged(after, null));
                }
            }
        }
    }

    /** The path of the child of parent that holds path, or null if path is not under parent. */
    private static String childPath(String parent, String path) {
        String prefix = parent.isEmpty() ? "" : parent + "/";
        if (!path.startsWith(prefix) || path.length() == prefix.length()) {
            return null;
        }
        int end = path.indexOf('/', prefix.length());
        return end < 0 ? path : path.substring(0, end);
    }

    private static boolean related(String a, String b) {
        return a.isEmpty() || b.isEmpty() || a.equals(b) || a.startsWith(b + "/") || b.startsWith(a + "/");
    }

    private Object get(String path) {
        Object node = root;
        for (String key : path.isEmpty() ? new String[0] : path.split("/")) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<String, Object>) node).get(key);
        }
        return node;
    }

    private DataSnapshot snapshot(String path) {
        return new DataSnapshot(copy(get(path)));
    }

    private static Object copy(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
            copy.put(entry.getKey(), copy(entry.getValue()));
        }
        return copy.isEmpty() ? null : copy;
    }

    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    private static final class Registration {

        final String path;
        final ValueEventListener valueListener;
        final ChildEventListener childListener;

        Registration(String path, ValueEventListener valueListener, ChildEventListener childListener) {
            this.path = path;
            this.valueListener = valueListener;
            this.childListener = childListener;
        }
    }
}
