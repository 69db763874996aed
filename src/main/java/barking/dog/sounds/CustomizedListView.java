/*
 * Shows a scrollable list of dog sound entries, each built as a map of four strings read from
 * resources, under an app-compat toolbar, and inflates a native express ad into a separate
 * detached view. Because the class extends plain Activity, the content view and support action bar
 * are routed through an AppCompatDelegate created at the start of onCreate. onCreate also starts a
 * LoadListTask and builds a TrackAdapter over the shared tracks list. loadTracks appends the
 * entries and attaches a click listener to the list view. onStop drops the view and adapter
 * references, and a back press releases any held MediaPlayer before finishing.
 */
package barking.dog.sounds;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatCallback;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import barking.dog.sounds.adapter.TrackAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.ArrayList;
import java.util.HashMap;

public class CustomizedListView extends Activity implements AppCompatCallback {
    /**
     * Bound in loadTracks from R.id.list and set to null in onStop, so any code that reads it
     * after the activity has stopped must expect null.
     */
    ListView listView;
    /**
     * Held by this instance only, so it does not outlive the activity. Set each time onCreate
     * runs.
     */
    public View adLayout;
    /**
     * Created in onCreate from the tracks list and set to null in onStop; a restart after onStop
     * does not rebuild it, because only onCreate assigns it.
     */
    TrackAdapter adapter;
    int position;
    /**
     * The only handling shown is in onBackPressed, which releases and clears it when it is
     * non-null.
     */
    MediaPlayer mediaPlayer;
    /**
     * Reset to 0 on every onCreate.
     */
    int state;
    /**
     * Set to this activity in onCreate; setupToolbar loads drawables through it, so that
     * assignment must happen before setupToolbar runs.
     */
    Context context;
    /**
     * Raw list of HashMap entries, each holding the string keys id, title, artist and duration;
     * loadTracks only appends and never clears it, so a second call would add every entry again as
     * duplicates.
     */
    private ArrayList tracks = new ArrayList();

    /**
     * Created in onCreate and used for the content view and the support action bar; setupToolbar
     * dereferences it, so it must exist before that call.
     */
    private AppCompatDelegate compatDelegate;

