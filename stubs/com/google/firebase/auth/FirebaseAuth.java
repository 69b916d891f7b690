/*
 * Plain stand-in for Firebase Auth. Nothing is verified: the provider's token is read as a JWT, as
 * a Google ID token is, and its claims "sub", "name", "email" and "picture" become the signed-in
 * user's uid, name, email and photo. A token that is no such JWT fails the sign-in.
 */
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class FirebaseAuth {

    private static FirebaseAuth instance;

    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        final FirebaseUser user;
        try {
            String payload = credential.token.split("\\.")[1];
            JSONObject claims = new JSONObject(new String(Base64.getUrlDecoder().decode(payload), StandardCharsets.UTF_8));
            String picture = claims.optString("picture", null);
            user = new FirebaseUser(claims.getString("sub"), claims.optString("name", null),
                    claims.optString("email", null), picture == null ? null : Uri.parse(picture));
        } catch (Exception e) {
            return Tasks.forException(new Exception("The supplied auth credential is malformed or has expired.", e));
        }
        currentUser = user;
        return Tasks.forResult((AuthResult) new AuthResult() {
        });
    }
}
