package com.pelrolia.algebraformulas;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

	public AdManager adManager;
	public AppRater appRater;
	public PageSlider pageSlider;

	boolean hideBottomBar = false;	// treba li sakriti bottom bar

	@Override
	public void onBackPressed() {		// overrajdovana metoda za backbutton
		// On the detail page, back slides to the list instead of leaving. Only on the list does
		// back reach the rate prompt or close the activity.
		if (pageSlider != null && !pageSlider.listShowing) pageSlider.showListPage();  // da li treba vratiti na listu, ako se nalazi na detalj strani
		else {
			// When the prompt is shown the back press is consumed and the activity stays open; the
			// prompt's "Later" button finishes it.
			if (appRater != null && appRater.maybeShowRatePrompt()) ;	// da li treba prikazati rate prompt
			else super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// Order matters: these look up views, so they must run after setContentView. AdManager
		// must exist before AppRater, whose loadState restores the ad page counter into it.
		adManager = new AdManager(this,hideBottomBar);	// ads objekat
		appRater = new AppRater(this);	// app rater objekat
		pageSlider = new PageSlider(this);	// page slider objekat
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {		// pravljenje menija opcija
		getMenuInflater().inflate(R.menu.menu1, menu);
		return true;
	}

	@Override
	public void onDestroy() {

		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {	// obrada opcija menija
		if (item.getItemId() == R.id.ocenite_aplikaciju) {		// ako je kliknuto "Ocenite"
			appRater.rateApp();
		}
		else if (item.getItemId() == R.id.jos_aplikacija) {			// ako je kliknuto "Vise aplikacija"
			appRater.openDeveloperPage();
		}
		else if (item.getItemId() == R.id.politika_privatnosti) {			// ako je kliknuto "Politika privatnosti"
			appRater.openPrivacyPolicy();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPause() {

		super.onPause();
		// Saving on every pause keeps the counters if the process is killed in the background.
		if (appRater != null) appRater.saveState();		// snimanje opcija u preferences
	}

	@Override
	public void onResume() {

		super.onResume();
	}

	public void prikazi_strana1(View v) {	// strana sa listom naslova
		pageSlider.showListPage();
	}

	public void prikazi_strana2(View v) {	// strana sa sadrzajem
		pageSlider.showDetailPage();
	}

}
