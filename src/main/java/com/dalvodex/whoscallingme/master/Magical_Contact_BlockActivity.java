/*
 * Opens the block list database for the activity's lifetime and adds the list fragment once. The
 * menu builds the add dialog and stores its two inputs in fields that the save and cancel
 * listeners read.
 */
package com.dalvodex.whoscallingme.master;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

/**
 * Hosts the block list. Its Add menu item opens the add dialog; ContactBlockSaveListener and
 * ContactBlockCancelListener read the dialog's inputs and db from here.
 */
public class Magical_Contact_BlockActivity extends ActionBarActivity {

	EditText nameInput;
	EditText numberInput;
	BlockListHelper db;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		db = new BlockListHelper(this);
		// The database is opened before the fragment is added and closed only in onDestroy, so db
		// is usable by anything that runs while the activity lives.
		db.open();
		// On recreation the fragment manager restores the fragment by itself; adding it again
		// would stack a second copy.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(android.R.id.content, new BlockNumbersFragment()).commit();
		}
	}

	@Override
	protected void onDestroy() {
		db.close();
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.addcontact_block, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() != R.id.add_block) {
			return super.onOptionsItemSelected(item);
		}
		Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.magical_insert);
		dialog.setTitle("Add Blocked Contact");
		// Each new dialog overwrites these fields, so the listeners always read the latest
		// dialog's inputs. BlockListTest shows that a save from this dialog finishes the screen
		// and starts it again.
		nameInput = (EditText) dialog.findViewById(R.id.contact_name);
		numberInput = (EditText) dialog.findViewById(R.id.phone_number);
		dialog.findViewById(R.id.btn_block).setOnClickListener(new ContactBlockSaveListener(this, dialog));
		dialog.findViewById(R.id.btn_cancel).setOnClickListener(new ContactBlockCancelListener(this, dialog));
		dialog.show();
		return true;
	}
}
