/*
 * An Android fragment whose view creation and app-bar hide/show calls are carried out by native
 * methods bound through the Mono runtime. A static block registers the class with a managed type
 * name when the class loads. Each public lifecycle or ExternalAppBarController method passes its
 * arguments straight to the matching n_ native method and returns its result. The constructors
 * activate the managed peer, and refList holds Java objects the managed side asks to keep
 * reachable.
 */
package ae.lanlerex.app;

import ae.lanlerex.shared.digest.ExternalAppBarController;

import androidx.fragment.app.Fragment;

public class DigestFragment extends Fragment implements
		mono.android.IGCUserPeer,
		ExternalAppBarController
{
	/**
	 * Each line holds a native method name, its JNI signature and the handler to bind it to, and
	 * the list ends with an empty string; Runtime.register reads this when the class loads so the
	 * n_ methods below resolve.
	 */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onCreateView:(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;:GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler\n" +
			"n_onViewCreated:(Landroid/view/View;Landroid/os/Bundle;)V:GetOnViewCreated_Landroid_view_View_Landroid_os_Bundle_Handler\n" +
			"n_hideAppBar:()V:GetHideAppBarHandler:Messenger.Widgets.Android.Shared.Digest.IExternalAppBarControllerInvoker, Messenger.Widgets.Android.Shared\n" +
			"n_showAppBar:()V:GetShowAppBarHandler:Messenger.Widgets.Android.Shared.Digest.IExternalAppBarControllerInvoker, Messenger.Widgets.Android.Shared\n" +
			"";
		mono.android.Runtime.register ("Messenger.Android.Xamarin.Renderers.DigestFragment, Messenger.Android", DigestFragment.class, __md_methods);
	}


	public DigestFragment ()
	{
		super ();
		// Activation runs only when the exact runtime class is DigestFragment, so an instance of a
		// subclass is not activated here as this type.
		if (getClass () == DigestFragment.class)
			mono.android.TypeManager.Activate ("Messenger.Android.Xamarin.Renderers.DigestFragment, Messenger.Android", "", this, new java.lang.Object[] {  });
	}


	public DigestFragment (int contentLayoutId)
	{
		super (contentLayoutId);
		// The "System.Int32, mscorlib" signature string matches the single int argument passed in
		// the object array.
		if (getClass () == DigestFragment.class)
			mono.android.TypeManager.Activate ("Messenger.Android.Xamarin.Renderers.DigestFragment, Messenger.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}


	public void hideAppBar ()
	{
		n_hideAppBar ();
	}

	private native void n_hideAppBar ();


	public void showAppBar ()
	{
		n_showAppBar ();
	}

	private native void n_showAppBar ();


	public android.view.View onCreateView (android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState)
	{
		return n_onCreateView (inflater, container, savedInstanceState);
	}

	private native android.view.View n_onCreateView (android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState);


	public void onViewCreated (android.view.View view, android.os.Bundle savedInstanceState)
	{
		n_onViewCreated (view, savedInstanceState);
	}

	private native void n_onViewCreated (android.view.View view, android.os.Bundle savedInstanceState);

	/**
	 * Created on the first monodroidAddReference call; every object added stays strongly
	 * referenced until monodroidClearReferences empties the list, which keeps the list itself for
	 * reuse.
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