    /**
     * Appends 57 entries in a fixed order (Angry 1–4, Bark 1–18, night, three two-dog tracks,
     * Stenara, Growl 1–10, Growling, Grumbling 1–4, Howling, Puppy 1–4, Whining 1–4, six
     * whistles), so list position n is the n-th append. For example, index 0 is Angry_1, index 4
     * is Bark_1 and index 56 is whistle_55hz. It then binds the list view and its click listener,
     * which relies on the layout already set in onCreate.
     */
    final void loadTracks() {

        // Each entry gets a fresh map; reusing one map for every add would make all list slots
        // point at the same object, holding the last values written.
        HashMap temp = new HashMap();
        temp.put("id", getResources().getString(R.string.Angry_1_id));
        temp.put("title", getResources().getString(R.string.Angry_1_ti));
        temp.put("artist", getResources().getString(R.string.Angry_1_op));
        temp.put("duration", getResources().getString(R.string.Angry_1_du));
        // First append, so this Angry_1 entry sits at index 0.
        tracks.add(temp);

        temp = new HashMap();
        temp.put("id", getResources().getString(R.string.Angry_2_id));
        temp.put("title", getResources().getString(R.string.Angry_2_ti));
        temp.put("artist", getResources().getString(R.string.Angry_2_op));
        temp.put("duration", getResources().getString(R.string.Angry_2_du));
        tracks.add(temp);

        temp = new HashMap();
        temp.put("id", getResources().getString(R.string.Angry_3_id));
        temp.put("title", getResources().getString(R.string.Angry_3_ti));
        temp.put("artist", getResources().getString(R.string.Angry_3_op));
        temp.put("duration", getResources().getString(R.string.Angry_3_du));
        tracks.add(temp);

        temp = new HashMap();
        temp.put("id", getResources().getString(R.string.Angry_4_id));
        temp.put("title", getResources().getString(R.string.Angry_4_ti));
        temp.put("artist", getResources().getString(R.string.Angry_4_op));
        temp.put("duration", getResources().getString(R.string.Angry_4_du));
        tracks.add(temp);

        temp = new HashMap();
        // Bark entries start at index 4, after the four Angry entries, and run to index 21.
        temp.put("id", getResources().getString(R.string.Bark_1_id));
        temp.put("title", getResources().getString(R.string.Bark_1_ti));
        temp.put("artist", getResources().getString(R.string.Bark_1_op));
        temp.put("duration", getResources().getString(R.string.Bark_1_du));
        tracks.add(temp);


        temp = new HashMap();
        temp.put("id", getResources().getString(R.string.Bark_2_id));
        temp.put("title", getResources().getString(R.string.Bark_2_ti));
        temp.put("artist", getResources().getString(R.string.Bark_2_op));
        temp.put("duration", getResources().getString(R.string.Bark_2_du));
        tracks.add(temp);

        temp = new HashMap();
        temp.put("id", getResources().getString(R.string.Bark_3_id));
        temp.put("title", getResources().getString(R.string.Bark_3_ti));
        temp.put("artist", getResources().getString(R.string.Bark_3_op));
        temp.put("duration", getResources().getString(R.string.Bark_3_du));
        tracks.add(temp);

        temp = new HashMap();
        temp.put("id", getResources().getString(R.string.Bark_4_id));
        temp.put("title", getResources().getString(R.string.Bark_4_ti));
        temp.put("artist", getResources().getString(R.string.Bark_4_op));
        temp.put("duration", getResources().getString(R.string.Bark_4_du));
        tracks.add(temp);

        temp = new HashMap();
        temp.put("id", getResources().getString(R.string.Bark_5_id));
        temp.put("title", getResources().getString(R.string.Bark_5_ti));
        temp.put("artist", getResources().getString(R.string.Bark_5_op));
        temp.put("duration", getResources().getString(R.string.Bark_5_du));
        tracks.add(temp);

        temp = new HashMap();
        temp.put("id", getResources().getString(R.string.Bark_6_id));
        temp.put("title", getResources().getString(R.string.Bark_6_ti));
        temp.put("artist", getResources().getString(R.string.Bark_6_op));
        temp.put("duration", getResources().getString(R.string.Bark_6_du));
        tracks.add(temp);

        temp = new HashMap();
        temp.put("id", getResources().getString(R.string.Bark_7_id));
        temp.put("title", getResources().getString(R.string.Bark_7_ti));
        temp.put("artist", getResources().getString(R.string.Bark_7_op));
        temp.put("duration", getResources().getString(R.string.Bark_7_du));
        tracks.add(temp);

        temp = new HashMap();
        temp.put("id", getResources().getString(R.string.Bark_8_id));
        temp.put("title", getResources().getString(R.string.Bark_8_ti));
        temp.put("artist", getResources().getString(R.string.Bark_8_op));
        temp.put("duration", getResources().getString(R.string.Bark_8_du));
        tracks.add(temp);

        temp = new HashMap();
        temp.put("id", getResources().getString(R.string.Bark_9_id));
        temp.put("title", getResources().getString(R.string.Bark_9_ti));
        temp.put("artist", getResources().getString(R.string.Bark_9_op));
        temp.put("duration", getResources().getString(R.string.Bark_9_du));
        tracks.add(temp);

        temp = new HashMap();
        temp.put("id", getResources().getString(R.string.Bark_10_id));
        temp.put("title", getResources().getString(R.string.Bark_10_ti));
        temp.put("artist", getResources().getString(R.string.Bark_10_op));
        temp.put("duration", getResources().getString(R.string.Bark_10_du));
        tracks.add(temp);

        temp = new HashMap();
        temp.put("id", getResources().getString(R.string.Bark_11_id));
        temp.put("title", getResources().getString(R.string.Bark_11_ti));
        temp.put("artist", getResources().getString(R.string.Bark_11_op));
        temp.put("duration", getResources().getString(R.string.Bark_11_du));
        tracks.add(temp);

        temp = new HashMap();
        temp.put("id", getResources().getString(R.string.Bark_12_id));
        temp.put("title", getResources().getString(R.string.Bark_12_ti));
        temp.put("artist", getResources().getString(R.string.Bark_12_op));
        temp.put("duration", getResources().getString(R.string.Bark_12_du));
        tracks.add(temp);

        temp = new HashMap();
        temp.put("id", getResources().getString(R.string.Bark_13_id));
        temp.put("title", getResources().getString(R.string.Bark_13_ti));
        temp.put("artist", getResources().getString(R.string.Bark_13_op));
        temp.put("duration", getResources().getString(R.string.Bark_13_du));
        tracks.add(temp);

        temp = new HashMap();
        temp.put("id", getResources().getString(R.string.Bark_14_id));
        temp.put("title", getResources().getString(R.string.Bark_14_ti));
        temp.put("artist", getResources().getString(R.string.Bark_14_op));
        temp.put("duration", getResources().getString(R.string.Bark_14_du));
        tracks.add(temp);

        temp = new HashMap();
        temp.put("id", getResources().getString(R.string.Bark_15_id));
        temp.put("title", getResources().getString(R.string.Bark_15_ti));
        temp.put("artist", getResources().getString(R.string.Bark_15_op));
        temp.put("duration", getResources().getString(R.string.Bark_15_du));
        tracks.add(temp);

        temp = new HashMap();
        temp.put("id", getResources().getString(R.string.Bark_16_id));
        temp.put("title", getResources().getString(R.string.Bark_16_ti));
        temp.put("artist", getResources().getString(R.string.Bark_16_op));
        temp.put("duration", getResources().getString(R.string.Bark_16_du));
        tracks.add(temp);


        temp = new HashMap();
        temp.put("id", getResources().getString(R.string.Bark_17_id));
        temp.put("title", getResources().getString(R.string.Bark_17_ti));
        temp.put("artist", getResources().getString(R.string.Bark_17_op));
        temp.put("duration", getResources().getString(R.string.Bark_17_du));
        tracks.add(temp);


        temp = new HashMap();
        temp.put("id", getResources().getString(R.string.Bark_18_id));
        temp.put("title", getResources().getString(R.string.Bark_18_ti));
        temp.put("artist", getResources().getString(R.string.Bark_18_op));
        temp.put("duration", getResources().getString(R.string.Bark_18_du));
        tracks.add(temp);

        // Index 22, following the eighteen Bark entries.
        temp = new HashMap();
        temp.put("id", getResources().getString(R.string.Bark_at_night_id));
        temp.put("title", getResources().getString(R.string.Bark_at_night_ti));
        temp.put("artist", getResources().getString(R.string.Bark_at_night_op));
        temp.put("duration", getResources().getString(R.string.Bark_at_night_du));
        tracks.add(temp);

        temp = new HashMap();
        // The three two-dog entries take indices 23 to 25, and the Stenara entry below takes index
        // 26.
        temp.put("id", getResources().getString(R.string.Bark_two_dogs_1_id));
        temp.put("title", getResources().getString(R.string.Bark_two_dogs_1_ti));
        temp.put("artist", getResources().getString(R.string.Bark_two_dogs_1_op));
        temp.put("duration", getResources().getString(R.string.Bark_two_dogs_1_du));
        tracks.add(temp);

        temp = new HashMap();
        temp.put("id", getResources().getString(R.string.Bark_two_dogs_2_id));
        temp.put("title", getResources().getString(R.string.Bark_two_dogs_2_ti));
        temp.put("artist", getResources().getString(R.string.Bark_two_dogs_2_op));
        temp.put("duration", getResources().getString(R.string.Bark_two_dogs_2_du));
        tracks.add(temp);

        temp = new HashMap();
        temp.put("id", getResources().getString(R.string.Bark_two_dogs_3_id));
        temp.put("title", getResources().getString(R.string.Bark_two_dogs_3_ti));
        temp.put("artist", getResources().getString(R.string.Bark_two_dogs_3_op));
        temp.put("duration", getResources().getString(R.string.Bark_two_dogs_3_du));
        tracks.add(temp);

        temp = new HashMap();
        temp.put("id", getResources().getString(R.string.Stenara_id));
        temp.put("title", getResources().getString(R.string.Stenara_ti));
        temp.put("artist", getResources().getString(R.string.Stenara_op));
        temp.put("duration", getResources().getString(R.string.Stenara_du));
        tracks.add(temp);

        temp = new HashMap();
        // Growl 1 to 10 occupy indices 27 to 36.
        temp.put("id", getResources().getString(R.string.Growl_1_id));
        temp.put("title", getResources().getString(R.string.Growl_1_ti));
        temp.put("artist", getResources().getString(R.string.Growl_1_op));
        temp.put("duration", getResources().getString(R.string.Growl_1_du));
        tracks.add(temp);

        temp = new HashMap();
        temp.put("id", getResources().getString(R.string.Growl_2_id));
        temp.put("title", getResources().getString(R.string.Growl_2_ti));
        temp.put("artist", getResources().getString(R.string.Growl_2_op));
        temp.put("duration", getResources().getString(R.string.Growl_2_du));
        tracks.add(temp);

        temp = new HashMap();
        temp.put("id", getResources().getString(R.string.Growl_3_id));
        temp.put("title", getResources().getString(R.string.Growl_3_ti));
        temp.put("artist", getResources().getString(R.string.Growl_3_op));
        temp.put("duration", getResources().getString(R.string.Growl_3_du));
        tracks.add(temp);

        temp = new HashMap();
        temp.put("id", getResources().getString(R.string.Growl_4_id));
        temp.put("title", getResources().getString(R.string.Growl_4_ti));
        temp.put("artist", getResources().getString(R.string.Growl_4_op));
        temp.put("duration", getResources().getString(R.string.Growl_4_du));
        tracks.add(temp);

        temp = new HashMap();
        temp.put("id", getResources().getString(R.string.Growl_5_id));
        temp.put("title", getResources().getString(R.string.Growl_5_ti));
        temp.put("artist", getResources().getString(R.string.Growl_5_op));
        temp.put("duration", getResources().getString(R.string.Growl_5_du));
        tracks.add(temp);

        temp = new HashMap();
        temp.put("id", getResources().getString(R.string.Growl_6_id));
        temp.put("title", getResources().getString(R.string.Growl_6_ti));
        temp.put("artist", getResources().getString(R.string.Growl_6_op));
        temp.put("duration", getResources().getString(R.string.Growl_6_du));
        tracks.add(temp);

        temp = new HashMap();
        temp.put("id", getResources().getString(R.string.Growl_7_id));
        temp.put("title", getResources().getString(R.string.Growl_7_ti));
        temp.put("artist", getResources().getString(R.string.Growl_7_op));
        temp.put("duration", getResources().getString(R.string.Growl_7_du));
        tracks.add(temp);


        temp = new HashMap();
        temp.put("id", getResources().getString(R.string.Growl_8_id));
        temp.put("title", getResources().getString(R.string.Growl_8_ti));
        temp.put("artist", getResources().getString(R.string.Growl_8_op));
        temp.put("duration", getResources().getString(R.string.Growl_8_du));
        tracks.add(temp);


        temp = new HashMap();
        temp.put("id", getResources().getString(R.string.Growl_9_id));
        temp.put("title", getResources().getString(R.string.Growl_9_ti));
        temp.put("artist", getResources().getString(R.string.Growl_9_op));
        temp.put("duration", getResources().getString(R.string.Growl_9_du));
        tracks.add(temp);


        temp = new HashMap();
        temp.put("id", getResources().getString(R.string.Growl_10_id));
        temp.put("title", getResources().getString(R.string.Growl_10_ti));
        temp.put("artist", getResources().getString(R.string.Growl_10_op));
        temp.put("duration", getResources().getString(R.string.Growl_10_du));
        tracks.add(temp);

        temp = new HashMap();
        // Index 37; the Grumbling entries that follow take indices 38 to 41 and Howling takes 42.
        temp.put("id", getResources().getString(R.string.Growling_id));
        temp.put("title", getResources().getString(R.string.Growling_ti));
        temp.put("artist", getResources().getString(R.string.Growling_op));
        temp.put("duration", getResources().getString(R.string.Growling_du));
        tracks.add(temp);

        temp = new HashMap();
        temp.put("id", getResources().getString(R.string.Grumbling_1_id));
        temp.put("title", getResources().getString(R.string.Grumbling_1_ti));
        temp.put("artist", getResources().getString(R.string.Grumbling_1_op));
        temp.put("duration", getResources().getString(R.string.Grumbling_1_du));
        tracks.add(temp);

        temp = new HashMap();
        temp.put("id", getResources().getString(R.string.Grumbling_2_id));
        temp.put("title", getResources().getString(R.string.Grumbling_2_ti));
        temp.put("artist", getResources().getString(R.string.Grumbling_2_op));
        temp.put("duration", getResources().getString(R.string.Grumbling_2_du));
        tracks.add(temp);

        temp = new HashMap();
        temp.put("id", getResources().getString(R.string.Grumbling_3_id));
        temp.put("title", getResources().getString(R.string.Grumbling_3_ti));
        temp.put("artist", getResources().getString(R.string.Grumbling_3_op));
        temp.put("duration", getResources().getString(R.string.Grumbling_3_du));
        tracks.add(temp);

        temp = new HashMap();
        temp.put("id", getResources().getString(R.string.Grumbling_4_id));
        temp.put("title", getResources().getString(R.string.Grumbling_4_ti));
        temp.put("artist", getResources().getString(R.string.Grumbling_4_op));
        temp.put("duration", getResources().getString(R.string.Grumbling_4_du));
        tracks.add(temp);

        temp = new HashMap();
        temp.put("id", getResources().getString(R.string.Howling_id));
        temp.put("title", getResources().getString(R.string.Howling_ti));
        temp.put("artist", getResources().getString(R.string.Howling_op));
        temp.put("duration", getResources().getString(R.string.Howling_du));
        tracks.add(temp);


        temp = new HashMap();
        // Puppy 1 to 4 occupy indices 43 to 46, and Whining 1 to 4 follow at 47 to 50.
        temp.put("id", getResources().getString(R.string.Puppy_1_id));
        temp.put("title", getResources().getString(R.string.Puppy_1_ti));
        temp.put("artist", getResources().getString(R.string.Puppy_1_op));
        temp.put("duration", getResources().getString(R.string.Puppy_1_du));
        tracks.add(temp);


        temp = new HashMap();
        temp.put("id", getResources().getString(R.string.Puppy_2_id));
        temp.put("title", getResources().getString(R.string.Puppy_2_ti));
        temp.put("artist", getResources().getString(R.string.Puppy_2_op));
        temp.put("duration", getResources().getString(R.string.Puppy_2_du));
        tracks.add(temp);


        temp = new HashMap();
        temp.put("id", getResources().getString(R.string.Puppy_3_id));
        temp.put("title", getResources().getString(R.string.Puppy_3_ti));
        temp.put("artist", getResources().getString(R.string.Puppy_3_op));
        temp.put("duration", getResources().getString(R.string.Puppy_3_du));
        tracks.add(temp);


        temp = new HashMap();
        temp.put("id", getResources().getString(R.string.Puppy_4_id));
        temp.put("title", getResources().getString(R.string.Puppy_4_ti));
        temp.put("artist", getResources().getString(R.string.Puppy_4_op));
        temp.put("duration", getResources().getString(R.string.Puppy_4_du));
        tracks.add(temp);

        temp = new HashMap();
        temp.put("id", getResources().getString(R.string.Whining_1_id));
        temp.put("title", getResources().getString(R.string.Whining_1_ti));
        temp.put("artist", getResources().getString(R.string.Whining_1_op));
        temp.put("duration", getResources().getString(R.string.Whining_1_du));
        tracks.add(temp);


        temp = new HashMap();
        temp.put("id", getResources().getString(R.string.Whining_2_id));
        temp.put("title", getResources().getString(R.string.Whining_2_ti));
        temp.put("artist", getResources().getString(R.string.Whining_2_op));
        temp.put("duration", getResources().getString(R.string.Whining_2_du));
        tracks.add(temp);


        temp = new HashMap();
        temp.put("id", getResources().getString(R.string.Whining_3_id));
        temp.put("title", getResources().getString(R.string.Whining_3_ti));
        temp.put("artist", getResources().getString(R.string.Whining_3_op));
        temp.put("duration", getResources().getString(R.string.Whining_3_du));
        tracks.add(temp);


        temp = new HashMap();
        temp.put("id", getResources().getString(R.string.Whining_4_id));
        temp.put("title", getResources().getString(R.string.Whining_4_ti));
        temp.put("artist", getResources().getString(R.string.Whining_4_op));
        temp.put("duration", getResources().getString(R.string.Whining_4_du));
        tracks.add(temp);

        temp = new HashMap();
        // The six whistle entries are the last appended, taking indices 51 to 56.
        temp.put("id", getResources().getString(R.string.whistle_23hz_id));
        temp.put("title", getResources().getString(R.string.whistle_23hz_ti));
        temp.put("artist", getResources().getString(R.string.whistle_23hz_op));
        temp.put("duration", getResources().getString(R.string.whistle_23hz_du));
        tracks.add(temp);


        temp = new HashMap();
        temp.put("id", getResources().getString(R.string.whistle_27hz_id));
        temp.put("title", getResources().getString(R.string.whistle_27hz_ti));
        temp.put("artist", getResources().getString(R.string.whistle_27hz_op));
        temp.put("duration", getResources().getString(R.string.whistle_27hz_du));
        tracks.add(temp);


        temp = new HashMap();
        temp.put("id", getResources().getString(R.string.whistle_35hz_id));
        temp.put("title", getResources().getString(R.string.whistle_35hz_ti));
        temp.put("artist", getResources().getString(R.string.whistle_35hz_op));
        temp.put("duration", getResources().getString(R.string.whistle_35hz_du));
        tracks.add(temp);


        temp = new HashMap();
        temp.put("id", getResources().getString(R.string.whistle_39hz_id));
        temp.put("title", getResources().getString(R.string.whistle_39hz_ti));
        temp.put("artist", getResources().getString(R.string.whistle_39hz_op));
        temp.put("duration", getResources().getString(R.string.whistle_39hz_du));
        tracks.add(temp);


        temp = new HashMap();
        temp.put("id", getResources().getString(R.string.whistle_47hz_id));
        temp.put("title", getResources().getString(R.string.whistle_47hz_ti));
        temp.put("artist", getResources().getString(R.string.whistle_47hz_op));
        temp.put("duration", getResources().getString(R.string.whistle_47hz_du));
        tracks.add(temp);


        temp = new HashMap();
        temp.put("id", getResources().getString(R.string.whistle_55hz_id));
        temp.put("title", getResources().getString(R.string.whistle_55hz_ti));
        temp.put("artist", getResources().getString(R.string.whistle_55hz_op));
        temp.put("duration", getResources().getString(R.string.whistle_55hz_du));
        tracks.add(temp);

        // Runs after all appends, so a failure here, such as a null list view when R.id.list is
        // absent, is printed and swallowed while the entries stay in tracks.
        try {
            listView = findViewById(R.id.list);
            Log.d("getting score", "Moze");
            // The listener is given this activity so that a click handler can reach its fields and
            // context.
            listView.setOnItemClickListener(new ListItemClickListener(CustomizedListView.this));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Allowed because each newer call below is reached only behind a version check:
     * Context.getDrawable from LOLLIPOP and View.setBackground from JELLY_BEAN, with the older
     * Resources and setBackgroundDrawable calls used below those levels. The method needs context
     * assigned and the content view set, since the toolbar is found by id in that layout.
     */
    @SuppressLint("NewApi")
    void setupToolbar() {
        Drawable dr;
        // Context.getDrawable(int) exists only from API 21; below that the Resources overload
        // yields the same drawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dr = context.getDrawable(R.drawable.pozadinamenija);
        } else {
            dr = context.getResources().getDrawable(R.drawable.pozadinamenija);
        }


        // Preuzmite Toolbar i postavite ga kao actionbar
        Toolbar toolbar = findViewById(R.id.my_awesome_toolbarDe);
        // postavljamo pozadinu
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // setBackground exists from API 16; setBackgroundDrawable is the older equivalent used
            // on earlier releases.
            toolbar.setBackground(dr);
        } else {
            toolbar.setBackgroundDrawable(dr);
        }

        // The logo is set before the toolbar is handed to the delegate, so the action bar takes it
        // over with the logo already applied.
        toolbar.setLogo(R.drawable.ic_launcher);

        // Onda zamenite actionbar sa našim actionbarom
        compatDelegate.setSupportActionBar(toolbar);

    }

