/*
 * Main screen of a music player built on the B4A runtime. The Android lifecycle callbacks build a
 * process-wide BA and a per-instance BA, wait for the first layout pass, and then raise named
 * events ("globals", "activity_create", "activity_resume", "..._click"), which the runtime sends
 * to the static underscore-prefixed handlers further down. Those handlers share static choices:
 * genre id, play mode, source page, quality and a downloaded promo string. The user sets these
 * through spinners, radio buttons and a segmented control, and they are persisted through
 * statemanager and handed to nghenhac when playback starts. Every handler reaches its views
 * through mostCurrent, so handlers must only run while an instance is current, and _globals must
 * create the wrappers before activity_create uses them.
 */
package com.ralrimex.dj;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import java.lang.ref.WeakReference;

public class main extends Activity implements B4AActivity{
	/**
	 * The instance whose views the static handlers act on. onCreate and onResume set it and
	 * onPause clears it, and the handlers dereference it without a null check.
	 */
	public static main mostCurrent;
	/**
	 * False from onCreate until WaitForLayout first sees a measured width. It stops
	 * afterFirstLayout from running twice for one creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create in this process has been raised. It decides
	 * whether processBA is built, and it is passed to handlers as the firsttime flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. A later onCreate finishes it so
     * only one main instance stays alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Lazily cached results of subExists, so the key handlers look up the event subs only once per
     * instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

	/**
	 * Genre id read from the tag of the checked genre radio button, e.g. tag "5" gives 5.
	 */
	public static int _theloai = 0;
	/**
	 * Play mode: 0, 1 or 2 from the three mode radio buttons, and 3 when mode 2 is combined with
	 * repeat index 1.
	 */
	public static int _chedo = 0;
	public static int _trang = 0;
	/**
	 * Source page index taken from spntrangnhac when playback starts.
	 */
	public static int _trangnhac = 0;
	/**
	 * Quality choice: 0 for the "binhthuong" segment and 1 for "tot".
	 */
	public static int _chatluong = 0;
	/**
	 * Body of the "laylink" download. It stays empty until that job succeeds, and the exit dialog
	 * only opens it when it is non-empty.
	 */
	public static String _chuoiquangba = "";
	public anywheresoftware.b4a.keywords.Common __c = null;
	public anywheresoftware.b4a.objects.SpinnerWrapper _spnlaplai = null;
	public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radiobutton1 = null;
	public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radiobutton2 = null;
	public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radiobutton3 = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _button2 = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _button3 = null;
	public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _optchinamix = null;
	public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _opthouse = null;
	public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _optnonstop = null;
	public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _optprovn = null;
	public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _opttrance = null;
	public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _optvietmix = null;
	public anywheresoftware.b4a.phone.Phone.PhoneWakeState _awake = null;
	public anywheresoftware.b4a.objects.SpinnerWrapper _spinner1 = null;
	public anywheresoftware.b4a.objects.SpinnerWrapper _spntrangnhac = null;
	public anywheresoftware.b4a.objects.SpinnerWrapper _spnchatluong = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _cmdyeuthich = null;
	public com.mobilecore.plugin.b4a.MobilecoreHelper _qc = null;
	public com.ralrimex.startapp118.startapp118 _sta = null;
	public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
	public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
	public anywheresoftware.b4a.objects.LabelWrapper _label7 = null;
	public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
	public anywheresoftware.b4a.objects.LabelWrapper _label4 = null;
	public anywheresoftware.b4a.objects.LabelWrapper _label6 = null;
	public anywheresoftware.b4a.objects.PanelWrapper _panel3 = null;
	public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
	public com.ralrimex.dj.nghenhac _nghenhac = null;
	public com.ralrimex.dj.statemanager _statemanager = null;
	public com.ralrimex.dj.taive _taive = null;
	public com.ralrimex.dj.downloadservice _downloadservice = null;
	public com.ralrimex.dj.httputils2service_new _httputils2service_new = null;
	public com.ralrimex.dj.equa _equa = null;
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The process BA is built from the application context, so it outlives individual
        // instances; loadHtSubs registers this class's handler methods for event dispatch.
        if (isFirst) {
		    processBA = new BA(this.getApplicationContext(), null, null, "com.ralrimex.dj", "com.ralrimex.dj.main");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // The window feature must be requested before setContentView, which Android enforces.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        mostCurrent = this;
        // The shared activity BA stays null until afterFirstLayout publishes the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// Layout size is unknown this early, so WaitForLayout polls every 5 ms until it is
		// measured.
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
               
			// A width of 0 means no layout pass has happened yet, so the check is reposted instead
			// of building views against a zero size.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The measured size is copied into the layout params so that later size queries return
			// these fixed values.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs once per creation, after measurement. It builds the activity BA, then runs process
	 * globals, instance globals and activity_create, and then resume. _globals must create the
	 * wrappers before activity_create loads the layout into them.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become current during the polling delay, in which case this
        // stale one does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.ralrimex.dj", "com.ralrimex.dj.main");
		processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Generated view ids start from 0 again for each new layout.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);		
			processBA.raiseEvent2(null, true, "CREATE", true, "com.ralrimex.dj.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);		
        // Cleared only after activity_create has seen true, so the first call gets true and every
        // later creation gets false.
        isFirst = false;
		// activity_create may have started another activity or finished this one, so the instance
		// is checked again before resume is raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above the menu is invalidated through reflection, so items added during
        // activity_create, such as "Exit", show up.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
    @Override
    public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		 super.onCreateOptionsMenu(menu);
		 try {
             // The action bar home button is enabled only when an activity_actionbarhomeclick
             // handler exists.
             if (processBA.subExists("activity_actionbarhomeclick")) {
                 // enable the action bar home button through reflection
                 Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(getClass().getMethod("getActionBar").invoke(this), true);
             }
		 } catch (Exception e) {
             e.printStackTrace();
		 }
         
		 // With no collected items, returning false shows no menu at all.
		 if (menuItems == null)
			 return false;
		 for (B4AMenuItem bmi : menuItems) {
             android.view.MenuItem mi = menu.add(bmi.title);
             if (bmi.drawable != null)
			   mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
					    // The value 1 passed to setShowAsAction shows the item in the action bar
					    // when room allows, and only for items marked addToBar.
					    android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				} 
			}
             // The event name is lowercased with BA.cul and the listener appends "_click", so the
             // "Exit"/"exit" item raises "exit_click", which is handled by _exit_click.
             mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	} 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
