package com.dalvodex.whoscallingme.master;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

/**
 * OK button of the search screen's dialog. AlertDialog buttons close the dialog themselves, so
 * there is nothing more to do.
 */
class DialogOkListener implements OnClickListener {

	final Magical_Search_CallActivity activity;

	DialogOkListener(Magical_Search_CallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}
}
