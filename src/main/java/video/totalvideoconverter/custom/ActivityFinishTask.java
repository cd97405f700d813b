/*
 * AsyncTask whose background step does nothing, so its only effect is to finish the given activity
 * on the main thread once the task completes.
 */
package video.totalvideoconverter.custom;

import android.app.Activity;
import android.os.AsyncTask;

/**
 * Started by Done when a conversion has been cancelled: closes that screen once the background step
 * is through, unless it is already closing.
 */
public class ActivityFinishTask extends AsyncTask<Void, Void, Void> {
    private final Activity activity;

    public ActivityFinishTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // Skipped when the screen is already finishing, so finish is not requested twice.
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
