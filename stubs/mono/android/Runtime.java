// Stands in for the managed host's runtime (Xamarin.Android), which is not rebuilt here. The real register binds
// each native method of a peer to its managed handler; this one checks each listed method against the peer's
// own native methods, as binding them would, and records the registration so that a run can see the peer join.
package mono.android;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Runtime {

	/** One peer class as the host knows it: its managed type and the "name:signature" of each bound method. */
	public static final class Registration {
		public final String managedType;
		public final Class<?> javaClass;
		public final List<String> methods;

		Registration (String managedType, Class<?> javaClass, List<String> methods)
		{
			this.managedType = managedType;
			this.javaClass = javaClass;
			this.methods = Collections.unmodifiableList (methods);
		}
	}

	private static final Map<Class<?>, Registration> registrations = new LinkedHashMap<> ();

	private Runtime ()
	{
	}

	public static void register (String managedType, Class<?> javaClass, String methods)
	{
		List<String> bound = new ArrayList<> ();
		for (String line : methods.split ("\n")) {
			if (line.isEmpty ())
				continue;
			String[] parts = line.split (":", 3);
			if (parts.length < 3 || findNative (javaClass, parts[0], parts[1]) == null)
				throw new NoSuchMethodError (javaClass.getName () + "." + parts[0] + (parts.length > 1 ? parts[1] : ""));
			bound.add (parts[0] + ":" + parts[1]);
		}
		synchronized (registrations) {
			registrations.put (javaClass, new Registration (managedType, javaClass, bound));
		}
		System.out.println ("host runtime: registered " + javaClass.getName () + " as " + managedType + " (" + bound.size () + " methods)");
	}

	/** The registration of this peer class, or null if its static initializer has not registered it. */
	public static Registration registration (Class<?> javaClass)
	{
		synchronized (registrations) {
			return registrations.get (javaClass);
		}
	}

	private static Method findNative (Class<?> javaClass, String name, String signature)
	{
		for (Method m : javaClass.getDeclaredMethods ())
			if (Modifier.isNative (m.getModifiers ()) && m.getName ().equals (name) && signature.equals (descriptor (m)))
				return m;
		return null;
	}

	private static String descriptor (Method m)
	{
		StringBuilder sb = new StringBuilder ("(");
		for (Class<?> p : m.getParameterTypes ())
			sb.append (descriptor (p));
		return sb.append (')').append (descriptor (m.getReturnType ())).toString ();
	}

	private static String descriptor (Class<?> c)
	{
		if (c.isArray ())
			return c.getName ().replace ('.', '/');
		if (c == void.class) return "V";
		if (c == boolean.class) return "Z";
		if (c == byte.class) return "B";
		if (c == char.class) return "C";
		if (c == short.class) return "S";
		if (c == int.class) return "I";
		if (c == long.class) return "J";
		if (c == float.class) return "F";
		if (c == double.class) return "D";
		return "L" + c.getName ().replace ('.', '/') + ";";
	}
}
