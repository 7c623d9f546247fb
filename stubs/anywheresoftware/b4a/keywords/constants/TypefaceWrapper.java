// Stand-in for B4A's Typeface type; a font loaded from the assets is kept, so each name is loaded once.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import java.util.HashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
	public static final Typeface DEFAULT = Typeface.DEFAULT;
	private static final HashMap<String, Typeface> loaded = new HashMap<String, Typeface>();

	public static Typeface LoadFromAssets(String file) {
		Typeface t = loaded.get(file);
		if (t == null) {
			t = Typeface.createFromAsset(BA.applicationContext.getAssets(), file);
			loaded.put(file, t);
		}
		return t;
	}
}
