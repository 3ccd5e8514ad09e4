/*
 * Opens a dialog for adding a blocked contact, with name and number fields and pick, block and
 * cancel buttons. Its widgets are stored in fields of the owning BlockNumbersFragment, because the
 * fragment's onActivityResult writes a picked contact into nameInput and numberInput, and
 * SaveContactListener reads them to insert the row.
 */
package com.dalvodex.whoscallingme.master;

import android.app.Dialog;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

class AddBlockContactListener implements OnClickListener {

	final BlockNumbersFragment fragment;

	AddBlockContactListener(BlockNumbersFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		try {
			// A new Dialog is built on each click, so the fragment fields always point at the
			// latest dialog's views.
			final Dialog dialog = new Dialog(fragment.getActivity());
			dialog.setContentView(R.layout.magical_insert);
			dialog.setTitle("Add Blocked Contact");
			fragment.nameInput = (EditText) dialog.findViewById(R.id.contact_name);
			fragment.numberInput = (EditText) dialog.findViewById(R.id.phone_number);
			fragment.addContactButton = (Button) dialog.findViewById(R.id.add_contact);
			fragment.addContactButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					try {
						// Let the user pick a phone number from the contacts
						Intent intent = new Intent(Intent.ACTION_PICK,
								ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
						// The picked row comes back to the fragment's onActivityResult, which
						// matches this same requestCode.
						fragment.startActivityForResult(intent, fragment.requestCode);
					} catch (Exception e) {
					}
				}
			});
			fragment.blockButton = (Button) dialog.findViewById(R.id.btn_block);
			fragment.blockButton.setOnClickListener(new SaveContactListener(this, dialog));

			dialog.show();

			fragment.cancelButton = (Button) dialog.findViewById(R.id.btn_cancel);
			fragment.cancelButton.setOnClickListener(new CancelDialogListener(this, dialog));

		} catch (Exception e) {
			Toast.makeText(fragment.getActivity(), "exception", 3000).show();

		}
	}
}
