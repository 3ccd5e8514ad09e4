/*
 * Dismisses the given dialog on click without saving; the stored activity reference is not used by
 * onClick.
 */
package com.dalvodex.whoscallingme.master;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class ContactBlockCancelListener implements OnClickListener
{
	final Magical_Contact_BlockActivity activity;
	private final Dialog dialog;

	ContactBlockCancelListener(Magical_Contact_BlockActivity activity, Dialog dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