/**
 * Holds one lowercased event name per menu item and raises "<name>_click", passing the item title
 * as sender. Returning true marks the click as handled.
 */
private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
    private final String eventName;
    public B4AMenuItemsClickListener(String eventName) {
        this.eventName = eventName;
    }
    public boolean onMenuItemClick(android.view.MenuItem item) {
        processBA.raiseEvent(item.getTitle(), eventName + "_click");
        return true;
    }
}
public static Class<?> getObject() {
		return main.class;
	}
    @Override
	 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
	    if (onKeySubExist) {
            // On API 18 and above the back key is posted to the handler instead of handled inline,
            // and true is returned at once so the system does not also act on it.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hke = new HandleKeyDelayed();
                hke.kc = keyCode;
                BA.handler.post(hke);
                return true;
            }
            else {
                if (new HandleKeyDelayed().runDirectly(keyCode))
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
         * A null or true result from activity_keypress means the key was consumed. A false result
         * finishes the activity for the back key and otherwise hands the key to the default
         * handling. _activity_keypress below always returns False, so back ends in finish().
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
                // A null or true result from activity_keyup consumes the key; only an explicit
                // false reaches the default onKeyUp.
                Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
                if (res == null || res == true)
                    return true;
            }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls return it rather than the launching
		// one.
		this.setIntent(intent);
	}
    @Override 
	 public void onPause() {
		super.onPause();
        // A null _activity means this instance paused before afterFirstLayout ran, so there is no
        // handler state to notify.
        if (_activity == null)
            return;
        // Open dialogs are dismissed before the pause event is raised.
        anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // UserClosed is true only when the activity is finishing, e.g. after finish() from the
        // back key.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only instances that are merely paused are remembered, so the next onCreate can finish
        // them.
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
        // During first creation activityBA is still null, and afterFirstLayout raises the resume
        // event itself, so resume is not raised twice.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }

	}
    /**
     * Posted resume event holding the instance weakly. run drops the event when the instance is no
     * longer current, e.g. it paused again before the post ran.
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
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results are forwarded to processBA, which returns them to whichever handler started the
		// request.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		// Raises "globals", which runs _globals and creates this instance's view wrappers.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * True when any of the four screens has a current instance, by OR-ing their mostCurrent checks.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (nghenhac.mostCurrent != null);
vis = vis | (taive.mostCurrent != null);
vis = vis | (equa.mostCurrent != null);
return vis;}
/**
 * Builds the screen. It loads the layout, starts the promo download, initializes the ad SDKs,
 * builds the quality control, restores saved settings, fills the spinners, maps the genre buttons,
 * localizes labels and places the ads.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _job = null;
anywheresoftware.b4a.objects.collections.List _units = null;
com.visualnet.UISegmented.uisegmented _seg = null;
// Binds the "frmmain" layout's views to the wrappers that _globals created.
mostCurrent._activity.LoadLayout("frmmain",mostCurrent.activityBA);
_job = new anywheresoftware.b4a.samples.httputils2.httpjob();
// The download runs asynchronously. Its result comes back to _jobdone under the job name
// "laylink", so _chuoiquangba may still be empty if the user exits early.
_job._initialize(processBA,"laylink",main.getObject());
_job._download("http://promo.example/pro.txt");
_units = new anywheresoftware.b4a.objects.collections.List();
_units.Initialize();
// Every MobileCore ad unit is enabled before init is called.
_units.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{mostCurrent._qc.ALL_UNITS}));
mostCurrent._qc.init(mostCurrent.activityBA,"YOUR_MOBILECORE_DEV_HASH",mostCurrent._qc.LOG_DEBUG,"mobi",(java.util.List)(_units.getObject()));
// The repeat spinner's index 0 and 1 are stored as the "laplai" setting and decide between modes 2
// and 3.
mostCurrent._spnlaplai.Clear();
mostCurrent._spnlaplai.Add("One");
mostCurrent._spnlaplai.Add("Playlist");
_seg = new com.visualnet.UISegmented.uisegmented();
// Clicks on the segmented control raise "cl_click" with the pressed label, whose tag is
// "binhthuong" or "tot".
_seg._initialize(mostCurrent.activityBA,main.getObject(),"cl",(int) (-4144960),(int) (-8355712));
_seg._addbutton("binhthuong",_laykey("binhthuong","Normal"),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (164),(int) (197)),(int) (13));
_seg._addbutton("tot",_laykey("tot","Good"),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (164),(int) (197)),(int) (13));
_seg._build(mostCurrent._spnchatluong.getWidth(),mostCurrent._spnchatluong.getHeight());
// The control overlays spnchatluong. Its top adds panel3's top, the spinner's top and 2 dip, e.g.
// 200 + 40 + 2 = 242 px at scale 1.
mostCurrent._activity.AddView(_seg._asview().getObject(),mostCurrent._spnchatluong.getLeft(),(int) (mostCurrent._panel3.getTop()+mostCurrent._spnchatluong.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),mostCurrent._spnchatluong.getWidth(),mostCurrent._spnchatluong.getHeight());
// Defaults to normal quality before any saved value is applied.
_chatluong = (int) (0);
_seg._setpressedbytag("binhthuong");
_napfont();
// An empty setting means nothing is saved, so the default stays. "0" selects normal, and any other
// non-empty value selects "tot" with quality 1.
if ((mostCurrent._statemanager._getsetting(mostCurrent.activityBA,"chatluong")).equals("") == false) { 
if ((mostCurrent._statemanager._getsetting(mostCurrent.activityBA,"chatluong")).equals(BA.NumberToString(0))) { 
_chatluong = (int) (0);
_seg._setpressedbytag("binhthuong");
 }else {
_chatluong = (int) (1);
_seg._setpressedbytag("tot");
 };
 };
// When the activity is re-created, mode and genre are taken from nghenhac's current values instead
// of the defaults above.
if (_firsttime == false) { 
_chedo = mostCurrent._nghenhac._chedo;
_theloai = mostCurrent._nghenhac._theloai;
 };
mostCurrent._activity.AddMenuItem("Exit","exit");
mostCurrent._spntrangnhac.Clear();
mostCurrent._spntrangnhac.Add("Hot Music");
mostCurrent._spntrangnhac.Add("NhacDJ.Vn");
mostCurrent._spntrangnhac.Add("Vn88.Com");
mostCurrent._spntrangnhac.Add("BayXac.Net");
mostCurrent._spntrangnhac.Add("Matxac.Net");
mostCurrent._spntrangnhac.setSelectedIndex((int) (0));
// The saved source index is parsed as a double and truncated, e.g. "3" gives 3.0 and then 3. A
// non-numeric value would throw NumberFormatException.
if ((mostCurrent._statemanager._getsetting(mostCurrent.activityBA,"trangnhacmacdinh")).equals("") == false) { 
mostCurrent._spntrangnhac.setSelectedIndex((int) (Double.parseDouble(mostCurrent._statemanager._getsetting(mostCurrent.activityBA,"trangnhacmacdinh"))));
 };
// The buttons must be relabelled for the selected source before _chuyentheloai reads their tags,
// or the genre would come from the previous source's ids.
_chuyentag();
_chuyentheloai();
_chuyenchedo();
// Each label keeps its layout text as the fallback when no string resource matches the key.
mostCurrent._label2.setText(_laykey("app_name",mostCurrent._label2.getText()));
mostCurrent._label7.setText(_laykey("maychu",mostCurrent._label7.getText()));
mostCurrent._label1.setText(_laykey("theloai",mostCurrent._label1.getText()));
mostCurrent._label4.setText(_laykey("bosung",mostCurrent._label4.getText()));
mostCurrent._label6.setText(_laykey("chatluong",mostCurrent._label6.getText()));
mostCurrent._sta.Initialize(mostCurrent.activityBA,"YOUR_STARTAPP_DEV_ID","YOUR_STARTAPP_APP_ID");
mostCurrent._sta.splash(mostCurrent.activityBA,_laykey("app_name",mostCurrent._label2.getText()));
mostCurrent._sta.slider(mostCurrent.activityBA);
// The banner is placed just below button1, which must already be laid out.
_quangcaoadmob("YOUR_ADMOB_AD_UNIT_ID");
// Exits the whole application if certain packages are installed, so it runs after the ads are
// added.
_chanquangcao();
mostCurrent._qc.setStickeezPosition(mostCurrent.activityBA,(int) (13));
mostCurrent._qc.showStickee();
return "";
}
/**
 * Back opens the exit dialog. Returning False lets the key handler above go on to finish().
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_exit_click();
 };
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Each resume copies mode and genre back from nghenhac, so changes made there show up here.
 */
