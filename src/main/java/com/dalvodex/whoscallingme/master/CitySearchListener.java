/*
 * On submit, hides the result panel and looks up the trimmed city text with a fresh
 * OperatorLookup. It then either shows a code or sets an error on the input.
 */
package com.dalvodex.whoscallingme.master;

import android.view.View;
import android.view.View.OnClickListener;

import java.util.Iterator;

class CitySearchListener implements OnClickListener {

	final CityCodeFragment parent;

	CitySearchListener(CityCodeFragment parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View view) {

		// Find code and show
		parent.resultLayout.setVisibility(View.GONE);
		String city = parent.cityInput.getText().toString().trim();
		parent.lookup = new OperatorLookup(parent.appContext);
		parent.cities = parent.lookup.findCityCodes(city);
		if (parent.cities.size() > 0) {
			// Every match rewrites the same views, so the last entry's code stays shown, next to
			// the typed text.
			for (Iterator i = parent.cities.iterator(); i.hasNext();) {
				CodeEntry entry = (CodeEntry) i.next();
				parent.cityNameText.setText(city);
				// A stored 22 is shown as "022".
				parent.stdCodeText.setText("0" + String.valueOf(entry.getIsdCode()));
				parent.resultLayout.setVisibility(View.VISIBLE);
			}
		} else {
			parent.showError(true, "Invalid City name.");
		}
	}

}
