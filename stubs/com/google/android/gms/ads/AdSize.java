// Stand-in for the ad service (not rebuilt): only the members the app calls, so that its code runs.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

	public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {		// adaptivni baner zadate sirine
		return new AdSize();
	}
}
