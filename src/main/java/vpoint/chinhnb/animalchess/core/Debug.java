/*
 * Holds debug switches shared across the game: log messages are printed only while DEBUG is true,
 * and startWatch and stopWatch time a section of code through one shared start time.
 */
package vpoint.chinhnb.animalchess.core;

import com.badlogic.gdx.Gdx;

public class Debug {
    public static final boolean DEBUG = false;
    public static final String TAG = "AnimalChess";

    public static void log(Object ob) {
        if (DEBUG) {
            Gdx.app.log(Debug.TAG, ob + "");
        }
    }

    static long time;

    public static void startWatch() {
        time = System.currentTimeMillis();
    }

    /**
     * Measures milliseconds since the most recent startWatch call, because every caller shares the
     * one static time field.
     */
    public static void stopWatch(String message) {
        log(message + ": " + (System.currentTimeMillis() - time));
    }
    public static int DEPTH = 2;
}
