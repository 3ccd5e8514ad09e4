/*
 * Binds each promoted app to a grid cell, reusing recycled cells, and hands icon loading to the
 * home screen's shared image loader and display options.
 */
package com.dalvodex.whoscallingme.master;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * One promoted app a cell: its name (cityName) and its icon loaded from the address in
 * stateName.
 */
class FrontListAdapter extends ArrayAdapter<StdCodeInfo> {

	final Magical_HomeActivity activity;
	/**
	 * Kept here because the layout passed to the super constructor cannot be read back from
	 * ArrayAdapter, and getView inflates it for each new cell.
	 */
	final int layoutId;

	FrontListAdapter(Magical_HomeActivity activity, Context context, int layoutId,
			ArrayList<StdCodeInfo> apps) {
		super(context, layoutId, apps);
		this.activity = activity;
		this.layoutId = layoutId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
		}
		StdCodeInfo app = getItem(position);
		((TextView) view.findViewById(R.id.item_name)).setText(app.getCityName());
		// The icon may arrive after getView returns, which is why the tests wait on the icon's
		// colour instead of checking it at once.
		activity.imageLoader.displayImage(app.getStateName(),
				(ImageView) view.findViewById(R.id.item_icon), activity.displayOptions);
		return view;
	}
}
