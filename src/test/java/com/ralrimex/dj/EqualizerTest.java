/*
 * Opens the equalizer once so that equa._eq exists, sets a level range of -1500 to 1500 and band
 * centres of 60000 << 2·band milliHz, then reopens it so the screen is built from known values:
 * five bars of max 3000, the width of the range, and labels from 60 Hz up to 15360 Hz, each four
 * times the last.
 */
package com.ralrimex.dj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.media.audiofx.Equalizer;
import android.view.ViewGroup;
import android.widget.SeekBar;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class EqualizerTest extends AppTest {
	@Test
	public void eachBandHasALabelledBarThatSetsItsLevel() throws Exception {
		tap(startMain(), R.id.button1);
		nghenhac n = follow(nghenhac.class);
		tap(n, R.id.button2);
		follow(equa.class);
		back();
		Equalizer eq = equa._eq;
		eq.setParameter(new int[] {Equalizer.PARAM_LEVEL_RANGE}, new short[] {-1500, 1500});
		for (int band = 0; band < 5; band++)
			eq.setParameter(new int[] {Equalizer.PARAM_CENTER_FREQ, band}, new int[] {60000 << (2 * band)});
		tap(n, R.id.button2);
		equa e = follow(equa.class);
		ViewGroup screen = e._activity.getObject();
		List<SeekBar> bars = new ArrayList<SeekBar>();
		for (int i = 0; i < screen.getChildCount(); i++)
			if (screen.getChildAt(i) instanceof SeekBar)
				bars.add((SeekBar) screen.getChildAt(i));
		assertEquals(5, bars.size());
		assertEquals(3000, bars.get(2).getMax());
		for (String hz : new String[] {"60 Hz", "240 Hz", "960 Hz", "3840 Hz", "15360 Hz"})
			assertNotNull(hz, find(screen, hz));
		// 2000 on a bar that starts at the low end of the range gives 2000 - 1500 = 500 for band
		// 2, while the other bands keep 0.
		bars.get(2).setProgress(2000);
		assertEquals(500, eq.getBandLevel((short) 2));
		assertEquals(0, eq.getBandLevel((short) 3));
	}
}
