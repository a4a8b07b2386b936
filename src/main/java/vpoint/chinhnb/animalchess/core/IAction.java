/*
 * Declares the services the game asks its host platform for. These cover social sharing and
 * feedback links, dialogs and confirmations, banner and interstitial ads, purchases, turn text,
 * storage of game records with their highest game ID and STT, and Flurry event logging. The game
 * calls these methods only through this interface.
 */
package vpoint.chinhnb.animalchess.core;

import com.badlogic.gdx.utils.Array;

import java.util.Map;

import vpoint.chinhnb.animalchess.entities.GameRecord;

public interface IAction {
    void uploadTwitter(String link, String title, String uuKhuyetDiem, String uuDiem, String tenTwitter);
    void showMessage(String title, String message);
    void setBanner(boolean isShow);

    void showAdsInter();

    void loadInterstitialAd(boolean notShowSau);

    void buy();

    void rate();

    void twit();

    void face();

    void feed();

    void Show_inter();

    void email();

    void moreGame();

    void setTextTurn(String message, int turn);

    void clearDatabase();

    void saveGameRecord(GameRecord gameRecord);

    Array<GameRecord> getGameRecord();

    int getMaxGameID();

    int getMaxSTT();

    void startFlurry();

    void logFlurry(String tag, Map<String,String> map);
    void endFlurry();

	void log(String string, Map<String, String> hashMap);

    void showIfLater(boolean b, long i);

    void showConfirm(String title, String message, String[] arrayLabel, final Runnable[] arrayRun, final Runnable rNo);

    boolean showAds(boolean up, Runnable runnable);

    void showAdsExit(boolean up, Runnable runnable);

    void showAdsAndInter(boolean up, long j);
}
