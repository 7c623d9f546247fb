// Stand-in for the AndroidResources library (uk.co.martinpearman.b4a.androidresources).
package uk.co.martinpearman.b4a.androidresources;

import android.content.res.Resources;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

public class AndroidResources {
	/** For each key, the app's string resource of that name, else the value that the map gives. */
	public Map GetApplicationStrings(Map keys) {
		Resources r = BA.applicationContext.getResources();
		Map strings = new Map();
		strings.Initialize();
		for (java.util.Map.Entry<Object, Object> e : keys.getObject().entrySet()) {
			int id = r.getIdentifier(String.valueOf(e.getKey()), "string", BA.packageName);
			strings.Put(e.getKey(), id == 0 ? e.getValue() : r.getString(id));
		}
		return strings;
	}
}
