/*
 * Builds the main screen as a FragmentTabHost with three tabs, directory, maps and links, each
 * showing its fragment class in R.id.realtabcontent.
 */
package com.SyroTro.SACHelper;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;

import com.SyroTro.SACHelper.directory.DirectoryFragment;
import com.SyroTro.SACHelper.links.LinksFragment;
import com.SyroTro.SACHelper.map.MapFragment;

public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        FragmentTabHost tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        // setup must run before any addTab.
        tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        // The tab tags double as fragment tags, so findFragmentByTag finds each screen.
        tabHost.addTab(tabHost.newTabSpec("directory").setIndicator(getString(R.string.directory)), DirectoryFragment.class, null);
        tabHost.addTab(tabHost.newTabSpec("maps").setIndicator(getString(R.string.maps)), MapFragment.class, null);
        tabHost.addTab(tabHost.newTabSpec("links").setIndicator(getString(R.string.links)), LinksFragment.class, null);
    }
}
