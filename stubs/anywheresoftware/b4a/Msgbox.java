// Stand-in for B4A's modal dialogs (anywheresoftware.b4a.Msgbox): show returns the pressed button only after
// it is pressed, running the main thread's messages meanwhile.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

public class Msgbox {
	public static boolean isDismissing;
	private static AlertDialog visible;

	public static void dismiss(boolean closeDialogs) {
		isDismissing = true;
		if (visible != null)
			visible.dismiss();
	}

	/** Buttons with an empty text are left out; closing the dialog without a button gives DialogResponse.CANCEL. */
	public static int show(Context context, CharSequence message, CharSequence title, String positive, String cancel,
			String negative, Drawable icon) throws Exception {
		final int[] result = {DialogInterface.BUTTON_NEUTRAL};
		DialogInterface.OnClickListener listener = (d, which) -> result[0] = which;
		AlertDialog.Builder b = new AlertDialog.Builder(context).setTitle(title).setMessage(message).setIcon(icon);
		if (positive.length() > 0)
			b.setPositiveButton(positive, listener);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, listener);
		if (negative.length() > 0)
			b.setNegativeButton(negative, listener);
		AlertDialog dialog = b.create();
		dialog.setOnDismissListener(d -> visible = null);
		visible = dialog;
		dialog.show();
		MessageQueue queue = Looper.myQueue();
		Method next = MessageQueue.class.getDeclaredMethod("next");
		next.setAccessible(true);
		while (visible == dialog) {
			Message m = (Message) next.invoke(queue);
			m.getTarget().dispatchMessage(m);
		}
		return result[0];
	}
}
