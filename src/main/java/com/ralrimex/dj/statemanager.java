/*
 * Keeps string settings in a Map that is read lazily from settings.properties in the internal
 * folder and written back only by _savesettings. Every accessor calls _loadsettings first, so the
 * file is read at most once while the map stays initialised. _setsetting changes only memory until
 * _savesettings runs. _process_globals must run first, since it creates the map that _loadsettings
 * tests.
 */
package com.ralrimex.dj;

import anywheresoftware.b4a.BA;

public class statemanager {
public static anywheresoftware.b4a.objects.collections.Map _settings = null;
public static String _settingsfilename = "";
public anywheresoftware.b4a.keywords.Common __c = null;
public static String  _getsetting(anywheresoftware.b4a.BA _ba,String _key) throws Exception{
// "" for a key that was never set
_loadsettings(_ba);
return BA.ObjectToString(_settings.GetDefault((Object)(_key),(Object)("")));
}
public static String  _loadsettings(anywheresoftware.b4a.BA _ba) throws Exception{
// the settings that an earlier run saved are read once
if (_settings.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
// An absent file, as on a first run, leaves an empty map from which _savesettings will later
// create the file.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_settingsfilename)) { 
_settings = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_settingsfilename);
 }else {
_settings.Initialize();
 };
 };
return "";
}
public static String  _process_globals() throws Exception{
_settings = new anywheresoftware.b4a.objects.collections.Map();
_settingsfilename = "settings.properties";
return "";
}
public static String  _savesettings(anywheresoftware.b4a.BA _ba) throws Exception{
_loadsettings(_ba);
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_settingsfilename,_settings);
return "";
}
public static String  _setsetting(anywheresoftware.b4a.BA _ba,String _key,String _value) throws Exception{
_loadsettings(_ba);
_settings.Put((Object)(_key),(Object)(_value));
return "";
}
}
