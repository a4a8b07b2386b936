/*
 * Tests the home screen's jobs through the real widgets. Covered are the one- and two-player setup
 * popups with their name checks and timer choice, and the share and settings buttons reaching the
 * platform object. Also covered are the on-screen keyboard, including a second finger, the pacing
 * of interstitial ads across replays, and Escape leaving the program. Results are read from
 * private fields, the recorded platform calls and the stored play count. Tests that change shared
 * state, the play count, the platform object or static instances, set it back afterwards.
 */
package vpoint.chinhnb.animalchess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

import org.junit.Test;

import vpoint.chinhnb.animalchess.entities.Computer;
import vpoint.chinhnb.animalchess.entities.Player2;
import vpoint.chinhnb.animalchess.keyboard.DefaultKeyboard;
import vpoint.chinhnb.animalchess.keyboard.TextFieldWithKeyboard;
import vpoint.chinhnb.animalchess.main.MyGame;
import vpoint.chinhnb.animalchess.screen.HistoryScreen;
import vpoint.chinhnb.animalchess.screen.HomeScreen;
import vpoint.chinhnb.animalchess.screen.PlayScreen;

public class HomeJobsTest extends GameTestBase {

    /**
     * Goes home first, taps the button, waits 70 frames and requires both the popup and the option
     * screen to be visible.
     */
    private static Group openPopup(String button, String popup) {
        goHome();
        HomeScreen home = HomeScreen.getInstance();
        tap(field(home, button));
        step(70);
        Group group = field(home, popup);
        assertTrue(group.isVisible() && home.optionScreen.isVisible());
        return group;
    }

    private static boolean warns(Group popup) {
        return ((Label) field(popup, "lbWarn")).isVisible();
    }

    /** One-player setup: empty name warns and stays, Back closes, Start plays the computer. */
    @Test
    public void onePlayerSetup() {
        Group popup = openPopup("btnPlay1", "popup1Player");
        TextFieldWithKeyboard name = field(popup, "textField");
        // The one-player name field takes at most 6 characters; the two-player fields allow 7.
        assertEquals(6, name.getMaxLength());
        name.setText("");
        tap(field(popup, "start"));
        // An empty name shows lbWarn and the game stays on the home screen.
        assertTrue(warns(popup) && game.getScreen() instanceof HomeScreen);
        tap(field(popup, "back"));
        assertFalse(popup.isVisible());
        // The "120's" row sets moveTime to 120; "OFF" in the two-player test gives 0.
        PlayScreen ps = startGame(1, 2, "Ann", null, "120's");
        assertTrue(p2(ps) instanceof Computer);
        assertEquals(1, ps.gameType);
        assertEquals(2, ps.firstMove);
        assertEquals(120, ps.moveTime);
        // The second name shown is Computer, since no second name is entered in this mode.
        assertEquals("Computer", ps.player2Name.getText().toString());
    }

    /** Two-player setup: either name empty warns, Back closes, Start plays two people. */
    @Test
    public void twoPlayerSetup() {
        Group popup = openPopup("btnPlay2", "popup2Player");
        assertEquals(7, ((TextFieldWithKeyboard) field(popup, "textField1")).getMaxLength());
        ((TextFieldWithKeyboard) field(popup, "textField2")).setText("");
        // Start with the second name emptied must warn and stay home just as an empty first name
        // does.
        tap(field(popup, "start"));
        assertTrue(warns(popup) && game.getScreen() instanceof HomeScreen);
        tap(field(popup, "back"));
        assertFalse(popup.isVisible());
        PlayScreen ps = startGame(2, 2, "Ann", "Bob", "OFF");
        assertTrue(p2(ps) instanceof Player2);
        assertEquals(2, ps.firstMove);
        assertEquals(0, ps.moveTime);
        assertEquals("Bob", ps.player2Name.getText().toString());
    }

    /** Each share button calls its IAction method. */
    @Test
    public void shareButtons() {
        goHome();
        HomeScreen home = HomeScreen.getInstance();
        tap(field(home, "btnShare"));
        Group share = field(home, "groupShare");
        assertTrue(share.isVisible());
        // Cleared before the taps, so the list holds only these four calls, in tap order.
        action.calls.clear();
        for (String button : new String[]{"btnTwitter", "btnFace", "btnMail", "btnRate"})
            tap(field(share, button));
        assertEquals("[twit, face, email, rate]", action.calls.toString());
    }

    /** Sound turns the game's sound off and on, More games asks IAction, History opens. */
    @Test
    public void settingsMenu() {
        goHome();
        HomeScreen home = HomeScreen.getInstance();
        Group menu = field(home, "popupMusic");
        Button sound = field(menu, "btnSound");
        tap(field(home, "btnSetting"));
        // The settings menu is opened before each tap on the sound button.
        tap(sound);
        assertFalse(game.sound.on);
        // The button's up drawable must be the menu's soundOff drawable itself, compared by
        // identity.
        assertSame(field(menu, "soundOff"), sound.getStyle().up);
        tap(field(home, "btnSetting"));
        tap(sound);
        assertTrue(game.sound.on);
        assertSame(field(menu, "soundOn"), (Drawable) sound.getStyle().up);
        action.calls.clear();
        tap(field(menu, "btnMore"));
        assertEquals("[moreGame]", action.calls.toString());
        tap(field(menu, "btnHistory"));
        assertTrue(game.getScreen() instanceof HistoryScreen);
    }

    private static TextButton key(String text) {
        // Looks up a key by its exact label; if no key shows that text, an AssertionError names
        // it.
        Actor found = find(DefaultKeyboard.instance, text);
        if (found == null)
            throw new AssertionError("no key " + text);
        return (TextButton) found;
    }

