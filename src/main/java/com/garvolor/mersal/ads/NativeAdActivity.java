/*
 * Shows one full-screen native ad, chosen in onCreate from two cached sources: an AdMob view and a
 * Facebook native ad, each taken from its holder singleton. A remote setting decides which one is
 * tried first, and the other is the fallback. Whichever ad shows, setupViews first sets the layout
 * and starts a five-second skip countdown. The skip button, the countdown finishing and the back
 * key all lead to goToHome, which opens HomeActivity with this screen's intent action and data and
 * then finishes. The shared skipTimer is cancelled on every exit path, so it cannot open the home
 * screen a second time.
 */
package com.garvolor.mersal.ads;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdView;
import com.garvolor.mersal.activities.HomeActivity;
import com.garvolor.mersal.R;
import com.garvolor.mersal.util.AppConstants;
import config.RemoteConfig;

import java.util.ArrayList;
import java.util.List;

public class NativeAdActivity extends AppCompatActivity {

    NativeAd nativeAd;
    AdView adMobView;
    /**
     * Created fresh in each setupViews call; stays null when onCreate finds no ad, which is why
     * every cancel checks for null.
     */
    private CountDownTimer skipTimer;
    private LinearLayout adUnitContainer;
    Button skipButton;

    /**
     * Needs adMobView to be non-null, which onCreate checks before calling; the layout and
     * countdown come from setupViews.
     */
    private void showAdMobAd() {
        setupViews();
        // The container holds the layout's Facebook ad views, so it is emptied first and only the
        // AdMob view remains in it.
        adUnitContainer.removeAllViews();
        ((LinearLayout) findViewById(R.id.native_ad_unit)).addView(adMobView);
    }

    /**
     * Both display paths call this first, so adUnitContainer and skipButton are only set after it
     * runs.
     */
    private void setupViews() {
        setContentView(R.layout.activity_native_ad);
        adUnitContainer = (LinearLayout) findViewById(R.id.native_ad_unit);
        skipButton = (Button) findViewById(R.id.skip_ad);
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (skipTimer != null) {
                    skipTimer.cancel();
                }
                goToHome();
            }
        });
        // Runs 5000 ms with a tick every 1000 ms; the label shows whole seconds left, rounded
        // down, so with 4200 ms remaining it shows the skip text followed by 4.
        skipTimer = new CountDownTimer(5000, 1000) {
            public void onTick(long millisUntilFinished) {
                long seconds = millisUntilFinished / 1000;
                skipButton.setText(getString(R.string.skip) + " " + seconds);
            }

            // Puts 0 on the label and leaves for the home screen, unless the skip button or back
            // key cancelled the timer first.
            public void onFinish() {
                skipButton.setText(getString(R.string.skip) + " " + 0);
                goToHome();
            }
        };
        skipTimer.start();
    }


    /**
     * Does the same as goToHome, but only while no Facebook ad is cached, which is true at both
     * call sites in onCreate.
     */
    private void goHomeIfNoAd() {
        if (nativeAd == null) {
            Intent intent_main = new Intent(this, HomeActivity.class);
            intent_main.setAction(getIntent().getAction());
            intent_main.setData(getIntent().getData());
            startActivity(intent_main);
            finish();
        }
    }

    /**
     * Needs nativeAd to be non-null, which onCreate checks before calling; fills the layout's ad
     * views with the ad's title, body, call to action, icon and media.
     */
    private void showFacebookAd() {
        setupViews();
        // Create native UI using the ad metadata.
        ImageView nativeAdIcon = (ImageView) adUnitContainer.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) adUnitContainer.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = (MediaView) adUnitContainer.findViewById(R.id.native_ad_media);
        TextView nativeAdBody = (TextView) adUnitContainer.findViewById(R.id.native_ad_body);
        Button nativeAdCallToAction = (Button) adUnitContainer.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdTitle());
        nativeAdBody.setText(nativeAd.getAdBody());
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

        // Download and display the ad icon.
        NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), nativeAdIcon);

        // Hands the ad to the media view, which renders the ad's own image or video.
        nativeAdMedia.setNativeAd(nativeAd);

        // Found through the activity's layout rather than adUnitContainer, so this container can
        // sit outside the ad unit.
        LinearLayout adChoicesContainer = (LinearLayout) findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(this, (NativeAd) nativeAd, true);
        adChoicesContainer.addView(adChoicesView);
        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<View>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(adUnitContainer, clickableViews);
    }

    /**
     * The shared exit for skip, timeout and back.
     */
    private void goToHome() {

        Intent intent_main = new Intent(this, HomeActivity.class);
        // Passes on the action and data of the intent that opened this screen, so HomeActivity
        // receives the same request.
        intent_main.setAction(getIntent().getAction());
        intent_main.setData(getIntent().getData());
        startActivity(intent_main);
        // Finishing takes the ad screen out of the back stack, so pressing back on the home screen
        // does not return to it.
        finish();

    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so that onFinish cannot open HomeActivity again after this screen is
        // gone.
        if (skipTimer != null) {
            skipTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back works like the skip button: it stops the countdown and goes to the home screen
        // instead of just closing this screen.
        if (skipTimer != null) {
            skipTimer.cancel();
        }
        goToHome();
    }

    /**
     * With priority 1, a cached AdMob view wins and the Facebook ad is the fallback. With any
     * other value, for example 2, the Facebook ad wins and AdMob is the fallback. With neither
     * cached, it goes home at once and never sets a layout or starts the timer.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Either ad may be null; the branches below handle all four combinations.
        adMobView = AdMobAdHolder.getInstance().getAdView();
        nativeAd = FacebookAdHolder.getInstance().getNativeAd();
        // A stored value of 1 prefers the AdMob ad over the Facebook ad
        if (RemoteConfig.getInt(this, AppConstants.PrefKeys.NATIVE_AD_PRIORITY, 1) == 1) {
            if (adMobView == null) {
                if (nativeAd == null) {
                    goHomeIfNoAd();
                } else {
                    showFacebookAd();
                }
            } else {
                showAdMobAd();
            }
        } else {
            if (nativeAd == null) {
                if (adMobView == null){
                    goHomeIfNoAd();
                } else {
                    showAdMobAd();
                }
            } else {
                showFacebookAd();
            }
        }
    }
}
