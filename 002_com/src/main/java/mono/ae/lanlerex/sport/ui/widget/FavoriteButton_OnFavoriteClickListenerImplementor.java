/*
 * Carries FavoriteButton's add and remove favorite clicks from Java into managed code. The static
 * block registers the class with the Mono runtime. The constructor links each new instance to its
 * managed peer. Each listener method then calls a native counterpart that the registration bound.
 */
package mono.ae.lanlerex.sport.ui.widget;

public class FavoriteButton_OnFavoriteClickListenerImplementor
	implements
		mono.android.IGCUserPeer,
		ae.lanlerex.sport.ui.widget.FavoriteButton.OnFavoriteClickListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each newline-ended entry names a native method, its JNI signature, the managed handler
		// getter and the managed type that serves it. The trailing empty string closes the list.
		__md_methods = 
			"n_onAddToFavorites:()V:GetOnAddToFavoritesHandler:AE.Lanlerex.Sport.UI.Widget.FavoriteButton/IOnFavoriteClickListenerInvoker, Messenger.Widgets.Android.Sport\n" +
			"n_onRemoveFromFavroites:()V:GetOnRemoveFromFavroitesHandler:AE.Lanlerex.Sport.UI.Widget.FavoriteButton/IOnFavoriteClickListenerInvoker, Messenger.Widgets.Android.Sport\n" +
			"";
		mono.android.Runtime.register ("AE.Lanlerex.Sport.UI.Widget.FavoriteButton+IOnFavoriteClickListenerImplementor, Messenger.Widgets.Android.Sport", FavoriteButton_OnFavoriteClickListenerImplementor.class, __md_methods);
	}


	public FavoriteButton_OnFavoriteClickListenerImplementor ()
	{
		super ();
		// Activation happens here just for this exact class, so a Java subclass does not activate
		// this managed type a second time.
		if (getClass () == FavoriteButton_OnFavoriteClickListenerImplementor.class) {
			mono.android.TypeManager.Activate ("AE.Lanlerex.Sport.UI.Widget.FavoriteButton+IOnFavoriteClickListenerImplementor, Messenger.Widgets.Android.Sport", "", this, new java.lang.Object[] {  });
		}
	}


	public void onAddToFavorites ()
	{
		n_onAddToFavorites ();
	}

	private native void n_onAddToFavorites ();


	public void onRemoveFromFavroites ()
	{
		n_onRemoveFromFavroites ();
	}

	private native void n_onRemoveFromFavroites ();

	/**
	 * Created on the first monodroidAddReference. It holds each added object, duplicates included,
	 * until monodroidClearReferences empties it.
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
