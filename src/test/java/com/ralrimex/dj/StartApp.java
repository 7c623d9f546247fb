/*
 * Prints the start screen instead of checking it. start() sends Android log lines to standard out,
 * starts the test server and main, and waits until the promo string has loaded. It then prints the
 * class name, the link and the view tree. print() walks the tree depth first and skips any view
 * that is not visible, along with all of its children.
 */
package com.ralrimex.dj;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;

/** The README's start command: starts the app as Android would and prints what its start screen shows. */
public class StartApp extends AppTest {
	@Test
	public void start() throws Exception {
		ShadowLog.stream = System.out;
		startServer(FILES);
		main m = startMain();
		waitFor(() -> !main._chuoiquangba.isEmpty());
		System.out.println("\n" + m.getClass().getName() + ", promo link: " + main._chuoiquangba.trim());
		print(m.getWindow().getDecorView(), "");
	}

	/** Each visible view: its id, its text and what it shows besides. */
	static void print(View v, String indent) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		String line = v.getId() == View.NO_ID ? v.getClass().getSimpleName() : v.getResources().getResourceEntryName(v.getId());
		if (v instanceof TextView) {
			TextView t = (TextView) v;
			// The == comparison holds only if LoadFromAssets returns the same Typeface object on
			// each call.
			line += ": \"" + t.getText() + "\"" + (t.getTypeface() == TypefaceWrapper.LoadFromAssets("font.ttf") ? " in font.ttf" : "");
		}
		if (v instanceof CompoundButton && ((CompoundButton) v).isChecked())
			line += " (checked)";
		if (v instanceof Spinner) {
			Spinner s = (Spinner) v;
			StringBuilder items = new StringBuilder();
			for (int i = 0; i < s.getCount(); i++)
				items.append(i == 0 ? "" : ", ").append(s.getItemAtPosition(i));
			line += ": " + s.getSelectedItem() + " of [" + items + "]";
		}
		if (v.getBackground() instanceof ColorDrawable)
			line += String.format(" on #%08X", ((ColorDrawable) v.getBackground()).getColor());
		// A view with no id that shows no text prints nothing, but its children are still walked
		// at the same indent; only views with an id indent their children by two spaces.
		if (v.getId() != View.NO_ID || v instanceof TextView)
			System.out.println(indent + line);
		// A spinner's children are skipped, since its items are already printed on its own line.
		for (int i = 0; v instanceof ViewGroup && !(v instanceof Spinner) && i < ((ViewGroup) v).getChildCount(); i++)
			print(((ViewGroup) v).getChildAt(i), v.getId() != View.NO_ID ? indent + "  " : indent);
	}
}
