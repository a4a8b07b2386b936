/*
 * Tests the saved-game history. A finished two-player game must show up as the last row of the
 * history screen, with its number, result and relative time. Records saved through the game must
 * be readable by a freshly made DesktopAction, which shows they live in the shared Preferences
 * store. Clearing that store must bring the maximum STT to 0 and leave the history list empty.
 */
package vpoint.chinhnb.animalchess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;

import org.junit.Test;

import vpoint.chinhnb.animalchess.desktop.DesktopAction;
import vpoint.chinhnb.animalchess.entities.GameRecord;
import vpoint.chinhnb.animalchess.group.StatisticLine;
import vpoint.chinhnb.animalchess.screen.HistoryScreen;
import vpoint.chinhnb.animalchess.screen.HomeScreen;
import vpoint.chinhnb.animalchess.screen.PlayScreen;

public class HistoryTest extends GameTestBase {

    /**
     * Opens history through the settings menu and collects the inner group's rows in display
     * order; every row must be a StatisticLine.
     */
    private static Array<StatisticLine> openHistory() {
        goHome();
        HomeScreen home = HomeScreen.getInstance();
        tap(field(home, "btnSetting"));
        tap(field(field(home, "popupMusic"), "btnHistory"));
        assertTrue(game.getScreen() instanceof HistoryScreen);
        Group rows = field(field(HistoryScreen.getInstance(), "historyGroup"), "group");
        Array<StatisticLine> lines = new Array<>();
        for (Actor row : rows.getChildren())
            lines.add((StatisticLine) row);
        return lines;
    }

    /** A finished game's record is listed on the history screen, the newest last. */
    @Test
    public void finishedGameIsListed() {
        PlayScreen ps = startGame(2, 2, "Ann", "Bob");
        // The computer-side dog is put on 10, so its move to 3 ends the game and saves a record.
        place(ps.p2Dog, 10);
        move(p2(ps), ps.p2Dog, 3);
        step(2);
        Array<StatisticLine> lines = openHistory();
        assertEquals(game.getGameRecord().size, lines.size);
        StatisticLine last = lines.peek();
        // A row's number is its 1-based position plus a dot, so the last row reads lines.size
        // followed by ".".
        assertEquals(lines.size + ".", ((Label) field(last, "number")).getText().toString());
        assertEquals("Win", ((Label) field(last, "player2")).getText().toString());
        assertTrue(((Label) field(last, "time")).getText().toString().endsWith("ago"));
        tap(field(HistoryScreen.getInstance(), "back"));
        assertTrue(game.getScreen() instanceof HomeScreen);
        GameRecord minuteAgo = new GameRecord();
        // 75 000 ms, 1.25 minutes, before now must be shown as "1 minute ago".
        minuteAgo.setDateEnd(Long.toString(System.currentTimeMillis() - 75000));
        assertEquals("1 minute ago", HistoryScreen.getInstance().tinhToanThoiGianChoiTruoc(minuteAgo));
    }

    /** Saved games survive a new start of the program; a cleared store lists none. */
    @Test
    public void recordsSurviveANewStore() {
        GameRecord record = new GameRecord();
        // One above the current maximum, so after saving, this record's STT is the new maximum.
        record.setSTT(game.getMaxSTT() + 1);
        record.setDateStart("1000");
        record.setDateEnd("61000");
        record.setDuration("1 minutes");
        record.setWinner(1);
        game.saveGameRecord(record);
        // A new instance reads the store afresh and must see as many records as the game does.
        Array<GameRecord> again = new DesktopAction().getGameRecord();
        assertEquals(game.getGameRecord().size, again.size);
        assertEquals("1 minutes", again.peek().getDuration());
        assertEquals(record.getSTT(), new DesktopAction().getMaxSTT());
        // Cleared through yet another instance; since all instances share the store, the game then
        // finds no records.
        new DesktopAction().clearDatabase();
        assertEquals(0, game.getMaxSTT());
        assertEquals(0, openHistory().size);
    }
}
