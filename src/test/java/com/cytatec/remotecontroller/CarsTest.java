/*
 * Robolectric tests walk the car path from the launcher: home, Start, the open-list screen and its
 * btnOpenCamera button, then the list, a car's details and Connect. They check list rows against
 * the parallel arrays in DataLists, case-blind filtering, and that a tap on a filtered row sends
 * the full-list index. They also check the delayed reveal of the details and Connect's behaviour
 * with and without a loaded interstitial.
 */
package com.cytatec.remotecontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CarsTest {

    /**
     * testFill in the stub AdRequest is static, so without this reset a test that turned fills on
     * would leave them on for the tests after it.
     */
    @After
    public void noAds() {
        AdRequest.setTestFill(false);
    }

    /**
     * This is two hops from the launcher: Start on home opens OpenListActivity, whose
     * btnOpenCamera starts CarsListActivity.
     */
    private static Activity carList() throws Exception {
        Activity openList = Screens.open(Screens.tap(Screens.launch(), R.id.btnStart));
        return Screens.open(Screens.tap(openList, R.id.btnOpenCamera));
    }

    /** The names the list shows, after each row's image is checked against its car. */
    private static List<String> shownCars(ListView listView) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < listView.getAdapter().getCount(); i++) {
            // Passing no convertView builds a fresh row for each position, so every row is read
            // without scrolling the ListView.
            View row = listView.getAdapter().getView(i, null, listView);
            String name = ((TextView) row.findViewById(R.id.textView1)).getText().toString();
            int image = shadowOf(((ImageView) row.findViewById(R.id.imageView1)).getDrawable()).getCreatedFromResId();
            // The name's index in CarsNamesList picks the expected image. For example, "BMW X5" is
            // at index 3, so its row must show CarsListImages[3]. A name missing from the list
            // gives index -1 and throws.
            assertEquals(DataLists.CarsListImages[Arrays.asList(DataLists.CarsNamesList).indexOf(name)], image);
            names.add(name);
        }
        return names;
    }

    @Test
    public void listShowsEveryCarAndSearchFiltersIgnoringCase() throws Exception {
        Activity list = carList();
        ListView listView = list.findViewById(R.id.listView);
        EditText search = list.findViewById(R.id.searchEditText);
        assertEquals(Arrays.asList(DataLists.CarsNamesList), shownCars(listView));
        // Six distinct drawables mean no two cars share an image, so the per-row image check can
        // tell rows apart.
        assertEquals(6, Arrays.stream(DataLists.CarsListImages).distinct().count());

        // Of the six names, only "BMW X5" has no a or A, so a case-blind filter keeps the other
        // five, in order.
        search.setText("A");
        assertEquals(Arrays.asList("Toyota Corolla", "Honda Civic", "Ford Mustang", "Audi A4", "Tesla Model 3"), shownCars(listView));
        search.setText("zzz");
        assertEquals(List.of(), shownCars(listView));
        // Clearing the text must bring back the whole list, not keep the last empty result.
        search.setText("");
        assertEquals(Arrays.asList(DataLists.CarsNamesList), shownCars(listView));
    }

    @Test
    public void tapOnAFilteredRowSendsTheIndexInTheFullList() throws Exception {
        Activity list = carList();
        ListView listView = list.findViewById(R.id.listView);
        ((EditText) list.findViewById(R.id.searchEditText)).setText("bmw");
        listView.performItemClick(null, 0, 0);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(CarsDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // Row 0 of the filtered list is BMW X5, and the extra must be 3, its index in DataLists,
        // not its filtered position 0.
        assertEquals(3, intent.getIntExtra("position", -1));
    }

    /** Waits, as a user does, until the progress bar has filled and Connect shows. */
    private static Activity detailsRevealed(int position) throws Exception {
        // Opens the details directly from an intent carrying the position extra, as the list sends
        // it.
        Intent intent = new Intent(Intent.ACTION_MAIN).setClassName("com.cytatec.remotecontroller", CarsDetailsActivity.class.getName());
        Activity details = Screens.open(intent.putExtra("position", position));
        View connect = details.findViewById(R.id.btnConnect);
        assertEquals(View.INVISIBLE, connect.getVisibility());
        assertEquals(View.INVISIBLE, details.findViewById(R.id.layoutCarDetails).getVisibility());
        // Polls in 100 ms real-time steps for at most 10 s, running what is queued on the main
        // looper after each sleep. It stops once Connect shows, and the asserts below fail if it
        // never does.
        for (int waited = 0; connect.getVisibility() != View.VISIBLE && waited < 10_000; waited += 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, connect.getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.layoutCarDetails).getVisibility());
        // Once the reveal is done, the progress bar is hidden again.
        assertEquals(View.INVISIBLE, details.findViewById(R.id.progress_bar).getVisibility());
        return details;
    }

    @Test
    public void detailsShowTheCarThenConnectOpensTheRemote() throws Exception {
        Activity details = detailsRevealed(3);
        assertEquals("BMW X5", ((TextView) details.findViewById(R.id.txtCarName)).getText().toString());
        assertEquals(R.drawable.bmw_x5, shadowOf(((ImageView) details.findViewById(R.id.imgCar)).getDrawable()).getCreatedFromResId());
        assertEquals("com.cytatec.remotecontroller.remote.presentation.RemoteActivity",
                Screens.tap(details, R.id.btnConnect).getComponent().getClassName());
    }

    @Test
    public void connectShowsALoadedAdFirstThenOpensTheRemote() throws Exception {
        AdRequest.setTestFill(true);
        Activity details = detailsRevealed(0);
        // With fills on, the interstitial has loaded by now, so this first tap shows the ad and
        // starts no activity.
        assertNull(Screens.tap(details, R.id.btnConnect));
        // Runs the dismissal that the stub InterstitialAd posts to the main looper after show.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.cytatec.remotecontroller.remote.presentation.RemoteActivity",
                Screens.tap(details, R.id.btnConnect).getComponent().getClassName());
    }
}
