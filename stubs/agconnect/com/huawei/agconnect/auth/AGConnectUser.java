/*
 * Holds only a uid; AGConnect's user also gives phone, email and display name.
 */
package com.huawei.agconnect.auth;

/** Stand-in for AGConnect's signed-in user (see AGConnectAuth). */
public class AGConnectUser {

    private final String uid;

    AGConnectUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
