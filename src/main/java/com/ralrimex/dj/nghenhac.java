/*
 * Runs the song-list and playback screen of a B4A app: it downloads a song list or reads the
 * favourites file, shows each entry in a two-line ListView, and streams or hands off for download
 * the song the user picks. Android lifecycle callbacks drive a per-process BA and a per-activity
 * BA, which raise lowercase events such as activity_create, activity_resume and mnu_click into the
 * static underscore methods below. The song list, the selected row and the media player live in
 * static fields shared by every instance. Those fields must be set before the buttons, menu, timer
 * and player callbacks read them: _khoitao fills the list, a row click or next/previous picks a
 * song, and _thucthi loads it.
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
import anywheresoftware.b4a.audio.MediaPlayerStreamWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * Every screen callback reaches its handler through processBA.raiseEvent by event name, so a
 * handler keeps working only while its name matches the prefix given at initialization, such as
 * "mnu", "timer1" or "MediaPlayer1".
 */
public class nghenhac extends Activity implements B4AActivity{
	/**
	 * The instance that currently owns the screen. onCreate and onResume set it, and onPause
	 * clears it. The static handlers reach views only through it, so they must not run while it is
	 * null.
	 */
	public static nghenhac mostCurrent;
	/**
	 * false until the layout has a real size for the current instance, which stops WaitForLayout
	 * from starting the create sequence twice.
	 */
	static boolean afterFirstLayout;
	/**
	 * true only until the first activity_create has been raised in this process; afterFirstLayout
	 * clears it after raising activity_create.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event dispatcher built once per process in onCreate. It outlives activity
	 * instances, so static state and the media player stay attached to it across rotation.
	 */
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Held weakly so a paused instance that was not finishing can be finished when a new instance
     * is created, without keeping it alive.
     */
    public static WeakReference<Activity> previousOne;
	
/**
 * Value object stored with each ListView row: FirstRow is the song title and SecondRow is the
 * "server-key" string that _thucthi splits to build the stream links.
 */
public static class _listviewdata {
public boolean IsInitialized;
public String FirstRow;
public String SecondRow;
public void Initialize() {
IsInitialized = true;
FirstRow = "";
SecondRow = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * _theloai, _chedo, _trang and _trangnhac snapshot the selection in main; _activity_resume
 * compares them to main to decide whether the list must be reloaded.
 */
public static int _theloai = 0;
public static int _chedo = 0;
public static String _tenbai = "";
public static int _trang = 0;
public static int _trangnhac = 0;
/**
 * Row index of the last clicked list item; it becomes the playing index _vitri only when a popup
 * menu entry is chosen.
 */
public static int _bvitri = 0;
public static String _linktai = "";
public static String _linknghebt = "";
public static String _linknghehd = "";
public static boolean _bienthem = false;
public static String _linkbaihienthoi = "";
public static String _tieudehienthoi = "";
/**
 * The picked song in "server-key" form, the input _thucthi splits on "-".
 */
public static String _linkthat = "";
/**
 * When true, the next _thucthi call opens the taive screen with the links instead of playing;
 * _thucthi resets it to false.
 */
public static boolean _bientai = false;
public static int _heightqc = 0;
public static boolean _thoatthat = false;
/**
 * Static so that playback continues while the activity is recreated; it is created in
 * _process_globals and initialized in _activity_create.
 */
public static MediaPlayerStreamWrapper _mediaplayer1 = null;
/**
 * Index of the row being played; _nextbai and _truocbai step it and bound it by the list size.
 */
public static int _vitri = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lvmoi = null;
public anywheresoftware.b4a.objects.Timer _timer1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button3 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button4 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button5 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button6 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button7 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _pb = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _seekbar1 = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _seekbar2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _myfont = null;
public njdude.custom.progressdialog.customprogressdialog _myprogressdialog = null;
public com.ralrimex.startapp118.startapp118 _sta = null;
public org.mitaTra.mlmenu _mnu = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public com.mobilecore.plugin.b4a.MobilecoreHelper _qc = null;
public anywheresoftware.b4a.objects.collections.List _lyeuthich = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public com.ralrimex.dj.main _main = null;
public com.ralrimex.dj.statemanager _statemanager = null;
public com.ralrimex.dj.taive _taive = null;
public com.ralrimex.dj.downloadservice _downloadservice = null;
public com.ralrimex.dj.httputils2service_new _httputils2service_new = null;
public com.ralrimex.dj.equa _equa = null;
 
    /**
     * Creates processBA on the first call in this process; later creations finish any earlier
     * instance. It then sets an empty BALayout as content and defers the rest of startup until the
     * layout has been measured.
     */
    @Override
	 public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.ralrimex.dj", "com.ralrimex.dj.nghenhac");
			processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(this.getApplicationContext().getResources().getDisplayMetrics().density);
	        
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (nghenhac).");
				p.finish();
			}
		}
        if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        mostCurrent = this;
        // The old activity BA reference is cleared until afterFirstLayout builds a new one, so
        // nothing dispatches into a stale activity meanwhile.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // Views cannot be laid out with real sizes yet, so WaitForLayout polls every 5 ms until
        // the layout has a width.
        BA.handler.postDelayed(new WaitForLayout(), 5);
        
	}
	/**
	 * Polls on the main handler until the current layout has a non-zero width, fixes its width and
	 * height into the layout params, and then runs the create sequence once.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
            // Width 0 means the first layout pass has not happened; the runnable re-posts itself
            // and returns.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Create sequence, in this order: build the activity BA, wrap the activity, initialize
	 * globals, raise activity_create, then resume. The order matters because activity_create uses
	 * the view wrappers that _globals allocates.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.ralrimex.dj", "com.ralrimex.dj.nghenhac");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.ralrimex.dj.nghenhac", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals come first, then the per-activity globals raised by initializeGlobals,
        // so the static fields exist before _globals and activity_create touch them.
        initializeProcessGlobals();		
        initializeGlobals();

        
        BA.LogInfo("** Activity (nghenhac) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the event, so activity_create receives true exactly once per process.
		isFirst = false;
		// activity_create can start another activity or finish this one; if mostCurrent changed in
		// between, resuming this instance is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (nghenhac) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Asks the platform to rebuild the options menu, so items added during activity_create
        // appear. Reflection keeps the call off older API levels.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Collects menu items that onCreateOptionsMenu adds to the platform menu; _activity_create
	 * adds "Exit" this way.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action bar home button only when an activity_actionbarhomeclick handler exists.
	 * It then turns each collected item into a platform menu item whose click raises
	 * "<eventname>_click".
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		// Returning false when no items were added tells the platform to show no menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased to match the lower-case handler names, so "exit"
			// reaches _exit_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}	 
 /**
  * Only the item id checked here is routed to activity_actionbarhomeclick; every other item goes
  * to the default handling.
  */
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
/**
 * Forwards focus changes only when a handler with that name exists.
 */
