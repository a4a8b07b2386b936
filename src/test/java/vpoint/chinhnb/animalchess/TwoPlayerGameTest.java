/*
 * Plays two-player games through the play screen's own widgets: taps on pieces, footprints and
 * buttons, steps of the game loop, and private fields read with field. Each test starts a fresh
 * PlayScreen with startGame and sets up a position with place, take and move. It then steps the
 * game before checking bars, popups, saved records and the current screen. The game object and
 * AbstractScreen.pause are static and shared across tests. So the dialog tests check that pause is
 * cleared again, and swapped sounds are always put back.
 */
package vpoint.chinhnb.animalchess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import vpoint.chinhnb.animalchess.effect.ParticleEffectActor;
import vpoint.chinhnb.animalchess.entities.GameRecord;
import vpoint.chinhnb.animalchess.entities.Player1;
import vpoint.chinhnb.animalchess.entities.Player2;
import vpoint.chinhnb.animalchess.entities.QuanCo;
import vpoint.chinhnb.animalchess.screen.AbstractScreen;
import vpoint.chinhnb.animalchess.screen.HelpScreen;
import vpoint.chinhnb.animalchess.screen.HomeScreen;
import vpoint.chinhnb.animalchess.screen.PlayScreen;

public class TwoPlayerGameTest extends GameTestBase {

    /**
     * Compares the bar's region with the atlas's redbar by reference. This holds because the
     * manager hands back the one loaded atlas, and findRegion returns that atlas's own region
     * object.
     */
    private static boolean red(PlayScreen ps, Image bar) {
        TextureAtlas atlas = game.manager.get("data/graphics/images/play/play.pack", TextureAtlas.class);
        return ((TextureRegionDrawable) bar.getDrawable()).getRegion() == atlas.findRegion("redbar");
    }

    /**
     * Builds a Sound whose only effect is to record its name each time play is called. Methods
     * returning long get 0, since a null could not be unboxed to a long, and the rest get null.
     */
    private static Sound recording(String name, List<String> played) {
        return (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class[]{Sound.class}, (proxy, method, args) -> {
            if (method.getName().equals("play"))
                played.add(name);
            return method.getReturnType() == long.class ? 0L : null;
        });
    }

    /**
     * The restart and quit questions share this one dialog group inside the notification screen.
     */
    private static Group dialog(PlayScreen ps) {
        return field(ps.notificationScreen, "popupDialog");
    }

    /** The side to move has the red bar, its piece shows footprints, a move passes the turn. */
    @Test
    public void movePassesTheTurn() {
        PlayScreen ps = startGame(2, 1, "Ann", "Bob");
        assertTrue(p1(ps) instanceof Player1 && p2(ps) instanceof Player2);
        assertTrue(red(ps, field(ps, "barDuoi")));
        tap(ps.p1Rat);
        QuanCo foot = field(p1(ps), "footTren");
        assertTrue(foot.isVisible());
        // The rat on 20 offers a footprint at 27, one row up, so the footprint's Y must match that
        // square's.
        assertEquals(ps.oBanCo[27].getY(), foot.getY(), 0);
        tap(foot);
        step(60);
        assertEquals(27, ps.p1Rat.viTri);
        // The squares are checked as well as the piece, so the square left behind must be cleared.
        assertTrue(ps.oBanCo[27].rat && !ps.oBanCo[20].hasAnimal);
        assertTrue(red(ps, field(ps, "barTren")));
        move(p2(ps), ps.p2Rat, 35);
        assertEquals(35, ps.p2Rat.viTri);
        assertTrue(red(ps, field(ps, "barDuoi")));
    }

