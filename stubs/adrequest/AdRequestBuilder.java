package adrequest;

/** Stand-in for Google Mobile Ads' ad request builder; the number is the kind of request. */
public class AdRequestBuilder {
    public final int kind;

    public AdRequestBuilder(int kind) {
        this.kind = kind;
    }
}
