/*
 * Opens each tab of one activity in turn, waits for its list with MainActivityTest.open and prints
 * every row as "name - description"; it asserts nothing of its own.
 */
package com.SyroTro.SACHelper;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (see the README): runs MainActivity against the backend at backend.example, which
 * stubs/hosts points at this machine, and prints what each tab lists. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void run() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        for (String tab : new String[] {"directory", "maps", "links"}) {
            // If a tab gets no rows within open's wait, its assertion fails and later tabs are not
            // printed.
            ListView list = MainActivityTest.open(activity, tab).mListView;
            System.out.println(tab + ":");
            for (int i = 0; i < list.getCount(); i++) {
                System.out.println("  " + MainActivityTest.row(list, i));
            }
        }
    }
}
