package vpoint.chinhnb.animalchess.ai;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;

import vpoint.chinhnb.animalchess.entities.BanCo;
import vpoint.chinhnb.animalchess.entities.Player1;
import vpoint.chinhnb.animalchess.entities.QuanCo;

/**
 * Chooses the next move for the side whose pieces are held in the "2" fields. A move is an
 * AIRecord pairing a piece name with a cell offset on a board seven cells wide: +7 is one row
 * down, -7 one row up, and -1/+1 one cell left or right.
 */
public class AIGame {

    /**
     * Reused on every call and cleared at the start of raQuyetDinh. It is never assigned in this
     * class, so it must be set before the first call.
     */
    public Array<AIRecord> aiRecord;
    /**
     * Set to true during a call when that piece has a threatening enemy next to it or across the
     * river. They are reset at the start of each call, so they only describe the latest decision.
     */
    public boolean uuTienRat;
    public boolean uuTienCat;
    public boolean uuTienDog;
    public boolean uutienWolf;
    public boolean uuTienLeopard;
    public boolean uuTienTiger;
    public boolean uuTienLion;
    public boolean uuTienVoi;

    private BanCo[] table;
    /**
     * A null field means that piece is not on the board, and every per-piece step skips it.
     */
    QuanCo rat2;
    QuanCo cat2;
    QuanCo dog2;
    QuanCo wolf2;
    QuanCo leopard2;
    QuanCo tiger2;
    QuanCo tiger1;
    QuanCo lion2;
    QuanCo elephant2;

    /**
     * Counts calls that reach the clickLion branch. The first four such calls return a fixed
     * sequence of lion moves. Nothing shown resets it, so later calls fall through to the board
     * checks.
     */
    private int STEP = 0;

    /**
     * One-shot flags that persist across calls. Once set, the scripted cat or wolf move in the
     * fallback branch is not offered again.
     */
    boolean dichCat = false;
    boolean dichWolf = false;

