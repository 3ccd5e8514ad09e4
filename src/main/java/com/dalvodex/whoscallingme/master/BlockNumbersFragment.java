package com.dalvodex.whoscallingme.master;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Lists blocked contacts and opens a dialog to add more. The cursor field is shared:
 * BlockedContactAdapter and the delete listeners read rows from it by position, so it must match
 * what the list is showing.
 */
@SuppressLint("NewApi")
public class BlockNumbersFragment extends Fragment
{
	public Context appContext;

	Button addContactButton;
	EditText nameInput;
	EditText numberInput;
	ImageView addBlockImage;
	BlockedContactAdapter adapter;
	ListView blockListView;
	Button cancelButton;
	Button blockButton ;
	BlockListHelper db;
	TextView emptyText;
	Cursor cursor;
	RelativeLayout circleLayout;
	TextView iconText ;
	TextView statusText;
	protected int requestCode;
	Integer totalCount;
	/**
	 * Circle colours for the list rows. The adapter uses colors[i % colors.length], so with 8
	 * entries row 8 reuses the first colour again.
	 */
	int[] colors = { Color.parseColor("#00FFFF"), Color.parseColor("#DDA0DD"),
			Color.parseColor("#9ACD32"), Color.parseColor("#CD853F"),
			Color.parseColor("#6495ED"), Color.parseColor("#FFC0CB"),
			Color.parseColor("#8FBC8F"), Color.parseColor("#E9967A") };

	@Override
	public void onResume()
	{
		// Rebuilds the list every time this override runs, so contacts saved elsewhere appear.
		super.onResume();
		try
		{
			refreshList();
		}
		catch (Exception e)
		{
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		appContext = getActivity().getApplicationContext();
		View rootView = inflater.inflate(
				R.layout.magical_numbers_block_fragment, container, false);

		// Set up the database
		db = new BlockListHelper(getActivity()); db.open();
		// Hook into UI view components for later use

		blockListView = (ListView) rootView.findViewById(R.id.number_block_listView);
		// emptyText and blockListView must be assigned before refreshList, which sets their
		// visibility and adapter.
		emptyText = (TextView) rootView.findViewById(R.id.text);
		

		// ---data of list view is fetched from database & listview is filled
		// with the values---//
	
		refreshList();

		addBlockImage = (ImageView) rootView.findViewById(R.id.add_block_contact);
		addBlockImage.setOnClickListener(new AddBlockContactListener(this));		
		return rootView;
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		cursor.close();
		db.close();
	}

	/**
	 * Re-queries all blocked contacts and builds a new adapter. The adapter reads fragment.cursor
	 * directly, so cursor is assigned before setAdapter, and the previous one is closed. With
	 * zero rows the empty-list text is shown instead.
	 */
	void refreshList()
	{
		try
		{
			if (cursor != null) cursor.close();
			cursor = db.getAllContacts();
			adapter = new BlockedContactAdapter(this,getActivity());
			try
			{
				if(cursor.getCount()>0)
				{
					emptyText.setVisibility(View.GONE);
				}
				else
				{
					emptyText.setVisibility(View.VISIBLE);
				}
			}
			catch(Exception e)
			{
			}
			blockListView.setAdapter(adapter);
		}
		catch(Exception e)
		{
		}

	}

	/**
	 * Fills the add dialog's inputs from the contact the user picked. It only acts when the
	 * request code matches and the result is RESULT_OK.
	 */
	@Override
	 public void onActivityResult(int requestCode, int resultCode, Intent data)
	 {
		 super.onActivityResult(requestCode, resultCode, data);
		 try
		 {
		      // this.requestCode is the same field AddBlockContactListener passes to
		      // startActivityForResult, so both sides must keep using it.
		      if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) 
		      {
		    	  String name = null, number = null;
		          Uri contactData = data.getData();
		          ContentResolver cr = getActivity().getContentResolver();
		          Cursor cur = cr.query(contactData, null, null, null, null);
				 if (cur.getCount() > 0) 
				 {
				 	// If the query returns several rows, each row overwrites the inputs, so the
				 	// last row's name and number remain.
				 	while(cur.moveToNext())
				 	{
				 		name = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
				 		number = cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
				 		nameInput.setText(name);
				    	numberInput.setText(number);
				 	}
				 }
				 cur.close();
		      }
		 	
			  }
			  catch (Exception e) 
			  {
			  }
	 }	

}
