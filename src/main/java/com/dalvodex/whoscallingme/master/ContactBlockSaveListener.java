/*
 * Validates the name and number typed into Magical_Contact_BlockActivity's dialog, then inserts
 * the pair into the activity's database. Checks run in the order name, number, length, and the
 * first failure sets one error and stops.
 */
package com.dalvodex.whoscallingme.master;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

class ContactBlockSaveListener implements OnClickListener
{
	final Magical_Contact_BlockActivity activity;
	private final Dialog dialog;

	ContactBlockSaveListener(Magical_Contact_BlockActivity activity, Dialog dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}


	@Override
	public void onClick(View v) 
	{
		try
		{
			String name = activity.nameInput.getText().toString().trim();
			String number = activity.numberInput.getText().toString().trim();
			if( !(name != null && name.length()  > 0 ))
			{
				activity.nameInput.setError("Please enter name");
			}
			else if(!(number != null && number.length()  > 0 ))
			{
				activity.numberInput.setError("Please enter number");
			}
			else
			{
				// Length counts every character of the trimmed text, so "12345" (5) fails and any
				// 10-character entry passes.
				if(number.length() >  0  && number.length()  < 10)
				{
					activity.numberInput.setError("Enter atleast 10 digits");	
				}
				else
				{

					activity.db.insertContact(name, number);


					Toast.makeText(activity.getApplicationContext(),"saved successfulluy", 3000).show();									
					dialog.dismiss();


					// After the insert the activity starts a new copy of itself and finishes, so
					// it is recreated.
					activity.startActivity(new Intent(activity, Magical_Contact_BlockActivity.class));
					activity.finish(); 

				}
			}

		}catch(Exception e)
		{
		}

	}
}
