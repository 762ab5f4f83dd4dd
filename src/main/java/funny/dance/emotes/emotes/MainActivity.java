/*
 * Shows a searchable grid of dance clips, each with a title, an .mp4 link and a thumbnail, and
 * opens VideoActivity for the clip that is tapped. onCreate starts the ads SDK and a rewarded
 * video load, kicks off an asynchronous consent check, builds the fixed catalogue and binds it to
 * the grid through EmoteAdapter, and each search edit swaps in a new adapter over a filtered copy.
 * The consent result picks one of two ad paths, which request the interstitial and the banner with
 * or without the npa extra from getNonPersonalizedAdsBundle. A tap stores the chosen clip in the
 * static link and name fields before the next screen starts, and may also show the rewarded ad
 * depending on a stored counter.
 */
package funny.dance.emotes.emotes;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own rewarded video listener, so the callbacks at the bottom of the class
 * receive the events of mRewardedVideoAd once onCreate registers it.
 */
public class MainActivity extends AppCompatActivity implements RewardedVideoAdListener {
    /**
     * Full catalogue, filled once in onCreate in display order; the search filter reads it but
     * never changes it.
     */
    ArrayList<Emote> emotes;
    /**
     * Replaced by a new list on every text change and null until the first edit of the search box.
     */
    ArrayList<Emote> filteredEmotes;
    GridView gridview;
    EditText edittext;
    /**
     * The Intent started on a tap carries no extras, so these static fields are where the click
     * handler leaves the chosen clip's link and name; they are written just before each
     * startActivity call.
     */
    public static String link = "";
    public static String name = "";
    EmoteAdapter adapter;
    EmoteAdapter filteredAdapter;
    /**
     * Assigned only by showPersonalizedAds or showNonPersonalizedAds, so it stays null until the
     * consent check reaches one of them.
     */
    InterstitialAd mInterstitialAd;
    private ConsentForm form;
    private AdView mAdView;
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * Starts at 0 and is set to 1 by onRewarded; no shown code sets it back.
     */
    int adHasBeenSeen = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The SDK is initialized before any ad object is created or loaded below.
        MobileAds.initialize(this, "YOUR_PUBLISHER_ID");

        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        // The rewarded load starts at once, without waiting for the consent result, so an ad can
        // already be ready when the user first taps a clip.
        loadRewardedVideoAd();

        // The check runs asynchronously; the banner and interstitial are requested only from its
        // callbacks, after the grid below is already set up.
        checkForConsent();

        // Insertion order here is the grid order, and the search filter keeps the same relative
        // order.
        emotes = new ArrayList<>();

        // Each entry pairs a title with an .mp4 clip URL and a .jpg thumbnail URL.
        emotes.add(new Emote("Best Mates", "http://media.example/files/dances/best_mates.mp4", "http://progameguides.com/wp-content/uploads/2018/05/fortnite-emote-best-mates-400x328.jpg"));

        emotes.add(new Emote("Breaking Point", "http://media.example/files/dances/breaking_break.mp4", "http://progameguides.com/wp-content/uploads/2018/05/fortnite-emote-breakin-400x328.jpg"));

        emotes.add(new Emote("Dance Moves", "http://media.example/files/dances/dance_moves.mp4", "http://progameguides.com/wp-content/uploads/2018/05/fortnite-emote-dance-moves-768x629.jpg"));

        emotes.add(new Emote("Disco", "http://media.example/files/dances/disco.mp4", "http://progameguides.com/wp-content/uploads/2018/05/fortnite-emote-disco-fever-400x328.jpg"));

        emotes.add(new Emote("Electro Shuffle", "http://media.example/files/dances/electroshuffle.mp4", "http://progameguides.com/wp-content/uploads/2018/05/fortnite-emote-electro-shuffle-400x328.jpg"));

        emotes.add(new Emote("Flapper", "http://media.example/files/dances/flapper.mp4", "http://progameguides.com/wp-content/uploads/2018/05/fortnite-emote-flapper-400x328.jpg"));

        emotes.add(new Emote("Floss", "http://media.example/files/dances/floss.mp4", "http://progameguides.com/wp-content/uploads/2018/05/fortnite-emote-floss-400x328.jpg"));

        emotes.add(new Emote("Fresh", "http://media.example/files/dances/fresh.mp4", "http://progameguides.com/wp-content/uploads/2018/05/fortnite-emote-fresh-400x328.jpg"));

        emotes.add(new Emote("Hoote Nanny", "http://media.example/files/dances/hootenanny.mp4", "http://progameguides.com/wp-content/uploads/2018/05/fortnite-emote-hootenanny-400x328.jpg"));

