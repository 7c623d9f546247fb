// Stand-in for B4A's Spinner type: ItemClick(position, value) when the user picks another item; setting
// SelectedIndex raises nothing.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
	private int shown;

	@Override
	public void innerInitialize(final BA ba, final String eventName) {
		super.innerInitialize(ba, eventName);
		getObject().setAdapter(new ArrayAdapter<String>(getObject().getContext(), android.R.layout.simple_spinner_item, new ArrayList<String>()));
		getObject().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (position != shown) {
					shown = position;
					ba.raiseEvent(parent, eventName + "_itemclick", position, parent.getItemAtPosition(position));
				}
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	@SuppressWarnings("unchecked")
	private ArrayAdapter<String> items() {
		return (ArrayAdapter<String>) getObject().getAdapter();
	}

	/** The first item added is selected. */
	public void Add(String item) {
		items().add(item);
		if (items().getCount() == 1)
			setSelectedIndex(0);
	}

	public void Clear() {
		items().clear();
	}

	public int getSelectedIndex() {
		return getObject().getSelectedItemPosition();
	}

	public void setSelectedIndex(int index) {
		shown = index;
		getObject().setSelection(index);
	}
}
