/*
 * Checks that the district chosen in the city picker, or the located one, changes what the home
 * tab lists; for the located district the work tab is checked as well. The picker is built from
 * the Intent the home tab started. Its result is handed back to the main screen by hand with
 * receiveResult, because Robolectric does not deliver activity results by itself.
 */
package com.example.juxianapp.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.juxianapp.R;
import com.example.juxianapp.ui.MainActivity;
import com.example.juxianapp.ui.activity.CityActivity;
import com.example.juxianapp.ui.fragment.WorkFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;

/** The city picker changes the area the lists ask for. */
public class CityTest extends HomeTestBase {

    @Test
    public void confirmingAPickedDistrictListsItsTalents() {
        MainActivity main = startTabs(MEMBER);
        View home = homeTab(main);
        Intent request = openCityPicker(home);
        // The picker is built from the request Intent itself, so it sees whatever extras the home
        // tab put in.
        CityActivity city = Robolectric.buildActivity(CityActivity.class, request).setup().get();

        // Rows are found by their text, so each list must already hold the name before it is
        // clicked. The lists are clicked from province down to district.
        click(rowWithText(city.findViewById(R.id.recycler_view1), R.id.text, "四川省"));
        click(rowWithText(city.findViewById(R.id.recycler_view2), R.id.text, "成都市"));
        click(rowWithText(city.findViewById(R.id.recycler_view3), R.id.text, "锦江区"));
        click(city.findViewById(R.id.tv_confirm));
        // Hands the picker's result code and Intent back to the main screen for the request that
        // opened it. Without this the home tab never learns of the choice.
        shadowOf(main).receiveResult(request, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());

        waitForTexts(home.findViewById(R.id.recycler_view), R.id.tv_name, Collections.singletonList("张阿姨"));
        assertEquals("锦江区", ((TextView) home.findViewById(R.id.tv_location)).getText().toString());
    }

    /** The located district comes back as the int code the home and work tabs read (it came as a String, read as 0). */
    @Test
    public void currentLocationListsTheLocatedDistrictOnHomeAndWorkTabs() {
        MainActivity main = startTabs(MEMBER);
        // The work tab is opened and loaded to its 3 jobs first, so it already exists when the
        // located area comes back and must narrow its list too.
        RecyclerView jobs = tab(main, R.id.button_work, WorkFragment.class).getView().findViewById(R.id.recycler_view);
        waitUntil(() -> jobs.getAdapter().getItemCount() == 3);
        click(main.findViewById(R.id.button_home));
        View home = homeTab(main);
        Intent request = openCityPicker(home);
        CityActivity city = Robolectric.buildActivity(CityActivity.class, request).setup().get();
        TextView located = city.findViewById(R.id.tv_location);
        // The located place text arrives asynchronously, so the test waits for it before tapping
        // it.
        waitUntil(() -> located.getText().toString().equals("成都市武侯区"));

        click(located);
        Intent result = shadowOf(city).getResultIntent();
        // getIntExtra returns the default 0 when the extra is missing or of another type. This
        // check therefore fails unless the picker puts the area code as an int.
        assertEquals(510107, result.getIntExtra("areaCode", 0));
        shadowOf(main).receiveResult(request, shadowOf(city).getResultCode(), result);

        waitForTexts(home.findViewById(R.id.recycler_view), R.id.tv_name, Collections.singletonList("李老师"));
        assertEquals("武侯区", ((TextView) home.findViewById(R.id.tv_location)).getText().toString());
        // The work tab, loaded before the picker opened, must also narrow to the single job of the
        // located district.
        waitForTexts(jobs, R.id.tv_title, Collections.singletonList("家电维修工"));
    }

    /**
     * Taps the location label and returns the Intent it started, after checking that it targets
     * CityActivity. Callers reuse that Intent as the request in receiveResult.
     */
    private Intent openCityPicker(View home) {
        click(home.findViewById(R.id.tv_location));
        Intent request = nextStartedActivity();
        assertEquals(CityActivity.class.getName(), request.getComponent().getClassName());
        return request;
    }
}
