/*
 * Home screen that links each tile to a feature screen or a store page, shows a banner and seven
 * preloaded interstitial ads, and, when a network is up, starts FetchAppsTask with this activity.
 * onCreate binds the tile layouts, calls setupAds, sets appContext, configures the shared
 * ImageLoader and then starts that task. fetchApps posts this app's package name to serverUrl and
 * turns the JSON reply into StdCodeInfo entries in appList. showLinks shows such a list in a grid
 * whose taps open each app's store page. Leaving by back goes through ExitActivity.
 */
package com.dalvodex.whoscallingme.master;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.c.a.q;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class Magical_HomeActivity extends ActionBarActivity {

	SharedPreferences appPreferences;

	ProgressDialog progressDialog;
	OperatorLookup lookup;
	@SuppressLint("NewApi")
	String response;
	/**
	 * Promoted apps gathered by fetchApps; it only grows, since nothing in this class clears it.
	 */
	ArrayList appList = new ArrayList();
	/**
	 * Set in onCreate only after setupAds returns; fetchApps and showLinks both read it, so they
	 * need onCreate to have got that far.
	 */
	private Context appContext;
	ListView listView;
	GridView gridView;
	/**
	 * Set by onBackPressed just before the activity finishes.
	 */
	boolean exitPressed = false;
	
	String packageName;
	static Boolean sessionFlag;
	SharedPreferences sharedPreferences;
	SharedPreferences.Editor prefsEditor;
	SharedPreferences.Editor backupEditor;
	
	RelativeLayout searchLayout;
	RelativeLayout contactsLayout;
	RelativeLayout callLogsLayout;
	RelativeLayout callBlockLayout;
	RelativeLayout stdCodesLayout;
	RelativeLayout isdCodesLayout;
	RelativeLayout callSettingLayout;
	RelativeLayout rateLayout;

	InterstitialAd contactsAd;
	InterstitialAd recentCallsAd;
	InterstitialAd settingsAd;
	InterstitialAd searchAd;
	InterstitialAd blockListAd;
	InterstitialAd stdCodesAd;
	InterstitialAd isdCodesAd;

	/**
	 * Endpoint that fetchApps posts to.
	 */
	String serverUrl = "http://www.appserver.example/truecaller/truecaller1.php";

	ArrayList pendingList = new ArrayList();
	Handler handler = new HomeHandler(this);
	Button primaryButton;
	Button secondaryButton;
	RelativeLayout extraLayout;

	/**
	 * Process-wide ImageLoader singleton; onCreate initialises it with the default configuration
	 * each time it runs.
	 */
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	DisplayImageOptions displayOptions;

	ArrayList unusedList;

    /**
     * Shows a grid of promoted apps inside video_link_layout. Every call inflates another copy of
     * the link layout and appends it, so calling twice stacks two grids. The list is held in a
     * final copy for the click listener; a tap reads the entry's country name, which fetchApps
     * fills with the package name, and opens that package's store page.
     */
    void showLinks(ArrayList<StdCodeInfo> objList){
		
		if (0 <= objList.size()) {

			final ArrayList<StdCodeInfo> fnlList=objList;
			final RelativeLayout videoLayout = (RelativeLayout) findViewById(R.id.video_link_layout);
			videoLayout.setVisibility(View.VISIBLE);

			LayoutInflater inflater = (LayoutInflater) appContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = inflater.inflate(R.layout.magical_front_link_layout,
					null);
			videoLayout.addView(view);

			GridView bottomGridView = (GridView) view.findViewById(R.id.bottom_gridview);

			bottomGridView.setAdapter(new FrontListAdapter(
					this, appContext,
					R.layout.magical_front_listitem, objList));

			bottomGridView.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
										int position, long id) {

					// The market: scheme needs an installed store app to handle it; with none,
					// ActivityNotFoundException drops to the plain web address of the same page.
					try {
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setData(Uri.parse("market://details?id="
								+ fnlList.get(position).getCountryName()));
						startActivity(intent);

					} catch (android.content.ActivityNotFoundException anfe) {
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setData(Uri.parse("http://play.google.com/store/apps/details?id="
								+ fnlList.get(position).getCountryName()));
						startActivity(intent);
					}

				}
			});
		}
		
	}

	/**
	 * Posts this app's package name as the form field packagename to serverUrl and keeps the body
	 * in response. The reply must be a JSON object whose data array holds objects with AppName,
	 * PkgName and AppIcon. Example: if data has two entries and one has a PkgName equal to this
	 * app's own package, only the other is added to appList.
	 */
	final void fetchApps() {

		DefaultHttpClient client = new DefaultHttpClient();
		HttpPost httpPost = new HttpPost(serverUrl);

		try {
			ArrayList idValuePairs = new ArrayList(3);
			idValuePairs.add(new BasicNameValuePair("packagename",
					appContext.getPackageName()));
			httpPost.setEntity(new UrlEncodedFormEntity(
					idValuePairs));

			HttpResponse httpResponse = null;
			try {
				httpResponse = client.execute(httpPost);

				// If execute throws, there is no reply to parse, so the fetch ends there.
				response = EntityUtils.toString(httpResponse.getEntity());
			} catch (Exception ex) {
				return;
			}

			Log.i("Response : ", response);

			// A reply that is not such JSON throws JSONException, caught below; entries added
			// before a bad entry stay in appList.
			JSONObject jsonObjectData = new JSONObject(response);
			JSONArray jsonArray = jsonObjectData.getJSONArray("data");
			
			for (int i = 0; i < jsonArray.length(); i++) {

				JSONObject jsonObjectLoop = jsonArray.getJSONObject(i);

				String appName = jsonObjectLoop.getString("AppName");
				String pkgName = jsonObjectLoop.getString("PkgName");
				String appIcon = jsonObjectLoop.getString("AppIcon");
				
				packageName=this.getApplicationContext().getPackageName().trim();
				if(!pkgName.equals(packageName)){
					// The three strings go into StdCodeInfo fields named for places: the name as
					// city, the package as country, the icon as state. showLinks reads the package
					// back through getCountryName.
					StdCodeInfo dataObject = new StdCodeInfo();

					dataObject.setCityName(appName);
					dataObject.setCountryName(pkgName);
					dataObject.setStateName(appIcon);
					appList.add(dataObject);
					// The shared promoted list is set to the whole appList after each addition,
					// not once after the loop.
					StdCodeInfo.setPromotedApps(appList);


				}}
			return;
		} catch (JSONException exception) {
			
		} catch (IOException exception) {
		} finally {
			// Runs on every exit path, including the early return after a failed request, so the
			// client's connections are released each time.
			client.getConnectionManager().shutdown();
		}
	}

	/**
	 * Replaces normal back handling: opens ExitActivity and finishes this one, so this activity is
	 * removed from the back stack.
	 */
	@Override
	public void onBackPressed() {
		exitPressed = true;
		this.startActivity(new Intent(this.getApplicationContext(),
				ExitActivity.class));
		this.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.magical_home_activity);
		
		new q(this);
		q.e();

		// One try covers binding, ads, appContext and the fetch: if setupAds throws, appContext
		// stays null and no fetch starts.
		try {

			searchLayout = (RelativeLayout) findViewById(R.id.search_lay);
			contactsLayout = (RelativeLayout) findViewById(R.id.contacts_lay);
			callLogsLayout = (RelativeLayout) findViewById(R.id.calllogs_lay);
			callBlockLayout = (RelativeLayout) findViewById(R.id.callblock_lay);
			stdCodesLayout = (RelativeLayout) findViewById(R.id.stdcodes_lay);
			isdCodesLayout = (RelativeLayout) findViewById(R.id.isdcodes_lay);
			callSettingLayout = (RelativeLayout) findViewById(R.id.callsetting_lay);
			rateLayout = (RelativeLayout) findViewById(R.id.rate_lay);


			setupAds();

			appContext = this;
			
			this.imageLoader.init(ImageLoaderConfiguration.createDefault(this));
			this.displayOptions = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.exit_sample_loading)
					.showImageForEmptyUri(R.drawable.exit_sample_loading)
					.showImageOnFail(R.drawable.exit_sample_loading).cacheInMemory(true).cacheOnDisk(true)
					.considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
			
			// The fetch starts only with a connected network; offline, appList stays empty.
			if (this.isNetworkAvailable()) {
				new FetchAppsTask(this).execute();
			}	
		} catch (Exception exception) {
		}

		// Action bar styling has its own try, so a failure here does not stop the tile listeners
		// below from being attached.
		try {

			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar()
					.setBackgroundDrawable(new ColorDrawable(
							this.getResources()
							.getColor(R.color.backroundcolor)));
		} catch (Exception exception) {
		}

		// All listeners share one try, so a null tile layout stops every listener after it from
		// being attached; only the block tile has its own inner try.
		try {
			
			searchLayout.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					q.f();
					Intent newActivity = new Intent(Magical_HomeActivity.this,
							Magical_Search_CallActivity.class);
					Magical_HomeActivity.this.startActivity(newActivity);

				}
			});

			contactsLayout.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					q.f();
					Intent newActivity = new Intent(Magical_HomeActivity.this,
							Magical_All_ContactsActivity.class);
					Magical_HomeActivity.this.startActivity(newActivity);
				}
			});

			// Unlike the other feature tiles, this one opens its screen without calling q.f().
			callLogsLayout.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					Intent newActivity = new Intent(Magical_HomeActivity.this,
							Magical_Recent_CallActivity.class);
					Magical_HomeActivity.this.startActivity(newActivity);
				}
			});

			try{
			callBlockLayout.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					q.f();
					Intent newActivity = new Intent(Magical_HomeActivity.this,
							Magical_Contact_BlockActivity.class);
					Magical_HomeActivity.this.startActivity(newActivity);

					
				}
			});
			}catch(Exception e){
				
			}

			stdCodesLayout.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					q.f();
					Intent newActivity = new Intent(Magical_HomeActivity.this,
							Magical_STDCodeActivity.class);
					Magical_HomeActivity.this.startActivity(newActivity);

				
				}
			});

			isdCodesLayout.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					q.f();
					Intent newActivity = new Intent(Magical_HomeActivity.this,
							Magical_ISDCodeActivity.class);
					Magical_HomeActivity.this.startActivity(newActivity);

					
				}
			});

			// Opens the store web page for the fixed package; a missing handler or any other
			// failure is only printed.
			callSettingLayout.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					
					try {

						String packageName = "com.dalvodex.whoscallingme.master";
						Intent intent = new Intent("android.intent.action.VIEW");
						intent.setData(Uri
								.parse("https://play.google.com/store/apps/details?id="
										+ packageName));
						startActivity(intent);

					} catch (ActivityNotFoundException e) {
						e.printStackTrace();
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			});
			
			// Same market-then-web fallback as the promoted grid, here for this app's fixed
			// package.
			rateLayout.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
			
						try {
							Intent intent = new Intent(Intent.ACTION_VIEW);
							intent.setData(Uri.parse("market://details?id="
									+ "com.dalvodex.whoscallingme.master"));
							startActivity(intent);

						} catch (android.content.ActivityNotFoundException anfe) {
							Intent intent = new Intent(Intent.ACTION_VIEW);
							intent.setData(Uri.parse("http://play.google.com/store/apps/details?id="
									+ "com.dalvodex.whoscallingme.master"));
							startActivity(intent);
						}

					
				}
			});



		} catch (Exception exception) {
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.share, menu);
		return true;
	}

	/**
	 * The share item starts a chooser with a store link built from the runtime package name and
	 * returns false; every other item goes to the superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {

		case R.id.menu_like:
			String applicationShareUrl = "http://play.google.com/store/apps/details?id="
					+ this.getApplicationContext().getPackageName();
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
			shareIntent.putExtra(Intent.EXTRA_TEXT, applicationShareUrl);
			startActivity(Intent.createChooser(shareIntent, "Application Share"));
			result = false;

			break;
		default:
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	/**
	 * Requests a fresh ad for each of the seven interstitials; these fields are assigned only in
	 * setupAds, so this must run after it.
	 */
	protected void reloadAds() {

		this.contactsAd.loadAd(new AdRequest.Builder().build());
		this.recentCallsAd.loadAd(new AdRequest.Builder().build());
		this.settingsAd.loadAd(new AdRequest.Builder().build());
		this.searchAd.loadAd(new AdRequest.Builder().build());
		this.blockListAd.loadAd(new AdRequest.Builder().build());
		this.stdCodesAd.loadAd(new AdRequest.Builder().build());
		this.isdCodesAd.loadAd(new AdRequest.Builder().build());
	}
	
	/**
	 * Loads the banner, then builds seven interstitials that share one ad unit id, each with its
	 * own listener holding this activity, and starts loading each one at once.
	 */
	private void setupAds() {
		
		AdView adView = (AdView) this.findViewById(R.id.google_ad_banner);
		adView.loadAd(new AdRequest.Builder().build());

		this.contactsAd = new InterstitialAd(this);
		this.contactsAd.setAdUnitId(this.getString(R.string.google_full_id));
		this.contactsAd.setAdListener(new HomeAllContactsAdListener(this));
		this.contactsAd.loadAd(new AdRequest.Builder().build());

		this.recentCallsAd = new InterstitialAd(this);
		this.recentCallsAd.setAdUnitId(this.getString(R.string.google_full_id));
		this.recentCallsAd.setAdListener(new HomeRecentCallAdListener(this));
		this.recentCallsAd.loadAd(new AdRequest.Builder().build());

		this.settingsAd = new InterstitialAd(this);
		this.settingsAd.setAdUnitId(this.getString(R.string.google_full_id));
		this.settingsAd.setAdListener(new HomeSettingsAdListener(this));
		this.settingsAd.loadAd(new AdRequest.Builder().build());

		this.searchAd = new InterstitialAd(this);
		this.searchAd.setAdUnitId(this.getString(R.string.google_full_id));
		this.searchAd.setAdListener(new HomeSearchAdListener(this));
		this.searchAd.loadAd(new AdRequest.Builder().build());

		this.blockListAd = new InterstitialAd(this);
		this.blockListAd.setAdUnitId(this.getString(R.string.google_full_id));
		this.blockListAd.setAdListener(new HomeBlockAdListener(this));
		this.blockListAd.loadAd(new AdRequest.Builder().build());

		this.stdCodesAd = new InterstitialAd(this);
		this.stdCodesAd.setAdUnitId(this.getString(R.string.google_full_id));
		this.stdCodesAd.setAdListener(new HomeStdCodeAdListener(this));
		this.stdCodesAd.loadAd(new AdRequest.Builder().build());

		this.isdCodesAd = new InterstitialAd(this);
		this.isdCodesAd.setAdUnitId(this.getString(R.string.google_full_id));
		this.isdCodesAd.setAdListener(new HomeIsdCodeAdListener(this));
		this.isdCodesAd.loadAd(new AdRequest.Builder().build());	
	}
	
	/**
	 * True only when an active network exists and reports connecting-or-connected, available and
	 * connected; with no active network it returns false before any further calls.
	 */
	public boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) this
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		return activeNetworkInfo != null
				&& activeNetworkInfo.isConnectedOrConnecting()
				&& connectivityManager.getActiveNetworkInfo().isAvailable()
				&& connectivityManager.getActiveNetworkInfo().isConnected();
	}
	
}
