/*
 * Plain stand-in for Firebase's DatabaseError: why a listener was cancelled. Nothing cancels a listener
 * of this in-memory database, so none is made.
 */
package com.google.firebase.database;

public class DatabaseError {

    private DatabaseError() {
    }
}
