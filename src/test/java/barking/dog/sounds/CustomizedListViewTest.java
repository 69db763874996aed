/*
 * Robolectric tests that open the app through its launcher intent and wait until the track list is
 * filled. They then check the window and toolbar setup, the track rows under a single ad header,
 * how the header reacts to ad load and failure, and how tapping rows and pressing back create and
 * release the MediaPlayer.
 */
package barking.dog.sounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class CustomizedListViewTest {
    private ActivityController<? extends Activity> controller;
    private CustomizedListView activity;

    @Before
    public void openFromLauncher() throws Exception {
        // Every data source given to a shadow player reports a 1000 ms duration and no preparation
        // delay, so MediaPlayer.create on a raw resource succeeds at once.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new MediaInfo(1000, 0));
        Context app = RuntimeEnvironment.getApplication();
        // The activity is resolved through the package's launcher intent, so the cast below fails
        // if the launcher entry no longer opens CustomizedListView.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        controller = Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher)
                .setup();
        activity = (CustomizedListView) controller.get();
        // LoadListTask fills the list on a background thread and hands it over on the main one.
        long deadline = System.currentTimeMillis() + 10_000;
        // Both listView and its adapter are set only after the background load's result reaches
        // the main thread. Each round sleeps to let that thread work, then idles the main looper
        // to run what it posted, and fails after ten seconds.
        while (activity.listView == null || activity.listView.getAdapter() == null) {
            assertTrue("the list was not filled", System.currentTimeMillis() < deadline);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Positions count the ad header, so while it is present position 0 is the ad and the first
     * track sits at 1.
     */
    private String title(int position) {
        return ((Map<?, ?>) activity.listView.getItemAtPosition(position)).get("title").toString();
    }

    private ShadowMediaPlayer tap(int position) {
        ListView list = activity.listView;
        // The row view passed is null, because the click listener reads the track from the list by
        // position; it returns the shadow of the player that click created.
        list.performItemClick(null, position, list.getItemIdAtPosition(position));
        return shadowOf(activity.mediaPlayer);
    }

    @Test
    public void launcherOpensTheSoundListUnderTheToolbar() {
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertTrue((activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals(AudioManager.STREAM_MUSIC, activity.getVolumeControlStream());

        Toolbar toolbar = activity.findViewById(R.id.my_awesome_toolbarDe);
        assertNotNull(toolbar.getBackground());
        assertNotNull(toolbar.getLogo());
        // The support action bar puts the activity's title on the toolbar.
        assertEquals(activity.getString(R.string.app_name), toolbar.getTitle().toString());

        ListView list = activity.listView;
        // One ad header plus 57 tracks.
        assertEquals(1 + 57, list.getCount());
        assertEquals("Angry 1", title(1));
        assertEquals("Whistle 55 Hz", title(57));
        // With one header, list position 2 reaches the track adapter's index 1, the second track.
        View row = list.getAdapter().getView(2, null, list);
        assertEquals("Angry 2", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals("Angry dog", ((TextView) row.findViewById(R.id.artist)).getText().toString());
        assertEquals("0:01", ((TextView) row.findViewById(R.id.duration)).getText().toString());
    }

    @Test
    public void adRowHeadsTheListAndLoads() {
        assertEquals(1, activity.listView.getHeaderViewsCount());
        // The header-wrapping adapter returns the header view itself for position 0.
        assertSame(activity.adLayout,
                activity.listView.getAdapter().getView(0, null, activity.listView));
        // Searches everything logged under the listener's tag since the test began for the success
        // message.
        assertTrue(ShadowLog.getLogsForTag("AdLoadListener").stream()
                .anyMatch(log -> log.msg.equals("Ad loaded")));
    }

    @Test
    public void failedAdLeavesOnlyTheSounds() {
        // A fresh listener is driven directly; its error code only reaches the log.
        AdLoadListener listener = new AdLoadListener(activity);
        listener.onAdFailedToLoad(3);
        // With the header gone the count drops from 58 to 57 and the first track moves to position
        // 0.
        assertEquals(0, activity.listView.getHeaderViewsCount());
        assertEquals(57, activity.listView.getCount());
        assertEquals("Angry 1", title(0));

        controller.pause().stop();
        // After stop listView is null, so this second failure must skip the removal without
        // throwing.
        listener.onAdFailedToLoad(3);
        assertNull(activity.listView);
    }

    @Test
    public void tappingARowPlaysItsSoundAndReleasesTheLastOne() {
        ShadowMediaPlayer first = tap(1);
        assertEquals(R.raw.angry_1, first.getSourceResId());
        assertEquals(State.STARTED, first.getState());

        ShadowMediaPlayer last = tap(57);
        // The second tap releases the first player, which moves its shadow to END.
        assertEquals(State.END, first.getState());
        assertEquals(R.raw.whistle_55hz, last.getSourceResId());
        assertEquals(State.STARTED, last.getState());
    }

    @Test
    public void backReleasesThePlayerAndFinishes() {
        // Back must release the player, clear the field and finish the activity.
        ShadowMediaPlayer played = tap(5);
        activity.onBackPressed();
        assertEquals(State.END, played.getState());
        assertNull(activity.mediaPlayer);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backWithNothingPlayedFinishes() {
        // Here mediaPlayer was never set, so back must finish without touching a player.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
