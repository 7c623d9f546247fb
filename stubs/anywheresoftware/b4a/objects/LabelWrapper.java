// Stand-in for B4A's Label type.
package anywheresoftware.b4a.objects;

import android.widget.AbsoluteLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class LabelWrapper extends TextViewWrapper<TextView> {
	public void Initialize(BA ba, String eventName) {
		setObject(new TextView(ba.context));
		getObject().setLayoutParams(new AbsoluteLayout.LayoutParams(-1, -2, 0, 0));
		innerInitialize(ba, eventName.toLowerCase(BA.cul));
	}
}
