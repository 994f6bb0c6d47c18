/*
 * Binds a row layout whose RelativeLayout root holds one required TextView. inflate() inflates and
 * optionally attaches, then hands the root to bind(), which finds the text view and throws if it
 * is missing, so a constructed binding never holds a null textView.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRowBinding implements ViewBinding {

	@NonNull
	public final RelativeLayout rootView;
	@NonNull
	public final TextView textView;
	public ItemRowBinding(@NonNull RelativeLayout rootView,
			@NonNull TextView textView) {
		this.rootView = rootView;
		this.textView = textView;
	}
	@NonNull
	public RelativeLayout getRootView() {
		return rootView;
	}
	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}
	@NonNull
	public static ItemRowBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}
	@NonNull
	public static ItemRowBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent, when given, only supplies layout params here; attaching is done by hand
		// below, so a null parent with attachToParent true fails at addView.
		View root = inflater.inflate(2131492916, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
	@NonNull
	public static ItemRowBinding bind(@NonNull View rootView) {
		// The text view is required; a missing one is reported by its resource name.
		int id = 2131297067;
		TextView textViewObj = (TextView) ViewBindings.findChildViewById(rootView, id);
		if (textViewObj == null) {
			String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		}
		TextView textView = (TextView) textViewObj;

		// The root must be a RelativeLayout, or this cast throws ClassCastException.
		return new ItemRowBinding((RelativeLayout) rootView
				, textView

		);
	}
}
