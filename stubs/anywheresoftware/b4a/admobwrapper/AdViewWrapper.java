// Stand-in for the AdMob ad view (anywheresoftware.b4a.admobwrapper.AdViewWrapper): an empty view that loads
// and shows no ads.
package anywheresoftware.b4a.admobwrapper;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AdViewWrapper extends AbsObjectWrapper<View> {
	public static final String SIZE_SMART_BANNER = "SMART_BANNER";

	public void Initialize2(BA ba, String eventName, String adUnitId, String size) {
		setObject(new View(ba.context));
	}

	public void LoadAd() {
	}
}
