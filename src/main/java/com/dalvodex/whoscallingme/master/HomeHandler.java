/*
 * Handles messages for the home activity: code 0 calls showLinks with pendingList only when that
 * list is non-empty, and other codes are ignored.
 */
package com.dalvodex.whoscallingme.master;

import android.os.Handler;
import android.os.Message;

class HomeHandler extends Handler {
	final Magical_HomeActivity activity;

	HomeHandler(Magical_HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			if (activity.pendingList.size() > 0)
				activity.showLinks(activity.pendingList);
			break;
		}
	}
}
