/*
 * Queries every phone-number row from the contacts provider, sorted by display name, and shows
 * name and number in a two-line list. A tapped row's number goes to the call screen through the
 * "number" extra.
 */
package com.dalvodex.whoscallingme.master;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

/**
 * Lists the phone's contacts with their numbers. A tap opens the call screen for that number.
 */
public class Magical_All_ContactsActivity extends ListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Phone._ID has to be in the projection because SimpleCursorAdapter needs a column named
		// _id.
		Cursor cursor = getContentResolver().query(Phone.CONTENT_URI,
				new String[] { Phone._ID, Phone.DISPLAY_NAME, Phone.NUMBER }, null, null,
				Phone.DISPLAY_NAME);
		setListAdapter(new SimpleCursorAdapter(this, android.R.layout.simple_list_item_2, cursor,
				new String[] { Phone.DISPLAY_NAME, Phone.NUMBER },
				new int[] { android.R.id.text1, android.R.id.text2 }, 0));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// The item is the adapter's cursor already moved to the tapped row, so its NUMBER column
		// is read directly.
		Cursor cursor = (Cursor) l.getItemAtPosition(position);
		Intent intent = new Intent(this, Magical_Contact_CallActivity.class);
		intent.putExtra("number", cursor.getString(cursor.getColumnIndex(Phone.NUMBER)));
		startActivity(intent);
	}
}
