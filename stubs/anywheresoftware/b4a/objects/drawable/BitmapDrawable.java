// Stand-in for B4A's BitmapDrawable type.
package anywheresoftware.b4a.objects.drawable;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * Has no Initialize, unlike B4A's BitmapDrawable, which wraps a bitmap.
 */
public class BitmapDrawable extends AbsObjectWrapper<android.graphics.drawable.BitmapDrawable> {
}
