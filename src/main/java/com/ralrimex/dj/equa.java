/*
 * Shows one label and one seek bar for each band of a single static Equalizer, and moving a bar
 * sets that band's level. onCreate keeps one live instance, installs a BALayout and polls every 5
 * ms until it has a width. afterFirstLayout then builds activityBA and _activity, runs the process
 * and activity globals, and raises activity_create and then activity_resume. Later pause, resume,
 * key, menu and focus callbacks are passed to processBA under event names. The statics
 * mostCurrent, isFirst, afterFirstLayout and previousOne are shared by every instance and tell
 * which instance is live and whether creation has already run in this process.
 */
package com.ralrimex.dj;

import android.app.Activity;
import android.os.Build;
import android.view.MenuItem;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class equa extends Activity implements B4AActivity{
	/**
	 * The instance whose callbacks count. onCreate and onResume set it and onPause clears it.
	 * WaitForLayout, afterFirstLayout and ResumeMessage compare against it, so a stale instance
	 * does nothing.
	 */
	public static equa mostCurrent;
	/**
	 * True once WaitForLayout has passed the measured layout to afterFirstLayout. onCreate resets
	 * it, so each new instance waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has run. In onCreate it chooses between
	 * building processBA and finishing the previous instance, and it is the first-time flag given
	 * to activity_create.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built once per process from the application context, so it outlives every activity instance.
	 * All later callbacks go through it.
	 */
	public static BA processBA;
	/**
	 * Per instance and null until afterFirstLayout; onResume uses it to tell first creation from a
	 * real resume.
	 */
	BA activityBA;
	ActivityWrapper _activity;
	/**
	 * Filled by addMenuItem and read by onCreateOptionsMenu; null means no menu.
	 */
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Held weakly so a paused instance can still be collected. onPause sets it unless the activity
     * is finishing, and the next onCreate finishes it if it is not the new instance.
     */
    public static WeakReference<Activity> previousOne;
	
/**
 * Created only on the first activity_create and kept across instances, so the chosen levels
 * survive the screen being rebuilt.
 */
public static android.media.audiofx.Equalizer _eq = null;
/**
 * Lowest level the equalizer accepts. A SeekBar counts from 0, so bar values are offsets from
 * this.
 */
public static short _minlevel = (short)0;
public anywheresoftware.b4a.keywords.Common __c = null;
 
    @Override
	 public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        // The first creation in the process builds processBA. A later creation instead finishes a
        // leftover instance, if it is still reachable and is not this one.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.ralrimex.dj", "com.ralrimex.dj.equa");
			processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(this.getApplicationContext().getResources().getDisplayMetrics().density);
	        
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (equa).");
				p.finish();
			}
		}
        // The no-title feature has to be requested before setContentView below, or the window
        // rejects it.
        if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        mostCurrent = this;
        // Cleared so the shared slot does not keep pointing at the previous instance's activityBA
        // while this one waits for layout.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // Views have no size until the first layout pass, so creation continues in WaitForLayout
        // once the layout is measured.
        BA.handler.postDelayed(new WaitForLayout(), 5);
        
	}
	/**
	 * Reposts itself every 5 ms until mostCurrent's layout has a nonzero width. It then pins the
	 * layout params to the measured size and calls afterFirstLayout once. It stops quietly if
	 * layout already happened or no instance is current.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// The params are fixed to the measured pixels before activity_create adds any views.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// Set before the call, so a runnable still queued returns at once instead of running
			// creation a second time.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // An instance that stopped being current while it waited for layout skips creation
        // entirely.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.ralrimex.dj", "com.ralrimex.dj.equa");
        
        // A weak reference, so shared process state does not keep the activity alive after it is
        // destroyed.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.ralrimex.dj.equa", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // The order is fixed: process globals, then activity globals, then activity_create, so the
        // create code sees both initialised.
        initializeProcessGlobals();		
        initializeGlobals();

        
        BA.LogInfo("** Activity (equa) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create has been given true, so the first-time branch runs
		// once per process.
		isFirst = false;
		// If activity_create made another instance current, this one skips its resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (equa) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is reached by reflection for API 11 and up. It makes
        // onCreateOptionsMenu run again and pick up menuItems.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Items are only collected here. They become real menu entries the next time
	 * onCreateOptionsMenu runs.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when a handler named activity_actionbarhomeclick
            // exists. Reflection is used, and any failure is just printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		// Returning false when there are no items means no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // setShowAsAction is looked up by reflection, and only items marked addToBar
                    // get it.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased and _click is appended, so an eventName of Save raises
			// save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only this item id goes to activity_actionbarhomeclick. Every other id falls through to the
    // framework.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Nothing is raised unless a handler with that name exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
/**
 * Sends the item's title as the sender with the event name fixed when the menu was built.
 * Returning true marks the click as handled.
 */
