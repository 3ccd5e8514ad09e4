/*
 * Adapts a String array for a spinner so each row is a centered TextView with black text, and the
 * open dropdown rows also get a white background.
 * SpinnerAdapterFactory.createCenteredDropdownAdapter creates it with the app's
 * simple_spinner_item layout.
 */
package com.dalvodex.whoscallingme.master;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

class CenteredDropdownAdapter extends ArrayAdapter {
    final SpinnerAdapterFactory owner;

    CenteredDropdownAdapter(final SpinnerAdapterFactory owner, Context context, int layoutId, String[] items) {
        super(context, layoutId, items);
        this.owner = owner;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Styling is reapplied on every call because super may return a recycled convertView. The
        // cast holds only while the layout's root is a TextView.
        View view = super.getDropDownView(position, convertView, parent);
        ((TextView) view).setGravity(Gravity.CENTER);
        ((TextView) view).setBackgroundColor(Color.WHITE);
        ((TextView) view).setTextColor(Color.BLACK);

        return view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        ((TextView) view).setGravity(Gravity.CENTER);
        ((TextView) view).setTextColor(Color.BLACK);

        return view;
    }
}