@Override
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
/**
 * Turns a platform menu click into "<eventName>_click", passing the item title as the sender.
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
		return nghenhac.class;
	}
	/**
	 * Cached results of subExists, looked up on the first key event only.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	/**
	 * On API 18 and above the back key is handled by posting HandleKeyDelayed and consuming the
	 * press at once. Other keys go to activity_keypress directly and fall back to the default
	 * handling only when the handler returns false.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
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
	/**
	 * Runs activity_keypress for one key code. A null or true result consumes the key. A false
	 * result on the back key finishes the activity; any other false result is passed on.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// _activity_keypress returns true for back, so the finish branch below is not reached
			// while that handler stays as written.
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
    /**
     * Gives activity_keyup the same chance to consume the key before default handling.
     */
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
	}
    /**
     * Raises activity_pause with whether the activity is finishing, then marks the process paused
     * and clears mostCurrent, so static handlers stop reaching this instance's views.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (nghenhac) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // An instance paused but not finishing is remembered so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}

	/**
	 * A destroyed instance needs no later finishing, so the reference is dropped.
	 */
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
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
            
        }
	}
    /**
     * Deferred resume event. It holds the activity weakly and fires only if that activity is still
     * mostCurrent when the message runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Guards against a pause or a newer instance arriving between the post and the run.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (nghenhac) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Forwards results to processBA, which routes them to whatever started the activity for a
	 * result.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Raises "globals", which runs _globals to allocate fresh view wrappers for this instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    // process globals are initialized through the main activity
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            // Wrapped as unchecked, so a failure while initializing process globals stops activity
            // creation instead of being ignored.
            throw new RuntimeException(e);
        }
    }

/**
 * Builds the screen: loads the "frmnghenhac" layout, prepares the player, the favourites list and
 * the banner, and starts loading songs through _khoitao. It then builds the three-entry popup menu
 * whose positions 0, 1 and 2 mnu_click handles as play, download and add or remove.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.collections.List _lbl = null;
mostCurrent._activity.LoadLayout("frmnghenhac",mostCurrent.activityBA);
mostCurrent._activity.AddMenuItem("Exit","exit");
// The event prefix "MediaPlayer1" ties the player to _mediaplayer1_streamready,
// _mediaplayer1_streambuffer and _mediaplayer1_complete.
_mediaplayer1.Initialize(processBA,"MediaPlayer1");
// Copies the favourites file from assets on first run, then reads it as a list of lines.
mostCurrent._lyeuthich = _copydb("yeuthich.txt");
_quangcaoadmob("ca-app-pub-0000000000000000/0000000000");
_khoitao();
// Popup menu with event prefix "mnu", which routes selections to _mnu_click.
mostCurrent._mnu._initialize(mostCurrent.activityBA,(int) (3),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),mostCurrent._activity,getObject(),anywheresoftware.b4a.keywords.Common.Colors.DarkGray,anywheresoftware.b4a.keywords.Common.Colors.LightGray,(float) (16),"mnu");
mostCurrent._mnu._addmenuitem(_laykey("choi","Play it"),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"3.png"));
mostCurrent._mnu._addmenuitem(_laykey("tai","Download it"),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"1.png"));
// the favourites page offers removal instead of adding
if (mostCurrent._main._trangnhac /*int*/ !=5) { 
mostCurrent._mnu._addmenuitem(_laykey("them","Add to playlist"),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"4.png"));
 }else {
mostCurrent._mnu._addmenuitem("Remove it",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"4.png"));
 };
