package barking.dog.sounds;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

/**
 * Plays the tapped sound, releasing the one played before it.
 */
public class ListItemClickListener implements AdapterView.OnItemClickListener {
    private final CustomizedListView activity;

    public ListItemClickListener(CustomizedListView activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taken from the list itself, so the ad header does not shift the index.
        HashMap track = (HashMap) parent.getItemAtPosition(position);
        int sound = activity.getResources().getIdentifier((String) track.get("id"), "raw",
                activity.getPackageName());
        if (activity.mediaPlayer != null) {
            activity.mediaPlayer.release();
        }
        activity.mediaPlayer = MediaPlayer.create(activity, sound);
        activity.mediaPlayer.start();
    }
}
