/*
 * Prints the home screen's view tree depth-first. print drops a hidden view together with its
 * whole subtree, and a view without an id prints an empty id field.
 */
package com.dravevio.sira;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravevio.sira.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as a launcher would, with Robolectric as its host, and prints what the home
 * screen shows: each visible view with its id name and its text. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        print(home.findViewById(android.R.id.content));
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        // getResourceEntryName gives the name part of the id, such as btnRate for R.id.btnRate.
        // NO_ID is checked first because it names no resource.
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        // Buttons and EditTexts are TextViews, so their text prints too.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(view.getClass().getSimpleName() + " " + id + text);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}
