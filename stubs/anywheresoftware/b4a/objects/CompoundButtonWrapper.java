// Stand-in for B4A's check box and radio button types: CheckedChange(checked). Radio buttons with one parent
// are one group: checking one unchecks the others, and only the one checked raises the event.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import anywheresoftware.b4a.BA;

public class CompoundButtonWrapper<T extends CompoundButton> extends TextViewWrapper<T> {
	@Override
	public void innerInitialize(final BA ba, final String eventName) {
		super.innerInitialize(ba, eventName);
		getObject().setOnCheckedChangeListener((button, checked) -> {
			if (button instanceof RadioButton) {
				if (!checked)
					return;
				ViewGroup group = (ViewGroup) button.getParent();
				for (int i = 0; i < group.getChildCount(); i++)
					if (group.getChildAt(i) != button && group.getChildAt(i) instanceof RadioButton)
						((RadioButton) group.getChildAt(i)).setChecked(false);
			}
			ba.raiseEvent(button, eventName + "_checkedchange", checked);
		});
	}

	public boolean getChecked() {
		return getObject().isChecked();
	}

	public void setChecked(boolean checked) {
		getObject().setChecked(checked);
	}

	public static class RadioButtonWrapper extends CompoundButtonWrapper<RadioButton> {
	}
}
