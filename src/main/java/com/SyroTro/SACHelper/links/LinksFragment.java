/*
 * Lists links through the shared list-fragment base and opens the tapped link's address in another
 * app. onCreateView sets the item type, an empty list, the adapter, the listener and the source
 * URL once the base view exists. Each row shows a link's name and description.
 */
package com.SyroTro.SACHelper.links;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.SyroTro.SACHelper.BaseListFragment;
import com.SyroTro.SACHelper.R;

import hugo.weaving.DebugLog;

import java.util.ArrayList;

public class LinksFragment extends BaseListFragment<LinkItem> implements AdapterView.OnItemClickListener {

    @DebugLog
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // Set after super.onCreateView, so the base view creation cannot see these fields.
        mType = LinkItem.class;

        mEvents = new ArrayList<LinkItem>();
        mEventAdapter = new LinkItemAdapter();
        mListView.setAdapter(mEventAdapter);
        mListView.setOnItemClickListener(this);

        mUrl = "http://backend.example/links";

        return rootView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Builds an ACTION_VIEW intent from the item's url; if no app can handle it, startActivity
        // throws ActivityNotFoundException.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mEvents.get(position).url)));
    }

    public class LinkItemAdapter extends BaseListAdapter {

        public LinkItemAdapter() {
            super();
        }

        @DebugLog
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Each call inflates a new row and ignores the recycled view.
            View v = View.inflate(getActivity(), R.layout.list_item_2_row, null);

                LinkItem item = (LinkItem) getItem(i);

                // The row and its name and description go to ViewHolder; the holder is not kept.
                ViewHolder holder = new ViewHolder(v, item.name, item.description);

            return v;
        }
    }
}
