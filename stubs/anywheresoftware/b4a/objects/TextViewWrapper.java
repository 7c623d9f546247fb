// Stand-in for B4A's text view type: the text properties that labels, buttons and radio buttons share.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.widget.TextView;

public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
	public String getText() {
		return getObject().getText().toString();
	}

	public void setText(CharSequence text) {
		getObject().setText(text);
	}

	/** In sp, as the view shows it. */
	public float getTextSize() {
		return getObject().getTextSize() / getObject().getResources().getDisplayMetrics().scaledDensity;
	}

	public void setTextSize(float size) {
		getObject().setTextSize(size);
	}

	public void setTextColor(int color) {
		getObject().setTextColor(color);
	}

	public void setTypeface(Typeface typeface) {
		getObject().setTypeface(typeface);
	}

	public void setGravity(int gravity) {
		getObject().setGravity(gravity);
	}
}