mostCurrent._label2.setText(_laykey("app_name",mostCurrent._label2.getText()));
// _thoatthat is reset only on the process's first create, so later recreations keep its value.
if (_firsttime) { 
_thoatthat = false;
 };
mostCurrent._sta.Initialize(mostCurrent.activityBA,"YOUR_DEVELOPER_ID","YOUR_APP_ID");
mostCurrent._sta.slider(mostCurrent.activityBA);
_lbl = new anywheresoftware.b4a.objects.collections.List();
_lbl.Initialize();
// The ad helper takes its unit list as a B4A List, so the single constant is wrapped in one.
_lbl.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{com.mobilecore.plugin.b4a.MobilecoreHelper.ALL_UNITS}));
mostCurrent._qc.init(mostCurrent.activityBA,"YOUR_DEV_HASH",com.mobilecore.plugin.b4a.MobilecoreHelper.LOG_DEBUG,"mobi",_lbl.getObject());
mostCurrent._qc.setStickeezPosition(mostCurrent.activityBA,13);
mostCurrent._qc.showStickee();
return "";
}

/**
 * Consumes the back key and shows a toast instead of closing; every other key returns False and
 * gets default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Press Home to back....",anywheresoftware.b4a.keywords.Common.True);
return anywheresoftware.b4a.keywords.Common.True;
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * When main's page, genre, mode or page number changed since the last load, this stops playback
 * and reloads the list through _khoitao; otherwise the list is kept.
 */
public static String  _activity_resume() throws Exception{
// reload only when the selection in main has changed
if (_chedo==mostCurrent._main._chedo /*int*/  && _theloai==mostCurrent._main._theloai /*int*/  && _trang==mostCurrent._main._trang /*int*/  && _trangnhac==mostCurrent._main._trangnhac /*int*/ ) { 
 }else {
// Stopped before reloading, so audio of a song that is no longer listed does not keep playing.
if (_mediaplayer1.IsPlaying()) { 
_mediaplayer1.Stop();};
_khoitao();
_theloai = mostCurrent._main._theloai /*int*/ ;
_chedo = mostCurrent._main._chedo /*int*/ ;
 };
return "";
}
/**
 * Starts a download of the selected song. It refuses when no title or link is selected or when the
 * link contains "get.example".
 */
public static String  _button1_click() throws Exception{
if (_tenbai.equals("") || _linkbaihienthoi.equals("") || _linkbaihienthoi.indexOf("get.example")!=-1) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Error ,must select song to download????",anywheresoftware.b4a.keywords.Common.True);
 }else {
// Set before _thucthi so that call opens the taive screen instead of loading the stream.
_bientai = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._qc.refreshOffers();
mostCurrent._qc.showInterstitial();
mostCurrent._qc.refreshOffers();
_thucthi(_tenbai,_linkbaihienthoi);
 };
return "";
}
public static String  _button2_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA /*BA*/ ,(Object)(mostCurrent._equa.getObject()));
return "";
}
/**
 * Stops playback before leaving, because the static player would otherwise keep playing after this
 * screen finishes.
 */
public static String  _button3_click() throws Exception{
_mediaplayer1.Stop();
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA /*BA*/ ,(Object)("Main"));
return "";
}
/**
 * Play and Pause are guarded by IsPlaying, so repeated presses do nothing.
 */
public static String  _button4_click() throws Exception{
if (_mediaplayer1.IsPlaying()==anywheresoftware.b4a.keywords.Common.False) { 
_mediaplayer1.Play();
 };
return "";
}
public static String  _button5_click() throws Exception{
if (_mediaplayer1.IsPlaying()) { 
_mediaplayer1.Pause();
 };
return "";
}
public static String  _button6_click() throws Exception{
_nextbai();
return "";
}
public static String  _button7_click() throws Exception{
_truocbai();
return "";
}
/**
 * Selects row 0 and shows its title without loading it; on an empty list nothing changes.
 */
public static String  _chayluon() throws Exception{
com.ralrimex.dj.nghenhac._listviewdata _noidung = null;
_noidung = new com.ralrimex.dj.nghenhac._listviewdata();
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(mostCurrent._lvmoi.getSize()));
if (mostCurrent._lvmoi.getSize()>0) { 
_noidung = (com.ralrimex.dj.nghenhac._listviewdata)(mostCurrent._lvmoi.GetItem((int) (0)));
mostCurrent._lvmoi.SetSelection((int) (0));
_vitri = (int) (0);
mostCurrent._label1.setText("Current play: "+_noidung.FirstRow);
_tieudehienthoi = _noidung.FirstRow;
};
return "";
}
/**
 * Formats milliseconds as whole minutes and two-digit seconds. For example, 125400 ms rounds to
 * 125 s, giving 2 and 5 and the text "2:05".
 */
