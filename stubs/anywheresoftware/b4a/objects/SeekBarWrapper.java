// Stand-in for B4A's SeekBar type: ValueChanged(value, userChanged), userChanged true only when the user moved it.
package anywheresoftware.b4a.objects;

import android.widget.SeekBar;

import anywheresoftware.b4a.BA;

public class SeekBarWrapper extends ViewWrapper<SeekBar> {
	public void Initialize(BA ba, String eventName) {
		initialize(ba, new SeekBar(ba.context), eventName);
	}

	@Override
	public void innerInitialize(final BA ba, final String eventName) {
		super.innerInitialize(ba, eventName);
		getObject().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onProgressChanged(SeekBar bar, int value, boolean fromUser) {
				ba.raiseEvent(bar, eventName + "_valuechanged", value, fromUser);
			}

			public void onStartTrackingTouch(SeekBar bar) {
			}

			public void onStopTrackingTouch(SeekBar bar) {
			}
		});
	}

	public int getValue() {
		return getObject().getProgress();
	}

	public void setValue(int value) {
		getObject().setProgress(value);
	}

	public void setMax(int max) {
		getObject().setMax(max);
	}
}
