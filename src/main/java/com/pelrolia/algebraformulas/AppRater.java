package com.pelrolia.algebraformulas;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public class AppRater {

	MainActivity activity;		// activity koji koristi klasu
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	String packageName = "";
	String developerName = "exampledev";
	String privacyPolicyUrl = "http://www.exampledev.example/privacy-policy/index.html";
	/**
	 * Counts back presses on the list page; it is persisted so the count carries across runs.
	 */
	int backPressCount = 0; // pomocna promenljiva za brojanje pritisaka na back dugme,
						 // u zavisnosti od vrednosti ove promenljive se odlucuje da li ce se prikazati app rater
	boolean ratedAlready = false; // da li je ranije korisnik ocenio aplikaciju
	String rateTitle = "";
	String rateMessage = "";
	String laterLabel = "";
	String rateLabel = "";
	
	public AppRater(MainActivity mainActivity) {		// konstruktor 
		activity = mainActivity;
		packageName = activity.getPackageName();
		rateTitle = activity.getResources().getString(R.string.ocenite_aplikaciju);
		rateMessage = activity.getResources().getString(R.string.oceni_poruka);
		laterLabel = activity.getResources().getString(R.string.kasnije);
		rateLabel = activity.getResources().getString(R.string.oceni);
		// Runs in the constructor, so the ad page counter is restored only if MainActivity
		// assigned adManager before creating this.
		loadState();
	}
	
	public void openDeveloperPage() {		// otvara jos aplikacija developera u google play-u
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:"+developerName)));
		}
		catch (Exception ex) {
			try {			// otvara ako google play ne postoji
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id="+developerName)));	
			}
			catch (Exception ex2) {}
		}
	}
	
	public void rateApp() {					// otvara google play da bi se mogla oceniti aplikacija
		try
		{
			// Marked as rated before opening the store, so the prompt never returns even if the
			// store fails to open or the user doesn't rate.
			ratedAlready = true;
			saveState();
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+packageName)));
		}
		catch (Exception ex) {
			try {		// otvara ako google play ne postoji
				ratedAlready = true;
				saveState();
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+packageName)));
			} catch (Exception ex2) {}
		}
	}
	
	public void showRateDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(rateTitle);
		// Not cancelable: the user must choose. "Later" finishes the activity, completing the back
		// press that raised the prompt.
		builder.setMessage(rateMessage)
			.setCancelable(false)
			.setPositiveButton(rateLabel, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
					rateApp();
				}
			})
			.setNegativeButton(laterLabel, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
				activity.finish();
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	public boolean maybeShowRatePrompt() {		// logika za odlucivanje da li se prikazuje app rater ili ne, 
												// vraca true ako prikaze prompt ili false ako ne prikaze prompt
		boolean showRate = false;
		backPressCount++;
		// The fourth back press on the list shows the prompt. The counter is reset so it returns
		// every fourth press until the app is rated.
		if (!ratedAlready && backPressCount > 3) {
			backPressCount = 0;	// da bi ponovo mogao ako ne oceni aplikaciju
			saveState();
			showRateDialog();
			showRate = true;
		}
		
		return showRate;
	}

	public void openPrivacyPolicy() {
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(privacyPolicyUrl)));
		} catch (Exception ex) {}

	}
	
	public void loadState() {		// ucitavanje vrednosti opcija iz preferences
	
		// Preference keys: "i" is the ad page count, "o" the back-press count and "oc" the rated
		// flag.
		prefs = activity.getApplicationContext().getSharedPreferences("MyApp", Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();
		if (activity.adManager!=null) activity.adManager.pageCount = prefs.getInt("i", activity.adManager.pageCount);  // brojac za prikazivanje interstitial reklame
		backPressCount = prefs.getInt("o", backPressCount);
		ratedAlready = prefs.getBoolean("oc", ratedAlready);
		
	}
	
	public void saveState() {		// snimanje vrednosti opcija u preferences        
	
		if (activity.adManager!=null) prefsEditor.putInt("i", activity.adManager.pageCount);
		prefsEditor.putInt("o", backPressCount);
		prefsEditor.putBoolean("oc", ratedAlready);
		// commit writes synchronously, blocking until the values are stored.
		prefsEditor.commit();
		
	}
}
