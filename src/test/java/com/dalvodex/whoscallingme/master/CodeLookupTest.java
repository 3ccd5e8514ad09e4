/*
 * Checks the STD and ISD code screens. A search either fills and shows a result panel, or sets an
 * error on the input and hides the panel. The suggestion lists come straight from the data files.
 */
package com.dalvodex.whoscallingme.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CodeLookupTest {

	/**
	 * Clears any old error first, so a null return means this search set none; otherwise the error
	 * text is returned.
	 */
	private static String search(Activity screen, int inputId, String input, int buttonId) {
		TextView field = (TextView) screen.findViewById(inputId);
		field.setError(null);
		field.setText(input);
		screen.findViewById(buttonId).performClick();
		return field.getError() == null ? null : field.getError().toString();
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void stdCodeGivesCityAndCityGivesCode() {
		Activity std = Robolectric.buildActivity(Magical_STDCodeActivity.class).setup().get();
		assertEquals(View.GONE, std.findViewById(R.id.rellayout2).getVisibility());
		// The result panel starts hidden and a code search shows it; "022" is matched exactly,
		// with its leading zero.
		assertNull(search(std, R.id.autoCompleteTvStdCode, "022", R.id.search1));
		assertEquals(View.VISIBLE, std.findViewById(R.id.rellayout2).getVisibility());
		assertEquals("Mumbai", text(std, R.id.cityname1Val));
		assertEquals("022", text(std, R.id.stdcode1Val));

		// City names match without regard to case, so lower-case "bangalore" still finds its code.
		assertNull(search(std, R.id.autoCompleteTvCity, "bangalore", R.id.submit));
		assertEquals(View.VISIBLE, std.findViewById(R.id.rellayout1).getVisibility());
		assertEquals("080", text(std, R.id.stdcodeVal));
	}

	@Test
	public void countryGivesIsdCode() {
		Activity isd = Robolectric.buildActivity(Magical_ISDCodeActivity.class).setup().get();
		assertNull(search(isd, R.id.autoCompleteTvCountry, "India", R.id.search));
		assertEquals(View.VISIBLE, isd.findViewById(R.id.rellayout1).getVisibility());
		assertEquals("India", text(isd, R.id.countrynameVal));
		// The ISD code shows without a plus sign or leading zero because codesNamed parses it to
		// an int.
		assertEquals("91", text(isd, R.id.isdcodeval));
	}

	@Test
	public void unknownOrEmptyInputSetsTheErrorAndHidesTheResult() {
		Activity std = Robolectric.buildActivity(Magical_STDCodeActivity.class).setup().get();
		search(std, R.id.autoCompleteTvStdCode, "022", R.id.search1);
		// "22" fails where "022" succeeded, since codes are compared as written, and the failure
		// hides the panel that the earlier search had shown. Input made only of spaces gets the
		// empty-input message.
		assertEquals("Invalid STD code.", search(std, R.id.autoCompleteTvStdCode, "22", R.id.search1));
		assertEquals(View.GONE, std.findViewById(R.id.rellayout2).getVisibility());
		assertEquals("Enter any STD code.", search(std, R.id.autoCompleteTvStdCode, "  ", R.id.search1));
		assertEquals("Invalid City name.", search(std, R.id.autoCompleteTvCity, "Atlantis", R.id.submit));

		Activity isd = Robolectric.buildActivity(Magical_ISDCodeActivity.class).setup().get();
		assertEquals("Invalid Country name.", search(isd, R.id.autoCompleteTvCountry, "Atlantis", R.id.search));
		assertEquals(View.GONE, isd.findViewById(R.id.rellayout1).getVisibility());
	}

	@Test
	public void suggestionsListTheDataAsWritten() {
		Activity std = Robolectric.buildActivity(Magical_STDCodeActivity.class).setup().get();
		AutoCompleteTextView codes = (AutoCompleteTextView) std.findViewById(R.id.autoCompleteTvStdCode);
		// The first suggestions are the first entries of each column, in file order.
		assertEquals("011", codes.getAdapter().getItem(0));
		AutoCompleteTextView cities = (AutoCompleteTextView) std.findViewById(R.id.autoCompleteTvCity);
		assertEquals("Delhi", cities.getAdapter().getItem(0));
	}
}