    /** Entering the enemy den wins; the winner popup, stars and saved record follow. */
    @Test
    public void denWinShowsWinnerAndSavesRecord() {
        // The new record must be numbered one above the highest before this game.
        int before = game.getMaxSTT();
        PlayScreen ps = startGame(2, 1, "Ann", "Bob");
        place(ps.p1Dog, 52);
        take(ps.p2Cat);
        move(p1(ps), ps.p1Dog, 59);
        step(2);
        assertEquals(100, ps.endGame);
        assertTrue(ps.notificationScreen.isVisible());
        Group winner = field(ps.notificationScreen, "popupWinner");
        assertTrue(winner.isVisible());
        Image cup = field(winner, "cup");
        assertEquals(game.getDimen("PopupWinner", "cup1_y"), cup.getY(), 0);
        boolean stars = false;
        // Stars count as any ParticleEffectActor found on the stage.
        for (Actor a : ps.getStage().getActors())
            stars |= a instanceof ParticleEffectActor;
        assertTrue(stars);
        Array<GameRecord> records = game.getGameRecord();
        GameRecord last = records.peek();
        assertEquals(before + 1, last.getSTT());
        assertEquals(1, last.getWinner());
        // Start and end times are stored as strings of digits, so they are compared as longs.
        assertTrue(Long.parseLong(last.getDateEnd()) >= Long.parseLong(last.getDateStart()));
    }

    /** Taking the last enemy piece wins; each taken piece lights up in its tray. */
    @Test
    public void takingEveryPieceWins() {
        PlayScreen ps = startGame(2, 2, "Ann", "Bob");
        // Walks a copy so the piece list may shrink while pieces are taken.
        for (QuanCo q : new Array<>(ps.quanPlayer1))
            if (q != ps.p1Cat)
                take(q);
        place(ps.p1Cat, 31);
        place(ps.p2Rat, 38);
        move(p2(ps), ps.p2Dog, 43);
        // Player 2 moves first here, so its dog's move only passes the turn before the cat on 31
        // takes the rat on 38.
        move(p1(ps), ps.p1Cat, 38);
        assertTrue(ps.oBanCo[38].cat);
        assertEquals(7, ps.quanPlayer2.size);
        assertTrue(((Button) field(ps, "rat2")).isDisabled());
        for (QuanCo q : new Array<>(ps.quanPlayer2))
            if (q != ps.p2Cat)
                take(q);
        place(ps.p2Cat, 46);
        move(p2(ps), ps.p2Cat, 45);
        // With only its cat left, player 2 loses when the cat on 45 is taken from 38.
        move(p1(ps), ps.p1Cat, 45);
        step(2);
        assertEquals(100, ps.endGame);
        assertEquals(1, game.getGameRecord().peek().getWinner());
    }

    /** With a move timer, the clock counts down and passes the turn at 0, taking the loser's pieces out of play. */
    @Test
    public void moveTimerPassesTheTurn() {
        // The extra argument picks the move timer, and its text yields a moveTime of 30 seconds.
        PlayScreen ps = startGame(2, 1, "Ann", "Bob", "30's");
        assertEquals(30, ps.moveTime);
        // 600 steps take the clock from 30 to 20, so sixty steps make one second of the clock.
        step(60 * 10);
        assertEquals("00:20", ps.time1.getText().toString());
        // 21 more seconds run the clock out, so the turn passes to player 2 without a move.
        step(60 * 21);
        assertTrue(red(ps, field(ps, "barTren")));
        tap(ps.p1Rat);
        assertFalse(((QuanCo) field(p1(ps), "footTren")).isVisible());
        tap(ps.p2Rat);
        assertTrue(((QuanCo) field(p2(ps), "footTren")).isVisible());
    }

