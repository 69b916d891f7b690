/*
 * Declares an empty interface with no methods in this package.
 */
package com.google.android.gms.maps.internal;

public interface d_2 {
}
