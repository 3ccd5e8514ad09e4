/*
 * Holds a single compile-time int constant named settings.
 */
package com.dalvodex.whoscallingme.master;

public final class SettingsRes {
    public static final int settings = 2131034112;

}
