/*
 * Shows a popup menu over an activity: a list with a border and rounded corners, placed on a
 * transparent full-screen panel. Items are kept in _listitem as text and bitmap pairs. The add and
 * remove methods update that list and the widest-item width _mlength, then rebuild the ListView
 * rows from the pairs. _initialize must run first, because it builds the views and binds the
 * measuring canvas _ref. Opening sizes and places the menu, either at the screen bottom or at a
 * given point. An item click raises "<eventname>_click" on the module and hides the menu, and a
 * tap on the overlay hides it too.
 */
package org.mitaTra;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.util.HashMap;

public class mlmenu extends B4AClass.ImplB4AClass  {

	/**
	 * Shared by every instance: the first instance fills it by reflection in innerInitialize, and
	 * later instances reuse it.
	 */
	private static HashMap<String, java.lang.reflect.Method> htSubs;

	private void innerInitialize(BA ba) throws Exception {
		if (this.ba == null) {
			this.ba = new BA(ba, this, htSubs, "org.mitaTra.mlmenu");
			if (htSubs == null) {
				this.ba.loadHtSubs(this.getClass());
				htSubs = this.ba.htSubs;
			}
		}
		// Runs on every call and resets all fields, so calling _initialize again drops the
		// existing items and views.
		_class_globals();
	}

public Common __c = null;
public ActivityWrapper _vactivity = null;
public Object _vmodule = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlmain = new anywheresoftware.b4a.objects.PanelWrapper();
public anywheresoftware.b4a.objects.PanelWrapper _pnlmenu = null;
public anywheresoftware.b4a.objects.ListViewWrapper _menulist = null;
public boolean _menuisshow = false;
public int _vmaxitemshow = 0;
public int _vheightitem = 0;
public int _vposition = 0;
public String _vvalue = "";
public int _aheight = 0;
public int _awidth = 0;
public int _colorborder = 0;
public int _colorbackground = 0;
public int _colortext = 0;
/**
 * Scratch value holding the width of the item last measured.
 */
public float _gi = 0f;
/**
 * Menu width in pixels, taken from the widest item.
 */
public float _mlength = 0f;
/**
 * Canvas used only to measure text widths for the item widths.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _ref = null;
public float _dist = 0f;
public float _corner = 0f;
public float _edgeicon = 0f;
public float _txtsize = 0f;
// text and bitmap (or Null) of each item, stored as consecutive entries
public anywheresoftware.b4a.objects.collections.List _listitem = null;
public String _veventname = "";
public String  _addmenuitem(String _text,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _item) throws Exception{
// Worked example at density 1: text measuring 80px gives 100. With a bitmap and an item height of
// 48, it becomes 100+48+20=168.
_gi = (float) (_ref.MeasureStringWidth(_text,__c.Typeface.DEFAULT,_txtsize)+__c.DipToCurrent((int) (20)));
if (_item.IsInitialized()==__c.True) { 
_gi = (float) (_gi+_vheightitem+__c.DipToCurrent((int) (20)));
 };
// Adding an item can only widen the menu, never narrow it.
if ((_gi)>_mlength) { 
_mlength = _gi;
 };
_listitem.Add((Object)(_text));
if (_item.IsInitialized()==__c.False) { 
_listitem.Add(__c.Null);
 }else {
_listitem.Add((Object)(_item.getObject()));
 };
// The whole ListView is rebuilt from the pairs on every add.
_refillmenu();
return "";
}
public String  _addmenuitemat(String _text,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _item,int _index) throws Exception{
int _i = 0;
_i = 0;
_gi = (float) (_ref.MeasureStringWidth(_text,__c.Typeface.DEFAULT,_txtsize)+__c.DipToCurrent((int) (20)));
if (_item.IsInitialized()==__c.True) { 
_gi = (float) (_gi+_vheightitem+__c.DipToCurrent((int) (20)));
 };
if ((_gi)>_mlength) { 
_mlength = _gi;
 };
// Item index n starts at pair slot 2n. The bitmap goes in first and the text is then inserted at
// the same slot, so the text ends up first. For index 1 that gives text at 2 and bitmap at 3.
_i = (int) (_index*2);
if (_item.IsInitialized()==__c.False) { 
_listitem.InsertAt(_i,__c.Null);
 }else {
_listitem.InsertAt(_i,(Object)(_item.getObject()));
 };
_listitem.InsertAt(_i,(Object)(_text));
_refillmenu();
return "";
}
public String  _class_globals() throws Exception{
_vactivity = new ActivityWrapper();
_vmodule = new Object();
_pnlmain = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlmenu = new anywheresoftware.b4a.objects.PanelWrapper();
_menulist = new anywheresoftware.b4a.objects.ListViewWrapper();
_menuisshow = false;
_vmaxitemshow = 0;
_vheightitem = 0;
_vposition = 0;
_vvalue = "";
_aheight = 0;
_awidth = 0;
_colorborder = 0;
_colorbackground = 0;
_colortext = 0;
_gi = 0f;
_mlength = 0f;
_ref = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_dist = (float) (__c.DipToCurrent((int) (10)));
_corner = (float) (__c.DipToCurrent((int) (3)));
_edgeicon = (float) (__c.DipToCurrent((int) (3)));
_txtsize = (float) (16);
_listitem = new anywheresoftware.b4a.objects.collections.List();
_veventname = "";
return "";
}
public String  _closemenu() throws Exception{
// Lets pending UI messages run before the overlay is hidden.
__c.DoEvents();
_pnlmain.setVisible(__c.False);
return "";
}
public int  _heightmenu() throws Exception{
int _lcount = 0;
float _itemheight = 0f;
// Each row counts as the layout's item height plus 1.5px.
_itemheight = (float) (_menulist.getSingleLineLayout().getItemHeight()+1.5f);
// The shown rows are capped by _vmaxitemshow, then by how many rows fit in the screen height less
// half of _dist. Example: rows of 49.5, 10 items, a cap of 6 and a screen of 800 give 6 rows,
// since (800-5)/49.5 is about 16. The height is 6*49.5+5-1.5=300.
_lcount = (int) (__c.Min((_listitem.getSize()/(double)2),_vmaxitemshow));
if (_lcount>((__c.PerYToCurrent((float) (100),ba)-_dist/(double)2)/(double)_itemheight)) { 
_lcount = (int) ((__c.PerYToCurrent((float) (100),ba)-_dist/(double)2)/(double)_itemheight);
 };
if (true) return (int) ((_lcount*_itemheight+5-1.5f));
return 0;
}
public String  _initialize(anywheresoftware.b4a.BA _ba,int _vtotalitemshow,int _vitemheight,anywheresoftware.b4a.objects.ActivityWrapper _activityname,Object _modulename,int _vcolorbackground,int _vcolortext,float _vtxtsize,String _eventname) throws Exception{
innerInitialize(_ba);
_colorborder = __c.Colors.Gray;
_colorbackground = _vcolorbackground;
_colortext = _vcolortext;
_txtsize = _vtxtsize;
// CallSub3 looks up this name on the module, so a handler named "<eventname>_click" receives the
// clicks.
_veventname = _eventname+"_click";
_vheightitem = _vitemheight;
_vmaxitemshow = _vtotalitemshow;
_vactivity = _activityname;
_vmodule = _modulename;
// Activity size is captured only once here; _resizemenuat uses this width to keep the menu on
// screen.
_aheight = _vactivity.getHeight();
_awidth = _vactivity.getWidth();
_mlength = (float) (__c.DipToCurrent((int) (20)));
_listitem.Initialize();
_pnlmain.Initialize(ba,"pnlMain");
_pnlmain.setColor(__c.Colors.Transparent);
_pnlmain.setVisible(__c.False);
// The overlay covers the whole screen and stays hidden until the menu opens, so it catches taps
// outside the menu.
_vactivity.AddView((android.view.View)(_pnlmain.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_menulist.Initialize(ba,"MenuList");
_menulist.setColor(_colorbackground);
_menulist.setBackground((android.graphics.drawable.Drawable)(_setradialcorner(_colorbackground,(int) (_corner)).getObject()));
_menulist.setScrollingBackgroundColor(_colorbackground);
_menulist.setFastScrollEnabled(__c.False);
_menulist.getSingleLineLayout().setItemHeight(_vheightitem);
_menulist.getSingleLineLayout().Label.setTextSize(_txtsize);
_menulist.getSingleLineLayout().Label.setTextColor(_colortext);
_menulist.getSingleLineLayout().Label.setGravity(__c.Gravity.CENTER_VERTICAL);
// Rows with an icon copy the single-line height and text size, so both kinds of row line up.
_menulist.getTwoLinesAndBitmap().setItemHeight(_menulist.getSingleLineLayout().getItemHeight());
_menulist.getTwoLinesAndBitmap().Label.setTextSize(_menulist.getSingleLineLayout().Label.getTextSize());
_menulist.getTwoLinesAndBitmap().Label.setTextColor(_colortext);
_menulist.getTwoLinesAndBitmap().Label.setGravity(__c.Gravity.CENTER_VERTICAL);
_menulist.getTwoLinesAndBitmap().Label.setHeight(_vheightitem);
// The icon spans 6dip+edge to 6dip+itemheight-edge, so the label starts 3*edge past the icon.
// Example: edge 3 and item height 48 put the icon at 9..51 and the label at 60.
_menulist.getTwoLinesAndBitmap().Label.setLeft((int) (_vheightitem+__c.DipToCurrent((int) (6))+_edgeicon*2));
_menulist.getTwoLinesAndBitmap().Label.setTop((int) (0));
_menulist.getTwoLinesAndBitmap().SecondLabel.setVisible(__c.False);
_menulist.getTwoLinesAndBitmap().ImageView.setGravity(__c.Gravity.FILL);
_menulist.getTwoLinesAndBitmap().ImageView.SetLayout((int) (__c.DipToCurrent((int) (6))+_edgeicon),(int) (_edgeicon),(int) (_vheightitem-_edgeicon*2),(int) (_vheightitem-_edgeicon*2));
_refillmenu();
_pnlmenu.Initialize(ba,"");
_pnlmenu.setColor(_colorborder);
_pnlmenu.setBackground((android.graphics.drawable.Drawable)(_setradialcorner(_colorborder,(int) (_corner)).getObject()));
// These sizes are placeholders; the resize methods set the real layout on each opening.
_pnlmain.AddView((android.view.View)(_pnlmenu.getObject()),(int) (0),(int) (0),(int) (20),(int) (40));
_pnlmenu.AddView((android.view.View)(_menulist.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
// The add methods measure text through this canvas, so they depend on _initialize having run.
_ref.Initialize((android.view.View)(_pnlmenu.getObject()));
return "";
}
public boolean  _isvisible() throws Exception{
// Returns false before _initialize has built the panel.
if (_pnlmain.IsInitialized()) { 
if (true) return _pnlmain.getVisible();
 }else {
if (true) return __c.False;
 };
return false;
}
public String  _menulist_itemclick(int _position,Object _value) throws Exception{
_vposition = _position;
_vvalue = BA.ObjectToString(_value);
// Position and text are also kept in _vposition and _vvalue. _initialize always appends "_click",
// so after it the name is never empty; only a missing handler skips the event.
if ((_veventname.equals(""))==false && __c.SubExists(ba,_vmodule,_veventname)) { 
__c.CallSub3(ba,_vmodule,_veventname,(Object)(_vposition),(Object)(_vvalue));
 };
// The menu closes after every item click, whether or not a handler ran.
_closemenu();
return "";
}
public String  _openmenu() throws Exception{
_showmenu();
return "";
}
public String  _openmenuat(int _x,int _y) throws Exception{
_showmenuat(_x,_y);
return "";
}
/**
 * Named by the "pnlMain" event prefix given to the overlay, so a tap outside the menu lands here.
 */
public String  _pnlmain_click() throws Exception{
_pnlmain.setVisible(__c.False);
return "";
}
public String  _refillmenu() throws Exception{
int _i = 0;
_menulist.Clear();
if (_listitem.getSize()>0) { 
{
final double step2 = 1;
// Pair count minus one; the size check above keeps the loop off an empty list.
final double limit2 = (int) ((_listitem.getSize()/(double)2)-1);
for (_i = (int) (0); (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i += step2) {
final String _itemtext = BA.ObjectToString(_listitem.Get((int) ((2*_i)+0)));
final anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _itembitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// A Null bitmap slot leaves the wrapper uninitialized, which makes a single-line row.
if (_listitem.Get((int) ((2*_i)+1))!= null) { 
_itembitmap.Initialize3((android.graphics.Bitmap)(_listitem.Get((int) ((2*_i)+1))));};
if (_itembitmap.IsInitialized()==__c.False) { 
_menulist.AddSingleLine(_itemtext);
 }else {
// The second line is empty and its label was hidden in _initialize.
_menulist.AddTwoLinesAndBitmap(_itemtext,"",(android.graphics.Bitmap)(_itembitmap.getObject()));
 };
 }
};
 };
return "";
}
public boolean  _removeall() throws Exception{
// Returns false before _initialize has built the list.
if (__c.Not(_menulist.IsInitialized())) { 
if (true) return __c.False;};
_menulist.Clear();
_listitem.Clear();
_mlength = (float) (__c.DipToCurrent((int) (40)));
// The list is 2px narrower than the border panel, giving a 1px border on each side.
_pnlmenu.setWidth((int) (_mlength));
_menulist.setWidth((int) (_mlength-2));
__c.DoEvents();
if (true) return __c.True;
return false;
}
public boolean  _removeat(int _index) throws Exception{
int _i = 0;
if (__c.Not(_menulist.IsInitialized())) { 
if (true) return __c.False;};
// Checked against the ListView rows, which match the pair count after each refill.
if ((_index>=0) && (_index<=_menulist.getSize()-1)) { 
_menulist.RemoveAt(_index);
// removes the text and the bitmap entry of the item
{
final double step10 = 1;
final double limit10 = 1;
// Both removals use the same slot, because removing the text shifts the bitmap into its place.
for (_i = (int) (0); (step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10); _i += step10) {
_listitem.RemoveAt((int) ((_index*2)+0));
 }
};
// rebuild the menu width from the remaining items
_mlength = (float) (0);
{
final double step14 = 1;
final double limit14 = _menulist.getSize()-1;
for (_i = (int) (0); (step14 > 0 && _i <= limit14) || (step14 < 0 && _i >= limit14); _i += step14) {
// The width is rebuilt as the add methods give it: the text width plus 20dip, and the icon space
// for an item with a bitmap.
_gi = (float) (_ref.MeasureStringWidth(BA.ObjectToString(_menulist.GetItem(_i)),__c.Typeface.DEFAULT,_txtsize)+__c.DipToCurrent((int) (20)));
// After the removal, pair i again matches row i.
if (_listitem.Get((int) ((2*_i)+1))!= null) { 
_gi = (float) (_gi+_vheightitem+__c.DipToCurrent((int) (20)));};
if (_gi>_mlength) { 
_mlength = _gi;};
 }
};
// Unlike the add methods, removing an item can shrink the menu width.
_pnlmenu.setWidth((int) (_mlength));
_menulist.setWidth((int) (_mlength-2));
__c.DoEvents();
if (true) return __c.True;
 }else {
if (true) return __c.False;
 };
return false;
}
public String  _resizemenu() throws Exception{
int _x = 0;
int _y = 0;
int _n = 0;
_x = 0;
_y = 0;
_n = 0;
_n = _heightmenu();
if (_vactivity.getWidth()>_vactivity.getHeight()) { 
// Landscape right-aligns the menu with a _dist margin; portrait centres it. Example: width 800 and
// menu 200 give a portrait x of 400-100=300.
_x = (int) (__c.PerXToCurrent((float) (100),ba)-_mlength-_dist);
 }else {
_x = (int) (__c.PerXToCurrent((float) (50),ba)-_mlength/(double)2);
 };
// The menu is anchored at the bottom and pushed 5px past it. Example: height 800 and menu 300 give
// 505.
_y = (int) (__c.PerYToCurrent((float) (100),ba)-_n+5);
_pnlmenu.SetLayout(_x,_y,(int) (_mlength),_n);
// The list is inset 1px inside the border panel so that the border shows as a frame.
_menulist.SetLayout((int) (1),(int) (1),(int) (_mlength-2),_n-2);
// Brings the overlay in front of views added to the activity after _initialize.
_pnlmain.BringToFront();
_pnlmain.setVisible(__c.True);
_menulist.BringToFront();
return "";
}
public String  _resizemenuat(String _left,int _top) throws Exception{
int _n = 0;
int _l = 0;
int _x = 0;
_n = 0;
_n = _heightmenu();
// _l is the menu's right edge plus the _dist margin. Example: width 480, left 400, menu 150 and
// dist 10 give 560. That exceeds 480, so x becomes 480-160=320. Only x is kept on screen; _top is
// used as given.
_l = (int) (Double.parseDouble(_left)+_mlength+_dist);
_x = 0;
if (_l>_awidth) { 
_x = (int) (_awidth-(_l-Double.parseDouble(_left)));
 }else {
_x = (int) (Double.parseDouble(_left));
 };
if (_x<0) { 
_x = (int) (0);};
_pnlmenu.SetLayout(_x,_top,(int) (_mlength),_n);
_menulist.SetLayout((int) (1),(int) (1),(int) (_mlength-2),_n-2);
_pnlmain.setVisible(__c.True);
_menulist.BringToFront();
return "";
}
public anywheresoftware.b4a.objects.drawable.GradientDrawable  _setradialcorner(int _color,int _radius) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _g = null;
_g = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
// Both gradient stops use the same colour, so the result is a solid fill with rounded corners.
_g.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{_color,_color});
_g.setCornerRadius(_radius);
if (true) return _g;
return null;
}
public String  _showmenu() throws Exception{
// With no items, a toast is shown and the menu is not opened.
if (_listitem.getSize()==0) { 
__c.ToastMessageShow("No menu items in the list.",__c.False);
 }else {
_resizemenu();
 };
return "";
}
public String  _showmenuat(int _x,int _y) throws Exception{
if (_listitem.getSize()==0) { 
__c.ToastMessageShow("No menu items in the list.",__c.False);
 }else {
_resizemenuat(BA.NumberToString(_x),_y);
 };
return "";
}
public int  _size() throws Exception{
if (_listitem.getSize()==0) { 
if (true) return (int) (0);
 }else {
// Returns the number of text and bitmap pairs, which is the item count.
if (true) return (int) ((_listitem.getSize()/(double)2));
 };
return 0;
}
}
