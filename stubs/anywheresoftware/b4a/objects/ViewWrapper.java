// Stand-in for B4A's view type (anywheresoftware.b4a.objects.ViewWrapper): position and size in pixels, read
// from the view's layout parameters so that they are known before the first layout.
package anywheresoftware.b4a.objects;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.AdapterView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;

	/** Raises the view's events in ba's module under eventName (lower case); Click only where its sub exists. */
	public void innerInitialize(final BA ba, final String eventName) {
		if (!(getObject() instanceof AdapterView) && ba.subExists(eventName + "_click"))
			getObject().setOnClickListener(v -> ba.raiseEvent(v, eventName + "_click"));
	}

	/** A view made in code, at the top left until AddView or SetLayout places it. */
	protected void initialize(BA ba, T view, String eventName) {
		setObject(view);
		view.setLayoutParams(new AbsoluteLayout.LayoutParams(-1, -2, 0, 0));
		innerInitialize(ba, eventName.toLowerCase(BA.cul));
	}

	private AbsoluteLayout.LayoutParams position() {
		return (AbsoluteLayout.LayoutParams) getObject().getLayoutParams();
	}

	public int getLeft() {
		return position().x;
	}

	public int getTop() {
		return position().y;
	}

	public void setLeft(int left) {
		position().x = left;
		getObject().requestLayout();
	}

	public void setTop(int top) {
		position().y = top;
		getObject().requestLayout();
	}

	public int getWidth() {
		return getObject().getLayoutParams().width;
	}

	public int getHeight() {
		return getObject().getLayoutParams().height;
	}

	public void setWidth(int width) {
		getObject().getLayoutParams().width = width;
		getObject().requestLayout();
	}

	public void setHeight(int height) {
		getObject().getLayoutParams().height = height;
		getObject().requestLayout();
	}

	public void SetLayout(int left, int top, int width, int height) {
		getObject().setLayoutParams(new AbsoluteLayout.LayoutParams(width, height, left, top));
	}

	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public void setBackground(Drawable background) {
		getObject().setBackground(background);
	}

	public void BringToFront() {
		getObject().bringToFront();
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}
}
