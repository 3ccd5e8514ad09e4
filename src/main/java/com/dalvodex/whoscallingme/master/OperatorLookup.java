package com.dalvodex.whoscallingme.master;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Lookups over the app's own data in assets, one record a line with fields split by "|":
 * std_codes.txt (city|state|STD code with its 0), isd_codes.txt (country|ISD code) and
 * mobile_series.txt (four-digit series|operator|circle|index into indiaIcons). Names match
 * without regard to case, codes exactly; no match gives an empty list.
 */
public class OperatorLookup {

	Context context;

	public OperatorLookup(Context context) {
		this.context = context;
	}

	private List<String[]> records(String fileName) {
		List<String[]> records = new ArrayList<String[]>();
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					context.getAssets().open(fileName), "UTF-8"));
			try {
				for (String line = reader.readLine(); line != null; line = reader.readLine()) {
					records.add(line.split("\\|"));
				}
			} finally {
				reader.close();
			}
		} catch (IOException e) {
			throw new IllegalStateException("Cannot read " + fileName, e);
		}
		return records;
	}

	private String[] column(String fileName, int index) {
		List<String[]> records = records(fileName);
		String[] values = new String[records.size()];
		for (int i = 0; i < values.length; i++) {
			values[i] = records.get(i)[index];
		}
		return values;
	}

	public String[] getStdCodes() {
		return column("std_codes.txt", 2);
	}

	public List findByStdCode(String code) {
		List<StdCodeInfo> matches = new ArrayList<StdCodeInfo>();
		for (String[] record : records("std_codes.txt")) {
			if (record[2].equals(code)) {
				StdCodeInfo info = new StdCodeInfo();
				info.setCityName(record[0]);
				info.setStateName(record[1]);
				info.setStdCode(record[2]);
				matches.add(info);
			}
		}
		return matches;
	}

	public String[] getCityNames() {
		return column("std_codes.txt", 0);
	}

	public List findCityCodes(String city) {
		return codesNamed("std_codes.txt", city, 2);
	}

	public String[] getCountryNames() {
		return column("isd_codes.txt", 0);
	}

	public List findCountryCodes(String country) {
		return codesNamed("isd_codes.txt", country, 1);
	}

	/** CodeEntry items named name, each holding the record's code as a number. */
	private List codesNamed(String fileName, String name, int codeIndex) {
		List<CodeEntry> matches = new ArrayList<CodeEntry>();
		for (String[] record : records(fileName)) {
			if (record[0].equalsIgnoreCase(name)) {
				CodeEntry entry = new CodeEntry();
				entry.setName(record[0]);
				entry.setIsdCode(Integer.parseInt(record[codeIndex]));
				matches.add(entry);
			}
		}
		return matches;
	}

	/**
	 * Operator and circle of a mobile number series: each CodeEntry's name is the operator, its
	 * number the circle and its ISD code the operator's index into indiaIcons.
	 */
	public List lookup(String prefix) {
		List<CodeEntry> matches = new ArrayList<CodeEntry>();
		for (String[] record : records("mobile_series.txt")) {
			if (record[0].equals(prefix)) {
				CodeEntry entry = new CodeEntry(record[2], Integer.parseInt(record[3]));
				entry.setName(record[1]);
				matches.add(entry);
			}
		}
		return matches;
	}
}
