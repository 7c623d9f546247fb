// Stand-in for the MobileCore ad service plug-in: it shows no ads and does nothing.
package com.mobilecore.plugin.b4a;

import anywheresoftware.b4a.BA;

public class MobilecoreHelper {
	public static final String ALL_UNITS = "ALL_UNITS";
	public static final String LOG_DEBUG = "DEBUG";

	public void init(BA ba, String devHash, String logLevel, String store, java.util.List<?> units) {
	}

	public void setStickeezPosition(BA ba, int position) {
	}

	public void showStickee() {
	}

	public void refreshOffers() {
	}

	public void showInterstitial() {
	}
}
