/*
 * Resolves the launcher activity from the package manager and builds it while an app feed process
 * runs. The test waits until every grid cell shows a fetched icon, renders the window to a PNG and
 * checks one pixel of the search tile. The feed process is destroyed and awaited in finally,
 * whether the test passes or fails.
 */
package com.dalvodex.whoscallingme.master;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: launches the manifest's launcher activity under Robolectric, with
 * the app feed stand-in serving, and saves its window as target/app-start.png once the
 * promoted-apps strip shows the icons that the feed serves.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

	@Test
	public void launcherShowsHomeAndSavesItsWindow() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Starting whatever the manifest marks as launcher, rather than a named class, keeps the
		// test on the screen a user actually opens.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Process feed = TestSupport.startAppFeed();
		try {
			@SuppressWarnings("unchecked")
			Class<? extends Activity> launcher = (Class<? extends Activity>) Class
					.forName(launch.getComponent().getClassName());
			final Activity app = Robolectric.buildActivity(launcher, launch).setup().get();
			TestSupport.waitFor(() -> app.findViewById(R.id.bottom_gridview) != null);
			// The loading drawable's corner pixel is the placeholder colour, so a cell still
			// showing it has no fetched icon yet.
			final int placeholder = BitmapFactory.decodeResource(app.getResources(), R.drawable.exit_sample_loading)
					.getPixel(0, 0);
			final GridView strip = (GridView) app.findViewById(R.id.bottom_gridview);
			TestSupport.waitFor(() -> {
				for (int i = 0; i < strip.getAdapter().getCount(); i++) {
					View cell = strip.getChildAt(i);
					// A cell not yet laid out counts as colour 0. Waiting therefore continues
					// until every adapter item has a child view with a real icon.
					int icon = cell == null ? 0 : TestSupport.iconColour((ImageView) cell.findViewById(R.id.item_icon));
					if (icon == 0 || icon == placeholder) {
						return false;
					}
				}
				return true;
			});

			View window = app.getWindow().getDecorView();
			Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
			window.draw(new Canvas(picture));
			// The file path is relative to the working directory, and its target folder must
			// already exist for FileOutputStream to open it.
			try (FileOutputStream out = new FileOutputStream(new File("target", "app-start.png"))) {
				picture.compress(Bitmap.CompressFormat.PNG, 100, out);
			}

			View searchTile = app.findViewById(R.id.search_lay);
			int[] at = new int[2];
			searchTile.getLocationInWindow(at);
			// Four pixels in from the tile's top-left corner, the rendered window must carry the
			// tile colour 0xFF1565C0.
			assertEquals(0xFF1565C0, picture.getPixel(at[0] + 4, at[1] + 4));
		} finally {
			feed.destroy();
			feed.waitFor();
		}
	}
}
