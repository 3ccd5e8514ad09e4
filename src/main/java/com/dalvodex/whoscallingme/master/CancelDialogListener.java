/*
 * Closes the add-blocked-contact dialog without saving; the parent is kept, but onClick only
 * dismisses the dialog it was given.
 */
package com.dalvodex.whoscallingme.master;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class CancelDialogListener implements OnClickListener {

	private final Dialog dialog;
	final AddBlockContactListener parent;

	CancelDialogListener(AddBlockContactListener parent, Dialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
