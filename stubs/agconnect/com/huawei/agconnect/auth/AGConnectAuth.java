/*
 * Signs in at once into one shared in-memory user, where AGConnect's signIn takes a credential and
 * returns a Task.
 */
package com.huawei.agconnect.auth;

/**
 * Stand-in for Huawei's AGConnect auth, which no registry here serves: a plain sign-in service that
 * keeps the signed-in user in memory. Any non-empty phone number and password sign in, and the uid
 * is the phone number. It holds only what this app calls.
 */
public class AGConnectAuth {

    private static final AGConnectAuth INSTANCE = new AGConnectAuth();

    private AGConnectUser currentUser;

    public static AGConnectAuth getInstance() {
        return INSTANCE;
    }

    /** The signed-in user, or null while nobody is signed in. */
    public AGConnectUser getCurrentUser() {
        return currentUser;
    }

    /** Signs in and returns the user, or null when the phone number or the password is empty. */
    public AGConnectUser signIn(String phoneNumber, String password) {
        if (phoneNumber.isEmpty() || password.isEmpty()) {
            return null;
        }
        currentUser = new AGConnectUser(phoneNumber);
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }
}
