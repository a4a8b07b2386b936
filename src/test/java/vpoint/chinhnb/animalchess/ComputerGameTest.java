/*
 * Tests the computer opponent by driving the real game without a screen. A whole-game test plays
 * the human side with a greedy, upward-moving strategy. After each human move it checks that the
 * computer's side changed. Focused tests place pieces on chosen cells and call the AI's decision
 * methods directly. libGDX's shared random is seeded, so shuffles and AI choices repeat from run
 * to run. All tests share one running game through the base class, so each one starts a fresh game
 * from home.
 */
package vpoint.chinhnb.animalchess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;

import org.junit.Test;

import vpoint.chinhnb.animalchess.ai.AIGame;
import vpoint.chinhnb.animalchess.entities.Computer;
import vpoint.chinhnb.animalchess.entities.Player1;
import vpoint.chinhnb.animalchess.entities.QuanCo;
import vpoint.chinhnb.animalchess.screen.PlayScreen;

public class ComputerGameTest extends GameTestBase {

    /**
     * Snapshot of the computer's side as type then cell per piece, so any move or loss of a
     * computer piece changes the string.
     */
    private static String board(PlayScreen ps) {
        StringBuilder b = new StringBuilder();
        for (QuanCo q : ps.quanPlayer2)
            b.append(q.type).append(q.viTri).append(' ');
        return b.toString();
    }

    /** Plays the human's side: of the moves its pieces show, one that goes furthest up the board. */
    private static boolean humanMoves(PlayScreen ps) {
        // Taps each human piece, in shuffled order, to reveal its footprints and keeps the visible
        // footprint with the greatest y. Ties keep the first one found, so the seeded shuffle
        // decides among equal moves. Returns false when no piece shows a footprint.
        QuanCo bestPiece = null;
        String bestFoot = null;
        float bestY = -1;
        Array<QuanCo> pieces = new Array<>(ps.quanPlayer1);
        pieces.shuffle();
        for (QuanCo piece : pieces) {
            tap(piece);
            for (String name : new String[]{"footTren", "footTrai", "footPhai", "footDuoi"}) {
                QuanCo foot = field(p1(ps), name);
                if (foot.isVisible() && foot.getY() > bestY) {
                    bestPiece = piece;
                    bestFoot = name;
                    bestY = foot.getY();
                }
            }
        }
        if (bestPiece == null)
            return false;
        // The scan left the last scanned piece selected, so the chosen piece is tapped again
        // before its footprint.
        tap(bestPiece);
        tap(field(p1(ps), bestFoot));
        // 200 frames let the move play out, and let the computer's reply begin, before the next
        // check.
        step(200);
        return true;
    }

    /** After each human move the computer answers with a move of its own, until one side wins. */
    @Test
    public void computerAnswersEveryMoveUntilTheEnd() {
        for (int firstMove = 1; firstMove <= 2; firstMove++) {
            // The seed fixes the shuffles and AI choices; the same loop value also picks who moves
            // first.
            MathUtils.random.setSeed(firstMove);
            PlayScreen ps = startGame(1, firstMove, "Ann", null);
            assertTrue(p2(ps) instanceof Computer);
            TextureAtlas atlas = game.manager.get("data/graphics/images/play/play.pack", TextureAtlas.class);
            Image avatar2 = field(ps, "avatar2");
            // The computer's avatar must be exactly the Computer region of the play atlas,
            // compared by identity.
            assertSame(atlas.findRegion("Computer"), ((TextureRegionDrawable) avatar2.getDrawable()).getRegion());
            // When the computer moves first, these frames let its opening move finish before the
            // human plays.
            step(200);
            // At most 150 human moves; endGame stays 0 while play goes on.
            for (int turn = 0; turn < 150 && ps.endGame == 0; turn++) {
                String before = board(ps);
                assertTrue(humanMoves(ps));
                step(200);
                // A human move may end the game. Otherwise the computer's side must differ from
                // before, unless it has no pieces left.
                if (ps.endGame == 0)
                    assertTrue("turn " + turn, !before.equals(board(ps)) || ps.quanPlayer2.size == 0);
            }
            // The loop must have stopped because the game finished with endGame 100, not because
            // the turns ran out.
            assertEquals(100, ps.endGame);
        }
    }

