package com.dalvodex.whoscallingme.master;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the page named by the "htmlURL" extra in a web view.
 */
public class WebView extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		android.webkit.WebView webView = new android.webkit.WebView(this);
		setContentView(webView);
		webView.loadUrl(getIntent().getStringExtra("htmlURL"));
	}
}
