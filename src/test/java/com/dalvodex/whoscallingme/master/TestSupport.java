package com.dalvodex.whoscallingme.master;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.net.Socket;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** Helpers shared by the tests: waiting on background work, phone data, the app feed. */
final class TestSupport {

	private TestSupport() {
	}

	/** Runs the main looper until the condition holds, while background threads finish. */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("timed out waiting");
	}

	/**
	 * Serves rows as the phone's contacts or call log would: every query runs against an
	 * in-memory table, so projection, selection and sort order behave as on a device.
	 */
	public static class TableProvider extends ContentProvider {
		String[] columns;
		Object[][] rows;

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
				String sortOrder) {
			SQLiteDatabase db = SQLiteDatabase.create(null);
			db.execSQL("CREATE TABLE t (" + String.join(",", columns) + ")");
			for (Object[] row : rows) {
				ContentValues values = new ContentValues();
				for (int i = 0; i < columns.length; i++) {
					if (row[i] == null) {
						values.putNull(columns[i]);
					} else if (row[i] instanceof Number) {
						values.put(columns[i], ((Number) row[i]).longValue());
					} else {
						values.put(columns[i], row[i].toString());
					}
				}
				db.insert("t", null, values);
			}
			return db.query("t", projection, selection, selectionArgs, null, null, sortOrder);
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] selectionArgs) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
			return 0;
		}
	}

	static void phoneData(String authority, String[] columns, Object[]... rows) {
		TableProvider provider = Robolectric.buildContentProvider(TableProvider.class).create(authority).get();
		provider.columns = columns;
		provider.rows = rows;
	}

	/** The colour at the top left of the picture an image view shows, or 0 when it shows none. */
	static int iconColour(ImageView icon) {
		Drawable picture = icon.getDrawable();
		return picture instanceof BitmapDrawable ? ((BitmapDrawable) picture).getBitmap().getPixel(0, 0) : 0;
	}

	/** The app-promotion stand-in in stubs/appserver, on the port serverUrl names. */
	static Process startAppFeed() throws Exception {
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		Process feed = new ProcessBuilder(java, "stubs/appserver/AppServer.java", "80")
				.redirectErrorStream(true).redirectOutput(new File("target/appserver.log")).start();
		for (int i = 0; i < 100; i++) {
			try (Socket socket = new Socket("localhost", 80)) {
				return feed;
			} catch (Exception notYet) {
				Thread.sleep(100);
			}
		}
		feed.destroy();
		throw new AssertionError("app feed did not start");
	}
}
