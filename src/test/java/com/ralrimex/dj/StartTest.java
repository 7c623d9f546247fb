package com.ralrimex.dj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Process;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;

public class StartTest extends AppTest {
	static int background(main m, String text) {
		return ((ColorDrawable) find(m.getWindow().getDecorView(), text).getBackground()).getColor();
	}

	static String text(main m, int id) {
		return ((RadioButton) m.findViewById(id)).getText() + "=" + m.findViewById(id).getTag();
	}

	@Test
	public void startShowsTheStartScreen() throws Exception {
		startServer(FILES);
		main m = startMain();
		assertEquals("DJ Music", m._label2.getText());
		Spinner sites = m.findViewById(R.id.spntrangnhac);
		assertEquals(5, sites.getCount());
		assertEquals("Hot Music", sites.getSelectedItem());
		assertTrue(((RadioButton) m.findViewById(R.id.optnonstop)).isChecked());
		assertEquals(0xFF00A4C5, background(m, "Normal"));
		assertEquals(TypefaceWrapper.LoadFromAssets("font.ttf"), m._button1.getObject().getTypeface());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		waitFor(() -> main._chuoiquangba.equals("http://promo.example/apps.html\n"));
	}

	@Test
	public void aNewProcessStartsWithTheSavedSettings() throws Exception {
		main m = startMain();
		pick(m, R.id.spntrangnhac, 2);
		find(m.getWindow().getDecorView(), "Good").performClick();
		tap(m, R.id.button1);
		newProcess();
		m = startMain();
		assertEquals("Vn88.Com", ((Spinner) m.findViewById(R.id.spntrangnhac)).getSelectedItem());
		assertEquals(0xFF00A4C5, background(m, "Good"));
		assertEquals(1, main._chatluong);
		assertEquals("Nonstop=29 Viet Mix=26 Producer VN=278 House Club=28 Dance Trance=27 Chilluot=288",
				text(m, R.id.optnonstop) + " " + text(m, R.id.optvietmix) + " " + text(m, R.id.optprovn) + " "
						+ text(m, R.id.opthouse) + " " + text(m, R.id.opttrance) + " " + text(m, R.id.optchinamix));
	}
}
