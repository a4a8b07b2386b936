/*
 * Checks the state the shared game reaches once started: the asset manager has loaded the atlas
 * and the music file, the home screen is showing, and the nhacnen sound is set.
 */
package vpoint.chinhnb.animalchess;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import vpoint.chinhnb.animalchess.screen.HomeScreen;

public class StartTest extends GameTestBase {
    /** The splash screen loads every asset and hands over to the home screen. */
    @Test
    public void splashLoadsAssetsThenShowsHome() {
        assertTrue(game.manager.isLoaded("data/graphics/images/play/play.pack"));
        assertTrue(game.manager.isLoaded("data/sound/nhacnen.mp3"));
        assertTrue(game.getScreen() instanceof HomeScreen);
        assertTrue(game.sound.nhacnen != null);
    }
}