        emotes.add(new Emote("Make It Rain", "http://media.example/files/dances/makeitrain.mp4", "http://progameguides.com/wp-content/uploads/2018/05/fortnite-emote-make-it-rain-400x328.jpg"));

        emotes.add(new Emote("Ride The Poney", "http://media.example/files/dances/ridetheponey.mp4", "http://progameguides.com/wp-content/uploads/2018/05/fortnite-emote-ride-the-pony-400x328.jpg"));

        emotes.add(new Emote("Rock Out", "http://media.example/files/dances/rockout.mp4", "http://progameguides.com/wp-content/uploads/2018/05/fortnite-emote-rock-out-400x328.jpg"));

        emotes.add(new Emote("Squat", "http://media.example/files/dances/squat.mp4", "http://progameguides.com/wp-content/uploads/2018/05/fortnite-emote-squat-kick-400x328.jpg"));

        emotes.add(new Emote("Step It Up", "http://media.example/files/dances/stepitup.mp4", "http://progameguides.com/wp-content/uploads/2018/05/fortnite-emote-step-it-up-400x328.jpg"));

        emotes.add(new Emote("Take The L", "http://media.example/files/dances/takethel.mp4", "http://progameguides.com/wp-content/uploads/2018/05/fortnite-emote-take-the-l-400x328.jpg"));

        emotes.add(new Emote("The Robot", "http://media.example/files/dances/therobot.mp4", "http://progameguides.com/wp-content/uploads/2018/05/fortnite-emote-the-robot-400x328.jpg"));

        emotes.add(new Emote("Tidy", "http://media.example/files/dances/tidy.mp4", "http://progameguides.com/wp-content/uploads/2018/05/fortnite-emote-tidy-400x328.jpg"));

        emotes.add(new Emote("Worm", "http://media.example/files/dances/worm.mp4", "http://progameguides.com/wp-content/uploads/2018/05/fortnite-emote-the-worm-400x328.jpg"));

        emotes.add(new Emote("Zombie", "http://media.example/files/dances/zombie.mp4", "http://progameguides.com/wp-content/uploads/2018/05/fortnite-emote-reanimated-400x328.jpg"));

        emotes.add(new Emote("Baller", "http://media.example/files/dances/baller.mp4", "http://progameguides.com/wp-content/uploads/2018/05/fortnite-emote-baller-400x328.jpg"));

        emotes.add(new Emote("Boneless", "http://media.example/files/dances/boneless.mp4", "http://progameguides.com/wp-content/uploads/2018/05/fortnite-emote-boneless-400x328.jpg"));

        emotes.add(new Emote("Brush Your Shoulders", "http://media.example/files/dances/brush_your_shoulders.mp4", "http://progameguides.com/wp-content/uploads/2018/05/fortnite-emote-brush-your-shoulders-400x328.jpg"));

        emotes.add(new Emote("Chicken", "http://media.example/files/dances/chicken.mp4", "http://progameguides.com/wp-content/uploads/2018/05/fortnite-emote-chicken-400x328.jpg"));

        emotes.add(new Emote("Click", "http://media.example/files/dances/click.mp4", "http://progameguides.com/wp-content/uploads/2018/05/fortnite-emote-click-400x328.jpg"));

        emotes.add(new Emote("Confused", "http://media.example/files/dances/confused.mp4", "http://progameguides.com/wp-content/uploads/2018/05/fortnite-emote-confused-400x328.jpg"));

        emotes.add(new Emote("Dab", "http://media.example/files/dances/dab.mp4", "http://progameguides.com/wp-content/uploads/2018/05/fortnite-emote-dab-400x328.jpg"));

        emotes.add(new Emote("Finger Guns", "http://media.example/files/dances/finger_guns.mp4", "http://progameguides.com/wp-content/uploads/2018/05/fortnite-emote-finger-guns-400x328.jpg"));

        emotes.add(new Emote("Flipping Sexy", "http://media.example/files/dances/flippin_sexy.mp4", "http://progameguides.com/wp-content/uploads/2018/05/fortnite-emote-flippin-sexy-400x328.jpg"));

        emotes.add(new Emote("Groove Jam", "http://media.example/files/dances/groove_jam.mp4", "http://progameguides.com/wp-content/uploads/2018/05/fortnite-emote-groove-jam-400x328.jpg"));

        emotes.add(new Emote("Gun Show", "http://media.example/files/dances/gun_show.mp4", "http://progameguides.com/wp-content/uploads/2018/05/fortnite-emote-gun-show-400x328.jpg"));

