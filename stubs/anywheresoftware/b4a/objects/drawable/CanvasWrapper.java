// Stand-in for B4A's Canvas type, of which this app only measures text, and its Bitmap type.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.Common;

public class CanvasWrapper {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	/**
	 * Does nothing, unlike B4A's Canvas, which makes a drawable bitmap as the view's background.
	 */
	public void Initialize(View target) {
	}

	/** The width in pixels of the text at the size in sp. */
	public float MeasureStringWidth(String text, Typeface typeface, float textSize) {
		paint.setTypeface(typeface);
		paint.setTextSize(textSize * Common.Density);
		return paint.measureText(text);
	}

	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		public void Initialize3(Bitmap bitmap) {
			setObject(bitmap);
		}
	}
}
