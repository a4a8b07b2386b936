/*
 * Holds the string constants used as analytics event names, parameter keys and parameter values,
 * plus a helper that builds the parameter map every event shares. KEY_* constants are map keys and
 * PARAM_* constants are the values stored under them. The remaining constants name the events
 * themselves, grouped by feature: launch and play, social sharing and rating, study modes, popup
 * ads, banner ads and interstitial ads. An event name together with a map from defaultParams fits
 * the (event, params) shape of MyGame.logFlurry.
 */
package vpoint.chinhnb.animalchess.main;

import java.util.HashMap;
import java.util.Map;

public class FlurryEvent {
    /**
     * Parameter keys; defaultParams fills the first two, and KEY_PLAY_MODE is meant to carry
     * PARAM_PLAY_CLASSIC or PARAM_PLAY_CHALLENGE.
     */
    public static final String KEY_STORE = "Store";
    public static final String KEY_APPNAME = "AppName";
    public static final String KEY_PLAY_MODE = "Mode";

    /**
     * Values stored under the keys above.
     */
    public static final String PARAM_STORE = "Google Play";
    public static final String PARAM_APPNAME = "Animal Chess";
    public static final String PARAM_PLAY_CLASSIC = "Classic";
    public static final String PARAM_PLAY_CHALLENGE = "Challenge";

    /**
     * Event names for app lifecycle, score submission and social or store actions.
     */
    public static final String EVENT_LAUNCH = "Launch";
    public static final String EVENT_PLAY = "Play";
    public static final String EVENT_SUBMIT_SCORE = "Submit Score";
    public static final String EVENT_SHARE_FACEBOOK = "shareFacebook";
    public static final String EVENT_LIKE_FACEBOOK = "likeFacebook";
    public static final String EVENT_SHARE_GOOGLE_PLUS = "shareGooglePlus";
    public static final String EVENT_SHARE_TWITTER = "shareTwitter";
    public static final String EVENT_FOLLOW_TWITTER = "followTwitter";
    public static final String EVENT_MAKE_RATE = "makeRate";
    public static final String EVENT_FULL_VERSION = "fullVersion";

    public static final String STUDY = "Study";
    public static final String QUIZ = "Quiz";
    public static final String PRACTICE = "Practice";

    public static final String EVENT_SHOW_RATE = "showRate";

    /**
     * Event names for the popup ad lifecycle, from showing through loading or failing to closing
     * or sending the user to the store.
     */
    public static final String EVENT_POPUP_ADS_SHOW = "popup_Show";
    public static final String EVENT_POPUP_ADS_LOADED = "popup_Loaded";
    public static final String EVENT_POPUP_ADS_LOAD_FAILD = "popup_LoadFaild";
    public static final String EVENT_POPUP_ADS_CLOSED = "popup_Closed";
    public static final String EVENT_POPUP_ADS_2STORE = "popup_2Store";

    /**
     * Event names for banner ad callbacks.
     */
    public static final String EVENT_ADMOB_BANNER_LOADED = "banner_Loaded";
    public static final String EVENT_ADMOB_BANNER_LOAD_FAILD = "banner_LoadFaild";
    public static final String EVENT_ADMOB_BANNER_OPENED = "banner_Opened";
    public static final String EVENT_ADMOB_BANNER_CLOSED = "banner_Closed";
    public static final String EVENT_ADMOB_BANNER_LEFT_APPLICATION = "banner_LeftApplication";

    /**
     * Event names for interstitial ad callbacks; they share a prefix with one another, not with
     * the banner names.
     */
    public static final String EVENT_ADMOB_INTERSTITIAL_LOADED = "interstital_Loaded";
    public static final String EVENT_ADMOB_INTERSTITIAL_LOAD_FAILD = "interstital_LoadFail";
    public static final String EVENT_ADMOB_INTERSTITIAL_OPENED = "interstital_Opened";
    public static final String EVENT_ADMOB_INTERSTITIAL_CLOSED = "interstital_Closed";
    public static final String EVENT_ADMOB_INTERSTITIAL_LEFT_APPLICATION = "interstital_LeftApplication";


    /**
     * Builds a new HashMap on every call, so callers can add event-specific entries without
     * touching other callers' maps; it starts with exactly two entries, app name and store.
     */
    public static Map<String, String> defaultParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put(KEY_APPNAME, PARAM_APPNAME);
        params.put(KEY_STORE, PARAM_STORE);
        return params;
    }
}
