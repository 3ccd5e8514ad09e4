/*
 * Dials the number in phoneNumberText with ACTION_CALL and a tel: URI from the trimmed text. Any
 * exception, including a missing call permission, gives only a short toast, with nothing logged.
 */
package com.dalvodex.whoscallingme.master;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

class ContactCallListener implements OnClickListener 
{
	final Magical_Contact_CallActivity activity;

	ContactCallListener(Magical_Contact_CallActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		try 
		{
			Intent callIntent = new Intent(Intent.ACTION_CALL);
			callIntent.setData(Uri.parse("tel:"  + activity.phoneNumberText.getText().toString().trim()  ));
			activity.startActivity(callIntent);
		}
		catch(Exception e)
		{
			Toast.makeText(activity, "Sorry, Exception Occured", Toast.LENGTH_SHORT).show();
		}
	}
}
