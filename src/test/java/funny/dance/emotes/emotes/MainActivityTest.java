/*
 * Robolectric tests that start MainActivity, then act on its screen through helpers that read the
 * grid's tile names, type into the search field, tap tiles, and read or write the "counter"
 * preference that VideoActivity raises. A tap follows the intent it started into a real
 * VideoActivity, so title, video URI and counter are all checked through that screen. The consent
 * tests drive the consent form that start opens, then read the last ad requests kept by the banner
 * and interstitial stubs.
 */
package funny.dance.emotes.emotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The consent stubs post their callbacks to the main looper, so idling here lets the
        // consent check and form run before the test looks at the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static List<String> tiles(MainActivity activity) {
        GridView grid = activity.findViewById(R.id.grid);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // getView with a null convertView builds a fresh tile each time, so the text read is
            // what the adapter currently holds, including after a search filter.
            TextView name = grid.getAdapter().getView(i, null, grid).findViewById(R.id.name);
            names.add(name.getText().toString());
        }
        return names;
    }

    private static void search(MainActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.search)).setText(text);
    }

    /** Taps a tile and opens the VideoActivity that the tap asked for. */
    private static VideoActivity tap(MainActivity activity, int position) {
        GridView grid = activity.findViewById(R.id.grid);
        // The tile is not attached to the grid, so only a click listener set on the tile view
        // itself can start the video screen.
        grid.getAdapter().getView(position, null, grid).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), intent.getComponent().getClassName());
        // setup runs VideoActivity.onCreate, which takes its title and URI from MainActivity's
        // static name and link and adds one to counter.
        return Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
    }

    private int counter() {
        // Robolectric gives each test fresh preferences, so this reads 0 until a tap or setCounter
        // stores a value.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("counter", 0);
    }

    private void setCounter(int value) {
        // commit writes at once, so the value is in place before the next tap reads it.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("counter", value).commit();
    }

    @Test
    public void startSetsTheLemonFontForEveryFamily() {
        start();
        Typeface lemon = Typeface.createFromAsset(context.getAssets(), "fonts/lemon.ttf");
        // These checks pass only if setDefaultFont wrote the lemon font into each of the four
        // static families.
        assertEquals(lemon, Typeface.DEFAULT);
        assertEquals(lemon, Typeface.MONOSPACE);
        assertEquals(lemon, Typeface.SERIF);
        assertEquals(lemon, Typeface.SANS_SERIF);
    }

    @Test
    public void gridShowsAllEmotesInOrder() {
        List<String> names = tiles(start());
        assertEquals(47, names.size());
        assertEquals("Best Mates", names.get(0));
        assertEquals("Floss", names.get(6));
        assertEquals("Zany", names.get(46));
    }

    @Test
    public void searchFiltersCaseInsensitivelyAndWidensAgain() {
        MainActivity activity = start();
        // Of the 47 names only Floss contains "oss", while "THUMBS" still finds both Thumbs tiles,
        // so case is ignored; the empty string brings back the full 47.
        search(activity, "oss");
        assertEquals(Arrays.asList("Floss"), tiles(activity));
        search(activity, "THUMBS");
        assertEquals(Arrays.asList("Thumbs Down", "Thumbs Up"), tiles(activity));
        search(activity, "no such dance");
        assertEquals(0, tiles(activity).size());
        search(activity, "");
        assertEquals(47, tiles(activity).size());
    }

    @Test
    public void tapOnFilteredTileOpensThatEmotesVideo() {
        MainActivity activity = start();
        search(activity, "oss");
        // After the filter, position 0 is Floss rather than Best Mates, so the tap must read the
        // filtered list.
        VideoActivity video = tap(activity, 0);
        assertEquals("Floss", video.getSupportActionBar().getTitle());
        VideoView view = video.findViewById(R.id.video);
        assertEquals("http://media.example/files/dances/floss.mp4", shadowOf(view).getVideoURIString());
    }

    @Test
    public void eachOpenedVideoCountsOne() {
        MainActivity activity = start();
        for (int i = 0; i < 3; i++) {
            tap(activity, i);
        }
        assertEquals(3, counter());
    }

    @Test
    public void rewardedAdShowsOnlyAtEveryThirdCountWhileLoaded() {
        // Trace: the first tap reads 2, shows no ad and the video raises the count to 3; the
        // second tap reads 3, shows the ad and still opens the video, raising the count to 4.
        setCounter(2);
        MainActivity activity = start();
        tap(activity, 0);
        assertEquals(0, activity.adHasBeenSeen);
        tap(activity, 0);
        assertEquals(1, activity.adHasBeenSeen);

        // The shown ad is not loaded again, so the next third count only opens the video.
        activity.adHasBeenSeen = 0;
        setCounter(6);
        // The count of 6 is a third count again, but the rewarded stub's show cleared its loaded
        // flag and only loadAd sets it.
        tap(activity, 0);
        assertEquals(0, activity.adHasBeenSeen);
    }

    private static AdRequest banner(MainActivity activity) {
        // Null when the banner was never asked to load.
        return ((AdView) activity.findViewById(R.id.adView)).getLastRequest();
    }

    private static void assertNonPersonalizedAds(MainActivity activity) {
        assertEquals("1", banner(activity).getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
        assertEquals("1", activity.mInterstitialAd.getLastRequest().getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
    }

    private static void assertPersonalizedAds(MainActivity activity) {
        // Personalized requests carry no AdMob extras at all, not an extras bundle without "npa".
        assertNull(banner(activity).getNetworkExtrasBundle(AdMobAdapter.class));
        assertNotNull(activity.mInterstitialAd.getLastRequest());
    }

    private MainActivity pickOnFirstStart(int option) {
        MainActivity activity = start();
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        // The index picks options in the order MainActivity added them; the tests use 0 for
        // personalized, 1 for non-personalized and 2 for ad-free.
        assertEquals(3, shadowOf(form).getItems().length);
        shadowOf(form).clickOnItem(option);
        // Runs anything the pick posted to the main looper before the ad requests are checked.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void firstStartFormPickPersonalized() {
        assertPersonalizedAds(pickOnFirstStart(0));
        // The second start finds PERSONALIZED stored in the consent preferences, so it loads
        // personalized ads again.
        assertPersonalizedAds(start());
    }

    @Test
    public void firstStartFormPickNonPersonalized() {
        assertNonPersonalizedAds(pickOnFirstStart(1));
        // Clears the first start's dialog, so the null check after the second start can only see a
        // form that start opened.
        ShadowAlertDialog.reset();
        assertNonPersonalizedAds(start());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void firstStartFormPickAdFreeLoadsNoAds() {
        MainActivity activity = pickOnFirstStart(2);
        // Ad-free stores no status, and neither a banner request nor an interstitial is made.
        assertNull(banner(activity));
        assertNull(activity.mInterstitialAd);
    }

    @Test
    public void unknownConsentOutsideEeaGivesPersonalizedAdsWithoutForm() {
        // With the status still UNKNOWN, a request outside the EEA leads straight to personalized
        // ads and no form.
        ConsentInformation.getInstance(context).setRequestLocationInEeaOrUnknown(false);
        assertPersonalizedAds(start());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
