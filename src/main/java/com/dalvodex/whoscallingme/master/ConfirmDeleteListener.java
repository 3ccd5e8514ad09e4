/*
 * Deletes one blocked contact after the user presses ok. It moves the fragment's shared cursor to
 * the captured row and passes column 0 of that row to deleteContact. It then calls refreshList,
 * which rebuilds the cursor and the list.
 */
package com.dalvodex.whoscallingme.master;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.widget.Toast;

class ConfirmDeleteListener implements OnClickListener {

	private final int position;
	final DeleteBlockListener parent;

	ConfirmDeleteListener(DeleteBlockListener parent, int i) {
		this.parent = parent;
		this.position = i;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			// Confirmed deletion
			parent.adapter.fragment.cursor.moveToPosition(position);
			parent.adapter.fragment.db.deleteContact(parent.adapter.fragment.cursor.getString(0));
			parent.adapter.fragment.refreshList();
		} catch (Exception e) {
			Toast.makeText(parent.adapter.fragment.getActivity(), "exception at db.",
					3000).show();
		}
	}
}
