/*
 * Shows the device call log as a list, with the mobile operator and state looked up from each
 * number's prefix, and lets the user call, text or block an entry. onCreate wires the views, opens
 * the block list and starts LoadCallLogTask, whose background step runs loadCallLog to rebuild the
 * static callLogEntries list of per-call maps. onPostExecute then binds that list to the ListView
 * through shared string keys. A long press records selectedPosition before the context menu opens,
 * and onContextItemSelected reads that same row back, so list positions, the adapter and
 * callLogEntries must stay in step.
 */
package com.dalvodex.whoscallingme.master;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.CallLog;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.io.InputStream;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

@SuppressLint("NewApi")
public class Magical_Recent_CallActivity extends ActionBarActivity {

	ListView callLogList;
	public Context appContext;
	LayoutInflater layoutInflater;
	/**
	 * Map keys written by loadCallLog for each row and read by the SimpleAdapter in onPostExecute;
	 * phno holds the display name and no the raw number.
	 */
	private static final String calltype = "calltype";
	private static final String phno = "phno";
	private static final String no = "no";
	private static final String date = "date";
	private static final String duration = "duration";
	private static final String icon = "icon";
	private static final String operator = "operator";
	private static final String state = "state";
	private static final String path = "path";
	Intent intent;
	com.google.android.gms.ads.InterstitialAd interstitialAd;
	ProgressDialog progressDialog;
	InputStream inputStream;
	AssetManager assets;
	int pendingCount;
	/**
	 * Static, so it is shared by every instance of the activity; loadCallLog replaces it with a
	 * new list on each load, and the click handlers index it by list position.
	 */
	static ArrayList callLogEntries = new ArrayList();
	TextView infoView;
	private android.support.v7.widget.ShareActionProvider actionWidget;

	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;

	OperatorLookup operatorLookup;
	List operatorList;
	String number, cachedName;
	String operatorCode, stateName, operatorName;

	String selectedNumber;
	/**
	 * Written by the long-click listener and read by onContextItemSelected to find the row the
	 * menu belongs to.
	 */
	static int selectedPosition;

	// for phone block list purpose..
	BlockListHelper blockList;
	String blockedName, callNumber;
	static int logMode = 2;

	private StartAppAd startAppAd = new StartAppAd(this);
	/**
	 * Set true by loadCallLog when a row fails, and returned as the result of the share menu item.
	 */
	Boolean adShown = false;
	/**
	 * skipEntry, validNumber and retryCount are reset at the start of each row in loadCallLog;
	 * only validNumber decides how the operator fields are filled.
	 */
	Boolean skipEntry = false;

	Boolean validNumber = true;
	int retryCount = 0;

	/**
	 * Turns milliseconds into h:m:s text with no zero padding on real fields, and hours wrap at
	 * 24. E.g. 3725000 gives "1:2:5", 65000 gives "00:1:5", 30000 gives "00:00:30", and anything
	 * under a second gives "00:00:00".
	 */
	private String formatDuration(long duration) {
		int seconds = (int) (duration / 1000) % 60;
		int minutes = (int) ((duration / (1000 * 60)) % 60);
		int hours = (int) ((duration / (1000 * 60 * 60)) % 24);
		if (hours >= 1) {
			return hours + ":" + minutes + ":" + seconds;
		} else if (minutes >= 1) {
			return "00:" + minutes + ":" + seconds;
		}
		if (seconds < 1) {
			return "00:00:00";
		}

		return "00:00:" + seconds;
	}

	/**
	 * Loads the layout's banner and an interstitial whose events go to AdLoadListener;
	 * setContentView must have run first because the banner is found by id.
	 */
	private void loadAds() {

		// Create the interstitial.

		AdView bannerAd = (AdView) findViewById(R.id.google_ad_banner);
		bannerAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());

		interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.google_full_id));
		interstitialAd.setAdListener(new AdLoadListener(this));
		interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
	}

	/**
	 * Runs on the background thread of LoadCallLogTask. It walks the call log and builds one map
	 * per call with display name, raw number, date text, duration text, call-type icon, and the
	 * operator, state and operator icon for the number's prefix. A row that throws anywhere is
	 * left out, and a failing query leaves the list empty.
	 */
	final void loadCallLog() {

		// Positions 0 incoming, 1 missed and 2 outgoing, matched by the switch further down.
		Integer icons[] = { R.drawable.in, R.drawable.miscall,
				R.drawable.out };
		// Indexed by the value CodeEntry.getIsdCode returns; entry 0 marks a number with no
		// operator.
		Integer operatorIcons[] = { R.drawable.invalid,//0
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

		// Replaced before the query, so a reload starts from an empty list instead of appending to
		// the old one.
		callLogEntries = new ArrayList();
		try {

			// A null projection fetches every column; rows come sorted newest first by the date
			// column.
			Cursor cursor = this.getApplicationContext().getContentResolver()
					.query(CallLog.Calls.CONTENT_URI, null, null, null,
							"date DESC");

			int nameIndex = cursor.getColumnIndex(CallLog.Calls.CACHED_NAME);
			int phoneIndex = cursor.getColumnIndex(CallLog.Calls.NUMBER);
			int typeIndex = cursor.getColumnIndex(CallLog.Calls.TYPE);

			while (cursor.moveToNext()) {
				try {

					validNumber = true;
					skipEntry = false;
					retryCount = 0;
					String cachedName = cursor.getString(nameIndex);
					number = cursor.getString(phoneIndex);
					String callType = cursor.getString(typeIndex);
					Date callDayTime = new Date(cursor.getLong(cursor
							.getColumnIndex(CallLog.Calls.DATE)));
					String callDate = DateFormat.getDateTimeInstance()
							.format(callDayTime);
					// The DURATION column is in seconds and formatDuration takes milliseconds,
					// e.g. 125 seconds becomes 125000 ms and then "00:2:5".
					long timeInMillisecond = cursor.getLong(cursor
							.getColumnIndex(CallLog.Calls.DURATION)) * 1000L;
					String formattedTime = formatDuration(timeInMillisecond);

					HashMap callLogEntry = new HashMap();

					// Numbers of four characters or fewer count as invalid and get the "Number not
					// found." text.
					if (number.length() > 0 && number.length() > 4) {

						// Checks run in order and the first match picks the prefix; the "+91" and
						// "+1" tests match anywhere in the string. E.g. "+919876543210",
						// "919876543210" and "09876543210" give "9876", and "9198765432" and
						// "5551234567" give "9198" and "5551". Cutting past the end of a short
						// number throws and marks it invalid.
						try {
							if (number.contains("+91") == true) {
								operatorCode = number.substring(3, 7);
							} else if (number.contains("+1") == true) {
								operatorCode = number.substring(2, 5);
							} else if (number.contains("+001") == true) {
								operatorCode = number.substring(4, 7);
							} else if (number.substring(0, 2).contains("91") == true && number.length() > 10) {
								operatorCode = number.substring(2, 6);
							} else if (number.substring(0, 1).contains("1") == true) {
								operatorCode = number.substring(1, 4);
							} else if (number.substring(0, 3).contains("001") == true) {
								operatorCode = number.substring(3, 6);
							} else if (number.substring(0, 1).contains("0") == true) {
								operatorCode = number.substring(1, 5);
							}else if (number.substring(0, 1).contains("+") == true) {
								operatorCode = number.substring(1, 5);
							} 
							
							else {
								operatorCode = number.substring(0, 4);
							}
						} catch (Exception e4) {
							validNumber = false;
						}

					} else {
						validNumber = false;
					}

					if (validNumber == false) {
						callLogEntry.put(operator, "Number not found.");
						callLogEntry.put(state, "");
						callLogEntry.put(icon, operatorIcons[0]);
					} else {
						try {

						// A new lookup for each row. When the result holds several entries, each
						// one overwrites the previous one, so the row shows the last entry.
						operatorList = new OperatorLookup(appContext)
								.lookup(operatorCode);

						if (operatorList.size() > 0) {
							for (Object object : operatorList) {
								CodeEntry codeEntryObject = (CodeEntry) object;

								String logStr = "OperatorName: "
										+ codeEntryObject.getName()
										+ " ,State Name: "
										+ codeEntryObject.getNumber()
										+ " ,Icon Val: "
										+ codeEntryObject.getIsdCode();

								callLogEntry.put(operator,
										codeEntryObject.getName());
								callLogEntry.put(state,
										codeEntryObject.getNumber());
								// An index outside operatorIcons throws here, after this entry's
								// operator and state are already set; the catch below keeps the
								// row, just without an operator icon.
								callLogEntry.put(
										icon,
										operatorIcons[codeEntryObject
												.getIsdCode()]);
								Log.d("Name: ", logStr);
							}
						} else {
							callLogEntry.put(operator, "Number not found.");
							callLogEntry.put(state, "");
							callLogEntry.put(icon, operatorIcons[0]);
						}
						} catch (Exception e3) {
						}
					}
				

					// The display column falls back to the raw number when the call log has no
					// cached contact name.
					if (cachedName != null) {
						callLogEntry.put(phno, cachedName);
					} else {
						callLogEntry.put(phno, number);
					}
					callLogEntry.put(no, number);
					callLogEntry.put(date, callDate);
					callLogEntry.put(duration, formattedTime);

					// Any other type gets no call-type icon.
					switch (Integer.parseInt(callType)) {
					case CallLog.Calls.MISSED_TYPE:
						callLogEntry.put(calltype, icons[1]);
						break;
					case CallLog.Calls.INCOMING_TYPE:
						callLogEntry.put(calltype, icons[0]);
						break;
					case CallLog.Calls.OUTGOING_TYPE:
						callLogEntry.put(calltype, icons[2]);
						break;
					}

					callLogEntries.add(callLogEntry);

				} catch (Exception e2) {
					// Reached when any step for this row throws, such as a non-numeric call type;
					// the row is not added.
					adShown = true;
				}

			}

			cursor.close();
		} catch (Exception e1) {
		}

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		startAppAd.onBackPressed();
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {

		blockedName = ((HashMap) (callLogEntries.get(selectedPosition)))
				.get(phno).toString();
		callNumber = ((HashMap) (callLogEntries.get(selectedPosition))).get(no)
				.toString();

		if (item.getTitle() == "Call") {
			try {
				Intent callIntent = new Intent(Intent.ACTION_CALL);
				callIntent.setData(Uri.parse("tel:" + callNumber));
				startActivity(callIntent);
			} catch (Exception e) {
			}
		} else if (item.getTitle() == "Message") {
			try {
				Intent sendIntent = new Intent(Intent.ACTION_VIEW);
				sendIntent.putExtra("sms_body", "");
				sendIntent.putExtra("address", callNumber);
				sendIntent.setType("vnd.android-dir/mms-sms");
				startActivity(sendIntent);
			} catch (Exception e) {
			}
		} else if (item.getTitle() == "Add to Block list") {

			try {
				// With no cached name, phno holds the number itself, so the block list stores
				// "Unknown" as the name instead.
				if (blockedName.equals(callNumber)) {
					blockedName = "Unknown";
				}
				blockList.insertContact(blockedName, callNumber);

				Toast.makeText(getApplicationContext(),
						"Contact added to Blocklist.", 3000).show();
			} catch (Exception e) {
			}
		} else {
			// Returning false for any other title lets the platform pass the item on.
			return false;
		}
		return true;
	}

	/**
	 * Built on the main thread, where the constructor sets the wait text and writes two preference
	 * keys. execute then runs loadCallLog off the main thread, and onPostExecute binds the result
	 * back on the main thread.
	 */
	class LoadCallLogTask extends AsyncTask<String, Void, Void> {

		Activity currentActivity;

		/**
		 * 
		 * Constructor - Initialize the activity context
		 * 
		 * @param currActivity
		 */
		public LoadCallLogTask(Activity currActivity) {
			currentActivity = currActivity;
			infoView.setText("Please Wait...");
			// Stores whatever operatorCode holds at construction time, together with an empty
			// operator, before the load begins.
			prefsEditor.putString("currentState", operatorCode + " " + "");
			prefsEditor.putString("currentOperator", "");
			prefsEditor.apply();
		}

		@Override
		protected Void doInBackground(String... args) {

			loadCallLog();

			return null;
		}

		@Override
		protected void onPostExecute(Void unused) {

			try {

				// Keys and view ids pair up by position, so the i-th key fills the i-th view; a
				// new column must be added to both arrays at the same place.
				SimpleAdapter adapter = new SimpleAdapter(
						currentActivity.getApplicationContext(),
						callLogEntries, R.layout.custom_phone_list_view,
						new String[] { icon, calltype,
								phno, operator, date, duration,
								no, state }, new int[] {
								R.id.phone_icon, R.id.phone_call_type,
								R.id.phone_name, R.id.operator_name,
								R.id.phone_call_time, R.id.phone_call_duration,
								R.id.phone_number, R.id.state });

				callLogList.setAdapter(adapter);
			} catch (Exception e) {
			}

			// The wait text is hidden even when binding failed.
			infoView.setVisibility(View.GONE);
		}

		/** Invoked when the task is cancelled */
		protected void onCancelled() {

			try {
				Toast.makeText(currentActivity.getApplicationContext(),
						"Network not available, please check!",
						Toast.LENGTH_LONG).show();
			} catch (Exception e) {
			}
		}

	}

	class CallLogItemClickListener implements ListView.OnItemClickListener {
		Activity currentActivity;

		/**
		 * Constructor - Initialize activity context
		 * 
		 * @param parentActivity
		 */
		public CallLogItemClickListener(Activity parentActivity) {
			currentActivity = parentActivity;
		}

		public void onItemClick(AdapterView<?> parentView, View selectedView,
				int position, long selectedId) {

			assets = appContext.getAssets();

			try {

				ListView listItem = (ListView) parentView;

				HashMap map = (HashMap) listItem.getItemAtPosition(position);

				if (map != null) {
					// Reads the static list at the tapped position, which lines up with the
					// adapter because the adapter was built on that list. A row with no state
					// value throws here, and the catch shows the error toast.
					String stateText = ((HashMap) (callLogEntries.get(position)))
							.get(state).toString();

					Intent dataIntent = new Intent(currentActivity,
							com.dalvodex.whoscallingme.master.WebView.class);

					// A row with no operator found sends an empty string under this key.
					dataIntent.putExtra("htmlURL", stateText);

					startActivity(dataIntent);
				} else {
					Toast.makeText(currentActivity.getApplicationContext(),
							"Oops! Something went wrong.", Toast.LENGTH_LONG)
							.show();
				}
			} catch (Exception exp) {
				Toast.makeText(currentActivity.getApplicationContext(),
						"Oops! Something went wrong!", 2000).show();
			}
		}
	}

	class CallLogLongClickListener implements ListView.OnItemLongClickListener {

		Activity currentActivity;

		/**
		 * Constructor - Initialize activity context
		 * 
		 * @param parentActivity
		 */
		public CallLogLongClickListener(Activity parentActivity) {
			currentActivity = parentActivity;
		}

		public boolean onItemLongClick(AdapterView<?> parentView,
				View selectedView, int position, long selectedId) {

			try {
				ListView listItem = (ListView) parentView;

				// Stored before returning, because the context menu, and with it
				// onContextItemSelected, only runs after this listener.
				selectedPosition = position;

				selectedNumber = ((HashMap) (callLogEntries.get(position)))
						.get(no).toString();

				registerForContextMenu(listItem);

			} catch (Exception exp) {
				Toast.makeText(getApplicationContext(),
						"Oops! Something went wrong.", Toast.LENGTH_LONG)
						.show();

			}

			// Returning false leaves the long press unconsumed, so the ListView goes on to open
			// the context menu registered in onCreate.
			return false;
		}
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {

		super.onCreateContextMenu(menu, v, menuInfo);
		menu.setHeaderTitle("Context Menu");
		// All three items share one group, id and order, so onContextItemSelected can only tell
		// them apart by title.
		menu.add(0, v.getId(), 0, "Call");
		menu.add(0, v.getId(), 0, "Message");
		menu.add(0, v.getId(), 0, "Add to Block list");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set first, because the view lookups, loadAds and the task all use
		// views found in it.
		setContentView(R.layout.magical_allcall_logs);
		
		
		 

		StartAppSDK.init(this, getString(R.string.ApplicationID), true);
		startAppAd.loadAd();

		appContext = getApplicationContext();
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// prefsEditor and infoView must exist before LoadCallLogTask is constructed, since its
		// constructor uses both.
		prefsEditor = prefs.edit();
		infoView = (TextView) findViewById(R.id.info);
		callLogList = (ListView) findViewById(R.id.calllog_listview);

		// Stays open for the activity's lifetime and is closed in onDestroy; the block action in
		// the context menu writes through it.
		blockList = new BlockListHelper(this);
		blockList.open();

		try {
			// Configure the ActionBar
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);

			getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(
					R.color.backroundcolor)));

		} catch (Exception e) {
		}

		// Create ad request.
		loadAds();

		try {

			registerForContextMenu(callLogList);

			try {
				// Launch Async Task to load the call log into the list
				new LoadCallLogTask(Magical_Recent_CallActivity.this).execute();

			} catch (Exception e) {
			}

			// Set the click events on Listview items
			callLogList
					.setOnItemLongClickListener(new CallLogLongClickListener(
							this));

			callLogList.setOnItemClickListener(new CallLogItemClickListener(
					this));

		} catch (Exception e) {
		}

	}

	@Override
	protected void onDestroy() {
		blockList.close();
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		try {
			// Inflate the menu; this adds items to the action bar if it is
			// present.
			getMenuInflater().inflate(R.menu.share, menu);
		} catch (Exception e) {
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_like: {

			String shareContent = "http://play.google.com/store/apps/details?id="
					+ getApplicationContext().getPackageName();

			Intent intent = new Intent(android.content.Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Subject Here");
			intent.putExtra(android.content.Intent.EXTRA_TEXT, shareContent);
			startActivity(Intent.createChooser(intent, "Application Share"));

			// Returns adShown, which stays false unless a call-log row failed to load.
			return adShown;
		}
		
		default: {
			return super.onOptionsItemSelected(item);
		}
		}
	}

}
