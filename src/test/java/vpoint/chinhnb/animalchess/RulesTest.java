/*
 * Sets pieces on chosen squares of a fresh board and checks the signed offsets each piece
 * computes, with 0 meaning the step or capture is barred. ±7 moves a row and ±1 a column. Player
 * 2's up runs toward lower indices, so the same river jump reads 28 for player 1 and -28 for
 * player 2.
 */
package vpoint.chinhnb.animalchess;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Before;
import org.junit.Test;

import vpoint.chinhnb.animalchess.entities.QuanCo;
import vpoint.chinhnb.animalchess.screen.PlayScreen;

/** The Jungle rules that the moves of both kinds of game rest on, as the pieces compute them on the board. */
public class RulesTest extends GameTestBase {
    private PlayScreen ps;

    @Before
    public void newGame() {
        ps = startGame(2, 1, "Ann", "Bob");
    }

    /** Plain steps {up, down, left, right} then captures {up, down, left, right}. */
    private int[] moves(QuanCo piece) {
        // Up and down point opposite ways for the two players, so each side has its own check.
        if (ps.quanPlayer1.contains(piece, true))
            piece.kiemTraXungQuanhPlayer1(ps.oBanCo);
        else
            piece.kiemTraXungQuanhPlayer2(ps.oBanCo);
        return new int[]{piece.tren, piece.duoi, piece.trai, piece.phai,
                piece.anduocTren, piece.anduocDuoi, piece.anduocTrai, piece.anduocPhai};
    }

    @Test
    public void capturesFollowRankAndRatTakesElephant() {
        place(ps.p1Cat, 31);
        place(ps.p2Rat, 38);
        place(ps.p2Dog, 32);
        // The cat on 31 may step down to 24 but not left onto 30. The dog on 32 outranks it, and
        // it can take the rat on 38.
        assertArrayEquals(new int[]{0, -7, 0, 0, 7, 0, 0, 0}, moves(ps.p1Cat));
        place(ps.p1Elephant, 45);
        assertEquals(0, moves(ps.p1Elephant)[5]);
        place(ps.p1Rat, 35);
        place(ps.p2Elephant, 42);
        assertEquals(7, moves(ps.p1Rat)[4]);
        // A capture is offered once, not also as a plain step onto the same square.
        place(ps.p2Rat, 28);
        assertArrayEquals(new int[]{0, 7}, new int[]{moves(ps.p2Rat)[1], ps.p2Rat.anduocDuoi});
    }

    @Test
    public void onlyTheRatSwimsAndIsSafeInTheRiver() {
        place(ps.p1Rat, 28);
        assertEquals(1, moves(ps.p1Rat)[3]);
        place(ps.p1Dog, 21);
        assertEquals(0, moves(ps.p1Dog)[3]);
        place(ps.p1Rat, 23);
        place(ps.p2Dog, 24);
        // The dog on 24 can neither step onto nor take the rat swimming at 23.
        assertArrayEquals(new int[]{0, 0}, new int[]{moves(ps.p2Dog)[2], ps.p2Dog.anduocTrai});
        place(ps.p2Elephant, 35);
        place(ps.p1Rat, 36);
        assertEquals(0, moves(ps.p1Rat)[6]);
    }

    @Test
    public void lionAndTigerJumpTheRiverUnlessARatSwimsBetween() {
        place(ps.p1Lion, 21);
        // The lion on 21 jumps over 22 and 23 to land on 24, until a rat sits on 23.
        assertEquals(3, moves(ps.p1Lion)[3]);
        place(ps.p2Rat, 23);
        assertEquals(0, moves(ps.p1Lion)[3]);
        place(ps.p1Tiger, 15);
        assertEquals(28, moves(ps.p1Tiger)[0]);
        place(ps.p1Leopard, 16);
        assertEquals(0, moves(ps.p1Leopard)[0]);
        place(ps.p2Lion, 46);
        assertEquals(-28, moves(ps.p2Lion)[0]);
    }

    @Test
    public void aPieceInAnEnemyTrapIsTakenByAny() {
        // The rat's move only hands the turn to player 2, so that its elephant can walk into the
        // trap at 10.
        place(ps.p2Elephant, 17);
        move(p1(ps), ps.p1Rat, 27);
        move(p2(ps), ps.p2Elephant, 10);
        place(ps.p1Cat, 11);
        move(p1(ps), ps.p1Cat, 10);
        assertFalse(ps.quanPlayer2.contains(ps.p2Elephant, true));
    }

    @Test
    public void noPieceEntersItsOwnDen() {
        place(ps.p1Dog, 4);
        // The dens are 3 and 59. Each piece is stopped by its own den but may enter the other one.
        assertEquals(0, moves(ps.p1Dog)[2]);
        place(ps.p2Lion, 58);
        assertEquals(0, moves(ps.p2Lion)[3]);
        place(ps.p2Tiger, 60);
        assertEquals(0, moves(ps.p2Tiger)[2]);
        place(ps.p2Tiger, 2);
        assertEquals(1, moves(ps.p2Tiger)[3]);
        place(ps.p2Lion, 4);
        assertEquals(-1, moves(ps.p2Lion)[2]);
    }
}
