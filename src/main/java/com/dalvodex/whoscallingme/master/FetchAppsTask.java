package com.dalvodex.whoscallingme.master;

import android.os.AsyncTask;

/**
 * Fetches the promoted apps off the main thread, then hands the published list to the home
 * screen's handler, which shows it.
 */
class FetchAppsTask extends AsyncTask<Void, Void, Void> {

	final Magical_HomeActivity activity;

	FetchAppsTask(Magical_HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(Void... params) {
		activity.fetchApps();
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		activity.pendingList = StdCodeInfo.getPromotedApps();
		activity.handler.sendEmptyMessage(0);
	}
}
