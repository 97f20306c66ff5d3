// Stand-in for the ad service (not rebuilt): only the members the app calls, so that its code runs.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

	public void onAdDismissedFullScreenContent() {		// reklama je zatvorena
	}

	public void onAdShowedFullScreenContent() {		// reklama je prikazana
	}

	public void onAdFailedToShowFullScreenContent(AdError adError) {
	}
}
