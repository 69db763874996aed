/*
 * Binds a list of string maps to rows of the list_row layout, putting each map's "title", "artist"
 * and "duration" values into the row's three text views. getItem hands back the map itself, and
 * the item id is just its position.
 */
package barking.dog.sounds.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import barking.dog.sounds.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows each track's title, artist and duration in a row.
 */
public class TrackAdapter extends BaseAdapter {
    /**
     * Kept as given, not copied; getCount and getView read it afresh on every call.
     */
    private final ArrayList<HashMap<String, String>> data;
    private final LayoutInflater inflater;

    public TrackAdapter(Activity activity, ArrayList<HashMap<String, String>> data) {
        this.data = data;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a track only while the list order stays
        // the same.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        // A recycled row already has the right layout and only needs new text; inflating with
        // attachToRoot false lets the parent supply layout params while the ListView adds the row
        // itself.
        if (row == null) {
            row = inflater.inflate(R.layout.list_row, parent, false);
        }
        HashMap<String, String> track = data.get(position);
        ((TextView) row.findViewById(R.id.title)).setText(track.get("title"));
        ((TextView) row.findViewById(R.id.artist)).setText(track.get("artist"));
        ((TextView) row.findViewById(R.id.duration)).setText(track.get("duration"));
        return row;
    }
}
