/*
 * Binds a layout with no referenced child views, keeping only the ConstraintLayout root. inflate()
 * inflates and optionally attaches before calling bind(), which just checks for null and casts.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class SimpleContentBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout rootView;
	public SimpleContentBinding(@NonNull ConstraintLayout rootView
			) {
		this.rootView = rootView;
	}
	@NonNull
	public ConstraintLayout getRootView() {
		return rootView;
	}
	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}
	@NonNull
	public static SimpleContentBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}
	@NonNull
	public static SimpleContentBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(2131492999, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
	@NonNull
	public static SimpleContentBinding bind(@NonNull View rootView) {
		// No child lookup runs here to reject a bad root, so this null check is the only guard
		// before the cast; a root that is not a ConstraintLayout still throws ClassCastException
		// below.
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		return new SimpleContentBinding((ConstraintLayout) rootView
		);
	}
}
