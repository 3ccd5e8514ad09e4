/*
 * Drives the block list screen under Robolectric. The tests cover the add dialog opened from the
 * list's button and from the menu, the input checks, the delete confirmation and picking a contact
 * from the contacts provider. Each test starts from a fresh activity built in openBlockList.
 */
package com.dalvodex.whoscallingme.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BlockListTest {

	Magical_Contact_BlockActivity screen;

	@Before
	public void openBlockList() {
		screen = Robolectric.buildActivity(Magical_Contact_BlockActivity.class).setup().get();
	}

	/**
	 * The dialog opened by the button is found as the latest dialog Robolectric recorded, so it
	 * must be read right after the click.
	 */
	private Dialog openAddDialog() {
		screen.findViewById(R.id.add_block_contact).performClick();
		return ShadowDialog.getLatestDialog();
	}

	private static EditText field(Dialog dialog, int id, String text) {
		EditText field = (EditText) dialog.findViewById(id);
		field.setText(text);
		return field;
	}

	private ListView list() {
		return (ListView) screen.findViewById(R.id.number_block_listView);
	}

	/**
	 * Builds a fresh row view from the adapter rather than reading the list's children, so rows
	 * can be checked without a layout pass.
	 */
	private View row(int position) {
		return list().getAdapter().getView(position, null, list());
	}

	/**
	 * The empty-list text shows until the first save. The saved number is the trimmed input, and
	 * the row's icon letter is the name's first letter upper-cased, so "ravi" gives "R".
	 */
	@Test
	public void savedContactIsListed() {
		assertEquals(View.VISIBLE, screen.findViewById(R.id.text).getVisibility());
		Dialog dialog = openAddDialog();
		field(dialog, R.id.contact_name, "ravi");
		field(dialog, R.id.phone_number, " 9810012345 ");
		dialog.findViewById(R.id.btn_block).performClick();

		assertTrue(!dialog.isShowing());
		assertEquals(View.GONE, screen.findViewById(R.id.text).getVisibility());
		assertEquals(1, list().getAdapter().getCount());
		View row = row(0);
		assertEquals("ravi", ((TextView) row.findViewById(R.id.textview2)).getText().toString());
		assertEquals("9810012345", ((TextView) row.findViewById(R.id.textview3)).getText().toString());
		assertEquals("R", ((TextView) row.findViewById(R.id.idicon)).getText().toString());
	}

	/**
	 * Each click shows one error in turn: a blank name, then an empty number, then a nine-digit
	 * number, one short of the ten required. None of these clicks closes the dialog or saves a
	 * row.
	 */
	@Test
	public void missingNameOrShortNumberIsRefused() {
		Dialog dialog = openAddDialog();
		EditText name = field(dialog, R.id.contact_name, " ");
		EditText number = field(dialog, R.id.phone_number, "9810012345");
		dialog.findViewById(R.id.btn_block).performClick();
		assertEquals("Please enter name", name.getError().toString());

		name.setText("Ravi");
		number.setText("");
		dialog.findViewById(R.id.btn_block).performClick();
		assertEquals("Please enter number", number.getError().toString());

		number.setText("981001234");
		dialog.findViewById(R.id.btn_block).performClick();
		assertEquals("Enter atleast 10 digits", number.getError().toString());
		assertTrue(dialog.isShowing());
		assertEquals(0, list().getAdapter().getCount());
	}

	@Test
	public void deleteAsksAndOnlyOkRemoves() {
		Dialog dialog = openAddDialog();
		field(dialog, R.id.contact_name, "Ravi");
		field(dialog, R.id.phone_number, "9810012345");
		dialog.findViewById(R.id.btn_block).performClick();

		row(0).findViewById(R.id.deletebutton1).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, list().getAdapter().getCount());

		row(0).findViewById(R.id.deletebutton1).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you want to delete block contact?", shadowOf(confirm).getMessage().toString());
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, list().getAdapter().getCount());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.text).getVisibility());
	}

	@Test
	public void pickedContactFillsTheDialog() {
		// Supplies one contacts-provider row, with a display name and a number in "data1", to
		// answer the lookup made once the picked contact's URI comes back.
		TestSupport.phoneData(ContactsContract.AUTHORITY, new String[] { "display_name", "data1" },
				new Object[] { "Asha", "9898012345" });
		Dialog dialog = openAddDialog();
		dialog.findViewById(R.id.add_contact).performClick();
		// The pick intent targets phone numbers. The result carries a data URI with row id 1,
		// which the screen resolves into the two fields.
		Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		assertEquals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, pick.getData());

		shadowOf(screen).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(Uri.withAppendedPath(ContactsContract.Data.CONTENT_URI, "1")));
		assertEquals("Asha", ((EditText) dialog.findViewById(R.id.contact_name)).getText().toString());
		assertEquals("9898012345", ((EditText) dialog.findViewById(R.id.phone_number)).getText().toString());
	}

	@Test
	public void addFromTheMenuSavesAndReopensTheList() {
		shadowOf(screen).clickMenuItem(R.id.add_block);
		Dialog dialog = ShadowDialog.getLatestDialog();
		field(dialog, R.id.contact_name, "Ravi");
		field(dialog, R.id.phone_number, "9810012345");
		dialog.findViewById(R.id.btn_block).performClick();

		// Saving from the menu's dialog finishes this screen and starts it again. Building the
		// started intent shows that the new instance reads the saved row from the database.
		assertTrue(screen.isFinishing());
		Intent reopened = shadowOf(screen).getNextStartedActivity();
		assertEquals(Magical_Contact_BlockActivity.class.getName(), reopened.getComponent().getClassName());
		Magical_Contact_BlockActivity again = Robolectric.buildActivity(Magical_Contact_BlockActivity.class, reopened)
				.setup().get();
		assertEquals(1, ((ListView) again.findViewById(R.id.number_block_listView)).getAdapter().getCount());
	}
}
