/*
 * Tests the home screen against a running app feed process, started once for the class and stopped
 * after it. The tests cover tile and menu targets, the promoted-apps grid, behaviour with the feed
 * down, and the exit screen reached by back.
 */
package com.dalvodex.whoscallingme.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

	/**
	 * Shared by every test; feedDownStillEndsTheFetchAndHandsOnItsList stops it and must restart
	 * it.
	 */
	static Process appFeed;

	@BeforeClass
	public static void startFeed() throws Exception {
		appFeed = TestSupport.startAppFeed();
	}

	@AfterClass
	public static void stopFeed() throws InterruptedException {
		appFeed.destroy();
		appFeed.waitFor();
	}

	/** Home as the launcher starts it, once its promoted-apps strip has filled. */
	static Magical_HomeActivity launchHome() throws InterruptedException {
		final Magical_HomeActivity home = Robolectric.buildActivity(Magical_HomeActivity.class).setup().get();
		// Only the grid's existence is awaited here, not its contents.
		TestSupport.waitFor(() -> home.findViewById(R.id.bottom_gridview) != null);
		return home;
	}

	/**
	 * Returns the intent the click started, or null if there was none. The intent is taken off the
	 * shadow's queue, so the next click's intent is the one read next.
	 */
	private static Intent clickTile(Magical_HomeActivity home, int tileId) {
		home.findViewById(tileId).performClick();
		return shadowOf(home).getNextStartedActivity();
	}

	@Test
	public void eachTileOpensItsScreen() throws Exception {
		Magical_HomeActivity home = launchHome();
		int[] tiles = { R.id.search_lay, R.id.contacts_lay, R.id.calllogs_lay, R.id.callblock_lay,
				R.id.stdcodes_lay, R.id.isdcodes_lay };
		Class<?>[] screens = { Magical_Search_CallActivity.class, Magical_All_ContactsActivity.class,
				Magical_Recent_CallActivity.class, Magical_Contact_BlockActivity.class,
				Magical_STDCodeActivity.class, Magical_ISDCodeActivity.class };
		// tiles and screens are parallel arrays; each index pairs a tile with the activity class
		// it must open.
		for (int i = 0; i < tiles.length; i++) {
			assertEquals(screens[i].getName(), clickTile(home, tiles[i]).getComponent().getClassName());
		}
		// The settings tile opens the web store page over https, while rate uses the market:
		// scheme.
		assertEquals("https://play.google.com/store/apps/details?id=com.dalvodex.whoscallingme.master",
				clickTile(home, R.id.callsetting_lay).getDataString());
		assertEquals("market://details?id=com.dalvodex.whoscallingme.master",
				clickTile(home, R.id.rate_lay).getDataString());
	}

	@Test
	public void shareStartsChooserWithStoreLink() throws Exception {
		Magical_HomeActivity home = launchHome();
		ShadowActivity shadow = shadowOf(home);
		shadow.clickMenuItem(R.id.menu_like);
		Intent chooser = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the real send intent in EXTRA_INTENT, and that intent's text is the
		// http store link.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("http://play.google.com/store/apps/details?id=com.dalvodex.whoscallingme.master",
				share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void promotedAppsShowTheFeedLessThisApp() throws Exception {
		Magical_HomeActivity home = launchHome();
		assertEquals(View.VISIBLE, home.findViewById(R.id.video_link_layout).getVisibility());
		GridView grid = (GridView) home.findViewById(R.id.bottom_gridview);
		// Two entries are expected: the feed's apps without this app itself.
		assertEquals(2, grid.getAdapter().getCount());
		View cell = grid.getAdapter().getView(0, null, grid);
		assertEquals("Ringtone Maker", ((TextView) cell.findViewById(R.id.item_name)).getText().toString());
		final ImageView icon = (ImageView) cell.findViewById(R.id.item_icon);
		// The icon arrives asynchronously; 0xFFAD1457 is the colour of the icon the feed serves
		// for the first app.
		TestSupport.waitFor(() -> TestSupport.iconColour(icon) == 0xFFAD1457);
		assertEquals("Call Recorder", ((StdCodeInfo) grid.getAdapter().getItem(1)).getCityName());

		// A grid tap opens the tapped app's store page, built from its package name.
		grid.performItemClick(cell, 0, 0);
		assertEquals("market://details?id=com.example.ringtonemaker",
				shadowOf(home).getNextStartedActivity().getDataString());
	}

	@Test
	public void feedDownStillEndsTheFetchAndHandsOnItsList() throws Exception {
		// Stopping the feed first takes the fetch's source away. The finally block restarts the
		// feed so later tests in the class still have it.
		stopFeed();
		try {
			final Magical_HomeActivity home = Robolectric.buildActivity(Magical_HomeActivity.class).setup().get();
			// Compared with == on purpose: pendingList must be the very list object that
			// getPromotedApps returns, which shows onPostExecute ran even with the feed down.
			TestSupport.waitFor(() -> home.pendingList == StdCodeInfo.getPromotedApps());
		} finally {
			startFeed();
		}
	}

	@Test
	public void backShowsExitScreenWhoseAnswersWork() throws Exception {
		Magical_HomeActivity home = launchHome();
		// Back must start the exit screen and finish home, which is why the exit screen's no
		// restarts home.
		home.onBackPressed();
		Intent exit = shadowOf(home).getNextStartedActivity();
		assertEquals(ExitActivity.class.getName(), exit.getComponent().getClassName());
		assertTrue(home.isFinishing());

		ExitActivity noScreen = Robolectric.buildActivity(ExitActivity.class, exit).setup().get();
		ListView apps = (ListView) noScreen.findViewById(R.id.exit_listview);
		assertEquals(2, apps.getAdapter().getCount());
		assertEquals("Ringtone Maker", apps.getAdapter().getItem(0));
		// Position 1 is the second promoted app, and its package name goes into the market link.
		apps.performItemClick(null, 1, 1);
		assertEquals("market://details?id=com.example.callrecorder",
				shadowOf(noScreen).getNextStartedActivity().getDataString());
		noScreen.findViewById(R.id.exit_no).performClick();
		assertEquals(Magical_HomeActivity.class.getName(),
				shadowOf(noScreen).getNextStartedActivity().getComponent().getClassName());
		assertTrue(noScreen.isFinishing());

		ExitActivity yesScreen = Robolectric.buildActivity(ExitActivity.class, exit).setup().get();
		yesScreen.findViewById(R.id.exit_yes).performClick();
		assertTrue(yesScreen.isFinishing());
		// Yes only finishes; no other screen is started.
		assertEquals(null, shadowOf(yesScreen).getNextStartedActivity());
	}
}
