/*
 * Holds two int constants, addcontact_block and share, with consecutive values.
 */
package com.dalvodex.whoscallingme.master;

public final class IdIds {
    public static final int addcontact_block = 2131623936;
    public static final int share = 2131623937;

}
