// Stand-in for the store's ad SDK (not served by any registry): an ad error code with its message.
package com.xiaomi.ad.mediation;

public class MMAdError {

    static final int SDK_NOT_READY = -1;
    static final int NO_POS_ID = -2;
    static final int NO_PLACE_TO_SHOW = -3;
    static final int NO_AD = -100;

    public final int errorCode;
    public final String errorMessage;

    public MMAdError(int errorCode) {
        this.errorCode = errorCode;
        this.errorMessage = messageFor(errorCode);
    }

    private static String messageFor(int code) {
        switch (code) {
            case SDK_NOT_READY:
                return "sdk not initialized";
            case NO_POS_ID:
                return "empty pos id";
            case NO_PLACE_TO_SHOW:
                return "no container or usable activity to show the ad in";
            case NO_AD:
                return "no ad";
            default:
                return "unknown error";
        }
    }

    @Override
    public String toString() {
        return "MMAdError{errorCode=" + errorCode + ", errorMessage=" + errorMessage + "}";
    }
}
