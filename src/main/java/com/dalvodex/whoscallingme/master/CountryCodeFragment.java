/*
 * Shows a country search screen with an autocomplete field of country names from OperatorLookup, a
 * search button handled by CountrySearchListener, and a result panel for the country name and its
 * ISD code. The listener reads and writes these package-level fields directly, so onCreateView
 * must bind them before a click arrives. showError puts a red message on the input.
 */
package com.dalvodex.whoscallingme.master;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class CountryCodeFragment extends Fragment {

	Context appContext;
	AutoCompleteTextView countryInput;
	Button searchButton;
	String[] countryNames;
	String[] isdCodes;
	ArrayList allItems = new ArrayList();
	OperatorLookup lookup;
	List countries;
	RelativeLayout resultLayout;
	TextView countryNameText;
	private static final String COUNTRY_KEY = "country";
	TextView isdCodeText;
	private static final String ISD_CODE_KEY = "isdcodeval";
	/**
	 * Starts at 3; CountrySearchListener adds one per click and resets 4 to 0, so the first click
	 * leaves 0, then 1, 2, 3, 0.
	 */
	int cycleIndex = 3;

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		appContext = getActivity().getApplicationContext();
		View view = inflater.inflate(R.layout.magical_countrycode_fragment, container,false);
				
		// Create references to views
		try {
			searchButton = (Button) view.findViewById(R.id.search);
			resultLayout = (RelativeLayout) view
					.findViewById(R.id.rellayout1);
			countryNameText = (TextView) view
					.findViewById(R.id.countrynameVal);
			isdCodeText = (TextView) view.findViewById(R.id.isdcodeval);
			countryInput = (AutoCompleteTextView) view
					.findViewById(R.id.autoCompleteTvCountry);
		} catch (Exception e) {

		}

		// Set up databases
		try
		{
			lookup = new OperatorLookup(appContext);
			// A failure here is swallowed, leaving countryNames as it was, which is null on first
			// creation.
			countryNames = lookup.getCountryNames();
			
		}
		catch(Exception e)
		{
		}
		
			
		// create an adapter for the country name suggestions
		
		ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(appContext, R.layout.single_item, countryNames);
		
		countryInput.setAdapter(arrayAdapter);
		searchButton.setOnClickListener(new CountrySearchListener(this));
		return view;
		}

	protected void showError(boolean show, String msg) {
		try {
			ForegroundColorSpan fgcspn = new ForegroundColorSpan(Color.RED);
			SpannableStringBuilder ssbuilder = new SpannableStringBuilder(msg);
			// The red span runs from 0 to msg.length(), covering the whole message.
			ssbuilder.setSpan(fgcspn, 0, msg.length(), 0);
			if (show) {
				countryInput.setError(ssbuilder);
			}
		} catch (Exception e) {

		}
	}

}