    /**
     * Required by AppCompatCallback; action mode start and finish need no handling here.
     */
    @Override
    public void onSupportActionModeStarted(
            ActionMode mode) {

    }

    @Override
    public void onSupportActionModeFinished(
            ActionMode mode) {

    }


    /**
     * Returning null lets the delegate create the support action mode itself instead of this
     * activity supplying one.
     */
    @Override
    public ActionMode onWindowStartingSupportActionMode(
            ActionMode.Callback callback) {
        return null;
    }


    /**
     * Returns true without inflating anything, so the options menu is allowed to show but holds no
     * items.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }


    /**
     * No items are handled here; every selection falls through to Activity's default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return super.onOptionsItemSelected(item);
    }

    /**
     * Orientation and the keep-screen-on window flag are set before super.onCreate and before any
     * content exists. The delegate is then created, given the saved state and the layout in that
     * order, and only after that is the toolbar looked up inside the layout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Force portrait mode always
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Keep screen always on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        context = this;
        state = 0;
        // The activity serves both as the host window and as the AppCompatCallback receiving
        // action mode events.
        compatDelegate = AppCompatDelegate.create(this, this);
        compatDelegate.onCreate(savedInstanceState);
        compatDelegate.setContentView(R.layout.activity_pocetak);
        // Must follow setContentView, because findViewById for the toolbar only resolves once
        // activity_pocetak is in the window.
        setupToolbar();

        // Hardware volume keys then adjust the music stream rather than the ringer, including when
        // nothing is playing.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // Started before the adapter is built; onCreate itself adds no entries to tracks, so the
        // adapter receives the list as it stands at that moment.
        new LoadListTask(this).execute();

        adapter = new TrackAdapter(CustomizedListView.this, tracks);


        LayoutInflater inflater = (LayoutInflater) CustomizedListView.this.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the layout parameters on the root of nativede are not
        // applied until the view is added to a container. The result is kept in this instance's
        // adLayout.
        adLayout = inflater.inflate(R.layout.nativede, null);



        // Look up the AdView as a resource and load a request.

        NativeExpressAdView adView = adLayout.findViewById(R.id.adView);



        // Registers three device ids so those devices receive test ads instead of live ones; all
        // other devices get a normal request.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("34454034A829845408070A7D623F1945")
                .addTestDevice("5D96C92BAA90D2BA788D4CED47FCF71F")
                .addTestDevice("391B5F2105BCF7034EDC91072C021BE4")
                        .build();

        // The request is sent before the listener is attached on the next line.
        adView.loadAd(adRequest);

        // The listener receives this activity so that load callbacks can act on it, for example on
        // its adLayout.
        adView.setAdListener(new AdLoadListener(this));

    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Only the list view and adapter references are dropped; tracks, adLayout and mediaPlayer are
     * kept. After a restart both stay null until onCreate or loadTracks assign them again.
     */
    @Override
    public void onStop() {
        super.onStop();

        listView = null;
        adapter = null;

    }

    /**
     * Replaces the default back handling: the player is released and the field cleared so the
     * native player is freed, then finish closes the activity without calling super.onBackPressed.
     */
    @Override
    public void onBackPressed() {

        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        finish();
    }
}