    /**
     * Depth-first in child order, returning the first TextButton whose text matches. TextButtons
     * are themselves groups, so when the text differs their children are searched too.
     */
    private static Actor find(Group group, String text) {
        for (Actor child : group.getChildren()) {
            if (child instanceof TextButton && ((TextButton) child).getText().toString().equals(text))
                return child;
            if (child instanceof Group) {
                Actor found = find((Group) child, text);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    /** Taps the emptied name field of the one-player popup, which brings up the keyboard. */
    private static TextFieldWithKeyboard emptyNameField() {
        TextFieldWithKeyboard name = field(openPopup("btnPlay1", "popup1Player"), "textField");
        // Emptied first, so the typed text starts from nothing; the tap then brings up the
        // keyboard.
        name.setText("");
        tap(name);
        return name;
    }

    /** A name field brings up the keyboard; its keys type, shift, delete, change page, return hides it. */
    @Test
    public void onScreenKeyboard() {
        TextFieldWithKeyboard name = emptyNameField();
        // After the tap, the keyboard must sit on the current screen's stage.
        assertSame(screen().getStage(), DefaultKeyboard.instance.getStage());
        // A gives "A". After Shift the keys are found by lower-case labels, so b and c make "Abc"
        // and Del removes c. .?123 switches to the digit page and 7 makes "Ab7".
        tap(key("A"));
        tap(key("Shift"));
        tap(key("b"));
        tap(key("c"));
        tap(key("Del"));
        tap(key(".?123"));
        tap(key("7"));
        assertEquals("Ab7", name.getText());
        tap(key("return"));
        // return takes the keyboard off its stage.
        assertEquals(null, DefaultKeyboard.instance.getStage());
    }

    /** While one key is held, a second finger on another key neither types nor takes over. */
    @Test
    public void aSecondFingerDoesNotTakeOverAHeldKey() {
        TextFieldWithKeyboard name = emptyNameField();
        // Q is held by finger 0 while finger 1 presses W, so only Q types. After the page switch,
        // the same with 1 and 2 leaves "Q1".
        holdWithASecondFinger("Q", "W");
        tap(key(".?123"));
        holdWithASecondFinger("1", "2");
        assertEquals("Q1", name.getText());
        tap(key("return"));
    }

    private static void holdWithASecondFinger(String held, String other) {
        // Finger 1 goes down and up around finger 0's release, so the held key is let go while the
        // other is still down.
        touch(key(held), InputEvent.Type.touchDown, 0);
        touch(key(other), InputEvent.Type.touchDown, 1);
        touch(key(held), InputEvent.Type.touchUp, 0);
        touch(key(other), InputEvent.Type.touchUp, 1);
    }

    /** Once played more than once, an interstitial is asked for at most once an interval. */
    @Test
    public void adPacing() {
        // A play count of 2 meets the more-than-once condition; startT 0 fixes the reference from
        // which the interval is timed.
        game.getPref().putInteger(MyGame.KEY_PLAY_COUNT, 2).flush();
        MyGame.startT = 0;
        PlayScreen ps = startGame(2, 1, "Ann", "Bob");
        action.calls.clear();
        tap(field(ps, "replay"));
        tap(field(field(ps.notificationScreen, "popupDialog"), "noButton"));
        tap(field(ps, "replay"));
        // Two replays in a row together request exactly one interstitial.
        assertEquals("[showAdsInter]", action.calls.toString());
        // Moving startT back 180 minutes opens a new interval, so the next replay requests a
        // second one.
        MyGame.startT -= 180 * 60 * 1000;
        tap(field(field(ps.notificationScreen, "popupDialog"), "noButton"));
        tap(field(ps, "replay"));
        assertEquals(2, action.calls.size());
        tap(field(field(ps.notificationScreen, "popupDialog"), "noButton"));
        // Before the platform side is handed in, the ad is simply not shown.
        game.setAction(null);
        MyGame.startT = 0;
        try {
            // With no platform object, this call must return without throwing.
            game.showAdForTime(1);
        } finally {
            game.setAction(action);
        }
        // The play count is put back to 0 so later games do not meet the ad condition.
        game.getPref().putInteger(MyGame.KEY_PLAY_COUNT, 0).flush();
    }

    /** Escape on home counts one more play and leaves the program. */
    @Test
    public void escapeLeavesAndCountsThePlay() {
        goHome();
        HomeScreen home = HomeScreen.getInstance();
        int count = game.getPref().getInteger(MyGame.KEY_PLAY_COUNT);
        DefaultKeyboard keyboard = DefaultKeyboard.instance;
        // The headless application's pending runnables, where the Escape handler's exit request is
        // expected to land.
        com.badlogic.gdx.utils.Array<?> exits = field(Gdx.app, "runnables");
        try {
            ((InputMultiplexer) field(home, "inputProcessor")).keyDown(Keys.ESCAPE);
            assertEquals(count + 1, game.getPref().getInteger(MyGame.KEY_PLAY_COUNT));
            // The headless application leaves through a runnable that it has been handed.
            assertEquals(1, exits.size);
        } finally {
            // The exit request is dropped, then the game, home screen and keyboard statics are set
            // back to the saved objects, so later tests go on using them.
            exits.clear();
            MyGame.instance = game;
            HomeScreen.instance = home;
            DefaultKeyboard.instance = keyboard;
        }
        // Undoes the one play that Escape counted.
        game.getPref().putInteger(MyGame.KEY_PLAY_COUNT, count).flush();
    }
}
