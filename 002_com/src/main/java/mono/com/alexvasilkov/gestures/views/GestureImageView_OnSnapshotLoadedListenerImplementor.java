/*
 * Connects the snapshot-loaded callback of GestureImageView from Java to a managed implementation
 * on the Mono runtime. The static initializer registers the native binding before any instance
 * exists, and the constructor attaches a managed peer. onSnapshotLoaded forwards the Bitmap to
 * n_onSnapshotLoaded. refList holds objects that the managed side needs kept reachable from Java.
 */
package mono.com.alexvasilkov.gestures.views;

import com.alexvasilkov.gestures.views.GestureImageView;

public class GestureImageView_OnSnapshotLoadedListenerImplementor
	implements
		mono.android.IGCUserPeer,
		GestureImageView.OnSnapshotLoadedListener
{
	public static final String __md_methods;
	static {
		// The single entry binds n_onSnapshotLoaded, whose signature takes an
		// android.graphics.Bitmap and returns void, to match the Java method below.
		__md_methods = 
			"n_onSnapshotLoaded:(Landroid/graphics/Bitmap;)V:GetOnSnapshotLoaded_Landroid_graphics_Bitmap_Handler:Com.Alexvasilkov.Gestures.Views.GestureImageView/IOnSnapshotLoadedListenerInvoker, LanlerexAndroidImageView\n" +
			"";
		mono.android.Runtime.register ("Com.Alexvasilkov.Gestures.Views.GestureImageView+IOnSnapshotLoadedListenerImplementor, LanlerexAndroidImageView", GestureImageView_OnSnapshotLoadedListenerImplementor.class, __md_methods);
	}


	public GestureImageView_OnSnapshotLoadedListenerImplementor ()
	{
		super ();
		if (getClass () == GestureImageView_OnSnapshotLoadedListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Alexvasilkov.Gestures.Views.GestureImageView+IOnSnapshotLoadedListenerImplementor, LanlerexAndroidImageView", "", this, new java.lang.Object[] {  });
	}


	/**
	 * The bitmap is handed on as-is, with no check or copy on the Java side.
	 */
	public void onSnapshotLoaded (android.graphics.Bitmap bitmap)
	{
		n_onSnapshotLoaded (bitmap);
	}

	private native void n_onSnapshotLoaded (android.graphics.Bitmap bitmap);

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