        emotes.add(new Emote("Hype", "http://media.example/files/dances/hype.mp4", "http://progameguides.com/wp-content/uploads/2018/05/fortnite-emote-hype-400x328.jpg"));

        emotes.add(new Emote("Kick Ups", "http://media.example/files/dances/kick_ups.mp4", "http://progameguides.com/wp-content/uploads/2018/05/fortnite-emote-kick-ups-400x328.jpg"));

        emotes.add(new Emote("Laugh It Up", "http://media.example/files/dances/laught_it_up.mp4", "http://progameguides.com/wp-content/uploads/2018/05/fortnite-emote-laugh-it-up-400x328.jpg"));

        emotes.add(new Emote("Orange Justice", "http://media.example/files/dances/orange_justice.mp4", "http://progameguides.com/wp-content/uploads/2018/05/fortnite-emote-orange-justice-400x328.jpg"));

        emotes.add(new Emote("Pop Corn", "http://media.example/files/dances/pop_corn.mp4", "http://progameguides.com/wp-content/uploads/2018/05/fortnite-emote-popcorn-400x328.jpg"));

        emotes.add(new Emote("Rambunctious", "http://media.example/files/dances/rambunctious.mp4", "http://progameguides.com/wp-content/uploads/2018/05/fortnite-emote-rambunctious-400x328.jpg"));

        emotes.add(new Emote("Rawr", "http://media.example/files/dances/rawr.mp4", "http://progameguides.com/wp-content/uploads/2018/05/fortnite-emote-rambunctious-400x328.jpg"));

        emotes.add(new Emote("Red Card", "http://media.example/files/dances/red_card.mp4", "http://progameguides.com/wp-content/uploads/2018/05/fortnite-emote-red-card-400x328.jpg"));

        emotes.add(new Emote("Rocket Rodeo", "http://media.example/files/dances/rocket_rodeo.mp4", "http://progameguides.com/wp-content/uploads/2018/05/fortnite-emote-rocket-rodeo-400x328.jpg"));

        emotes.add(new Emote("Salute", "http://media.example/files/dances/salute.mp4", "http://progameguides.com/wp-content/uploads/2018/05/fortnite-emote-salute-400x328.jpg"));

        emotes.add(new Emote("Slow Clap", "http://media.example/files/dances/slow_clap.mp4", "http://progameguides.com/wp-content/uploads/2018/05/fortnite-emote-slow-clap-400x328.jpg"));

        emotes.add(new Emote("Snap", "http://media.example/files/dances/snap.mp4", "http://progameguides.com/wp-content/uploads/2018/05/fortnite-emote-snap-400x328.jpg"));

        emotes.add(new Emote("Star Power", "http://media.example/files/dances/star_power.mp4", "http://progameguides.com/wp-content/uploads/2018/05/fortnite-emote-star-power-400x328.jpg"));

        emotes.add(new Emote("Thumbs Down", "http://media.example/files/dances/thumbs_down.mp4", "http://progameguides.com/wp-content/uploads/2018/05/fortnite-emote-thumbs-down-400x328.jpg"));

        emotes.add(new Emote("Thumbs Up", "http://media.example/files/dances/thumbs_up.mp4", "http://progameguides.com/wp-content/uploads/2018/05/fortnite-emote-thumbs-up-400x328.jpg"));

        emotes.add(new Emote("WaterWorks", "http://media.example/files/dances/waterworks.mp4", "http://progameguides.com/wp-content/uploads/2018/05/fortnite-emote-waterworks-400x328.jpg"));

        emotes.add(new Emote("Zany", "http://media.example/files/dances/zany.mp4", "http://progameguides.com/wp-content/uploads/2018/05/fortnite-emote-zany-400x328.jpg"));

        // Both views come from activity_main, so setContentView must run before these lookups.
        gridview = findViewById(R.id.grid);
        edittext = findViewById(R.id.search);

        // adapter always wraps the full list, while filteredAdapter only ever wraps a filtered copy.
        adapter = new EmoteAdapter(emotes, getLayoutInflater(), this);
        gridview.setAdapter(adapter);

