/*
 * Supplies rows for the blocked-contact list straight from the fragment's shared cursor. The row
 * count is the cursor's count, and each row moves the cursor to its position, reading column 1 as
 * the name and column 2 as the number. Each row also gets a colored initial circle and a delete
 * button bound to its position.
 */
package com.dalvodex.whoscallingme.master;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

class BlockedContactAdapter extends BaseAdapter
{
	final BlockNumbersFragment fragment;
	
	Context context;
	public BlockedContactAdapter(BlockNumbersFragment blockNumbersFragment,
			Context context)
	{
		this.fragment = blockNumbersFragment;
		this.context = context;
	}

	public BlockedContactAdapter(BlockNumbersFragment blockNumbersFragment,
			BlockNumbersFragment otherFragment)
	{
		this.fragment = blockNumbersFragment;
	}

	@Override
	public int getCount() {
		// The cursor is read at call time, so fragment.cursor must be set before the adapter is
		// attached, as refreshList does.
		return fragment.cursor.getCount();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int i, View view, ViewGroup parent) {
		try
		{
			LayoutInflater li = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = li.inflate(R.layout.magical_callblock_listview,parent,false);
			TextView nameTextView = (TextView) view.findViewById(R.id.textview2);
			TextView numberTextView = (TextView)view.findViewById(R.id.textview3);
			fragment.circleLayout = (RelativeLayout) view.findViewById(R.id.circlerel);
			fragment.iconText = (TextView)view.findViewById(R.id.idicon);
						

			fragment.cursor.moveToPosition(i);
			
			// Colors cycle by position over fragment.colors; with its eight entries, row 9 uses
			// index 9 % 8 = 1.
			try
			{
				((GradientDrawable)((LayerDrawable)fragment.circleLayout.getBackground()).findDrawableByLayerId(R.id.shape_id)).setColor(fragment.colors[i % fragment.colors.length]);		
			}
			catch(Exception e)
			{
			}	
		
			
			nameTextView.setText(fragment.cursor.getString(1));
			numberTextView.setText(fragment.cursor.getString(2));
			
			try
			{
				// A null name throws NullPointerException and an empty one throws on substring;
				// both fall to the catch that shows "U" and "Unknown".
				fragment.iconText.setText(fragment.cursor.getString(1).substring(0, 1).toUpperCase().trim());
			}
			catch(Exception e)
			{
				fragment.iconText.setText("U");
				nameTextView.setText("Unknown");
			}
		
			
		}
		catch(Exception e)
		{
			Toast.makeText(fragment.getActivity(), "exception at LIST.", 3000).show();

		}
		//Handle Delete button clicks
		Button deleteBlockButton = (Button) view.findViewById(R.id.deletebutton1);
		// The captured i matches only the current cursor; a delete calls refreshList, which builds
		// a new adapter and new listeners.
		deleteBlockButton.setOnClickListener(new DeleteBlockListener(this, i));		
		return view;
	}


}