public static String  _converttotimeformat(int _value) throws Exception{
int _hours = 0;
int _minutes = 0;
_hours = 0;
_minutes = 0;
// milliseconds to whole seconds
_value = (int) (anywheresoftware.b4a.keywords.Common.Round(_value/(double)1000));
// Despite its name, _hours holds whole minutes here, and _minutes holds the remaining seconds.
_hours = (int) (anywheresoftware.b4a.keywords.Common.Floor(_value/(double)60));
_minutes = (int) (_value%60);
return anywheresoftware.b4a.keywords.Common.NumberFormat(_hours,(int) (1),(int) (0))+":"+anywheresoftware.b4a.keywords.Common.NumberFormat(_minutes,(int) (2),(int) (0));
}
/**
 * Returns the file's lines as a list. The asset copy is skipped once the internal file exists, so
 * later edits made by _them and _xoa are kept.
 */
public static anywheresoftware.b4a.objects.collections.List  _copydb(String _mt) throws Exception{
// copy the file from the assets on first use
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_mt)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_mt,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_mt);
 };
return anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_mt);
}
public static String  _exit_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Allocates new view wrappers for each activity instance; LoadLayout in _activity_create then
 * binds them to the views in the layout.
 */
public static String  _globals() throws Exception{
mostCurrent._lvmoi = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._timer1 = new anywheresoftware.b4a.objects.Timer();
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button3 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button4 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button5 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button6 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button7 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pb = new anywheresoftware.b4a.objects.ProgressBarWrapper();
mostCurrent._seekbar1 = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._seekbar2 = new anywheresoftware.b4a.objects.SeekBarWrapper();
_vitri = (int) (0);
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._myfont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._myprogressdialog = new njdude.custom.progressdialog.customprogressdialog();
mostCurrent._sta = new com.ralrimex.startapp118.startapp118();
mostCurrent._mnu = new org.mitaTra.mlmenu();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._qc = new com.mobilecore.plugin.b4a.MobilecoreHelper();
mostCurrent._lyeuthich = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * Stops playback and the progress timer before finishing, so no tick runs against a finished
 * screen.
 */
public static String  _huybo() throws Exception{
if (_mediaplayer1.IsPlaying()==anywheresoftware.b4a.keywords.Common.True) { 
_mediaplayer1.Stop();};
mostCurrent._timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.Finish();
return "";
}
/**
 * Handles the HttpUtils2 callback. A successful "laybai" job fills the list from the downloaded
 * text, and a failed job is ignored.
 */
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
try {
if (_job._success) { 
if (_job._jobname.equals("laybai")) { 
_xuatlistbai(_job._getstring());
 };
 };
 } 
       catch (Exception e) {
			// A parse failure in _xuatlistbai lands here: the loading dialog is hidden and
			// playback moves on to the next row.
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Error to play, Next Song..",anywheresoftware.b4a.keywords.Common.True);
_nextbai();
 };
// Released on every path, including after an exception.
_job._release();
return "";
}
/**
 * Resets the screen state and starts loading the song list for main's current selection. The
 * result arrives later in _jobdone, and _timer1 stays disabled until the stream is ready.
 */
public static String  _khoitao() throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _j1 = null;
String _link = "";
// The one-second timer drives _timer1_tick; it is enabled in _mediaplayer1_streamready.
mostCurrent._timer1.Initialize(processBA,"timer1",(long) (1000));
mostCurrent._timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_napfont();
// Snapshot of main's selection, read again by _activity_resume to detect changes.
_chedo = mostCurrent._main._chedo /*int*/ ;
_theloai = mostCurrent._main._theloai /*int*/ ;
_trang = mostCurrent._main._trang /*int*/ ;
_trangnhac = mostCurrent._main._trangnhac /*int*/ ;
_bienthem = anywheresoftware.b4a.keywords.Common.False;
_bientai = anywheresoftware.b4a.keywords.Common.False;
_j1 = new anywheresoftware.b4a.samples.httputils2.httpjob();
_link = "";
_j1._initialize(processBA,"laybai",getObject());
// Page 5 shows the favourites from the local file, which fills the list right away, without
// waiting for a download.
if (mostCurrent._main._trangnhac /*int*/ ==5) { 
_napdanhsachyeuthich("yeuthich.txt");};
// choose the song list for the selected page and genre
if (mostCurrent._main._trangnhac /*int*/ ==0) { 
_link = "http://media.example/dj/nhachot.txt";};
if (mostCurrent._main._trangnhac /*int*/ ==1) { 
_link = "http://media.example/dj/nhacdj-"+BA.NumberToString(mostCurrent._main._theloai /*int*/ )+".txt";};
if (mostCurrent._main._trangnhac /*int*/ ==2) { 
_link = "http://media.example/dj/vn88-"+BA.NumberToString(mostCurrent._main._theloai /*int*/ )+".txt";};
if (mostCurrent._main._trangnhac /*int*/ ==3) { 
_link = "http://media.example/dj/bayxac-"+BA.NumberToString(mostCurrent._main._theloai /*int*/ )+".txt";};
if (mostCurrent._main._trangnhac /*int*/ ==4) { 
_link = "http://media.example/dj/matxac-"+BA.NumberToString(mostCurrent._main._theloai /*int*/ )+".txt";};
// The download job reports to _jobdone under the name "laybai".
_j1._download(_link);
_j1._getrequest().SetHeader("User-Agent","LCARS UI");
_j1._getrequest().SetHeader("Content-Type","application/x-www-form-urlencoded;charset=UTF-8");
_j1._getrequest().SetHeader("Accept-Encoding","Text/plain");
return "";
}
/**
 * Returns the text between the last start marker and the last end marker. For example, "a<b>x</b>"
 * with "<b>" and "</b>" gives substring(1,5) = "<b>x" and then "x".
 */
