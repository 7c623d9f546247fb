// Stand-in for the Reflection library (anywheresoftware.b4a.agraham.reflection): fields and methods by name.
package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4a.BA;

public class Reflection {
	public Object Target;

	public Object GetStaticField(String className, String field) throws Exception {
		return Class.forName(className).getField(field).get(null);
	}

	public Object GetContext(BA ba) {
		return ba.context;
	}

	public Object RunMethod(String method) throws Exception {
		return Target.getClass().getMethod(method).invoke(Target);
	}

	/** One argument, given as a string, of the named type ("java.lang.int" for an int). */
	public Object RunMethod2(String method, String arg, String type) throws Exception {
		// Only java.lang.int is converted here; the Reflection library also converts other
		// primitive type names, such as java.lang.float, before it looks up the method.
		boolean isInt = type.equals("java.lang.int");
		return Target.getClass().getMethod(method, isInt ? int.class : Class.forName(type)).invoke(Target, isInt ? (Object) Integer.valueOf(arg) : arg);
	}
}
