package app.ui.click;

import android.view.View;

/**
 * Click listener for all type of lists with position. Handle
 * position from the view and delegate it to the handler.
 */

public final class PositionClickListener
	implements View.OnClickListener {

	public final PositionClickHandler handler;

	/**
	 * The position is fixed when the listener is built, so a view rebound to another row needs a
	 * new listener.
	 */
	public final int position;

	public PositionClickListener(PositionClickHandler manager, int position) {
		this.handler = manager;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// A null handler throws NullPointerException only at click time, not at construction.
		handler.onPositionClick(position, v);
	}

	/**
	 * If class implements this interface it should be able to handle a click at a position.
	 */
	public interface PositionClickHandler {
		/**
		 * Delegate method for the click handling
		 */
		public void onPositionClick(int position, View v);
	}
}
