/*
 * Implements the game's platform interface for a desktop run. Game records persist as one JSON
 * array under a single key in a libGDX Preferences store. Each save reads the whole array back,
 * appends to it, writes it out again and flushes. The max-number queries scan that same array.
 * Every other method only prints what was asked and, where a result is required, returns a fixed
 * answer. The Preferences object is fetched anew on each call, so separate instances all read and
 * write the same named store.
 */
package vpoint.chinhnb.animalchess.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;

import java.util.Arrays;
import java.util.Map;

import vpoint.chinhnb.animalchess.core.IAction;
import vpoint.chinhnb.animalchess.entities.GameRecord;

/**
 * Desktop side of IAction. Saved games are kept for real, as JSON in a libGDX Preferences file.
 * Ads, sharing, the store, analytics and platform dialogs have no desktop service: for them this
 * class is a plain stand-in that only prints what was asked.
 */
public class DesktopAction implements IAction {
    /**
     * Any DesktopAction, including one made fresh, opens the same store through this name, so
     * records saved by one instance are seen by another.
     */
    public static final String PREF_NAME = "vpoint.chinhnb.history";
    private static final String KEY_RECORDS = "gameRecords";
    private final Json json = new Json();
    /**
     * Last banner state requested; null until the first setBanner call, so the first request
     * always prints.
     */
    private Boolean banner;

    private Preferences getPref() {
        return Gdx.app.getPreferences(PREF_NAME);
    }

    private void standIn(String asked) {
        System.out.println("[desktop stand-in] " + asked);
    }

    @Override
    public void saveGameRecord(GameRecord gameRecord) {
        // Read-modify-write of the whole list: the stored order is save order, the newest last,
        // and nothing checks for a duplicate STT.
        Array<GameRecord> records = getGameRecord();
        records.add(gameRecord);
        // The element class is passed so the array can be read back as GameRecord objects; flush
        // writes at once, so a new instance or a later run sees the record.
        getPref().putString(KEY_RECORDS, json.toJson(records, Array.class, GameRecord.class)).flush();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Array<GameRecord> getGameRecord() {
        // An absent key gives the empty default, which returns a fresh empty array instead of
        // parsing anything.
        String saved = getPref().getString(KEY_RECORDS, "");
        if (saved.isEmpty())
            return new Array<>();
        // The raw Array.class with GameRecord.class as element type yields an Array of GameRecord,
        // hence the unchecked suppression.
        return json.fromJson(Array.class, GameRecord.class, saved);
    }

    @Override
    public int getMaxSTT() {
        // Starts at 0, so an empty store gives 0; records with STT 3, 7 and 5 give 7.
        int max = 0;
        for (GameRecord record : getGameRecord())
            max = Math.max(max, record.getSTT());
        return max;
    }

    @Override
    public int getMaxGameID() {
        // Game IDs share the STT numbering here, so both queries always return the same value.
        return getMaxSTT();
    }

    @Override
    public void clearDatabase() {
        // After the key is removed, the next read returns an empty list; the flush makes the
        // removal persist.
        getPref().remove(KEY_RECORDS);
        getPref().flush();
    }

    @Override
    public void uploadTwitter(String link, String title, String uuKhuyetDiem, String uuDiem, String tenTwitter) {
        standIn("uploadTwitter " + link + " " + title);
    }

    @Override
    public void showMessage(String title, String message) {
        standIn("showMessage " + title + ": " + message);
    }

    @Override
    public void setBanner(boolean isShow) {
        // The game asks for the banner on every frame of a finished game, so only changes print.
        if (banner == null || banner != isShow)
            standIn("setBanner " + isShow);
        // Stored on every call so the next call compares against the latest request; true, true,
        // false prints twice.
        banner = isShow;
    }

    @Override
    public void showAdsInter() {
        standIn("showAdsInter");
    }

    @Override
    public void loadInterstitialAd(boolean notShowSau) {
        standIn("loadInterstitialAd " + notShowSau);
    }

    /**
     * There is no store on the desktop: nothing is bought.
     */
    @Override
    public void buy() {
        standIn("buy: not purchased");
    }

    @Override
    public void rate() {
        standIn("rate");
    }

    @Override
    public void twit() {
        standIn("twit");
    }

    @Override
    public void face() {
        standIn("face");
    }

    @Override
    public void feed() {
        standIn("feed");
    }

    @Override
    public void Show_inter() {
        standIn("Show_inter");
    }

    @Override
    public void email() {
        standIn("email");
    }

    @Override
    public void moreGame() {
        standIn("moreGame");
    }

    @Override
    public void setTextTurn(String message, int turn) {
        standIn("setTextTurn " + message + " " + turn);
    }

    @Override
    public void startFlurry() {
        standIn("startFlurry");
    }

    @Override
    public void logFlurry(String tag, Map<String, String> map) {
        standIn("logFlurry " + tag + " " + map);
    }

    @Override
    public void endFlurry() {
        standIn("endFlurry");
    }

    @Override
    public void log(String string, Map<String, String> hashMap) {
        standIn("log " + string + " " + hashMap);
    }

    @Override
    public void showIfLater(boolean b, long i) {
        standIn("showIfLater " + b + " " + i);
    }

    @Override
    public void showConfirm(String title, String message, String[] arrayLabel, Runnable[] arrayRun, Runnable rNo) {
        // Neither the option runnables nor rNo are ever run, so no choice is ever made.
        standIn("showConfirm " + title + ": " + message + " " + Arrays.toString(arrayLabel));
    }

    /**
     * Shows nothing and returns false, as MyGame does.
     */
    @Override
    public boolean showAds(boolean up, Runnable runnable) {
        standIn("showAds " + up);
        return false;
    }

    @Override
    public void showAdsExit(boolean up, Runnable runnable) {
        // The runnable is never run.
        standIn("showAdsExit " + up);
    }

    @Override
    public void showAdsAndInter(boolean up, long j) {
        standIn("showAdsAndInter " + up + " " + j);
    }
}
