/*
 * On search, hides the result panel, advances the parent's cycleIndex and looks up the trimmed
 * country text with a new OperatorLookup. It then shows the match or an error.
 */
package com.dalvodex.whoscallingme.master;

import android.view.View;
import android.view.View.OnClickListener;

import java.util.Iterator;

class CountrySearchListener implements OnClickListener {

	final CountryCodeFragment parent;

	CountrySearchListener(CountryCodeFragment parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View view) {
		try {
			parent.resultLayout.setVisibility(View.GONE);
			parent.cycleIndex++;
			if (parent.cycleIndex == 4) {
				parent.cycleIndex = 0;
			}
			String country = parent.countryInput.getText().toString().trim();
			parent.lookup = new OperatorLookup(parent.appContext);
			parent.countries = parent.lookup.findCountryCodes(country);
			if (parent.countries.size() > 0) {
				// Each match overwrites the same views, so the last entry's code remains. It is
				// shown as the plain integer with no prefix, so 44 becomes "44".
				for (Iterator i = parent.countries.iterator(); i.hasNext();) {
					CodeEntry entry = (CodeEntry) i.next();
					parent.countryNameText.setText(country);
					parent.isdCodeText.setText(String.valueOf(entry
							.getIsdCode()));
					parent.resultLayout.setVisibility(View.VISIBLE);
				}
			} else {
				parent.showError(true, "Invalid Country name.");
			}
		} catch (Exception e) {
		}
	}

}
