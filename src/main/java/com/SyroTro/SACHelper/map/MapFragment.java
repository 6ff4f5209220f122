/*
 * Lists maps through the shared list-fragment base and shows the tapped map's image in
 * ImageDialogFragment. onCreateView fills in the item type, an empty list, the adapter, the
 * listener and the source URL after the base view is built. Rows show each map's name and
 * description.
 */
package com.SyroTro.SACHelper.map;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.SyroTro.SACHelper.BaseListFragment;
import com.SyroTro.SACHelper.R;
import com.SyroTro.SACHelper.dialog.ImageDialogFragment;

import hugo.weaving.DebugLog;

import java.util.ArrayList;

public class MapFragment extends BaseListFragment<MapItem> implements AdapterView.OnItemClickListener {

    @Override
    @DebugLog
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        // Assigned after super.onCreateView, so the base class's view creation runs without them.
        mType = MapItem.class;

        mEvents = new ArrayList<MapItem>();
        mEventAdapter = new MapListAdapter();
        mListView.setAdapter(mEventAdapter);
        mListView.setOnItemClickListener(this);

        mUrl = "http://backend.example/maps";

        return v;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The item's url is the image to load, and its name becomes the dialog title.
        ImageDialogFragment dialog = ImageDialogFragment.newInstance(mEvents.get(i).url, mEvents.get(i).name);
        // The map name is also the fragment tag, so maps with the same name share a tag.
        dialog.show(getChildFragmentManager(), mEvents.get(i).name);
    }

    public class MapListAdapter extends BaseListAdapter {

        public MapListAdapter() {
            super();
        }

        @Override
        @DebugLog
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call, and the recycled view is not reused.
            View v = View.inflate(getActivity(), R.layout.list_item_2_row, null);

                MapItem item = (MapItem) getItem(i);

                // ViewHolder receives the row, name and description; the holder is not kept.
                ViewHolder holder = new ViewHolder(v, item.name, item.description);

            return v;
        }
    }
}
