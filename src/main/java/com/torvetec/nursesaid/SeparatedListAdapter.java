/*
 * Shows each added adapter as one header row followed by that adapter's rows. A flat list position
 * is mapped by walking the sections in insertion order and subtracting each section's size (its
 * count plus one for the header). getCount, getItem, getItemViewType and getView each repeat this
 * walk, so they agree only while no section's count changes between calls. Header rows are view
 * type 0 and are disabled, so they cannot be clicked.
 */
package com.torvetec.nursesaid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Joins several adapters into one list, each section led by a header row with its title. Sections
 * keep the order in which they were first added; adding a title again replaces its adapter.
 */
public class SeparatedListAdapter extends BaseAdapter {
	static final int TYPE_HEADER = 0, TYPE_ROW = 1;
	Map<String, Adapter> sections = new LinkedHashMap<String, Adapter>();
	LayoutInflater inflater;

	public SeparatedListAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	public void addSection(String section, Adapter adapter) {
		sections.put(section, adapter);
	}

	@Override
	public int getCount() {
		int total = 0;
		for (Adapter adapter : sections.values()) {
			total += adapter.getCount() + 1;
		}
		return total;
	}

	/**
	 * Returns the section title for a header row, else the section adapter's item.
	 */
	@Override
	public Object getItem(int position) {
		// Example with sections A of 2 rows and B of 1 row: position 4 is past A's size of 3,
		// becomes 1 inside B, and returns B's item 0.
		for (Map.Entry<String, Adapter> section : sections.entrySet()) {
			int size = section.getValue().getCount() + 1;
			if (position == 0) {
				return section.getKey();
			}
			if (position < size) {
				return section.getValue().getItem(position - 1);
			}
			position -= size;
		}
		// Positions past the end give null.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		for (Adapter adapter : sections.values()) {
			if (position == 0) {
				return TYPE_HEADER;
			}
			position -= adapter.getCount() + 1;
		}
		// Only position 0 of a section is a header; every other position, even one past the end,
		// counts as a row.
		return TYPE_ROW;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		return getItemViewType(position) != TYPE_HEADER;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		for (Map.Entry<String, Adapter> section : sections.entrySet()) {
			int size = section.getValue().getCount() + 1;
			if (position == 0) {
				if (convertView == null) {
					// A recycled header view is reused. The two view types keep the ListView from
					// offering a row view here.
					convertView = inflater.inflate(R.layout.header, parent, false);
				}
				((TextView) convertView.findViewById(R.id.list_header_title)).setText(section.getKey());
				return convertView;
			}
			if (position < size) {
				return section.getValue().getView(position - 1, convertView, parent);
			}
			position -= size;
		}
		return null;
	}
}
