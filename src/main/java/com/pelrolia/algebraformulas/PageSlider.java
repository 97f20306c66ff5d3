package com.pelrolia.algebraformulas;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Slides two panels by translationX: either the list at 0 with the detail one list-width to the
 * right, or the list shifted left with the detail at 0.
 */
public class PageSlider {

	MainActivity activity;		// activity koji koristi klasu

	LinearLayout listPanel;
	ListView listView;
	String[] titles;
	LinearLayout detailPanel;
	TextView titleView;
	ScrollView imageScroll;
	ImageView pageImage;
	PageListAdapter adapter;
	int selectedIndex = 0;
	boolean listShowing = true;
	
	/**
	 * Indexes must follow the order of the lista1 string array. Selecting a title at position 10
	 * or beyond would throw here.
	 */
	Integer[] pageImages = new Integer[10];					// definisanje broja celina u aplikaciji	
	
	public PageSlider(MainActivity mainActivity) {		// konstruktor		
		// vezivanje slika za indeks strane
		activity = mainActivity;

		pageImages[0] = R.drawable.brojevi;						// podesavanje resursa za sliku koja se prikazuje za svaku celinu	
		pageImages[1] = R.drawable.skupovi;
		pageImages[2] = R.drawable.logickeoperacije;
		pageImages[3] = R.drawable.osnovneoperacije;
		pageImages[4] = R.drawable.razlomci;							// podesavanje resursa za sliku koja se prikazuje za svaku celinu	
		pageImages[5] = R.drawable.stepenovanje;
		pageImages[6] = R.drawable.korenovanje;
		pageImages[7] = R.drawable.binformule;
		pageImages[8] = R.drawable.rastojanje;
		pageImages[9] = R.drawable.logaritam;



		listPanel = activity.findViewById(R.id.strana1);					
		detailPanel = activity.findViewById(R.id.strana2);				
		titleView = activity.findViewById(R.id.strana2_naslov);
		imageScroll = activity.findViewById(R.id.strana2_image_scroll);
		pageImage = activity.findViewById(R.id.strana2_image);

		// podesavanje liste koja prikazuje vezbe celine
		listView = activity.findViewById(R.id.lista1);
		titles = activity.getResources().getStringArray(R.array.lista1);
		adapter = new PageListAdapter(activity, R.layout.strana1_red, titles);
		listView.setAdapter(adapter);
		setupListClicks();
	}



	public void setupListClicks() {		// logika za obradjivanje klikova na listu naslova
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int indx, long id) {
				// Ignores taps that arrive once the detail page is already chosen.
				if (!listShowing) return;
				boolean showAd=false;
				// The ad counter is advanced before every selection, so the ad cadence follows
				// opened pages.
				if (activity.adManager!=null) showAd = activity.adManager.showInterstitialIfDue();
				selectedIndex = indx;
				listShowing = false;
				
				if (detailPanel.getVisibility()!= View.VISIBLE) detailPanel.setVisibility(View.VISIBLE);
												
				titleView.setText(titles[indx]);					// postavlja naslov za izabranu celinu
				// The detail panel is placed just off-screen to the right, so it always slides in
				// from there.
				detailPanel.setTranslationX(listPanel.getWidth());	// detail panel stavlja odmah pored list panela
				imageScroll.scrollTo(0,0);		// vraca scroll view na prvu poziciju
				pageImage.setImageResource(pageImages[selectedIndex]);		// postavljanje slike sa sadrzajem izabrane celine
				
				if (showAd) {		// ako je u vezi sa otvaranjem ove vezbe prikazan reklamni interstitial
					Handler handler = new Handler(); 
				    handler.postDelayed(new Runnable() { 
				         public void run() { 
				             showDetailPage();
				         }
				    }, 100); 
				}
				else showDetailPage();
			}
			
		});
	}
	
	public void showListPage() {		// pokazuje listu naslova
		listShowing = true;
		listPanel.animate().translationX(0); 
		detailPanel.animate().translationX(listPanel.getWidth());		
	}
	
	public void showDetailPage() { 		// pokazuje detalj stranu sa sadrzajem izabrane celine
		listShowing = false;
		detailPanel.animate().translationX(0); 
		listPanel.animate().translationX(-listPanel.getWidth()); 
	}
	
	

}
