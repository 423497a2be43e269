/*
 * Relays GestureController's single state-source-change callback into managed code. The
 * StateSource argument goes unchanged to a private native method, which the mono.android runtime
 * registers when the class loads. The constructor activates the managed peer, and the reference
 * list holds added objects until cleared.
 */
package mono.com.alexvasilkov.gestures;

public class GestureController_OnStateSourceChangeListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.alexvasilkov.gestures.GestureController.OnStateSourceChangeListener
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onStateSourceChanged:(Lcom/alexvasilkov/gestures/GestureController$StateSource;)V:GetOnStateSourceChanged_Lcom_alexvasilkov_gestures_GestureController_StateSource_Handler:Com.Alexvasilkov.Gestures.GestureController/IOnStateSourceChangeListenerInvoker, LanlerexAndroidImageView\n" +
			"";
		mono.android.Runtime.register ("Com.Alexvasilkov.Gestures.GestureController+IOnStateSourceChangeListenerImplementor, LanlerexAndroidImageView", GestureController_OnStateSourceChangeListenerImplementor.class, __md_methods);
	}


	public GestureController_OnStateSourceChangeListenerImplementor ()
	{
		super ();
		// Activation runs only when the object's class is exactly this one, not a subclass.
		if (getClass () == GestureController_OnStateSourceChangeListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Alexvasilkov.Gestures.GestureController+IOnStateSourceChangeListenerImplementor, LanlerexAndroidImageView", "", this, new java.lang.Object[] {  });
	}


	public void onStateSourceChanged (com.alexvasilkov.gestures.GestureController.StateSource p0)
	{
		n_onStateSourceChanged (p0);
	}

	private native void n_onStateSourceChanged (com.alexvasilkov.gestures.GestureController.StateSource p0);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		// Adding the same object twice stores it twice, and one clear call drops every entry.
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