    /**
     * Priority order: pieces flagged as threatened are found first. Then a leopard capture wins,
     * then a tiger capture. Next come the no-threat fallbacks (capture candidates, scripted lion,
     * cat and wolf moves, and a random piece). Last come the threatened-piece paths. Each piece's
     * own planned offset is taken from its raQuyetDinhCho* method, and 0 there means it has no
     * move.
     */
    public AIRecord raQuyetDinh() {

        // The flags are only ever set to true below, so without this reset a piece flagged in an
        // earlier call would stay flagged.
        uuTienRat = false;
        uuTienCat = false;
        uuTienDog = false;
        uutienWolf = false;
        uuTienLeopard = false;
        uuTienTiger = false;
        uuTienLion = false;
        uuTienVoi = false;

        AIRecord recordReturn = null;

        // Clears candidates from the previous call. Otherwise an old record could be picked by the
        // random choices below.
        aiRecord.clear();

        // Slot order is rat, cat, dog, wolf, leopard, tiger, lion, elephant. Both switch blocks
        // below rely on this order. A slot stays 0 when the piece is absent or has no move, and 0
        // slots are skipped everywhere.
        int[] animal = new int[8];

        if (rat2 != null)
            animal[0] = raQuyetDinhChoRat();
        if (cat2 != null)
            animal[1] = raQuyetDinhChoCat();
        if (dog2 != null)
            animal[2] = raQuyetDinhChoDog();
        if (wolf2 != null)
            animal[3] = raQuyetDinhChoWolf();
        if (leopard2 != null)
            animal[4] = raQuyetDinhChoLeopard();
        if (tiger2 != null)
            animal[5] = raQuyetDinhChoTiger();
        if (lion2 != null)
            animal[6] = raQuyetDinhChoLion();
        if (elephant2 != null)
            animal[7] = raQuyetDinhChoVoi();


        // Mark pieces that have a threatening enemy piece next to them or across the river
        for (int i = 0; i < 8; i++) {
            if (animal[i] != 0) {
                switch (i) {
                    case 0:

                        // The ±7 and ±1 checks look at adjacent cells. The ±28 checks (four rows)
                        // and ±3 checks (three columns) look straight across the river. Across the
                        // river only strengths 6 and 7 count, while adjacent threats use the wider
                        // range.
                        if (rat2.viTri+7 < 63) {
                            if (table[rat2.viTri+7].sucmanh >= 1 && table[rat2.viTri+7].sucmanh <= 7)
                                uuTienRat = true;
                        }

                        if (rat2.viTri+28 < 63) {
                            if (table[rat2.viTri+28].sucmanh >= 6 && table[rat2.viTri+28].sucmanh <= 7)
                                uuTienRat = true;
                        }

                        if (rat2.viTri-7 >= 0) {
                            if (table[rat2.viTri-7].sucmanh >= 1 && table[rat2.viTri+-7].sucmanh <= 7)
                                uuTienRat = true;
                        }

                        if (rat2.viTri-28 >= 0) {
                            if (table[rat2.viTri-28].sucmanh >= 6 && table[rat2.viTri-28].sucmanh <= 7)
                                uuTienRat = true;
                        }

                        // Column guard: a piece in column 0 has no left neighbour. For example,
                        // viTri 14 is column 0, and 14-1 = 13 is the last cell of the row above,
                        // not a neighbour.
                        if (rat2.viTri%7 > 0) {
                            if (table[rat2.viTri-1].sucmanh >= 1 && table[rat2.viTri-1].sucmanh <= 7)
                                uuTienRat = true;
                        }

                        // Requires column 3 or more so that viTri-3 stays in the same row. For
                        // example, viTri 10 is column 3 and 10-3 = 7 is column 0.
                        if (rat2.viTri%7 > 2) {
                            if (table[rat2.viTri-3].sucmanh >= 6 && table[rat2.viTri-3].sucmanh <= 7)
                                uuTienRat = true;
                        }

                        if (rat2.viTri%7 < 6) {
                            if (table[rat2.viTri+1].sucmanh >= 1 && table[rat2.viTri+1].sucmanh <= 7)
                                uuTienRat = true;

                        }

                        // Requires column 3 or less so that viTri+3 stays in the same row, at
                        // column 6 at most.
                        if (rat2.viTri%7 < 4) {
                            if (table[rat2.viTri+3].sucmanh >= 6 && table[rat2.viTri+3].sucmanh <= 7)
                                uuTienRat = true;
                        }

                        // The record carries the rat's own planned offset from animal[0], not an
                        // escape direction worked out here.
                        if (uuTienRat) {
                            AIRecord record = new AIRecord("RAT", animal[i]);
                            aiRecord.add(record);
                        }

                        break;
                    case 1:
                        if (cat2.viTri+7 < 63) {
                            // Adjacent threats to the cat are any strength of 2 or more, with no
                            // upper bound, so strength 8 counts. Dog uses 3, wolf 4, leopard 5,
                            // tiger 6 and lion 7 in the same way.
                            if (table[cat2.viTri+7].sucmanh >= 2)
                                uuTienCat = true;
                        }

                        if (cat2.viTri+28 < 63) {
                            if (table[cat2.viTri+28].sucmanh >= 6 && table[cat2.viTri+28].sucmanh <= 7)
                                uuTienCat = true;
                        }

                        if (cat2.viTri-7 >= 0) {
                            if (table[cat2.viTri-7].sucmanh >= 2)
                                uuTienCat = true;
                        }
                        if (cat2.viTri-28 >= 0) {
                            if (table[cat2.viTri-28].sucmanh >= 6 && table[cat2.viTri-28].sucmanh <= 7)
                                uuTienCat = true;
                        }

                        if (cat2.viTri%7 > 0) {
                            if (table[cat2.viTri-1].sucmanh >= 2)
                                uuTienCat = true;
                        }

                        if (cat2.viTri%7 > 2) {
                            if (table[cat2.viTri-3].sucmanh >= 6 && table[cat2.viTri-3].sucmanh <= 7)
                                uuTienCat = true;
                        }

                        if (cat2.viTri%7 < 6) {
                            if (table[cat2.viTri+1].sucmanh >= 2)
                                uuTienCat = true;

                        }

                        if (cat2.viTri%7 < 4) {
                            if (table[cat2.viTri+3].sucmanh >= 6 && table[cat2.viTri+3].sucmanh <= 7)
                                uuTienCat = true;
                        }
                        if (uuTienCat) {
                            AIRecord record = new AIRecord("CAT", animal[i]);
                            aiRecord.add(record);
                        }
                        break;

                    case 2:
                        if (dog2.viTri+7 < 63) {
                            if (table[dog2.viTri+7].sucmanh >= 3)
                                uuTienDog = true;
                        }

                        if (dog2.viTri+28 < 63) {
                            if (table[dog2.viTri+28].sucmanh >= 6 && table[dog2.viTri+28].sucmanh <= 7)
                                uuTienDog = true;
                        }

                        if (dog2.viTri-7 >= 0) {
                            if (table[dog2.viTri-7].sucmanh >= 3)
                                uuTienDog = true;
                        }

                        if (dog2.viTri-28 >= 0) {
                            if (table[dog2.viTri-28].sucmanh >= 6 && table[dog2.viTri-28].sucmanh <= 7)
                                uuTienDog = true;
                        }

                        if (dog2.viTri%7 > 0) {
                            if (table[dog2.viTri-1].sucmanh >= 3)
                                uuTienDog = true;
                        }

                        if (dog2.viTri%7 > 2) {
                            if (table[dog2.viTri-3].sucmanh >= 6 && table[dog2.viTri-3].sucmanh <= 7)
                                uuTienDog = true;
                        }

                        if (dog2.viTri%7 < 6) {
                            if (table[dog2.viTri+1].sucmanh >= 3)
                                uuTienDog = true;
                        }

                        if (dog2.viTri%7 < 4) {
                            if (table[dog2.viTri+3].sucmanh >= 6 && table[dog2.viTri+3].sucmanh <= 7)
                                uuTienDog = true;
                        }

                        if (uuTienDog) {
                            AIRecord record = new AIRecord("DOG", animal[i]);
                            aiRecord.add(record);
                        }

                        break;

                    case 3:
                        if (wolf2.viTri+7 < 63) {
                            if (table[wolf2.viTri+7].sucmanh >= 4)
                                uutienWolf = true;
                        }

                        if (wolf2.viTri+28 < 63) {
                            if (table[wolf2.viTri+28].sucmanh >= 6 && table[wolf2.viTri+28].sucmanh <= 7)
                                uutienWolf = true;
                        }

                        if (wolf2.viTri-7 >= 0) {
                            if (table[wolf2.viTri-7].sucmanh >= 4)
                                uutienWolf = true;
                        }

                        if (wolf2.viTri-28 >= 0) {
                            if (table[wolf2.viTri-28].sucmanh >= 6 && table[wolf2.viTri-28].sucmanh <= 7)
                                uutienWolf = true;
                        }

                        if (wolf2.viTri%7 > 0) {
                            if (table[wolf2.viTri-1].sucmanh >= 4)
                                uutienWolf = true;
                        }

                        if (wolf2.viTri%7 > 2) {
                            if (table[wolf2.viTri-3].sucmanh >= 6 && table[wolf2.viTri-3].sucmanh <= 7)
                                uutienWolf = true;
                        }

                        if (wolf2.viTri%7 < 6) {
                            if (table[wolf2.viTri+1].sucmanh >= 4)
                                uutienWolf = true;
                        }
                        System.out.println(uutienWolf);

                        if (wolf2.viTri%7 < 4) {
                            if (table[wolf2.viTri+3].sucmanh >= 6 && table[wolf2.viTri+3].sucmanh <= 7)
                                uutienWolf = true;
                        }

                        if (uutienWolf) {
                            AIRecord record = new AIRecord("WOLF", animal[i]);
                            aiRecord.add(record);
                        }

                        break;

                    case 4:
                        if (leopard2.viTri+7 < 63) {
                            if (table[leopard2.viTri+7].sucmanh >= 5)
                                uuTienLeopard = true;
                        }

                        if (leopard2.viTri+28 < 63) {
                            if (table[leopard2.viTri+28].sucmanh >= 6 && table[leopard2.viTri+28].sucmanh <= 7)
                                uuTienLeopard = true;
                        }

                        if (leopard2.viTri-7 >= 0) {
                            if (table[leopard2.viTri-7].sucmanh >= 5)
                                uuTienLeopard = true;
                        }

                        if (leopard2.viTri-28 >= 0) {
                            if (table[leopard2.viTri-28].sucmanh >= 6 && table[leopard2.viTri-28].sucmanh <= 7)
                                uuTienLeopard = true;
                        }

                        if (leopard2.viTri%7 > 0) {
                            if (table[leopard2.viTri-1].sucmanh >= 5)
                                uuTienLeopard = true;
                        }

                        if (leopard2.viTri%7 > 2) {
                            if (table[leopard2.viTri-3].sucmanh >= 6 && table[leopard2.viTri-3].sucmanh <= 7)
                                uuTienLeopard = true;
                        }

                        if (leopard2.viTri%7 < 6) {
                            if (table[leopard2.viTri+1].sucmanh >= 5)
                                uuTienLeopard = true;
                        }

                        if (leopard2.viTri%7 < 4) {
                            if (table[leopard2.viTri+3].sucmanh >= 6 && table[leopard2.viTri+3].sucmanh <= 7)
                                uuTienLeopard = true;
                        }
                        if (uuTienLeopard) {
                            AIRecord record = new AIRecord("LEOPARD", animal[i]);
                            aiRecord.add(record);
                        }
                        break;

                    case 5:

                        if (tiger2.viTri+7 < 63) {
                            if (table[tiger2.viTri+7].sucmanh >= 6)
                                uuTienTiger = true;
                        }

                        if (tiger2.viTri+28 < 63) {
                            if (table[tiger2.viTri+28].sucmanh >= 6 && table[tiger2.viTri+28].sucmanh <= 7)
                                uuTienTiger = true;
                        }

                        if (tiger2.viTri-7 >= 0) {
                            if (table[tiger2.viTri-7].sucmanh >= 6)
                                uuTienTiger = true;
                        }

                        if (tiger2.viTri-28 >= 0) {
                            if (table[tiger2.viTri-28].sucmanh >= 6 && table[tiger2.viTri-28].sucmanh <= 7)
                                uuTienTiger = true;
                        }

                        if (tiger2.viTri%7 > 0) {
                            if (table[tiger2.viTri-1].sucmanh >= 6)
                                uuTienTiger = true;
                        }

                        if (tiger2.viTri%7 > 2) {
                            if (table[tiger2.viTri-3].sucmanh >= 6 && table[tiger2.viTri-3].sucmanh <= 7)
                                uuTienTiger = true;
                        }

                        if (tiger2.viTri%7 < 6) {
                            if (table[tiger2.viTri+1].sucmanh >= 6)
                                uuTienTiger = true;
                        }

                        if (tiger2.viTri%7 < 4) {
                            if (table[tiger2.viTri+3].sucmanh >= 6 && table[tiger2.viTri+3].sucmanh <= 7)
                                uuTienTiger = true;
                        }
                        if (uuTienTiger) {
                            AIRecord record = new AIRecord("TIGER", animal[i]);
                            aiRecord.add(record);
                        }
                        break;

                    case 6:

                        if (lion2.viTri+7 < 63) {
                            if (table[lion2.viTri+7].sucmanh >= 7)
                                uuTienLion = true;
                        }

                        if (lion2.viTri+28 < 63) {
                            // Across the river only strength exactly 7 marks the lion, while the
                            // adjacent checks accept 7 or more.
                            if (table[lion2.viTri+28].sucmanh == 7)
                                uuTienLion = true;
                        }

                        if (lion2.viTri-7 >= 0) {
                            if (table[lion2.viTri-7].sucmanh >= 7)
                                uuTienLion = true;
                        }

                        if (lion2.viTri-28 >= 0) {
                            if (table[lion2.viTri-28].sucmanh == 7)
                                uuTienLion = true;
                        }

                        if (lion2.viTri%7 > 0) {
                            if (table[lion2.viTri-1].sucmanh >= 7)
                                uuTienLion = true;
                        }

                        if (lion2.viTri%7 > 2) {
                            if (table[lion2.viTri-3].sucmanh == 7)
                                uuTienLion = true;
                        }

                        if (lion2.viTri%7 < 6) {
                            if (table[lion2.viTri+1].sucmanh >= 7)
                                uuTienLion = true;
                        }

                        if (lion2.viTri%7 < 4) {
                            if (table[lion2.viTri+3].sucmanh == 7)
                                uuTienLion = true;
                        }
                        if (uuTienLion) {
                            AIRecord record = new AIRecord("LION", animal[i]);
                            aiRecord.add(record);
                        }
                        break;

                    case 7:

                        // The elephant is marked only by strength 8 or 1 on an adjacent cell. No
                        // across-river cells are checked for it.
                        if (elephant2.viTri+7 < 63) {
                            if (table[elephant2.viTri+7].sucmanh == 8 || table[elephant2.viTri+7].sucmanh == 1)
                                uuTienVoi = true;
                        }


                        if (elephant2.viTri-7 >= 0) {
                            if (table[elephant2.viTri-7].sucmanh == 8 || table[elephant2.viTri-7].sucmanh == 1)
                                uuTienVoi = true;
                        }

                        if (elephant2.viTri%7 > 0) {
                            if (table[elephant2.viTri-1].sucmanh == 8 || table[elephant2.viTri-1].sucmanh == 1)
                                uuTienVoi = true;
                        }

                        if (elephant2.viTri%7 < 6) {
                            if (table[elephant2.viTri+1].sucmanh == 8 || table[elephant2.viTri+1].sucmanh == 1)
                                uuTienVoi = true;
                        }


                        if (uuTienVoi) {
                            AIRecord record = new AIRecord("ELEPHANT", animal[i]);
                            aiRecord.add(record);
                        }
                        break;

                }
            }
        }

        // A leopard capture overrides every other choice, including protecting threatened pieces.
        // The direction field maps to a fixed one-step offset: Duoi +7, Tren -7, Trai -1, Phai +1.
        // It is tested in that order.
        if (leopard2 != null) {
            if (leopard2.anduocDuoi != 0) {
                recordReturn = new AIRecord("LEOPARD", 7);
                return recordReturn;

            } else if (leopard2.anduocTren != 0) {
                recordReturn = new AIRecord("LEOPARD", -7);
                return recordReturn;
            } else if (leopard2.anduocTrai != 0) {
                recordReturn = new AIRecord("LEOPARD", -1);
                return recordReturn;
            } else if (leopard2.anduocPhai != 0) {
                recordReturn = new AIRecord("LEOPARD", 1);
                return recordReturn;
            }
        }

        // Checked only when no leopard capture exists. Unlike the leopard, the record takes
        // whatever offset the tiger's field holds.
        if (tiger2 != null) {
            if (tiger2.anduocDuoi != 0) {
                recordReturn = new AIRecord("TIGER", tiger2.anduocDuoi);
                return recordReturn;

            } else if (tiger2.anduocTren != 0) {
                recordReturn = new AIRecord("TIGER", tiger2.anduocTren);
                return recordReturn;
            } else if (tiger2.anduocTrai != 0) {
                recordReturn = new AIRecord("TIGER", tiger2.anduocTrai);
                return recordReturn;
            } else if (tiger2.anduocPhai != 0) {
                recordReturn = new AIRecord("TIGER", tiger2.anduocPhai);
                return recordReturn;

            }
        }

        // This branch runs only when no piece was marked threatened. Every path inside it returns.
        if (aiRecord.size == 0) {

            for (int i = 0; i < 8; i++) {
                if (animal[i] != 0) {
                    switch (i) {
                        case 0:
                            // A piece qualifies if any of its four direction fields is nonzero.
                            // The record still uses its planned offset animal[0], not that
                            // direction.
                            if (rat2.anduocDuoi != 0 || rat2.anduocTren != 0 || rat2.anduocPhai != 0 || rat2.anduocTrai != 0) {
                                AIRecord record = new AIRecord("RAT", animal[i]);
                                aiRecord.add(record);
                            }
                            break;
                        case 1:
                            if (cat2.anduocDuoi != 0 || cat2.anduocTren != 0 || cat2.anduocPhai != 0 || cat2.anduocTrai != 0) {
                                AIRecord record = new AIRecord("CAT", animal[i]);
                                aiRecord.add(record);
                            }
                            break;
                        case 2:
                            if (dog2.anduocDuoi != 0 || dog2.anduocTren != 0 || dog2.anduocPhai != 0 || dog2.anduocTrai != 0) {
                                AIRecord record = new AIRecord("DOG", animal[i]);
                                aiRecord.add(record);
                            }
                            break;
                        case 3:
                            if (wolf2.anduocDuoi != 0 || wolf2.anduocTren != 0 || wolf2.anduocPhai != 0 || wolf2.anduocTrai != 0) {
                                AIRecord record = new AIRecord("WOLF", animal[i]);
                                aiRecord.add(record);
                            }
                            break;
                        case 4:
                            if (leopard2.anduocDuoi != 0 || leopard2.anduocTren != 0 || leopard2.anduocPhai != 0 || leopard2.anduocTrai != 0) {
                                AIRecord record = new AIRecord("LEOPARD", animal[i]);
                                aiRecord.add(record);
                            }
                            break;
                        case 5:
                            if (tiger2.anduocDuoi != 0 || tiger2.anduocTren != 0 || tiger2.anduocPhai != 0 || tiger2.anduocTrai != 0) {
                                AIRecord record = new AIRecord("TIGER", animal[i]);
                                aiRecord.add(record);
                            }
                            break;
                        case 6:
                            if (lion2.anduocDuoi != 0 || lion2.anduocTren != 0 || lion2.anduocPhai != 0 || lion2.anduocTrai != 0) {
                                AIRecord record = new AIRecord("LION", animal[i]);
                                aiRecord.add(record);
                            }
                            break;
                        case 7:
                            if (elephant2.anduocDuoi != 0 || elephant2.anduocTren != 0 || elephant2.anduocPhai != 0 || elephant2.anduocTrai != 0) {
                                AIRecord record = new AIRecord("ELEPHANT", animal[i]);
                                aiRecord.add(record);
                            }
                            break;
                    }
                }
            }

            if (aiRecord.size > 0) {
                System.out.println("An duoc");
                // MathUtils.random(n) includes n, so size - 1 yields an index from 0 to size - 1,
                // each equally likely.
                int index = MathUtils.random(aiRecord.size - 1);
                recordReturn = aiRecord.get(index);
                return recordReturn;
            } else if (Player1.instance.clickLion) {

                // This runs before lion2's direction fields are read below.
                lion2.kiemTraXungQuanhPlayer2(table);
                STEP++;
                // These first four calls in this branch return +1, +1, -7, +1 regardless of the
                // board.
                if (STEP == 1) {
                    recordReturn = new AIRecord("LION", 1);
                    return recordReturn;
                }
                if (STEP == 2) {
                    recordReturn = new AIRecord("LION", 1);
                    return recordReturn;
                }
                if (STEP == 3) {
                    recordReturn = new AIRecord("LION", -7);
                    return recordReturn;
                }
                if (STEP == 4) {
                    recordReturn = new AIRecord("LION", 1);
                    return recordReturn;
                }

                // The lion takes a capture only toward a cell whose tiger flag is set. The order
                // tried is down, left, up, right, and the first match returns.
                if (lion2.anduocDuoi != 0)
                    if (table[lion2.viTri+7].tiger) {
                        recordReturn = new AIRecord("LION", 7);
                        return recordReturn;
                    }


                if (lion2.anduocTrai != 0) {
                    if (table[lion2.viTri-1].tiger) {
                        recordReturn = new AIRecord("LION", -1);
                        return recordReturn;
                    }
                }
                if (lion2.anduocTren != 0) {
                    if (table[lion2.viTri-7].tiger) {
                        recordReturn = new AIRecord("LION", -7);
                        return recordReturn;
                    }
                }
                if (lion2.anduocPhai != 0) {
                    if (table[lion2.viTri+1].tiger) {
                        recordReturn = new AIRecord("LION", 1);
                        return recordReturn;
                    }
                }

                // These cell checks run after the capture checks. The first one that matches
                // decides the lion's move.
                if (tiger1.viTri == 57) {
                    recordReturn = new AIRecord("LION", -1);
                    return recordReturn;
                }

                if (tiger1.viTri == 61) {
                    recordReturn = new AIRecord("LION", 1);
                    return recordReturn;
                }
                if (tiger1.viTri != 57) {
                    if (table[lion2.viTri-1].trap2) {
                        recordReturn = new AIRecord("LION", -1);
                        return recordReturn;
                    }
                }
                if (tiger1.viTri != 61) {
                    if (table[lion2.viTri+1].trap2) {
                        recordReturn = new AIRecord("LION", 1);
                        return recordReturn;
                    }
                }
            }



            // k is 0, 1 or 2 with equal chance. It is drawn on every pass, but only read when the
            // cat and wolf are on those two cells.
            int k = MathUtils.random(2);
            if (cat2.viTri == 54 && wolf2.viTri == 46) {
                System.out.println(k);
                switch (k) {
                    case 0:
                        // Setting dichWolf here keeps the later wolf -1 move in the else branch
                        // from being offered again.
                        dichWolf = true;
                        recordReturn = new AIRecord("WOLF", -1);
                        return recordReturn;

                    case 1:
                        // Recomputes the rat's move rather than reusing animal[0].
                        recordReturn = new AIRecord("RAT", raQuyetDinhChoRat());
                        return recordReturn;
                    case 2:

                        dichCat = true;
                        recordReturn = new AIRecord("CAT", 1);
                        return recordReturn;
                }

            } else {
                // The first call that reaches here moves the cat +1 once. After that the flag
                // skips this step.
                if (dichCat == false) {
                    dichCat = true;
                    recordReturn = new AIRecord("CAT", 1);
                    return recordReturn;
                }

                if (elephant2 != null)
                    if (elephant2.anduocTrai != 0) {
                        recordReturn = new AIRecord("ELEPHANT", -1);
                        return recordReturn;
                    }

                if (tiger2 != null)
                    if (raQuyetDinhChoTiger() != 0) {
                        if (dichWolf == false) {
                            dichWolf = true;
                            recordReturn = new AIRecord("WOLF", -1);
                            return recordReturn;
                        } else {
                            System.out.println("TIGErrrrr");
                            recordReturn = new AIRecord("TIGER", raQuyetDinhChoTiger());
                            return recordReturn;
                        }
                    }

            }





            // No preferred move: pick any piece that has a move
            for (int i = 0; i < 8; i++) {
                if (animal[i] != 0) {
                    switch (i) {
                        case 0:

                            AIRecord record = new AIRecord("RAT", animal[i]);
                            aiRecord.add(record);

                            break;
                        case 1:

                            AIRecord record1 = new AIRecord("CAT", animal[i]);
                            aiRecord.add(record1);

                            break;
                        case 2:

                            AIRecord record2 = new AIRecord("DOG", animal[i]);
                            aiRecord.add(record2);

                            break;
                        case 3:

                            AIRecord record3 = new AIRecord("WOLF", animal[i]);
                            aiRecord.add(record3);

                            break;
                        case 4:

                            AIRecord record4 = new AIRecord("LEOPARD", animal[i]);
                            aiRecord.add(record4);

                            break;
                        case 5:

                            AIRecord record5 = new AIRecord("TIGER", animal[i]);
                            aiRecord.add(record5);

                            break;
                        case 6:

                            AIRecord record6 = new AIRecord("LION", animal[i]);
                            aiRecord.add(record6);

                            break;
                        case 7:

                            AIRecord record7 = new AIRecord("ELEPHANT", animal[i]);
                            aiRecord.add(record7);

                            break;

                    }
                }
            }


            // Uniform random choice among the pieces added just above.
            int index = MathUtils.random(aiRecord.size - 1);
            recordReturn = aiRecord.get(index);
            return recordReturn;
        }

        // Reached only when at least one piece was marked threatened. This scans every piece in
        // slot order, not just the threatened ones. The first one with any nonzero direction field
        // is returned with its planned offset.
        for (int i = 0; i < 8; i++) {
            if (animal[i] != 0) {
                switch (i) {
                    case 0:
                        if (rat2.anduocDuoi != 0 || rat2.anduocTren != 0 || rat2.anduocPhai != 0 || rat2.anduocTrai != 0) {
                            recordReturn = new AIRecord("RAT", animal[i]);
                            return recordReturn;
                        }
                        break;
                    case 1:
                        if (cat2.anduocDuoi != 0 || cat2.anduocTren != 0 || cat2.anduocPhai != 0 || cat2.anduocTrai != 0) {
                            recordReturn = new AIRecord("CAT", animal[i]);
                            return recordReturn;
                        }
                        break;
                    case 2:
                        if (dog2.anduocDuoi != 0 || dog2.anduocTren != 0 || dog2.anduocPhai != 0 || dog2.anduocTrai != 0) {
                            recordReturn = new AIRecord("DOG", animal[i]);
                            return recordReturn;
                        }
                        break;
                    case 3:
                        if (wolf2.anduocDuoi != 0 || wolf2.anduocTren != 0 || wolf2.anduocPhai != 0 || wolf2.anduocTrai != 0) {
                            recordReturn = new AIRecord("WOLF", animal[i]);
                            return recordReturn;
                        }
                        break;
                    case 4:
                        if (leopard2.anduocDuoi != 0 || leopard2.anduocTren != 0 || leopard2.anduocPhai != 0 || leopard2.anduocTrai != 0) {
                            recordReturn = new AIRecord("LEOPARD", animal[i]);
                            return recordReturn;
                        }
                        break;
                    case 5:
                        if (tiger2.anduocDuoi != 0 || tiger2.anduocTren != 0 || tiger2.anduocPhai != 0 || tiger2.anduocTrai != 0) {
                            recordReturn = new AIRecord("TIGER", animal[i]);
                            return recordReturn;
                        }
                        break;
                    case 6:
                        if (lion2.anduocDuoi != 0 || lion2.anduocTren != 0 || lion2.anduocPhai != 0 || lion2.anduocTrai != 0) {
                            recordReturn = new AIRecord("LION", animal[i]);
                            return recordReturn;
                        }
                        break;
                    case 7:
                        if (elephant2.anduocDuoi != 0 || elephant2.anduocTren != 0 || elephant2.anduocPhai != 0 || elephant2.anduocTrai != 0) {
                            recordReturn = new AIRecord("ELEPHANT", animal[i]);
                            return recordReturn;
                        }
                        break;
                }
            }
        }

        // Same fixed-offset mapping as for the leopard: Duoi +7, Tren -7, Trai -1, Phai +1.
        if (elephant2 != null) {
            if (elephant2.anduocDuoi != 0) {
                recordReturn = new AIRecord("ELEPHANT", 7);
                return recordReturn;
            } else if (elephant2.anduocTren != 0) {
                recordReturn = new AIRecord("ELEPHANT", -7);
                return recordReturn;
            } else if (elephant2.anduocTrai != 0) {
                recordReturn = new AIRecord("ELEPHANT", -1);
                return recordReturn;
            } else if (elephant2.anduocPhai != 0) {
                recordReturn = new AIRecord("ELEPHANT", 1);
                return recordReturn;
            }
        }

        // Here the record takes the offset held in the lion's field, as for the tiger above.
        if (lion2 != null) {
            if (lion2.anduocDuoi != 0) {
                recordReturn = new AIRecord("LION", lion2.anduocDuoi);
                return recordReturn;

            } else if (lion2.anduocTren != 0) {
                recordReturn = new AIRecord("LION", lion2.anduocTren);
                return recordReturn;
            } else if (lion2.anduocTrai != 0) {
                recordReturn = new AIRecord("LION", lion2.anduocTrai);
                return recordReturn;
            } else if (lion2.anduocPhai != 0) {
                recordReturn = new AIRecord("LION", lion2.anduocPhai);
                return recordReturn;
            }
        }



        // Picks uniformly among the pieces marked as threatened. Each record holds that piece's
        // planned offset, not an escape move.
        if (aiRecord.size > 0) {
            int index = MathUtils.random(aiRecord.size - 1);
            recordReturn = aiRecord.get(index);
        }

        return recordReturn;


    }

}
