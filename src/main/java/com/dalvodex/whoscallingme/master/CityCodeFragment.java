/*
 * Shows a city search screen with an autocomplete field offering city names from OperatorLookup, a
 * submit button handled by CitySearchListener, and a result panel for the city name and its code.
 * The listener reads and writes these fields directly, so onCreateView must bind them before any
 * click. showError marks the input with a red message.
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
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import java.util.List;

public class CityCodeFragment extends Fragment
{
	public Context appContext;
	AutoCompleteTextView cityInput;
	Button submitButton;
	String[] cityNames;
	int minLength = 3;
	OperatorLookup lookup;
	RelativeLayout resultLayout;
	TextView stdCodeText;
	TextView cityNameText;
	List cities;
	private static final String CITY_KEY = "cityval";
	private static final String ISD_CODE_KEY = "isdcodeval";
	AdView adView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		appContext = getActivity().getApplicationContext();
		View view = inflater.inflate(R.layout.magical_citycode_fragment, container, false);
		
		try
		{
			submitButton = (Button) view.findViewById(R.id.submit);
			resultLayout = (RelativeLayout) view.findViewById(R.id.rellayout1);
			cityNameText = (TextView) view.findViewById(R.id.citynameVal);
			stdCodeText = (TextView) view.findViewById(R.id.stdcodeVal);
			cityInput = (AutoCompleteTextView) view.findViewById(R.id.autoCompleteTvCity);
		}
		catch(Exception e)
		{
			
		}
		//Set up database
		try
		{
			// If the lookup or name query throws, a toast is shown and cityNames keeps its prior
			// value, which is null on first creation.
			lookup = new OperatorLookup(appContext);
			cityNames = lookup.getCityNames();
		}
		catch(Exception e)
		{
			Toast.makeText(getActivity(), "exception at db.", 3000).show();
		}
		
		
		//Create an adapter
		ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(appContext,R.layout.single_item, cityNames);
		
		// Suggestions come from cityNames, shown in single_item rows and filtered by what has been
		// typed.
		cityInput.setAdapter(arrayAdapter);
		submitButton.setOnClickListener(new CitySearchListener(this));
		return view;
	}
	
	protected void showError(boolean show,String msg)
	{
		try
		{
			ForegroundColorSpan fgcspn = new ForegroundColorSpan(Color.RED);
			SpannableStringBuilder ssbuilder = new SpannableStringBuilder(msg);
			// The span covers 0 to msg.length(), so "Invalid City name." is drawn fully in red.
			ssbuilder.setSpan(fgcspn, 0, msg.length(), 0);
			
			if(show)
			{			
				// With show false nothing changes, so any error already on the field stays.
				cityInput.setError(ssbuilder);
			}
		}
		catch(Exception e)
		{
			
		}
	}
	
	
}
