/*
 * Wraps an inflated fragment-host layout, exposing its ConstraintLayout root and a required
 * FragmentContainerView. Both inflate overloads end in bind(), which looks up the container and
 * throws if it is absent, so a built binding has all three fields set. contentLayout and rootView
 * are the same view.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentHostBinding2 implements ViewBinding {

	@NonNull
	public final ConstraintLayout rootView;
	@NonNull
	public final ConstraintLayout contentLayout;
	@NonNull
	public final FragmentContainerView fragmentContainer;
	/**
	 * Arguments come container first, then content layout, which differs from the field
	 * declaration order; bind() passes the root for both layouts.
	 */
	public FragmentHostBinding2(@NonNull ConstraintLayout rootView,
			@NonNull FragmentContainerView fragmentContainer,
			@NonNull ConstraintLayout contentLayout) {
		this.rootView = rootView;
		this.fragmentContainer = fragmentContainer;
		this.contentLayout = contentLayout;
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
	public static FragmentHostBinding2 inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}
	@NonNull
	public static FragmentHostBinding2 inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflates with attachToParent false so the parent only supplies layout params; the
		// addView below does the attaching and needs a non-null parent when attachToParent is
		// true.
		View root = inflater.inflate(2131492917, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentHostBinding2 bind(@NonNull View rootView) {
		// The fragment container is required; a missing one is reported by its resource name.
		FragmentContainerView fragmentContainerView;
		int id = 2131296628;

		View view = ViewBindings.findChildViewById(rootView, id);
		if (view == null) {
			String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		}
		fragmentContainerView = (FragmentContainerView) view;

		// The root view also serves as the content layout.
		ConstraintLayout contentLayout = (ConstraintLayout) rootView;
		return new FragmentHostBinding2((ConstraintLayout) rootView
				, fragmentContainerView
				, contentLayout
		);
	}
}
