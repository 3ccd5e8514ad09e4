/*
 * Saves the name and number from the add-blocked-contact dialog into the fragment's database after
 * validation, then closes the dialog and refreshes the list. Checks run name, number, length; the
 * first failure sets its error and leaves the dialog open.
 */
package com.dalvodex.whoscallingme.master;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

class SaveContactListener implements OnClickListener {

	private final Dialog dialog;
	final AddBlockContactListener parent;

	SaveContactListener(AddBlockContactListener parent, Dialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		try {
			String name = parent.fragment.nameInput.getText().toString()
					.trim();
			String number = parent.fragment.numberInput.getText().toString()
					.trim();
			
			if (!(name != null && name.length() > 0)) {
				parent.fragment.nameInput
						.setError("Please enter name");
			} else if (!(number != null && number.length() > 0)) {
				parent.fragment.numberInput
						.setError("Please enter number");
			} else {
				// All characters left after trimming are counted, so "98765" (5) is rejected and a
				// 10-character number is accepted.
				if(number.length()>0 && number.length()<10)
				{
					parent.fragment.numberInput.setError("Enter atleast 10 digits");
				}
				else
				{

					parent.fragment.db.insertContact(name, number);

					Toast.makeText(parent.fragment.getActivity(),
							"saved successfulluy", 3000).show();
					dialog.dismiss();
					parent.fragment.refreshList();
				}
			}

		}

		catch (Exception e) {
		}

	}
}