public static String  _laychuoigiua(String _noidung,String _mobatdau,String _moketthuc) throws Exception{
return _noidung.substring(_noidung.lastIndexOf(_mobatdau),_noidung.lastIndexOf(_moketthuc)).replace(_mobatdau,"");
}
/**
 * Looks up an app string resource by name. The default is put into the lookup map and returned
 * whenever the lookup throws.
 */
public static String  _laykey(String _key,String _vmacdinh) throws Exception{
uk.co.martinpearman.b4a.androidresources.AndroidResources _agr = null;
anywheresoftware.b4a.objects.collections.Map _t1 = null;
// look up an app string resource, falling back to the given default
try { 
_agr = new uk.co.martinpearman.b4a.androidresources.AndroidResources();
_t1 = new anywheresoftware.b4a.objects.collections.Map();
_t1.Initialize();
_t1.Put((Object)(_key),(Object)(_vmacdinh));
return BA.ObjectToString(_agr.GetApplicationStrings(_t1).Get((Object)(_key)));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
return _vmacdinh;
 }
}
/**
 * Records the clicked row as the pending song and opens the popup menu at 30% of the width and 40%
 * of the height. The playing index _vitri is not touched until a menu entry is picked.
 */
public static String  _lvmoi_itemclick(int _positon,Object _value) throws Exception{
com.ralrimex.dj.nghenhac._listviewdata _noidung = null;
mostCurrent._mnu._openmenuat(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),mostCurrent.activityBA));
_noidung = new com.ralrimex.dj.nghenhac._listviewdata();
_bvitri = _positon;
_noidung = (com.ralrimex.dj.nghenhac._listviewdata)(_value);
_tenbai = _noidung.FirstRow;
_linkbaihienthoi = _noidung.SecondRow;
// reduce a zippyshare page link to "server-key"
_linkthat = _noidung.SecondRow.replace("http://www","").replace(".zippyshare.com/v/","-").replace("/file.html","");
return "";
}
public static String  _mediaplayer1_complete() throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
/**
 * The buffer percentage goes into the progress bar, which _seekbar1_valuechanged uses as the upper
 * limit for seeking.
 */
public static String  _mediaplayer1_streambuffer(int _bufferpercent) throws Exception{
mostCurrent._pb.setProgress(_bufferpercent);
return "";
}
/**
 * Stream loading is asynchronous: playback and the position timer start only here, after
 * _thucthi's Load has finished buffering enough.
 */
public static String  _mediaplayer1_streamready() throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.Log("ready");
_mediaplayer1.Play();
mostCurrent._timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Makes the clicked row the playing row, then acts on the popup position: 0 plays, 1 shows an
 * interstitial and opens the download screen, 2 adds to favourites or, on page 5, removes from
 * them.
 */
public static String  _mnu_click(int _position,String _value) throws Exception{
_vitri = _bvitri;
mostCurrent._lvmoi.SetSelection(_bvitri);
mostCurrent._label1.setText("Current play: "+_tenbai);
if (_position==0) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,_laykey("dangnap","Loading..."));
_thucthi(_tenbai,_linkthat);
 };
if (_position==1) { 
mostCurrent._qc.refreshOffers();
mostCurrent._qc.showInterstitial();
mostCurrent._qc.refreshOffers();
_bientai = anywheresoftware.b4a.keywords.Common.True;
_thucthi(_tenbai,_linkthat);
 };
// Favourite lines are stored as "title|server|key"; replacing "-" with "|" in "12-abc" gives
// "Song|12|abc".
if (_position==2) { 
if (mostCurrent._main._trangnhac /*int*/ !=5) { 
mostCurrent._lyeuthich = _them(_tenbai+"|"+_linkthat.replace("-","|"),mostCurrent._lyeuthich,"yeuthich.txt");
// The list is read again from the file after writing, so the in-memory copy matches what was
// saved.
mostCurrent._lyeuthich = _copydb("yeuthich.txt");
 };
 };
// Removal compares the exact line text, and then the displayed favourites are rebuilt from the
// file.
if (_position==2) { 
if (mostCurrent._main._trangnhac /*int*/ ==5) { 
_xoa(_tenbai+"|"+_linkthat.replace("-","|"),mostCurrent._lyeuthich,"yeuthich.txt");
mostCurrent._lyeuthich = _copydb("yeuthich.txt");
anywheresoftware.b4a.keywords.Common.Log("da xoa");
_napdanhsachyeuthich("yeuthich.txt");
 };
 };
return "";
}
/**
 * Replaces the list contents with the favourites file. Each non-blank line "title|server|key"
 * becomes a row whose SecondRow is "server-key", the same form the song download produces.
 */
