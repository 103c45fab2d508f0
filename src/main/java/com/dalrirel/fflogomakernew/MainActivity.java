/*
 * Runs the home screen: it lays out the view, hands a load task to the dependency container's
 * executor with a consent object and two callbacks, and starts the StartupHelper at once if the
 * component is already ready. It then wires four buttons to the logo editor or to external web
 * links and asks for both storage permissions through Dexter. It also loads a banner ad and shows
 * the shared static interstitial if one is set. The back key is replaced by a confirmation dialog.
 */
package com.dalrirel.fflogomakernew;

import startup.StartupHelper;

import adrequest.AdRequestBuilder;

import callbacks.ConsentCallback;
import callbacks.InsetsListener;

import listeners.DialogClickListener;
import listeners.PermissionListener;
import listeners.ResultCallback;

import tasks.LoadTask;

import share.ShareHelper;

import androidx.core.view.ViewCompat;

import component.AppComponent;
import component.AppComponentImpl;
import component.DependencyContainer;
import component.Executor;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.karumi.dexter.Dexter;

import androidx.appcompat.app.AppCompatActivity;


import banner.BannerRequest;

import interstitial.InterstitialAd;

import consentinfo.Consent;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static, so it outlives this activity and is shared with MySavedLogos; each screen shows it
     * in onCreate only when it is non-null.
     */
    public static InterstitialAd interstitialAd;


    public LinearLayout
            createButton,
            tutorialButton,
            rateButton,
            proButton;

    public com.google.android.gms.ads.AdView adView;
    /**
     * Built at field initialisation with this activity, so onCreate can read the activity back
     * from the helper and cast it to MainActivity.
     */
    public final StartupHelper controller = new StartupHelper(this);

    /**
     * Does not call super, so back never closes the screen by itself; the cancelable dialog can
     * itself be dismissed with back, and its two buttons get listeners tagged 0 and 1.
     */
    public final void onBackPressed() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.exit_dialog);
        dialog.setCancelable(true);
        ((TextView) dialog.findViewById(R.id.yes_exit_dialog)).setOnClickListener(new DialogClickListener(this, 0));
        ((TextView) dialog.findViewById(R.id.rate_exit_dialog)).setOnClickListener(new DialogClickListener(this, 1));
        dialog.show();
    }

    /**
     * Matches the clicked view against the four button fields by equality and ignores any other
     * view; the fields are set only in onCreate.
     */
    public void onClick(View view) {
        if (view.equals(createButton)) {
            startActivity(new Intent(this, CreateLogo .class));
        } else if (view.equals(tutorialButton)) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://youtu.be/jDuJhoc-4sg")));
        } else if (view.equals(rateButton)) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.dalrirel.fflogomakernew")));
        } else if (view.equals(proButton)) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.dalrirel.fflogomakerpro")));
        }

    }




    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);

        final View viewById = findViewById(R.id.main);
        InsetsListener cb = new InsetsListener(2);
        ViewCompat.setOnApplyWindowInsetsListener(viewById, cb);

        StartupHelper startupHelper = this.controller;

        Consent consent = new Consent(1);

        AppComponent appComponent = DependencyContainer.of(startupHelper.activity).component;

        AppComponentImpl appComponent2 = appComponent.create();
        MainActivity activity = (MainActivity) startupHelper.activity;
        ResultCallback resultCallback2 = new ResultCallback(startupHelper, appComponent2);
        ConsentCallback consentCallback = new ConsentCallback(startupHelper);

        // The ready flag is written under the component's own lock and before the load task is
        // queued, so threads that synchronize on that lock see it.
        synchronized (appComponent2.lock) {
            appComponent2.initialized = true;
        }
        DependencyContainer dependencyContainer = appComponent2.container;
        LoadTask loadTask = new LoadTask(dependencyContainer, activity, consent, resultCallback2, consentCallback, 1, false);
        ((Executor) dependencyContainer.executor).execute(loadTask);
        // Start right away when the component is already ready
        if (appComponent2.isReady()) {
            startupHelper.start();
        }


        // Buttons are bound after the startup work; onClick depends on these fields being
        // non-null.
        createButton = findViewById(R.id.createButton);
        createButton.setOnClickListener(this);
        tutorialButton = findViewById(R.id.tutorialButton);
        tutorialButton.setOnClickListener(this);
        rateButton = findViewById(R.id.rateButton);
        rateButton.setOnClickListener(this);
        proButton = findViewById(R.id.proButton);
        proButton.setOnClickListener(this);

        // Dexter checks both storage permissions in one request and reports to PermissionListener;
        // the rest of onCreate continues without waiting for the answer.
        Dexter.withContext(this)
                .withPermissions(
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .withListener(new PermissionListener()).check();

        adView = findViewById(R.id.bannerAd);
        AdRequestBuilder builder = new AdRequestBuilder(29);
        BannerRequest adRequest = new BannerRequest(builder);
        adView.loadAd(adRequest);


        // Shown over the home screen right after the banner request, and only when the static
        // field already holds an ad.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        }


        ShareHelper.init(this);

    }
}
