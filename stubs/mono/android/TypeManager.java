// Stands in for the managed host's runtime (Xamarin.Android), which is not rebuilt here. The real Activate creates
// the managed object behind a Java peer that Java code constructed; this one accepts only peers whose class the
// runtime stand-in registered, and records the managed type, constructor signature and arguments per instance.
package mono.android;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class TypeManager {

	/** One managed object the host made for a Java peer instance. */
	public static final class Activation {
		public final String typeName;
		public final String signature;
		public final List<Object> arguments;

		Activation (String typeName, String signature, Object[] arguments)
		{
			this.typeName = typeName;
			this.signature = signature;
			this.arguments = Collections.unmodifiableList (Arrays.asList (arguments.clone ()));
		}
	}

	private static final Map<Object, Activation> activations = Collections.synchronizedMap (new WeakHashMap<> ());

	private TypeManager ()
	{
	}

	public static void Activate (String typeName, String sig, Object instance, Object[] args)
	{
		Runtime.Registration registration = Runtime.registration (instance.getClass ());
		if (registration == null || !registration.managedType.equals (typeName))
			throw new IllegalStateException ("no managed type " + typeName + " registered for " + instance.getClass ().getName ());
		activations.put (instance, new Activation (typeName, sig, args));
		System.out.println ("host runtime: activated " + typeName + " (" + sig + ") for a new " + instance.getClass ().getName ());
	}

	/** The activation of this peer instance, or null if its constructor did not activate one. */
	public static Activation activation (Object instance)
	{
		return activations.get (instance);
	}
}
