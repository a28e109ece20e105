package com.example.juxianapp.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.juxianapp.AppTestBase;
import com.example.juxianapp.R;
import com.example.juxianapp.ui.MainActivity;
import com.example.juxianapp.ui.fragment.HomeFragment;

import java.util.List;

/** The home area's tests: the app started from the launcher with a stored login, on the home tab. */
abstract class HomeTestBase extends AppTestBase {

    /** Member 1 (张阿姨): no money, no coins. */
    static final String MEMBER = "13800000001";

    /** The home tab's view, once its talent list has come (it loads on the location fix). */
    protected View homeTab(MainActivity main) {
        View home = tab(main, HomeFragment.class).getView();
        RecyclerView talents = home.findViewById(R.id.recycler_view);
        waitUntil(() -> talents.getAdapter().getItemCount() > 0);
        return home;
    }

    /** Waits until the list shows these texts in its rows. */
    protected void waitForTexts(RecyclerView list, int id, List<String> expected) {
        waitUntil(() -> texts(list, id).equals(expected));
    }
}
