/*
 * Renders an array of titles as list rows: each row reuses the recycled view or inflates the given
 * layout, then shows the title at its position in its txt TextView.
 */
package com.pelrolia.algebraformulas;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

// klasa koja omogucuje da se stampa lista naslova

public class PageListAdapter extends ArrayAdapter<String> {

		int layoutResId;
		Context context;
		String[] items = null;
		
		public PageListAdapter(Context context, int layoutResourceId, String[] pageTitles) {
		    super(context, layoutResourceId, pageTitles);
		    layoutResId = layoutResourceId;
		    this.context = context; 
		    this.items = pageTitles;
		}

		@Override
		public View getView(int pos, View v, ViewGroup parent) {
		    if (v == null) {
		        // The context must be an Activity, or this cast throws ClassCastException.
		        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
		        v = inflater.inflate(layoutResId, parent, false);
		    }
		    
		    if (v != null) {
		    	TextView txt = v.findViewById(R.id.txt);
				// The same array is passed to super, so pos stays within its bounds.
				txt.setText(items[pos]);
		    }
		    
		    return v;
		}

}
