// Stand-in for the BetterDialogs library (flm.b4a.betterdialogs): a modal message with an icon.
package flm.b4a.betterdialogs;

import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

public class BetterDialogs {
	public int MsgBox(String title, String message, String positive, String cancel, String negative, Drawable icon, BA ba) throws Exception {
		return Msgbox.show(ba.context, message, title, positive, cancel, negative, icon);
	}
}
