package com.example.juxianapp.home;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.juxianapp.AppTestBase;
import com.example.juxianapp.R;
import com.example.juxianapp.ui.MainActivity;
import com.example.juxianapp.ui.fragment.HomeFragment;
import com.youth.banner.Banner;

import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** The home area's tests: the app started from the launcher with a stored login, on the home tab. */
abstract class HomeTestBase extends AppTestBase {

    /** Member 1 (张阿姨): no money, no coins. */
    static final String MEMBER = "13800000001";

    /** The home tab's view, once its ads, notices, categories and talents (on the location fix) have come. */
    protected View homeTab(MainActivity main) {
        View home = tab(main, HomeFragment.class).getView();
        RecyclerView talents = home.findViewById(R.id.recycler_view);
        RecyclerView categories = home.findViewById(R.id.recycler_view_sort);
        Banner banner = home.findViewById(R.id.banner);
        TextView marquee = home.findViewById(R.id.marquee_view);
        waitUntil(() -> talents.getAdapter().getItemCount() > 0 && categories.getAdapter() != null
                && categories.getAdapter().getItemCount() > 0 && banner.getRealCount() > 0 && marquee.length() > 0);
        return home;
    }

    /**
     * Waits until the screen's filter categories have come: they have their own request, and a
     * popup opened before it is answered stays empty, as written.
     */
    protected void waitForFilterCategories(Activity screen) {
        List<?> categories = ReflectionHelpers.getField(screen, "scanList");
        waitUntil(() -> !categories.isEmpty());
    }

    /** Waits until the list shows these texts in its rows. */
    protected void waitForTexts(RecyclerView list, int id, List<String> expected) {
        waitUntil(() -> texts(list, id).equals(expected));
    }
}
