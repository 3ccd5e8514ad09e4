/*
 * Lists the promoted apps by name and opens a tapped app's store page. The yes button only
 * finishes this screen, while no starts the home screen again before finishing.
 */
package com.dalvodex.whoscallingme.master;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Shown by the home screen's back key: lists the promoted apps and asks whether to exit. Yes
 * closes the app, no goes back to the home screen.
 */
public class ExitActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exit_link_layout);

		// The promoted-app records reuse StdCodeInfo: cityName carries the app's name for the list
		// and countryName its package name for the store link. Positions in names match positions
		// in apps, which the click handler relies on.
		final ArrayList<StdCodeInfo> apps = StdCodeInfo.getPromotedApps();
		ArrayList<String> names = new ArrayList<String>();
		for (StdCodeInfo app : apps) {
			names.add(app.getCityName());
		}
		ListView appList = (ListView) findViewById(R.id.exit_listview);
		appList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
		appList.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String packageName = apps.get(position).getCountryName();
				// The market: scheme needs a store app to handle it; without one, startActivity
				// throws ActivityNotFoundException and the same package opens as a Play web page
				// instead.
				try {
					startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("market://details?id=" + packageName)));
				} catch (ActivityNotFoundException anfe) {
					startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
				}
			}
		});

		findViewById(R.id.exit_yes).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.exit_no).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Home finished itself when back opened this screen (see HomeScreenTest), so no
				// must start it anew rather than only finishing.
				startActivity(new Intent(ExitActivity.this, Magical_HomeActivity.class));
				finish();
			}
		});
	}
}
