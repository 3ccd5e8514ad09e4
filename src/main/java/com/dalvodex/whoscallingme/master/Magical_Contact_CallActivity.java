package com.dalvodex.whoscallingme.master;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the number it was started with ("number" extra); Call dials it.
 */
public class Magical_Contact_CallActivity extends Activity {

	TextView phoneNumberText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.magical_call_main);
		phoneNumberText = (TextView) findViewById(R.id.phone_number);
		phoneNumberText.setText(getIntent().getStringExtra("number"));
		findViewById(R.id.call).setOnClickListener(new ContactCallListener(this));
	}
}