public static String  _activity_resume() throws Exception{
_chedo = mostCurrent._nghenhac._chedo;
_theloai = mostCurrent._nghenhac._theloai;
return "";
}
/**
 * Persists quality, mode, genre and repeat index, sets the wake state, recomputes genre and mode,
 * and opens nghenhac.
 */
public static String  _button1_click() throws Exception{
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"chatluong",BA.NumberToString(_chatluong));
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"chedo",BA.NumberToString(_chedo));
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"theloai",BA.NumberToString(_theloai));
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"laplai",BA.NumberToString(mostCurrent._spnlaplai.getSelectedIndex()));
mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
// Mode 0 takes the keep-alive and immediately releases it, so nothing is held. Other modes leave
// it held for playback.
if (_chedo==0) { 
mostCurrent._awake.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._awake.ReleaseKeepAlive();
 }else {
mostCurrent._awake.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.False);
 };
// The source is read from the spinner here, so the player always gets the latest choice.
_trangnhac = mostCurrent._spntrangnhac.getSelectedIndex();
_chuyentheloai();
_chuyenchedo();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._nghenhac.getObject()));
return "";
}
public static String  _button2_click() throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(_laykey("capnhat","This function is now doing, please update in next version. Thank you!"),anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _button3_click() throws Exception{
_exit_click();
return "";
}
/**
 * Scans the installed packages for two fixed package names. On the first match it shows a dialog
 * and calls ExitApplication, and break stops the scan.
 */
public static String  _chanquangcao() throws Exception{
anywheresoftware.b4a.phone.PackageManagerWrapper _p = null;
anywheresoftware.b4a.objects.collections.List _la = null;
int _i = 0;
flm.b4a.betterdialogs.BetterDialogs _bd = null;
_p = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_la = new anywheresoftware.b4a.objects.collections.List();
_la = _p.GetInstalledPackages();
{
final int step2 = 1;
final int limit2 = (int) (_la.getSize()-1);
// Counts from 0 to size-1 with step 1, e.g. size 3 visits 0, 1 and 2. An empty list gives limit
// -1, so the body never runs.
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
if (_la.Get(_i).equals((Object)("org.adaway")) || _la.Get(_i).equals((Object)("com.bigtincan.android.adfree"))) { 
_bd = new flm.b4a.betterdialogs.BetterDialogs();
_bd.MsgBox("Remove Adaway","You are not fair-play when anti ads, this app is free, only a cup of coffee, pls remove Adaway to help me. Thank you","Ok!Give me a cup of coffee","","",_layicon().getObject(),mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.ExitApplication();
break;
 }
}
}
;
return "";
}
/**
 * Either mode radio button change recomputes mode and then genre from the current checks.
 */
public static String  _chedo_checkedchange(boolean _checked) throws Exception{
_chuyenchedo();
_chuyentheloai();
return "";
}
/**
 * The checks run in order, so if more than one button were checked the last one would win. The
 * repeat index is written to the settings here but only saved by a later _savesettings.
 */
public static String  _chuyenchedo() throws Exception{
if (mostCurrent._radiobutton1.getChecked()) { 
_chedo = (int) (0);};
if (mostCurrent._radiobutton2.getChecked()) { 
_chedo = (int) (1);};
if (mostCurrent._radiobutton3.getChecked()) { 
_chedo = (int) (2);};
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"laplai",BA.NumberToString(mostCurrent._spnlaplai.getSelectedIndex()));
return "";
}
/**
 * Restores mode and genre from settings. "chedo" and "theloai" must hold numbers, since
 * parseDouble throws on an empty string.
 */