    /** Rematch starts the same game anew; Back returns home. */
    @Test
    public void rematchAndBack() {
        PlayScreen ps = startGame(2, 2, "Ann", "Bob");
        // The dog on 10 is one step from player 1's den at 3.
        place(ps.p2Dog, 10);
        take(ps.p1Cat);
        List<String> played = new ArrayList<>();
        // The real sounds are kept and put back in finally, so later tests use them even if the
        // move fails.
        Sound win = game.sound.win, lose = game.sound.lose;
        game.sound.win = recording("win", played);
        game.sound.lose = recording("lose", played);
        try {
            move(p2(ps), ps.p2Dog, 3);
            step(2);
        } finally {
            game.sound.win = win;
            game.sound.lose = lose;
        }
        // Only the win sound plays, once, and lose does not, though player 1 lost.
        assertEquals("[win]", played.toString());
        assertEquals(2, game.getGameRecord().peek().getWinner());
        Group winner = field(ps.notificationScreen, "popupWinner");
        tap(field(winner, "rematch"));
        PlayScreen again = (PlayScreen) game.getScreen();
        assertNotSame(ps, again);
        assertEquals("Ann", again.player1Name.getText().toString());
        assertEquals(2, again.gameType);
        assertEquals(2, again.firstMove);
        assertEquals(62, again.p2Tiger.viTri);
        goHome();
        assertTrue(game.getScreen() instanceof HomeScreen);
    }

    /** The replay button asks to restart; No resumes, Yes starts the same game anew. */
    @Test
    public void restartDialog() {
        PlayScreen ps = startGame(2, 1, "Ann", "Bob");
        move(p1(ps), ps.p1Rat, 27);
        tap(field(ps, "replay"));
        Group dialog = dialog(ps);
        // The open dialog sets the static AbstractScreen.pause, which No must clear again.
        assertTrue(dialog.isVisible() && AbstractScreen.pause);
        assertEquals("Do you want to restart?", ((Label) field(dialog, "lbText")).getText().toString());
        tap(field(dialog, "noButton"));
        assertFalse(ps.notificationScreen.isVisible() || AbstractScreen.pause);
        tap(field(ps, "replay"));
        // Yes replaces the screen with a new PlayScreen, so the rat moved to 27 is back on 20.
        tap(field(dialog, "yesButton"));
        PlayScreen again = (PlayScreen) game.getScreen();
        assertNotSame(ps, again);
        assertEquals(20, again.p1Rat.viTri);
        assertFalse(AbstractScreen.pause);
    }

    /** Exit in the in-game menu and Escape both ask to quit; No resumes, Yes returns home. */
    @Test
    public void quitDialog() {
        PlayScreen ps = startGame(2, 1, "Ann", "Bob");
        tap(field(ps, "setting"));
        Group menu = field(ps, "settingGroup");
        assertTrue(menu.isVisible());
        tap(field(menu, "exit"));
        Group dialog = dialog(ps);
        assertEquals("Do you want to quit this game?", ((Label) field(dialog, "lbText")).getText().toString());
        tap(field(dialog, "noButton"));
        assertFalse(ps.notificationScreen.isVisible());
        ((InputMultiplexer) field(ps, "inputProcessor")).keyDown(Keys.ESCAPE);
        assertTrue(dialog.isVisible());
        tap(field(dialog, "yesButton"));
        assertTrue(game.getScreen() instanceof HomeScreen);
        assertFalse(AbstractScreen.pause);
    }

    /** Help opens the tutorial; the arrows page through 1 to 7; home returns to the game. */
    @Test
    public void helpTutorial() {
        PlayScreen ps = startGame(2, 1, "Ann", "Bob");
        tap(field(ps, "setting"));
        tap(field(field(ps, "settingGroup"), "help"));
        assertTrue(game.getScreen() instanceof HelpScreen);
        step(2);
        Group tut = field(HelpScreen.getInstance(), "tutScreen");
        // Seven taps ask for pages 2 to 8, but the last page is 7, so the final tap leaves it
        // there.
        for (int page = 2; page <= 8; page++) {
            tap(field(tut, "fwdButton"));
            step(2);
            assertEquals(Math.min(page, 7), (int) (Integer) field(tut, "screen"));
        }
        tap(field(tut, "backButton"));
        assertEquals(6, (int) (Integer) field(tut, "screen"));
        tap(field(tut, "homeButton"));
        // Home returns to the same PlayScreen instance rather than starting a new game.
        assertSame(ps, game.getScreen());
        assertFalse(AbstractScreen.pause);
    }
}
