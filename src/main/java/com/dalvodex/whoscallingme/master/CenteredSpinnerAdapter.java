/*
 * Gives the same styling as CenteredDropdownAdapter and is reached through
 * SpinnerAdapterFactory.createCenteredAdapter: centered black text on every row, with a white
 * background added only to the dropdown rows.
 */
package com.dalvodex.whoscallingme.master;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

class CenteredSpinnerAdapter extends ArrayAdapter {

    final SpinnerAdapterFactory owner;

    CenteredSpinnerAdapter(final SpinnerAdapterFactory owner, Context context, int layoutId, String[] objects) {
        super(context, layoutId, objects);
        this.owner = owner;
    }

    @Override
    public View getDropDownView(
            int position, View convertView, ViewGroup parent) {

        // super inflates or reuses the row from the constructor's layout, and the setters run each
        // time so a reused row never keeps stale styling.
        View view = super.getDropDownView(
                position, convertView, parent);

        ((TextView) view).setGravity(Gravity.CENTER);
        ((TextView) view).setBackgroundColor(Color.WHITE);
        ((TextView) view).setTextColor(Color.BLACK);

        return view;
    }

    @Override
    public View getView(int position, View convertView,
                        ViewGroup parent) {

        // No background is set here, so the closed spinner keeps whatever background the layout
        // supplies.
        View view = super.getView(position, convertView, parent);

        ((TextView) view).setGravity(Gravity.CENTER);
        ((TextView) view).setTextColor(Color.BLACK);


        return view;
    }
}