    /** The computer's AI with its pieces looked over as Computer.xuLyQuyetDinh does it. */
    private static AIGame ai(PlayScreen ps) {
        // Both piece lists and each computer piece's surroundings are refreshed before returning,
        // so a decision reflects any place or take done just before.
        AIGame ai = field(p2(ps), "aiGame");
        ai.layQuanCo1(ps.quanPlayer1);
        ai.layQuanCo2(ps.quanPlayer2);
        for (QuanCo q : ps.quanPlayer2)
            q.kiemTraXungQuanhPlayer2(ps.oBanCo);
        return ai;
    }

    /** The lion and the tiger take what lies in front of them with their own capture offsets. */
    @Test
    public void lionAndTigerCaptureWithTheirOwnOffsets() {
        PlayScreen ps = startGame(1, 1, "Ann", null);
        place(ps.p2Lion, 38);
        place(ps.p1Cat, 31);
        place(ps.p2Tiger, 24);
        place(ps.p1Dog, 17);
        // The lion is on 38 with the human's cat on 31, so nuocDiTrenLion must be −7, the offset
        // from 38 to 31.
        ai(ps).raQuyetDinhChoLion();
        assertEquals(-7, ai(ps).nuocDiTrenLion);
        // The tiger goes to 27 with the human's dog on 34, so nuocDiDuoiTiger must be +7, from 27
        // to 34.
        place(ps.p2Tiger, 27);
        place(ps.p1Dog, 34);
        AIGame ai = ai(ps);
        ai.raQuyetDinhChoTiger();
        assertEquals(7, ai.nuocDiDuoiTiger);
    }

    /** A piece whose other steps are blocked still takes the one step that is left. */
    @Test
    public void theOnlyStepLeftIsTaken() {
        PlayScreen ps = startGame(1, 1, "Ann", null);
        place(ps.p2Dog, 49);
        place(ps.p2Cat, 50);
        place(ps.p2Rat, 43);
        place(ps.p2Elephant, 51);
        // The cat on 50 has its own dog on 49, rat on 43 and elephant on 51 around it, so the
        // remaining offset +7, to 57, is expected.
        assertEquals(7, ai(ps).raQuyetDinhChoCat());
        place(ps.p2Tiger, 57);
        place(ps.p1Cat, 55);
        // With its own tiger now on 57 and a human cat on 55, the tiger's decision must come out
        // as 1.
        assertEquals(1, ai(ps).raQuyetDinhChoTiger());
    }

    /** A strong enemy two cells to the tiger's right holds it back, wherever its column. */
    @Test
    public void aThreatOnTheRightHoldsTheTigerBack() {
        PlayScreen ps = startGame(1, 1, "Ann", null);
        take(ps.p2Wolf);
        place(ps.p2Leopard, 45);
        place(ps.p2Tiger, 44);
        AIGame ai = ai(ps);
        // The tiger on 44, with its leopard on 45, may advance; a human lion two cells right, on
        // 46, must make this false.
        assertTrue(ai.kiemTraNuocPhatTrienChoTiger());
        place(ps.p1Lion, 46);
        assertFalse(ai.kiemTraNuocPhatTrienChoTiger());
    }

    /** The lion's scripted answer to a clicked lion goes on once the human's tiger is taken. */
    @Test
    public void lionAnswerWithoutTheHumansTiger() {
        PlayScreen ps = startGame(1, 1, "Ann", null);
        take(ps.p1Tiger);
        // clickLion is shared static state; the finally resets it so later tests never see a
        // clicked lion.
        Player1.instance.clickLion = true;
        try {
            // Five rounds, each with refreshed lists, must each return a decision rather than
            // null.
            for (int i = 0; i < 5; i++)
                assertNotNull(ai(ps).raQuyetDinh());
        } finally {
            Player1.instance.clickLion = false;
        }
    }

    /** The computer goes on answering once its cat, wolf and lion have been taken. */
    @Test
    public void answersWithoutTakenPieces() {
        // Seed 3 makes the three opening human moves the same on every run.
        MathUtils.random.setSeed(3);
        PlayScreen ps = startGame(1, 1, "Ann", null);
        for (int i = 0; i < 3; i++)
            humanMoves(ps);
        // With three computer pieces removed mid-game, each of the next human moves must still be
        // met by a change on the computer's side.
        take(ps.p2Cat);
        take(ps.p2Wolf);
        take(ps.p2Lion);
        for (int i = 0; i < 3; i++) {
            String before = board(ps);
            assertTrue(humanMoves(ps));
            step(200);
            assertTrue(!before.equals(board(ps)));
        }
    }
}
