// Stand-in for the ad service (not rebuilt): only the members the app calls, so that its code runs.
package com.google.android.gms.ads;

public class AdError {
}
