/*
 * Places a phone call to the number in the activity's phoneNumberText, using ACTION_CALL with a
 * tel: URI built from the trimmed text.
 */
package com.dalvodex.whoscallingme.master;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

class CallListener implements OnClickListener {

	final Magical_Contact_CallActivity activity;

	CallListener(Magical_Contact_CallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			Intent callIntent = new Intent(Intent.ACTION_CALL);
			callIntent.setData(Uri.parse("tel:"
					+ activity.phoneNumberText.getText().toString().trim()));
			// Without the CALL_PHONE permission this throws, and the catch shows a toast and logs
			// the message.
			activity.startActivity(callIntent);
		} catch (Exception e) {
			Toast.makeText(activity, "Sorry, Exception Occured",
					Toast.LENGTH_SHORT).show();

			
			Log.e("call exception", e.getMessage());
		}
	}
}
