/*
 * Drives the number search screen: each search types into the number field and presses submit,
 * then the operator, circle, country and name fields and the operator icon's resource id are read
 * back. Before each test the country spinner is set to its first entry, INDIA, and the main looper
 * is idled so the selection takes effect before any search. Indian numbers are expected to resolve
 * only while that entry stays chosen. Searches also save the last number and country to the
 * default shared preferences.
 */
package com.dalvodex.whoscallingme.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchScreenTest {

	Magical_Search_CallActivity screen;

	@Before
	public void openWithIndiaChosen() {
		screen = Robolectric.buildActivity(Magical_Search_CallActivity.class).setup().get();
		((Spinner) screen.findViewById(R.id.spincountry)).setSelection(0);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void search(String number) {
		((EditText) screen.findViewById(R.id.et1)).setText(number);
		screen.findViewById(R.id.submit).performClick();
	}

	private String text(int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private int icon() {
		// Compares by the resource id the shown drawable was built from, not by its pixels.
		return shadowOf(((ImageView) screen.findViewById(R.id.operatorImage)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void indianNumberShowsOperatorCircleCountryAndContactName() {
		TestSupport.phoneData(ContactsContract.AUTHORITY, new String[] { "display_name" }, new Object[] { "Ravi" });
		search("+919810012345");
		assertEquals("Airtel", text(R.id.operator));
		assertEquals("Delhi", text(R.id.state));
		assertEquals("INDIA", text(R.id.country));
		assertEquals(R.drawable.airtel, icon());

		// A leading 0 before the ten digits is accepted like the +91 prefix, giving the Delhi MTNL
		// Dolphin result with no field error.
		search("09868012345");
		assertEquals("MTNL Dolphin", text(R.id.operator));
		assertEquals("Delhi", text(R.id.state));
		assertEquals(R.drawable.mtnldolphin, icon());
		assertNull(((EditText) screen.findViewById(R.id.et1)).getError());

		// The space is expected to be ignored, and the contact row seeded above supplies the name.
		search("98100 12345");
		assertEquals("Airtel", text(R.id.operator));
		assertEquals("Ravi", text(R.id.name));
	}

	@Test
	public void shortOrUnknownNumbersShowNotFound() {
		search("9810");
		// Four digits get a field error, and the operator text resets to operator_not_found with
		// the invalid icon.
		assertEquals("Please enter valid Number.", ((EditText) screen.findViewById(R.id.et1)).getError().toString());
		assertEquals("operator_not_found", text(R.id.operator));
		assertEquals(R.drawable.invalid, icon());

		search("5555012345");
		assertEquals("operator_not_found", text(R.id.operator));
		assertEquals("state_not_found", text(R.id.state));

		search("+9123");
		assertEquals("operator_not_found", text(R.id.operator));

		search("9198101234");
		assertEquals("operator_not_found", text(R.id.operator));

		search("+919810012345");
		((Spinner) screen.findViewById(R.id.spincountry)).setSelection(1);
		shadowOf(Looper.getMainLooper()).idle();
		search("+919810012345");
		assertEquals("operator_not_found", text(R.id.operator));
		assertEquals("----", text(R.id.country));
	}

	@Test
	public void searchSavesLastNumberAndCountry() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(screen);
		search("+919820012345");
		assertEquals("+919820012345", prefs.getString("lastNumber", null));
		assertEquals("INDIA", prefs.getString("LastCountry", null));
		// A number with no operator found is still saved as the last number.
		search("5555012345");
		assertEquals("5555012345", prefs.getString("lastNumber", null));
	}
}
