package com.example.juxianapp.home;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocationClient;
import com.example.juxianapp.AppTestBase;
import com.example.juxianapp.R;
import com.example.juxianapp.ui.MainActivity;
import com.example.juxianapp.ui.SplashActivity;
import com.example.juxianapp.ui.fragment.HomeFragment;
import com.example.juxianapp.utils.Constant;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The home area's tests: the app started from the launcher with a stored login, on the home tab. */
abstract class HomeTestBase extends AppTestBase {

    /** Member 1 (张阿姨): no money, no coins. */
    static final String MEMBER = "13800000001";

    /** The city picker sets the shared area filter, and a test may move the device: the next test starts without them. */
    @After
    public void clearAreaAndFix() {
        Constant.selectAreaCode = "";
        System.clearProperty(AMapLocationClient.FIX_PROPERTY);
    }

    /** Logs the member in, grants location and starts the app from the launcher. */
    protected MainActivity startApp(String mobile) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        login(mobile);
        Robolectric.buildActivity(SplashActivity.class).setup();
        return follow(MainActivity.class);
    }

    /** The home tab's view, once its talent list has come (it loads on the location fix). */
    protected View homeTab(MainActivity main) {
        View home = tab(main, HomeFragment.class).getView();
        RecyclerView talents = home.findViewById(R.id.recycler_view);
        waitUntil(() -> talents.getAdapter().getItemCount() > 0);
        return home;
    }

    /** The fragment of a bottom tab. */
    protected <F extends Fragment> F tab(MainActivity main, Class<F> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The row at a position once the list shows it. */
    protected View row(RecyclerView list, int position) {
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        layOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts of a view in every row of the list. */
    protected List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        if (list.getAdapter() == null) {
            return out;
        }
        layOut(list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString());
        }
        return out;
    }

    /** Waits until the list shows these texts in its rows. */
    protected void waitForTexts(RecyclerView list, int id, List<String> expected) {
        waitUntil(() -> texts(list, id).equals(expected));
    }

    /** The row whose view shows this text. */
    protected View rowWithText(RecyclerView list, int id, String text) {
        waitUntil(() -> texts(list, id).contains(text));
        return row(list, texts(list, id).indexOf(text));
    }

    /** Lays the list out tall enough for every row to be bound, as scrolling through it would. */
    private void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 100000);
    }
}
