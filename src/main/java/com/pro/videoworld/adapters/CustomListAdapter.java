/*
 * Shows one row per name. ArrayAdapter inflates list_row, whose root must be a TextView because
 * getView casts it. The only change is a left icon: audio for kind 0, and video for any other
 * kind.
 */
package com.pro.videoworld.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.pro.videoworld.R;

/**
 * A row per name, with the icon of its kind: 0 audio, 1 video.
 */
public class CustomListAdapter extends ArrayAdapter<String> {
    private final int kind;

    public CustomListAdapter(Context context, String[] names, int kind) {
        super(context, R.layout.list_row, names);
        this.kind = kind;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        row.setCompoundDrawablesWithIntrinsicBounds(kind == 0 ? R.drawable.audio : R.drawable.video, 0, 0, 0);
        return row;
    }
}