public static String  _chuyenop() throws Exception{
_chedo = (int) (Double.parseDouble(mostCurrent._statemanager._getsetting(mostCurrent.activityBA,"chedo")));
_theloai = (int) (Double.parseDouble(mostCurrent._statemanager._getsetting(mostCurrent.activityBA,"theloai")));
// Genre 7 is the only value that restores a genre button.
if (_theloai==7) { 
mostCurrent._opthouse.setChecked(anywheresoftware.b4a.keywords.Common.True);};
if (_chedo==0) { 
mostCurrent._radiobutton1.setChecked(anywheresoftware.b4a.keywords.Common.True);};
if (_chedo==1) { 
mostCurrent._radiobutton2.setChecked(anywheresoftware.b4a.keywords.Common.True);};
// For mode 2 a saved repeat value of "0" or "1" checks radiobutton3 and selects that repeat index.
// Any other value leaves both untouched.
if (_chedo==2) { 
if ((mostCurrent._statemanager._getsetting(mostCurrent.activityBA,"laplai")).equals(BA.NumberToString(0))) { 
mostCurrent._radiobutton3.setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._spnlaplai.setSelectedIndex((int) (Double.parseDouble(mostCurrent._statemanager._getsetting(mostCurrent.activityBA,"laplai"))));
 };
 };
if (_chedo==2) { 
if ((mostCurrent._statemanager._getsetting(mostCurrent.activityBA,"laplai")).equals(BA.NumberToString(1))) { 
mostCurrent._radiobutton3.setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._spnlaplai.setSelectedIndex((int) (Double.parseDouble(mostCurrent._statemanager._getsetting(mostCurrent.activityBA,"laplai"))));
 };
 };
return "";
}
/**
 * Sets text and numeric tag of the six genre buttons for each source index. Index 0 keeps the
 * layout's own labels and tags. Example: at index 1, optvietmix gets tag "5", so checking it gives
 * genre 5.
 */
