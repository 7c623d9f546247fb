/*
 * Holds only a process-globals hook that sets nothing and returns at once.
 */
package com.ralrimex.dj;

public class httputils2service_new {
public static String  _process_globals() throws Exception{
return "";
}
}
