/*
 * Asks for confirmation before deleting a blocked contact. A click builds an AlertDialog whose ok
 * button runs ConfirmDeleteListener with this row's position and whose cancel button runs
 * CancelDeleteListener. The position is fixed when the adapter creates the listener in getView.
 */
package com.dalvodex.whoscallingme.master;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class DeleteBlockListener implements OnClickListener {

	private final int position;
	final BlockedContactAdapter adapter;

	DeleteBlockListener(BlockedContactAdapter adapter, int i) {
		this.adapter = adapter;
		this.position = i;
	}

	@Override
	public void onClick(View v) {
		try {
			Dialog dialog;
			AlertDialog.Builder alertBuilder = new AlertDialog.Builder(adapter.fragment.getActivity());
			alertBuilder.setTitle("Delete");
			alertBuilder.setMessage("Do you want to delete block contact?");
			alertBuilder.setPositiveButton("ok", new ConfirmDeleteListener(this,position));
			alertBuilder.setNegativeButton("cancel", new CancelDeleteListener(this));
			dialog = alertBuilder.create();
			dialog.show();
		} catch (Exception e) {
			
		}
	}		
}
