/*
 * Starts the game in an LWJGL3 desktop window. It takes the shared game instance, hands it the
 * desktop platform object, then opens a fixed portrait window capped at 60 frames per second.
 */
package vpoint.chinhnb.animalchess.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import vpoint.chinhnb.animalchess.main.MyGame;

/**
 * Starts the game in a desktop window. Every screen reaches the game through
 * MyGame.getInstance(), so the launcher runs that same instance.
 */
public class DesktopLauncher {
    public static void main(String[] arg) {
        MyGame game = MyGame.getInstance();
        // Set before the application starts, so the game's first frames already have a platform
        // object to call.
        game.setAction(new DesktopAction());

        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Animal Chess");
        // Portrait window with the 640 x 1136 design ratio.
        config.setWindowedMode(480, 852);
        // The move clocks, traps and tweens step a fixed 1/60 s per frame; without vsync
        // (Xvfb, or a screen faster than 60 Hz) an uncapped window runs them too fast.
        config.setForegroundFPS(60);
        // The constructor runs the game loop on this thread and returns only once the window
        // closes.
        new Lwjgl3Application(game, config);
    }
}
