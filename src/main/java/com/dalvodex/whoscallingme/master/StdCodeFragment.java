/*
 * Lets the user look up an STD code. onCreateView inflates the layout, binds the input, button and
 * result views, fills the autocomplete suggestions from OperatorLookup.getStdCodes and registers a
 * StdCodeSearchListener. That listener works directly on this fragment's package fields: it
 * replaces lookup and matches, bumps clickCount and toggles resultLayout, and it calls showError
 * to put a message on the input.
 */
package com.dalvodex.whoscallingme.master;

import android.content.Context;
import android.content.SharedPreferences;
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

import java.util.List;

public class StdCodeFragment extends Fragment {

    public Context appContext;

    SharedPreferences preferences;
    OperatorLookup lookup;
    AutoCompleteTextView stdCodeInput;

    Button searchButton;

    RelativeLayout resultLayout;

    TextView cityNameView;

    TextView stdCodeView;
    String[] stdCodes;
    List matches;
    /**
     * Starts at 3, and each search click adds one, so after two clicks it holds 5.
     */
    int clickCount = 3;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because the listener builds a fresh OperatorLookup from it on each
        // click.
        this.appContext = this.getActivity().getApplicationContext();
        View inflateView = inflater.inflate(R.layout.magical_stdcode_fragment, container, false);
        try {
            this.searchButton = (Button) inflateView.findViewById(R.id.search1);
            this.resultLayout = (RelativeLayout) inflateView.findViewById(R.id.rellayout2);
            this.cityNameView = (TextView) inflateView.findViewById(R.id.cityname1Val);
            this.stdCodeView = (TextView) inflateView.findViewById(R.id.stdcode1Val);
            this.stdCodeInput = (AutoCompleteTextView) inflateView.findViewById(R.id.autoCompleteTvStdCode);
        } catch (Exception e) {
        }
        // If OperatorLookup or getStdCodes throws, the exception is dropped and stdCodes keeps its
        // previous value, which is null on first creation.
        try {

            this.lookup = new OperatorLookup(this.appContext);
            this.stdCodes = this.lookup.getStdCodes();
        } catch (Exception e3) {
        }

        ArrayAdapter autocompleteTextAdapter = new ArrayAdapter(this.appContext, R.layout.single_item, this.stdCodes);


        this.stdCodeInput.setAdapter(autocompleteTextAdapter);

        this.searchButton.setOnClickListener(new StdCodeSearchListener(this));

        return inflateView;
    }


    /**
     * Sets the red message as the input's error only when errorOccurred is true. A null message
     * throws before setError, and the catch drops it, so nothing is shown.
     */
    protected void showError(boolean errorOccurred, String message) {
        try {
            // The span below covers the whole message, from 0 to its length.
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.RED);
            SpannableStringBuilder spannable = new SpannableStringBuilder(message);
            spannable.setSpan(foregroundColorSpan, 0, message.length(), 0);
            if (errorOccurred) {
                this.stdCodeInput.setError(spannable);
            }
        } catch (Exception e) {
        }
    }
}
