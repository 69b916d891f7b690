/*
 * Plain stand-in for Firebase's DataSnapshot: the value at a path of the database when it was read
 * (null if none; the children of a path as a Map by key).
 */
package com.google.firebase.database;

public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