public static String  _napdanhsachyeuthich(String _filename) throws Exception{
com.ralrimex.dj.nghenhac._listviewdata _noidung = null;
String _s1 = "";
String[] _s = null;
int _i = 0;
_s1 = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_filename);
_s = new String[(int) (0)];
java.util.Arrays.fill(_s,"");
mostCurrent._lvmoi.Clear();
// one "title|server|key" entry per line
_s = anywheresoftware.b4a.keywords.Common.Regex.Split("\n",_s1);
{
final int step6 = 1;
final int limit6 = (int) (_s.length-1);
_i = (int) (0) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
// an empty file, or the last favourite removed, leaves an empty line
if (_s[_i].trim().equals("")) continue;
_noidung = new com.ralrimex.dj.nghenhac._listviewdata();
_noidung.Initialize();
_noidung.FirstRow /*String*/  = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_s[_i])[(int) (0)];
// A line with fewer than three "|" fields throws an index exception here.
_noidung.SecondRow /*String*/  = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_s[_i])[(int) (1)]+"-"+anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_s[_i])[(int) (2)];
mostCurrent._lvmoi.AddTwoLines2(_noidung.FirstRow /*String*/ ,_noidung.SecondRow /*String*/ ,_noidung);
 }
};
mostCurrent._lvmoi.getTwoLinesLayout().setItemHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._lvmoi.getTwoLinesLayout().Label.setTextSize((float) (13));
mostCurrent._lvmoi.getTwoLinesLayout().Label.setTypeface(mostCurrent._myfont.getObject());
mostCurrent._lvmoi.getTwoLinesLayout().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (135),(int) (141),(int) (149)));
// Second-line text size 0 and a transparent colour hide the server-key string, which stays stored
// in the row's value.
mostCurrent._lvmoi.getTwoLinesLayout().SecondLabel.setTextSize(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
mostCurrent._lvmoi.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)));
mostCurrent._lvmoi.getTwoLinesLayout().SecondLabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)));
return "";
}
/**
 * Loads font.ttf from assets and applies it to every direct child of the activity that is a
 * TextView (which includes buttons), then to _label3 explicitly.
 */
public static String  _napfont() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
int _i = 0;
mostCurrent._myfont.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("font.ttf"));
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
// apply the font to every text view of the activity
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._activity.getNumberOfViews()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
// getObjectOrNull avoids an exception for a view slot without an object; only TextView subclasses
// accept a typeface.
if (mostCurrent._activity.GetView(_i).getObjectOrNull() instanceof android.widget.TextView) { 
_lbl.setObject((android.widget.TextView)(mostCurrent._activity.GetView(_i).getObject()));
_lbl.setTypeface(mostCurrent._myfont.getObject());
 };
 }
};
mostCurrent._label3.setTypeface(mostCurrent._myfont.getObject());
return "";
}
/**
 * Replaces the contents of the given ListView with one single-line row per list element, converted
 * to text.
 */
public static String  _naplist(anywheresoftware.b4a.objects.ListViewWrapper _li,anywheresoftware.b4a.objects.collections.List _data) throws Exception{
int _i = 0;
_li.Clear();
{
final int step2 = 1;
final int limit2 = (int) (_data.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_li.AddSingleLine(BA.ObjectToString(_data.Get(_i)));
 }
};
return "";
}
/**
 * Moves to the next row and starts loading it; at the last row it does nothing. For example, with
 * 5 rows and _vitri 3 it plays row 4, and at 4 it stops.
 */
public static String  _nextbai() throws Exception{
com.ralrimex.dj.nghenhac._listviewdata _noidung = null;
_noidung = new com.ralrimex.dj.nghenhac._listviewdata();
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(mostCurrent._lvmoi.getSize()));
if (_vitri<mostCurrent._lvmoi.getSize()-1) { 
_noidung = (com.ralrimex.dj.nghenhac._listviewdata)(mostCurrent._lvmoi.GetItem((int) (_vitri+1)));
mostCurrent._lvmoi.SetSelection((int) (_vitri+1));
_vitri = (int) (_vitri+1);
mostCurrent._label1.setText("Current play: "+_noidung.FirstRow);
_tieudehienthoi = _noidung.FirstRow;
_tenbai = _noidung.FirstRow;
_linkbaihienthoi = _noidung.SecondRow;
_linkthat = _noidung.SecondRow;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,_laykey("dangnap","Loading..."));
_thucthi(_tenbai,_linkthat);
anywheresoftware.b4a.keywords.Common.Log(_noidung.SecondRow /*String*/ );
};
return "";
}
/**
 * Resets every static field and creates the single media player shared by all instances of this
 * screen.
 */
