package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import banner.BannerRequest;

/**
 * Stand-in for Google Mobile Ads' banner view, which no registry here serves: there is no ad
 * network, so a loaded banner keeps its request and shows nothing.
 */
public class AdView extends FrameLayout {
    public BannerRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads a banner for the request. */
    public void loadAd(BannerRequest request) {
        // Only keeps the request, whereas the real AdView fetches and shows an ad.
        this.request = request;
    }
}