        // Only onTextChanged does work; the other two callbacks are left empty.
        edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A fresh list per edit means the previous filtered list and its adapter are
                // dropped rather than updated in place.
                filteredEmotes = new ArrayList<>();
                for (int i = 0; i < emotes.size(); i++) {
                    // Case-insensitive substring match on the whole current text: typing "FL"
                    // becomes "fl" and keeps Flapper, Floss and Flipping Sexy. Empty text matches
                    // every name, so clearing the box shows all clips through a filtered adapter,
                    // not through the original one.
                    if (emotes.get(i).getName().toLowerCase().contains(edittext.getText().toString().toLowerCase())){
                        filteredEmotes.add(emotes.get(i));
                    }
                }
                gridview.setAdapter(null);
                // MainActivity.this is needed because plain this inside the anonymous TextWatcher
                // would be the watcher.
                filteredAdapter = new EmoteAdapter(filteredEmotes, getLayoutInflater(), MainActivity.this);
                gridview.setAdapter(filteredAdapter);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    // Check For User Consent
    private void checkForConsent() {
        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        String[] publisherIds = {"YOUR_PUBLISHER_ID"};
        // The request is asynchronous; exactly one of the two listener methods reports its
        // outcome.
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                // User's consent status successfully updated.
                switch (consentStatus) {
                    // Stored consent for personalized ads goes straight to the personalized path
                    // with no form.
                    case PERSONALIZED:
                        Log.d("TAG", "Showing Personalized ads");
                        showPersonalizedAds();
                        break;
                    case NON_PERSONALIZED:
                        Log.d("TAG", "Showing Non-Personalized ads");
                        showNonPersonalizedAds();
                        break;
                    // Consent not yet known: the form is shown only when the request is located in
                    // the EEA or the location is unknown; anywhere else the personalized path runs
                    // directly.
                    case UNKNOWN:
                        Log.d("TAG", "Requesting Consent");
                        if (ConsentInformation.getInstance(getBaseContext()).isRequestLocationInEeaOrUnknown()) {
                            requestConsent();
                        } else {
                            showPersonalizedAds();
                        }
                        break;
                }

            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // User's consent status failed to update.
            }
        });
    }

    //show consent form
    private void requestConsent() {
        // If the URL constructor throws, privacyUrl stays null and that null is what the builder
        // receives.
        URL privacyUrl = null;
        try {
            privacyUrl = new URL("https://your.privacy.url/");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // The form is kept in a field because it is shown later from the load callback, not here.
        form = new ConsentForm.Builder(this, privacyUrl)
                .withListener(new ConsentFormListener() {
                    @Override
                    public void onConsentFormLoaded() {
                        // Consent form loaded successfully.
                        Log.d("TAG", "Requesting Consent: onConsentFormLoaded");
                        // Showing waits for this load callback, which follows form.load() at the
                        // end of requestConsent.
                        showForm();
                    }

                    @Override
                    public void onConsentFormOpened() {
                        // Consent form was displayed.
                        Log.d("TAG", "Requesting Consent: onConsentFormOpened");
                    }

                    @Override
                    public void onConsentFormClosed(
                            ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                        Log.d("TAG", "Requesting Consent: onConsentFormClosed");
                        // Choosing ad-free requests no banner and no interstitial.
                        if (userPrefersAdFree) {
                            Log.d("TAG", "Requesting Consent: User prefers AdFree");
                        } else {
                            Log.d("TAG", "Requesting Consent: Requesting consent again");
                            switch (consentStatus) {
                                // Closing the form with status still unknown falls back to
                                // non-personalized ads, the same as an explicit non-personalized
                                // choice.
                                case UNKNOWN:
                                    showNonPersonalizedAds();
                                    break;
                                case NON_PERSONALIZED:
                                    showNonPersonalizedAds();
                                    break;
                                case PERSONALIZED:
                                    showPersonalizedAds();
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onConsentFormError(String errorDescription) {
                        // Consent form error.
                        Log.d("TAG", "Requesting Consent: onConsentFormError. Error - " + errorDescription);
                    }
                })
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .withAdFreeOption()
                .build();
        // Loading is asynchronous and leads to onConsentFormLoaded, then showForm.
        form.load();
    }

    // show form
    private void showForm() {
        // Both checks log, so a null form gives two log lines and a non-null one gives one.
        if (form == null) {
            Log.d("TAG", "Consent form is null");
        }

        if (form != null) {
            Log.d("TAG", "Showing consent form");
            form.show();
        } else {
            Log.d("TAG", "Not Showing consent form");
        }
    }

    // set Personalised Ads
    private void showPersonalizedAds() {
        // Each call creates a new interstitial and replaces any earlier one held in the field.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                // Reloading when the ad closes keeps a fresh interstitial ready for the next show.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }

        });

        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

        // The banner that gets loaded is the one declared in the layout under R.id.adView.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }

    // set Non Personalised Ads
    private void showNonPersonalizedAds() {
        // This is the same interstitial setup as the personalized path, except that every request
        // carries the npa extra.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        mInterstitialAd.loadAd(new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, getNonPersonalizedAdsBundle()).build());

        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                // The reload after closing adds the npa extra again, so later interstitials also
                // stay non-personalized.
                mInterstitialAd.loadAd(new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, getNonPersonalizedAdsBundle()).build());
            }

        });

        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

        mAdView = findViewById(R.id.adView);
        // The npa extra is what marks this banner request as non-personalized.
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, getNonPersonalizedAdsBundle())
                .build();
        mAdView.loadAd(adRequest);
    }

    // load Rewarded Video
    private void loadRewardedVideoAd() {
        // The guard skips a new request while an ad is already held and ready to show.
        if (!mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID",
                    new AdRequest.Builder().build());
        }
    }

    private  void showRewardedVideo(){
    }


    @Override
    public void onResume() {
        super.onResume();
        // The rewarded ad object is given the activity's resume, pause and destroy events so it
        // follows the activity lifecycle.
        mRewardedVideoAd.resume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        mRewardedVideoAd.pause(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mRewardedVideoAd.destroy(this);
    }

    @Override
    public void onRewarded(RewardItem reward) {
        // Set only when the user earns the reward, not when the video merely opens or closes.
        adHasBeenSeen = 1;
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onRewardedVideoAdLoaded() {
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    @Override
    public void onRewardedVideoCompleted() {
    }


    /**
     * A new Bundle on every call, holding the single key npa with the string value "1", which all
     * non-personalized requests in this class attach through AdMobAdapter.
     */
    public Bundle getNonPersonalizedAdsBundle() {
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        return extras;
    }


    /**
     * An inner class rather than a static one, so the click handler can use MainActivity.this,
     * mRewardedVideoAd and startActivity of the enclosing activity.
     */
    public class EmoteAdapter extends BaseAdapter {
        /**
         * Kept by reference, not copied, so the grid shows whatever list it was given; the search
         * path builds a new adapter instead of changing this list.
         */
        List<Emote> list;
        private LayoutInflater mInflater;
        MediaController mMedia;
        VideoView mVideo;
        Context ctx;

        public EmoteAdapter(List<Emote> list, LayoutInflater inflater, Context ctx) {
            this.list = list;
            this.mInflater = inflater;
            this.ctx = ctx;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is just the position, so ids refer to different clips once the filter
            // changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewItem viewItem = null;

            // A null convertView means no row is available for reuse, so one is inflated and its
            // child views are looked up once.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_emote, null);
                viewItem = new ViewItem();
                viewItem.name = convertView.findViewById(R.id.name);
                viewItem.image = convertView.findViewById(R.id.image);
                viewItem.layout = convertView.findViewById(R.id.layout);

                // The holder stored as the tag lets recycled rows skip the findViewById calls.
                convertView.setTag(viewItem);

            } else {
                viewItem = (ViewItem) convertView.getTag();
            }

            // Declared final so the click listener below can capture the clip for this position.
            final Emote emote = list.get(position);
            viewItem.name.setText(emote.getName());

            // Thumbnails skip Glide's memory cache and use the RESULT disk strategy, so each bind
            // reloads the fitted image from disk or the network.
            Glide.with(ctx)
                    .load(emote.getImage())
                    .fitCenter()
                    .crossFade()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .into(viewItem.image);


            // The listener is set again on every bind, so a recycled row always points at the clip
            // it currently shows.
            viewItem.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    link = emote.getLink();
                    name = emote.getName();

                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
                    // The counter is read from default shared preferences and is 0 when the key
                    // has never been stored.
                    int counter = prefs.getInt("counter",0);

                    // Every third (non-zero) count also shows the rewarded ad if it is ready
                    if (counter % 3 == 0 && counter != 0) {
                        // Example: a counter of 6 gives 6 % 3 == 0, so a loaded ad is shown right
                        // after VideoActivity starts; a counter of 4, or of 0, only starts the
                        // activity. Every branch starts VideoActivity, and the ad's presence only
                        // adds the show call.
                        if (mRewardedVideoAd.isLoaded()) {
                            startActivity(new Intent(MainActivity.this, VideoActivity.class));
                            mRewardedVideoAd.show();
                        }else{
                            startActivity(new Intent(MainActivity.this, VideoActivity.class));
                        }
                    }else{
                        startActivity(new Intent(MainActivity.this, VideoActivity.class));
                    }
                }
            });

            return convertView;
        }

        /**
         * Holds the three child views of one row so they are looked up only when the row is
         * inflated.
         */
        private class ViewItem {
            TextView name;
            ImageView image;
            LinearLayout layout;
        }

    }
}