public static String  _process_globals() throws Exception{
_theloai = (int) (0);
_chedo = (int) (0);
_tenbai = "";
_trang = (int) (0);
_trangnhac = (int) (0);
_bvitri = (int) (0);
_linktai = "";
_linknghebt = "";
_linknghehd = "";
_bienthem = anywheresoftware.b4a.keywords.Common.False;
_linkbaihienthoi = "";
_tieudehienthoi = "";
_linkthat = "";
_bientai = anywheresoftware.b4a.keywords.Common.False;
_heightqc = (int) (0);
_thoatthat = anywheresoftware.b4a.keywords.Common.False;
_mediaplayer1 = new MediaPlayerStreamWrapper();
return "";
}
/**
 * Adds a smart banner along the bottom edge and loads it. Its height is 32 dip for screens under
 * size 6 in landscape, 50 dip for those in portrait, and 90 dip otherwise.
 */
public static String  _quangcaoadmob(String _code) throws Exception{
anywheresoftware.b4a.admobwrapper.AdViewWrapper _ad = null;
_ad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
_ad.Initialize2(mostCurrent.activityBA,"Ad",_code,_ad.SIZE_SMART_BANNER);
// banner height depends on screen size and orientation
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<6) { 
if (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)) { 
_heightqc = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32));}
else {
_heightqc = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));};
 }else {
_heightqc = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90));
 };
// Top = full height minus banner height, so the banner sits flush with the bottom; _heightqc keeps
// the height for other layout use.
mostCurrent._activity.AddView((android.view.View)(_ad.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_heightqc),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_heightqc);
_ad.LoadAd();
return "";
}
/**
 * The seek bar works in percent. A user move applies only if it does not pass the buffered
 * percent. For example, 25 on a 200000 ms song seeks to 50000 ms.
 */
public static String  _seekbar1_valuechanged(int _value,boolean _userchanged) throws Exception{
// seeking is only allowed within the buffered part
if (_value<=mostCurrent._pb.getProgress()) { 
if (_userchanged) { 
_mediaplayer1.setPosition((int) ((_value/(double)100)*_mediaplayer1.getDuration()));
if (_mediaplayer1.IsPlaying()==anywheresoftware.b4a.keywords.Common.False) { 
_mediaplayer1.Play();
 };
 };
 };
return "";
}
/**
 * Both channels get the same volume, the bar value divided by 100 (0 to 100 maps to 0.0 to 1.0).
 */
public static String  _seekbar2_valuechanged(int _value,boolean _userchanged) throws Exception{
_mediaplayer1.SetVolume((float) (mostCurrent._seekbar2.getValue()/(double)100),(float) (mostCurrent._seekbar2.getValue()/(double)100));
return "";
}
/**
 * Adds a line to the list file unless a trimmed equal line is already present, and shows a toast
 * either way. It then returns the file read back from disk.
 */
public static anywheresoftware.b4a.objects.collections.List  _them(String _str,anywheresoftware.b4a.objects.collections.List _data,String _tenf) throws Exception{
boolean _ok = false;
int _i = 0;
String _s = "";
_ok = anywheresoftware.b4a.keywords.Common.False;
{
final int step2 = 1;
final int limit2 = (int) (_data.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_s = BA.ObjectToString(_data.Get(_i)).trim();
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(_data.Get(_i)));
anywheresoftware.b4a.keywords.Common.Log(_str);
// The scan does not stop at a match, so every element is compared and logged.
if (_str.trim().equals(_s)) { 
_ok = anywheresoftware.b4a.keywords.Common.True;};
 }
};
if (_ok==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Successfull!",anywheresoftware.b4a.keywords.Common.True);
_data.Add((Object)(_str));
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_tenf,_data);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Exists!",anywheresoftware.b4a.keywords.Common.True);
 };
return anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_tenf);
}
/**
 * Splits "server-key" into two parts and builds a normal and a high-quality link. It then either
 * passes them to the taive screen (when _bientai is set) or loads one into the player, chosen by
 * main._chatluong (0 selects the normal link).
 */
public static String  _thucthi(String _tenbai,String _linkthat) throws Exception{
String[] _s = null;
String _s1 = "";
String _s2 = "";
// linkthat has the form "server-key"
_s = anywheresoftware.b4a.keywords.Common.Regex.Split("-",_linkthat);
_s1 = _s[(int) (0)].trim();
_s2 = _s[(int) (1)].trim();
// On page 0 the high-quality link points to an .m4a file on the media host named after the whole
// server-key string. On other pages both links use the zippyshare downloadMusic and
// downloadMusicHQ endpoints on server s1 with key s2.
if (mostCurrent._main._trangnhac /*int*/ !=0) { 
_linknghebt = "http://www"+_s1+".zippyshare.com/downloadMusic?key="+_s2;
_linknghehd = "http://www"+_s1+".zippyshare.com/downloadMusicHQ?key="+_s2;
 }else {
_linknghebt = "http://www"+_s1+".zippyshare.com/downloadMusic?key="+_s2;
_linknghehd = "http://media.example/dj/"+_linkthat.trim()+".m4a";
 };
if (_bientai) { 
mostCurrent._taive._linkbt /*String*/  = _linknghebt;
mostCurrent._taive._linkhd /*String*/  = _linknghehd;
mostCurrent._taive._tenbai /*String*/  = _tenbai;
_bientai = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA /*BA*/ ,(Object)(mostCurrent._taive.getObject()));
 }else {
// The current stream is stopped before the new one is loaded; either way, playback starts later in
// _mediaplayer1_streamready.
if (_mediaplayer1.IsPlaying()==anywheresoftware.b4a.keywords.Common.True) { 
_mediaplayer1.Stop();
if (mostCurrent._main._chatluong /*int*/ ==0) { 
_mediaplayer1.Load(processBA,_linknghebt);
 }else {
_mediaplayer1.Load(processBA,_linknghehd);
 };
 }else {
if (mostCurrent._main._chatluong /*int*/ ==0) { 
_mediaplayer1.Load(processBA,_linknghebt);
 }else {
_mediaplayer1.Load(processBA,_linknghehd);
 };
 };
 };
