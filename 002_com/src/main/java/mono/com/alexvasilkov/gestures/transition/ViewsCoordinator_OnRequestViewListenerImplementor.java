/*
 * Forwards the request-view callback of ViewsCoordinator from Java to a managed implementation on
 * the Mono runtime. Loading the class registers the single native binding, and construction
 * attaches the managed peer. onRequestView passes its Object argument straight to n_onRequestView.
 * refList keeps alive any objects the managed side asks to retain.
 */
package mono.com.alexvasilkov.gestures.transition;

import com.alexvasilkov.gestures.transition.ViewsCoordinator;

public class ViewsCoordinator_OnRequestViewListenerImplementor
	implements
		mono.android.IGCUserPeer,
		ViewsCoordinator.OnRequestViewListener
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onRequestView:(Ljava/lang/Object;)V:GetOnRequestView_Ljava_lang_Object_Handler:Com.Alexvasilkov.Gestures.Transition.ViewsCoordinator/IOnRequestViewListenerInvoker, LanlerexAndroidImageView\n" +
			"";
		mono.android.Runtime.register ("Com.Alexvasilkov.Gestures.Transition.ViewsCoordinator+IOnRequestViewListenerImplementor, LanlerexAndroidImageView", ViewsCoordinator_OnRequestViewListenerImplementor.class, __md_methods);
	}


	public ViewsCoordinator_OnRequestViewListenerImplementor ()
	{
		super ();
		// The exact-class check stops a subclass from activating a second managed peer. Here the
		// managed type is built with no constructor arguments.
		if (getClass () == ViewsCoordinator_OnRequestViewListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Alexvasilkov.Gestures.Transition.ViewsCoordinator+IOnRequestViewListenerImplementor, LanlerexAndroidImageView", "", this, new java.lang.Object[] {  });
	}


	public void onRequestView (java.lang.Object obj)
	{
		n_onRequestView (obj);
	}

	private native void n_onRequestView (java.lang.Object obj);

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
