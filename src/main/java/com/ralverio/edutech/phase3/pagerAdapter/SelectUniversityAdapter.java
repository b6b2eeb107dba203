/*
 * Backs a picker list of colleges with a text filter. allItems keeps the full list, and getCount,
 * getItem and getView all read shownItems. The filter builds a new list from allItems on each
 * query and swaps it into shownItems, so narrowing and then widening a query loses no entries.
 */
package com.ralverio.edutech.phase3.pagerAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.ralverio.edutech.models.university.UniversityData;

import java.util.ArrayList;

/**
 * List of autonomous colleges for the college picker dialog, filtered by name (case-insensitive,
 * anywhere in the name). Items are the UniversityData objects themselves.
 */
public class SelectUniversityAdapter extends BaseAdapter implements Filterable {

    private Context context;
    private ArrayList<UniversityData> allItems;
    private ArrayList<UniversityData> shownItems;
    private Filter filter;

    public SelectUniversityAdapter(Context context, ArrayList<UniversityData> universityData) {
        this.context = context;
        // A null list becomes an empty one, so getCount returns 0 instead of failing. shownItems
        // starts as this very same list object.
        this.allItems = universityData != null ? universityData : new ArrayList<UniversityData>();
        this.shownItems = this.allItems;
    }

    @Override
    public int getCount() {
        return shownItems.size();
    }

    @Override
    public UniversityData getItem(int position) {
        return shownItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions in the current filtered list, so the same college gets a different id
        // after the query changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows are reused when the list hands back convertView, and only the text is set on
            // each bind.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(getItem(position).getUniversity_name());
        return convertView;
    }

    @Override
    public Filter getFilter() {
        // Created on first request, then reused for every later query.
        if (filter == null) {
            filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    ArrayList<UniversityData> result = new ArrayList<>();
                    // The query is trimmed and lower-cased, so " Sci " matches a name such as
                    // "Rural Science College". An empty or null query keeps every item, even one
                    // with a null name.
                    String text = constraint == null ? "" : constraint.toString().trim().toLowerCase();
                    for (UniversityData data : allItems) {
                        String name = data.getUniversity_name();
                        if (text.isEmpty() || (name != null && name.toLowerCase().contains(text))) {
                            result.add(data);
                        }
                    }
                    FilterResults filterResults = new FilterResults();
                    filterResults.values = result;
                    filterResults.count = result.size();
                    return filterResults;
                }

                @Override
                @SuppressWarnings("unchecked")
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Android's Filter runs performFiltering on a worker thread and this method on
                    // the main thread; notifyDataSetChanged then redraws from the new list.
                    shownItems = (ArrayList<UniversityData>) results.values;
                    notifyDataSetChanged();
                }
            };
        }
        return filter;
    }
}
