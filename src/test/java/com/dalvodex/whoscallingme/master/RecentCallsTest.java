/*
 * Checks the recent-calls screen against a call log of four seeded rows served from an in-memory
 * table: the list it fills, the page a tap opens, and the call, message and block actions a long
 * press offers. Each test opens the screen through open(), which waits until the list has an
 * adapter. Rows are then read back as maps by position, so every assertion depends on the list's
 * order, newest date first.
 */
package com.dalvodex.whoscallingme.master;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.provider.CallLog;
import android.view.ContextMenu;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.internal.view.menu.ContextMenuBuilder;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecentCallsTest {

	@Before
	public void callLog() {
		// Dates 9000, 3000, 2000 and 1000 fix the expected order as rows 0 to 3. Types 1, 2 and 3
		// are expected to show the in, out and missed-call icons, and a null name leaves the
		// number in the phno field.
		TestSupport.phoneData(CallLog.AUTHORITY,
				new String[] { "name", "number", "type", "date", "duration" },
				new Object[] { null, "+919810012345", 1, 3000L, 125 },
				new Object[] { "Ravi", "5555012345", 2, 9000L, 3700 },
				new Object[] { null, "9198101234", 1, 2000L, 10 },
				new Object[] { null, "1234", 3, 1000L, 0 });
	}

	private static Magical_Recent_CallActivity open() throws InterruptedException {
		final Magical_Recent_CallActivity screen = Robolectric.buildActivity(Magical_Recent_CallActivity.class)
				.setup().get();
		// Polls by idling the main looper until the list has an adapter, and fails after 200 tries
		// 50 ms apart, about ten seconds.
		TestSupport.waitFor(() -> ((ListView) screen.findViewById(R.id.calllog_listview)).getAdapter() != null);
		return screen;
	}

	private static Map row(Magical_Recent_CallActivity screen, int position) {
		return (Map) ((ListView) screen.findViewById(R.id.calllog_listview)).getAdapter().getItem(position);
	}

	@Test
	public void listsEachCallOnceNewestFirstWithOperatorTypeAndDuration() throws Exception {
		// Opening the screen twice must still list each call once; the count of 4 checks that rows
		// are not added again.
		open();
		Magical_Recent_CallActivity screen = open();
		assertEquals(4, ((ListView) screen.findViewById(R.id.calllog_listview)).getAdapter().getCount());

		Map newest = row(screen, 0);
		assertEquals("Ravi", newest.get("phno"));
		assertEquals("Number not found.", newest.get("operator"));
		assertEquals(R.drawable.out, newest.get("calltype"));
		// 3700 seconds is 1 h, 1 min and 40 s, shown unpadded as 1:1:40. The 125 s row gives
		// 00:2:5 and the 0 s row gives 00:00:00.
		assertEquals("1:1:40", newest.get("duration"));

		Map indian = row(screen, 1);
		assertEquals("+919810012345", indian.get("phno"));
		assertEquals("Airtel", indian.get("operator"));
		assertEquals("Delhi", indian.get("state"));
		assertEquals(R.drawable.airtel, indian.get("icon"));
		assertEquals(R.drawable.in, indian.get("calltype"));
		assertEquals("00:2:5", indian.get("duration"));

		// Ten digits starting with 91 are not read as an Indian mobile number, so no operator is
		// found.
		assertEquals("Number not found.", row(screen, 2).get("operator"));

		Map shortNumber = row(screen, 3);
		assertEquals("Number not found.", shortNumber.get("operator"));
		assertEquals(R.drawable.invalid, shortNumber.get("icon"));
		assertEquals(R.drawable.miscall, shortNumber.get("calltype"));
		assertEquals("00:00:00", shortNumber.get("duration"));
	}

	@Test
	public void tapOpensWebViewWithTheRowsState() throws Exception {
		Magical_Recent_CallActivity screen = open();
		ListView list = (ListView) screen.findViewById(R.id.calllog_listview);
		// Position 1 is the +919810012345 row; its state, Delhi, travels as the htmlURL extra and
		// becomes the URL the web view loads.
		list.performItemClick(null, 1, 1);
		Intent page = shadowOf(screen).getNextStartedActivity();
		assertEquals(WebView.class.getName(), page.getComponent().getClassName());
		assertEquals("Delhi", page.getStringExtra("htmlURL"));

		WebView web = Robolectric.buildActivity(WebView.class, page).setup().get();
		ViewGroup content = (ViewGroup) web.findViewById(android.R.id.content);
		assertEquals("Delhi", shadowOf((android.webkit.WebView) content.getChildAt(0)).getLastLoadedUrl());
	}

	@Test
	public void longPressOffersCallMessageAndBlock() throws Exception {
		Magical_Recent_CallActivity screen = open();
		ListView list = (ListView) screen.findViewById(R.id.calllog_listview);
		// The long press picks row 1 before the menu is built, so the call, message and block
		// items all act on its number.
		list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
		ContextMenu menu = new ContextMenuBuilder(screen);
		screen.onCreateContextMenu(menu, list, null);
		assertEquals(3, menu.size());

		screen.onContextItemSelected(menu.getItem(0));
		Intent call = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:+919810012345", call.getDataString());

		screen.onContextItemSelected(menu.getItem(1));
		assertEquals("+919810012345", shadowOf(screen).getNextStartedActivity().getStringExtra("address"));

		screen.onContextItemSelected(menu.getItem(2));
		Cursor blocked = new BlockListHelper(screen).open().getAllContacts();
		blocked.moveToFirst();
		// The seeded row has no name, so the block list stores it as Unknown.
		assertEquals("Unknown", blocked.getString(1));
		assertEquals("+919810012345", blocked.getString(2));
	}
}
