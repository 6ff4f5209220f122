/*
 * Loads a JSON array from mUrl into mEvents as mType objects and has mEventAdapter redraw, while
 * the inner adapter counts and indexes that same list. onViewCreated shows the cached body first,
 * then requests the URL and on success caches and shows the new body. The fields a subclass fills
 * in onCreateView must be set before onViewCreated runs.
 */
package com.SyroTro.SACHelper;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.SyroTro.SACHelper.cache.JsonCache;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;

import java.util.List;

/**
 * A list screen: subclasses set mType, mEvents, mEventAdapter and mUrl in onCreateView, and the
 * JSON array at mUrl is loaded into mEvents once the view is created.
 */
public abstract class BaseListFragment<T> extends Fragment {

    protected Class<T> mType;
    /**
     * Refilled in place, so the adapter keeps seeing the same list object.
     */
    protected List<T> mEvents;
    protected BaseListAdapter mEventAdapter;
    protected ListView mListView;
    protected String mUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_list, container, false);
        mListView = (ListView) rootView.findViewById(R.id.listView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The last response is shown at once, and stays when the backend can't be reached.
        final JsonCache cache = new JsonCache(getActivity());
        // Read before the request starts, so rows appear without waiting; a null cached value
        // would throw in showResponse.
        showResponse(cache.getCachedResponse(mUrl));

        Ion.with(getActivity())
                .load(mUrl)
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {
                        // A failed request leaves both the cache and the rows as they are.
                        if (e == null) {
                            cache.setCachedResponse(mUrl, result);
                            showResponse(result);
                        }
                    }
                });
    }

    private void showResponse(String json) {
        if (json.isEmpty()) {
            return;
        }
        Gson gson = new Gson();
        // Cleared first, so a fresh response replaces the cached rows instead of adding to them:
        // one cached row plus a one-row response still gives a count of 1.
        mEvents.clear();
        for (JsonElement element : new JsonParser().parse(json).getAsJsonArray()) {
            mEvents.add(gson.fromJson(element, mType));
        }
        mEventAdapter.notifyDataSetChanged();
    }

    public abstract class BaseListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mEvents.size();
        }

        @Override
        public Object getItem(int i) {
            return mEvents.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Ids are just positions, so they change when the list is refilled.
            return i;
        }
    }

    /**
     * Fills the two text views of a list_item_2_row.
     */
    public static class ViewHolder {

        /**
         * Sets both texts at construction and keeps no references to the views.
         */
        public ViewHolder(View row, String first, String second) {
            ((TextView) row.findViewById(R.id.name)).setText(first);
            ((TextView) row.findViewById(R.id.description)).setText(second);
        }
    }
}
