/*
 * Keeps the caller's list and a list of indices into it; every row read (count, item, view) goes
 * through those indices, or through the single fallback text when a filter matched nothing. The
 * Filter computes matching indices in performFiltering, off the UI thread, and publishResults
 * swaps them in and refreshes the list.
 */
package com.dormetia.lianfutong.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Suggestions for an AutoCompleteTextView: the items whose text contains the typed text, in any
 * case. When nothing matches, the fallback item alone is offered. originalPositionOf maps a shown
 * position back to the given list, which sort() orders in place.
 */
public class ContainsFilterAdapter<T> extends BaseAdapter implements Filterable {

    private final Context context;
    private final int resource;
    private final List<T> items;
    /**
     * Indices into items of the rows on display, in list order; starts with every index so all
     * items show before any filtering.
     */
    private List<Integer> shown = new ArrayList<>();
    private String fallbackItem;
    private boolean showFallback;

    public ContainsFilterAdapter(Context context, int resource, List<T> items) {
        this.context = context;
        this.resource = resource;
        this.items = items;
        for (int i = 0; i < items.size(); i++) {
            shown.add(i);
        }
    }

    public void setFallbackItem(String fallbackItem) {
        this.fallbackItem = fallbackItem;
    }

    public void sort(Comparator<? super T> comparator) {
        // Reorders items in place; shown keeps its indices, so each row then shows whatever item
        // now sits at its stored index until the next filter pass.
        Collections.sort(items, comparator);
        notifyDataSetChanged();
    }

    /**
     * The index in the given list of the item shown at position, or -1 for the fallback item.
     */
    public int originalPositionOf(int position) {
        // Example: items [Apple, Banana, Mango] filtered by "an" give shown [1, 2], so position 1
        // maps to 2.
        return showFallback ? -1 : shown.get(position);
    }

    @Override
    public int getCount() {
        return showFallback ? 1 : shown.size();
    }

    @Override
    public Object getItem(int position) {
        return showFallback ? fallbackItem : items.get(shown.get(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row; resource must inflate to a TextView, as the cast requires.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(resource, parent, false));
        view.setText(String.valueOf(getItem(position)));
        return view;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // A null constraint becomes "", which every text contains, so clearing the field
                // lists all items; both sides are lowercased with Locale.ROOT, so matching ignores
                // case regardless of device locale.
                String typed = constraint == null ? "" : constraint.toString().toLowerCase(Locale.ROOT);
                List<Integer> matches = new ArrayList<>();
                for (int i = 0; i < items.size(); i++) {
                    if (String.valueOf(items.get(i)).toLowerCase(Locale.ROOT).contains(typed)) {
                        matches.add(i);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = matches;
                results.count = matches.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                shown = (List<Integer>) results.values;
                // The fallback row appears only when nothing matched and a fallback text was set;
                // otherwise an empty result shows no rows.
                showFallback = shown.isEmpty() && fallbackItem != null;
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // Choosing the fallback row puts empty text into the field instead of the fallback
                // text.
                return showFallback ? "" : String.valueOf(resultValue);
            }
        };
    }
}
