/*
 * Handles the cancel button of the delete confirmation by doing nothing; the AlertDialog closes
 * itself on any button press.
 */
package com.dalvodex.whoscallingme.master;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class CancelDeleteListener implements OnClickListener {

	final DeleteBlockListener parent;

	CancelDeleteListener(DeleteBlockListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}
}
