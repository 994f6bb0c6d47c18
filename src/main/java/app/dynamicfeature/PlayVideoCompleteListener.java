/*
 * Completion listener for the play-video install; it hands the task to an empty hook and changes
 * nothing.
 */
package app.dynamicfeature;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

public final class PlayVideoCompleteListener implements OnCompleteListener {
   public final void onComplete(Task task) {
      DynamicFeatureUtil.ignorePlayVideoTask(task);
   }
}
