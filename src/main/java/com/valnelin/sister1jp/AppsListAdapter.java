/*
 * Shows a list of AppsDTO entries in an adapter view, one row per app, with only the app's title
 * as the row's text.
 */
package com.valnelin.sister1jp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valnelin.sister1jp.model.AppsDTO;

import java.util.ArrayList;

/**
 * Shows each app's title in the item layout.
 */
public class AppsListAdapter extends ArrayAdapter<AppsDTO> {

	public AppsListAdapter(Context context, int layout, ArrayList<AppsDTO> apps) {
		super(context, layout, apps);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// ArrayAdapter inflates or reuses the item view, and the cast requires the layout's root
		// to be a TextView; the title then replaces ArrayAdapter's default toString text.
		TextView title = (TextView) super.getView(position, convertView, parent);
		title.setText(getItem(position).getTitle());
		return title;
	}
}
