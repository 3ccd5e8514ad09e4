/*
 * Builds a spinner adapter for SpinnerAdapterFactory.createThemedAdapter on the platform layout.
 * Both views take their text color from R.color.backroundcolor, dropdown rows are also centered on
 * white, and the closed view keeps the layout's gravity.
 */
package com.dalvodex.whoscallingme.master;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

class ThemedSpinnerAdapter extends ArrayAdapter {
    final SpinnerAdapterFactory owner;


    ThemedSpinnerAdapter(final SpinnerAdapterFactory owner, Context context, int layoutId, String[] items) {
        super(context, layoutId, items);
        this.owner = owner;

    }

    @Override
    public View getDropDownView(int position, View convertView,
         ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);
        ((TextView) view).setGravity(Gravity.CENTER);
        ((TextView) view).setBackgroundColor(Color.WHITE);
        ((TextView) view).setTextColor(getContext().getResources().getColor(R.color.backroundcolor));

        return view;
    }

    @Override
    public View getView(int position, View convertView,
                        ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        ((TextView) view).setTextColor(getContext().getResources().getColor(R.color.backroundcolor));
        ((TextView) view).setPadding(10,0,0,0);
        return view;
    }
}
