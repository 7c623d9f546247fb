// Stand-in for B4A's Activity type: the activity's view group, its layouts and its menu.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;

public class ActivityWrapper extends PanelWrapper {
	private static final String[] PREFIXES = {"android.widget.", "android.view.", "android.webkit."};
	private BA ba;

	public ActivityWrapper() {
	}

	public ActivityWrapper(BA ba, String eventName) {
		this.ba = ba;
		setObject(ba.vg);
	}

	public void reinitializeForShell(BA ba, String eventName) {
		this.ba = ba;
	}

	/**
	 * Inflates res/layout/<name>.xml into the activity. Each view with an id goes into the module's field
	 * "_<id>", its events raised under the event name that the layout gives (attribute eventName), else its id.
	 */
	@SuppressWarnings("unchecked")
	public void LoadLayout(String name, BA ba) throws Exception {
		// Reads an Android XML layout, unlike B4A, whose LoadLayout reads a designer .bal file
		// from the assets.
		Context c = ba.context;
		final int eventAttr = c.getResources().getIdentifier("eventName", "attr", BA.packageName);
		final LinkedHashMap<View, String> views = new LinkedHashMap<View, String>();
		final LayoutInflater inflater = LayoutInflater.from(c).cloneInContext(c);
		inflater.setFactory2(new LayoutInflater.Factory2() {
			public View onCreateView(View parent, String tag, Context context, AttributeSet attrs) {
				View v = null;
				for (String prefix : tag.indexOf('.') < 0 ? PREFIXES : new String[] {null}) {
					try {
						v = inflater.createView(context, tag, prefix, attrs);
						break;
					} catch (ClassNotFoundException e) {
					}
				}
				TypedArray a = context.obtainStyledAttributes(attrs, new int[] {eventAttr});
				views.put(v, a.getString(0));
				a.recycle();
				return v;
			}

			public View onCreateView(String tag, Context context, AttributeSet attrs) {
				return onCreateView(null, tag, context, attrs);
			}
		});
		inflater.inflate(c.getResources().getIdentifier(name, "layout", BA.packageName), getObject(), true);
		for (Map.Entry<View, String> e : views.entrySet()) {
			View v = e.getKey();
			if (v.getId() == View.NO_ID)
				continue;
			String id = c.getResources().getResourceEntryName(v.getId());
			Field f = ba.activity.getClass().getField("_" + id);
			ViewWrapper<View> w = (ViewWrapper<View>) f.get(ba.activity);
			if (w == null) {
				w = (ViewWrapper<View>) f.getType().getDeclaredConstructor().newInstance();
				f.set(ba.activity, w);
			}
			w.setObject(v);
			w.innerInitialize(ba, (e.getValue() == null ? id : e.getValue()).toLowerCase(BA.cul));
		}
	}

	public void AddMenuItem(CharSequence title, String eventName) {
		((B4AActivity) ba.activity).addMenuItem(new B4AMenuItem(title, null, eventName, false));
	}

	public int getNumberOfViews() {
		return getObject().getChildCount();
	}

	public ViewWrapper<View> GetView(int index) {
		return AbsObjectWrapper.ConvertToWrapper(new ViewWrapper<View>(), getObject().getChildAt(index));
	}

	public void Finish() {
		ba.activity.finish();
	}
}
