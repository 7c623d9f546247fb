// Stand-in for the segmented control library (com.visualnet.UISegmented): a row of labels, one of them pressed;
// pressing one raises <event>_click(label) in the module.
package com.visualnet.UISegmented;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

public class uisegmented {
	private BA ba;
	private Object module;
	private String eventName;
	private int color;
	private final PanelWrapper panel = new PanelWrapper();
	private final ArrayList<LabelWrapper> buttons = new ArrayList<LabelWrapper>();
	private final ArrayList<Integer> pressedColors = new ArrayList<Integer>();

	/** color: the buttons' background; borderColor: the lines around and between them. */
	public String _initialize(BA ba, Object module, String eventName, int color, int borderColor) {
		this.ba = ba;
		this.color = color;
		this.module = module;
		this.eventName = eventName;
		panel.Initialize(ba, "");
		panel.setColor(borderColor);
		return "";
	}

	public String _addbutton(String tag, String text, int pressedColor, int textSize) {
		final LabelWrapper b = new LabelWrapper();
		b.Initialize(ba, "");
		b.setTag(tag);
		b.setText(text);
		b.setTextSize(textSize);
		b.setGravity(android.view.Gravity.CENTER);
		b.getObject().setOnClickListener(v -> {
			_setpressedbytag(tag);
			BA.callSub(module, eventName + "_click", b);
		});
		buttons.add(b);
		pressedColors.add(pressedColor);
		return "";
	}

	public String _build(int width, int height) {
		int w = width / buttons.size();
		for (int i = 0; i < buttons.size(); i++)
			panel.AddView(buttons.get(i).getObject(), i * w + 1, 1, w - 2, height - 2);
		return "";
	}

	public PanelWrapper _asview() {
		return panel;
	}

	/** The pressed button takes its own colour with white text, the others the control's colour with black text. */
	public String _setpressedbytag(String tag) {
		for (int i = 0; i < buttons.size(); i++) {
			boolean pressed = buttons.get(i).getTag().equals(tag);
			buttons.get(i).setColor(pressed ? pressedColors.get(i) : color);
			buttons.get(i).setTextColor(pressed ? 0xFFFFFFFF : 0xFF000000);
		}
		return "";
	}
}
