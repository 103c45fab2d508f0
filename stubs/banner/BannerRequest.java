package banner;

import adrequest.AdRequestBuilder;

/** Stand-in for Google Mobile Ads' ad request, built from its builder. */
public class BannerRequest {
    public final AdRequestBuilder builder;

    public BannerRequest(AdRequestBuilder builder) {
        this.builder = builder;
    }
}