public static String  _chuyentag() throws Exception{
if (mostCurrent._spntrangnhac.getSelectedIndex()==2) { 
mostCurrent._optnonstop.setText("Nonstop");
mostCurrent._optnonstop.setTag((Object)("29"));
mostCurrent._optvietmix.setText("Viet Mix");
mostCurrent._optvietmix.setTag((Object)("26"));
mostCurrent._optprovn.setText("Producer VN");
mostCurrent._optprovn.setTag((Object)("278"));
mostCurrent._opthouse.setText("House Club");
mostCurrent._opthouse.setTag((Object)("28"));
mostCurrent._opttrance.setText("Dance Trance");
mostCurrent._opttrance.setTag((Object)("27"));
mostCurrent._optchinamix.setText("Chilluot");
mostCurrent._optchinamix.setTag((Object)("288"));
 };
if (mostCurrent._spntrangnhac.getSelectedIndex()==1) { 
mostCurrent._optnonstop.setText("Nonstop VietMix");
mostCurrent._optnonstop.setTag((Object)("6"));
mostCurrent._optvietmix.setText("Nonstop");
mostCurrent._optvietmix.setTag((Object)("5"));
mostCurrent._optprovn.setText("Viet Mix");
mostCurrent._optprovn.setTag((Object)("7"));
mostCurrent._opthouse.setText("Producer VN");
mostCurrent._opthouse.setTag((Object)("8"));
mostCurrent._opttrance.setText("House Club");
mostCurrent._opttrance.setTag((Object)("10"));
mostCurrent._optchinamix.setText("Dance Trance");
mostCurrent._optchinamix.setTag((Object)("11"));
 };
if (mostCurrent._spntrangnhac.getSelectedIndex()==3) { 
mostCurrent._optnonstop.setText("Nonstop Viet Mix");
mostCurrent._optnonstop.setTag((Object)("28"));
mostCurrent._optvietmix.setText("Collect DJ");
mostCurrent._optvietmix.setTag((Object)("31"));
mostCurrent._optprovn.setText("Nonstop");
mostCurrent._optprovn.setTag((Object)("6"));
mostCurrent._opthouse.setText("Viet Mix");
mostCurrent._opthouse.setTag((Object)("5"));
mostCurrent._opttrance.setText("China Mix");
mostCurrent._opttrance.setTag((Object)("11"));
mostCurrent._optchinamix.setText("Producer VN");
mostCurrent._optchinamix.setTag((Object)("29"));
 };
if (mostCurrent._spntrangnhac.getSelectedIndex()==0) { 
 };
if (mostCurrent._spntrangnhac.getSelectedIndex()==5) { 
mostCurrent._optnonstop.setText("Collect DJ");
mostCurrent._optnonstop.setTag((Object)("17"));
mostCurrent._optvietmix.setText("Viet Remix");
mostCurrent._optvietmix.setTag((Object)("20"));
mostCurrent._optprovn.setText("House");
mostCurrent._optprovn.setTag((Object)("4"));
mostCurrent._opthouse.setText("VNProducer");
mostCurrent._opthouse.setTag((Object)("29"));
mostCurrent._opttrance.setText("Trance");
mostCurrent._opttrance.setTag((Object)("3"));
mostCurrent._optchinamix.setText("ChinaRemix");
mostCurrent._optchinamix.setTag((Object)("7"));
 };
if (mostCurrent._spntrangnhac.getSelectedIndex()==4) { 
mostCurrent._optnonstop.setText("Nonstop");
mostCurrent._optnonstop.setTag((Object)("1"));
mostCurrent._optvietmix.setText("VietMix");
mostCurrent._optvietmix.setTag((Object)("3"));
mostCurrent._optprovn.setText("HouseDJ");
mostCurrent._optprovn.setTag((Object)("2"));
mostCurrent._opthouse.setText("VNDJPro");
mostCurrent._opthouse.setTag((Object)("6"));
mostCurrent._opttrance.setText("Trance");
mostCurrent._opttrance.setTag((Object)("4"));
mostCurrent._optchinamix.setText("China ReMix");
mostCurrent._optchinamix.setTag((Object)("5"));
 };
return "";
}
/**
 * Each checked button overwrites _theloai with its tag number. If none is checked the previous
 * genre stays.
 */
