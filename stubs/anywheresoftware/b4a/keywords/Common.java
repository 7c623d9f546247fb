// Stand-in for B4A's keywords (anywheresoftware.b4a.keywords.Common), written from this app's calls.
package anywheresoftware.b4a.keywords;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Properties;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static float Density = 1;
	public static final anywheresoftware.b4a.keywords.constants.KeyCodes KeyCodes = new anywheresoftware.b4a.keywords.constants.KeyCodes();
	public static final TypefaceWrapper Typeface = new TypefaceWrapper();
	public static final Colors Colors = new Colors();
	public static final Gravity Gravity = new Gravity();
	public static final DialogResponse DialogResponse = new DialogResponse();
	public static final File File = new File();
	public static final Regex Regex = new Regex();
	private static ProgressDialog progressDialog;

	public static class Colors {
		public static final int Gray = android.graphics.Color.GRAY;
		public static final int DarkGray = android.graphics.Color.DKGRAY;
		public static final int LightGray = android.graphics.Color.LTGRAY;
		public static final int Transparent = android.graphics.Color.TRANSPARENT;

		public int RGB(int r, int g, int b) {
			return android.graphics.Color.rgb(r, g, b);
		}

		public int ARGB(int a, int r, int g, int b) {
			return android.graphics.Color.argb(a, r, g, b);
		}
	}

	public static class Gravity {
		public static final int CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL;
		public static final int FILL = android.view.Gravity.FILL;
	}

	public static class DialogResponse {
		public static final int POSITIVE = -1;
		public static final int CANCEL = -3;
		public static final int NEGATIVE = -2;
	}

	public static class Regex {
		public String[] Split(String pattern, String text) {
			return java.util.regex.Pattern.compile(pattern).split(text);
		}
	}

	/** Files by folder and name; the assets folder is read through the AssetManager. */
	public static class File {
		public String getDirAssets() {
			return "AssetsDir";
		}

		public String getDirInternal() {
			return BA.applicationContext.getFilesDir().toString();
		}

		public String getDirDefaultExternal() {
			return BA.applicationContext.getExternalFilesDir(null).toString();
		}

		public String Combine(String dir, String name) {
			return new java.io.File(dir, name).toString();
		}

		public boolean Exists(String dir, String name) throws java.io.IOException {
			if (!dir.equals(getDirAssets()))
				return new java.io.File(dir, name).exists();
			return Arrays.asList(BA.applicationContext.getAssets().list("")).contains(name);
		}

		public InputStream OpenInput(String dir, String name) throws java.io.IOException {
			return dir.equals(getDirAssets()) ? BA.applicationContext.getAssets().open(name) : new FileInputStream(new java.io.File(dir, name));
		}

		public OutputStream OpenOutput(String dir, String name, boolean append) throws java.io.IOException {
			return new FileOutputStream(new java.io.File(dir, name), append);
		}

		public void Copy2(InputStream in, OutputStream out) throws java.io.IOException {
			try (InputStream i = in) {
				i.transferTo(out);
			}
		}

		public void Copy(String dir1, String name1, String dir2, String name2) throws java.io.IOException {
			try (OutputStream out = OpenOutput(dir2, name2, false)) {
				Copy2(OpenInput(dir1, name1), out);
			}
		}

		public String ReadString(String dir, String name) throws java.io.IOException {
			try (InputStream in = OpenInput(dir, name)) {
				return new String(in.readAllBytes(), StandardCharsets.UTF_8);
			}
		}

		/** One item a line. */
		public List ReadList(String dir, String name) throws java.io.IOException {
			List list = new List();
			list.Initialize();
			try (BufferedReader r = new BufferedReader(new InputStreamReader(OpenInput(dir, name), StandardCharsets.UTF_8))) {
				for (String line = r.readLine(); line != null; line = r.readLine())
					list.Add(line);
			}
			return list;
		}

		public void WriteList(String dir, String name, List list) throws java.io.IOException {
			StringBuilder sb = new StringBuilder();
			for (Object o : list.getObject())
				sb.append(o).append('\n');
			try (OutputStream out = OpenOutput(dir, name, false)) {
				out.write(sb.toString().getBytes(StandardCharsets.UTF_8));
			}
		}

		public Map ReadMap(String dir, String name) throws java.io.IOException {
			Properties p = new Properties();
			try (InputStream in = OpenInput(dir, name)) {
				p.load(in);
			}
			Map map = new Map();
			map.Initialize();
			map.getObject().putAll(p);
			return map;
		}

		public void WriteMap(String dir, String name, Map map) throws java.io.IOException {
			Properties p = new Properties();
			p.putAll(map.getObject());
			try (OutputStream out = OpenOutput(dir, name, false)) {
				p.store(out, null);
			}
		}
	}

	public static class LayoutValues {
		private final DisplayMetrics metrics;

		LayoutValues(DisplayMetrics metrics) {
			this.metrics = metrics;
		}

		/** The screen's diagonal in inches. */
		public double getApproximateScreenSize() {
			return Math.hypot(metrics.widthPixels / metrics.xdpi, metrics.heightPixels / metrics.ydpi);
		}
	}

	public static int DipToCurrent(int length) {
		return Math.round(length * Density);
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getWidth() * percent / 100);
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getHeight() * percent / 100);
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		return new LayoutValues(ba.context.getResources().getDisplayMetrics());
	}

	public static double Min(double a, double b) {
		return Math.min(a, b);
	}

	public static long Round(double d) {
		return Math.round(d);
	}

	public static double Floor(double d) {
		return Math.floor(d);
	}

	public static boolean Not(boolean b) {
		return !b;
	}

	public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
		java.text.NumberFormat f = java.text.NumberFormat.getInstance(BA.cul);
		f.setMinimumIntegerDigits(minimumIntegers);
		f.setMaximumFractionDigits(maximumFractions);
		return f.format(number);
	}

	/** The views update when the running sub returns. */
	public static void DoEvents() {
	}

	public static void Log(String text) {
		android.util.Log.i("B4A", text);
	}

	public static void ToastMessageShow(CharSequence text, boolean longDuration) {
		Toast.makeText(BA.applicationContext, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void ProgressDialogShow(BA ba, CharSequence text) {
		ProgressDialogHide();
		progressDialog = ProgressDialog.show(ba.context, "", text, true, false);
	}

	public static void ProgressDialogHide() {
		if (progressDialog != null)
			progressDialog.dismiss();
		progressDialog = null;
	}

	public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative,
			android.graphics.Bitmap icon, BA ba) throws Exception {
		return Msgbox.show(ba.context, message, title, positive, cancel, negative,
				icon == null ? null : new android.graphics.drawable.BitmapDrawable(ba.context.getResources(), icon));
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String name) throws java.io.IOException {
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		try (InputStream in = File.OpenInput(dir, name)) {
			b.Initialize3(BitmapFactory.decodeStream(in));
		}
		return b;
	}

	/** Takes a module's class, a module's name ("Main") or an Intent. */
	public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
		Intent i;
		if (activity instanceof Intent)
			i = (Intent) activity;
		else if (activity instanceof Class)
			i = new Intent(ba.context, (Class<?>) activity);
		else
			i = new Intent(ba.context, Class.forName(BA.packageName + "." + String.valueOf(activity).toLowerCase(BA.cul)));
		ba.context.startActivity(i);
	}

	/** Ends the app's process, as Android does. */
	public static void ExitApplication() {
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	public static Object Sender(BA ba) {
		return ba.sharedProcessBA.sender;
	}

	public static boolean SubExists(BA ba, Object module, String sub) {
		return BA.findSub(module, sub) != null;
	}

	public static Object CallSub3(BA ba, Object module, String sub, Object argument1, Object argument2) {
		return BA.callSub(module, sub, argument1, argument2);
	}

	public static List ArrayToList(Object[] array) {
		List list = new List();
		list.setObject(new ArrayList<Object>(Arrays.asList(array)));
		return list;
	}
}
