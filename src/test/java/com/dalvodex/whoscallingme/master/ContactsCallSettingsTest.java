/*
 * Covers the contacts list, the call screen it opens, and the settings screen showing what a
 * search saved, each through its real activity under Robolectric.
 */
package com.dalvodex.whoscallingme.master;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.ContactsContract;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContactsCallSettingsTest {

	@Test
	public void contactsAreListedAndATapOpensTheCallScreen() {
		// The rows are supplied with Ravi first, while the list's query sorts by display name, so
		// Asha is expected at position 0.
		TestSupport.phoneData(ContactsContract.AUTHORITY, new String[] { "_id", "display_name", "data1" },
				new Object[] { 1, "Ravi", "9810012345" }, new Object[] { 2, "Asha", "9898012345" });
		Magical_All_ContactsActivity contacts = Robolectric.buildActivity(Magical_All_ContactsActivity.class)
				.setup().get();
		ListView list = contacts.getListView();
		assertEquals(2, list.getAdapter().getCount());
		TextView first = (TextView) list.getAdapter().getView(0, null, list).findViewById(android.R.id.text1);
		assertEquals("Asha", first.getText().toString());

		// After sorting, position 1 is Ravi, so his number must reach the call screen's "number"
		// extra.
		list.performItemClick(null, 1, 2);
		Intent callScreen = shadowOf(contacts).getNextStartedActivity();
		assertEquals(Magical_Contact_CallActivity.class.getName(), callScreen.getComponent().getClassName());
		assertEquals("9810012345", callScreen.getStringExtra("number"));
	}

	@Test
	public void callDialsTheTrimmedNumber() {
		Intent start = new Intent().putExtra("number", " 9810012345 ");
		Magical_Contact_CallActivity screen = Robolectric.buildActivity(Magical_Contact_CallActivity.class, start)
				.setup().get();
		// The screen shows the extra as given, spaces included, while the call intent carries it
		// trimmed.
		assertEquals(" 9810012345 ", screen.phoneNumberText.getText().toString());
		screen.findViewById(R.id.call).performClick();
		Intent call = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:9810012345", call.getDataString());
	}

	@Test
	public void settingsShowTheLastSearch() {
		Magical_Search_CallActivity search = Robolectric.buildActivity(Magical_Search_CallActivity.class).setup().get();
		((Spinner) search.findViewById(R.id.spincountry)).setSelection(0);
		// Idling lets the spinner's selection reach its listener before the search reads the
		// country, which is expected to be saved as "INDIA".
		shadowOf(Looper.getMainLooper()).idle();
		((EditText) search.findViewById(R.id.et1)).setText("+919820012345");
		search.findViewById(R.id.submit).performClick();

		ConnectivityManager network = (ConnectivityManager) search.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network reported, home is built and onAdClosed is called directly, which
		// starts the settings screen without waiting on any ad.
		shadowOf(network).setActiveNetworkInfo(null);
		Magical_HomeActivity home = Robolectric.buildActivity(Magical_HomeActivity.class).setup().get();
		new HomeSettingsAdListener(home).onAdClosed();
		Intent settings = shadowOf(home).getNextStartedActivity();
		assertEquals(Magical_SettingActivity.class.getName(), settings.getComponent().getClassName());
		Magical_SettingActivity screen = Robolectric.buildActivity(Magical_SettingActivity.class, settings)
				.setup().get();
		// Both summaries come from the preferences that the earlier search wrote.
		assertEquals("+919820012345", screen.findPreference("lastNumber").getSummary().toString());
		assertEquals("INDIA", screen.findPreference("LastCountry").getSummary().toString());
	}
}
