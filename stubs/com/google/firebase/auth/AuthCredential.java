/*
 * Plain stand-in for Firebase Auth's AuthCredential: the token the provider handed the app.
 */
package com.google.firebase.auth;

public class AuthCredential {

    final String token;

    AuthCredential(String token) {
        this.token = token;
    }
}