return "";
}
/**
 * Runs once per second while enabled and updates the seek bar and the time label only while audio
 * is playing.
 */
public static String  _timer1_tick() throws Exception{
if (_mediaplayer1.IsPlaying()) { 
// Position as a percent of the duration. For example, 30000 of 120000 ms gives 25.
mostCurrent._seekbar1.setValue((int) ((double) _mediaplayer1.getPosition()/_mediaplayer1.getDuration()*100.0));
mostCurrent._label3.setText("Time: "+_converttotimeformat(_mediaplayer1.getPosition())+" / "+_converttotimeformat(_mediaplayer1.getDuration()));
 };
return "";
}
/**
 * Moves to the previous row and starts loading it; at row 0 it does nothing.
 */
public static String  _truocbai() throws Exception{
com.ralrimex.dj.nghenhac._listviewdata _noidung = null;
_noidung = new com.ralrimex.dj.nghenhac._listviewdata();
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(mostCurrent._lvmoi.getSize()));
if (_vitri>0) { 
_vitri = (int) (_vitri-1);
_noidung = (com.ralrimex.dj.nghenhac._listviewdata)(mostCurrent._lvmoi.GetItem((int) (_vitri)));
mostCurrent._lvmoi.SetSelection((int) (_vitri));
mostCurrent._label1.setText("Current play: "+_noidung.FirstRow);
_tieudehienthoi = _noidung.FirstRow;
_tenbai = _noidung.FirstRow;
_linkbaihienthoi = _noidung.SecondRow;
_linkthat = _noidung.SecondRow;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,_laykey("dangnap","Loading..."));
_thucthi(_tenbai,_linkthat);
anywheresoftware.b4a.keywords.Common.Log(_noidung.SecondRow /*String*/ );
};
return "";
}
/**
 * Removes the first element exactly equal to the given text, without trimming, then saves the list
 * and returns the file read back.
 */
public static anywheresoftware.b4a.objects.collections.List  _xoa(String _str,anywheresoftware.b4a.objects.collections.List _data,String _tenf) throws Exception{
int _i = 0;
{
final int step1 = 1;
final int limit1 = (int) (_data.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit1 ;_i = _i + step1 ) {
if (_str.equals(BA.ObjectToString(_data.Get(_i)))) { 
_data.RemoveAt(_i);
break;
 }
 }
};
// The file is rewritten even when no element matched.
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_tenf,_data);
return anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_tenf);
}
/**
 * Fills the list from the downloaded song text. Each line "title|server|key" becomes a row with
 * FirstRow title and SecondRow "server-key", styled like the favourites list.
 */
public static String  _xuatlistbai(String _noidung) throws Exception{
int _i = 0;
com.ralrimex.dj.nghenhac._listviewdata _dlieu = null;
String[] _s = null;
_s = new String[(int) (0)];
java.util.Arrays.fill(_s,"");
mostCurrent._lvmoi.Clear();
_i = 0;
// one "title|server|key" entry per line, the last line is skipped
_s = anywheresoftware.b4a.keywords.Common.Regex.Split("\n",_noidung);
{
final int step6 = 1;
// The bound is length-2, so the split's final element is never listed. For example, 3 elements
// give rows 0 and 1.
final int limit6 = (int) (_s.length-2);
_i = (int) (0) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
_dlieu = new com.ralrimex.dj.nghenhac._listviewdata();
_dlieu.Initialize();
_dlieu.FirstRow /*String*/  = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_s[_i])[(int) (0)];
_dlieu.SecondRow /*String*/  = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_s[_i])[(int) (1)]+"-"+anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_s[_i])[(int) (2)];
mostCurrent._lvmoi.AddTwoLines2(_dlieu.FirstRow /*String*/ ,_dlieu.SecondRow /*String*/ ,_dlieu);
 }
};
mostCurrent._lvmoi.getTwoLinesLayout().setItemHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._lvmoi.getTwoLinesLayout().Label.setTextSize((float) (13));
mostCurrent._lvmoi.getTwoLinesLayout().Label.setTypeface(mostCurrent._myfont.getObject());
mostCurrent._lvmoi.getTwoLinesLayout().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (135),(int) (141),(int) (149)));
// As in _napdanhsachyeuthich, the second line is hidden while the server-key string stays stored
// in each row's value.
mostCurrent._lvmoi.getTwoLinesLayout().SecondLabel.setTextSize(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
mostCurrent._lvmoi.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)));
mostCurrent._lvmoi.getTwoLinesLayout().SecondLabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)));
return "";
}
}
