/*
 * Looks up the operator and state for a number the user types, along with the matching contact
 * name. The country spinner only updates defaultCountryIndex, which SubmitClickListener reads when
 * the button is pressed. The listener cuts an operator prefix from the trimmed input, runs
 * OperatorLookup when INDIA is selected, and fills the operator, state, icon, name and country
 * views. After each valid submit, the full number and country name are saved to shared preferences
 * and to the static last-value fields.
 */
package com.dalvodex.whoscallingme.master;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.support.v7.app.ActionBarActivity;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class Magical_Search_CallActivity extends ActionBarActivity {

	Button submitButton;
	EditText numberInput;
	Intent intent;

	Context context;
	String searchNumber, operatorText, stateText, contactName;

	ImageView operatorImage;

	TextView operatorView, stateView, nameView, countryView;
	RelativeLayout mainLayout, mapLayout;

	int defaultCountry;

	Spinner countrySpinner;

	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;

	GoogleMap googleMap;

	private android.support.v7.widget.ShareActionProvider actionWidget;

	// for Progress Dialog
	ProgressDialog progressDialog;

	AssetManager assets;
	int pendingCount;
	/**
	 * Static, so the last submitted number and country are shared by all instances of this
	 * activity.
	 */
	public static String lastNumber;
	static String lastCountry, lastPhone;

	SharedPreferences sharedPrefs;

	List results;
	String region, carrier, stateName;
	int iconIndex;

	AlertDialog.Builder dialogBuilder;

	/**
	 * Indexed by CodeEntry.getIsdCode for a match; entry 0 is shown for any failed search.
	 */
	Integer indiaIcons[] = { R.drawable.invalid,//0
			R.drawable.aircel,//1
			R.drawable.airtel, R.drawable.bsnlcdma, R.drawable.bsnlgsm,
			R.drawable.datacom, R.drawable.mtnldolphin,
			R.drawable.etisalatindia, R.drawable.idea,//8
			R.drawable.loopmobile, R.drawable.mtsindia,
			R.drawable.pingcdma, R.drawable.reliancemobilecdma,//12
			R.drawable.reliancemobilegsm, R.drawable.spicecommunications,
			R.drawable.stel, R.drawable.ttewntyfour, R.drawable.tatadocomo,
			R.drawable.tataindicom,//18
			R.drawable.uninor, R.drawable.virginmobilecdma,
			R.drawable.virginmobilegsm, R.drawable.vodafone,
			R.drawable.videoconmobile,R.drawable.reliancejio };//24

	Integer pakistanIcons[] = { R.drawable.invalid, R.drawable.moblink,
			R.drawable.telenor, R.drawable.ufone, R.drawable.warid,
			R.drawable.zong };

	public Context appContext;

	/**
	 * Index into countryNames; it starts at 2 and is replaced whenever the spinner reports a
	 * selection. Only 0 makes the submit handler run a lookup.
	 */
	int defaultCountryIndex = 2;

	String [] countryNames = {"INDIA","USA","CANADA","PAKISTAN"};
	
	private StartAppAd startAppAd = new StartAppAd(this);
	Boolean shareAdShown = false;

	 
	

	/**
	 * Centres the map on the parsed coordinates at zoom 5 and adds a marker titled info. With no
	 * network it only warns and still goes on; unparsable coordinates or a null map end in the
	 * catch, and nothing is drawn.
	 */
	private void showMap(String latitudeText, String longitudeText, String info) {

		try {

			Double latitude;
			Double longitude;

			if (!isNetworkAvailable()) {
				Toast.makeText(
						Magical_Search_CallActivity.this,
						"Please connect Internet to view the Maps ",
						Toast.LENGTH_LONG).show();

			}
			latitude = Double.parseDouble(latitudeText);
			longitude = Double.parseDouble(longitudeText);

			googleMap.getUiSettings().a(true);
			googleMap.getUiSettings().b(true);
			googleMap.getUiSettings().h(true);
			googleMap.getUiSettings().f(true);

			// add the marker
			googleMap.f();
			googleMap.addMarker(new MarkerOptions().position(
					new LatLng(latitude, longitude)).title(info));

			// Move the camera to the location with a zoom of 5.
			googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(
					new CameraPosition.Builder()
							.target(new LatLng(latitude, longitude)).zoom(
									5.0f)
							.build()));

		} catch (Exception e) {

		}

	}

	private void loadBanner() {
		// The banner is found by id, so setContentView must run before this.
		AdView bannerAd = (AdView) findViewById(R.id.google_ad_banner);
		bannerAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
	}

	// online_offline...

	private boolean isNetworkAvailable() {

		// True only when the connectivity service returns an active network record; an exception
		// leaves it null and gives false.
		NetworkInfo networkInfo = null;

		try {
			ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			networkInfo = connectivityManager.getActiveNetworkInfo();
		} catch (Exception e) {
		}

		return networkInfo != null;

	}

	/**
	 * Colours the whole message red with a span over its full length and shows it as the input
	 * field's error.
	 */
	protected void showError(String message) {

		try {
			ForegroundColorSpan fgcspan = new ForegroundColorSpan(Color.RED);
			SpannableStringBuilder ssbuilder = new SpannableStringBuilder(message);
			ssbuilder.setSpan(fgcspan, 0, message.length(), 0);
			numberInput.setError(ssbuilder);
		} catch (Exception e) {

		}

	};

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		startAppAd.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.magical_call_search);

		StartAppSDK.init(this, getString(R.string.ApplicationID), true);
		startAppAd.loadAd();

		try {

			context = getApplicationContext();

			prefs = PreferenceManager.getDefaultSharedPreferences(this);
			prefsEditor = prefs.edit();

			// Find the views
			try {
				operatorView = (TextView) findViewById(R.id.operator);
				operatorImage = (ImageView) findViewById(R.id.operatorImage);
				stateView = (TextView) findViewById(R.id.state);

				nameView = (TextView) findViewById(R.id.name);
				countryView = (TextView) findViewById(R.id.country);

				mapLayout = (RelativeLayout) findViewById(R.id.maplay);
				mainLayout = (RelativeLayout) findViewById(R.id.mainviewlay);

				numberInput = (EditText) findViewById(R.id.et1);
				submitButton = (Button) findViewById(R.id.submit);
				countrySpinner = (Spinner) findViewById(R.id.spincountry);

				try {
					// Stays null if the fragment is missing or the call throws; showMap then fails
					// inside its own catch.
					googleMap = ((SupportMapFragment) getSupportFragmentManager()
							.findFragmentById(R.id.map)).getMap();
					googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
				} catch (Exception e) {
				}

				try {
					// Configure the ActionBar
					getSupportActionBar().setDisplayHomeAsUpEnabled(true);

					getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(
							R.color.backroundcolor)));

				} catch (Exception e) {
				}

			} catch (Exception e) {
			}

			// Getting Google Play availability status
			int status = GooglePlayServicesUtil
					.isGooglePlayServicesAvailable(context);

			// When Play Services is not usable, the map area is hidden and the user is warned.
			if (status != ConnectionResult.SUCCESS) { // Google Play Services are not available

				mapLayout.setVisibility(View.GONE);

				Toast.makeText(
						getApplicationContext(),
						"Sorry, 3D Maps are not Supported your Device",
						Toast.LENGTH_LONG).show();

			}

			// Both areas start hidden whatever the Play Services result. If a view lookup above
			// failed, a null here throws into the outer catch and skips the banner, spinner and
			// button setup.
			mapLayout.setVisibility(View.GONE);
			mainLayout.setVisibility(View.GONE);

			loadBanner();

			SpinnerAdapterFactory spinnerFactory = new SpinnerAdapterFactory();

			ArrayAdapter spinnerArrayAdapter = spinnerFactory
					.createCenteredAdapter(countryNames,
							getApplicationContext());

			// Spinner positions follow countryNames, which is how the selected index becomes a
			// country name later.
			countrySpinner.setAdapter(spinnerArrayAdapter);

			countrySpinner.setOnItemSelectedListener(new CountrySelectListener(
					this));
			// Add the click listener
			submitButton.setOnClickListener(new SubmitClickListener(this));

		} catch (Exception e) {
		}

	}

	class CountrySelectListener implements Spinner.OnItemSelectedListener {

		Activity currentActivity;

		public CountrySelectListener(Activity parentActivity) {
			currentActivity = parentActivity;
		}

		/**
		 * Only records the position; no lookup runs until the submit button is pressed.
		 */
		public void onItemSelected(AdapterView<?> parentView,
				View selectedView, int selectedIndex, long selectedId) {

			try {

				defaultCountryIndex = selectedIndex;

			} catch (Exception exp) {
				Toast.makeText(getApplicationContext(),
						"Oops! something went wrong", Toast.LENGTH_LONG).show();
			}
		}

		public void onNothingSelected(AdapterView<?> arg0) {

		}

	}

	class SubmitClickListener implements Button.OnClickListener {

		Activity currentActivity;

		public SubmitClickListener(Activity parentActivity) {
			currentActivity = parentActivity;
		}

		public void onClick(View arg0) {

			// Starts true and is cleared by a short input or a failed prefix cut; until a branch
			// below overwrites them, the result views show the loading text.
			Boolean validNumber = true;

			// Get the number from the Edit text

			operatorView.setText("Loading...");
			stateView.setText("Loading...");
			nameView.setText("Loading...");
			countryView.setText("----");

			searchNumber = numberInput.getText().toString().trim();

			// Same prefix rules as the call log, e.g. "+919876543210" becomes "9876". searchNumber
			// now holds only the prefix, and lookupContactName re-reads the full input. Cutting
			// past the end of a short number throws and marks it invalid.
			if (searchNumber.length() > 0 && searchNumber.length() > 4) {
				try {
				if (searchNumber.contains("+91") == true) {
					searchNumber = searchNumber.substring(3, 7);
				} else if (searchNumber.contains("+1") == true) {
					searchNumber = searchNumber.substring(2, 5);
				} else if (searchNumber.contains("+001") == true) {
					searchNumber = searchNumber.substring(4, 7);

				} else if (searchNumber.substring(0, 2).contains("91") == true && searchNumber.length() > 10) {
					searchNumber = searchNumber.substring(2, 6);

				} else if (searchNumber.substring(0, 1).contains("1") == true) {
					searchNumber = searchNumber.substring(1, 4);

				} else if (searchNumber.substring(0, 3).contains("001") == true) {
					searchNumber = searchNumber.substring(3, 6);

				} else if (searchNumber.substring(0, 1).contains("0") == true) {
					searchNumber = searchNumber.substring(1, 5);

				} else if (searchNumber.substring(0, 1).contains("+") == true) {
					searchNumber = searchNumber.substring(1, 5);

				} else {
					searchNumber = searchNumber.substring(0, 4);
				}
				} catch (Exception e) {
					validNumber = false;
				}

				if (searchNumber.length() < 10 && searchNumber != ""
						&& searchNumber != " ") {
					
				} else {
					validNumber = false;
				}


			} else {
				validNumber = false;
			}
			
			try {

				// Invalid input gets a red error on the field, and every result view is reset to
				// its not-found text.
				if (validNumber == false) {

					showError("Please enter valid Number.");

					operatorView.setText("operator_not_found");
					operatorImage.setImageResource(indiaIcons[0]);
					stateView.setText("state_not_found");
					nameView.setText("---");
					countryView.setText("----");
					

				} else {
					try {

						// Only INDIA runs a lookup. Other countries get no match.
						if (defaultCountryIndex == 0) {
							results = new OperatorLookup(
									context).lookup(searchNumber);
						} else {
							results = new ArrayList();
						}

						// With several entries, each one overwrites the views, so the last one
						// stays shown. An icon index past the table throws into the catch, after
						// the operator and state texts are already set.
						if (results.size() > 0) {
							for (Object object : results) {
								CodeEntry codeEntryObject = (CodeEntry) object;

								operatorText = codeEntryObject.getName();
								stateText = codeEntryObject.getNumber();
								iconIndex = codeEntryObject.getIsdCode();

								operatorView.setText(operatorText);
								stateView.setText(stateText);
								operatorImage.setImageResource(indiaIcons[iconIndex]);
								// Resets searchNumber to the full typed number.
								lookupContactName();

								if (contactName != null) {
									nameView.setText(contactName);
								} else {
									nameView.setText("---");
								}

								// Results exist only when index 0 was chosen, so this always shows
								// INDIA.
								countryView.setText(countryNames[defaultCountryIndex]);
							}
						} else {
							operatorView.setText("operator_not_found");
							operatorImage.setImageResource(indiaIcons[0]);
							stateView.setText("state_not_found");
							nameView.setText("---");
							countryView.setText("----");
						}

					} catch (Exception exp) {
					}

					try {

						region = null;

						try {
							// Saves the full trimmed input, not the prefix, for every valid
							// number, whether or not an operator was found.
							lastNumber = numberInput.getText().toString().trim();
							lastCountry = countryNames[defaultCountryIndex];

							// A fresh editor is taken from prefs each time. The country key is
							// spelled LastCountry with a capital L, and readers must use the same
							// spelling; apply writes asynchronously.
							prefsEditor = prefs.edit();
							prefsEditor.putString("lastNumber", lastNumber);
							prefsEditor.putString("LastCountry", lastCountry);
							prefsEditor.apply();

						} catch (Exception e) {
						}

					} catch (Exception exp) {
					}

				}

			} catch (Exception exp) {
			}

		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Inflate the menu; this adds items to the action bar if it is
		// present.
		getMenuInflater().inflate(R.menu.share, menu);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		case R.id.menu_like: {

			// Shares a store link built from the package name through a chooser; the result of the
			// item is shareAdShown.
			String shareContent = "http://play.google.com/store/apps/details?id="
					+ getApplicationContext().getPackageName();

			Intent intent = new Intent(android.content.Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(android.content.Intent.EXTRA_SUBJECT,
					"Subject Here");
			intent.putExtra(android.content.Intent.EXTRA_TEXT, shareContent);
			startActivity(Intent.createChooser(intent, "Application Share"));

			return shareAdShown;
		}

		default: {
			return super.onOptionsItemSelected(item);
		}
		}
	}

	/**
	 * Adds an OK button handled by DialogOkListener and shows dialogBuilder; any failure is
	 * swallowed.
	 */
	protected void showDialog() {

		try {
			dialogBuilder.setNeutralButton("OK",new DialogOkListener(this));
			dialogBuilder.show();
		} catch (Exception e) {
		}
		
	}

	/**
	 * Resolves the full typed number to a contact display name through the PhoneLookup filter URI,
	 * using only the first matching row. contactName stays null when nothing matches or the query
	 * fails. The full input is also written back into searchNumber.
	 */
	public void lookupContactName() {

		try {
			contactName = null;
			searchNumber = numberInput.getText().toString().trim();

			Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
					Uri.encode(searchNumber));
			
			String[] projection = new String[] { ContactsContract.PhoneLookup.DISPLAY_NAME };

			// Needs READ_CONTACTS; a refusal throws and leaves contactName null. The URI carries the
			// number, so there is no selection.
			Cursor cursor = this.getApplicationContext().getContentResolver().query(uri, projection,null, null, null);

			if (cursor.moveToFirst()) {
				contactName = cursor.getString(cursor
						.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
			}

			cursor.close();
			
		} catch (Exception e) {
			contactName = null;
		}
		

	}

}
