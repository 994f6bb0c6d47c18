/*
 * Click listener bound to one fixed position: each click calls Callback.onItemClick with that
 * stored position and the clicked view, so one callback can serve many list rows.
 */
package app.ui.listener;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    public final Callback listener;
    public final int position;

    public PositionClickListener(Callback listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        listener.onItemClick(position, v);
    }

    public interface Callback {
        void onItemClick(int position, View v);
    }
}
