// Stand-in for AuthResult of Firebase Auth (com.google.firebase:firebase-auth, not served): the result
// of a successful sign-in; the app reads nothing from it.
package com.google.firebase.auth;

public interface AuthResult {
}
