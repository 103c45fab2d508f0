package consentinfo;

/** Stand-in for the consent SDK's request parameters; the number is the kind of request. */
public class Consent {
    public final int kind;

    public Consent(int kind) {
        this.kind = kind;
    }
}
