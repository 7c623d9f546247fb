// Stand-in for B4A's ListView type: rows of one line, two lines, or two lines and a bitmap, each drawn from
// its layout's template views; ItemClick(position, value) hands back the row's value.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsoluteLayout;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class ListViewWrapper extends ViewWrapper<ListView> {
	private final ArrayList<Object[]> items = new ArrayList<Object[]>(); // layout, first line, second line, bitmap, value
	private ListLayout singleLine, twoLines, twoLinesAndBitmap;
	private final BaseAdapter adapter = new BaseAdapter() {
		public int getCount() {
			return items.size();
		}

		public Object getItem(int position) {
			return items.get(position)[4];
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			Object[] item = items.get(position);
			ListLayout l = (ListLayout) item[0];
			AbsoluteLayout row = new AbsoluteLayout(parent.getContext());
			row.setLayoutParams(new AbsListView.LayoutParams(-1, l.height));
			row.addView(copy(l.Label.getObject(), (String) item[1]));
			if (l != singleLine)
				row.addView(copy(l.SecondLabel.getObject(), (String) item[2]));
			if (l == twoLinesAndBitmap) {
				ImageView image = new ImageView(parent.getContext());
				image.setImageBitmap((Bitmap) item[3]);
				image.setScaleType(l.ImageView.getObject().getScaleType());
				image.setLayoutParams(position(l.ImageView.getObject()));
				row.addView(image);
			}
			return row;
		}
	};

	/** A kind of row: its height and the template views that its rows copy. */
	public static class ListLayout {
		int height;
		public final LabelWrapper Label = new LabelWrapper();
		public final LabelWrapper SecondLabel = new LabelWrapper();
		public final ImageViewWrapper ImageView = new ImageViewWrapper();

		ListLayout(Context c, int height, int textLeft, boolean second) {
			this.height = height;
			Label.setObject(template(c, textLeft, 0, second ? -2 : -1, 18));
			SecondLabel.setObject(template(c, textLeft, Common.DipToCurrent(30), -2, 14));
			ImageView.setObject(new ImageView(c));
			ImageView.SetLayout(0, 0, textLeft, height);
		}

		public int getItemHeight() {
			return height;
		}

		public void setItemHeight(int height) {
			this.height = height;
		}
	}

	public static class ImageViewWrapper extends ViewWrapper<ImageView> {
		public void setGravity(int gravity) {
			getObject().setScaleType(gravity == Common.Gravity.FILL ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.CENTER);
		}
	}

	private static TextView template(Context c, int left, int top, int height, float size) {
		TextView t = new TextView(c);
		t.setTextSize(size);
		t.setLayoutParams(new AbsoluteLayout.LayoutParams(-1, height, left, top));
		return t;
	}

	private static AbsoluteLayout.LayoutParams position(View v) {
		AbsoluteLayout.LayoutParams p = (AbsoluteLayout.LayoutParams) v.getLayoutParams();
		return new AbsoluteLayout.LayoutParams(p.width, p.height, p.x, p.y);
	}

	private static TextView copy(TextView template, String text) {
		TextView t = new TextView(template.getContext());
		t.setText(text);
		t.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, template.getTextSize());
		t.setTextColor(template.getTextColors());
		t.setTypeface(template.getTypeface());
		t.setGravity(template.getGravity());
		t.setVisibility(template.getVisibility());
		t.setLayoutParams(position(template));
		return t;
	}

	public void Initialize(BA ba, String eventName) {
		initialize(ba, new ListView(ba.context), eventName);
	}

	@Override
	public void innerInitialize(final BA ba, final String eventName) {
		super.innerInitialize(ba, eventName);
		Context c = getObject().getContext();
		singleLine = new ListLayout(c, Common.DipToCurrent(50), Common.DipToCurrent(5), false);
		twoLines = new ListLayout(c, Common.DipToCurrent(60), Common.DipToCurrent(5), true);
		twoLinesAndBitmap = new ListLayout(c, Common.DipToCurrent(60), Common.DipToCurrent(60), true);
		getObject().setAdapter(adapter);
		// This stub raises only ItemClick; B4A's ListView also raises ItemLongClick(position,
		// value) when a row is pressed and held.
		getObject().setOnItemClickListener((parent, view, position, id) ->
				ba.raiseEvent(parent, eventName + "_itemclick", position, items.get(position)[4]));
	}

	private void add(ListLayout layout, String first, String second, Bitmap bitmap, Object value) {
		items.add(new Object[] {layout, first, second, bitmap, value});
		adapter.notifyDataSetChanged();
	}

	public void AddSingleLine(String text) {
		add(singleLine, text, "", null, text);
	}

	public void AddTwoLines2(String first, String second, Object value) {
		add(twoLines, first, second, null, value);
	}

	public void AddTwoLinesAndBitmap(String first, String second, Bitmap bitmap) {
		add(twoLinesAndBitmap, first, second, bitmap, first);
	}

	public void Clear() {
		items.clear();
		adapter.notifyDataSetChanged();
	}

	public void RemoveAt(int index) {
		items.remove(index);
		adapter.notifyDataSetChanged();
	}

	public int getSize() {
		return items.size();
	}

	public Object GetItem(int index) {
		return items.get(index)[4];
	}

	public void SetSelection(int index) {
		getObject().setSelection(index);
	}

	public ListLayout getSingleLineLayout() {
		return singleLine;
	}

	public ListLayout getTwoLinesLayout() {
		return twoLines;
	}

	public ListLayout getTwoLinesAndBitmap() {
		return twoLinesAndBitmap;
	}

	public void setScrollingBackgroundColor(int color) {
		getObject().setCacheColorHint(color);
	}

	public void setFastScrollEnabled(boolean enabled) {
		getObject().setFastScrollEnabled(enabled);
	}
}
