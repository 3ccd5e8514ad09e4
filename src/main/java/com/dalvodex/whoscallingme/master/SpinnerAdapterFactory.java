/*
 * Builds one of three spinner adapters over a String array, passing itself as owner. The centered
 * and centered-dropdown adapters use the app's R.layout.simple_spinner_item.
 */
package com.dalvodex.whoscallingme.master;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ArrayAdapter;

@SuppressLint("ResourceAsColor")
public class SpinnerAdapterFactory {
    public ArrayAdapter createCenteredAdapter(String[] items, Context context) {
        return new CenteredSpinnerAdapter(this, context, R.layout.simple_spinner_item, items);
    }

    /**
     * Unlike the other two, this one takes its layout from the platform's android.R.
     */
    public ArrayAdapter createThemedAdapter(String[] items, Context context) {
        return new ThemedSpinnerAdapter(this, context,
                android.R.layout.simple_spinner_item, items);
    }

    public ArrayAdapter createCenteredDropdownAdapter(String[] items, Context context) {
        return new CenteredDropdownAdapter(this, context, R.layout.simple_spinner_item, items);
    }
}