public static String  _chuyentheloai() throws Exception{
if (mostCurrent._optnonstop.getChecked()) { 
_theloai = (int) (BA.ObjectToNumber(mostCurrent._optnonstop.getTag()));
 };
if (mostCurrent._optvietmix.getChecked()) { 
_theloai = (int) (BA.ObjectToNumber(mostCurrent._optvietmix.getTag()));
 };
if (mostCurrent._optprovn.getChecked()) { 
_theloai = (int) (BA.ObjectToNumber(mostCurrent._optprovn.getTag()));
 };
if (mostCurrent._opthouse.getChecked()) { 
_theloai = (int) (BA.ObjectToNumber(mostCurrent._opthouse.getTag()));
 };
if (mostCurrent._opttrance.getChecked()) { 
_theloai = (int) (BA.ObjectToNumber(mostCurrent._opttrance.getTag()));
 };
if (mostCurrent._optchinamix.getChecked()) { 
_theloai = (int) (BA.ObjectToNumber(mostCurrent._optchinamix.getTag()));
 };
return "";
}
/**
 * Any tag other than "binhthuong" counts as the higher quality 1.
 */
public static String  _cl_click(anywheresoftware.b4a.objects.LabelWrapper _x) throws Exception{
if ((_x.getTag()).equals((Object)("binhthuong"))) { 
_chatluong = (int) (0);}
else {
_chatluong = (int) (1);};
return "";
}
/**
 * Sets source 5 directly, bypassing the spinner, whose entries run from 0 to 4, and then opens
 * nghenhac.
 */
public static String  _cmdyeuthich_click() throws Exception{
_trangnhac = (int) (5);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._nghenhac.getObject()));
return "";
}
/**
 * Shows a modal dialog. The positive button opens the promo string as a VIEW intent, but only if
 * it has arrived. The cancel button opens the store page and finishes. Every path then releases
 * the keep-alive and exits the application.
 */
