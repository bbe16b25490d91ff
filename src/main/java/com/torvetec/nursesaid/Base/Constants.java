/*
 * Holds the debug-logging flag and the banner ad ID.
 */
package com.torvetec.nursesaid.Base;

public class Constants {
	public static final boolean Debugmode = true;
	public static String google_ads="YOUR_ADMOB_PUBLISHER_ID";

}
