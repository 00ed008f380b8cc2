/*
 * Plain holder of an address and its coordinates, kept by @Keep.
 */
package com.nordetia.investigation.module.jsonbean;

import android.support.annotation.Keep;

@Keep
public class MyLocation {
    public String address;
    public double latitude;
    public double longitude;
}
