/*
 * Handles StdCodeFragment's search click. It hides the old result and counts the click. It then
 * flags empty input, or shows the city found for the trimmed code, or flags the code as invalid.
 */
package com.dalvodex.whoscallingme.master;

import android.view.View;

import java.util.List;

class StdCodeSearchListener implements View.OnClickListener {

    final StdCodeFragment fragment;

    StdCodeSearchListener(StdCodeFragment stdCodeFragment) {
        this.fragment = stdCodeFragment;
    }

    @Override
    public void onClick(View v) {
        try {

            // Hidden first so an empty or unknown code never leaves an earlier result on screen.
            this.fragment.resultLayout.setVisibility(View.GONE);
            this.fragment.clickCount++;

            // Trimming makes input of only spaces count as empty, which gives the "Enter any STD
            // code." error.
            String stdCodeText = fragment.stdCodeInput.getText().toString().trim();

            //if stdCode is empty
            if (stdCodeText.length() <= 0) {
                fragment.showError(true, "Enter any STD code.");
            } else {

                // if stdcode is not empty
                fragment.lookup = new OperatorLookup(fragment.appContext);
                fragment.matches = fragment.lookup.findByStdCode(stdCodeText);
                if (fragment.matches.size() > 0) {
                    // Each match overwrites the same two views, so with several matches the last
                    // one's city stays shown.
                    for (StdCodeInfo info : (List<StdCodeInfo>) fragment.matches) {
                        fragment.cityNameView.setText(info.getCityName());
                        fragment.stdCodeView.setText(stdCodeText);
                        fragment.resultLayout.setVisibility(View.VISIBLE);
                    }
                } else {

                    // stdcode is not in records
                    fragment.showError(true, "Invalid STD code.");
                }
            }
        } catch (Exception e) {
        }
    }
}
