/*
 * Lists directory entries through the shared list-fragment base and opens a details dialog for the
 * tapped entry. onCreateView sets the item type, an empty list, the adapter, the click listener
 * and the source URL after the base view exists. Clicks index mEvents by position, and each row
 * shows an entry's name and description.
 */
package com.SyroTro.SACHelper.directory;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.SyroTro.SACHelper.BaseListFragment;
import com.SyroTro.SACHelper.R;
import com.SyroTro.SACHelper.dialog.InformationDialogFragment;

import hugo.weaving.DebugLog;

import java.util.ArrayList;

public class DirectoryFragment extends BaseListFragment<DirectoryItem> implements AdapterView.OnItemClickListener {

    @DebugLog
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // Assigned after super.onCreateView returns, so the base class's own view creation runs
        // before these values exist.
        mType = DirectoryItem.class;

        mEvents = new ArrayList<DirectoryItem>();
        mEventAdapter = new DirectoryListAdapter();
        mListView.setAdapter(mEventAdapter);
        mListView.setOnItemClickListener(this);

        mUrl = "http://backend.example/directory";

        return rootView;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i indexes mEvents directly, so the list and the adapter must stay in the same
        // order.
        InformationDialogFragment frag = InformationDialogFragment.newInstance(mEvents.get(i));
        // An empty tag is used, so several open dialogs cannot be told apart by tag.
        frag.show(getChildFragmentManager(), "");
    }

    public class DirectoryListAdapter extends BaseListAdapter {

        public DirectoryListAdapter() {
            super();
        }

        @DebugLog
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Inflates a fresh row on every call and ignores the recycled view passed in.
            View v = View.inflate(getActivity(), R.layout.list_item_2_row, null);

            // The cast holds because this fragment's items are DirectoryItem instances.
            DirectoryItem item = (DirectoryItem) getItem(i);

            // The row and its two strings go to ViewHolder; the holder itself is not kept.
            ViewHolder holder = new ViewHolder(v, item.name, item.description);

            return v;
        }
    }
}
