package barking.dog.sounds;

import android.os.AsyncTask;

/**
 * Fills the activity's track list off the main thread, then hands the adapter and the ad row to
 * its ListView.
 */
public class LoadListTask extends AsyncTask<Void, Void, Void> {
    private final CustomizedListView activity;

    public LoadListTask(CustomizedListView activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        activity.loadTracks();
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // listView is null when the activity stopped before the tracks were loaded.
        if (activity.listView != null) {
            activity.listView.addHeaderView(activity.adLayout, null, false);
            activity.listView.setAdapter(activity.adapter);
        }
    }
}
