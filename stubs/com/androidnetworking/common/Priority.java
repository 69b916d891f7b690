/*
 * Replacement for Fast Android Networking's Priority (see AndroidNetworking): kept on the request only.
 */
package com.androidnetworking.common;

public enum Priority {
    MEDIUM, HIGH
}
