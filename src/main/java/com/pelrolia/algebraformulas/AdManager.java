package com.pelrolia.algebraformulas;

import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Owns the adaptive bottom banner and an interstitial that one instance shows at most once, after
 * five opened pages.
 */
public class AdManager {

	MainActivity activity;		// activity koji koristi klasu
	AdView bannerView;	// referenca na AdView kontrolu

	String bannerAdUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/BANNER_AD_UNIT_ID";
	String interstitialAdUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/INTERSTITIAL_AD_UNIT_ID";
	InterstitialAd interstitialAd;
	boolean adShown = false;			// da li je prikazan reklamni interstitial u toku izvrsavanja
	int pageCount = 0;				// pomocna promenljiva za cuvanje broja ucitanih sadrzaja, u zavisnosti od vrednosti
									// ove promenljive se odlucuje da li ce se prikazati reklama ili ne

	public AdManager(MainActivity mainActivity,boolean hideBottomBar) {
		activity = mainActivity;
		
		// Any failure building or loading the banner is swallowed, so the activity still starts
		// without it.
		try {
			bannerView = new AdView(activity);	// kreiranje banner objekta
			bannerView.setAdUnitId(bannerAdUnitId);
			AdSize adSize = getAdSize();
			bannerView.setAdSize(adSize);		// podesavanje dimenzija banera na adaptivnu velicinu
			// The view with id r must be a RelativeLayout, or the cast throws and the banner is
			// skipped.
			RelativeLayout layout = activity.findViewById(R.id.r);	
			layout.addView(bannerView);			// dodavanje banera u layout
			AdRequest adRequest = buildAdRequest();	// zahtev za reklamu
			bannerView.loadAd(adRequest);			// dohvatanje reklame za banner	
		}
		catch (Exception ex) {}

		// This runs outside the try, so a missing bottom view would throw from the constructor.
		if (hideBottomBar) {		
			HorizontalScrollView bottomBar = activity.findViewById(R.id.bottom);  // sakrivanje bottomBar-a
			bottomBar.setVisibility(View.GONE);
		}
	}
	
	private AdRequest buildAdRequest() {		// pravljenje zahteva za reklamu
		return new AdRequest.Builder().build();
	}
	
	private AdSize getAdSize() {
	    Display display = activity.getWindowManager().getDefaultDisplay();	// odredjivanje trenutne velicine displeja
	    DisplayMetrics outMetrics = new DisplayMetrics();
	    display.getMetrics(outMetrics);

	    float widthPixels = outMetrics.widthPixels;			// odredjivanje dimenzija displeja (sirina, visina) 
	    float density = outMetrics.density;

	    // The width is in dp, e.g. 1080 px at density 2.625 gives 411.
	    int adWidth = (int) (widthPixels / density);		// odredjivanje velicine banera na displeju (racunat u DPI)
	    // pravljenje nove velicine banera odredjene sirine
	    return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);	
	}
	
	public void loadInterstitial() {
		try {
			// Loading is skipped while an ad is held. The callbacks clear the reference on
			// dismissal or failure, so a later call loads again.
			if (interstitialAd==null) {
				InterstitialAd.load(activity,interstitialAdUnitId,buildAdRequest(),new InterstitialAdLoadCallback() {
				   @Override
				   public void onAdLoaded(InterstitialAd ad) {
				       // The ad was loaded successfully; now we store the InterstitialAd instance.
				       interstitialAd = ad;
				       ad.setFullScreenContentCallback( new FullScreenContentCallback() {
				           @Override
				           public void onAdDismissedFullScreenContent() {
				               interstitialAd = null;
				           }

				           @Override
				           public void onAdFailedToShowFullScreenContent(AdError adError) {
				               interstitialAd = null;
				           }

				           @Override
				           public void onAdShowedFullScreenContent() {
				               interstitialAd = null;
				           }
				           
				       });
				   }

				   @Override
				   public void onAdFailedToLoad(LoadAdError loadAdError) {
				       // The ad failed to load, so we set the InterstitialAd reference to null.
				       interstitialAd = null;
				   }
				});
			}

		} catch (Exception ex) {ex.printStackTrace();}
	}

	public  boolean showInterstitialIfDue() {
		boolean showAd = false;

		// pageCount grows on every call and is persisted by AppRater, so it carries across
		// launches. With no ad loaded, each call from the fifth on starts a load without resetting
		// the count, so the ad shows on the first call after one arrives.
		if (++pageCount >= 5 && !adShown)  {
			if (interstitialAd != null) {
				pageCount = 0;		// vraca na 0
				interstitialAd.show(activity);		// prikazivanje interstitial reklame
				// adShown is never reset or persisted, so this is the only interstitial for this
				// instance.
				adShown = true;		// reklama je prikazana, ne prikazuje se ponovo
				showAd = true;
			}
			else {
				loadInterstitial();
			}
		}

		return showAd;
	}


	
	
}