private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return equa.class;
	}
	/**
	 * Cached on the first key event so subExists is asked once per instance; null means not yet
	 * checked.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // With a keypress handler, Back on API 18 and up is posted to run after this callback
            // returns and is always reported as handled. Other keys run at once and reach the
            // framework only if the handler declines them.
            if (keyCode == android.view.KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hke = new HandleKeyDelayed();
                hke.kc = keyCode;
                BA.handler.post(hke);
                return true;
            }
             else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A handler result of true or null consumes the key. A result of false finishes the
		 * activity for Back and lets any other key fall through. For example, false for Back calls
		 * finish() and returns true.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule as keypress: true or null consumes the key-up.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so that getIntent after a relaunch returns the new one.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout, so a pause before creation finished raises
        // nothing.
        if (_activity == null)
            return;
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (equa) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing is true when the activity is closing for good, as after Back, and false when
        // another screen covers it. activity_pause receives that value as its flag.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // A paused instance that is not finishing is remembered, so the next onCreate can finish
        // it if Android builds a fresh instance.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted rather than raised here, so it runs after onResume returns and only
        	// for a fully created instance.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
            
        }
	}
    /**
     * Holds the activity weakly and does nothing if, by the time it runs, this instance was paused
     * or another one became current.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (equa) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    // process globals are initialized through the main activity
    public static void initializeProcessGlobals() {
        try {
            // main is loaded by name from the package, so every screen shares main's process
            // initialisation. Any failure, such as a missing class, becomes a RuntimeException
            // that stops creation.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * Rebuilds the band rows each time the screen is created, but creates and enables the equalizer
 * only the first time.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.SeekBarWrapper _sb = null;
// one equalizer on the output mix (session 0) serves every visit
if (_firsttime) { 
_eq = new android.media.audiofx.Equalizer((int) (0),(int) (0));
_eq.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
// getBandLevelRange is in millibels; index 0 is the lower end.
_minlevel = _eq.getBandLevelRange()[(int) (0)];
// a label with the band's centre frequency and a bar over the level range, per band
{
final int step7 = 1;
// Bands run from 0 to getNumberOfBands()-1 inclusive, so with 5 bands limit7 is 4.
final int limit7 = (int) (_eq.getNumberOfBands()-1);
_i = (int) (0) ;
for (;_i <= limit7 ;_i = _i + step7 ) {
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
// getCenterFreq returns milliHertz, so dividing by 1000 gives Hz: 60000 becomes 60 Hz.
_lbl.setText(BA.NumberToString(_eq.getCenterFreq((short) (_i))/(double)1000)+" Hz");
// Rows are 60 dip apart. Band i's label sits at 10+60i dip and is 20 tall; its bar sits at 30+60i
// and is 30 tall; both are 90% of the width. For band 2 the label is at 130 and the bar at 150.
mostCurrent._activity.AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10+_i*60)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_sb = new anywheresoftware.b4a.objects.SeekBarWrapper();
// Every bar shares the event prefix band, so the tag is what tells _band_valuechanged which band
// moved.
_sb.Initialize(mostCurrent.activityBA,"band");
_sb.setTag((Object)(_i));
// The range is shifted to start at 0. For a range of -1500 to 1500 the max is 3000, and a level of
// 0 sits at 1500.
_sb.setMax((int) (_eq.getBandLevelRange()[(int) (1)]-_minlevel));
_sb.setValue((int) (_eq.getBandLevel((short) (_i))-_minlevel));
mostCurrent._activity.AddView((android.view.View)(_sb.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30+_i*60)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
 }
};
return "";
}
/**
 * Sender is the bar that moved, and its tag is the band index set in _activity_create. The value
 * is shifted back by _minlevel: with _minlevel -1500, a value of 1800 sets 300.
 */
public static String  _band_valuechanged(int _value,boolean _userchanged) throws Exception{
anywheresoftware.b4a.objects.SeekBarWrapper _sb = null;
_sb = new anywheresoftware.b4a.objects.SeekBarWrapper();
_sb.setObject((android.widget.SeekBar)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_eq.setBandLevel((short) (BA.ObjectToNumber(_sb.getTag())),(short) (_value+_minlevel));
return "";
}
public static String  _process_globals() throws Exception{
_minlevel = (short) (0);
return "";
}
}