public static String  _exit_click() throws Exception{
int _result = 0;
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_result = 0;
// Msgbox2 takes positive, cancel and negative captions in that order, so the "Rate it" button
// returns CANCEL.
_result = anywheresoftware.b4a.keywords.Common.Msgbox2("Thank you for your using, please rate it and view more apps ^^","More apps","More apps^^","Rate it","Cancel",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE && _chuoiquangba.equals("")==false) { 
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(_i.ACTION_VIEW,_chuoiquangba);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_i.getObject()));
 };
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(_i.ACTION_VIEW,"market://details?id=com.ralrimex.dj");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_i.getObject()));
 };
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
mostCurrent._activity.Finish();
 };
mostCurrent._awake.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._awake.ReleaseKeepAlive();
anywheresoftware.b4a.keywords.Common.ExitApplication();
return "";
}
/**
 * Runs each module's _process_globals exactly once per process. The flag is set before the calls,
 * so a failure is not retried, and checked exceptions are rethrown unchecked.
 */
public static void initializeProcessGlobals() {
    
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        httputils2service._process_globals();
_process_globals();
nghenhac._process_globals();
statemanager._process_globals();
taive._process_globals();
downloadservice._process_globals();
httputils2service_new._process_globals();
equa._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
/**
 * Creates new wrappers for each instance, so views from a destroyed instance are never reused.
 */
public static String  _globals() throws Exception{
mostCurrent._spnlaplai = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._radiobutton1 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._radiobutton2 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._radiobutton3 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button3 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._optchinamix = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._opthouse = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._optnonstop = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._optprovn = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._opttrance = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._optvietmix = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._awake = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
mostCurrent._spinner1 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spntrangnhac = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spnchatluong = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._cmdyeuthich = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._qc = new com.mobilecore.plugin.b4a.MobilecoreHelper();
mostCurrent._sta = new com.ralrimex.startapp118.startapp118();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label7 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label6 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panel3 = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
public static String  _handlebackkey() throws Exception{
return "";
}
/**
 * Only a successful "laylink" job stores its text. The job is released on every path, including
 * failure.
 */
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
if (_job._success) { 
if (_job._jobname.equals("laylink")) { 
_chuoiquangba = _job._getstring();
 };
 };
_job._release();
return "";
}
/**
 * Reads the app's R$drawable.icon id by reflection from the package name in BA, then loads it
 * through Resources.getDrawable. The cast assumes the icon is a bitmap.
 */
public static anywheresoftware.b4a.objects.drawable.BitmapDrawable  _layicon() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
int _iconid = 0;
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_iconid = (int)(BA.ObjectToNumber(_ref.GetStaticField((BA.ObjectToString(_ref.GetStaticField("anywheresoftware.b4a.BA","packageName")))+".R$drawable","icon")));
_ref.Target = _ref.GetContext(processBA);
_ref.Target = _ref.RunMethod("getResources");
return (anywheresoftware.b4a.objects.drawable.BitmapDrawable)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.BitmapDrawable(),(android.graphics.drawable.BitmapDrawable)(_ref.RunMethod2("getDrawable",BA.NumberToString(_iconid),"java.lang.int"))));
}
/**
 * The map is seeded with the fallback, so a key missing from the app's string resources yields the
 * given value.
 */
public static String  _laykey(String _keycanlay,String _valuetoreturn) throws Exception{
uk.co.martinpearman.b4a.androidresources.AndroidResources _source = null;
anywheresoftware.b4a.objects.collections.Map _strings = null;
// looks up an application string resource, falling back to the given value
try {
_source = new uk.co.martinpearman.b4a.androidresources.AndroidResources();
_strings = new anywheresoftware.b4a.objects.collections.Map();
_strings.Initialize();
_strings.Put((Object)(_keycanlay),(Object)(_valuetoreturn));
_valuetoreturn = BA.ObjectToString(_source.GetApplicationStrings(_strings).Get((Object)(_keycanlay)));
 } 
       catch (Exception e) {
			// On failure the exception is recorded and the fallback is returned unchanged.
			processBA.setLastException(e);
 };
return _valuetoreturn;
}
/**
 * Loads font.ttf from assets and applies it to every direct child of the activity that is a
 * TextView, including buttons and radio buttons. The named controls are then set explicitly, which
 * also covers those nested inside panels.
 */
