/*
 * Base for Robolectric tests that drive the app's activities through a back stack of controllers,
 * with each test starting from fresh static state. startServer serves FILES, and stopServer shuts
 * it down and clears the proxy properties. start, back and follow move between screens, and each
 * calls idle so posted work such as WaitForLayout runs. The remaining helpers press views, rows,
 * spinners and dialog buttons, then idle.
 */
package com.ralrimex.dj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import musicserver.MusicServer;

/** Runs the app as Android does: one activity on top, the one before it paused and stopped. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	/**
	 * The folder that hot serves through startServer.
	 */
	static final String FILES = "stubs/musicserver/files";
	MusicServer server;
	/**
	 * The head is the activity on top; push and pop follow Android's back stack.
	 */
	final ArrayDeque<ActivityController<? extends Activity>> activities = new ArrayDeque<ActivityController<? extends Activity>>();

	/** Each test is a new process: the modules' static state is as Android starts it. */
	@Before
	public void newProcess() throws Exception {
		// isFirst and mostCurrent are statics that would otherwise carry over from an earlier test
		// in the same JVM and make screens skip their first-time setup.
		for (Class<?> c : new Class<?>[] {main.class, nghenhac.class, taive.class, equa.class}) {
			set(c, "isFirst", true);
			set(c, "mostCurrent", null);
		}
		set(main.class, "processGlobalsRun", false);
		// Every media source reports a duration of 125000 ms (2:05) with no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(125000, 0));
	}

	@After
	public void stopServer() {
		if (server != null)
			server.stop();
		// The proxy properties are cleared so no later test sends requests to a stopped server.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	/**
	 * Writes a static field even if it is private; the null target means only static fields work.
	 */
	static void set(Class<?> c, String field, Object value) throws Exception {
		Field f = c.getDeclaredField(field);
		f.setAccessible(true);
		f.set(null, value);
	}

	void startServer(String folder) throws Exception {
		server = new MusicServer(folder);
		server.useAsProxy();
	}

	/** Runs the main thread's messages, those due in the next 100 ms among them. */
	static void idle() {
		// Advances the paused looper by 100 ms and runs whatever becomes due, which covers the 5
		// ms WaitForLayout polls.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	/** Runs the main thread until the condition holds, while the HTTP jobs run on their threads. */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Stops after 300 rounds of a 10 ms sleep plus 100 ms of looper time, then fails if the
		// condition still does not hold.
		for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
			Thread.sleep(10);
			idle();
		}
		assertTrue(condition.getAsBoolean());
	}

	@SuppressWarnings("unchecked")
	<T extends Activity> T start(Class<T> c, Intent intent) {
		if (!activities.isEmpty())
			activities.peek().pause().stop();
		// setup() runs create, start, postCreate, resume and visible. The idle afterwards lets
		// creation finish once layout is done.
		activities.push(Robolectric.buildActivity(c, intent).setup());
		idle();
		return (T) activities.peek().get();
	}

	/** The top activity ends and the one below it comes back. */
	Activity back() {
		// The top is destroyed; the activity below restarts and resumes, and idle then runs its
		// posted ResumeMessage.
		activities.pop().pause().stop().destroy();
		activities.peek().restart().resume();
		idle();
		return activities.peek().get();
	}

	/** main as the launcher starts it, until its Create and Resume have run. */
	main startMain() {
		return start(main.class, new Intent(RuntimeEnvironment.getApplication(), main.class));
	}

	/** Starts the activity that the app's last StartActivity asked for, which must be of class c. */
	<T extends Activity> T follow(Class<T> c) {
		// getNextStartedActivity consumes the recorded intent, so each start can be followed only
		// once.
		Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(c.getName(), i.getComponent().getClassName());
		return start(c, i);
	}

	/** The player on Hot Music, its list shown; Good is pressed first where good. */
	nghenhac hot(boolean good) throws Exception {
		startServer(FILES);
		main m = startMain();
		if (good)
			find(m.getWindow().getDecorView(), "Good").performClick();
		tap(m, R.id.button1);
		nghenhac n = follow(nghenhac.class);
		// The test waits here until the server's three songs are listed.
		waitFor(() -> list(n).getCount() == 3);
		return n;
	}

	static ListView list(nghenhac n) {
		return n.findViewById(R.id.lvmoi);
	}

	static void tapRow(ListView l, int row) {
		// The row index is passed as both position and id.
		l.performItemClick(l.getAdapter().getView(row, null, l), row, row);
		idle();
	}

	/** Taps a row of the player's list, then an item of the song menu. */
	static void choose(nghenhac n, int row, int item) {
		tapRow(list(n), row);
		tapRow(n._mnu._menulist.getObject(), item);
	}

	/** Presses the button (DialogInterface.BUTTON_...) of the next modal dialog, once it shows. */
	static void answer(int button) {
		// The idle handler keeps returning true, staying registered, until a dialog shows. It then
		// presses the button and returns false, which removes it, so only one dialog is answered.
		Looper.myQueue().addIdleHandler(() -> {
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			if (d == null || !d.isShowing())
				return true;
			d.getButton(button).performClick();
			return false;
		});
	}

	/** The user picks the spinner's item. */
	static void pick(Activity a, int spinner, int position) {
		((Spinner) a.findViewById(spinner)).setSelection(position);
		idle();
	}

	/** The user taps the view. */
	static void tap(Activity a, int id) {
		a.findViewById(id).performClick();
		idle();
	}

	/** The first view below root that shows the text. */
	static TextView find(View root, String text) {
		// Depth-first, checking each view before its children; returns null when nothing matches.
		if (root instanceof TextView && ((TextView) root).getText().toString().equals(text))
			return (TextView) root;
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			TextView t = find(((ViewGroup) root).getChildAt(i), text);
			if (t != null)
				return t;
		}
		return null;
	}

	/** The first line of each row of the list. */
	static List<String> rows(ListView list) {
		List<String> rows = new ArrayList<String>();
		// Each row must be a ViewGroup whose first child is a TextView; any other shape throws
		// ClassCastException.
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			rows.add(((TextView) ((ViewGroup) list.getAdapter().getView(i, null, list)).getChildAt(0)).getText().toString());
		return rows;
	}
}
