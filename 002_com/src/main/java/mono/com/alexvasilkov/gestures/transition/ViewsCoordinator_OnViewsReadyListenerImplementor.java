/*
 * Forwards the views-ready callback of ViewsCoordinator from Java to a managed implementation on
 * the Mono runtime. The static block binds n_onViewsReady at class load, the constructor attaches
 * a managed peer, and onViewsReady hands its Object argument straight to native code.
 * monodroidAddReference and monodroidClearReferences manage the objects held in refList.
 */
package mono.com.alexvasilkov.gestures.transition;

import com.alexvasilkov.gestures.transition.ViewsCoordinator;

public class ViewsCoordinator_OnViewsReadyListenerImplementor
	implements
		mono.android.IGCUserPeer,
		ViewsCoordinator.OnViewsReadyListener
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onViewsReady:(Ljava/lang/Object;)V:GetOnViewsReady_Ljava_lang_Object_Handler:Com.Alexvasilkov.Gestures.Transition.ViewsCoordinator/IOnViewsReadyListenerInvoker, LanlerexAndroidImageView\n" +
			"";
		mono.android.Runtime.register ("Com.Alexvasilkov.Gestures.Transition.ViewsCoordinator+IOnViewsReadyListenerImplementor, LanlerexAndroidImageView", ViewsCoordinator_OnViewsReadyListenerImplementor.class, __md_methods);
	}


	public ViewsCoordinator_OnViewsReadyListenerImplementor ()
	{
		super ();
		if (getClass () == ViewsCoordinator_OnViewsReadyListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Alexvasilkov.Gestures.Transition.ViewsCoordinator+IOnViewsReadyListenerImplementor, LanlerexAndroidImageView", "", this, new java.lang.Object[] {  });
	}


	public void onViewsReady (java.lang.Object obj)
	{
		n_onViewsReady (obj);
	}

	private native void n_onViewsReady (java.lang.Object obj);

	/**
	 * The field stays null until the first reference is added. Clearing before any add does
	 * nothing, and clearing empties the list without discarding it.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