public static String  _napfont() throws Exception{
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _ft = null;
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _l1 = null;
_ft = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_ft.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("font.ttf")));
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._activity.getNumberOfViews()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
if (mostCurrent._activity.GetView(_i).getObjectOrNull() instanceof android.widget.TextView) { 
_l1 = new anywheresoftware.b4a.objects.LabelWrapper();
_l1.setObject((android.widget.TextView)(mostCurrent._activity.GetView(_i).getObject()));
_l1.setTypeface((android.graphics.Typeface)(_ft.getObject()));
 };
 }
};
mostCurrent._radiobutton1.setTypeface((android.graphics.Typeface)(_ft.getObject()));
mostCurrent._radiobutton2.setTypeface((android.graphics.Typeface)(_ft.getObject()));
mostCurrent._radiobutton3.setTypeface((android.graphics.Typeface)(_ft.getObject()));
mostCurrent._optchinamix.setTypeface((android.graphics.Typeface)(_ft.getObject()));
mostCurrent._optnonstop.setTypeface((android.graphics.Typeface)(_ft.getObject()));
mostCurrent._optvietmix.setTypeface((android.graphics.Typeface)(_ft.getObject()));
mostCurrent._optprovn.setTypeface((android.graphics.Typeface)(_ft.getObject()));
mostCurrent._opthouse.setTypeface((android.graphics.Typeface)(_ft.getObject()));
mostCurrent._opttrance.setTypeface((android.graphics.Typeface)(_ft.getObject()));
mostCurrent._label6.setTypeface((android.graphics.Typeface)(_ft.getObject()));
return "";
}
/**
 * Sets the genre from the tag of the radio button that raised the event. While source 0 is
 * selected, optnonstop is forced checked again, which raises this event once more with its own
 * tag.
 */
public static String  _optheloai_checkedchange(boolean _checked) throws Exception{
anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _x = null;
_x = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_x.setObject((android.widget.RadioButton)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_theloai = (int) (BA.ObjectToNumber(_x.getTag()));
if (mostCurrent._spntrangnhac.getSelectedIndex()==0) { 
mostCurrent._optnonstop.setChecked(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _process_globals() throws Exception{
_theloai = (int) (0);
_chedo = (int) (0);
_trang = (int) (0);
_trangnhac = (int) (0);
_chatluong = (int) (0);
_chuoiquangba = "";
return "";
}
/**
 * Adds a full-width smart banner under button1. Its height is 32 dip on screens under 6 inches in
 * landscape, 50 dip in portrait and 90 dip otherwise, e.g. 32 dip at density 2 gives 64 px. The
 * height passes through a string and is parsed back.
 */
public static String  _quangcaoadmob(String _id) throws Exception{
anywheresoftware.b4a.admobwrapper.AdViewWrapper _av = null;
String _return = "";
_av = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
_av.Initialize2(mostCurrent.activityBA,"Ad",_id,_av.SIZE_SMART_BANNER);
_return = "";
// banner height depends on screen size and orientation
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<6) { 
if (anywheresoftware.b4a.keywords.Common.PerXToCurrent(100f,mostCurrent.activityBA)>anywheresoftware.b4a.keywords.Common.PerYToCurrent(100f,mostCurrent.activityBA)) { 
_return = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
 }else {
_return = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
 };
 }else {
_return = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)));
 };
// The top is button1's bottom plus 1 dip, e.g. top 300 and height 60 give 361 px at scale 1.
mostCurrent._activity.AddView((android.view.View)(_av.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (mostCurrent._button1.getTop()+mostCurrent._button1.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100f,mostCurrent.activityBA),(int)(Double.parseDouble(_return)));
_av.LoadAd();
return "";
}
/**
 * The item position becomes the quality directly: 0 normal, 1 good.
 */
public static String  _spnchatluong_itemclick(int _position,Object _value) throws Exception{
_chatluong = _position;
return "";
}
/**
 * Only in the repeat modes (2 and up) does the repeat index change the mode: index 0 gives 2 and
 * index 1 gives 3. Modes 0 and 1 are left alone.
 */
public static String  _spnlaplai_itemclick(int _position,Object _value) throws Exception{
if (_chedo>=2 && mostCurrent._spnlaplai.getSelectedIndex()==0) { 
_chedo = (int) (2);
 };
if (_chedo>=2 && mostCurrent._spnlaplai.getSelectedIndex()==1) { 
_chedo = (int) (3);
 };
_chuyentheloai();
return "";
}
/**
 * Saves the chosen source at once as the default for the next start, then relabels the genre
 * buttons and recomputes genre and mode in that order.
 */
public static String  _spntrangnhac_itemclick(int _position,Object _value) throws Exception{
if (mostCurrent._spntrangnhac.getSelectedIndex()==0) { 
mostCurrent._optnonstop.setChecked(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"trangnhacmacdinh",BA.NumberToString(mostCurrent._spntrangnhac.getSelectedIndex()));
mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
_chuyentag();
_chuyentheloai();
_chuyenchedo();
return "";
}
}
