// Stand-in for the StartApp ad service wrapper: it shows no splash, slider or ads and does nothing.
package com.ralrimex.startapp118;

import anywheresoftware.b4a.BA;

public class startapp118 {
	public void Initialize(BA ba, String developerId, String appId) {
	}

	public void splash(BA ba, String title) {
	}

	public void slider(BA ba) {
	}
}
