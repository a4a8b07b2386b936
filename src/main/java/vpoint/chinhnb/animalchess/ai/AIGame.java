/*
 * Picks the next move for the side whose pieces fill the fields ending in 2, on a 63-cell board
 * array shared with the caller. For each piece, a tinhToan method copies that piece's plain and
 * capture offsets into shared scratch fields, and the matching raQuyetDinhCho method screens each
 * direction against nearby cells with player 1, trap1 cells, water and den1, then returns one
 * offset. raQuyetDinh runs every decider whose piece is present, flags pieces with a threatening
 * cell around them, and returns an AIRecord pairing a piece name with an offset, sometimes picked
 * at random. layQuanCo2 must run before raQuyetDinh so the piece fields are current.
 */
package vpoint.chinhnb.animalchess.ai;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;

import vpoint.chinhnb.animalchess.entities.BanCo;
import vpoint.chinhnb.animalchess.entities.Player1;
import vpoint.chinhnb.animalchess.entities.QuanCo;

public class AIGame {
    /**
     * Made by the constructor, reused on every call and cleared at the start of raQuyetDinh.
     */
    public Array<AIRecord> aiRecord;

    /**
     * A board of 63 cells, 7 per row. Cell i is in row i / 7 and column i % 7, so ±7 moves one
     * row. For example, cell 23 is in row 3, column 2; the cell above is 16, the one below is 30,
     * and its side neighbours are 22 and 24. Every cell lookup goes through this array, at a
     * piece's viTri plus an offset, and is guarded against going under 0, past 62, or wrapping
     * across a row edge through % 7.
     */
    private BanCo table[] ;

    /**
     * Counter for the scripted lion branch of raQuyetDinh, where it is only ever incremented, once
     * per pass through that branch. Passes 1 to 4 return fixed lion offsets (+1, +1, -7, +1 in
     * turn); from the fifth pass on, the branch falls through to its capture, tiger1 and trap2
     * checks. Nothing in this class resets it, so that sequence runs once per AIGame instance.
     */
    private int step = 0;

    private int nuocDi[];

    private int dinhGia[];

    private int viTri;

    /**
     * Of these four, only backTrai is written in this class: raQuyetDinhChoDog sets it to true
     * when the left target is a cell with player 1 and the dog has no left capture offset. Nothing
     * here sets it back to false, so once set it stays true for the life of the instance.
     */
    public boolean backDuoi, backPhai, backTrai, backTren;

    /**
     * Threat flags rebuilt by raQuyetDinh. All eight are cleared at its start. One is set in its
     * first loop when its piece has a nonzero planned move and a cell around it passes that
     * piece's sucmanh test; the elephant looks only at ±1 and ±7, the others also at ±3 and ±28. A
     * set flag adds that piece's planned move to aiRecord.
     */
    public boolean uuTienCat, uuTienDog, uuTienLeopard, uuTienLion, uuTienRat, uuTienTiger, uuTienVoi, uutienWolf;

    //Số nước đi có thể của Chuột
    public boolean anPhaiRat, anTrenRat,anTraiRat, anDuoiRat;
    /**
     * nuocDiTrenRat, nuocDiPhaiRat, nuocDiTraiRat and nuocDiDuoiRat hold the rat's per-direction
     * candidate during raQuyetDinhChoRat: first the plain or capture offset, then 0 for any
     * direction a screen rejected. Being public, they can be read after the call and keep those
     * filtered values until the next call overwrites them.
     */
    public int nuocDiTruoc, nuocDiTrenRat, nuocDiPhaiRat, nuocDiTraiRat, nuocDiDuoiRat;
    // tinh toan
    /**
     * Plain move offset for each direction, filled before filtering; 0 means none, and the capture
     * fallback for that direction is used instead. A non-zero value takes precedence over the
     * capture offset for the same direction. These four are shared by every tinhToanNuocDiCoThe...
     * method. Each call resets them to 0 and refills them, so they only hold the values for the
     * last piece computed, and each raQuyetDinhCho... method reads them right after its own call.
     */
    private int trai,phai,duoi,tren;
    /**
     * Capture offset for each direction. Each is 0 unless the matching anduoc value of the piece
     * was nonzero; the tinhToan method of that piece resets it on every call. It is used as the
     * candidate only when the plain offset is 0, and it is returned when the matching an...Rat
     * flag wins.
     */
    private int anDuocDuoiRat, anDuocPhaiRat, anDuocTrenRat, anDuocTraiRat;

    /**
     * Set by tinhToanNuocDiCoTheChoCat when the matching anduoc field of cat2 is nonzero. A flag
     * alone does not pick a capture: raQuyetDinhChoCat returns the capture only if the flag is set
     * and the filtered move for that direction is still nonzero after the screens.
     */
    public boolean anPhaiCat, anTrenCat,anTraiCat, anDuoiCat;
    /**
     * Candidate offset per direction for the cat, with the same fill-then-zero life as the rat's
     * fields. raQuyetDinhChoCat zeroes them in two passes: the neighbour screens first, then the
     * water-jump and same-row screens just before the final choice.
     */
    public int nuocDiPhaiCat, nuocDiTrenCat, nuocDiDuoiCat, nuocDiTraiCat;
    /**
     * Cat capture offsets. After the cat's tinhToan call, at most one of anDuocTrenCat and the
     * shared tren is nonzero, and likewise for each other direction, so a candidate always comes
     * from exactly one of the two or is 0.
     */
    private int anDuocDuoiCat, anDuocPhaiCat, anDuocTrenCat, anDuocTraiCat;

    //Số nước đi có thể của Chó
    public boolean anPhaiDog, anTrenDog,anTraiDog, anDuoiDog;
    /**
     * Dog candidates per direction, written by raQuyetDinhChoDog. A zero means the direction had
     * no offset or a screen rejected it. The dog's result is one of these, one of the dog capture
     * fields, a den1 step next to the dog, or 0.
     */
    public int nuocDiPhaiDog, nuocDiTrenDog, nuocDiTraiDog, nuocDiDuoiDog;
    // lo quan co co the di
    private int anDuocDuoiDog, anDuocPhaiDog, anDuocTrenDog, anDuocTraiDog;

    //Số nước đi có thể của Sói
    public boolean anPhaiWolf, anTrenWolf,anTraiWolf, anDuoiWolf;
    /**
     * Wolf candidates per direction, filled from tren, phai, trai and duoi or from the wolf
     * capture offsets, then zeroed by the wolf screens wherever a nearby cell fails the test.
     */
    public int nuocDiPhaiWolf, nuocDiTrenWolf, nuocDiDuoiWolf, nuocDiTraiWolf;
    /**
     * Wolf capture offsets, reset to 0 on each tinhToanNuocDiCoTheChoWolf call and nonzero only
     * where the matching anduoc value of wolf2 is nonzero.
     */
    private int anDuocDuoiWolf, anDuocPhaiWolf, anDuocTrenWolf, anDuocTraiWolf;

    //Số nước đi có thể của Báo
    public boolean anPhaiLeopard, anTrenLeopard,anTraiLeopard, anDuoiLeopard;
    /**
     * Leopard candidates per direction. raQuyetDinhChoLeopard returns as soon as a capture or den1
     * rule matches, so after an early return some of these still hold values the later screens
     * would have zeroed.
     */
    public int nuocDiPhaiLeopard, nuocDiTrenLeopard, nuocDiDuoiLeopard, nuocDiTraiLeopard;
    /**
     * Leopard capture offsets; raQuyetDinhChoLeopard returns one of these directly when its flag
     * is set and the matching candidate survived the neighbour screens.
     */
    private int anDuocDuoiLeopard, anDuocPhaiLeopard, anDuocTrenLeopard, anDuocTraiLeopard;

    //Số nước đi có thể của Hổ
    // Vị trí, quân nào có thể ăn
    public boolean anPhaiTiger, anTrenTiger,anTraiTiger, anDuoiTiger;
    /**
     * Tiger candidates per direction. Besides its first run, raQuyetDinh can call
     * raQuyetDinhChoTiger twice more in its fallback, and each call rewrites these four from
     * scratch.
     */
    public int nuocDiPhaiTiger, nuocDiTrenTiger, nuocDiDuoiTiger, nuocDiTraiTiger;
    /**
     * Used as a direction's move when its free move is 0. They are also the values returned when a
     * capture is chosen.
     */
    // anDuocDuoiTiger: the fallback for the downward direction when duoi is 0.
    private int anDuocDuoiTiger, anDuocPhaiTiger, anDuocTrenTiger, anDuocTraiTiger;

    //Số nước đi có thể của Sư Tử
    public boolean anPhaiLion, anTrenLion,anTraiLion, anDuoiLion;
    /**
     * Filtered offsets per direction. Each screen below sets one to 0 to drop that move, and 0 is
     * never returned as a real step.
     */
    //nuoc di toi uu trong 4 nuoc di co the
    public int nuocDiPhaiLion, nuocDiTrenLion, nuocDiDuoiLion, nuocDiTraiLion;
    //danh gia loi di neu an quan nhau
    private int anDuocDuoiLion, anDuocPhaiLion, anDuocTrenLion, anDuocTraiLion;

    //Số nước đi có thể của Voi
    public boolean anPhaiVoi, anTrenVoi,anTraiVoi, anDuoiVoi;
    /**
     * Elephant candidates per direction. raQuyetDinhChoVoi checks den1 neighbours before captures,
     * so these decide the result only when no cell next to the elephant has den1.
     */
    public int nuocDiPhaiVoi, nuocDiTrenVoi, nuocDiDuoiVoi, nuocDiTraiVoi;
    /**
     * Elephant capture offsets, cleared and refilled by tinhToanNuocDiCoTheChoVoi from the four
     * anduoc fields of elephant2.
     */
    private int anDuocDuoiVoi, anDuocPhaiVoi, anDuocTrenVoi, anDuocTraiVoi;

    /**
     * Fields ending in 1 are filled by layQuanCo1 and those ending in 2 by layQuanCo2. The
     * tinhToan methods here read only the 2 set. A null field means that piece is not on the
     * board, and every per-piece step skips it. Each raQuyetDinhCho... method needs its piece of
     * the 2 set, and table, set before it runs: that piece's viTri is the origin of every offset it
     * adds, and both are dereferenced with no null check.
     */
    QuanCo rat1, rat2, dog1, dog2, wolf1, wolf2, cat1, cat2, leopard1, leopard2,
            tiger1, tiger2, lion1, lion2, elephant1, elephant2;

    /**
     * One-shot flags for scripted moves in raQuyetDinh. dichCat becomes true when the cat +1 step
     * is returned and dichWolf when the wolf -1 step is. In the general fallback each scripted
     * step runs only while its flag is false. Nothing in this class clears them, so they stay set
     * for the life of the instance. The k == 0 case for cat2 on 54 and wolf2 on 46 sets dichWolf
     * but returns the wolf step whatever its earlier value.
     */
    boolean dichCat = false, dichWolf = false;
    /**
     * Keeps the caller's board array itself, not a copy, so cell changes the caller makes later
     * are seen on the next decision without building a new AIGame. nuocDi and dinhGia get seven
     * slots each, and aiRecord starts empty.
     */
    public AIGame(BanCo[] oBanCo) {
        nuocDi = new int[7];
        dinhGia = new int[7];

        table = oBanCo;
        aiRecord = new Array<AIRecord>();
    }

    /**
     * Clears the eight fields ending in 1, then assigns each piece by its type string. With two
     * pieces of one type, the later one in the list wins; unrecognised types are ignored and an
     * empty list leaves every field null. A null type makes the String switch throw
     * NullPointerException.
     */
    public void layQuanCo1(Array<QuanCo> lstQuanCo) {
        rat1 = null;
        cat1 = null;
        dog1 = null;
        wolf1 = null;
        leopard1 = null;
        tiger1 = null;
        lion1 = null;
        elephant1 = null;
        for (QuanCo quanco : lstQuanCo) {
            switch (quanco.type) {
                case "RAT":
                    rat1 = quanco;
                    break;
                case "CAT":
                    cat1 = quanco;
                    break;
                case "DOG":
                    dog1 = quanco;
                    break;
                case "WOLF":
                    wolf1 = quanco;
                    break;
                case "LEOPARD":
                    leopard1 = quanco;
                    break;
                case "TIGER":
                    tiger1 = quanco;
                    break;
                case "LION":
                    lion1 = quanco;
                    break;
                case "ELEPHANT":
                    elephant1 = quanco;
                    break;
            }
        }
    }
    /**
     * Same mapping as layQuanCo1, into the fields ending in 2. These are the pieces the deciders
     * move, so this must run with the current list before raQuyetDinh; otherwise stale positions
     * or pieces already taken are used.
     */
    public void layQuanCo2(Array<QuanCo> lstQuanCo) {
        rat2 = null;
        cat2 = null;
        dog2 = null;
        wolf2 = null;
        leopard2 = null;
        tiger2 = null;
        lion2 = null;
        elephant2 = null;
        for (QuanCo quanco : lstQuanCo) {
            switch (quanco.type) {
                case "RAT":
                    rat2 = quanco;
                    break;
                case "CAT":
                    cat2 = quanco;
                    break;
                case "DOG":
                    dog2 = quanco;
                    break;
                case "WOLF":
                    wolf2 = quanco;
                    break;
                case "LEOPARD":
                    leopard2 = quanco;
                    break;
                case "TIGER":
                    tiger2 = quanco;
                    break;
                case "LION":
                    lion2 = quanco;
                    break;
                case "ELEPHANT":
                    elephant2 = quanco;
                    break;
            }
        }
    }

    /**
     * Resets the shared scratch fields and the rat's flags and capture offsets, then fills them
     * from rat2. Per direction, a nonzero capture offset wins and the plain move stays 0;
     * otherwise the plain move is copied and the capture stays 0. So each direction ends with at
     * most one nonzero value. Example: anduocTren -7 and tren -7 leave anDuocTrenRat -7, anTrenRat
     * true and tren 0.
     */
    public void tinhToanNuocDiCoTheChoRat() {
        phai = 0;
        trai = 0;
        duoi = 0;
        tren = 0;
        anTrenRat = false;
        anTraiRat = false;
        anPhaiRat = false;
        anDuoiRat = false;
        anDuocTrenRat = 0;
        anDuocTraiRat = 0;
        anDuocPhaiRat = 0;
        anDuocDuoiRat = 0;

        // rat2 must be non-null here, or this first read throws. raQuyetDinh checks rat2 before
        // calling the rat decider, which is the only caller shown.
        if (rat2.anduocTren != 0) {
            anDuocTrenRat = rat2.anduocTren;
            anTrenRat = true;
        } else {
            tren = rat2.tren;
        }
        if (rat2.anduocDuoi != 0) {
            anDuoiRat = true;
            anDuocDuoiRat = rat2.anduocDuoi;
        } else {
            duoi = rat2.duoi;
        }
        if (rat2.anduocTrai != 0) {
            anTraiRat = true;
            anDuocTraiRat = rat2.anduocTrai;
        } else {
            trai = rat2.trai;
        }
        if (rat2.anduocPhai != 0) {
            anPhaiRat = true;
            anDuocPhaiRat = rat2.anduocPhai;
        } else {
            phai = rat2.phai;
        }
    }

    /**
     * Same reset-and-copy as the rat version, for cat2 and the cat's own flags and capture fields.
     * It overwrites trai, phai, duoi and tren, so whatever an earlier piece's call left there is
     * lost.
     */
    public void tinhToanNuocDiCoTheChoCat() {
        phai = 0;
        trai = 0;
        duoi = 0;
        tren = 0;
        anTrenCat = false;
        anTraiCat = false;
        anPhaiCat = false;
        anDuoiCat = false;
        anDuocTrenCat = 0;
        anDuocTraiCat = 0;
        anDuocPhaiCat = 0;
        anDuocDuoiCat = 0;

        if (cat2.anduocTren != 0) {
            anDuocTrenCat = cat2.anduocTren;
            anTrenCat = true;
        } else {
            tren = cat2.tren;
        }
        if (cat2.anduocDuoi != 0) {
            anDuoiCat = true;
            anDuocDuoiCat = cat2.anduocDuoi;
        } else {
            duoi = cat2.duoi;
        }
        if (cat2.anduocTrai != 0) {
            anTraiCat = true;
            anDuocTraiCat = cat2.anduocTrai;
        } else {
            trai = cat2.trai;
        }
        if (cat2.anduocPhai != 0) {
            anPhaiCat = true;
            anDuocPhaiCat = cat2.anduocPhai;
        } else {
            phai = cat2.phai;
        }
    }

    /**
     * Dog version of the reset-and-copy step. raQuyetDinhChoDog reads the shared scratch fields
     * right after this call, before any other piece's tinhToan call can overwrite them.
     */
    public void tinhToanNuocDiCoTheChoDog() {
        phai = 0;
        trai = 0;
        duoi = 0;
        tren = 0;
        anTrenDog = false;
        anTraiDog = false;
        anPhaiDog = false;
        anDuoiDog = false;
        anDuocTrenDog = 0;
        anDuocTraiDog = 0;
        anDuocPhaiDog = 0;
        anDuocDuoiDog = 0;

        if (dog2.anduocTren != 0) {
            anDuocTrenDog = dog2.anduocTren;
            anTrenDog = true;
        } else {
            tren = dog2.tren;
        }
        if (dog2.anduocDuoi != 0) {
            anDuoiDog = true;
            anDuocDuoiDog = dog2.anduocDuoi;
        } else {
            duoi = dog2.duoi;
        }
        if (dog2.anduocTrai != 0) {
            anTraiDog = true;
            anDuocTraiDog = dog2.anduocTrai;
        } else {
            trai = dog2.trai;
        }
        if (dog2.anduocPhai != 0) {
            anPhaiDog = true;
            anDuocPhaiDog = dog2.anduocPhai;
        } else {
            phai = dog2.phai;
        }
    }

    /**
     * Wolf version: capture offset preferred per direction, plain move otherwise. Everything is
     * cleared first, so a capture offset from an earlier decision cannot linger in a direction
     * where wolf2 now has none.
     */
    public void tinhToanNuocDiCoTheChoWolf() {
        phai = 0;
        trai = 0;
        duoi = 0;
        tren = 0;
        anTrenWolf = false;
        anTraiWolf = false;
        anPhaiWolf = false;
        anDuoiWolf = false;
        anDuocTrenWolf = 0;
        anDuocTraiWolf = 0;
        anDuocPhaiWolf = 0;
        anDuocDuoiWolf = 0;

        if (wolf2.anduocTren != 0) {
            anDuocTrenWolf = wolf2.anduocTren;
            anTrenWolf = true;
        } else {
            tren = wolf2.tren;
        }
        if (wolf2.anduocDuoi != 0) {
            anDuoiWolf = true;
            anDuocDuoiWolf = wolf2.anduocDuoi;
        } else {
            duoi = wolf2.duoi;
        }
        if (wolf2.anduocTrai != 0) {
            anTraiWolf = true;
            anDuocTraiWolf = wolf2.anduocTrai;
        } else {
            trai = wolf2.trai;
        }
        if (wolf2.anduocPhai != 0) {
            anPhaiWolf = true;
            anDuocPhaiWolf = wolf2.anduocPhai;
        } else {
            phai = wolf2.phai;
        }
    }

    /**
     * Leopard version of the same copy. Only the leopard's own flags and capture fields are
     * cleared, so the other pieces' capture fields from this decision stay as they were.
     */
    public void tinhToanNuocDiCoTheChoLeopard() {
        phai = 0;
        trai = 0;
        duoi = 0;
        tren = 0;
        anTrenLeopard = false;
        anTraiLeopard = false;
        anPhaiLeopard = false;
        anDuoiLeopard = false;
        anDuocTrenLeopard = 0;
        anDuocTraiLeopard = 0;
        anDuocPhaiLeopard = 0;
        anDuocDuoiLeopard = 0;

        if (leopard2.anduocTren != 0) {
            anDuocTrenLeopard = leopard2.anduocTren;
            anTrenLeopard = true;
        } else {
            tren = leopard2.tren;
        }
        if (leopard2.anduocDuoi != 0) {
            anDuoiLeopard = true;
            anDuocDuoiLeopard = leopard2.anduocDuoi;
        } else {
            duoi = leopard2.duoi;
        }
        if (leopard2.anduocTrai != 0) {
            anTraiLeopard = true;
            anDuocTraiLeopard = leopard2.anduocTrai;
        } else {
            trai = leopard2.trai;
        }
        if (leopard2.anduocPhai != 0) {
            anPhaiLeopard = true;
            anDuocPhaiLeopard = leopard2.anduocPhai;
        } else {
            phai = leopard2.phai;
        }
    }

    /**
     * Tiger version. Each raQuyetDinhChoTiger call starts here, so repeated calls in one decision
     * each see freshly cleared fields and give the same result on an unchanged board.
     */
    public void tinhToanNuocDiCoTheChoTiger() {
        phai = 0;
        trai = 0;
        duoi = 0;
        tren = 0;
        anTrenTiger = false;
        anTraiTiger = false;
        anPhaiTiger = false;
        anDuoiTiger = false;
        anDuocTrenTiger = 0;
        anDuocTraiTiger = 0;
        anDuocPhaiTiger = 0;
        anDuocDuoiTiger = 0;

        if (tiger2.anduocTren != 0) {
            anDuocTrenTiger = tiger2.anduocTren;
            anTrenTiger = true;
        } else {
            tren = tiger2.tren;
        }
        if (tiger2.anduocDuoi != 0) {
            anDuoiTiger = true;
            anDuocDuoiTiger = tiger2.anduocDuoi;
        } else {
            duoi = tiger2.duoi;
        }
        if (tiger2.anduocTrai != 0) {
            anTraiTiger = true;
            anDuocTraiTiger = tiger2.anduocTrai;
        } else {
            trai = tiger2.trai;
        }
        if (tiger2.anduocPhai != 0) {
            anPhaiTiger = true;
            anDuocPhaiTiger = tiger2.anduocPhai;
        } else {
            phai = tiger2.phai;
        }
    }

    /**
     * Lion version, reading the four anduoc fields and four plain offsets of lion2; a zero anduoc
     * value means the plain offset for that direction is copied instead.
     */
    public void tinhToanNuocDiCoTheChoLion() {
        phai = 0;
        trai = 0;
        duoi = 0;
        tren = 0;
        anTrenLion = false;
        anTraiLion = false;
        anPhaiLion = false;
        anDuoiLion = false;
        anDuocTrenLion = 0;
        anDuocTraiLion = 0;
        anDuocPhaiLion = 0;
        anDuocDuoiLion = 0;

        if (lion2.anduocTren != 0) {
            anDuocTrenLion = lion2.anduocTren;
            anTrenLion = true;
        } else {
            tren = lion2.tren;
        }
        if (lion2.anduocDuoi != 0) {
            anDuoiLion = true;
            anDuocDuoiLion = lion2.anduocDuoi;
        } else {
            duoi = lion2.duoi;
        }
        if (lion2.anduocTrai != 0) {
            anTraiLion = true;
            anDuocTraiLion = lion2.anduocTrai;
        } else {
            trai = lion2.trai;
        }
        if (lion2.anduocPhai != 0) {
            anPhaiLion = true;
            anDuocPhaiLion = lion2.anduocPhai;
        } else {
            phai = lion2.phai;
        }
    }

    /**
     * Elephant version, reading elephant2. As in the others, each direction ends with either its
     * capture offset or its plain offset set, never both.
     */
    public void tinhToanNuocDiCoTheChoVoi() {
        phai = 0;
        trai = 0;
        duoi = 0;
        tren = 0;
        anTrenVoi = false;
        anTraiVoi = false;
        anPhaiVoi = false;
        anDuoiVoi = false;
        anDuocTrenVoi = 0;
        anDuocTraiVoi = 0;
        anDuocPhaiVoi = 0;
        anDuocDuoiVoi = 0;

        if (elephant2.anduocTren != 0) {
            anDuocTrenVoi = elephant2.anduocTren;
            anTrenVoi = true;
        } else {
            tren = elephant2.tren;
        }
        if (elephant2.anduocDuoi != 0) {
            anDuoiVoi = true;
            anDuocDuoiVoi = elephant2.anduocDuoi;
        } else {
            duoi = elephant2.duoi;
        }
        if (elephant2.anduocTrai != 0) {
            anTraiVoi = true;
            anDuocTraiVoi = elephant2.anduocTrai;
        } else {
            trai = elephant2.trai;
        }
        if (elephant2.anduocPhai != 0) {
            anPhaiVoi = true;
            anDuocPhaiVoi = elephant2.anduocPhai;
        } else {
            phai = elephant2.phai;
        }
    }

    /**
     * Chooses a move for rat2 on a board of 63 squares (indices 0 to 62), seven per row. A move is an
     * offset added to rat2.viTri: -7 and 7 change the row, -1 and 1 change the column.
     *
     * Returns the chosen offset, or 0 when all four candidates were filtered out and no capture or
     * den1 neighbour applies. rat2 and table must be set, and rat2.viTri plus every nonzero offset
     * must lie in 0..62. The steps run in this order: gather candidates, filter each direction,
     * then choose by capture, then adjacent den1, then plain move.
     */
    public int raQuyetDinhChoRat() {
        // Every branch of the final chain assigns ketQua, and the early returns bypass it, so this
        // starting 7 is never what the method returns.
        int ketQua = 7;

        // Must come first: it clears and refills tren, phai, trai, duoi and the rat capture fields
        // that the next four assignments read.
        tinhToanNuocDiCoTheChoRat();
        // Co the di nuoc nao thi di
        if (tren != 0) {
            // Because tinhToan leaves at most one of tren and anDuocTrenRat nonzero, this takes
            // whichever is set. Both 0 gives 0, which marks the direction as unavailable for every
            // later step, including the den1-free screens and the final chain.
            nuocDiTrenRat = tren;
        } else {
            nuocDiTrenRat = anDuocTrenRat;
        }

        if (phai != 0) {
            nuocDiPhaiRat = phai;
        } else {
            nuocDiPhaiRat = anDuocPhaiRat;
        }

        if (trai != 0) {
            nuocDiTraiRat = trai;
        } else {
            nuocDiTraiRat = anDuocTraiRat;
        }

        if (duoi != 0) {
            nuocDiDuoiRat = duoi;
        } else {
            nuocDiDuoiRat = anDuocDuoiRat;
        }

        // ---------------------------------------------------------------------------
        // Neu xet ben nuoc tren
        if (nuocDiTrenRat != 0 && table[rat2.viTri + nuocDiTrenRat].den1 == false) {
            // The target holds a cell with player 1. It stays a candidate only if the rat has an
            // upward capture offset; the screens then check the target's neighbours on the left,
            // above and right. The neighbour below is the rat's own cell and is not checked.
            if (table[rat2.viTri + nuocDiTrenRat].player == 1) {
                if (rat2.anduocTren != 0) {
                    // The left neighbour is read only when the target is not in column 0. For
                    // target 21, 21 % 7 is 0, so cell 20, the last cell of the row above, is never
                    // treated as its neighbour.
                    if ((rat2.viTri + nuocDiTrenRat) % 7 > 0) {
                        // Three independent screens on the left neighbour: a player-1 cell with
                        // sucmanh 1 to 7 when both cells are land; a trap1 target next to any
                        // player-1 cell; both cells water with the neighbour's rat flag set. Any
                        // match zeroes the move.
                        if (table[rat2.viTri + nuocDiTrenRat - 1].player == 1
                                && table[rat2.viTri + nuocDiTrenRat].water == false
                                && table[rat2.viTri + nuocDiTrenRat - 1].water == false
                                && table[rat2.viTri + nuocDiTrenRat - 1].sucmanh >= 1
                                && table[rat2.viTri + nuocDiTrenRat - 1].sucmanh <= 7) {
                            // Once the candidate is zeroed, the screens that follow index around
                            // rat2.viTri itself rather than the target; they can only set the
                            // value to 0 again.
                            nuocDiTrenRat = 0;
                        }
                        if (table[rat2.viTri + nuocDiTrenRat - 1].player == 1
                                && table[rat2.viTri + nuocDiTrenRat].trap1 == true) {
                            nuocDiTrenRat = 0;
                        }
                        if (table[rat2.viTri + nuocDiTrenRat - 1].player == 1
                                && table[rat2.viTri + nuocDiTrenRat].water == true
                                && table[rat2.viTri + nuocDiTrenRat - 1].water == true
                                && table[rat2.viTri + nuocDiTrenRat - 1].rat == true) {
                            nuocDiTrenRat = 0;
                        }
                    }

                    // Row above the target, guarded by the 0 bound; a target of 5 gives -2 and
                    // skips the three screens.
                    if (rat2.viTri + nuocDiTrenRat - 7 >= 0) {
                        if (table[rat2.viTri + nuocDiTrenRat - 7].player == 1
                                && table[rat2.viTri + nuocDiTrenRat].water == false
                                && table[rat2.viTri + nuocDiTrenRat - 7].water == false
                                && table[rat2.viTri + nuocDiTrenRat - 7].sucmanh >= 1
                                && table[rat2.viTri + nuocDiTrenRat - 7].sucmanh <= 7) {

                            nuocDiTrenRat = 0;
                        }
                        if (table[rat2.viTri + nuocDiTrenRat - 7].player == 1
                                && table[rat2.viTri + nuocDiTrenRat].trap1 == true) {
                            nuocDiTrenRat = 0;
                        }
                        if (table[rat2.viTri + nuocDiTrenRat - 7].player == 1
                                && table[rat2.viTri + nuocDiTrenRat].water == true
                                && table[rat2.viTri + nuocDiTrenRat - 7].water == true
                                && table[rat2.viTri + nuocDiTrenRat - 7].rat == true) {
                            nuocDiTrenRat = 0;
                        }
                    }

                    // Right neighbour only when the target's column is below 6; target 27 is in
                    // column 6, so cell 28, which starts the next row, is not read.
                    if ((rat2.viTri + nuocDiTrenRat) % 7 < 6) {
                        if (table[rat2.viTri + nuocDiTrenRat + 1].player == 1
                                && table[rat2.viTri + nuocDiTrenRat].water == false
                                && table[rat2.viTri + nuocDiTrenRat + 1].water == false
                                && table[rat2.viTri + nuocDiTrenRat + 1].sucmanh >= 1
                                && table[rat2.viTri + nuocDiTrenRat + 1].sucmanh <= 7) {

                            nuocDiTrenRat = 0;
                        }
                        if (table[rat2.viTri + nuocDiTrenRat + 1].player == 1
                                && table[rat2.viTri + nuocDiTrenRat].trap1 == true) {
                            nuocDiTrenRat = 0;
                        }
                        if (table[rat2.viTri + nuocDiTrenRat + 1].player == 1
                                && table[rat2.viTri + nuocDiTrenRat].water == true
                                && table[rat2.viTri + nuocDiTrenRat + 1].water == true
                                && table[rat2.viTri + nuocDiTrenRat + 1].rat == true) {
                            nuocDiTrenRat = 0;
                        }
                    }

                } else {
                    // An occupied player-1 target with no capture offset is dropped outright, so
                    // the rat never plans a plain move into that cell.
                    nuocDiTrenRat = 0;
                }
            } else {
                // Target not player 1: the same three neighbour screens, left, above and right,
                // applied without needing a capture offset.
                if ((rat2.viTri + nuocDiTrenRat) % 7 > 0) {
                    if (table[rat2.viTri + nuocDiTrenRat - 1].player == 1
                            && table[rat2.viTri + nuocDiTrenRat].water == false
                            && table[rat2.viTri + nuocDiTrenRat - 1].water == false
                            && table[rat2.viTri + nuocDiTrenRat - 1].sucmanh >= 1
                            && table[rat2.viTri + nuocDiTrenRat - 1].sucmanh <= 7) {

                        nuocDiTrenRat = 0;
                    }
                    if (table[rat2.viTri + nuocDiTrenRat - 1].player == 1
                            && table[rat2.viTri + nuocDiTrenRat].trap1 == true) {
                        nuocDiTrenRat = 0;
                    }
                    if (table[rat2.viTri + nuocDiTrenRat - 1].player == 1
                            && table[rat2.viTri + nuocDiTrenRat].water == true
                            && table[rat2.viTri + nuocDiTrenRat - 1].water == true
                            && table[rat2.viTri + nuocDiTrenRat - 1].rat == true) {
                        nuocDiTrenRat = 0;
                    }
                }

                if (rat2.viTri + nuocDiTrenRat - 7 >= 0) {
                    if (table[rat2.viTri + nuocDiTrenRat - 7].player == 1
                            && table[rat2.viTri + nuocDiTrenRat].water == false
                            && table[rat2.viTri + nuocDiTrenRat - 7].water == false
                            && table[rat2.viTri + nuocDiTrenRat - 7].sucmanh >= 1
                            && table[rat2.viTri + nuocDiTrenRat - 7].sucmanh <= 7) {

                        nuocDiTrenRat = 0;
                    }
                    if (table[rat2.viTri + nuocDiTrenRat - 7].player == 1
                            && table[rat2.viTri + nuocDiTrenRat].trap1 == true) {
                        nuocDiTrenRat = 0;
                    }
                    if (table[rat2.viTri + nuocDiTrenRat - 7].player == 1
                            && table[rat2.viTri + nuocDiTrenRat].water == true
                            && table[rat2.viTri + nuocDiTrenRat - 7].water == true
                            && table[rat2.viTri + nuocDiTrenRat - 7].rat == true) {
                        nuocDiTrenRat = 0;
                    }
                }

                if ((rat2.viTri + nuocDiTrenRat) % 7 < 6) {
                    if (table[rat2.viTri + nuocDiTrenRat + 1].player == 1
                            && table[rat2.viTri + nuocDiTrenRat].water == false
                            && table[rat2.viTri + nuocDiTrenRat + 1].water == false
                            && table[rat2.viTri + nuocDiTrenRat + 1].sucmanh >= 1
                            && table[rat2.viTri + nuocDiTrenRat + 1].sucmanh <= 7) {
                        nuocDiTrenRat = 0;
                    }
                    if (table[rat2.viTri + nuocDiTrenRat + 1].player == 1
                            && table[rat2.viTri + nuocDiTrenRat].trap1 == true) {
                        nuocDiTrenRat = 0;
                    }
                    if (table[rat2.viTri + nuocDiTrenRat + 1].player == 1
                            && table[rat2.viTri + nuocDiTrenRat].water == true
                            && table[rat2.viTri + nuocDiTrenRat + 1].water == true
                            && table[rat2.viTri + nuocDiTrenRat + 1].rat == true) {
                        nuocDiTrenRat = 0;
                    }
                }
            }
        } // End tinh nuoc tren

        // ----------------------------------------------------------
        // neu xet ben nuoc duoi
        if (nuocDiDuoiRat != 0 && table[rat2.viTri + nuocDiDuoiRat].den1 == false) {
            // Down target holding a player-1 cell: kept only with a downward capture offset. The
            // screens look left of, below and right of the target; above it is the rat itself.
            if (table[rat2.viTri + nuocDiDuoiRat].player == 1) {
                if (rat2.anduocDuoi != 0) {

                    if ((rat2.viTri + nuocDiDuoiRat) % 7 > 0) {
                        if (table[rat2.viTri + nuocDiDuoiRat - 1].player == 1
                                && table[rat2.viTri + nuocDiDuoiRat].water == false
                                && table[rat2.viTri + nuocDiDuoiRat - 1].water == false
                                && table[rat2.viTri + nuocDiDuoiRat - 1].sucmanh >= 1
                                && table[rat2.viTri + nuocDiDuoiRat - 1].sucmanh <= 7) {

                            nuocDiDuoiRat = 0;
                        }
                        if (table[rat2.viTri + nuocDiDuoiRat - 1].player == 1
                                && table[rat2.viTri + nuocDiDuoiRat].trap1 == true) {
                            nuocDiDuoiRat = 0;
                        }
                        if (table[rat2.viTri + nuocDiDuoiRat - 1].player == 1
                                && table[rat2.viTri + nuocDiDuoiRat].water == true
                                && table[rat2.viTri + nuocDiDuoiRat - 1].water == true
                                && table[rat2.viTri + nuocDiDuoiRat - 1].rat == true) {
                            nuocDiDuoiRat = 0;
                        }
                    }

                    // Row below the down target, guarded at 62: a target of 58 gives 65 and skips
                    // the screens.
                    if (rat2.viTri + nuocDiDuoiRat + 7 <= 62) {
                        if (table[rat2.viTri + nuocDiDuoiRat + 7].player == 1
                                && table[rat2.viTri + nuocDiDuoiRat].water == false
                                && table[rat2.viTri + nuocDiDuoiRat + 7].water == false
                                && table[rat2.viTri + nuocDiDuoiRat + 7].sucmanh >= 1
                                && table[rat2.viTri + nuocDiDuoiRat + 7].sucmanh <= 7) {

                            nuocDiDuoiRat = 0;
                        }
                        if (table[rat2.viTri + nuocDiDuoiRat + 7].player == 1
                                && table[rat2.viTri + nuocDiDuoiRat].trap1 == true) {
                            nuocDiDuoiRat = 0;
                        }
                        if (table[rat2.viTri + nuocDiDuoiRat + 7].player == 1
                                && table[rat2.viTri + nuocDiDuoiRat].water == true
                                && table[rat2.viTri + nuocDiDuoiRat + 7].water == true
                                && table[rat2.viTri + nuocDiDuoiRat + 7].rat == true) {
                            nuocDiDuoiRat = 0;
                        }
                    }

                    if ((rat2.viTri + nuocDiDuoiRat) % 7 < 6) {
                        if (table[rat2.viTri + nuocDiDuoiRat + 1].player == 1
                                && table[rat2.viTri + nuocDiDuoiRat].water == false
                                && table[rat2.viTri + nuocDiDuoiRat + 1].water == false
                                && table[rat2.viTri + nuocDiDuoiRat + 1].sucmanh >= 1
                                && table[rat2.viTri + nuocDiDuoiRat + 1].sucmanh <= 7) {
                            nuocDiDuoiRat = 0;
                        }
                        if (table[rat2.viTri + nuocDiDuoiRat + 1].player == 1
                                && table[rat2.viTri + nuocDiDuoiRat].trap1 == true) {
                            nuocDiDuoiRat = 0;
                        }
                        if (table[rat2.viTri + nuocDiDuoiRat + 1].player == 1
                                && table[rat2.viTri + nuocDiDuoiRat].water == true
                                && table[rat2.viTri + nuocDiDuoiRat + 1].water == true
                                && table[rat2.viTri + nuocDiDuoiRat + 1].rat == true) {
                            nuocDiDuoiRat = 0;
                        }
                    }
                } else {
                    // The cell below is a player-1 cell the rat cannot capture, so that direction
                    // is rejected.
                    nuocDiDuoiRat = 0;
                }
            }

            else {

                // Down target not player 1: left, below and right screens exactly as in the
                // capture case.
                if ((rat2.viTri + nuocDiDuoiRat) % 7 > 0) {
                    if (table[rat2.viTri + nuocDiDuoiRat - 1].player == 1
                            && table[rat2.viTri + nuocDiDuoiRat].water == false
                            && table[rat2.viTri + nuocDiDuoiRat - 1].water == false
                            && table[rat2.viTri + nuocDiDuoiRat - 1].sucmanh >= 1
                            && table[rat2.viTri + nuocDiDuoiRat - 1].sucmanh <= 7) {
                        nuocDiDuoiRat = 0;
                    }
                    if (table[rat2.viTri + nuocDiDuoiRat - 1].player == 1
                            && table[rat2.viTri + nuocDiDuoiRat].trap1 == true) {
                        nuocDiDuoiRat = 0;
                    }
                    if (table[rat2.viTri + nuocDiDuoiRat - 1].player == 1
                            && table[rat2.viTri + nuocDiDuoiRat].water == true
                            && table[rat2.viTri + nuocDiDuoiRat - 1].water == true
                            && table[rat2.viTri + nuocDiDuoiRat - 1].rat == true) {
                        nuocDiDuoiRat = 0;
                    }
                }

                if (rat2.viTri + nuocDiDuoiRat + 7 <= 62) {
                    if (table[rat2.viTri + nuocDiDuoiRat + 7].player == 1
                            && table[rat2.viTri + nuocDiDuoiRat].water == false
                            && table[rat2.viTri + nuocDiDuoiRat + 7].water == false
                            && table[rat2.viTri + nuocDiDuoiRat + 7].sucmanh >= 1
                            && table[rat2.viTri + nuocDiDuoiRat + 7].sucmanh <= 7) {

                        nuocDiDuoiRat = 0;
                    }
                    if (table[rat2.viTri + nuocDiDuoiRat + 7].player == 1
                            && table[rat2.viTri + nuocDiDuoiRat].trap1 == true) {
                        nuocDiDuoiRat = 0;
                    }
                    if (table[rat2.viTri + nuocDiDuoiRat + 7].player == 1
                            && table[rat2.viTri + nuocDiDuoiRat].water == true
                            && table[rat2.viTri + nuocDiDuoiRat + 7].water == true
                            && table[rat2.viTri + nuocDiDuoiRat + 7].rat == true) {

                        nuocDiDuoiRat = 0;
                    }
                }

                if ((rat2.viTri + nuocDiDuoiRat) % 7 < 6) {
                    if (table[rat2.viTri + nuocDiDuoiRat + 1].player == 1
                            && table[rat2.viTri + nuocDiDuoiRat].water == false
                            && table[rat2.viTri + nuocDiDuoiRat + 1].water == false
                            && table[rat2.viTri + nuocDiDuoiRat + 1].sucmanh >= 1
                            && table[rat2.viTri + nuocDiDuoiRat + 1].sucmanh <= 7) {

                        nuocDiDuoiRat = 0;
                    }
                    if (table[rat2.viTri + nuocDiDuoiRat + 1].player == 1
                            && table[rat2.viTri + nuocDiDuoiRat].trap1 == true) {
                        nuocDiDuoiRat = 0;
                    }
                    if (table[rat2.viTri + nuocDiDuoiRat + 1].player == 1
                            && table[rat2.viTri + nuocDiDuoiRat].water == true
                            && table[rat2.viTri + nuocDiDuoiRat + 1].water == true
                            && table[rat2.viTri + nuocDiDuoiRat + 1].rat == true) {
                        nuocDiDuoiRat = 0;
                    }
                }
            }
        }

        // Neu xet ben nuoc trai
        if (nuocDiTraiRat != 0 && table[rat2.viTri + nuocDiTraiRat].den1 == false) {

            // Left target with player 1: kept only with a left capture offset. Its neighbours to
            // the left, below and above are screened; the right neighbour is the rat's own cell.
            if (table[rat2.viTri + nuocDiTraiRat].player == 1) {
                if (rat2.anduocTrai != 0) {

                    if ((rat2.viTri + nuocDiTraiRat) % 7 > 0) {

                        if (table[rat2.viTri + nuocDiTraiRat - 1].player == 1
                                && table[rat2.viTri + nuocDiTraiRat].water == false
                                && table[rat2.viTri + nuocDiTraiRat - 1].water == false
                                && table[rat2.viTri + nuocDiTraiRat - 1].sucmanh >= 1
                                && table[rat2.viTri + nuocDiTraiRat - 1].sucmanh <= 7) {
                            nuocDiTraiRat = 0;
                        }
                        if (table[rat2.viTri + nuocDiTraiRat - 1].player == 1
                                && table[rat2.viTri + nuocDiTraiRat].trap1 == true) {
                            nuocDiTraiRat = 0;
                        }
                        if (table[rat2.viTri + nuocDiTraiRat - 1].player == 1
                                && table[rat2.viTri + nuocDiTraiRat].water == true
                                && table[rat2.viTri + nuocDiTraiRat - 1].water == true
                                && table[rat2.viTri + nuocDiTraiRat - 1].rat == true) {
                            nuocDiTraiRat = 0;
                        }
                    }

                    // Below the left target, bounded at 62.
                    if (rat2.viTri + nuocDiTraiRat + 7 <= 62) {
                        if (table[rat2.viTri + nuocDiTraiRat + 7].player == 1
                                && table[rat2.viTri + nuocDiTraiRat].water == false
                                && table[rat2.viTri + nuocDiTraiRat + 7].water == false
                                && table[rat2.viTri + nuocDiTraiRat + 7].sucmanh >= 1
                                && table[rat2.viTri + nuocDiTraiRat + 7].sucmanh <= 7) {
                            nuocDiTraiRat = 0;
                        }
                        if (table[rat2.viTri + nuocDiTraiRat + 7].player == 1
                                && table[rat2.viTri + nuocDiTraiRat].trap1 == true) {
                            nuocDiTraiRat = 0;
                        }
                        if (table[rat2.viTri + nuocDiTraiRat + 7].player == 1
                                && table[rat2.viTri + nuocDiTraiRat].water == true
                                && table[rat2.viTri + nuocDiTraiRat + 7].water == true
                                && table[rat2.viTri + nuocDiTraiRat + 7].rat == true) {
                            nuocDiTraiRat = 0;
                        }
                    }
                    // Above the left target, bounded at 0.
                    if (rat2.viTri + nuocDiTraiRat - 7 >= 0) {
                        if (table[rat2.viTri + nuocDiTraiRat - 7].player == 1
                                && table[rat2.viTri + nuocDiTraiRat].water == false
                                && table[rat2.viTri + nuocDiTraiRat - 7].water == false
                                && table[rat2.viTri + nuocDiTraiRat - 7].sucmanh >= 1
                                && table[rat2.viTri + nuocDiTraiRat - 7].sucmanh <= 7) {
                            nuocDiTraiRat = 0;
                        }

                        if (table[rat2.viTri + nuocDiTraiRat - 7].player == 1
                                && table[rat2.viTri + nuocDiTraiRat].trap1 == true) {
                            nuocDiTraiRat = 0;
                        }

                        if (table[rat2.viTri + nuocDiTraiRat - 7].player == 1
                                && table[rat2.viTri + nuocDiTraiRat].water == true
                                && table[rat2.viTri + nuocDiTraiRat - 7].water == true
                                && table[rat2.viTri + nuocDiTraiRat - 7].rat == true) {

                            nuocDiTraiRat = 0;
                        }
                    }
                } else {
                    // The left target is a player-1 cell with no capture offset, so it is
                    // rejected.
                    nuocDiTraiRat = 0;
                }
            } else {
                // Left target not player 1: the same left, below and above screening.
                if ((rat2.viTri + nuocDiTraiRat) % 7 > 0) {
                    if (table[rat2.viTri + nuocDiTraiRat - 1].player == 1
                            && table[rat2.viTri + nuocDiTraiRat].water == false
                            && table[rat2.viTri + nuocDiTraiRat - 1].water == false
                            && table[rat2.viTri + nuocDiTraiRat - 1].sucmanh >= 1
                            && table[rat2.viTri + nuocDiTraiRat - 1].sucmanh <= 7) {
                        nuocDiTraiRat = 0;
                    }

                    if (table[rat2.viTri + nuocDiTraiRat - 1].player == 1
                            && table[rat2.viTri + nuocDiTraiRat].trap1 == true) {
                        nuocDiTraiRat = 0;
                    }

                    if (table[rat2.viTri + nuocDiTraiRat - 1].player == 1
                            && table[rat2.viTri + nuocDiTraiRat].water == true
                            && table[rat2.viTri + nuocDiTraiRat - 1].water == true
                            && table[rat2.viTri + nuocDiTraiRat - 1].rat == true) {
                        nuocDiTraiRat = 0;
                    }
                }

                if (rat2.viTri + nuocDiTraiRat + 7 <= 62) {
                    if (table[rat2.viTri + nuocDiTraiRat + 7].player == 1
                            && table[rat2.viTri + nuocDiTraiRat].water == false
                            && table[rat2.viTri + nuocDiTraiRat + 7].water == false
                            && table[rat2.viTri + nuocDiTraiRat + 7].sucmanh >= 1
                            && table[rat2.viTri + nuocDiTraiRat + 7].sucmanh <= 7) {
                        nuocDiTraiRat = 0;
                    }

                    if (table[rat2.viTri + nuocDiTraiRat + 7].player == 1
                            && table[rat2.viTri + nuocDiTraiRat].trap1 == true) {
                        nuocDiTraiRat = 0;
                    }

                    if (table[rat2.viTri + nuocDiTraiRat + 7].player == 1
                            && table[rat2.viTri + nuocDiTraiRat].water == true
                            && table[rat2.viTri + nuocDiTraiRat + 7].water == true
                            && table[rat2.viTri + nuocDiTraiRat + 7].rat == true) {
                        nuocDiTraiRat = 0;
                    }
                }
                if (rat2.viTri + nuocDiTraiRat - 7 >= 0) {
                    if (table[rat2.viTri + nuocDiTraiRat - 7].player == 1
                            && table[rat2.viTri + nuocDiTraiRat].water == false
                            && table[rat2.viTri + nuocDiTraiRat - 7].water == false
                            && table[rat2.viTri + nuocDiTraiRat - 7].sucmanh >= 1
                            && table[rat2.viTri + nuocDiTraiRat - 7].sucmanh <= 7) {
                        nuocDiTraiRat = 0;
                    }
                    if (table[rat2.viTri + nuocDiTraiRat - 7].player == 1
                            && table[rat2.viTri + nuocDiTraiRat].trap1 == true) {
                        nuocDiTraiRat = 0;
                    }
                    if (table[rat2.viTri + nuocDiTraiRat - 7].player == 1
                            && table[rat2.viTri + nuocDiTraiRat].water == true
                            && table[rat2.viTri + nuocDiTraiRat - 7].water == true
                            && table[rat2.viTri + nuocDiTraiRat - 7].rat == true) {
                        nuocDiTraiRat = 0;
                    }
                }
            }
        }

        // Neu xet ben nuoc phai
        if (nuocDiPhaiRat != 0 && table[rat2.viTri + nuocDiPhaiRat].den1 == false) {
            // Right target with player 1: kept only with a right capture offset. The screens look
            // above, below and to the right of the target; its left neighbour is the rat.
            if (table[rat2.viTri + nuocDiPhaiRat].player == 1) {
                if (rat2.anduocPhai != 0) {

                    if (rat2.viTri + nuocDiPhaiRat - 7 >= 0) {

                        if (table[rat2.viTri + nuocDiPhaiRat - 7].player == 1
                                && table[rat2.viTri + nuocDiPhaiRat].water == false
                                && table[rat2.viTri + nuocDiPhaiRat - 7].water == false
                                && table[rat2.viTri + nuocDiPhaiRat - 7].sucmanh >= 1
                                && table[rat2.viTri + nuocDiPhaiRat - 7].sucmanh <= 7) {
                            nuocDiPhaiRat = 0;
                        }

                        if (table[rat2.viTri + nuocDiPhaiRat - 7].player == 1
                                && table[rat2.viTri + nuocDiPhaiRat].trap1 == true) {
                            nuocDiPhaiRat = 0;
                        }

                        if (table[rat2.viTri + nuocDiPhaiRat - 7].player == 1
                                && table[rat2.viTri + nuocDiPhaiRat].water == true
                                && table[rat2.viTri + nuocDiPhaiRat - 7].water == true
                                && table[rat2.viTri + nuocDiPhaiRat - 7].rat == true) {

                            nuocDiPhaiRat = 0;
                        }
                    }

                    if (rat2.viTri + nuocDiPhaiRat + 7 <= 62) {
                        if (table[rat2.viTri + nuocDiPhaiRat + 7].player == 1
                                && table[rat2.viTri + nuocDiPhaiRat].water == false
                                && table[rat2.viTri + nuocDiPhaiRat + 7].water == false
                                && table[rat2.viTri + nuocDiPhaiRat + 7].sucmanh >= 1
                                && table[rat2.viTri + nuocDiPhaiRat + 7].sucmanh <= 7) {

                            nuocDiPhaiRat = 0;
                        }

                        if (table[rat2.viTri + nuocDiPhaiRat + 7].player == 1
                                && table[rat2.viTri + nuocDiPhaiRat].trap1 == true) {
                            nuocDiPhaiRat = 0;
                        }

                        if (table[rat2.viTri + nuocDiPhaiRat + 7].player == 1
                                && table[rat2.viTri + nuocDiPhaiRat].water == true
                                && table[rat2.viTri + nuocDiPhaiRat + 7].water == true
                                && table[rat2.viTri + nuocDiPhaiRat + 7].rat == true) {
                            nuocDiPhaiRat = 0;
                        }
                    }

                    // Right of the right target, only when that target is not in column 6.
                    if ((rat2.viTri + nuocDiPhaiRat) % 7 < 6) {
                        if (table[rat2.viTri + nuocDiPhaiRat + 1].player == 1
                                && table[rat2.viTri + nuocDiPhaiRat].water == false
                                && table[rat2.viTri + nuocDiPhaiRat + 1].water == false
                                && table[rat2.viTri + nuocDiPhaiRat + 1].sucmanh >= 1
                                && table[rat2.viTri + nuocDiPhaiRat + 1].sucmanh <= 7) {
                            nuocDiPhaiRat = 0;
                        }

                        if (table[rat2.viTri + nuocDiPhaiRat + 1].player == 1
                                && table[rat2.viTri + nuocDiPhaiRat].trap1 == true) {
                            nuocDiPhaiRat = 0;
                        }
                        if (table[rat2.viTri + nuocDiPhaiRat + 1].player == 1
                                && table[rat2.viTri + nuocDiPhaiRat].water == true
                                && table[rat2.viTri + nuocDiPhaiRat + 1].water == true
                                && table[rat2.viTri + nuocDiPhaiRat + 1].rat == true) {
                            nuocDiPhaiRat = 0;
                        }
                    }
                } else {
                    // The right target is a player-1 cell the rat cannot capture, so it is
                    // rejected.
                    nuocDiPhaiRat = 0;
                }
            } else {

                // Right target not player 1: above, below and right screens.
                if (rat2.viTri + nuocDiPhaiRat - 7 >= 0) {
                    if (table[rat2.viTri + nuocDiPhaiRat - 7].player == 1
                            && table[rat2.viTri + nuocDiPhaiRat].water == false
                            && table[rat2.viTri + nuocDiPhaiRat - 7].water == false
                            && table[rat2.viTri + nuocDiPhaiRat - 7].sucmanh >= 1
                            && table[rat2.viTri + nuocDiPhaiRat - 7].sucmanh <= 7) {
                        nuocDiPhaiRat = 0;
                    }

                    if (table[rat2.viTri + nuocDiPhaiRat - 7].player == 1
                            && table[rat2.viTri + nuocDiPhaiRat].trap1 == true) {
                        nuocDiPhaiRat = 0;
                    }

                    if (table[rat2.viTri + nuocDiPhaiRat - 7].player == 1
                            && table[rat2.viTri + nuocDiPhaiRat].water == true
                            && table[rat2.viTri + nuocDiPhaiRat - 7].water == true
                            && table[rat2.viTri + nuocDiPhaiRat - 7].rat == true) {
                        nuocDiPhaiRat = 0;
                    }
                }
                if (rat2.viTri + nuocDiPhaiRat + 7 <= 62) {
                    if (table[rat2.viTri + nuocDiPhaiRat + 7].player == 1
                            && table[rat2.viTri + nuocDiPhaiRat].water == false
                            && table[rat2.viTri + nuocDiPhaiRat + 7].water == false
                            && table[rat2.viTri + nuocDiPhaiRat + 7].sucmanh >= 1
                            && table[rat2.viTri + nuocDiPhaiRat + 7].sucmanh <= 7) {
                        nuocDiPhaiRat = 0;
                    }

                    if (table[rat2.viTri + nuocDiPhaiRat + 7].player == 1
                            && table[rat2.viTri + nuocDiPhaiRat].trap1 == true) {
                        nuocDiPhaiRat = 0;
                    }

                    if (table[rat2.viTri + nuocDiPhaiRat + 7].player == 1
                            && table[rat2.viTri + nuocDiPhaiRat].water == true
                            && table[rat2.viTri + nuocDiPhaiRat + 7].water == true
                            && table[rat2.viTri + nuocDiPhaiRat + 7].rat == true) {

                        nuocDiPhaiRat = 0;
                    }
                }
                if ((rat2.viTri + nuocDiPhaiRat) % 7 < 6) {
                    if (table[rat2.viTri + nuocDiPhaiRat + 1].player == 1
                            && table[rat2.viTri + nuocDiPhaiRat].water == false
                            && table[rat2.viTri + nuocDiPhaiRat + 1].water == false
                            && table[rat2.viTri + nuocDiPhaiRat + 1].sucmanh >= 1
                            && table[rat2.viTri + nuocDiPhaiRat + 1].sucmanh <= 7) {

                        nuocDiPhaiRat = 0;
                    }
                    if (table[rat2.viTri + nuocDiPhaiRat + 1].player == 1
                            && table[rat2.viTri + nuocDiPhaiRat].trap1 == true) {
                        nuocDiPhaiRat = 0;
                    }

                    if (table[rat2.viTri + nuocDiPhaiRat + 1].player == 1
                            && table[rat2.viTri + nuocDiPhaiRat].water == true
                            && table[rat2.viTri + nuocDiPhaiRat + 1].water == true
                            && table[rat2.viTri + nuocDiPhaiRat + 1].rat == true) {
                        nuocDiPhaiRat = 0;
                    }
                }
            }
        }

        // Được ăn thì ăn
        if (anTrenRat && nuocDiTrenRat != 0) {
            // Captures come first, in the order up, down, left, right. With anTrenRat set, tren
            // was 0, so nuocDiTrenRat started as anDuocTrenRat and, if still nonzero, equals it;
            // the value returned is the capture offset itself.
            ketQua = anDuocTrenRat;
        } else if (anDuoiRat && nuocDiDuoiRat != 0) {
            ketQua = anDuocDuoiRat;
        } else if (anTraiRat && nuocDiTraiRat != 0) {
            ketQua = anDuocTraiRat;
        } else if (anPhaiRat && nuocDiPhaiRat != 0) {
            ketQua = anDuocPhaiRat;
        } else if (rat2.viTri - 7 >= 0 && table[rat2.viTri - 7].den1 == true) {
            // Next, a den1 cell next to the rat, checked straight on the board in the order up,
            // left, down, right. This does not read the filtered candidates, so the step is taken
            // even when tinhToan gave no offset that way. Example: rat on 10 with table[3].den1
            // true gives -7.
            ketQua = -7;
        } else if (rat2.viTri % 7 > 0 && table[rat2.viTri - 1].den1 == true) {
            ketQua = -1;
        } else if (rat2.viTri + 7 <= 62 && table[rat2.viTri + 7].den1 == true) {
            ketQua = 7;
        } else if (rat2.viTri % 7 < 6 && table[rat2.viTri + 1].den1 == true) {
            ketQua = 1;
        } else {
            // Rat on water stepping up onto land: the move is dropped when the land cell 28 past
            // the target (target + 4*7) holds sucmanh 6 or 7. Example: rat on 30, up -7, target 23
            // on land; 23 + 28 = 51, and sucmanh 7 there drops the move.
            if (nuocDiTrenRat != 0 && !table[rat2.viTri + nuocDiTrenRat].water && table[rat2.viTri].water
                    && rat2.viTri + nuocDiTrenRat + 4 * 7 <= 62
                    && !table[rat2.viTri + nuocDiTrenRat + 4 * 7].water
                    && table[rat2.viTri + nuocDiTrenRat + 4 * 7].sucmanh >= 6
                    && table[rat2.viTri + nuocDiTrenRat + 4 * 7].sucmanh <= 7) {
                nuocDiTrenRat = 0;
            }

            // Mirror of the up test for the down move: from water onto land, the land cell 28
            // before the target (target - 28) is checked for sucmanh 6 or 7.
            if (nuocDiDuoiRat != 0 && !table[rat2.viTri + nuocDiDuoiRat].water && table[rat2.viTri].water
                    && rat2.viTri + nuocDiDuoiRat - 4 * 7 >= 0
                    && !table[rat2.viTri + nuocDiDuoiRat - 4 * 7].water
                    && table[rat2.viTri + nuocDiDuoiRat - 4 * 7].sucmanh >= 6
                    && table[rat2.viTri + nuocDiDuoiRat - 4 * 7].sucmanh <= 7) {
                nuocDiDuoiRat = 0;
            }

            // Left move from water onto land: when the target column is under 4, the cell three to
            // its right is checked. Example: target 22, column 1, reads cell 25.
            if (nuocDiTraiRat != 0 && !table[rat2.viTri + nuocDiTraiRat].water && table[rat2.viTri].water
                    && (rat2.viTri + nuocDiTraiRat) % 7 < 6 - 2 && !table[rat2.viTri + nuocDiTraiRat + 3].water
                    && table[rat2.viTri + nuocDiTraiRat + 3].sucmanh >= 6
                    && table[rat2.viTri + nuocDiTraiRat + 3].sucmanh <= 7) {
                nuocDiTraiRat = 0;
            }

            // Right move from water onto land: a target column above 2 reads the cell three to its
            // left. Example: target 27, column 6, reads cell 24.
            if (nuocDiPhaiRat != 0 && !table[rat2.viTri + nuocDiPhaiRat].water && table[rat2.viTri].water
                    && (rat2.viTri + nuocDiPhaiRat) % 7 > 2 && !table[rat2.viTri + nuocDiPhaiRat - 3].water
                    && table[rat2.viTri + nuocDiPhaiRat - 3].sucmanh >= 6
                    && table[rat2.viTri + nuocDiPhaiRat - 3].sucmanh <= 7) {
                nuocDiPhaiRat = 0;
            }
            // On cells 2 to 6 the order is left, down, up, right, returned at once. If all four
            // are 0, control goes on to the general chain, which then also gives 0.
            if (rat2.viTri >= 2 && rat2.viTri <= 6) {
                if (nuocDiTraiRat != 0) {
                    return nuocDiTraiRat;
                }
                if (nuocDiDuoiRat != 0) {
                    return nuocDiDuoiRat;
                }
                if (nuocDiTrenRat != 0) {
                    return nuocDiTrenRat;
                }
                if (nuocDiPhaiRat != 0) {
                    return nuocDiPhaiRat;
                }
            }

            // General order up, right, left, down; 0 when every candidate was zeroed, which tells
            // raQuyetDinh the rat has no move.
            ketQua = ((nuocDiTrenRat != 0) ? nuocDiTrenRat
                    : (nuocDiPhaiRat != 0) ? nuocDiPhaiRat
                            : (nuocDiTraiRat != 0) ? nuocDiTraiRat : (nuocDiDuoiRat != 0) ? nuocDiDuoiRat : 0);
        }

        return ketQua;
    }

    /**
     * Chooses a move for the cat piece on a board indexed 0..62, seven columns per row, index = row *
     * 7 + column. All per-direction results are kept in fields and overwritten on each call.
     *
     * Picks the cat's next move offset (-7 up, 7 down, -1 left, 1 right) after
     * ruling out squares guarded by stronger enemy pieces, traps or pieces that
     * can jump across the water.
     */
    public int raQuyetDinhChoCat() {
    	// Fills the shared fields and cat flags first; ketQua's starting 7 is replaced on every
    	// path through the nested chain below.
    	tinhToanNuocDiCoTheChoCat();
        int ketQua = 7;
        if (tren != 0) {
            // tren and anDuocTrenCat are never both nonzero, so this takes whichever is set, or 0.
            nuocDiTrenCat = tren;

        } else {
            nuocDiTrenCat = anDuocTrenCat;
        }
        if (phai != 0) {
            nuocDiPhaiCat = phai;

        } else {
            nuocDiPhaiCat = anDuocPhaiCat;
        }
        if (trai != 0) {
            nuocDiTraiCat = trai;
        } else {
            nuocDiTraiCat = anDuocTraiCat;
        }
        if (duoi != 0) {
            nuocDiDuoiCat = duoi;
        } else {
            nuocDiDuoiCat = anDuocDuoiCat;
        }
        // The four targets are computed once from the unfiltered offsets and are not updated when
        // a screen zeroes a move, so every neighbour screen in a direction keeps reading around
        // the original target. Example: cat on 40 with up -7 gives dichTrenCat 33 for all up
        // screens. The later water screens recompute from cat2.viTri instead.
        int dichTrenCat = cat2.viTri  + nuocDiTrenCat;
        int dichDuoiCat = cat2.viTri  + nuocDiDuoiCat;
        int dichTraiCat = cat2.viTri  + nuocDiTraiCat;
        int dichPhaiCat = cat2.viTri  + nuocDiPhaiCat;
        //trên
        if (nuocDiTrenCat != 0 && !table[dichTrenCat].den1) {
            // Player-1 target: kept only with an upward capture offset; the left, above and right
            // neighbours of the target are then screened.
            if (table[dichTrenCat].player == 1) {
                if (cat2.anduocTren != 0) {
                    if ((dichTrenCat ) % 7 > 0) {
                        // A player-1 neighbour with sucmanh 2 or more drops the move; only when
                        // that test fails does a trap1 target beside a player-1 neighbour drop it.
                        // No water test applies to the cat's neighbour screens.
                        if (table[dichTrenCat - 1].player == 1 && table[dichTrenCat  - 1].sucmanh >= 2) {
                            nuocDiTrenCat = 0;
                        } else {
                            if (table[dichTrenCat - 1].player == 1 && table[dichTrenCat].trap1 ) {
                                nuocDiTrenCat = 0;
                            }
                        }
                    }
                    // Above the target, bounded at 0.
                    if (dichTrenCat - 7 >= 0) {
                        if (table[dichTrenCat - 7].player == 1 && table[dichTrenCat - 7].sucmanh >= 2) {
                            nuocDiTrenCat = 0;
                        } else {
                            if (table[dichTrenCat - 7].player == 1 && table[dichTrenCat].trap1 ) {
                                nuocDiTrenCat = 0;
                            }
                        }
                    }
                    // Right of the target unless the target is in column 6.
                    if ((dichTrenCat) % 7 < 6) {
                        if (table[dichTrenCat  + 1].player == 1 && table[dichTrenCat + 1].sucmanh >= 2) {
                            nuocDiTrenCat = 0;
                        } else {
                            if (table[dichTrenCat  + 1].player == 1 && table[dichTrenCat].trap1 ) {
                                nuocDiTrenCat = 0;
                            }
                        }
                    }

                } else {
                    // The cat cannot capture the player-1 cell above, so that direction is
                    // rejected.
                    nuocDiTrenCat = 0;
                }
            } else {
                // Target not player 1: the same left, above and right screens, with the same
                // sucmanh 2 threshold.
                if ((dichTrenCat ) % 7 > 0) {
                    if (table[dichTrenCat - 1].player == 1 && table[dichTrenCat - 1].sucmanh >= 2 ) {
                        nuocDiTrenCat = 0;
                    } else {
                        if (table[dichTrenCat - 1].player == 1 && table[dichTrenCat].trap1 ) {
                            nuocDiTrenCat = 0;
                        }
                    }
                }
                if (dichTrenCat - 7 >= 0) {
                    if (table[dichTrenCat - 7].player == 1 && table[dichTrenCat - 7].sucmanh >= 2 ) {
                        nuocDiTrenCat = 0;
                    } else {
                        if (table[dichTrenCat - 7].player == 1 && table[dichTrenCat].trap1 ) {
                            nuocDiTrenCat = 0;
                        }
                    }
                }
                if ((dichTrenCat ) % 7 < 6) {
                    if (table[dichTrenCat  + 1].player == 1 && table[dichTrenCat + 1].sucmanh >= 2 ) {
                        nuocDiTrenCat = 0;
                    } else {
                        if (table[dichTrenCat + 1].player == 1 && table[dichTrenCat].trap1 ) {
                            nuocDiTrenCat = 0;
                        }
                    }
                }
            }

        }

        //    dưới
        if (nuocDiDuoiCat != 0 && !table[dichDuoiCat].den1) {
            // Down target with player 1: kept only with a down capture offset; the left, below and
            // right neighbours are screened.
            if (table[dichDuoiCat].player == 1) {
                if (cat2.anduocDuoi != 0) {
                    if ((dichDuoiCat) % 7 > 0) {
                        if (table[dichDuoiCat - 1].player == 1 && table[dichDuoiCat - 1].sucmanh >= 2 ) {
                            nuocDiDuoiCat = 0;
                        } else {
                            if (table[dichDuoiCat - 1].player == 1 && table[dichDuoiCat].trap1 ) {
                                nuocDiDuoiCat = 0;
                            }
                        }
                    }
                    // Below the down target, bounded at 62.
                    if (dichDuoiCat + 7 <= 62) {
                        if (table[dichDuoiCat + 7].player == 1 && table[dichDuoiCat + 7].sucmanh >= 2 ) {
                            nuocDiDuoiCat = 0;
                        } else {
                            if (table[dichDuoiCat + 7].player == 1 && table[dichDuoiCat].trap1 ) {
                                nuocDiDuoiCat = 0;
                            }
                        }
                    }
                    if ((dichDuoiCat) % 7 < 6) {
                        if (table[dichDuoiCat  + 1].player == 1 && table[dichDuoiCat  + 1].sucmanh >= 2 ) {
                            nuocDiDuoiCat = 0;
                        } else {
                            if (table[dichDuoiCat  + 1].player == 1 && table[dichDuoiCat].trap1 ) {
                                nuocDiDuoiCat = 0;
                            }
                        }
                    }

                } else {
                    // The down target is a player-1 cell the cat cannot capture, so it is
                    // rejected.
                    nuocDiDuoiCat = 0;
                }
            } else {
                if ((dichDuoiCat) % 7 > 0) {
                    if (table[dichDuoiCat - 1].player == 1 && table[dichDuoiCat - 1].sucmanh >= 2 ) {
                        nuocDiDuoiCat = 0;
                    } else {
                        if (table[dichDuoiCat - 1].player == 1 && table[dichDuoiCat].trap1) {
                            nuocDiDuoiCat = 0;
                        }

                    }
                }
                if (dichDuoiCat + 7 <= 62) {
                    if (table[dichDuoiCat + 7].player == 1 && table[dichDuoiCat + 7].sucmanh >= 2 ) {
                        nuocDiDuoiCat = 0;
                    } else {
                        if (table[dichDuoiCat + 7].player == 1 && table[dichDuoiCat].trap1 ) {
                            nuocDiDuoiCat = 0;
                        }
                    }
                }
                if ((dichDuoiCat) % 7 < 6) {
                    if (table[dichDuoiCat  + 1].player == 1 && table[dichDuoiCat  + 1].sucmanh >= 2 ) {
                        nuocDiDuoiCat = 0;
                    } else {
                        if (table[dichDuoiCat  + 1].player == 1 && table[dichDuoiCat].trap1 ) {
                            nuocDiDuoiCat = 0;
                        }
                    }
                }
            }
        }

        //    trái
        if (nuocDiTraiCat != 0 && !table[dichTraiCat].den1 ) {

            // Left target with player 1: kept only with a left capture offset; the left, below and
            // above neighbours are screened.
            if (table[dichTraiCat].player == 1) {
                if (cat2.anduocTrai != 0) {
                    if ((dichTraiCat ) % 7 > 0) {
                        if (table[dichTraiCat - 1].player == 1 && table[dichTraiCat - 1].sucmanh >= 2 ) {
                            nuocDiTraiCat = 0;
                        } else {
                            if (table[dichTraiCat - 1].player == 1 && table[dichTraiCat].trap1 ) {
                                nuocDiTraiCat = 0;
                            }
                        }
                    }
                    if (dichTraiCat + 7 <= 62) {
                        if (table[dichTraiCat + 7].player == 1 && table[dichTraiCat + 7].sucmanh >= 2) {
                            nuocDiTraiCat = 0;
                        } else {
                            if (table[dichTraiCat + 7].player == 1 && table[dichTraiCat].trap1 ) {
                                nuocDiTraiCat = 0;
                            }
                        }
                    }
                    if (dichTraiCat - 7 >= 0) {
                        if (table[dichTraiCat - 7].player == 1 && table[dichTraiCat - 7].sucmanh >= 2) {
                            nuocDiTraiCat = 0;
                        } else {
                            if (table[dichTraiCat - 7].player == 1 && table[dichTraiCat].trap1 ) {
                                nuocDiTraiCat = 0;
                            }
                        }
                    }

                } else {
                    // The left target is a player-1 cell the cat cannot capture, so it is
                    // rejected.
                    nuocDiTraiCat = 0;
                }
            } else {
                if ((dichTraiCat) % 7 > 0) {
                    if (table[dichTraiCat - 1].player == 1 && table[dichTraiCat - 1].sucmanh >= 2 ) {
                        nuocDiTraiCat = 0;
                    } else {
                        if (table[dichTraiCat- 1].player == 1 && table[dichTraiCat].trap1 ) {
                            nuocDiTraiCat = 0;
                        }
                    }
                }
                if (dichTraiCat + 7 <= 62) {
                    if (table[dichTraiCat + 7].player == 1 && table[dichTraiCat + 7].sucmanh >= 2 ) {
                        nuocDiTraiCat = 0;
                    } else {
                        if (table[dichTraiCat + 7].player == 1 && table[dichTraiCat].trap1 ) {
                            nuocDiTraiCat = 0;
                        }
                    }
                }
                if (dichTraiCat - 7 >= 0) {
                    if (table[dichTraiCat - 7].player == 1 && table[dichTraiCat - 7].sucmanh >= 2 ) {
                        nuocDiTraiCat = 0;
                    } else {
                        if (table[dichTraiCat - 7].player == 1 && table[dichTraiCat].trap1 ) {
                            nuocDiTraiCat = 0;
                        }
                    }
                }
            }
        }

        //        phải
        if (nuocDiPhaiCat != 0 && !table[dichPhaiCat].den1) {
            // Right target with player 1: kept only with a right capture offset; the above, below
            // and right neighbours are screened.
            if (table[dichPhaiCat].player == 1) {
                if (cat2.anduocPhai != 0) {
                    if (dichPhaiCat - 7 >= 0) {
                        if (table[dichPhaiCat - 7].player == 1 && table[dichPhaiCat - 7].sucmanh >= 2 ) {
                            nuocDiPhaiCat = 0;
                        } else {
                            if (table[dichPhaiCat - 7].player == 1 && table[dichPhaiCat].trap1) {
                                nuocDiPhaiCat = 0;
                            }

                        }
                    }
                    if (dichPhaiCat + 7 <= 62) {
                        if (table[dichPhaiCat + 7].player == 1 && table[dichPhaiCat + 7].sucmanh >= 2 ) {
                            nuocDiPhaiCat = 0;
                        } else {
                            if (table[dichPhaiCat + 7].player == 1 && table[dichPhaiCat].trap1) {
                                nuocDiPhaiCat = 0;
                            }
                        }
                    }
                    if ((dichPhaiCat) % 7 < 6) {
                        if (table[dichPhaiCat  + 1].player == 1 && table[dichPhaiCat + 1].sucmanh >= 2 ) {
                            nuocDiPhaiCat = 0;
                        } else {
                            if (table[dichPhaiCat  + 1].player == 1 && table[dichPhaiCat].trap1) {
                                nuocDiPhaiCat = 0;
                            }
                        }
                    }

                } else {
                    // The right target is a player-1 cell the cat cannot capture, so it is
                    // rejected.
                    nuocDiPhaiCat = 0;
                }
            } else {
                if (dichPhaiCat - 7 >= 0) {
                    if (table[dichPhaiCat - 7].player == 1 && table[dichPhaiCat - 7].sucmanh >= 2 ) {
                        nuocDiPhaiCat = 0;
                    } else {
                        if (table[dichPhaiCat - 7].player == 1 && table[dichPhaiCat].trap1 ) {
                            nuocDiPhaiCat = 0;
                        }
                    }
                }
                if (dichPhaiCat + 7 <= 62) {
                    if (table[dichPhaiCat + 7].player == 1 && table[dichPhaiCat + 7].sucmanh >= 2) {
                        nuocDiPhaiCat = 0;
                    } else {
                        if (table[dichPhaiCat + 7].player == 1 && table[dichPhaiCat].trap1) {
                            nuocDiPhaiCat = 0;
                        }
                    }
                }
                if ((dichPhaiCat) % 7 < 6) {
                    if (table[dichPhaiCat  + 1].player == 1 && table[dichPhaiCat  + 1].sucmanh >= 2 ) {
                        nuocDiPhaiCat = 0;
                    } else {
                        if (table[dichPhaiCat  + 1].player == 1 && table[dichPhaiCat].trap1 ) {
                            nuocDiPhaiCat = 0;
                        }
                    }
                }
            }
        }
        // Captures first in the order up, down, left, right, then den1 neighbours up, left, down,
        // right, each read from the board around cat2.viTri; only after all of these fail do the
        // water screens run.
        if (anTrenCat && nuocDiTrenCat != 0) {
            ketQua = anDuocTrenCat;
        } else {
            if (anDuoiCat && nuocDiDuoiCat != 0) {
                ketQua = anDuocDuoiCat;
            } else {
                if (anTraiCat && nuocDiTraiCat != 0) {
                    ketQua = anDuocTraiCat;
                } else {
                    if (anPhaiCat && nuocDiPhaiCat != 0) {
                        ketQua = anDuocPhaiCat;
                    } else {

                        // den1 steps are tested on the board, not on the filtered candidates, and
                        // need only the index guard.
                        if (cat2.viTri  - 7 >= 0 && table[cat2.viTri  - 7].den1) {
                            ketQua = -7;
                        } else {
                            if (cat2.viTri  % 7 > 0 && table[cat2.viTri  - 1].den1) {
                                ketQua = -1;
                            } else {
                                if (cat2.viTri  + 7 <= 62 && table[cat2.viTri  + 7].den1) {
                                    ketQua = 7;
                                } else {
                                    if (cat2.viTri  % 7 < 6 && table[cat2.viTri  + 1].den1) {
                                        ketQua = 1;
                                    } else {
                                        // drop moves that a lion or tiger could reach by jumping over the water
                                        if (nuocDiTrenCat != 0) {
                                            // Up target: dropped when the cell above the target is
                                            // water and the cell 28 above it is land with sucmanh
                                            // 6 or 7. Example: target 37, cell 30 water, cell 9
                                            // land with sucmanh 6, so the move goes.
                                            if (cat2.viTri + nuocDiTrenCat - 28 >= 0 && table[cat2.viTri + nuocDiTrenCat - 7].water && !table[cat2.viTri + nuocDiTrenCat - 28].water) {
                                                if (table[cat2.viTri + nuocDiTrenCat - 28].sucmanh >= 6 && table[cat2.viTri + nuocDiTrenCat - 28].sucmanh <= 7) {
                                                    nuocDiTrenCat = 0;
                                                }
                                            }
                                            // Same-row screens three cells away: a column above 2
                                            // reads target - 3, a column below 4 reads target + 3.
                                            // sucmanh 6 or 7 there drops the move, with no water
                                            // test on the cells between.
                                            if (((cat2.viTri  + nuocDiTrenCat) % 7 > 2) && table[cat2.viTri  + nuocDiTrenCat - 3].sucmanh >= 6 && table[cat2.viTri  + nuocDiTrenCat - 3].sucmanh <= 7) {
                                                nuocDiTrenCat = 0;
                                            }
                                            if (((cat2.viTri + nuocDiTrenCat) % 7 < 4) && table[cat2.viTri + nuocDiTrenCat + 3].sucmanh >= 6 && table[cat2.viTri + nuocDiTrenCat + 3].sucmanh <= 7) {
                                                nuocDiTrenCat = 0;
                                            }
                                        }
                                        if (nuocDiDuoiCat != 0) {
                                            // Down target: water directly below it and land 28
                                            // below with sucmanh 6 or 7 drops the move; the
                                            // same-row screens follow.
                                            if (cat2.viTri + nuocDiDuoiCat + 28 <= 62 && table[cat2.viTri + nuocDiDuoiCat + 7].water && !table[cat2.viTri + nuocDiDuoiCat + 28].water) {
                                                if (table[cat2.viTri + nuocDiDuoiCat + 28].sucmanh >= 6 && table[cat2.viTri + nuocDiDuoiCat + 28].sucmanh <= 7) {
                                                    nuocDiDuoiCat = 0;
                                                }
                                            }
                                            if (((cat2.viTri  + nuocDiDuoiCat) % 7 > 2) && table[cat2.viTri  + nuocDiDuoiCat - 3].sucmanh >= 6 && table[cat2.viTri  + nuocDiDuoiCat - 3].sucmanh <= 7) {
                                                nuocDiDuoiCat = 0;
                                            }
                                            if (((cat2.viTri + nuocDiDuoiCat) % 7 < 4) && table[cat2.viTri + nuocDiDuoiCat + 3].sucmanh >= 6 && table[cat2.viTri + nuocDiDuoiCat + 3].sucmanh <= 7) {
                                                nuocDiDuoiCat = 0;
                                            }


                                        }
                                        if (nuocDiTraiCat != 0) {
                                            // Left target: both vertical crossings are tested,
                                            // below and above, each needing its 28-cell index in
                                            // range.
                                            if (cat2.viTri + nuocDiTraiCat + 28 <= 62 && table[cat2.viTri + nuocDiTraiCat + 7].water && !table[cat2.viTri + nuocDiTraiCat + 28].water) {
                                                if (table[cat2.viTri + nuocDiTraiCat + 28].sucmanh >= 6 && table[cat2.viTri + nuocDiTraiCat + 28].sucmanh <= 7) {
                                                    nuocDiTraiCat = 0;
                                                }
                                            }
                                            if (cat2.viTri + nuocDiTraiCat - 28 >= 0 && table[cat2.viTri + nuocDiTraiCat - 7].water && !table[cat2.viTri + nuocDiTraiCat - 28].water) {
                                                if (table[cat2.viTri + nuocDiTraiCat - 28].sucmanh >= 6 && table[cat2.viTri + nuocDiTraiCat - 28].sucmanh <= 7) {
                                                    nuocDiTraiCat = 0;
                                                }
                                            }

                                        }
                                        if (nuocDiPhaiCat != 0) {
                                            // Right target: the same two vertical crossings as the
                                            // left move, and no same-row screen.
                                            if (cat2.viTri + nuocDiPhaiCat + 28 <= 62 && table[cat2.viTri + nuocDiPhaiCat + 7].water && !table[cat2.viTri + nuocDiPhaiCat + 28].water) {
                                                if (table[cat2.viTri + nuocDiPhaiCat + 28].sucmanh >= 6 && table[cat2.viTri + nuocDiPhaiCat + 28].sucmanh <= 7) {
                                                    nuocDiPhaiCat = 0;
                                                }
                                            }
                                            if (cat2.viTri + nuocDiPhaiCat - 28 >= 0 && table[cat2.viTri + nuocDiPhaiCat - 7].water && !table[cat2.viTri + nuocDiPhaiCat - 28].water) {
                                                if (table[cat2.viTri + nuocDiPhaiCat - 28].sucmanh >= 6 && table[cat2.viTri + nuocDiPhaiCat - 28].sucmanh <= 7) {
                                                    nuocDiPhaiCat = 0;
                                                }
                                            }

                                        }

                                        // Cells 2 to 6 use left, down, up, right and return
                                        // directly; with none left, control continues to the
                                        // general chain, which ends in 0.
                                        if (cat2.viTri  >= 2 && cat2.viTri  <= 6) {
                                            if (nuocDiTraiCat != 0) {
                                                return nuocDiTraiCat;
                                            }
                                            if (nuocDiDuoiCat != 0) {
                                                return nuocDiDuoiCat;
                                            }
                                            if (nuocDiTrenCat != 0) {
                                                return nuocDiTrenCat;
                                            }
                                            if (nuocDiPhaiCat != 0) {
                                                return nuocDiPhaiCat;
                                            }
                                        }
                                        // Everywhere else the order is left, up, right, down. The
                                        // result is 0 when none of those survived.
                                        if (nuocDiTraiCat != 0) {
                                            ketQua = nuocDiTraiCat;

                                        } else {
                                            if (nuocDiTrenCat != 0) {
                                                ketQua = nuocDiTrenCat;

                                            } else {
                                                if (nuocDiPhaiCat != 0) {
                                                    ketQua = nuocDiPhaiCat;

                                                } else {
                                                    if (nuocDiDuoiCat != 0) {
                                                        ketQua = nuocDiDuoiCat;
                                                    } else {
                                                        ketQua = 0;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }


        return ketQua;
    }

    /**
     * Picks the next step for dog2 on a 63-cell board of 7 columns by 9 rows. raQuyetDinhChoDog
     * returns an offset to add to dog2.viTri: -7 up, +7 down, -1 left, +1 right, or a capture offset.
     * It returns 0 when no direction is left.
     */
    //==========================================================================
    public int raQuyetDinhChoDog()
    {
        // 1. tinh ra cac nuoc co the di cho dog
        tinhToanNuocDiCoTheChoDog();
        // 2. quyet dinh di

        if (tren != 0)
            nuocDiTrenDog = tren;
        else
            nuocDiTrenDog = anDuocTrenDog;

        if (phai != 0)
            nuocDiPhaiDog = phai;
        else
            nuocDiPhaiDog = anDuocPhaiDog;

        if (trai != 0)
            nuocDiTraiDog = trai;
        else
            nuocDiTraiDog = anDuocTraiDog;

        if (duoi != 0)
            nuocDiDuoiDog = duoi;
        else
            nuocDiDuoiDog = anDuocDuoiDog;

        // ============================================ huong nay an
        if (nuocDiTrenDog != 0 && !table[dog2.viTri + nuocDiTrenDog].den1) // hay an
        {
            // Up target with player 1: kept only with an upward capture offset. The dog screens
            // use sucmanh 3 or more, and the trap1 test runs only when the sucmanh test fails.
            if (table[dog2.viTri + nuocDiTrenDog].player == 1)
            {
                if (dog2.anduocTren != 0)
                {
                    // ================ huong nay an
                    if ((dog2.viTri + nuocDiTrenDog) % 7 > 0) // kiem tra co an tab ko
                    {
                        // The left neighbour exists only when the target is not in column 0; for
                        // example, target 14 is in column 0 and this screen is skipped.
                        if (table[dog2.viTri + nuocDiTrenDog - 1].player == 1 && table[dog2.viTri + nuocDiTrenDog - 1].sucmanh >= 3)
                            nuocDiTrenDog = 0;
                        else if (table[dog2.viTri + nuocDiTrenDog - 1].player == 1 && table[dog2.viTri + nuocDiTrenDog].trap1)
                            nuocDiTrenDog = 0;
                    }
                    // Above the target, bounded at 0.
                    if (dog2.viTri + nuocDiTrenDog - 7 >= 0)
                    {
                        if (table[dog2.viTri + nuocDiTrenDog - 7].player == 1 && table[dog2.viTri + nuocDiTrenDog - 7].sucmanh >= 3)
                            nuocDiTrenDog = 0;
                        else if (table[dog2.viTri + nuocDiTrenDog - 7].player == 1 && table[dog2.viTri + nuocDiTrenDog].trap1)
                            nuocDiTrenDog = 0;
                    }
                    if ((dog2.viTri + nuocDiTrenDog) % 7 < 6)
                    {
                        if (table[dog2.viTri + nuocDiTrenDog + 1].player == 1 && table[dog2.viTri + nuocDiTrenDog + 1].sucmanh >= 3)
                            nuocDiTrenDog = 0;
                        else if (table[dog2.viTri + nuocDiTrenDog + 1].player == 1 && table[dog2.viTri + nuocDiTrenDog].trap1)
                            nuocDiTrenDog = 0;
                    }
                    // =========================================
                }
                else
                    nuocDiTrenDog = 0;
            }
            else
            {
                // ================ huong nay ko dc an tab moi
                if ((dog2.viTri + nuocDiTrenDog) % 7 > 0) // kiem tra co an tab ko
                {
                    // Target not player 1: left, above and right are screened the same way, with
                    // the same sucmanh 3 threshold.
                    if (table[dog2.viTri + nuocDiTrenDog - 1].player == 1
                            && table[dog2.viTri + nuocDiTrenDog - 1].sucmanh >= 3)
                        nuocDiTrenDog = 0;
                    else if (table[dog2.viTri + nuocDiTrenDog - 1].player == 1
                            && table[dog2.viTri + nuocDiTrenDog].trap1)
                        nuocDiTrenDog = 0;
                }
                if (dog2.viTri + nuocDiTrenDog - 7 >= 0)
                {
                    if (table[dog2.viTri + nuocDiTrenDog - 7].player == 1
                            && table[dog2.viTri + nuocDiTrenDog - 7].sucmanh >= 3)
                        nuocDiTrenDog = 0;
                    else if (table[dog2.viTri + nuocDiTrenDog - 7].player == 1
                            && table[dog2.viTri + nuocDiTrenDog].trap1)
                        nuocDiTrenDog = 0;
                }
                if ((dog2.viTri + nuocDiTrenDog) % 7 < 6)
                {
                    if (table[dog2.viTri + nuocDiTrenDog + 1].player == 1
                            && table[dog2.viTri + nuocDiTrenDog + 1].sucmanh >= 3)
                        nuocDiTrenDog = 0;
                    else if (table[dog2.viTri + nuocDiTrenDog + 1].player == 1
                            && table[dog2.viTri + nuocDiTrenDog].trap1)
                        nuocDiTrenDog = 0;
                }
                // ==================================
            }
        }
        // Down target: the same pattern, screening the left, below and right neighbours.
        if (nuocDiDuoiDog != 0 && !table[dog2.viTri + nuocDiDuoiDog].den1) // hay an
        {
            if (table[dog2.viTri + nuocDiDuoiDog].player == 1)
            {
                if (dog2.anduocDuoi != 0)
                {
                    // ================ huong nay an
                    if ((dog2.viTri + nuocDiDuoiDog) % 7 > 0) // kiem tra co an tab ko
                    {
                        if (table[dog2.viTri + nuocDiDuoiDog - 1].player == 1
                                && table[dog2.viTri + nuocDiDuoiDog - 1].sucmanh >= 3)
                            nuocDiDuoiDog = 0;
                        else if (table[dog2.viTri + nuocDiDuoiDog - 1].player == 1
                                && table[dog2.viTri + nuocDiDuoiDog].trap1)
                            nuocDiDuoiDog = 0;
                    }
                    // Below the down target, bounded at 62.
                    if (dog2.viTri + nuocDiDuoiDog + 7 <= 62)
                    {
                        if (table[dog2.viTri + nuocDiDuoiDog + 7].player == 1
                                && table[dog2.viTri + nuocDiDuoiDog + 7].sucmanh >= 3)
                            nuocDiDuoiDog = 0;
                        else if (table[dog2.viTri + nuocDiDuoiDog + 7].player == 1
                                && table[dog2.viTri + nuocDiDuoiDog].trap1)
                            nuocDiDuoiDog = 0;
                    }
                    if ((dog2.viTri + nuocDiDuoiDog) % 7 < 6)
                    {
                        if (table[dog2.viTri + nuocDiDuoiDog + 1].player == 1
                                && table[dog2.viTri + nuocDiDuoiDog + 1].sucmanh >= 3)
                            nuocDiDuoiDog = 0;
                        else if (table[dog2.viTri + nuocDiDuoiDog + 1].player == 1
                                && table[dog2.viTri + nuocDiDuoiDog].trap1)
                            nuocDiDuoiDog = 0;

                    }
                    // =========================================
                }
                else
                    nuocDiDuoiDog = 0;
            }
            else
            {
                // ================ huong nay ko dc an tab moi
                if ((dog2.viTri + nuocDiDuoiDog) % 7 > 0) // kiem tra co an tab ko
                {
                    if (table[dog2.viTri + nuocDiDuoiDog - 1].player == 1
                            && table[dog2.viTri + nuocDiDuoiDog - 1].sucmanh >= 3)
                        nuocDiDuoiDog = 0;
                    else if (table[dog2.viTri + nuocDiDuoiDog - 1].player == 1
                            && table[dog2.viTri + nuocDiDuoiDog].trap1)
                        nuocDiDuoiDog = 0;
                }
                if (dog2.viTri + nuocDiDuoiDog + 7 <= 62)
                {
                    if (table[dog2.viTri + nuocDiDuoiDog + 7].player == 1
                            && table[dog2.viTri + nuocDiDuoiDog + 7].sucmanh >= 3)
                        nuocDiDuoiDog = 0;
                    else if (table[dog2.viTri + nuocDiDuoiDog + 7].player == 1
                            && table[dog2.viTri + nuocDiDuoiDog].trap1)
                        nuocDiDuoiDog = 0;
                }
                if ((dog2.viTri + nuocDiDuoiDog) % 7 < 6)
                {
                    if (table[dog2.viTri + nuocDiDuoiDog + 1].player == 1
                            && table[dog2.viTri + nuocDiDuoiDog + 1].sucmanh >= 3)
                        nuocDiDuoiDog = 0;
                    else if (table[dog2.viTri + nuocDiDuoiDog + 1].player == 1
                            && table[dog2.viTri + nuocDiDuoiDog].trap1)
                        nuocDiDuoiDog = 0;
                }
                // ==================================
            }
        }
        // Left target: the left, below and above neighbours are screened.
        if (nuocDiTraiDog != 0 && !table[dog2.viTri + nuocDiTraiDog].den1) // hay an
        {
            if (table[dog2.viTri + nuocDiTraiDog].player == 1)
            {
                if (dog2.anduocTrai != 0)
                {
                    // ================ huong nay an
                    if ((dog2.viTri + nuocDiTraiDog) % 7 > 0) // kiem tra co an tab ko
                    {
                        if (table[dog2.viTri + nuocDiTraiDog - 1].player == 1
                                && table[dog2.viTri + nuocDiTraiDog - 1].sucmanh >= 3)
                            nuocDiTraiDog = 0;
                        else if (table[dog2.viTri + nuocDiTraiDog - 1].player == 1
                                && table[dog2.viTri + nuocDiTraiDog].trap1)
                            nuocDiTraiDog = 0;
                    }
                    if (dog2.viTri + nuocDiTraiDog + 7 <= 62)
                    {
                        if (table[dog2.viTri + nuocDiTraiDog + 7].player == 1
                                && table[dog2.viTri + nuocDiTraiDog + 7].sucmanh >= 3)
                            nuocDiTraiDog = 0;
                        else if (table[dog2.viTri + nuocDiTraiDog + 7].player == 1
                                && table[dog2.viTri + nuocDiTraiDog].trap1)
                            nuocDiTraiDog = 0;
                    }
                    if (dog2.viTri + nuocDiTraiDog - 7 >= 0)
                    {
                        if (table[dog2.viTri + nuocDiTraiDog - 7].player == 1
                                && table[dog2.viTri + nuocDiTraiDog - 7].sucmanh >= 3)
                            nuocDiTraiDog = 0;
                        else if (table[dog2.viTri + nuocDiTraiDog - 7].player == 1
                                && table[dog2.viTri + nuocDiTraiDog].trap1)
                            nuocDiTraiDog = 0;
                    }
                    // =========================================
                }
                else
                {
                    nuocDiTraiDog = 0;
                    // Besides rejecting the left target, this records backTrai; it is the only
                    // place that flag changes in this class.
                    backTrai = true;
                }
            }
            else
            {
                // ================ huong nay ko dc an tab moi
                if ((dog2.viTri + nuocDiTraiDog) % 7 > 0) // kiem tra co an tab ko
                {
                    if (table[dog2.viTri + nuocDiTraiDog - 1].player == 1
                            && table[dog2.viTri + nuocDiTraiDog - 1].sucmanh >= 3)
                        nuocDiTraiDog = 0;
                    else if (table[dog2.viTri + nuocDiTraiDog - 1].player == 1
                            && table[dog2.viTri + nuocDiTraiDog].trap1)
                        nuocDiTraiDog = 0;
                }
                if (dog2.viTri + nuocDiTraiDog + 7 <= 62)
                {
                    if (table[dog2.viTri + nuocDiTraiDog + 7].player == 1
                            && table[dog2.viTri + nuocDiTraiDog + 7].sucmanh >= 3)
                        nuocDiTraiDog = 0;
                    else if (table[dog2.viTri + nuocDiTraiDog + 7].player == 1
                            && table[dog2.viTri + nuocDiTraiDog].trap1)
                        nuocDiTraiDog = 0;
                }
                if (dog2.viTri + nuocDiTraiDog - 7 >= 0)
                {
                    if (table[dog2.viTri + nuocDiTraiDog - 7].player == 1
                            && table[dog2.viTri + nuocDiTraiDog - 7].sucmanh >= 3)
                        nuocDiTraiDog = 0;
                    else if (table[dog2.viTri + nuocDiTraiDog - 7].player == 1
                            && table[dog2.viTri + nuocDiTraiDog].trap1)
                        nuocDiTraiDog = 0;
                }
                // ==================================
            }
        }
        // Right target: the above, below and right neighbours are screened.
        if (nuocDiPhaiDog != 0 && !table[dog2.viTri + nuocDiPhaiDog].den1) // hay an
        {
            if (table[dog2.viTri + nuocDiPhaiDog].player == 1)
            {
                if (dog2.anduocPhai != 0)
                {
                    // ================ huong nay an
                    if (dog2.viTri + nuocDiPhaiDog - 7 >= 0)
                    {
                        if (table[dog2.viTri + nuocDiPhaiDog - 7].player == 1
                                && table[dog2.viTri + nuocDiPhaiDog - 7].sucmanh >= 3)
                            nuocDiPhaiDog = 0;
                        else if (table[dog2.viTri + nuocDiPhaiDog - 7].player == 1
                                && table[dog2.viTri + nuocDiPhaiDog].trap1)
                            nuocDiPhaiDog = 0;
                    }
                    if (dog2.viTri + nuocDiPhaiDog + 7 <= 62)
                    {
                        if (table[dog2.viTri + nuocDiPhaiDog + 7].player == 1
                                && table[dog2.viTri + nuocDiPhaiDog + 7].sucmanh >= 3)
                            nuocDiPhaiDog = 0;
                        else if (table[dog2.viTri + nuocDiPhaiDog + 7].player == 1
                                && table[dog2.viTri + nuocDiPhaiDog].trap1)
                            nuocDiPhaiDog = 0;
                    }
                    if ((dog2.viTri + nuocDiPhaiDog) % 7 < 6)
                    {
                        if (table[dog2.viTri + nuocDiPhaiDog + 1].player == 1
                                && table[dog2.viTri + nuocDiPhaiDog + 1].sucmanh >= 3)
                            nuocDiPhaiDog = 0;
                        else if (table[dog2.viTri + nuocDiPhaiDog + 1].player == 1
                                && table[dog2.viTri + nuocDiPhaiDog].trap1)
                            nuocDiPhaiDog = 0;

                    }
                    // =========================================
                }
                else
                    nuocDiPhaiDog = 0;
            }
            else
            {
                // ================ huong nay ko dc an tab moi
                if (dog2.viTri + nuocDiPhaiDog - 7 >= 0) // kiem tra co an tab ko
                {
                    if (table[dog2.viTri + nuocDiPhaiDog - 7].player == 1
                            && table[dog2.viTri + nuocDiPhaiDog - 7].sucmanh >= 3)
                        nuocDiPhaiDog = 0;
                    else if (table[dog2.viTri + nuocDiPhaiDog - 7].player == 1
                            && table[dog2.viTri + nuocDiPhaiDog].trap1)
                        nuocDiPhaiDog = 0;
                }
                if (dog2.viTri + nuocDiPhaiDog + 7 <= 62)
                {
                    if (table[dog2.viTri + nuocDiPhaiDog + 7].player == 1
                            && table[dog2.viTri + nuocDiPhaiDog + 7].sucmanh >= 3)
                        nuocDiPhaiDog = 0;
                    else if (table[dog2.viTri + nuocDiPhaiDog + 7].player == 1
                            && table[dog2.viTri + nuocDiPhaiDog].trap1)
                        nuocDiPhaiDog = 0;
                }
                if ((dog2.viTri + nuocDiPhaiDog) % 7 < 6)
                {
                    if (table[dog2.viTri + nuocDiPhaiDog + 1].player == 1
                            && table[dog2.viTri + nuocDiPhaiDog + 1].sucmanh >= 3)
                        nuocDiPhaiDog = 0;
                    else if (table[dog2.viTri + nuocDiPhaiDog + 1].player == 1
                            && table[dog2.viTri + nuocDiPhaiDog].trap1)
                        nuocDiPhaiDog = 0;
                }
                // ==================================
            }
        }
        // ================================ ket qua
        int ketQua = 7;
        // Captures in the order up, down, left, right; the returned capture offset equals the
        // surviving candidate for that direction.
        if (anTrenDog && nuocDiTrenDog != 0)
            ketQua = anDuocTrenDog;
        else if (anDuoiDog && nuocDiDuoiDog != 0)
            ketQua = anDuocDuoiDog;
        else if (anTraiDog && nuocDiTraiDog != 0)
            ketQua = anDuocTraiDog;
        else if (anPhaiDog && nuocDiPhaiDog != 0)
            ketQua = anDuocPhaiDog;
        else
        {
            // The water screens for the dog run before the den1 test. That test reads only the
            // board around dog2.viTri, so this order does not change which den1 step is chosen.
            if (nuocDiTrenDog != 0)
            {
                // Up target: water directly above and land 28 above holding sucmanh 6 or 7 drops
                // it. Example: target 37, cell 30 water, cell 9 land at sucmanh 7.
                if (dog2.viTri + nuocDiTrenDog - 28 >= 0 && table[dog2.viTri + nuocDiTrenDog - 7].water && !table[dog2.viTri + nuocDiTrenDog - 28].water
                        && table[dog2.viTri + nuocDiTrenDog - 28].sucmanh >= 6
                        && table[dog2.viTri + nuocDiTrenDog - 28].sucmanh <= 7)
                    nuocDiTrenDog = 0;
                // Same-row checks three cells from the target, with no water test: a column above
                // 2 reads target - 3, a column below 4 reads target + 3. After an earlier screen
                // zeroes the move, these read around the dog's own cell.
                if ((dog2.viTri + nuocDiTrenDog) % 7 > 2
                        && (table[dog2.viTri + nuocDiTrenDog - 3].sucmanh >= 6 && table[dog2.viTri + nuocDiTrenDog - 3].sucmanh <= 7))
                    nuocDiTrenDog = 0;
                if ((dog2.viTri + nuocDiTrenDog) % 7 < 4
                        && (table[dog2.viTri + nuocDiTrenDog + 3].sucmanh >= 6 && table[dog2.viTri + nuocDiTrenDog + 3].sucmanh <= 7))
                    nuocDiTrenDog = 0;
            }
            // Down target: water below and land 28 below at sucmanh 6 or 7, then the same-row
            // checks.
            if (nuocDiDuoiDog != 0)
            {
                if (dog2.viTri + nuocDiDuoiDog + 28 <= 62 && table[dog2.viTri + nuocDiDuoiDog + 7].water && !table[dog2.viTri + nuocDiDuoiDog + 28].water
                        && table[dog2.viTri + nuocDiDuoiDog + 28].sucmanh >= 6
                        && table[dog2.viTri + nuocDiDuoiDog + 28].sucmanh <= 7)
                    nuocDiDuoiDog = 0;
                if ((dog2.viTri + nuocDiDuoiDog) % 7 > 2
                        && (table[dog2.viTri + nuocDiDuoiDog - 3].sucmanh >= 6 && table[dog2.viTri + nuocDiDuoiDog - 3].sucmanh <= 7))
                    nuocDiDuoiDog = 0;
                if ((dog2.viTri + nuocDiDuoiDog) % 7 < 4
                        && (table[dog2.viTri + nuocDiDuoiDog + 3].sucmanh >= 6 && table[dog2.viTri + nuocDiDuoiDog + 3].sucmanh <= 7))
                    nuocDiDuoiDog = 0;
            }
            // Left target: the crossings below and above are tested; there is no same-row check
            // for sideways moves.
            if (nuocDiTraiDog != 0)
            {
                if (dog2.viTri + nuocDiTraiDog + 28 <= 62 && table[dog2.viTri + nuocDiTraiDog + 7].water && !table[dog2.viTri + nuocDiTraiDog + 28].water
                        && table[dog2.viTri + nuocDiTraiDog + 28].sucmanh >= 6
                        && table[dog2.viTri + nuocDiTraiDog + 28].sucmanh <= 7)
                    nuocDiTraiDog = 0;
                if (dog2.viTri + nuocDiTraiDog - 28 >= 0 && table[dog2.viTri + nuocDiTraiDog - 7].water && !table[dog2.viTri + nuocDiTraiDog - 28].water
                        && table[dog2.viTri + nuocDiTraiDog - 28].sucmanh >= 6
                        && table[dog2.viTri + nuocDiTraiDog - 28].sucmanh <= 7)
                    nuocDiTraiDog = 0;
            }
            // Right target: the same two vertical crossings as the left move.
            if (nuocDiPhaiDog != 0)
            {
                if (dog2.viTri + nuocDiPhaiDog + 28 <= 62 && table[dog2.viTri + nuocDiPhaiDog + 7].water && !table[dog2.viTri + nuocDiPhaiDog + 28].water
                        && table[dog2.viTri + nuocDiPhaiDog + 28].sucmanh >= 6
                        && table[dog2.viTri + nuocDiPhaiDog + 28].sucmanh <= 7)
                    nuocDiPhaiDog = 0;
                if (dog2.viTri + nuocDiPhaiDog - 28 >= 0 && table[dog2.viTri + nuocDiPhaiDog - 7].water && !table[dog2.viTri + nuocDiPhaiDog - 28].water
                        && table[dog2.viTri + nuocDiPhaiDog - 28].sucmanh >= 6
                        && table[dog2.viTri + nuocDiPhaiDog - 28].sucmanh <= 7)
                    nuocDiPhaiDog = 0;
            }

            // nhay vao an
            if (dog2.viTri - 7 >= 0 && table[dog2.viTri - 7].den1)
                ketQua = -7;
            else if (dog2.viTri % 7 > 0 && table[dog2.viTri - 1].den1)
                ketQua = -1;
            else if (dog2.viTri + 7 <= 62 && table[dog2.viTri + 7].den1)
                ketQua = 7;
            else if (dog2.viTri % 7 < 6 && table[dog2.viTri + 1].den1)
                ketQua = 1;
            else
            {
                // tranh mat
                if (dog2.viTri >= 2 && dog2.viTri <= 6)
                {
                    // Cells 2 to 6: left, down, up, right, returned at once.
                    if (nuocDiTraiDog != 0)
                        return nuocDiTraiDog;
                    if (nuocDiDuoiDog != 0)
                        return nuocDiDuoiDog;
                    if (nuocDiTrenDog != 0)
                        return nuocDiTrenDog;
                    if (nuocDiPhaiDog != 0)
                        return nuocDiPhaiDog;
                }
                // This chain reads left, right and down only. Outside cells 2 to 6, a surviving up
                // move is not returned here, and with none of the three left the result is 0.
                if (nuocDiTraiDog != 0)
                    ketQua = nuocDiTraiDog;
                else if (nuocDiPhaiDog != 0)
                    ketQua = nuocDiPhaiDog;
                else if (nuocDiDuoiDog != 0)
                    ketQua = nuocDiDuoiDog;
                else
                    ketQua = 0;
            }
        }
        // ======================================
        return ketQua;
    }

    // Works out which move the wolf piece should make, based on the moves computed for each direction
    // and the board state. Returns the offset to add to the wolf's position, or 0 when no move is found.
    public int raQuyetDinhChoWolf() {
        // Fills the shared fields first; move's starting 7 is replaced on every path through the
        // final chain.
        tinhToanNuocDiCoTheChoWolf();
        int move = 7;
        if (tren != 0)
            nuocDiTrenWolf = tren;
        else
            nuocDiTrenWolf = anDuocTrenWolf;
        if (phai != 0)
            nuocDiPhaiWolf = phai;
        else
            nuocDiPhaiWolf = anDuocPhaiWolf;
        if (trai != 0)
            nuocDiTraiWolf = trai;
        else
            nuocDiTraiWolf = anDuocTraiWolf;
        if (duoi != 0)
            nuocDiDuoiWolf = duoi;
        else
            nuocDiDuoiWolf = anDuocDuoiWolf;
        if (nuocDiTrenWolf != 0 && !table[wolf2.viTri + nuocDiTrenWolf].den1) {
            // Up target with player 1 needs an upward capture offset. The wolf screens use sucmanh
            // 4 or more, with the trap1 test run only when that test fails.
            if (table[wolf2.viTri + nuocDiTrenWolf].player == 1) {
                if (wolf2.anduocTren != 0) {
                    if ((wolf2.viTri + nuocDiTrenWolf) % 7 > 0) {
                        // Left neighbour of the target, present only when the target column is
                        // above 0.
                        if (table[(wolf2.viTri + nuocDiTrenWolf) - 1].player == 1
                                && table[(wolf2.viTri + nuocDiTrenWolf) - 1].sucmanh >= 4) {
                            nuocDiTrenWolf = 0;
                        } else if (table[(wolf2.viTri + nuocDiTrenWolf) - 1].player == 1
                                && table[wolf2.viTri + nuocDiTrenWolf].trap1) {
                            nuocDiTrenWolf = 0;
                        }
                    }
                    if ((wolf2.viTri + nuocDiTrenWolf) - 7 >= 0) {
                        if (table[(wolf2.viTri + nuocDiTrenWolf) - 7].player == 1
                                && table[(wolf2.viTri + nuocDiTrenWolf) - 7].sucmanh >= 4) {
                            nuocDiTrenWolf = 0;
                        } else if (table[(wolf2.viTri + nuocDiTrenWolf) - 7].player == 1
                                && table[wolf2.viTri + nuocDiTrenWolf].trap1) {
                            nuocDiTrenWolf = 0;
                        }
                    }

                    if ((wolf2.viTri + nuocDiTrenWolf) % 7 < 6) {
                        if (table[(wolf2.viTri + nuocDiTrenWolf) + 1].player == 1
                                && table[(wolf2.viTri + nuocDiTrenWolf) + 1].sucmanh >= 4) {
                            nuocDiTrenWolf = 0;
                        } else if (table[(wolf2.viTri + nuocDiTrenWolf) + 1].player == 1
                                && table[wolf2.viTri + nuocDiTrenWolf].trap1) {
                            nuocDiTrenWolf = 0;
                        }
                    }
                } else {
                    // The wolf cannot capture the player-1 cell above, so that direction is
                    // rejected.
                    nuocDiTrenWolf = 0;
                }
            } else {
                if ((wolf2.viTri + nuocDiTrenWolf) % 7 > 0) {
                    if (table[(wolf2.viTri + nuocDiTrenWolf) - 1].player == 1
                            && table[(wolf2.viTri + nuocDiTrenWolf) - 1].sucmanh >= 4) {
                        nuocDiTrenWolf = 0;
                    } else if (table[(wolf2.viTri + nuocDiTrenWolf) - 1].player == 1
                            && table[wolf2.viTri + nuocDiTrenWolf].trap1) {
                        nuocDiTrenWolf = 0;
                    }
                }
                if ((wolf2.viTri + nuocDiTrenWolf) - 7 >= 0) {
                    if (table[(wolf2.viTri + nuocDiTrenWolf) - 7].player == 1
                            && table[(wolf2.viTri + nuocDiTrenWolf) - 7].sucmanh >= 4) {
                        nuocDiTrenWolf = 0;
                    } else if (table[(wolf2.viTri + nuocDiTrenWolf) - 7].player == 1
                            && table[wolf2.viTri + nuocDiTrenWolf].trap1) {
                        nuocDiTrenWolf = 0;
                    }
                }

                if ((wolf2.viTri + nuocDiTrenWolf) % 7 < 6) {
                    if (table[(wolf2.viTri + nuocDiTrenWolf) + 1].player == 1
                            && table[(wolf2.viTri + nuocDiTrenWolf) + 1].sucmanh >= 4) {
                        nuocDiTrenWolf = 0;
                    } else if (table[(wolf2.viTri + nuocDiTrenWolf) + 1].player == 1
                            && table[wolf2.viTri + nuocDiTrenWolf].trap1) {
                        nuocDiTrenWolf = 0;
                    }
                }
            }
        }
        // Down target: the left, below and right neighbours are screened with the same thresholds.
        if (nuocDiDuoiWolf != 0 && !table[wolf2.viTri + nuocDiDuoiWolf].den1) {
            if (table[wolf2.viTri + nuocDiDuoiWolf].player == 1) {
                if (wolf2.anduocDuoi != 0) {
                    if ((wolf2.viTri + nuocDiDuoiWolf) % 7 > 0) {
                        if (table[(wolf2.viTri + nuocDiDuoiWolf) - 1].player == 1
                                && table[(wolf2.viTri + nuocDiDuoiWolf) - 1].sucmanh >= 4) {
                            nuocDiDuoiWolf = 0;
                        } else if (table[(wolf2.viTri + nuocDiDuoiWolf) - 1].player == 1
                                && table[wolf2.viTri + nuocDiDuoiWolf].trap1) {
                            nuocDiDuoiWolf = 0;
                        }
                    }
                    if ((wolf2.viTri + nuocDiDuoiWolf) + 7 <= 62) {
                        if (table[(wolf2.viTri + nuocDiDuoiWolf) + 7].player == 1
                                && table[(wolf2.viTri + nuocDiDuoiWolf) + 7].sucmanh >= 4) {
                            nuocDiDuoiWolf = 0;
                        } else if (table[(wolf2.viTri + nuocDiDuoiWolf) + 7].player == 1
                                && table[wolf2.viTri + nuocDiDuoiWolf].trap1) {
                            nuocDiDuoiWolf = 0;
                        }
                    }
                    if ((wolf2.viTri + nuocDiDuoiWolf) % 7 < 6) {
                        if (table[(wolf2.viTri + nuocDiDuoiWolf) + 1].player == 1
                                && table[(wolf2.viTri + nuocDiDuoiWolf) + 1].sucmanh >= 4) {
                            nuocDiDuoiWolf = 0;
                        } else if (table[(wolf2.viTri + nuocDiDuoiWolf) + 1].player == 1
                                && table[wolf2.viTri + nuocDiDuoiWolf].trap1) {
                            nuocDiDuoiWolf = 0;
                        }
                    }
                } else {
                    nuocDiDuoiWolf = 0;
                }
            } else {
                if ((wolf2.viTri + nuocDiDuoiWolf) % 7 > 0) {
                    if (table[(wolf2.viTri + nuocDiDuoiWolf) - 1].player == 1
                            && table[(wolf2.viTri + nuocDiDuoiWolf) - 1].sucmanh >= 4) {
                        nuocDiDuoiWolf = 0;
                    } else if (table[(wolf2.viTri + nuocDiDuoiWolf) - 1].player == 1
                            && table[wolf2.viTri + nuocDiDuoiWolf].trap1) {
                        nuocDiDuoiWolf = 0;
                    }
                }
                if ((wolf2.viTri + nuocDiDuoiWolf) + 7 <= 62) {
                    if (table[(wolf2.viTri + nuocDiDuoiWolf) + 7].player == 1
                            && table[(wolf2.viTri + nuocDiDuoiWolf) + 7].sucmanh >= 4) {
                        nuocDiDuoiWolf = 0;
                    } else if (table[(wolf2.viTri + nuocDiDuoiWolf) + 7].player == 1
                            && table[wolf2.viTri + nuocDiDuoiWolf].trap1) {
                        nuocDiDuoiWolf = 0;
                    }
                }
                if ((wolf2.viTri + nuocDiDuoiWolf) % 7 < 6) {
                    if (table[(wolf2.viTri + nuocDiDuoiWolf) + 1].player == 1
                            && table[(wolf2.viTri + nuocDiDuoiWolf) + 1].sucmanh >= 4) {
                        nuocDiDuoiWolf = 0;
                    } else if (table[(wolf2.viTri + nuocDiDuoiWolf) + 1].player == 1
                            && table[wolf2.viTri + nuocDiDuoiWolf].trap1) {
                        nuocDiDuoiWolf = 0;
                    }
                }
            }
        }
        // Left target: the left, below and above neighbours are screened.
        if (nuocDiTraiWolf != 0 && !table[wolf2.viTri + nuocDiTraiWolf].den1) {
            if (table[wolf2.viTri + nuocDiTraiWolf].player == 1) {
                if (wolf2.anduocTrai != 0) {
                    if ((wolf2.viTri + nuocDiTraiWolf) % 7 > 0) {
                        if (table[(wolf2.viTri + nuocDiTraiWolf) - 1].player == 1
                                && table[(wolf2.viTri + nuocDiTraiWolf) - 1].sucmanh >= 4) {
                            nuocDiTraiWolf = 0;
                        } else if (table[(wolf2.viTri + nuocDiTraiWolf) - 1].player == 1
                                && table[wolf2.viTri + nuocDiTraiWolf].trap1) {
                            nuocDiTraiWolf = 0;
                        }
                    }
                    if ((wolf2.viTri + nuocDiTraiWolf) + 7 <= 62) {
                        if (table[(wolf2.viTri + nuocDiTraiWolf) + 7].player == 1
                                && table[(wolf2.viTri + nuocDiTraiWolf) + 7].sucmanh >= 4) {
                            nuocDiTraiWolf = 0;
                        } else if (table[(wolf2.viTri + nuocDiTraiWolf) + 7].player == 1
                                && table[wolf2.viTri + nuocDiTraiWolf].trap1) {
                            nuocDiTraiWolf = 0;
                        }
                    }
                    if ((wolf2.viTri + nuocDiTraiWolf) - 7 >= 0) {
                        if (table[(wolf2.viTri + nuocDiTraiWolf) - 7].player == 1
                                && table[(wolf2.viTri + nuocDiTraiWolf) - 7].sucmanh >= 4) {
                            nuocDiTraiWolf = 0;
                        } else if (table[(wolf2.viTri + nuocDiTraiWolf) - 7].player == 1
                                && table[wolf2.viTri + nuocDiTraiWolf].trap1) {
                            nuocDiTraiWolf = 0;
                        }
                    }
                } else {
                    nuocDiTraiWolf = 0;
                }
            } else {
                if ((wolf2.viTri + nuocDiTraiWolf) % 7 > 0) {
                    if (table[(wolf2.viTri + nuocDiTraiWolf) - 1].player == 1
                            && table[(wolf2.viTri + nuocDiTraiWolf) - 1].sucmanh >= 4) {
                        nuocDiTraiWolf = 0;
                    } else if (table[(wolf2.viTri + nuocDiTraiWolf) - 1].player == 1
                            && table[wolf2.viTri + nuocDiTraiWolf].trap1) {
                        nuocDiTraiWolf = 0;
                    }
                }
                if ((wolf2.viTri + nuocDiTraiWolf) + 7 <= 62) {
                    if (table[(wolf2.viTri + nuocDiTraiWolf) + 7].player == 1
                            && table[(wolf2.viTri + nuocDiTraiWolf) + 7].sucmanh >= 4) {
                        nuocDiTraiWolf = 0;
                    } else if (table[(wolf2.viTri + nuocDiTraiWolf) + 7].player == 1
                            && table[wolf2.viTri + nuocDiTraiWolf].trap1) {
                        nuocDiTraiWolf = 0;
                    }
                }
                if ((wolf2.viTri + nuocDiTraiWolf) - 7 >= 0) {
                    if (table[(wolf2.viTri + nuocDiTraiWolf) - 7].player == 1
                            && table[(wolf2.viTri + nuocDiTraiWolf) - 7].sucmanh >= 4) {
                        nuocDiTraiWolf = 0;
                    } else if (table[(wolf2.viTri + nuocDiTraiWolf) - 7].player == 1
                            && table[wolf2.viTri + nuocDiTraiWolf].trap1) {
                        nuocDiTraiWolf = 0;
                    }
                }
            }
        }
        // Right target: the above, below and right neighbours are screened.
        if (nuocDiPhaiWolf != 0 && !table[wolf2.viTri + nuocDiPhaiWolf].den1) {
            if (table[wolf2.viTri + nuocDiPhaiWolf].player == 1) {
                if (wolf2.anduocPhai != 0) {
                    if ((wolf2.viTri + nuocDiPhaiWolf) - 7 >= 0) {
                        if (table[(wolf2.viTri + nuocDiPhaiWolf) - 7].player == 1
                                && table[(wolf2.viTri + nuocDiPhaiWolf) - 7].sucmanh >= 4) {
                            nuocDiPhaiWolf = 0;
                        } else if (table[(wolf2.viTri + nuocDiPhaiWolf) - 7].player == 1
                                && table[wolf2.viTri + nuocDiPhaiWolf].trap1) {
                            nuocDiPhaiWolf = 0;
                        }
                    }
                    if ((wolf2.viTri + nuocDiPhaiWolf) + 7 <= 62) {
                        if (table[(wolf2.viTri + nuocDiPhaiWolf) + 7].player == 1
                                && table[(wolf2.viTri + nuocDiPhaiWolf) + 7].sucmanh >= 4) {
                            nuocDiPhaiWolf = 0;
                        } else if (table[(wolf2.viTri + nuocDiPhaiWolf) + 7].player == 1
                                && table[wolf2.viTri + nuocDiPhaiWolf].trap1) {
                            nuocDiPhaiWolf = 0;
                        }
                    }
                    if ((wolf2.viTri + nuocDiPhaiWolf) % 7 < 6) {
                        if (table[(wolf2.viTri + nuocDiPhaiWolf) + 1].player == 1
                                && table[(wolf2.viTri + nuocDiPhaiWolf) + 1].sucmanh >= 4) {
                            nuocDiPhaiWolf = 0;
                        } else if (table[(wolf2.viTri + nuocDiPhaiWolf) + 1].player == 1
                                && table[wolf2.viTri + nuocDiPhaiWolf].trap1) {
                            nuocDiPhaiWolf = 0;
                        }
                    }
                } else {
                    nuocDiPhaiWolf = 0;
                }
            } else {
                if ((wolf2.viTri + nuocDiPhaiWolf) - 7 >= 0) {
                    if (table[(wolf2.viTri + nuocDiPhaiWolf) - 7].player == 1
                            && table[(wolf2.viTri + nuocDiPhaiWolf) - 7].sucmanh >= 4) {
                        nuocDiPhaiWolf = 0;
                    } else if (table[(wolf2.viTri + nuocDiPhaiWolf) - 7].player == 1
                            && table[wolf2.viTri + nuocDiPhaiWolf].trap1) {
                        nuocDiPhaiWolf = 0;
                    }
                }
                if ((wolf2.viTri + nuocDiPhaiWolf) + 7 <= 62) {
                    if (table[(wolf2.viTri + nuocDiPhaiWolf) + 7].player == 1
                            && table[(wolf2.viTri + nuocDiPhaiWolf) + 7].sucmanh >= 4) {
                        nuocDiPhaiWolf = 0;
                    } else if (table[(wolf2.viTri + nuocDiPhaiWolf) + 7].player == 1
                            && table[wolf2.viTri + nuocDiPhaiWolf].trap1) {
                        nuocDiPhaiWolf = 0;
                    }
                }
                if ((wolf2.viTri + nuocDiPhaiWolf) % 7 < 6) {
                    if (table[(wolf2.viTri + nuocDiPhaiWolf) + 1].player == 1
                            && table[(wolf2.viTri + nuocDiPhaiWolf) + 1].sucmanh >= 4) {
                        nuocDiPhaiWolf = 0;
                    } else if (table[(wolf2.viTri + nuocDiPhaiWolf) + 1].player == 1
                            && table[wolf2.viTri + nuocDiPhaiWolf].trap1) {
                        nuocDiPhaiWolf = 0;
                    }
                }
            }
        }
        // Captures first (up, down, left, right), then den1 neighbours (up, left, down, right),
        // and only then the water and same-row screens and the positional order.
        if (anTrenWolf && nuocDiTrenWolf != 0) {
            move = anDuocTrenWolf;
        } else if (anDuoiWolf && nuocDiDuoiWolf != 0) {
            move = anDuocDuoiWolf;
        } else if (anTraiWolf && nuocDiTraiWolf != 0) {
            move = anDuocTraiWolf;
        } else if (anPhaiWolf && nuocDiPhaiWolf != 0) {
            move = anDuocPhaiWolf;
        } else if (wolf2.viTri - 7 >= 0 && table[wolf2.viTri - 7].den1) {
            move = -7;
        } else if (wolf2.viTri % 7 > 0 && table[wolf2.viTri - 1].den1) {
            move = -1;
        } else if (wolf2.viTri + 7 <= 62 && table[wolf2.viTri + 7].den1) {
            move = 7;
        } else if (wolf2.viTri % 7 < 6 && table[wolf2.viTri + 1].den1) {
            move = 1;
        } else {
            if (nuocDiTrenWolf != 0) {
                // Up target: dropped when the cell above it is water and the land cell 28 above
                // has sucmanh 6 or 7. Example: wolf on 44 moving to 37, with 30 water and 9 land
                // at sucmanh 7.
                if (wolf2.viTri + nuocDiTrenWolf - 28 >= 0 && table[(wolf2.viTri + nuocDiTrenWolf) - 7].water
                        && !table[(wolf2.viTri + nuocDiTrenWolf) - 28].water
                        && (table[(wolf2.viTri + nuocDiTrenWolf) - 28].sucmanh >= 6
                        && table[(wolf2.viTri + nuocDiTrenWolf) - 28].sucmanh <= 7)) {
                    nuocDiTrenWolf = 0;
                }
                // Same-row checks three cells each side of the up target, with no water test on
                // the cells between.
                if ((wolf2.viTri + nuocDiTrenWolf) % 7 > 2 && (table[(wolf2.viTri + nuocDiTrenWolf) - 3].sucmanh >= 6
                        && table[(wolf2.viTri + nuocDiTrenWolf) - 3].sucmanh <= 7)) {
                    nuocDiTrenWolf = 0;
                }
                if ((wolf2.viTri + nuocDiTrenWolf) % 7 < 4 && (table[(wolf2.viTri + nuocDiTrenWolf) + 3].sucmanh >= 6
                        && table[(wolf2.viTri + nuocDiTrenWolf) + 3].sucmanh <= 7)) {
                    nuocDiTrenWolf = 0;
                }
            }
            if (nuocDiDuoiWolf != 0) {
                if (wolf2.viTri + nuocDiDuoiWolf + 28 <= 62 && table[(wolf2.viTri + nuocDiDuoiWolf) + 7].water
                        && !table[(wolf2.viTri + nuocDiDuoiWolf) + 28].water
                        && (table[(wolf2.viTri + nuocDiDuoiWolf) + 28].sucmanh >= 6
                        && table[(wolf2.viTri + nuocDiDuoiWolf) + 28].sucmanh <= 7)) {
                    nuocDiDuoiWolf = 0;
                }
                if ((wolf2.viTri + nuocDiDuoiWolf) % 7 > 2 && (table[(wolf2.viTri + nuocDiDuoiWolf) - 3].sucmanh >= 6
                        && table[(wolf2.viTri + nuocDiDuoiWolf) - 3].sucmanh <= 7)) {
                    nuocDiDuoiWolf = 0;
                }
                if ((wolf2.viTri + nuocDiDuoiWolf) % 7 < 4 && (table[(wolf2.viTri + nuocDiDuoiWolf) + 3].sucmanh >= 6
                        && table[(wolf2.viTri + nuocDiDuoiWolf) + 3].sucmanh <= 7)) {
                    nuocDiDuoiWolf = 0;
                }
            }

            if (nuocDiTraiWolf != 0) {
                // Left target: water below or above it, with land 28 away at sucmanh 6 or 7, drops
                // the move.
                if (wolf2.viTri + nuocDiTraiWolf + 28 <= 62 && table[(wolf2.viTri + nuocDiTraiWolf) + 7].water
                        && !table[(wolf2.viTri + nuocDiTraiWolf) + 28].water
                        && (table[(wolf2.viTri + nuocDiTraiWolf) + 28].sucmanh >= 6
                        && table[(wolf2.viTri + nuocDiTraiWolf) + 28].sucmanh <= 7)) {
                    nuocDiTraiWolf = 0;
                }
                if (wolf2.viTri + nuocDiTraiWolf - 28 >= 0 && table[(wolf2.viTri + nuocDiTraiWolf) - 7].water
                        && !table[(wolf2.viTri + nuocDiTraiWolf) - 28].water
                        && (table[(wolf2.viTri + nuocDiTraiWolf) - 28].sucmanh >= 6
                        && table[(wolf2.viTri + nuocDiTraiWolf) - 28].sucmanh <= 7)) {
                    nuocDiTraiWolf = 0;
                }
            }

            if (nuocDiPhaiWolf != 0) {
                if (wolf2.viTri + nuocDiPhaiWolf + 28 <= 62 && table[(wolf2.viTri + nuocDiPhaiWolf) + 7].water
                        && !table[(wolf2.viTri + nuocDiPhaiWolf) + 28].water
                        && (table[(wolf2.viTri + nuocDiPhaiWolf) + 28].sucmanh >= 6
                        && table[(wolf2.viTri + nuocDiPhaiWolf) + 28].sucmanh <= 7)) {
                    nuocDiPhaiWolf = 0;
                }
                if (wolf2.viTri + nuocDiPhaiWolf - 28 >= 0 && table[(wolf2.viTri + nuocDiPhaiWolf) - 7].water
                        && !table[(wolf2.viTri + nuocDiPhaiWolf) - 28].water
                        && (table[(wolf2.viTri + nuocDiPhaiWolf) - 28].sucmanh >= 6
                        && table[(wolf2.viTri + nuocDiPhaiWolf) - 28].sucmanh <= 7)) {
                    nuocDiPhaiWolf = 0;
                }
            }
            // Cells 2 to 6: left, down, up, right, returned at once; if all are 0, the general
            // chain follows and gives 0.
            if (wolf2.viTri >= 2 && wolf2.viTri <= 6) {
                if (nuocDiTraiWolf != 0)
                    return nuocDiTraiWolf;
                if (nuocDiDuoiWolf != 0)
                    return nuocDiDuoiWolf;
                if (nuocDiTrenWolf != 0)
                    return nuocDiTrenWolf;
                if (nuocDiPhaiWolf != 0)
                    return nuocDiPhaiWolf;
            }
            // Elsewhere the order is up, right, left, down; 0 when all four are gone.
            if (nuocDiTrenWolf != 0) {
                move = nuocDiTrenWolf;
            } else if (nuocDiPhaiWolf != 0) {
                move = nuocDiPhaiWolf;
            } else if (nuocDiTraiWolf != 0) {
                move = nuocDiTraiWolf;
            } else if (nuocDiDuoiWolf != 0) {
                move = nuocDiDuoiWolf;
            } else {
                move = 0;
            }
        }

        return move;
    }

    /**
     * Picks one move for leopard2 on a 63-square table with 7 squares per row. Index - 7 is the row
     * above, + 7 the row below, and index % 7 is the column.
     *
     * Returns an offset to add to leopard2.viTri, or 0 when every direction is ruled out. It
     * assumes viTri plus each nonzero offset stays within 0..62, because the target square is
     * indexed without a bounds check.
     */
    public int raQuyetDinhChoLeopard() {
        // nuoc tiep theo ra quyet dinh
        int nuoc = 7;
        // Fills the shared scratch fields first; nuoc holds 7 only until the final chain, which
        // assigns it on every branch.
        tinhToanNuocDiCoTheChoLeopard();

        // khai bao nuoc di xuat phat
        if (tren != 0)
            nuocDiTrenLeopard = tren;
        else
            nuocDiTrenLeopard = anDuocTrenLeopard;
        if (phai != 0)
            nuocDiPhaiLeopard = phai;
        else
            nuocDiPhaiLeopard = anDuocPhaiLeopard;
        if (trai != 0)
            nuocDiTraiLeopard = trai;
        else
            nuocDiTraiLeopard = anDuocTraiLeopard;
        if (duoi != 0)
            nuocDiDuoiLeopard = duoi;
        else
            nuocDiDuoiLeopard = anDuocDuoiLeopard;

        // xet nuoc di trong dk ko ngu va the ko bi an
        if (nuocDiTrenLeopard != 0)
            if (!table[leopard2.viTri + nuocDiTrenLeopard].den1) {
                // Player-1 target above needs an upward capture offset. The leopard screens use
                // sucmanh 5 or more. Each brace-less if/else pair nests as written: the else
                // belongs to the inner test, so the trap1 check runs only when the sucmanh check
                // fails.
                if (table[leopard2.viTri + nuocDiTrenLeopard].player == 1) {
                    if (leopard2.anduocTren != 0) {
                        // The left neighbour exists only for a target column above 0.
                        if ((leopard2.viTri + nuocDiTrenLeopard) % 7 > 0)
                            if (table[leopard2.viTri + nuocDiTrenLeopard - 1].player == 1
                                    && table[leopard2.viTri + nuocDiTrenLeopard - 1].sucmanh >= 5)
                                nuocDiTrenLeopard = 0;
                            else if (table[leopard2.viTri + nuocDiTrenLeopard - 1].player == 1
                                    && table[leopard2.viTri + nuocDiTrenLeopard].trap1)
                                nuocDiTrenLeopard = 0;
                        // Above the target, bounded at 0.
                        if (leopard2.viTri + nuocDiTrenLeopard - 7 >= 0)
                            if (table[leopard2.viTri + nuocDiTrenLeopard - 7].player == 1
                                    && table[leopard2.viTri + nuocDiTrenLeopard - 7].sucmanh >= 5)
                                nuocDiTrenLeopard = 0;
                            else if (table[leopard2.viTri + nuocDiTrenLeopard - 7].player == 1
                                    && table[leopard2.viTri + nuocDiTrenLeopard].trap1)
                                nuocDiTrenLeopard = 0;
                        if ((leopard2.viTri + nuocDiTrenLeopard) % 7 < 6)
                            if (table[leopard2.viTri + nuocDiTrenLeopard + 1].player == 1
                                    && table[leopard2.viTri + nuocDiTrenLeopard + 1].sucmanh >= 5)
                                nuocDiTrenLeopard = 0;
                            else if (table[leopard2.viTri + nuocDiTrenLeopard + 1].player == 1
                                    && table[leopard2.viTri + nuocDiTrenLeopard].trap1)
                                nuocDiTrenLeopard = 0;
                    } else
                        nuocDiTrenLeopard = 0;
                } else {
                    // Target not player 1: left, above and right are screened the same way.
                    if ((leopard2.viTri + nuocDiTrenLeopard) % 7 > 0)
                        if (table[leopard2.viTri + nuocDiTrenLeopard - 1].player == 1
                                && table[leopard2.viTri + nuocDiTrenLeopard - 1].sucmanh >= 5)
                            nuocDiTrenLeopard = 0;
                        else if (table[leopard2.viTri + nuocDiTrenLeopard - 1].player == 1
                                && table[leopard2.viTri + nuocDiTrenLeopard].trap1)
                            nuocDiTrenLeopard = 0;
                    if (leopard2.viTri + nuocDiTrenLeopard - 7 >= 0)
                        if (table[leopard2.viTri + nuocDiTrenLeopard - 7].player == 1
                                && table[leopard2.viTri + nuocDiTrenLeopard - 7].sucmanh >= 5)
                            nuocDiTrenLeopard = 0;
                        else if (table[leopard2.viTri + nuocDiTrenLeopard - 7].player == 1
                                && table[leopard2.viTri + nuocDiTrenLeopard].trap1)
                            nuocDiTrenLeopard = 0;
                    if ((leopard2.viTri + nuocDiTrenLeopard) % 7 < 6)
                        if (table[leopard2.viTri + nuocDiTrenLeopard + 1].player == 1
                                && table[leopard2.viTri + nuocDiTrenLeopard + 1].sucmanh >= 5)
                            nuocDiTrenLeopard = 0;
                        else if (table[leopard2.viTri + nuocDiTrenLeopard + 1].player == 1
                                && table[leopard2.viTri + nuocDiTrenLeopard].trap1)
                            nuocDiTrenLeopard = 0;
                }
            }
        if (nuocDiDuoiLeopard != 0)
            if (!table[leopard2.viTri + nuocDiDuoiLeopard].den1) {
                // Down target with player 1: needs a down capture offset; the left, below and
                // right neighbours are screened.
                if (table[leopard2.viTri + nuocDiDuoiLeopard].player == 1) {
                    if (leopard2.anduocDuoi != 0) {
                        if ((leopard2.viTri + nuocDiDuoiLeopard) % 7 > 0)
                            if (table[leopard2.viTri + nuocDiDuoiLeopard - 1].player == 1
                                    && table[leopard2.viTri + nuocDiDuoiLeopard - 1].sucmanh >= 5)
                                nuocDiDuoiLeopard = 0;
                            else if (table[leopard2.viTri + nuocDiDuoiLeopard - 1].player == 1
                                    && table[leopard2.viTri + nuocDiDuoiLeopard].trap1)
                                nuocDiDuoiLeopard = 0;
                        if (leopard2.viTri + nuocDiDuoiLeopard + 7 <= 62)
                            if (table[leopard2.viTri + nuocDiDuoiLeopard + 7].player == 1
                                    && table[leopard2.viTri + nuocDiDuoiLeopard + 7].sucmanh >= 5)
                                nuocDiDuoiLeopard = 0;
                            else if (table[leopard2.viTri + nuocDiDuoiLeopard + 7].player == 1
                                    && table[leopard2.viTri + nuocDiDuoiLeopard].trap1)
                                nuocDiDuoiLeopard = 0;
                        if ((leopard2.viTri + nuocDiDuoiLeopard) % 7 < 6)
                            if (table[leopard2.viTri + nuocDiDuoiLeopard + 1].player == 1
                                    && table[leopard2.viTri + nuocDiDuoiLeopard + 1].sucmanh >= 5)
                                nuocDiDuoiLeopard = 0;
                            else if (table[leopard2.viTri + nuocDiDuoiLeopard + 1].player == 1
                                    && table[leopard2.viTri + nuocDiDuoiLeopard].trap1)
                                nuocDiDuoiLeopard = 0;
                    } else
                        nuocDiDuoiLeopard = 0;
                } else {
                    if ((leopard2.viTri + nuocDiDuoiLeopard) % 7 > 0)
                        if (table[leopard2.viTri + nuocDiDuoiLeopard - 1].player == 1
                                && table[leopard2.viTri + nuocDiDuoiLeopard - 1].sucmanh >= 5)
                            nuocDiDuoiLeopard = 0;
                        else if (table[leopard2.viTri + nuocDiDuoiLeopard - 1].player == 1
                                && table[leopard2.viTri + nuocDiDuoiLeopard].trap1)
                            nuocDiDuoiLeopard = 0;
                    if (leopard2.viTri + nuocDiDuoiLeopard + 7 <= 62)
                        if (table[leopard2.viTri + nuocDiDuoiLeopard + 7].player == 1
                                && table[leopard2.viTri + nuocDiDuoiLeopard + 7].sucmanh >= 5)
                            nuocDiDuoiLeopard = 0;
                        else if (table[leopard2.viTri + nuocDiDuoiLeopard + 7].player == 1
                                && table[leopard2.viTri + nuocDiDuoiLeopard].trap1)
                            nuocDiDuoiLeopard = 0;
                    if ((leopard2.viTri + nuocDiDuoiLeopard) % 7 < 6)
                        if (table[leopard2.viTri + nuocDiDuoiLeopard + 1].player == 1
                                && table[leopard2.viTri + nuocDiDuoiLeopard + 1].sucmanh >= 5)
                            nuocDiDuoiLeopard = 0;
                        else if (table[leopard2.viTri + nuocDiDuoiLeopard + 1].player == 1
                                && table[leopard2.viTri + nuocDiDuoiLeopard].trap1)
                            nuocDiDuoiLeopard = 0;
                }
            }
        if (nuocDiTraiLeopard != 0)
            if (!table[leopard2.viTri + nuocDiTraiLeopard].den1) {
                // Left target with player 1: needs a left capture offset; the left, below and
                // above neighbours are screened.
                if (table[leopard2.viTri + nuocDiTraiLeopard].player == 1) {
                    if (leopard2.anduocTrai != 0) {
                        if ((leopard2.viTri + nuocDiTraiLeopard) % 7 > 0)
                            if (table[leopard2.viTri + nuocDiTraiLeopard - 1].player == 1
                                    && table[leopard2.viTri + nuocDiTraiLeopard - 1].sucmanh >= 5)
                                nuocDiTraiLeopard = 0;
                            else if (table[leopard2.viTri + nuocDiTraiLeopard - 1].player == 1
                                    && table[leopard2.viTri + nuocDiTraiLeopard].trap1)
                                nuocDiTraiLeopard = 0;
                        if (leopard2.viTri + nuocDiTraiLeopard + 7 <= 62)
                            if (table[leopard2.viTri + nuocDiTraiLeopard + 7].player == 1
                                    && table[leopard2.viTri + nuocDiTraiLeopard + 7].sucmanh >= 5)
                                nuocDiTraiLeopard = 0;
                            else if (table[leopard2.viTri + nuocDiTraiLeopard + 7].player == 1
                                    && table[leopard2.viTri + nuocDiTraiLeopard].trap1)
                                nuocDiTraiLeopard = 0;
                        if (leopard2.viTri + nuocDiTraiLeopard - 7 >= 0)
                            if (table[leopard2.viTri + nuocDiTraiLeopard - 7].player == 1
                                    && table[leopard2.viTri + nuocDiTraiLeopard - 7].sucmanh >= 5)
                                nuocDiTraiLeopard = 0;
                            else if (table[leopard2.viTri + nuocDiTraiLeopard - 7].player == 1
                                    && table[leopard2.viTri + nuocDiTraiLeopard].trap1)
                                nuocDiTraiLeopard = 0;
                    } else
                        nuocDiTraiLeopard = 0;
                } else {
                    if ((leopard2.viTri + nuocDiTraiLeopard) % 7 > 0)
                        if (table[leopard2.viTri + nuocDiTraiLeopard - 1].player == 1
                                && table[leopard2.viTri + nuocDiTraiLeopard - 1].sucmanh >= 5)
                            nuocDiTraiLeopard = 0;
                        else if (table[leopard2.viTri + nuocDiTraiLeopard - 1].player == 1
                                && table[leopard2.viTri + nuocDiTraiLeopard].trap1)
                            nuocDiTraiLeopard = 0;
                    if (leopard2.viTri + nuocDiTraiLeopard + 7 <= 62)
                        if (table[leopard2.viTri + nuocDiTraiLeopard + 7].player == 1
                                && table[leopard2.viTri + nuocDiTraiLeopard + 7].sucmanh >= 5)
                            nuocDiTraiLeopard = 0;
                        else if (table[leopard2.viTri + nuocDiTraiLeopard + 7].player == 1
                                && table[leopard2.viTri + nuocDiTraiLeopard].trap1)
                            nuocDiTraiLeopard = 0;
                    if (leopard2.viTri + nuocDiTraiLeopard - 7 >= 0)
                        if (table[leopard2.viTri + nuocDiTraiLeopard - 7].player == 1
                                && table[leopard2.viTri + nuocDiTraiLeopard - 7].sucmanh >= 5)
                            nuocDiTraiLeopard = 0;
                        else if (table[leopard2.viTri + nuocDiTraiLeopard - 7].player == 1
                                && table[leopard2.viTri + nuocDiTraiLeopard].trap1)
                            nuocDiTraiLeopard = 0;
                }
            }
        if (nuocDiPhaiLeopard != 0)
            if (!table[leopard2.viTri + nuocDiPhaiLeopard].den1) {
                // Right target with player 1: needs a right capture offset; the above, below and
                // right neighbours are screened.
                if (table[leopard2.viTri + nuocDiPhaiLeopard].player == 1) {
                    if (leopard2.anduocPhai != 0) {
                        if (leopard2.viTri + nuocDiPhaiLeopard - 7 >= 0)
                            if (table[leopard2.viTri + nuocDiPhaiLeopard - 7].player == 1
                                    && table[leopard2.viTri + nuocDiPhaiLeopard - 7].sucmanh >= 5)
                                nuocDiPhaiLeopard = 0;
                            else if (table[leopard2.viTri + nuocDiPhaiLeopard - 7].player == 1
                                    && table[leopard2.viTri + nuocDiPhaiLeopard].trap1)
                                nuocDiPhaiLeopard = 0;
                        if (leopard2.viTri + nuocDiPhaiLeopard + 7 <= 62)
                            if (table[leopard2.viTri + nuocDiPhaiLeopard + 7].player == 1
                                    && table[leopard2.viTri + nuocDiPhaiLeopard + 7].sucmanh >= 5)
                                nuocDiPhaiLeopard = 0;
                            else if (table[leopard2.viTri + nuocDiPhaiLeopard + 7].player == 1
                                    && table[leopard2.viTri + nuocDiPhaiLeopard].trap1)
                                nuocDiPhaiLeopard = 0;
                        if ((leopard2.viTri + nuocDiPhaiLeopard) % 7 < 6)
                            if (table[leopard2.viTri + nuocDiPhaiLeopard + 1].player == 1
                                    && table[leopard2.viTri + nuocDiPhaiLeopard + 1].sucmanh >= 5)
                                nuocDiPhaiLeopard = 0;
                            else if (table[leopard2.viTri + nuocDiPhaiLeopard + 1].player == 1
                                    && table[leopard2.viTri + nuocDiPhaiLeopard].trap1)
                                nuocDiPhaiLeopard = 0;
                    } else
                        nuocDiPhaiLeopard = 0;
                } else {
                    if (leopard2.viTri + nuocDiPhaiLeopard - 7 >= 0)
                        if (table[leopard2.viTri + nuocDiPhaiLeopard - 7].player == 1
                                && table[leopard2.viTri + nuocDiPhaiLeopard - 7].sucmanh >= 5)
                            nuocDiPhaiLeopard = 0;
                        else if (table[leopard2.viTri + nuocDiPhaiLeopard - 7].player == 1
                                && table[leopard2.viTri + nuocDiPhaiLeopard].trap1)
                            nuocDiPhaiLeopard = 0;
                    if (leopard2.viTri + nuocDiPhaiLeopard + 7 <= 62)
                        if (table[leopard2.viTri + nuocDiPhaiLeopard + 7].player == 1
                                && table[leopard2.viTri + nuocDiPhaiLeopard + 7].sucmanh >= 5)
                            nuocDiPhaiLeopard = 0;
                        else if (table[leopard2.viTri + nuocDiPhaiLeopard + 7].player == 1
                                && table[leopard2.viTri + nuocDiPhaiLeopard].trap1)
                            nuocDiPhaiLeopard = 0;
                    if ((leopard2.viTri + nuocDiPhaiLeopard) % 7 < 6)
                        if (table[leopard2.viTri + nuocDiPhaiLeopard + 1].player == 1
                                && table[leopard2.viTri + nuocDiPhaiLeopard + 1].sucmanh >= 5)
                            nuocDiPhaiLeopard = 0;
                        else if (table[leopard2.viTri + nuocDiPhaiLeopard + 1].player == 1
                                && table[leopard2.viTri + nuocDiPhaiLeopard].trap1)
                            nuocDiPhaiLeopard = 0;
                }
            }

        // Returns straight away on a capture, in the order up, down, left, right; the later
        // screens never run on this path.
        if (anTrenLeopard && nuocDiTrenLeopard != 0)
            return anDuocTrenLeopard;
        if (anDuoiLeopard && nuocDiDuoiLeopard != 0)
            return anDuocDuoiLeopard;
        if (anTraiLeopard && nuocDiTraiLeopard != 0)
            return anDuocTraiLeopard;
        if (anPhaiLeopard && nuocDiPhaiLeopard != 0)
            return anDuocPhaiLeopard;

        // di vao o den neu ke ben
        if (leopard2.viTri - 7 >= 0 && table[leopard2.viTri - 7].den1)
            return -7;
        // With the up test above, den1 neighbours are tried up, left, down, right, read from the
        // board around leopard2.viTri.
        if (leopard2.viTri % 7 > 0 && table[leopard2.viTri - 1].den1)
            return -1;
        if (leopard2.viTri + 7 <= 62 && table[leopard2.viTri + 7].den1)
            return 7;
        if (leopard2.viTri % 7 < 6 && table[leopard2.viTri + 1].den1)
            return 1;

        // the ko bi an
        if (nuocDiTrenLeopard != 0)
            if (leopard2.viTri + nuocDiTrenLeopard - 28 >= 0)
                if (table[leopard2.viTri + nuocDiTrenLeopard - 7].water
                        && !table[leopard2.viTri + nuocDiTrenLeopard - 28].water
                        && table[leopard2.viTri + nuocDiTrenLeopard - 28].sucmanh >= 6
                        && table[leopard2.viTri + nuocDiTrenLeopard - 28].sucmanh <= 7)
                    nuocDiTrenLeopard = 0;
        // Each of these screens first re-tests its candidate for 0, so a move zeroed earlier is
        // not indexed again. This one checks three cells left of the up target.
        if (nuocDiTrenLeopard != 0)
            if ((leopard2.viTri + nuocDiTrenLeopard) % 7 > 2)
                if (table[leopard2.viTri + nuocDiTrenLeopard - 3].sucmanh >= 6
                        && table[leopard2.viTri + nuocDiTrenLeopard - 3].sucmanh <= 7)
                    nuocDiTrenLeopard = 0;
        if (nuocDiTrenLeopard != 0)
            if ((leopard2.viTri + nuocDiTrenLeopard) % 7 < 4)
                if (table[leopard2.viTri + nuocDiTrenLeopard + 3].sucmanh >= 6
                        && table[leopard2.viTri + nuocDiTrenLeopard + 3].sucmanh <= 7)
                    nuocDiTrenLeopard = 0;

        // Down target: water below and land 28 below with sucmanh 6 or 7 drops it.
        if (nuocDiDuoiLeopard != 0)
            if (leopard2.viTri + nuocDiDuoiLeopard + 28 <= 62)
                if (table[leopard2.viTri + nuocDiDuoiLeopard + 7].water
                        && !table[leopard2.viTri + nuocDiDuoiLeopard + 28].water
                        && table[leopard2.viTri + nuocDiDuoiLeopard + 28].sucmanh >= 6
                        && table[leopard2.viTri + nuocDiDuoiLeopard + 28].sucmanh <= 7)
                    nuocDiDuoiLeopard = 0;
        if (nuocDiDuoiLeopard != 0)
            if ((leopard2.viTri + nuocDiDuoiLeopard) % 7 > 2)
                if (table[leopard2.viTri + nuocDiDuoiLeopard - 3].sucmanh >= 6
                        && table[leopard2.viTri + nuocDiDuoiLeopard - 3].sucmanh <= 7)
                    nuocDiDuoiLeopard = 0;
        if (nuocDiDuoiLeopard != 0)
            if ((leopard2.viTri + nuocDiDuoiLeopard) % 7 < 4)
                if (table[leopard2.viTri + nuocDiDuoiLeopard + 3].sucmanh >= 6
                        && table[leopard2.viTri + nuocDiDuoiLeopard + 3].sucmanh <= 7)
                    nuocDiDuoiLeopard = 0;

        // Left target: the crossing below; the next screen tests the one above.
        if (nuocDiTraiLeopard != 0)
            if (leopard2.viTri + nuocDiTraiLeopard + 28 <= 62)
                if (table[leopard2.viTri + nuocDiTraiLeopard + 7].water
                        && !table[leopard2.viTri + nuocDiTraiLeopard + 28].water
                        && table[leopard2.viTri + nuocDiTraiLeopard + 28].sucmanh >= 6
                        && table[leopard2.viTri + nuocDiTraiLeopard + 28].sucmanh <= 7)
                    nuocDiTraiLeopard = 0;
        if (nuocDiTraiLeopard != 0)
            if (leopard2.viTri + nuocDiTraiLeopard - 28 >= 0)
                if (table[leopard2.viTri + nuocDiTraiLeopard - 7].water
                        && !table[leopard2.viTri + nuocDiTraiLeopard - 28].water
                        && table[leopard2.viTri + nuocDiTraiLeopard - 28].sucmanh >= 6
                        && table[leopard2.viTri + nuocDiTraiLeopard - 28].sucmanh <= 7)
                    nuocDiTraiLeopard = 0;

        // Right target: the crossing below, then the one above.
        if (nuocDiPhaiLeopard != 0)
            if (leopard2.viTri + nuocDiPhaiLeopard + 28 <= 62)
                if (table[leopard2.viTri + nuocDiPhaiLeopard + 7].water
                        && !table[leopard2.viTri + nuocDiPhaiLeopard + 28].water
                        && table[leopard2.viTri + nuocDiPhaiLeopard + 28].sucmanh >= 6
                        && table[leopard2.viTri + nuocDiPhaiLeopard + 28].sucmanh <= 7)
                    nuocDiPhaiLeopard = 0;
        if (nuocDiPhaiLeopard != 0)
            if (leopard2.viTri + nuocDiPhaiLeopard - 28 >= 0)
                if (table[leopard2.viTri + nuocDiPhaiLeopard - 7].water
                        && !table[leopard2.viTri + nuocDiPhaiLeopard - 28].water
                        && table[leopard2.viTri + nuocDiPhaiLeopard - 28].sucmanh >= 6
                        && table[leopard2.viTri + nuocDiPhaiLeopard - 28].sucmanh <= 7)
                    nuocDiPhaiLeopard = 0;

        // duong den 2-6
        if (leopard2.viTri >= 2 && leopard2.viTri <= 6) {
            // Cells 2 to 6: left, down, up, right; if none is left, control continues to the
            // general chain, which gives 0.
            if (nuocDiTraiLeopard != 0)
                return nuocDiTraiLeopard;
            else if (nuocDiDuoiLeopard != 0)
                return nuocDiDuoiLeopard;
            else if (nuocDiTrenLeopard != 0)
                return nuocDiTrenLeopard;
            else if (nuocDiPhaiLeopard != 0)
                return nuocDiPhaiLeopard;
        }
        // Otherwise up, right, left, down; 0 when none survived.
        if (nuocDiTrenLeopard != 0)
            nuoc = nuocDiTrenLeopard;
        else if (nuocDiPhaiLeopard != 0)
            nuoc = nuocDiPhaiLeopard;
        else if (nuocDiTraiLeopard != 0)
            nuoc = nuocDiTraiLeopard;
        else if (nuocDiDuoiLeopard != 0)
            nuoc = nuocDiDuoiLeopard;
        else
            nuoc = 0;
        return nuoc;
    }

    /**
     * sucmanh cut-off used throughout raQuyetDinhChoTiger: a player-1 cell at or above it blocks a
     * move, and in the final screens the blocking range is this value up to 7.
     */
    private static final int THRESHOLD_LANH_DINH = 6;

    /**
     * Starting value of the tiger's result, held until the final chain assigns it.
     */
    private static final int NUOC_DI_SAN_SANG = 7;

    /**
     * Chooses one move for tiger2. The board is a flat array read row by row, 7 cells per row, indices
     * 0 to 62. So an offset of ±1 is the next column and ±7 the next row. A move is an offset added to
     * tiger2.viTri, and 0 always means no move.
     *
     * Tính các nước đi có thể của hổ theo từng hướng, bỏ các nước nguy hiểm
     * rồi chọn nước đi trả về.
     */
    public int raQuyetDinhChoTiger() {
        // Xác định mình ăn được quân gì
        int nuocDiCuoi = NUOC_DI_SAN_SANG;
        // Fills the shared fields and tiger flags; the four candidate assignments below read them.
        tinhToanNuocDiCoTheChoTiger();
        // Ưu tiên nước đi tự do, nếu không có thì lấy nước ăn được
        if (tren != 0) {
            nuocDiTrenTiger = tren;
        } else {
            nuocDiTrenTiger = anDuocTrenTiger;
        }

        if (phai != 0) {
            nuocDiPhaiTiger = phai;
        } else {
            nuocDiPhaiTiger = anDuocPhaiTiger;
        }

        if (trai != 0) {
            nuocDiTraiTiger = trai;
        } else {
            nuocDiTraiTiger = anDuocTraiTiger;
        }

        if (duoi != 0) {
            nuocDiDuoiTiger = duoi;
        } else {
            nuocDiDuoiTiger = anDuocDuoiTiger;
        }
        // Kiểm tra xem có nguy hiểm hay an toàn
        if (nuocDiTrenTiger != 0 && !table[tiger2.viTri + nuocDiTrenTiger].den1) {
            // Ăn được quân gì đó
            if (table[tiger2.viTri + nuocDiTrenTiger].player == 1) {
                // Player-1 target above needs an upward capture offset. Unlike the smaller pieces,
                // each neighbour test first asks whether that neighbour is water.
                if (tiger2.anduocTren != 0) {
                    if ((tiger2.viTri + nuocDiTrenTiger) % 7 > 0) {
                        // Land neighbour: player 1 with sucmanh 6 or more drops the move, else a
                        // trap1 target beside a player-1 cell does. Water neighbour: the cell
                        // three to the left of the target is read instead. Example: target 24,
                        // cell 23 water, so cell 21 is read.
                        if (!table[tiger2.viTri + nuocDiTrenTiger - 1].water) {
                            if (table[tiger2.viTri + nuocDiTrenTiger - 1].player == 1
                                    && table[tiger2.viTri + nuocDiTrenTiger - 1].sucmanh >= THRESHOLD_LANH_DINH) {
                                nuocDiTrenTiger = 0;
                            } else if (table[tiger2.viTri + nuocDiTrenTiger - 1].player == 1
                                    && table[tiger2.viTri + nuocDiTrenTiger].trap1) {
                                nuocDiTrenTiger = 0;
                            }

                        } else {
                            if (table[tiger2.viTri + nuocDiTrenTiger - 3].player == 1
                                    && table[tiger2.viTri + nuocDiTrenTiger - 3].sucmanh >= THRESHOLD_LANH_DINH) {
                                nuocDiTrenTiger = 0;
                            }
                        }
                    }
                    if (tiger2.viTri + nuocDiTrenTiger - 7 >= 0) {
                        // When the cell above the target is water, the cell 28 above the target is
                        // read in its place.
                        if (!table[tiger2.viTri + nuocDiTrenTiger - 7].water) {
                            if (table[tiger2.viTri + nuocDiTrenTiger - 7].player == 1
                                    && table[tiger2.viTri + nuocDiTrenTiger - 7].sucmanh >= THRESHOLD_LANH_DINH) {
                                nuocDiTrenTiger = 0;
                            } else if (table[tiger2.viTri + nuocDiTrenTiger - 7].player == 1
                                    && table[tiger2.viTri + nuocDiTrenTiger].trap1) {
                                nuocDiTrenTiger = 0;
                            }

                        } else {
                            if (table[tiger2.viTri + nuocDiTrenTiger - 28].player == 1
                                    && table[tiger2.viTri + nuocDiTrenTiger - 28].sucmanh >= THRESHOLD_LANH_DINH) {
                                nuocDiTrenTiger = 0;
                            }
                        }
                    }
                    if ((tiger2.viTri + nuocDiTrenTiger) % 7 < 6) {
                        // Right neighbour in water: the cell three to the right, target + 3, is
                        // read instead.
                        if (!table[tiger2.viTri + nuocDiTrenTiger + 1].water) {
                            if (table[tiger2.viTri + nuocDiTrenTiger + 1].player == 1
                                    && table[tiger2.viTri + nuocDiTrenTiger + 1].sucmanh >= THRESHOLD_LANH_DINH) {
                                nuocDiTrenTiger = 0;
                            } else if (table[tiger2.viTri + nuocDiTrenTiger + 1].player == 1
                                    && table[tiger2.viTri + nuocDiTrenTiger].trap1) {
                                nuocDiTrenTiger = 0;
                            }

                        } else {
                            if (table[tiger2.viTri + nuocDiTrenTiger + 3].player == 1
                                    && table[tiger2.viTri + nuocDiTrenTiger + 3].sucmanh >= THRESHOLD_LANH_DINH) {
                                nuocDiTrenTiger = 0;
                            }
                        }
                    }
                } else {
                    // The tiger cannot capture the player-1 cell above, so that direction is
                    // rejected.
                    nuocDiTrenTiger = 0;
                }
            } else {
                // Target not player 1: the same land-or-water screening of the left, above and
                // right neighbours.
                if ((tiger2.viTri + nuocDiTrenTiger) % 7 > 0) {
                    if (!table[tiger2.viTri + nuocDiTrenTiger - 1].water) {
                        if (table[tiger2.viTri + nuocDiTrenTiger - 1].player == 1
                                && table[tiger2.viTri + nuocDiTrenTiger - 1].sucmanh >= THRESHOLD_LANH_DINH) {
                            nuocDiTrenTiger = 0;
                        } else if (table[tiger2.viTri + nuocDiTrenTiger - 1].player == 1
                                && table[tiger2.viTri + nuocDiTrenTiger].trap1) {
                            nuocDiTrenTiger = 0;
                        }

                    } else {
                        if (table[tiger2.viTri + nuocDiTrenTiger - 3].player == 1
                                && table[tiger2.viTri + nuocDiTrenTiger - 3].sucmanh >= THRESHOLD_LANH_DINH) {
                            nuocDiTrenTiger = 0;
                        }
                    }
                }
                if (tiger2.viTri + nuocDiTrenTiger - 7 >= 0) {
                    if (!table[tiger2.viTri + nuocDiTrenTiger - 7].water) {
                        if (table[tiger2.viTri + nuocDiTrenTiger - 7].player == 1
                                && table[tiger2.viTri + nuocDiTrenTiger - 7].sucmanh >= THRESHOLD_LANH_DINH) {
                            nuocDiTrenTiger = 0;
                        } else if (table[tiger2.viTri + nuocDiTrenTiger - 7].player == 1
                                && table[tiger2.viTri + nuocDiTrenTiger].trap1) {
                            nuocDiTrenTiger = 0;
                        }

                    } else {
                        if (table[tiger2.viTri + nuocDiTrenTiger - 28].player == 1
                                && table[tiger2.viTri + nuocDiTrenTiger - 28].sucmanh >= THRESHOLD_LANH_DINH) {
                            nuocDiTrenTiger = 0;
                        }
                    }
                }
                if ((tiger2.viTri + nuocDiTrenTiger) % 7 < 6) {
                    if (!table[tiger2.viTri + nuocDiTrenTiger + 1].water) {
                        if (table[tiger2.viTri + nuocDiTrenTiger + 1].player == 1
                                && table[tiger2.viTri + nuocDiTrenTiger + 1].sucmanh >= THRESHOLD_LANH_DINH) {
                            nuocDiTrenTiger = 0;
                        } else if (table[tiger2.viTri + nuocDiTrenTiger + 1].player == 1
                                && table[tiger2.viTri + nuocDiTrenTiger].trap1) {
                            nuocDiTrenTiger = 0;
                        }

                    } else {
                        if (table[tiger2.viTri + nuocDiTrenTiger + 3].player == 1
                                && table[tiger2.viTri + nuocDiTrenTiger + 3].sucmanh >= THRESHOLD_LANH_DINH) {
                            nuocDiTrenTiger = 0;
                        }
                    }
                }
            }

        }
        // Nước đi trên

        if (tiger2.viTri + nuocDiDuoiTiger < 63) {
            // The whole down section runs only when the down target index is under 63; the
            // capture-or-empty logic inside mirrors the up section with below in place of above.
            if (nuocDiDuoiTiger != 0 && !table[tiger2.viTri + nuocDiDuoiTiger].den1) {
                if (table[tiger2.viTri + nuocDiDuoiTiger].player == 1) {
                    if (tiger2.anduocDuoi != 0) {
                        if ((tiger2.viTri + nuocDiDuoiTiger) % 7 > 0) {
                            if (!table[tiger2.viTri + nuocDiDuoiTiger - 1].water) {
                                if (table[tiger2.viTri + nuocDiDuoiTiger - 1].player == 1
                                        && table[tiger2.viTri + nuocDiDuoiTiger - 1].sucmanh >= THRESHOLD_LANH_DINH) {
                                    nuocDiDuoiTiger = 0;
                                } else if (table[tiger2.viTri + nuocDiDuoiTiger - 1].player == 1
                                        && table[tiger2.viTri + nuocDiDuoiTiger].trap1) {
                                    nuocDiDuoiTiger = 0;
                                }

                            } else {
                                if (table[tiger2.viTri + nuocDiDuoiTiger - 3].player == 1
                                        && table[tiger2.viTri + nuocDiDuoiTiger - 3].sucmanh >= THRESHOLD_LANH_DINH) {
                                    nuocDiDuoiTiger = 0;
                                }
                            }
                        }
                        // Below the down target, bounded at 62; when that cell is water, target +
                        // 28 is read instead.
                        if (tiger2.viTri + nuocDiDuoiTiger + 7 <= 62) {
                            if (!table[tiger2.viTri + nuocDiDuoiTiger + 7].water) {
                                if (table[tiger2.viTri + nuocDiDuoiTiger + 7].player == 1
                                        && table[tiger2.viTri + nuocDiDuoiTiger + 7].sucmanh >= THRESHOLD_LANH_DINH) {
                                    nuocDiDuoiTiger = 0;
                                } else if (table[tiger2.viTri + nuocDiDuoiTiger + 7].player == 1
                                        && table[tiger2.viTri + nuocDiDuoiTiger].trap1) {
                                    nuocDiDuoiTiger = 0;
                                }

                            } else {
                                if (table[tiger2.viTri + nuocDiDuoiTiger + 28].player == 1
                                        && table[tiger2.viTri + nuocDiDuoiTiger + 28].sucmanh >= THRESHOLD_LANH_DINH) {
                                    nuocDiDuoiTiger = 0;
                                }
                            }
                        }
                        if ((tiger2.viTri + nuocDiDuoiTiger) % 7 < 6) {
                            if (!table[tiger2.viTri + nuocDiDuoiTiger + 1].water) {
                                if (table[tiger2.viTri + nuocDiDuoiTiger + 1].player == 1
                                        && table[tiger2.viTri + nuocDiDuoiTiger + 1].sucmanh >= THRESHOLD_LANH_DINH) {
                                    nuocDiDuoiTiger = 0;
                                } else if (table[tiger2.viTri + nuocDiDuoiTiger + 1].player == 1
                                        && table[tiger2.viTri + nuocDiDuoiTiger].trap1) {
                                    nuocDiDuoiTiger = 0;
                                }

                            } else {
                                if (table[tiger2.viTri + nuocDiDuoiTiger + 3].player == 1
                                        && table[tiger2.viTri + nuocDiDuoiTiger + 3].sucmanh >= THRESHOLD_LANH_DINH) {
                                    nuocDiDuoiTiger = 0;
                                }
                            }
                        }
                    } else {
                        // The tiger cannot capture the player-1 cell below, so that direction is
                        // rejected.
                        nuocDiDuoiTiger = 0;
                    }
                } else {
                    if ((tiger2.viTri + nuocDiDuoiTiger) % 7 > 0) {
                        if (!table[tiger2.viTri + nuocDiDuoiTiger - 1].water) {
                            if (table[tiger2.viTri + nuocDiDuoiTiger - 1].player == 1
                                    && table[tiger2.viTri + nuocDiDuoiTiger - 1].sucmanh >= THRESHOLD_LANH_DINH) {
                                nuocDiDuoiTiger = 0;
                            } else if (table[tiger2.viTri + nuocDiDuoiTiger - 1].player == 1
                                    && table[tiger2.viTri + nuocDiDuoiTiger].trap1) {
                                nuocDiDuoiTiger = 0;
                            }

                        } else {
                            if (table[tiger2.viTri + nuocDiDuoiTiger - 3].player == 1
                                    && table[tiger2.viTri + nuocDiDuoiTiger - 3].sucmanh >= THRESHOLD_LANH_DINH) {
                                nuocDiDuoiTiger = 0;
                            }

                        }
                    }
                    if (tiger2.viTri + nuocDiDuoiTiger + 7 <= 62) {
                        if (!table[tiger2.viTri + nuocDiDuoiTiger + 7].water) {
                            if (table[tiger2.viTri + nuocDiDuoiTiger + 7].player == 1
                                    && table[tiger2.viTri + nuocDiDuoiTiger + 7].sucmanh >= THRESHOLD_LANH_DINH) {
                                nuocDiDuoiTiger = 0;
                            } else if (table[tiger2.viTri + nuocDiDuoiTiger + 7].player == 1
                                    && table[tiger2.viTri + nuocDiDuoiTiger].trap1) {
                                nuocDiDuoiTiger = 0;
                            }

                        } else {
                            if (table[tiger2.viTri + nuocDiDuoiTiger + 28].player == 1
                                    && table[tiger2.viTri + nuocDiDuoiTiger + 28].sucmanh >= THRESHOLD_LANH_DINH) {
                                nuocDiDuoiTiger = 0;
                            }
                        }
                    }
                    if ((tiger2.viTri + nuocDiDuoiTiger) % 7 < 6) {
                        if (!table[tiger2.viTri + nuocDiDuoiTiger + 1].water) {
                            if (table[tiger2.viTri + nuocDiDuoiTiger + 1].player == 1
                                    && table[tiger2.viTri + nuocDiDuoiTiger + 1].sucmanh >= THRESHOLD_LANH_DINH) {
                                nuocDiDuoiTiger = 0;
                            } else if (table[tiger2.viTri + nuocDiDuoiTiger + 1].player == 1
                                    && table[tiger2.viTri + nuocDiDuoiTiger].trap1) {
                                nuocDiDuoiTiger = 0;
                            }

                        } else {
                            if (table[tiger2.viTri + nuocDiDuoiTiger + 3].player == 1
                                    && table[tiger2.viTri + nuocDiDuoiTiger + 3].sucmanh >= THRESHOLD_LANH_DINH) {
                                nuocDiDuoiTiger = 0;
                            }
                        }
                    }
                }
            }
        }
        // Nước đi dưới
        if (nuocDiTraiTiger != 0 && !table[tiger2.viTri + nuocDiTraiTiger].den1) {
            // Left target with player 1 needs a left capture offset; the left, below and above
            // neighbours are screened, each with its water substitute.
            if (table[tiger2.viTri + nuocDiTraiTiger].player == 1) {
                if (tiger2.anduocTrai != 0) {
                    if ((tiger2.viTri + nuocDiTraiTiger) % 7 > 0) {
                        if (!table[tiger2.viTri + nuocDiTraiTiger - 1].water) {
                            if (table[tiger2.viTri + nuocDiTraiTiger - 1].player == 1
                                    && table[tiger2.viTri + nuocDiTraiTiger - 1].sucmanh >= THRESHOLD_LANH_DINH) {
                                nuocDiTraiTiger = 0;
                            } else if (table[tiger2.viTri + nuocDiTraiTiger - 1].player == 1
                                    && table[tiger2.viTri + nuocDiTraiTiger].trap1) {
                                nuocDiTraiTiger = 0;
                            }

                        } else {
                            if (table[tiger2.viTri + nuocDiTraiTiger - 3].player == 1
                                    && table[tiger2.viTri + nuocDiTraiTiger - 3].sucmanh >= THRESHOLD_LANH_DINH) {
                                nuocDiTraiTiger = 0;
                            }
                        }
                    }
                    // Below the left target; a water cell there sends the read to target + 28.
                    if (tiger2.viTri + nuocDiTraiTiger + 7 <= 62) {
                        if (!table[tiger2.viTri + nuocDiTraiTiger + 7].water) {
                            if (table[tiger2.viTri + nuocDiTraiTiger + 7].player == 1
                                    && table[tiger2.viTri + nuocDiTraiTiger + 7].sucmanh >= THRESHOLD_LANH_DINH) {
                                nuocDiTraiTiger = 0;
                            } else if (table[tiger2.viTri + nuocDiTraiTiger + 7].player == 1
                                    && table[tiger2.viTri + nuocDiTraiTiger].trap1) {
                                nuocDiTraiTiger = 0;
                            }

                        } else {
                            if (table[tiger2.viTri + nuocDiTraiTiger + 28].player == 1
                                    && table[tiger2.viTri + nuocDiTraiTiger + 28].sucmanh >= THRESHOLD_LANH_DINH) {
                                nuocDiTraiTiger = 0;
                            }
                        }
                    }
                    // Above the left target; a water cell there sends the read to target - 28.
                    if (tiger2.viTri + nuocDiTraiTiger - 7 >= 0) {
                        if (!table[tiger2.viTri + nuocDiTraiTiger - 7].water) {
                            if (table[tiger2.viTri + nuocDiTraiTiger - 7].player == 1
                                    && table[tiger2.viTri + nuocDiTraiTiger - 7].sucmanh >= THRESHOLD_LANH_DINH) {
                                nuocDiTraiTiger = 0;
                            } else if (table[tiger2.viTri + nuocDiTraiTiger - 7].player == 1
                                    && table[tiger2.viTri + nuocDiTraiTiger].trap1) {
                                nuocDiTraiTiger = 0;
                            }

                        } else {
                            if (table[tiger2.viTri + nuocDiTraiTiger - 28].player == 1
                                    && table[tiger2.viTri + nuocDiTraiTiger - 28].sucmanh >= THRESHOLD_LANH_DINH) {
                                nuocDiTraiTiger = 0;
                            }
                        }
                    }
                } else {
                    // The tiger cannot capture the player-1 cell to the left, so it is rejected.
                    nuocDiTraiTiger = 0;
                }
            } else {
                if ((tiger2.viTri + nuocDiTraiTiger) % 7 > 0) {
                    if (!table[tiger2.viTri + nuocDiTraiTiger - 1].water) {
                        if (table[tiger2.viTri + nuocDiTraiTiger - 1].player == 1
                                && table[tiger2.viTri + nuocDiTraiTiger - 1].sucmanh >= THRESHOLD_LANH_DINH) {
                            nuocDiTraiTiger = 0;
                        } else if (table[tiger2.viTri + nuocDiTraiTiger - 1].player == 1
                                && table[tiger2.viTri + nuocDiTraiTiger].trap1) {
                            nuocDiTraiTiger = 0;
                        }

                    } else {
                        if (table[tiger2.viTri + nuocDiTraiTiger - 3].player == 1
                                && table[tiger2.viTri + nuocDiTraiTiger - 3].sucmanh >= THRESHOLD_LANH_DINH) {
                            nuocDiTraiTiger = 0;
                        }
                    }
                }
                if (tiger2.viTri + nuocDiTraiTiger + 7 <= 62) {
                    if (!table[tiger2.viTri + nuocDiTraiTiger + 7].water) {
                        if (table[tiger2.viTri + nuocDiTraiTiger + 7].player == 1
                                && table[tiger2.viTri + nuocDiTraiTiger + 7].sucmanh >= THRESHOLD_LANH_DINH) {
                            nuocDiTraiTiger = 0;
                        } else if (table[tiger2.viTri + nuocDiTraiTiger + 7].player == 1
                                && table[tiger2.viTri + nuocDiTraiTiger].trap1) {
                            nuocDiTraiTiger = 0;
                        }

                    } else {
                        if (table[tiger2.viTri + nuocDiTraiTiger + 28].player == 1
                                && table[tiger2.viTri + nuocDiTraiTiger + 28].sucmanh >= THRESHOLD_LANH_DINH) {
                            nuocDiTraiTiger = 0;
                        }
                    }
                }
                if (tiger2.viTri + nuocDiTraiTiger - 7 >= 0) {
                    if (!table[tiger2.viTri + nuocDiTraiTiger - 7].water) {
                        if (table[tiger2.viTri + nuocDiTraiTiger - 7].player == 1
                                && table[tiger2.viTri + nuocDiTraiTiger - 7].sucmanh >= THRESHOLD_LANH_DINH) {
                            nuocDiTraiTiger = 0;
                        } else if (table[tiger2.viTri + nuocDiTraiTiger - 7].player == 1
                                && table[tiger2.viTri + nuocDiTraiTiger].trap1) {
                            nuocDiTraiTiger = 0;
                        }

                    } else {
                        if (table[tiger2.viTri + nuocDiTraiTiger - 28].player == 1
                                && table[tiger2.viTri + nuocDiTraiTiger - 28].sucmanh >= THRESHOLD_LANH_DINH) {
                            nuocDiTraiTiger = 0;
                        }
                    }

                }
            }
        }

        // Nước đi trái
        if (nuocDiPhaiTiger != 0 && !table[tiger2.viTri + nuocDiPhaiTiger].den1) {
            // Right target with player 1 needs a right capture offset; the above, below and right
            // neighbours are screened with their water substitutes.
            if (table[tiger2.viTri + nuocDiPhaiTiger].player == 1) {
                if (tiger2.anduocPhai != 0) {
                    if (tiger2.viTri + nuocDiPhaiTiger - 7 >= 0) {
                        if (!table[tiger2.viTri + nuocDiPhaiTiger - 7].water) {
                            if (table[tiger2.viTri + nuocDiPhaiTiger - 7].player == 1
                                    && table[tiger2.viTri + nuocDiPhaiTiger - 7].sucmanh >= THRESHOLD_LANH_DINH) {
                                nuocDiPhaiTiger = 0;
                            } else if (table[tiger2.viTri + nuocDiPhaiTiger - 7].player == 1
                                    && table[tiger2.viTri + nuocDiPhaiTiger].trap1) {
                                nuocDiPhaiTiger = 0;
                            }

                        } else {
                            if (table[tiger2.viTri + nuocDiPhaiTiger - 28].player == 1
                                    && table[tiger2.viTri + nuocDiPhaiTiger - 28].sucmanh >= THRESHOLD_LANH_DINH) {
                                nuocDiPhaiTiger = 0;
                            }
                        }
                    }
                    if (tiger2.viTri + nuocDiPhaiTiger + 7 <= 62) {
                        if (!table[tiger2.viTri + nuocDiPhaiTiger + 7].water) {
                            if (table[tiger2.viTri + nuocDiPhaiTiger + 7].player == 1
                                    && table[tiger2.viTri + nuocDiPhaiTiger + 7].sucmanh >= THRESHOLD_LANH_DINH) {
                                nuocDiPhaiTiger = 0;
                            } else if (table[tiger2.viTri + nuocDiPhaiTiger + 7].player == 1
                                    && table[tiger2.viTri + nuocDiPhaiTiger].trap1) {
                                nuocDiPhaiTiger = 0;
                            }

                        } else {
                            if (table[tiger2.viTri + nuocDiPhaiTiger + 28].player == 1
                                    && table[tiger2.viTri + nuocDiPhaiTiger + 28].sucmanh >= THRESHOLD_LANH_DINH) {
                                nuocDiPhaiTiger = 0;
                            }
                        }
                    }
                    if ((tiger2.viTri + nuocDiPhaiTiger) % 7 < 6) {
                        if (!table[tiger2.viTri + nuocDiPhaiTiger + 1].water) {
                            if (table[tiger2.viTri + nuocDiPhaiTiger + 1].player == 1
                                    && table[tiger2.viTri + nuocDiPhaiTiger + 1].sucmanh >= THRESHOLD_LANH_DINH) {
                                nuocDiPhaiTiger = 0;
                            } else if (table[tiger2.viTri + nuocDiPhaiTiger + 1].player == 1
                                    && table[tiger2.viTri + nuocDiPhaiTiger].trap1) {
                                nuocDiPhaiTiger = 0;
                            }

                        } else {
                            if (table[tiger2.viTri + nuocDiPhaiTiger + 3].player == 1
                                    && table[tiger2.viTri + nuocDiPhaiTiger + 3].sucmanh >= THRESHOLD_LANH_DINH) {
                                nuocDiPhaiTiger = 0;
                            }
                        }
                    }
                } else {
                    // The tiger cannot capture the player-1 cell to the right, so it is rejected.
                    nuocDiPhaiTiger = 0;
                }
            } else {
                if (tiger2.viTri + nuocDiPhaiTiger - 7 >= 0) {
                    if (!table[tiger2.viTri + nuocDiPhaiTiger - 7].water) {
                        if (table[tiger2.viTri + nuocDiPhaiTiger - 7].player == 1
                                && table[tiger2.viTri + nuocDiPhaiTiger - 7].sucmanh >= THRESHOLD_LANH_DINH) {
                            nuocDiPhaiTiger = 0;
                        } else if (table[tiger2.viTri + nuocDiPhaiTiger - 7].player == 1
                                && table[tiger2.viTri + nuocDiPhaiTiger].trap1) {
                            nuocDiPhaiTiger = 0;
                        }

                    } else {
                        if (table[tiger2.viTri + nuocDiPhaiTiger - 28].player == 1
                                && table[tiger2.viTri + nuocDiPhaiTiger - 28].sucmanh >= THRESHOLD_LANH_DINH) {
                            nuocDiPhaiTiger = 0;
                        }
                    }

                }
                if (tiger2.viTri + nuocDiPhaiTiger + 7 <= 62) {
                    if (!table[tiger2.viTri + nuocDiPhaiTiger + 7].water) {
                        if (table[tiger2.viTri + nuocDiPhaiTiger + 7].player == 1
                                && table[tiger2.viTri + nuocDiPhaiTiger + 7].sucmanh >= THRESHOLD_LANH_DINH) {
                            nuocDiPhaiTiger = 0;
                        } else if (table[tiger2.viTri + nuocDiPhaiTiger + 7].player == 1
                                && table[tiger2.viTri + nuocDiPhaiTiger].trap1) {
                            nuocDiPhaiTiger = 0;
                        }

                    } else {
                        if (table[tiger2.viTri + nuocDiPhaiTiger + 28].player == 1
                                && table[tiger2.viTri + nuocDiPhaiTiger + 28].sucmanh >= THRESHOLD_LANH_DINH) {
                            nuocDiPhaiTiger = 0;
                        }
                    }

                }
                if ((tiger2.viTri + nuocDiPhaiTiger) % 7 < 6) {
                    if (!table[tiger2.viTri + nuocDiPhaiTiger + 1].water) {
                        if (table[tiger2.viTri + nuocDiPhaiTiger + 1].player == 1
                                && table[tiger2.viTri + nuocDiPhaiTiger + 1].sucmanh >= THRESHOLD_LANH_DINH) {
                            nuocDiPhaiTiger = 0;
                        } else if (table[tiger2.viTri + nuocDiPhaiTiger + 1].player == 1
                                && table[tiger2.viTri + nuocDiPhaiTiger].trap1) {
                            nuocDiPhaiTiger = 0;
                        }

                    } else {
                        if (table[tiger2.viTri + nuocDiPhaiTiger + 3].player == 1
                                && table[tiger2.viTri + nuocDiPhaiTiger + 3].sucmanh >= THRESHOLD_LANH_DINH) {
                            nuocDiPhaiTiger = 0;
                        }
                    }
                }
            }
        }
        // Kiểm tra đi được rồi Ăn thế nào

        if (anTrenTiger && nuocDiTrenTiger != 0) {
            // Captures first, up, down, left, right, then den1 cells next to the tiger.
            nuocDiCuoi = anDuocTrenTiger;
        } else if (anDuoiTiger && nuocDiDuoiTiger != 0) {
            nuocDiCuoi = anDuocDuoiTiger;
        } else if (anTraiTiger && nuocDiTraiTiger != 0) {
            nuocDiCuoi = anDuocTraiTiger;
        } else if (anPhaiTiger && nuocDiPhaiTiger != 0) {
            nuocDiCuoi = anDuocPhaiTiger;
        } else if (tiger2.viTri - 7 >= 0 && table[tiger2.viTri - 7].den1) {
            System.out.println("a");
            nuocDiCuoi = -7;
        } else if ((tiger2.viTri) % 7 > 0
                && table[tiger2.viTri - 1].den1) {
            System.out.println("b");
            nuocDiCuoi = -1;
        } else if (tiger2.viTri + 7 <= 62 && table[tiger2.viTri + 7].den1) {
            System.out.println("c");
        } else if ((tiger2.viTri) % 7 < 6 && table[tiger2.viTri + 1].den1) {
            System.out.println("d");
            nuocDiCuoi = 1;
        } else {

            // Bỏ nước đi nếu bên kia sông có hổ hoặc sư tử có thể nhảy sang
            if (nuocDiTrenTiger != 0) {
                // Up target: dropped when water lies above it and the land cell 28 above has
                // sucmanh 6 or 7. Example: tiger on 44 moving to 37, cell 30 water, cell 9 land at
                // sucmanh 6.
                if (tiger2.viTri + nuocDiTrenTiger - 28 >= 0
                        && table[tiger2.viTri + nuocDiTrenTiger - 7].water
                        && !table[tiger2.viTri + nuocDiTrenTiger - 28].water
                        && table[tiger2.viTri + nuocDiTrenTiger - 28].sucmanh >= THRESHOLD_LANH_DINH
                        && table[tiger2.viTri + nuocDiTrenTiger - 28].sucmanh <= 7) {
                    nuocDiTrenTiger = 0;
                }

                // Unlike the cat and dog, the same-row screens here need the adjacent cell on that
                // side to be water before the cell three away is checked.
                if ((tiger2.viTri + nuocDiTrenTiger) % 7 > 2) {
                    if (table[tiger2.viTri + nuocDiTrenTiger - 1].water
                            && table[tiger2.viTri + nuocDiTrenTiger - 3].sucmanh >= THRESHOLD_LANH_DINH
                            && table[tiger2.viTri + nuocDiTrenTiger - 3].sucmanh <= 7) {
                        nuocDiTrenTiger = 0;
                    }
                }
                if ((tiger2.viTri + nuocDiTrenTiger) % 7 < 4) {
                    if (table[tiger2.viTri + nuocDiTrenTiger + 1].water
                            && table[tiger2.viTri + nuocDiTrenTiger + 3].sucmanh >= THRESHOLD_LANH_DINH
                            && table[tiger2.viTri + nuocDiTrenTiger + 3].sucmanh <= 7) {
                        nuocDiTrenTiger = 0;
                    }
                }

            }

            // The down move is screened only when its target index is under 63: the crossing
            // below, then the same-row water checks.
            if (nuocDiDuoiTiger != 0 && tiger2.viTri + nuocDiDuoiTiger < 63) {
                if (tiger2.viTri + nuocDiDuoiTiger + 28 <= 62
                        && table[tiger2.viTri + nuocDiDuoiTiger + 7].water
                        && !table[tiger2.viTri + nuocDiDuoiTiger + 28].water
                        && table[tiger2.viTri + nuocDiDuoiTiger + 28].sucmanh >= THRESHOLD_LANH_DINH
                        && table[tiger2.viTri + nuocDiDuoiTiger + 28].sucmanh <= 7) {
                    nuocDiDuoiTiger = 0;
                }

                if ((tiger2.viTri + nuocDiDuoiTiger) % 7 > 2) {
                    if (table[tiger2.viTri + nuocDiDuoiTiger - 1].water
                            && table[tiger2.viTri + nuocDiDuoiTiger - 3].sucmanh >= THRESHOLD_LANH_DINH
                            && table[tiger2.viTri + nuocDiDuoiTiger - 3].sucmanh <= 7) {
                        nuocDiDuoiTiger = 0;
                    }
                }
                if ((tiger2.viTri + nuocDiDuoiTiger) % 7 < 4) {
                    if (table[tiger2.viTri + nuocDiDuoiTiger + 1].water
                            && table[tiger2.viTri + nuocDiDuoiTiger + 3].sucmanh >= THRESHOLD_LANH_DINH
                            && table[tiger2.viTri + nuocDiDuoiTiger + 3].sucmanh <= 7) {
                        nuocDiDuoiTiger = 0;
                    }
                }

            }

            // Left target: vertical crossings below and above.
            if (nuocDiTraiTiger != 0) {

                if (tiger2.viTri + nuocDiTraiTiger + 28 <= 62
                        && table[tiger2.viTri + nuocDiTraiTiger + 7].water
                        && !table[tiger2.viTri + nuocDiTraiTiger + 28].water
                        && table[tiger2.viTri + nuocDiTraiTiger + 28].sucmanh >= THRESHOLD_LANH_DINH
                        && table[tiger2.viTri + nuocDiTraiTiger + 28].sucmanh <= 7) {
                    nuocDiTraiTiger = 0;
                }
                if (tiger2.viTri + nuocDiTraiTiger - 28 >= 0 && table[tiger2.viTri
                        + nuocDiTraiTiger - 7].water
                        && !table[tiger2.viTri + nuocDiTraiTiger - 28].water
                        && table[tiger2.viTri + nuocDiTraiTiger - 28].sucmanh >= THRESHOLD_LANH_DINH
                        && table[tiger2.viTri + nuocDiTraiTiger - 28].sucmanh <= 7) {
                    nuocDiTraiTiger = 0;
                }

            }

            // Right target: vertical crossings below and above.
            if (nuocDiPhaiTiger != 0) {

                if (tiger2.viTri + nuocDiPhaiTiger + 28 <= 62
                        && table[tiger2.viTri + nuocDiPhaiTiger + 7].water
                        && !table[tiger2.viTri + nuocDiPhaiTiger + 28].water
                        && table[tiger2.viTri + nuocDiPhaiTiger + 28].sucmanh >= THRESHOLD_LANH_DINH
                        && table[tiger2.viTri + nuocDiPhaiTiger + 28].sucmanh <= 7) {
                    nuocDiPhaiTiger = 0;
                }
                if (tiger2.viTri + nuocDiPhaiTiger - 28 >= 0 && table[tiger2.viTri
                        + nuocDiPhaiTiger - 7].water
                        && !table[tiger2.viTri + nuocDiPhaiTiger - 28].water
                        && table[tiger2.viTri + nuocDiPhaiTiger - 28].sucmanh >= THRESHOLD_LANH_DINH
                        && table[tiger2.viTri + nuocDiPhaiTiger - 28].sucmanh <= 7) {
                    nuocDiPhaiTiger = 0;
                }

            }

            // Ở các ô 2..6 thì đi ngay nước đầu tiên không vào hang mình
            if (tiger2.viTri >= 2 && tiger2.viTri <= 6) {
                // On cells 2 to 6, the first surviving move whose target lacks den2 is returned,
                // in the order left, up, down, right.
                if (nuocDiTraiTiger != 0 && !table[tiger2.viTri + nuocDiTraiTiger].den2) {
                    return nuocDiTraiTiger;
                }
                if (nuocDiTrenTiger != 0 && !table[tiger2.viTri + nuocDiTrenTiger].den2) {
                    return nuocDiTrenTiger;
                }
                if (nuocDiDuoiTiger != 0 && !table[tiger2.viTri + nuocDiDuoiTiger].den2) {
                    return nuocDiDuoiTiger;
                }
                if (nuocDiPhaiTiger != 0 && !table[tiger2.viTri + nuocDiPhaiTiger].den2) {
                    return nuocDiPhaiTiger;
                }
            }

            System.out.println("TIGER");
            // Prefers a down move when a cell one or two to the left of its target holds sucmanh 1
            // to 5. Example: tiger on 10, down 7, target 17; cell 16 at sucmanh 3 returns 7. The
            // greater-than-0 guard keeps target - 2 above zero.
            if (tiger2.viTri + nuocDiDuoiTiger < 63) {
                if (nuocDiDuoiTiger > 0 && tiger2.viTri + nuocDiDuoiTiger - 2 > 0) {
                    if (table[tiger2.viTri + nuocDiDuoiTiger - 1].sucmanh < 6
                            && table[tiger2.viTri + nuocDiDuoiTiger - 1].sucmanh > 0) {
                        return nuocDiDuoiTiger;
                    }
                    if (table[tiger2.viTri + nuocDiDuoiTiger - 2].sucmanh < 6
                            && table[tiger2.viTri + nuocDiDuoiTiger - 2].sucmanh > 0) {
                        return nuocDiDuoiTiger;
                    }
                }
            }

            // Left is preferred when it survived the checks and a weak piece stands two cells to
            // the left in the same row.
            if (nuocDiTraiTiger != 0 && !table[tiger2.viTri + nuocDiTraiTiger].den2
                    && tiger2.viTri % 7 >= 2
                    && table[tiger2.viTri - 2].sucmanh < 6
                    && table[tiger2.viTri - 2].sucmanh > 0
                    && !table[tiger2.viTri - 1].trap1) {
                // Besides the piece two cells left, this path needs viTri - 1 not trap1 and the
                // left target not den2; the column test of 2 or more keeps viTri - 2 in the
                // tiger's row.
                nuocDiCuoi = nuocDiTraiTiger;
            } else if (nuocDiTrenTiger != 0 && !table[tiger2.viTri + nuocDiTrenTiger].den2) {
                // Otherwise up, left, right, down, each skipped when its target has den2; 0 when
                // none qualifies.
                nuocDiCuoi = nuocDiTrenTiger;
            } else if (nuocDiTraiTiger != 0 && !table[tiger2.viTri + nuocDiTraiTiger].den2) {
                nuocDiCuoi = nuocDiTraiTiger;
            } else if (nuocDiPhaiTiger != 0 && !table[tiger2.viTri + nuocDiPhaiTiger].den2) {
                nuocDiCuoi = nuocDiPhaiTiger;
            } else if (nuocDiDuoiTiger != 0 && !table[tiger2.viTri + nuocDiDuoiTiger].den2) {
                nuocDiCuoi = nuocDiDuoiTiger;
            } else {
                nuocDiCuoi = 0;
            }
        }

        return nuocDiCuoi;
    }

    /**
     * Rule-based move choice for one lion on a 7-column board. It filters the four orthogonal steps
     * against nearby stronger opponent pieces, traps and water crossings, then picks one by a fixed
     * priority.
     *
     * Picks the lion's move as a square offset to add to lion2.viTri: -7 is up, 7 is down, -1 is
     * left, 1 is right, and 0 means stay put. The result can also be one of the anDuoc* capture
     * values. Both lion2 and table must be set before the call, or the first board lookup throws a
     * NullPointerException. As a side effect it overwrites the four public nuocDi*Lion fields, so
     * callers see the filtered candidates afterwards.
     */
    public int raQuyetDinhChoLion(){
        // Fills the shared fields and lion flags before the four candidate assignments below.
        tinhToanNuocDiCoTheChoLion();
        //cap nhat cac nuoc di an duoc vao cac bien de sau ni danh gia
        if(tren != 0){
            nuocDiTrenLion = tren;
        } else {
            nuocDiTrenLion = anDuocTrenLion;
        }
        if(phai != 0){
            nuocDiPhaiLion = phai;
        } else {
            nuocDiPhaiLion = anDuocPhaiLion;
        }

        if(trai != 0){
            nuocDiTraiLion = trai;
        } else {
            nuocDiTraiLion = anDuocTraiLion;
        }
        
        if(duoi != 0){
            nuocDiDuoiLion = duoi;
        } else {
            nuocDiDuoiLion = anDuocDuoiLion;
        }

        //loc lai nuoc di
        if(nuocDiTrenLion != 0 && !table[lion2.viTri + nuocDiTrenLion].den1){
            // Player-1 target above needs an upward capture offset; the lion screens use sucmanh 7
            // or more.
            if(table[lion2.viTri + nuocDiTrenLion].player == 1){//la quan an dc
                if(lion2.anduocTren != 0){
                    if((lion2.viTri + nuocDiTrenLion) % 7 > 0){
                        // Land neighbour: player 1 with sucmanh 7 or more drops the move, else a
                        // trap1 target beside a player-1 cell does. Water neighbour: the read
                        // moves to target - 3, written -1 - 2. Example: target 25, cell 24 water,
                        // so cell 22 is read.
                        if(!table[lion2.viTri + nuocDiTrenLion - 1].water){
                            if(table[lion2.viTri + nuocDiTrenLion - 1].player == 1 && table[lion2.viTri + nuocDiTrenLion - 1].sucmanh>=7){
                                nuocDiTrenLion = 0;
                            } else {
                                if(table[lion2.viTri + nuocDiTrenLion - 1].player == 1 && table[lion2.viTri + nuocDiTrenLion].trap1){
                                    nuocDiTrenLion = 0;
                                }
                            }
                        } else {
                            if(table[lion2.viTri + nuocDiTrenLion - 1 - 2].player == 1 && table[lion2.viTri + nuocDiTrenLion - 1 - 2].sucmanh >= 7){
                                nuocDiTrenLion = 0;
                            }
                        }
                    }
                    // Cell above water: the read moves 28 above the target, written -7 - 21.
                    if(lion2.viTri + nuocDiTrenLion - 7 >= 0){
                        if(!table[lion2.viTri + nuocDiTrenLion - 7].water){
                            if(table[lion2.viTri + nuocDiTrenLion - 7].player == 1 && table[lion2.viTri + nuocDiTrenLion - 7].sucmanh>=7){
                                nuocDiTrenLion = 0;
                            } else {
                                if(table[lion2.viTri + nuocDiTrenLion - 7].player == 1 && table[lion2.viTri + nuocDiTrenLion].trap1){
                                    nuocDiTrenLion = 0;
                                }
                            }
                        } else {
                            if(table[lion2.viTri + nuocDiTrenLion - 7 - 21].player == 1 && table[lion2.viTri + nuocDiTrenLion - 7 - 21].sucmanh >= 7){
                                nuocDiTrenLion = 0;
                            }
                        }
                    }
                    // Right neighbour in water: the read moves to target + 3, written +1 + 2.
                    if((lion2.viTri + nuocDiTrenLion) % 7 < 6){
                        if(!table[lion2.viTri + nuocDiTrenLion + 1].water){
                            if(table[lion2.viTri + nuocDiTrenLion + 1].player == 1 && table[lion2.viTri + nuocDiTrenLion + 1].sucmanh>=7){
                                nuocDiTrenLion = 0;
                            } else {
                                if(table[lion2.viTri + nuocDiTrenLion + 1].player == 1 && table[lion2.viTri + nuocDiTrenLion].trap1){
                                    nuocDiTrenLion = 0;
                                }
                            }
                        } else {
                            if(table[lion2.viTri + nuocDiTrenLion + 1 + 2].player == 1 && table[lion2.viTri + nuocDiTrenLion + 1 + 2].sucmanh >= 7){
                                nuocDiTrenLion = 0;
                            }
                        }
                    }
                } else {
                    // The lion cannot capture the player-1 cell above, so that direction is
                    // rejected.
                    nuocDiTrenLion = 0; //ko an dc
                }
            } else {
                // Target not player 1: the same land-or-water screening of left, above and right.
                if((lion2.viTri + nuocDiTrenLion) % 7 > 0){
                    if(!table[lion2.viTri + nuocDiTrenLion - 1].water){
                        if(table[lion2.viTri + nuocDiTrenLion - 1].player == 1 && table[lion2.viTri + nuocDiTrenLion - 1].sucmanh>=7){
                            nuocDiTrenLion = 0;
                        } else {
                            if(table[lion2.viTri + nuocDiTrenLion - 1].player == 1 && table[lion2.viTri + nuocDiTrenLion].trap1){
                                nuocDiTrenLion = 0;
                            }
                        }
                    } else {
                        if(table[lion2.viTri + nuocDiTrenLion - 1 - 2].player == 1 && table[lion2.viTri + nuocDiTrenLion - 1 - 2].sucmanh >= 7){
                            nuocDiTrenLion = 0;
                        }
                    }
                }
                if(lion2.viTri + nuocDiTrenLion - 7 >= 0){
                    if(!table[lion2.viTri + nuocDiTrenLion - 7].water){
                        if(table[lion2.viTri + nuocDiTrenLion - 7].player == 1 && table[lion2.viTri + nuocDiTrenLion - 7].sucmanh>=7){
                            nuocDiTrenLion = 0;
                        } else {
                            if(table[lion2.viTri + nuocDiTrenLion - 7].player == 1 && table[lion2.viTri + nuocDiTrenLion].trap1){
                                nuocDiTrenLion = 0;
                            }
                        }
                    } else {
                        if(table[lion2.viTri + nuocDiTrenLion - 7 - 21].player == 1 && table[lion2.viTri + nuocDiTrenLion - 7 - 21].sucmanh >= 7){
                            nuocDiTrenLion = 0;
                        }
                    }
                }
                if((lion2.viTri + nuocDiTrenLion) % 7 < 6){
                    if(!table[lion2.viTri + nuocDiTrenLion + 1].water){
                        if(table[lion2.viTri + nuocDiTrenLion + 1].player == 1 && table[lion2.viTri + nuocDiTrenLion + 1].sucmanh>=7){
                            nuocDiTrenLion = 0;
                        } else {
                            if(table[lion2.viTri + nuocDiTrenLion + 1].player == 1 && table[lion2.viTri + nuocDiTrenLion].trap1){
                                nuocDiTrenLion = 0;
                            }
                        }
                    } else {
                        if(table[lion2.viTri + nuocDiTrenLion + 1 + 2].player == 1 && table[lion2.viTri + nuocDiTrenLion + 1 + 2].sucmanh >= 7){
                            nuocDiTrenLion = 0;
                        }
                    }
                }
                //neu xung quanh co quan an dc voi lon hon >= 7 thi ko di vao
            }
        }

        // Down target: the left, below and right neighbours, with +28 replacing a water cell
        // below.
        if(nuocDiDuoiLion != 0 && !table[lion2.viTri + nuocDiDuoiLion].den1){
            if(table[lion2.viTri + nuocDiDuoiLion].player == 1) {//la quan an dc
                if(lion2.anduocDuoi != 0){
                    if((lion2.viTri + nuocDiDuoiLion) % 7 > 0){
                        if(!table[lion2.viTri + nuocDiDuoiLion - 1].water){
                            if(table[lion2.viTri + nuocDiDuoiLion - 1].player == 1 && table[lion2.viTri + nuocDiDuoiLion - 1].sucmanh>=7){
                                nuocDiDuoiLion = 0;
                            } else {
                                if(table[lion2.viTri + nuocDiDuoiLion - 1].player == 1 && table[lion2.viTri + nuocDiDuoiLion].trap1){
                                    nuocDiDuoiLion = 0;
                                }
                            }
                        } else {
                            if(table[lion2.viTri + nuocDiDuoiLion - 1 - 2].player == 1 && table[lion2.viTri + nuocDiDuoiLion - 1 - 2].sucmanh >= 7){
                                nuocDiDuoiLion = 0;
                            }
                        }
                    }
                    if(lion2.viTri + nuocDiDuoiLion + 7 <= 62){
                        if(!table[lion2.viTri + nuocDiDuoiLion + 7].water){
                            if(table[lion2.viTri + nuocDiDuoiLion + 7].player == 1 && table[lion2.viTri + nuocDiDuoiLion + 7].sucmanh>=7){
                                nuocDiDuoiLion = 0;
                            } else {
                                if(table[lion2.viTri + nuocDiDuoiLion + 7].player == 1 && table[lion2.viTri + nuocDiDuoiLion].trap1){
                                    nuocDiDuoiLion = 0;
                                }
                            }
                        } else {
                            if(table[lion2.viTri + nuocDiDuoiLion + 7 + 21].player == 1 && table[lion2.viTri + nuocDiDuoiLion + 7 + 21].sucmanh >= 7){
                                nuocDiDuoiLion = 0;
                            }
                        }
                    }
                    if((lion2.viTri + nuocDiDuoiLion) % 7 < 6){
                        if(!table[lion2.viTri + nuocDiDuoiLion + 1].water){
                            if(table[lion2.viTri + nuocDiDuoiLion + 1].player == 1 && table[lion2.viTri + nuocDiDuoiLion + 1].sucmanh>=7){
                                nuocDiDuoiLion = 0;
                            } else {
                                if(table[lion2.viTri + nuocDiDuoiLion + 1].player == 1 && table[lion2.viTri + nuocDiDuoiLion].trap1){
                                    nuocDiDuoiLion = 0;
                                }
                            }
                        } else {
                            if(table[lion2.viTri + nuocDiDuoiLion + 1 + 2].player == 1 && table[lion2.viTri + nuocDiDuoiLion + 1 + 2].sucmanh >= 7){
                                nuocDiDuoiLion = 0;
                            }
                        }
                    }
                } else {
                    // The lion cannot capture the player-1 cell below, so that direction is
                    // rejected.
                    nuocDiDuoiLion = 0; //ko an dc
                }
            } else {
                if((lion2.viTri + nuocDiDuoiLion) % 7 > 0){
                    if(!table[lion2.viTri + nuocDiDuoiLion - 1].water){
                        if(table[lion2.viTri + nuocDiDuoiLion - 1].player == 1 && table[lion2.viTri + nuocDiDuoiLion - 1].sucmanh>=7){
                            nuocDiDuoiLion = 0;
                        } else {
                            if(table[lion2.viTri + nuocDiDuoiLion - 1].player == 1 && table[lion2.viTri + nuocDiDuoiLion].trap1){
                                nuocDiDuoiLion = 0;
                            }
                        }
                    } else {
                        if(table[lion2.viTri + nuocDiDuoiLion - 1 - 2].player == 1 && table[lion2.viTri + nuocDiDuoiLion - 1 - 2].sucmanh >= 7){
                            nuocDiDuoiLion = 0;
                        }
                    }
                }
                if(lion2.viTri + nuocDiDuoiLion + 7 <= 62){
                    if(!table[lion2.viTri + nuocDiDuoiLion + 7].water){
                        if(table[lion2.viTri + nuocDiDuoiLion + 7].player == 1 && table[lion2.viTri + nuocDiDuoiLion + 7].sucmanh>=7){
                            nuocDiDuoiLion = 0;
                        } else {
                            if(table[lion2.viTri + nuocDiDuoiLion + 7].player == 1 && table[lion2.viTri + nuocDiDuoiLion].trap1){
                                nuocDiDuoiLion = 0;
                            }
                        }
                    } else {
                        if(table[lion2.viTri + nuocDiDuoiLion + 7 + 21].player == 1 && table[lion2.viTri + nuocDiDuoiLion + 7 + 21].sucmanh >= 7){
                            nuocDiDuoiLion = 0;
                        }
                    }
                }
                if((lion2.viTri + nuocDiDuoiLion) % 7 < 6){
                    if(!table[lion2.viTri + nuocDiDuoiLion + 1].water){
                        if(table[lion2.viTri + nuocDiDuoiLion + 1].player == 1 && table[lion2.viTri + nuocDiDuoiLion + 1].sucmanh>=7){
                            nuocDiDuoiLion = 0;
                        } else {
                            if(table[lion2.viTri + nuocDiDuoiLion + 1].player == 1 && table[lion2.viTri + nuocDiDuoiLion].trap1){
                                nuocDiDuoiLion = 0;
                            }
                        }
                    } else {
                        if(table[lion2.viTri + nuocDiDuoiLion + 1 + 2].player == 1 && table[lion2.viTri + nuocDiDuoiLion + 1 + 2].sucmanh >= 7){
                            nuocDiDuoiLion = 0;
                        }
                    }
                }
                //neu xung quanh co quan an dc voi lon hon >= 7 thi ko di vao
            }
        }

        // Left target: the left, below and above neighbours, each with its water substitute.
        if(nuocDiTraiLion != 0 && !table[lion2.viTri + nuocDiTraiLion].den1){
            if(table[lion2.viTri + nuocDiTraiLion].player == 1) {//la quan an dc
                if(lion2.anduocTrai != 0){
                    if((lion2.viTri + nuocDiTraiLion) % 7 > 0){
                        if(!table[lion2.viTri + nuocDiTraiLion - 1].water){
                            if(table[lion2.viTri + nuocDiTraiLion - 1].player == 1 && table[lion2.viTri + nuocDiTraiLion - 1].sucmanh>=7){
                                nuocDiTraiLion = 0;
                            } else {
                                if(table[lion2.viTri + nuocDiTraiLion - 1].player == 1 && table[lion2.viTri + nuocDiTraiLion].trap1){
                                    nuocDiTraiLion = 0;
                                }
                            }
                        } else {
                            if(table[lion2.viTri + nuocDiTraiLion - 1 - 2].player == 1 && table[lion2.viTri + nuocDiTraiLion - 1 - 2].sucmanh >= 7){
                                nuocDiTraiLion = 0;
                            }
                        }
                    }
                    if(lion2.viTri + nuocDiTraiLion + 7 <= 62){
                        if(!table[lion2.viTri + nuocDiTraiLion + 7].water){
                            if(table[lion2.viTri + nuocDiTraiLion + 7].player == 1 && table[lion2.viTri + nuocDiTraiLion + 7].sucmanh>=7){
                                nuocDiTraiLion = 0;
                            } else {
                                if(table[lion2.viTri + nuocDiTraiLion + 7].player == 1 && table[lion2.viTri + nuocDiTraiLion].trap1){
                                    nuocDiTraiLion = 0;
                                }
                            }
                        } else {
                            if(table[lion2.viTri + nuocDiTraiLion + 7 + 21].player == 1 && table[lion2.viTri + nuocDiTraiLion + 7 + 21].sucmanh >= 7){
                                nuocDiTraiLion = 0;
                            }
                        }
                    }
                    if(lion2.viTri + nuocDiTraiLion - 7 >= 0){
                        if(!table[lion2.viTri + nuocDiTraiLion - 7].water){
                            if(table[lion2.viTri + nuocDiTraiLion - 7].player == 1 && table[lion2.viTri + nuocDiTraiLion - 7].sucmanh>=7){
                                nuocDiTraiLion = 0;
                            } else {
                                if(table[lion2.viTri + nuocDiTraiLion - 7].player == 1 && table[lion2.viTri + nuocDiTraiLion].trap1){
                                    nuocDiTraiLion = 0;
                                }
                            }
                        } else {
                            if(table[lion2.viTri + nuocDiTraiLion - 7 - 21].player == 1 && table[lion2.viTri + nuocDiTraiLion - 7 - 21].sucmanh >= 7){
                                nuocDiTraiLion = 0;
                            }
                        }
                    }
                } else {
                    // The lion cannot capture the player-1 cell to the left, so it is rejected.
                    nuocDiTraiLion = 0; //ko an dc
                }
            } else {
                if((lion2.viTri + nuocDiTraiLion) % 7 > 0){
                    if(!table[lion2.viTri + nuocDiTraiLion - 1].water){
                        if(table[lion2.viTri + nuocDiTraiLion - 1].player == 1 && table[lion2.viTri + nuocDiTraiLion - 1].sucmanh>=7){
                            nuocDiTraiLion = 0;
                        } else {
                            if(table[lion2.viTri + nuocDiTraiLion - 1].player == 1 && table[lion2.viTri + nuocDiTraiLion].trap1){
                                nuocDiTraiLion = 0;
                            }
                        }
                    } else {
                        if(table[lion2.viTri + nuocDiTraiLion - 1 - 2].player == 1 && table[lion2.viTri + nuocDiTraiLion - 1 - 2].sucmanh >= 7){
                            nuocDiTraiLion = 0;
                        }
                    }
                }
                if(lion2.viTri + nuocDiTraiLion + 7 <= 62){
                    if(!table[lion2.viTri + nuocDiTraiLion + 7].water){
                        if(table[lion2.viTri + nuocDiTraiLion + 7].player == 1 && table[lion2.viTri + nuocDiTraiLion + 7].sucmanh>=7){
                            nuocDiTraiLion = 0;
                        } else {
                            if(table[lion2.viTri + nuocDiTraiLion + 7].player == 1 && table[lion2.viTri + nuocDiTraiLion].trap1){
                                nuocDiTraiLion = 0;
                            }
                        }
                    } else {
                        if(table[lion2.viTri + nuocDiTraiLion + 7 + 21].player == 1 && table[lion2.viTri + nuocDiTraiLion + 7 + 21].sucmanh >= 7){
                            nuocDiTraiLion = 0;
                        }
                    }
                }
                if(lion2.viTri + nuocDiTraiLion - 7 >= 0){
                    if(!table[lion2.viTri + nuocDiTraiLion - 7].water){
                        if(table[lion2.viTri + nuocDiTraiLion - 7].player == 1 && table[lion2.viTri + nuocDiTraiLion - 7].sucmanh>=7){
                            nuocDiTraiLion = 0;
                        } else {
                            if(table[lion2.viTri + nuocDiTraiLion - 7].player == 1 && table[lion2.viTri + nuocDiTraiLion].trap1){
                                nuocDiTraiLion = 0;
                            }
                        }
                    } else {
                        if(table[lion2.viTri + nuocDiTraiLion - 7 - 21].player == 1 && table[lion2.viTri + nuocDiTraiLion - 7 - 21].sucmanh >= 7){
                            nuocDiTraiLion = 0;
                        }
                    }
                }
                //neu xung quanh co quan an dc voi lon hon >= 7 thi ko di vao
            }
        }

        //phai
        if(nuocDiPhaiLion != 0 && !table[lion2.viTri + nuocDiPhaiLion].den1){
            // Right target: the above, below and right neighbours.
            if(table[lion2.viTri + nuocDiPhaiLion].player == 1) {//la quan an dc
                if(lion2.anduocPhai != 0){
                    if(lion2.viTri + nuocDiPhaiLion - 7 >= 0){
                        if(!table[lion2.viTri + nuocDiPhaiLion - 7].water){
                            if(table[lion2.viTri + nuocDiPhaiLion - 7].player == 1 && table[lion2.viTri + nuocDiPhaiLion - 7].sucmanh>=7){
                                nuocDiPhaiLion = 0;
                            } else {
                                if(table[lion2.viTri + nuocDiPhaiLion - 7].player == 1 && table[lion2.viTri + nuocDiPhaiLion].trap1){
                                    nuocDiPhaiLion = 0;
                                }
                            }
                        } else {
                            if(table[lion2.viTri + nuocDiPhaiLion - 7 - 21].player == 1 && table[lion2.viTri + nuocDiPhaiLion - 7 - 21].sucmanh >= 7){
                                nuocDiPhaiLion = 0;
                            }
                        }
                    }
                    if(lion2.viTri + nuocDiPhaiLion + 7 <= 62){
                        if(!table[lion2.viTri + nuocDiPhaiLion + 7].water){
                            if(table[lion2.viTri + nuocDiPhaiLion + 7].player == 1 && table[lion2.viTri + nuocDiPhaiLion + 7].sucmanh>=7){
                                nuocDiPhaiLion = 0;
                            } else {
                                if(table[lion2.viTri + nuocDiPhaiLion + 7].player == 1 && table[lion2.viTri + nuocDiPhaiLion].trap1){
                                    nuocDiPhaiLion = 0;
                                }
                            }
                        } else {
                            if(table[lion2.viTri + nuocDiPhaiLion + 7 + 21].player == 1 && table[lion2.viTri + nuocDiPhaiLion + 7 + 21].sucmanh >= 7){
                                nuocDiPhaiLion = 0;
                            }
                        }
                    }
                    if((lion2.viTri + nuocDiPhaiLion) % 7 < 6){
                        if(!table[lion2.viTri + nuocDiPhaiLion + 1].water){
                            if(table[lion2.viTri + nuocDiPhaiLion + 1].player == 1 && table[lion2.viTri + nuocDiPhaiLion + 1].sucmanh>=7){
                                nuocDiPhaiLion = 0;
                            } else {
                                if(table[lion2.viTri + nuocDiPhaiLion + 1].player == 1 && table[lion2.viTri + nuocDiPhaiLion].trap1){
                                    nuocDiPhaiLion = 0;
                                }
                            }
                        } else {
                            if(table[lion2.viTri + nuocDiPhaiLion + 1 + 2].player == 1 && table[lion2.viTri + nuocDiPhaiLion + 1 + 2].sucmanh >= 7){
                                nuocDiPhaiLion = 0;
                            }
                        }
                    }
                } else {
                    // The lion cannot capture the player-1 cell to the right, so it is rejected.
                    nuocDiPhaiLion = 0; //ko an dc
                }
            } else {
                if(lion2.viTri + nuocDiPhaiLion - 7 >= 0){
                    if(!table[lion2.viTri + nuocDiPhaiLion - 7].water){
                        if(table[lion2.viTri + nuocDiPhaiLion - 7].player == 1 && table[lion2.viTri + nuocDiPhaiLion - 7].sucmanh>=7){
                            nuocDiPhaiLion = 0;
                        } else {
                            if(table[lion2.viTri + nuocDiPhaiLion - 7].player == 1 && table[lion2.viTri + nuocDiPhaiLion].trap1){
                                nuocDiPhaiLion = 0;
                            }
                        }
                    } else {
                        if(table[lion2.viTri + nuocDiPhaiLion - 7 - 21].player == 1 && table[lion2.viTri + nuocDiPhaiLion - 7 - 21].sucmanh >= 7){
                            nuocDiPhaiLion = 0;
                        }
                    }
                }
                if(lion2.viTri + nuocDiPhaiLion + 7 <= 62){
                    if(!table[lion2.viTri + nuocDiPhaiLion + 7].water){
                        if(table[lion2.viTri + nuocDiPhaiLion + 7].player == 1 && table[lion2.viTri + nuocDiPhaiLion + 7].sucmanh>=7){
                            nuocDiPhaiLion = 0;
                        } else {
                            if(table[lion2.viTri + nuocDiPhaiLion + 7].player == 1 && table[lion2.viTri + nuocDiPhaiLion].trap1){
                                nuocDiPhaiLion = 0;
                            }
                        }
                    } else {
                        if(table[lion2.viTri + nuocDiPhaiLion + 7 + 21].player == 1 && table[lion2.viTri + nuocDiPhaiLion + 7 + 21].sucmanh >= 7){
                            nuocDiPhaiLion = 0;
                        }
                    }
                }
                if((lion2.viTri + nuocDiPhaiLion) % 7 < 6){
                    if(!table[lion2.viTri + nuocDiPhaiLion + 1].water){
                        if(table[lion2.viTri + nuocDiPhaiLion + 1].player == 1 && table[lion2.viTri + nuocDiPhaiLion + 1].sucmanh>=7){
                            nuocDiPhaiLion = 0;
                        } else {
                            if(table[lion2.viTri + nuocDiPhaiLion + 1].player == 1 && table[lion2.viTri + nuocDiPhaiLion].trap1){
                                nuocDiPhaiLion = 0;
                            }
                        }
                    } else {
                        if(table[lion2.viTri + nuocDiPhaiLion + 1 + 2].player == 1 && table[lion2.viTri + nuocDiPhaiLion + 1 + 2].sucmanh >= 7){
                            nuocDiPhaiLion = 0;
                        }
                    }
                }
                //neu xung quanh co quan an dc voi lon hon >= 7 thi ko di vao
            }
        }

        //uu tien an quan, sau do di vao o den1 ben canh
        if(anTrenLion && nuocDiTrenLion != 0){
            // Returns at once on the first capture, in the order up, down, left, right; the later
            // screens never run on this path.
            return anDuocTrenLion;
        }
        if(anDuoiLion && nuocDiDuoiLion != 0){
            return anDuocDuoiLion;
        }
        if(anTraiLion && nuocDiTraiLion != 0){
            return anDuocTraiLion;
        }
        if(anPhaiLion && nuocDiPhaiLion != 0){
            return anDuocPhaiLion;
        }
        // den1 neighbours next, up, left, down, right, read straight off the board.
        if(lion2.viTri - 7 >= 0 && table[lion2.viTri - 7].den1){
            return -7;
        }
        if(lion2.viTri % 7 > 0 && table[lion2.viTri - 1].den1){
            return -1;
        }
        if(lion2.viTri + 7 <= 62 && table[lion2.viTri + 7].den1){
            return 7;
        }
        if(lion2.viTri % 7 < 6 && table[lion2.viTri + 1].den1){
            return 1;
        }

        //kiem tra xem bi quan manh hon can cang ko
        if(nuocDiTrenLion != 0 && lion2.viTri + nuocDiTrenLion - 28 >= 0 && table[lion2.viTri + nuocDiTrenLion - 7].water && !table[lion2.viTri + nuocDiTrenLion - 28].water && table[lion2.viTri + nuocDiTrenLion - 28].sucmanh == 7){
            nuocDiTrenLion = 0;
        }
        // Same row: three cells left or right of the up target with sucmanh 7, no water test.
        if(nuocDiTrenLion != 0 && (lion2.viTri + nuocDiTrenLion) % 7 > 2 && table[lion2.viTri + nuocDiTrenLion - 3].sucmanh == 7){
            nuocDiTrenLion = 0;
        }
        if(nuocDiTrenLion != 0 && (lion2.viTri + nuocDiTrenLion) % 7 < 4 && table[lion2.viTri + nuocDiTrenLion + 3].sucmanh == 7){
            nuocDiTrenLion = 0;
        }

        // Down target: water below and land 28 below with sucmanh 7.
        if(nuocDiDuoiLion != 0 && lion2.viTri + nuocDiDuoiLion + 28 <= 62 && table[lion2.viTri + nuocDiDuoiLion + 7].water && !table[lion2.viTri + nuocDiDuoiLion + 28].water && table[lion2.viTri + nuocDiDuoiLion + 28].sucmanh == 7){
            nuocDiDuoiLion = 0;
        }
        if(nuocDiDuoiLion != 0 && (lion2.viTri + nuocDiDuoiLion) % 7 > 2 && table[lion2.viTri + nuocDiDuoiLion - 3].sucmanh == 7){
            nuocDiDuoiLion = 0;
        }
        if(nuocDiDuoiLion != 0 && (lion2.viTri + nuocDiDuoiLion) % 7 < 4 && table[lion2.viTri + nuocDiDuoiLion + 3].sucmanh == 7){
            nuocDiDuoiLion = 0;
        }

        // Left target: the crossing below, then the one above.
        if(nuocDiTraiLion != 0 && lion2.viTri + nuocDiTraiLion + 28 <= 62 && table[lion2.viTri + nuocDiTraiLion + 7].water && !table[lion2.viTri + nuocDiTraiLion + 28].water && table[lion2.viTri + nuocDiTraiLion + 28].sucmanh == 7){
            nuocDiTraiLion = 0;
        }
        if(nuocDiTraiLion != 0 && lion2.viTri + nuocDiTraiLion - 28 >= 0 &&  table[lion2.viTri + nuocDiTraiLion - 7].water && !table[lion2.viTri + nuocDiTraiLion - 28].water && table[lion2.viTri + nuocDiTraiLion - 28].sucmanh == 7){
            nuocDiTraiLion = 0;
        }

        // Right target: the crossing below, then the one above.
        if(nuocDiPhaiLion != 0 && lion2.viTri + nuocDiPhaiLion + 28 <= 62 && table[lion2.viTri + nuocDiPhaiLion + 7].water && !table[lion2.viTri + nuocDiPhaiLion + 28].water && table[lion2.viTri + nuocDiPhaiLion + 28].sucmanh == 7){
            nuocDiPhaiLion = 0;
        }
        if(nuocDiPhaiLion != 0 && lion2.viTri + nuocDiPhaiLion - 28 >= 0 && table[lion2.viTri + nuocDiPhaiLion - 7].water && !table[lion2.viTri + nuocDiPhaiLion - 28].water && table[lion2.viTri + nuocDiPhaiLion - 28].sucmanh == 7){
            nuocDiPhaiLion = 0;
        }

        //o hang tren cung, vi tri 2..6: uu tien trai, duoi, tren, phai
        if(lion2.viTri >= 2 && lion2.viTri <= 6){
            // Each surviving move is returned as soon as it is found; with all four at 0, the
            // general chain follows and ends at the final return of 0.
            if(nuocDiTraiLion != 0) {
                return nuocDiTraiLion;
            }
            if(nuocDiDuoiLion != 0){
                return nuocDiDuoiLion;
            }
            if(nuocDiTrenLion != 0){
                return nuocDiTrenLion;
            }
            if(nuocDiPhaiLion != 0){
                return nuocDiPhaiLion;
            }
        }

        // General order up, right, left, down; 0 when none is left, which raQuyetDinh reads as no
        // lion move.
        if(nuocDiTrenLion != 0){ //uu tien tren
            return nuocDiTrenLion;
        } else if(nuocDiPhaiLion != 0){
            return nuocDiPhaiLion;
        } else if(nuocDiTraiLion != 0){
            return nuocDiTraiLion;
        } else if(nuocDiDuoiLion != 0){
            return nuocDiDuoiLion;
        }
        return 0;//dung yen
    }

    /**
     * Move chooser for the elephant on a 7-column board whose cells are indexed row by row from 0 to
     * 62, so -7 is one row up, +7 one row down, -1 left and +1 right.
     */
    //Thuật toán sẽ lựa chương xem nên đi hướng nào
    public int raQuyetDinhChoVoi() {
        // Fills the shared fields and elephant flags first; the four candidate assignments read
        // them.
        tinhToanNuocDiCoTheChoVoi();

        if (tren != 0) {
            nuocDiTrenVoi = tren;
        } else {
            nuocDiTrenVoi = anDuocTrenVoi;
        }

        if (phai != 0) {
            nuocDiPhaiVoi = phai;
        } else {
            nuocDiPhaiVoi = anDuocPhaiVoi;
        }

        if (trai != 0) {
            nuocDiTraiVoi = trai;
        } else {
            nuocDiTraiVoi = anDuocTraiVoi;
        }

        if (duoi != 0) {
            nuocDiDuoiVoi = duoi;
        } else {
            nuocDiDuoiVoi = anDuocDuoiVoi;

        }

        //Hướng trên
        if (nuocDiTrenVoi != 0 && !table[elephant2.viTri + nuocDiTrenVoi].den1) {

            //Nếu voi đè lên đơn vị khác bên hàng trên
            if (table[elephant2.viTri + nuocDiTrenVoi].player == 1) {
                // Player-1 target above needs an upward capture offset. Each neighbour test is
                // skipped entirely when that neighbour is water; there is no jump substitute as
                // with the tiger and lion.
                if (elephant2.anduocTren != 0) {
                    if ((elephant2.viTri + nuocDiTrenVoi) % 7 > 0 && !table[elephant2.viTri + nuocDiTrenVoi - 1].water) {
                        // A player-1 piece of strength 8 or 1 beside the target cancels the step.
                        if (table[elephant2.viTri + nuocDiTrenVoi - 1].player == 1 && (table[elephant2.viTri + nuocDiTrenVoi - 1].sucmanh == 8 || table[elephant2.viTri + nuocDiTrenVoi - 1].sucmanh == 1)) {
                            nuocDiTrenVoi = 0;
                        } else if (table[elephant2.viTri + nuocDiTrenVoi - 1].player == 1 && table[elephant2.viTri + nuocDiTrenVoi].trap1) {
                            nuocDiTrenVoi = 0;
                        }
                    }
                    // Above the target, bounded at 0 and skipped if water.
                    if (elephant2.viTri + nuocDiTrenVoi - 7 >= 0 && !table[elephant2.viTri + nuocDiTrenVoi - 7].water) {
                        if (table[elephant2.viTri + nuocDiTrenVoi - 7].player == 1 && (table[elephant2.viTri + nuocDiTrenVoi - 7].sucmanh == 8 || table[elephant2.viTri + nuocDiTrenVoi - 7].sucmanh == 1)) {
                            nuocDiTrenVoi = 0;
                        } else if (table[elephant2.viTri + nuocDiTrenVoi - 7].player == 1 && table[elephant2.viTri + nuocDiTrenVoi].trap1) {
                            nuocDiTrenVoi = 0;
                        }
                    }
                    if ((elephant2.viTri + nuocDiTrenVoi) % 7 < 6 && !table[elephant2.viTri + nuocDiTrenVoi + 1].water) {
                        if (table[elephant2.viTri + nuocDiTrenVoi + 1].player == 1 && (table[elephant2.viTri + nuocDiTrenVoi + 1].sucmanh == 8 || table[elephant2.viTri + nuocDiTrenVoi + 1].sucmanh == 1)) {
                            nuocDiTrenVoi = 0;
                        } else if (table[elephant2.viTri + nuocDiTrenVoi + 1].player == 1 && table[elephant2.viTri + nuocDiTrenVoi].trap1) {
                            nuocDiTrenVoi = 0;
                        }
                    }
                } else {
                    // The elephant cannot capture the player-1 cell above, so that direction is
                    // rejected.
                    nuocDiTrenVoi = 0;
                }

            } else {
                // Target not player 1: the left, above and right neighbours, each skipped if
                // water.
                if ((elephant2.viTri + nuocDiTrenVoi) % 7 > 0 && !table[elephant2.viTri + nuocDiTrenVoi - 1].water) {
                    if (table[elephant2.viTri + nuocDiTrenVoi - 1].player == 1 && (table[elephant2.viTri + nuocDiTrenVoi - 1].sucmanh == 8 || table[elephant2.viTri + nuocDiTrenVoi - 1].sucmanh == 1)) {
                        nuocDiTrenVoi = 0;
                    } else if (table[elephant2.viTri + nuocDiTrenVoi - 1].player == 1 && table[elephant2.viTri + nuocDiTrenVoi].trap1) {
                        nuocDiTrenVoi = 0;
                    }
                }
                if (elephant2.viTri + nuocDiTrenVoi - 7 >= 0 && !table[elephant2.viTri + nuocDiTrenVoi - 7].water) {
                    if (table[elephant2.viTri + nuocDiTrenVoi - 7].player == 1 && (table[elephant2.viTri + nuocDiTrenVoi - 7].sucmanh == 8 || table[elephant2.viTri + nuocDiTrenVoi - 7].sucmanh == 1)) {
                        nuocDiTrenVoi = 0;
                    } else if (table[elephant2.viTri + nuocDiTrenVoi - 7].player == 1 && table[elephant2.viTri + nuocDiTrenVoi].trap1) {
                        nuocDiTrenVoi = 0;
                    }
                }
                if ((elephant2.viTri + nuocDiTrenVoi) % 7 < 6 && !table[elephant2.viTri + nuocDiTrenVoi + 1].water) {
                    if (table[elephant2.viTri + nuocDiTrenVoi + 1].player == 1 && (table[elephant2.viTri + nuocDiTrenVoi + 1].sucmanh == 8 || table[elephant2.viTri + nuocDiTrenVoi + 1].sucmanh == 1)) {
                        nuocDiTrenVoi = 0;
                    } else if (table[elephant2.viTri + nuocDiTrenVoi + 1].player == 1 && table[elephant2.viTri + nuocDiTrenVoi].trap1) {
                        nuocDiTrenVoi = 0;
                    }
                }
            }
        }

        //Đến lượt hướng dưới
        if (nuocDiDuoiVoi != 0 && !table[elephant2.viTri + nuocDiDuoiVoi].den1) {
            // Down target: the left, below and right neighbours, under the same sucmanh 8-or-1
            // rule.
            if (table[elephant2.viTri + nuocDiDuoiVoi].player == 1) {//Nếu voi đè lên đơn vị khác hướng dưới
                if (elephant2.anduocDuoi != 0) {
                    if ((elephant2.viTri + nuocDiDuoiVoi) % 7 > 0 && !table[elephant2.viTri + nuocDiDuoiVoi - 1].water) {
                        if (table[elephant2.viTri + nuocDiDuoiVoi - 1].player == 1 && (table[elephant2.viTri + nuocDiDuoiVoi - 1].sucmanh == 8 || table[elephant2.viTri + nuocDiDuoiVoi - 1].sucmanh == 1)) {
                            nuocDiDuoiVoi = 0;
                        } else if (table[elephant2.viTri + nuocDiDuoiVoi - 1].player == 1 && table[elephant2.viTri + nuocDiDuoiVoi].trap1) {
                            nuocDiDuoiVoi = 0;
                        }
                    }
                    if (elephant2.viTri + nuocDiDuoiVoi + 7 <= 62 && !table[elephant2.viTri + nuocDiDuoiVoi + 7].water) {
                        if (table[elephant2.viTri + nuocDiDuoiVoi + 7].player == 1 && (table[elephant2.viTri + nuocDiDuoiVoi + 7].sucmanh == 8 || table[elephant2.viTri + nuocDiDuoiVoi + 7].sucmanh == 1)) {
                            nuocDiDuoiVoi = 0;
                        } else if (table[elephant2.viTri + nuocDiDuoiVoi + 7].player == 1 && table[elephant2.viTri + nuocDiDuoiVoi].trap1) {
                            nuocDiDuoiVoi = 0;
                        }
                    }
                    if ((elephant2.viTri + nuocDiDuoiVoi) % 7 < 6 && !table[elephant2.viTri + nuocDiDuoiVoi + 1].water) {
                        if (table[elephant2.viTri + nuocDiDuoiVoi + 1].player == 1 && (table[elephant2.viTri + nuocDiDuoiVoi + 1].sucmanh == 8 || table[elephant2.viTri + nuocDiDuoiVoi + 1].sucmanh == 1)) {
                            nuocDiDuoiVoi = 0;
                        } else if (table[elephant2.viTri + nuocDiDuoiVoi + 1].player == 1 && table[elephant2.viTri + nuocDiDuoiVoi].trap1) {
                            nuocDiDuoiVoi = 0;
                        }
                    }
                } else {
                    // The elephant cannot capture the player-1 cell below, so that direction is
                    // rejected.
                    nuocDiDuoiVoi = 0;
                }
            } else {
                if ((elephant2.viTri + nuocDiDuoiVoi) % 7 > 0 && !table[elephant2.viTri + nuocDiDuoiVoi - 1].water) {
                    if (table[elephant2.viTri + nuocDiDuoiVoi - 1].player == 1 && (table[elephant2.viTri + nuocDiDuoiVoi - 1].sucmanh == 8 || table[elephant2.viTri + nuocDiDuoiVoi - 1].sucmanh == 1)) {
                        nuocDiDuoiVoi = 0;
                    } else if (table[elephant2.viTri + nuocDiDuoiVoi - 1].player == 1 && table[elephant2.viTri + nuocDiDuoiVoi].trap1) {
                        nuocDiDuoiVoi = 0;
                    }
                }
                if (elephant2.viTri + nuocDiDuoiVoi + 7 <= 62 && !table[elephant2.viTri + nuocDiDuoiVoi + 7].water) {
                    if (table[elephant2.viTri + nuocDiDuoiVoi + 7].player == 1 && (table[elephant2.viTri + nuocDiDuoiVoi + 7].sucmanh == 8 || table[elephant2.viTri + nuocDiDuoiVoi + 7].sucmanh == 1)) {
                        nuocDiDuoiVoi = 0;
                    } else if (table[elephant2.viTri + nuocDiDuoiVoi + 7].player == 1 && table[elephant2.viTri + nuocDiDuoiVoi].trap1) {
                        nuocDiDuoiVoi = 0;
                    }
                }
                if ((elephant2.viTri + nuocDiDuoiVoi) % 7 < 6 && !table[elephant2.viTri + nuocDiDuoiVoi + 1].water) {
                    if (table[elephant2.viTri + nuocDiDuoiVoi + 1].player == 1 && (table[elephant2.viTri + nuocDiDuoiVoi + 1].sucmanh == 8 || table[elephant2.viTri + nuocDiDuoiVoi + 1].sucmanh == 1)) {
                        nuocDiDuoiVoi = 0;
                    } else if (table[elephant2.viTri + nuocDiDuoiVoi + 1].player == 1 && table[elephant2.viTri + nuocDiDuoiVoi].trap1) {
                        nuocDiDuoiVoi = 0;
                    }
                }
            }
        }

        //Đến lượt hướng trái
        if (nuocDiTraiVoi != 0 && !table[elephant2.viTri + nuocDiTraiVoi].den1) {
            // Left target: the left, below and above neighbours.
            if (table[elephant2.viTri + nuocDiTraiVoi].player == 1) {//Nếu voi đè lên đơn vị khác hướng trái
                if (elephant2.anduocTrai != 0) {
                    if ((elephant2.viTri + nuocDiTraiVoi) % 7 > 0 && !table[elephant2.viTri + nuocDiTraiVoi - 1].water) {
                        if (table[elephant2.viTri + nuocDiTraiVoi - 1].player == 1 && (table[elephant2.viTri + nuocDiTraiVoi - 1].sucmanh == 8 || table[elephant2.viTri + nuocDiTraiVoi - 1].sucmanh == 1)) {
                            nuocDiTraiVoi = 0;
                        } else if (table[elephant2.viTri + nuocDiTraiVoi - 1].player == 1 && table[elephant2.viTri + nuocDiTraiVoi].trap1) {
                            nuocDiTraiVoi = 0;
                        }
                    }
                    if (elephant2.viTri + nuocDiTraiVoi + 7 <= 62 && !table[elephant2.viTri + nuocDiTraiVoi + 7].water) {
                        // In this block the operands are in the other order, to the same effect.
                        if (table[elephant2.viTri + nuocDiTraiVoi + 7].player == 1 && (table[elephant2.viTri + nuocDiTraiVoi + 7].sucmanh == 1 || table[elephant2.viTri + nuocDiTraiVoi + 7].sucmanh == 8)) {
                            nuocDiTraiVoi = 0;
                        } else if (table[elephant2.viTri + nuocDiTraiVoi + 7].player == 1 && table[elephant2.viTri + nuocDiTraiVoi].trap1) {
                            nuocDiTraiVoi = 0;
                        }
                    }
                    if (elephant2.viTri + nuocDiTraiVoi - 7 >= 0 && !table[elephant2.viTri + nuocDiTraiVoi - 7].water) {
                        if (table[elephant2.viTri + nuocDiTraiVoi - 7].player == 1 && (table[elephant2.viTri + nuocDiTraiVoi - 7].sucmanh == 1 || table[elephant2.viTri + nuocDiTraiVoi - 7].sucmanh == 8)) {
                            nuocDiTraiVoi = 0;
                        } else if (table[elephant2.viTri + nuocDiTraiVoi - 7].player == 1 && table[elephant2.viTri + nuocDiTraiVoi].trap1) {
                            nuocDiTraiVoi = 0;
                        }
                    }
                } else {
                    // The elephant cannot capture the player-1 cell to the left, so it is
                    // rejected.
                    nuocDiTraiVoi = 0;
                }
            } else {

                if ((elephant2.viTri + nuocDiTraiVoi) % 7 > 0 && !table[elephant2.viTri + nuocDiTraiVoi - 1].water) {
                    if (table[elephant2.viTri + nuocDiTraiVoi - 1].player == 1 && (table[elephant2.viTri + nuocDiTraiVoi - 1].sucmanh == 8 || table[elephant2.viTri + nuocDiTraiVoi - 1].sucmanh == 1)) {
                        nuocDiTraiVoi = 0;
                    } else if (table[elephant2.viTri + nuocDiTraiVoi - 1].player == 1 && table[elephant2.viTri + nuocDiTraiVoi].trap1) {
                        nuocDiTraiVoi = 0;
                    }
                }
                if (elephant2.viTri + nuocDiTraiVoi + 7 <= 62 && !table[elephant2.viTri + nuocDiTraiVoi + 7].water) {
                    if (table[elephant2.viTri + nuocDiTraiVoi + 7].player == 1 && (table[elephant2.viTri + nuocDiTraiVoi + 7].sucmanh == 1 || table[elephant2.viTri + nuocDiTraiVoi + 7].sucmanh == 8)) {
                        nuocDiTraiVoi = 0;
                    } else if (table[elephant2.viTri + nuocDiTraiVoi + 7].player == 1 && table[elephant2.viTri + nuocDiTraiVoi].trap1) {
                        nuocDiTraiVoi = 0;
                    }
                }
                if (elephant2.viTri + nuocDiTraiVoi - 7 >= 0 && !table[elephant2.viTri + nuocDiTraiVoi - 7].water) {
                    if (table[elephant2.viTri + nuocDiTraiVoi - 7].player == 1 && (table[elephant2.viTri + nuocDiTraiVoi - 7].sucmanh == 1 || table[elephant2.viTri + nuocDiTraiVoi - 7].sucmanh == 8)) {
                        nuocDiTraiVoi = 0;
                    } else if (table[elephant2.viTri + nuocDiTraiVoi - 7].player == 1 && table[elephant2.viTri + nuocDiTraiVoi].trap1) {
                        nuocDiTraiVoi = 0;
                    }
                }
            }
        }

        //Đến lượt hướng phải
        if (nuocDiPhaiVoi != 0 && !table[elephant2.viTri + nuocDiPhaiVoi].den1) {
            // Right target: the above, below and right neighbours.
            if (table[elephant2.viTri + nuocDiPhaiVoi].player == 1) {//Nếu voi đè lên đơn vị khác hướng phải
                if (elephant2.anduocPhai != 0) {
                    if (elephant2.viTri + nuocDiPhaiVoi - 7 >= 0 && !table[elephant2.viTri + nuocDiPhaiVoi - 7].water) {
                        if (table[elephant2.viTri + nuocDiPhaiVoi - 7].player == 1 && (table[elephant2.viTri + nuocDiPhaiVoi - 7].sucmanh == 8 || table[elephant2.viTri + nuocDiPhaiVoi - 7].sucmanh == 1)) {
                            nuocDiPhaiVoi = 0;
                        } else if (table[elephant2.viTri + nuocDiPhaiVoi - 7].player == 1 && table[elephant2.viTri + nuocDiPhaiVoi].trap1) {
                            nuocDiPhaiVoi = 0;
                        }
                    }
                    // < 63 here is the same bound as the <= 62 used elsewhere.
                    if (elephant2.viTri + nuocDiPhaiVoi + 7 < 63 && !table[elephant2.viTri + nuocDiPhaiVoi + 7].water) {
                        if (table[elephant2.viTri + nuocDiPhaiVoi + 7].player == 1 && (table[elephant2.viTri + nuocDiPhaiVoi + 7].sucmanh == 8 || table[elephant2.viTri + nuocDiPhaiVoi + 7].sucmanh == 1)) {
                            nuocDiPhaiVoi = 0;
                        } else if (table[elephant2.viTri + nuocDiPhaiVoi + 7].player == 1 && table[elephant2.viTri + nuocDiPhaiVoi].trap1) {
                            nuocDiPhaiVoi = 0;
                        }
                    }
                    if ((elephant2.viTri + nuocDiPhaiVoi) % 7 < 6 && !table[elephant2.viTri + nuocDiPhaiVoi + 1].water) {
                        if (table[elephant2.viTri + nuocDiPhaiVoi + 1].player == 1 && (table[elephant2.viTri + nuocDiPhaiVoi + 1].sucmanh == 8 || table[elephant2.viTri + nuocDiPhaiVoi + 1].sucmanh == 1)) {
                            nuocDiPhaiVoi = 0;
                        } else if (table[elephant2.viTri + nuocDiPhaiVoi + 1].player == 1 && table[elephant2.viTri + nuocDiPhaiVoi].trap1) {
                            nuocDiPhaiVoi = 0;
                        }
                    }
                } else {
                    // The elephant cannot capture the player-1 cell to the right, so it is
                    // rejected.
                    nuocDiPhaiVoi = 0;
                }
            } else {

                if (elephant2.viTri + nuocDiPhaiVoi - 7 >= 0 && !table[elephant2.viTri + nuocDiPhaiVoi - 7].water) {
                    if (table[elephant2.viTri + nuocDiPhaiVoi - 7].player == 1 && (table[elephant2.viTri + nuocDiPhaiVoi - 7].sucmanh == 8 || table[elephant2.viTri + nuocDiPhaiVoi - 7].sucmanh == 1)) {
                        nuocDiPhaiVoi = 0;
                    } else if (table[elephant2.viTri + nuocDiPhaiVoi - 7].player == 1 && table[elephant2.viTri + nuocDiPhaiVoi].trap1) {
                        nuocDiPhaiVoi = 0;
                    }
                }
                if (elephant2.viTri + nuocDiPhaiVoi + 7 < 63 && !table[elephant2.viTri + nuocDiPhaiVoi + 7].water) {
                    if (table[elephant2.viTri + nuocDiPhaiVoi + 7].player == 1 && (table[elephant2.viTri + nuocDiPhaiVoi + 7].sucmanh == 8 || table[elephant2.viTri + nuocDiPhaiVoi + 7].sucmanh == 1)) {
                        nuocDiPhaiVoi = 0;
                    } else if (table[elephant2.viTri + nuocDiPhaiVoi + 7].player == 1 && table[elephant2.viTri + nuocDiPhaiVoi].trap1) {
                        nuocDiPhaiVoi = 0;
                    }
                }
                if ((elephant2.viTri + nuocDiPhaiVoi) % 7 < 6 && !table[elephant2.viTri + nuocDiPhaiVoi + 1].water) {
                    if (table[elephant2.viTri + nuocDiPhaiVoi + 1].player == 1 && (table[elephant2.viTri + nuocDiPhaiVoi + 1].sucmanh == 8 || table[elephant2.viTri + nuocDiPhaiVoi + 1].sucmanh == 1)) {
                        nuocDiPhaiVoi = 0;
                    } else if (table[elephant2.viTri + nuocDiPhaiVoi + 1].player == 1 && table[elephant2.viTri + nuocDiPhaiVoi].trap1) {
                        nuocDiPhaiVoi = 0;
                    }
                }
            }
        }

        // Ưu tiên ô den1 kề bên, sau đó là nước ăn quân, cuối cùng là nước đi còn lại
        int huongDi = 1;
        // The elephant is the one piece that tries den1 neighbours before captures, in the order
        // up, left, down, right. Example: elephant on 12 with table[5].den1 returns -7 even if a
        // capture is open. The starting 1 of huongDi is overwritten on every path.
        if (elephant2.viTri - 7 >= 0 && table[elephant2.viTri - 7].den1) {
            huongDi = -7;
        } else if (elephant2.viTri % 7 > 0 && table[elephant2.viTri - 1].den1) {
            huongDi = -1;
        } else if (elephant2.viTri + 7 <= 62 && table[elephant2.viTri + 7].den1) {
            huongDi = 7;
        } else if ((elephant2.viTri % 7 < 6 && table[elephant2.viTri + 1].den1)) {
            huongDi = 1;
        } else if (anTrenVoi && nuocDiTrenVoi != 0) {
            huongDi = anDuocTrenVoi;
        } else if (anDuoiVoi && nuocDiDuoiVoi != 0) {
            huongDi = anDuocDuoiVoi;
        } else if (anTraiVoi && nuocDiTraiVoi != 0) {
            huongDi = anDuocTraiVoi;
        } else if (anPhaiVoi && nuocDiPhaiVoi != 0) {
            huongDi = anDuocPhaiVoi;
        } else {
            // Cells 2 to 6: left, down, up, right; 0 if none survived.
            if (elephant2.viTri >= 2 && elephant2.viTri <= 6) {
                if (nuocDiTraiVoi != 0) {
                    huongDi = nuocDiTraiVoi;
                } else if (nuocDiDuoiVoi != 0) {
                    huongDi = nuocDiDuoiVoi;
                } else if (nuocDiTrenVoi != 0) {
                    huongDi = nuocDiTrenVoi;
                } else if (nuocDiPhaiVoi != 0) {
                    huongDi = nuocDiPhaiVoi;
                } else {
                    huongDi = 0;
                }
            } else {
                // Elsewhere up, right, left, down; 0 if none survived.
                if (nuocDiTrenVoi != 0) {
                    huongDi = nuocDiTrenVoi;
                } else if (nuocDiPhaiVoi != 0) {
                    huongDi = nuocDiPhaiVoi;
                } else if (nuocDiTraiVoi != 0) {
                    huongDi = nuocDiTraiVoi;
                } else if (nuocDiDuoiVoi != 0) {
                    huongDi = nuocDiDuoiVoi;
                } else {
                    huongDi = 0;
                }
            }
        }


        return huongDi;
    }

    /**
     * Chooses the next move for the side whose pieces are held in the "2" fields. A move is an
     * AIRecord pairing a piece name with a cell offset on a board seven cells wide: +7 is one row
     * down, -7 one row up, and -1/+1 one cell left or right.
     *
     * Priority order: pieces flagged as threatened are found first. Then a leopard capture wins,
     * then a tiger capture. Next come the no-threat fallbacks (capture candidates, scripted lion,
     * cat and wolf moves, and a random piece). Last come the threatened-piece paths. Each piece's
     * own planned offset is taken from its raQuyetDinhCho* method, and 0 there means it has no
     * move.
     */
    public AIRecord raQuyetDinh() {

        // All eight threat flags are cleared so flags from the previous decision cannot add pieces
        // this time.
        uuTienRat = false;
        uuTienCat = false;
        uuTienDog = false;
        uutienWolf = false;
        uuTienLeopard = false;
        uuTienTiger = false;
        uuTienLion = false;
        uuTienVoi = false;

        AIRecord recordReturn = null;

        // aiRecord is reused across calls; clearing it keeps last call's records out of every size
        // test and random pick below.
        aiRecord.clear();

        // animal[i] holds the planned offset for piece i in the order rat, cat, dog, wolf,
        // leopard, tiger, lion, elephant. A missing piece leaves 0, the same value as a piece with
        // no move, so later loops skip both.
        int[] animal = new int[8];

        // Each decider starts with its own tinhToan call, so running them one after another does
        // not mix their scratch values.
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
            // Threat tests run only for pieces with a nonzero planned move, so a piece that is
            // threatened but cannot move is never flagged.
            if (animal[i] != 0) {
                switch (i) {
                    case 0:

                        // Rat: a cell at ±7 or ±1 with sucmanh 1 to 7 flags it, as does one at ±28
                        // or ±3 with sucmanh 6 or 7. These tests read sucmanh only, not the cell's
                        // player. Example: rat on 31, cell 38 at sucmanh 4 flags it.
                        if (rat2.viTri+7 < 63) {
                            if (table[rat2.viTri+7].sucmanh >= 1 && table[rat2.viTri+7].sucmanh <= 7)
                                uuTienRat = true;
                        }

                        if (rat2.viTri+28 < 63) {
                            if (table[rat2.viTri+28].sucmanh >= 6 && table[rat2.viTri+28].sucmanh <= 7)
                                uuTienRat = true;
                        }

                        if (rat2.viTri-7 >= 0) {
                            // rat2.viTri+-7 is the same index as rat2.viTri-7.
                            if (table[rat2.viTri-7].sucmanh >= 1 && table[rat2.viTri+-7].sucmanh <= 7)
                                uuTienRat = true;
                        }

                        if (rat2.viTri-28 >= 0) {
                            if (table[rat2.viTri-28].sucmanh >= 6 && table[rat2.viTri-28].sucmanh <= 7)
                                uuTienRat = true;
                        }

                        if (rat2.viTri%7 > 0) {
                            if (table[rat2.viTri-1].sucmanh >= 1 && table[rat2.viTri-1].sucmanh <= 7)
                                uuTienRat = true;
                        }

                        // A column above 2 keeps viTri - 3 in the same row; the column-below-4
                        // test below does the same for viTri + 3.
                        if (rat2.viTri%7 > 2) {
                            if (table[rat2.viTri-3].sucmanh >= 6 && table[rat2.viTri-3].sucmanh <= 7)
                                uuTienRat = true;
                        }

                        if (rat2.viTri%7 < 6) {
                            if (table[rat2.viTri+1].sucmanh >= 1 && table[rat2.viTri+1].sucmanh <= 7)
                                uuTienRat = true;

                        }

                        if (rat2.viTri%7 < 4) {
                            if (table[rat2.viTri+3].sucmanh >= 6 && table[rat2.viTri+3].sucmanh <= 7)
                                uuTienRat = true;
                        }

                        // The rat's planned offset from its decider is recorded, not a new escape
                        // move.
                        if (uuTienRat) {
                            AIRecord record = new AIRecord("RAT", animal[i]);
                            aiRecord.add(record);
                        }

                        break;
                    case 1:
                        // Cat: sucmanh 2 or more at ±7 or ±1, or 6 to 7 at ±28 or ±3.
                        if (cat2.viTri+7 < 63) {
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
                        // Dog: sucmanh 3 or more next to it, 6 to 7 at ±28 or ±3.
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
                        // Wolf: sucmanh 4 or more next to it, 6 to 7 at ±28 or ±3.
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
                        // Leopard: sucmanh 5 or more next to it, 6 to 7 at ±28 or ±3.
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

                        // Tiger: sucmanh 6 or more next to it, 6 to 7 at ±28 or ±3.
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

                        // Lion: sucmanh 7 or more next to it, exactly 7 at ±28 or ±3.
                        if (lion2.viTri+7 < 63) {
                            if (table[lion2.viTri+7].sucmanh >= 7)
                                uuTienLion = true;
                        }

                        if (lion2.viTri+28 < 63) {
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

                        // Elephant: only the four adjacent cells, sucmanh 8 or 1; no ±28 or ±3
                        // tests.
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

        // A leopard capture overrides every flag gathered above. It returns a fixed step (7, -7,
        // -1, 1) for the first direction with a capture, without consulting animal[4] or the
        // leopard's screens.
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

        // A tiger capture comes next, returning the anduoc value itself in the order down, up,
        // left, right; this path also skips the tiger's screens.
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

        // No threatened piece: this branch always returns, so the code after it runs only when
        // aiRecord already holds records.
        if (aiRecord.size == 0) {

            // Collects every piece that has a planned move and any nonzero capture offset; the
            // recorded offset is the planned move, which need not be the capture.
            for (int i = 0; i < 8; i++) {
                if (animal[i] != 0) {
                    switch (i) {
                        case 0:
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
                // MathUtils.random(n) returns 0 to n inclusive, so random(size - 1) gives a valid
                // index. Example: three records give 0, 1 or 2.
                int index = MathUtils.random(aiRecord.size - 1);
                recordReturn = aiRecord.get(index);
                return recordReturn;
            } else if (Player1.instance.clickLion && lion2 != null) {

                // Called on the lion with the board before its anduoc fields are read below.
                lion2.kiemTraXungQuanhPlayer2(table);
                // Each pass through this branch adds one; passes 1 to 4 return +1, +1, -7, +1 in
                // turn, and from the fifth pass the checks below apply.
                step++;
                if (step == 1) {
                    recordReturn = new AIRecord("LION", 1);
                    return recordReturn;
                }
                if (step == 2) {
                    recordReturn = new AIRecord("LION", 1);
                    return recordReturn;
                }
                if (step == 3) {
                    recordReturn = new AIRecord("LION", -7);
                    return recordReturn;
                }
                if (step == 4) {
                    recordReturn = new AIRecord("LION", 1);
                    return recordReturn;
                }

                // Captures onto a neighbour whose tiger flag is set, in the order down, left, up,
                // right.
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

                // Positions of tiger1 pick a side step: 57 gives -1, 61 gives +1.
                if (tiger1 != null && tiger1.viTri == 57) {
                    recordReturn = new AIRecord("LION", -1);
                    return recordReturn;
                }

                if (tiger1 != null && tiger1.viTri == 61) {
                    recordReturn = new AIRecord("LION", 1);
                    return recordReturn;
                }
                // Otherwise the lion steps onto an adjacent trap2 cell, left unless tiger1 is on
                // 57, then right unless it is on 61. When nothing matches, control falls to the
                // code after this branch.
                if (tiger1 == null || tiger1.viTri != 57) {
                    if (lion2.viTri % 7 > 0 && table[lion2.viTri-1].trap2) {
                        recordReturn = new AIRecord("LION", -1);
                        return recordReturn;
                    }
                }
                if (tiger1 == null || tiger1.viTri != 61) {
                    if (lion2.viTri % 7 < 6 && table[lion2.viTri+1].trap2) {
                        recordReturn = new AIRecord("LION", 1);
                        return recordReturn;
                    }
                }
            }



            // k is 0, 1 or 2, since MathUtils.random(int) includes both ends.
            int k = MathUtils.random(2);
            // Only for cat2 on 54 and wolf2 on 46: k picks the wolf -1 step, a fresh rat move, or
            // the cat +1 step.
            if (cat2 != null && wolf2 != null && cat2.viTri == 54 && wolf2.viTri == 46) {
                System.out.println(k);
                switch (k) {
                    case 0:
                        dichWolf = true;
                        recordReturn = new AIRecord("WOLF", -1);
                        return recordReturn;

                    case 1:
                        // Recomputes the rat's move rather than reusing animal[0]. Once the rat
                        // is taken, the cat's move of case 2 is made instead.
                        if (rat2 != null) {
                            recordReturn = new AIRecord("RAT", raQuyetDinhChoRat());
                            return recordReturn;
                        }
                    case 2:

                        dichCat = true;
                        recordReturn = new AIRecord("CAT", 1);
                        return recordReturn;
                }

            } else {
                // The first call that reaches here moves the cat +1 once, while the cat is on the
                // board. After that the flag skips this step.
                if (dichCat == false && cat2 != null) {
                    dichCat = true;
                    recordReturn = new AIRecord("CAT", 1);
                    return recordReturn;
                }

                // An elephant with a left capture offset steps -1, whatever its planned move.
                if (elephant2 != null)
                    if (elephant2.anduocTrai != 0) {
                        recordReturn = new AIRecord("ELEPHANT", -1);
                        return recordReturn;
                    }

                // raQuyetDinhChoTiger runs here and again for the record. Nothing changes the
                // board or tiger2 between the calls, so both give the same offset. The wolf -1
                // step comes first, once, while dichWolf is false and wolf2 is present.
                if (tiger2 != null)
                    if (raQuyetDinhChoTiger() != 0) {
                        if (dichWolf == false && wolf2 != null) {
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
                // Fallback: every piece with a nonzero planned move is added, capture or not;
                // aiRecord is empty here because the capture loop above added nothing.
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


            // Uniform random choice among the pieces added just above; none gives no move.
            if (aiRecord.size > 0) {
                int index = MathUtils.random(aiRecord.size - 1);
                recordReturn = aiRecord.get(index);
            }
            // recordReturn stays null when no piece has a move, so callers can receive null here.
            return recordReturn;
        }

        // Threatened pieces exist. First, the first piece in rat-to-elephant order with a planned
        // move and any capture offset is returned, even if it is not one of the flagged pieces.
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

        // Next, an elephant capture gives a fixed step in the order down, up, left, right.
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

        // Then a lion capture, returning the anduoc value itself in the order down, up, left,
        // right.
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



        // Finally a random flagged piece from aiRecord, with its planned move. aiRecord is
        // non-empty on this path, so recordReturn is set.
        if (aiRecord.size > 0) {
            int index = MathUtils.random(aiRecord.size - 1);
            recordReturn = aiRecord.get(index);
        }

        return recordReturn;


    }

    /**
     * Returns null and has no other effect.
     */
    public AIRecord setTiger() {
        return null;
    }

    /**
     * kiem tra xem quan ho co duong tien ko
     */
    public boolean kiemTraNuocPhatTrienChoTiger() {
        // Each flag starts true and is only ever cleared; bDuoi is never cleared, so the result
        // depends on the other three.
        boolean bTrai = true;
        boolean bPhai = true;
        boolean bTren = true;
        boolean bDuoi = true;
        // Moving up subtracts 7 and sideways adds or subtracts 1. The guard keeps every read below
        // within indices 0..62 and its row. For example, viTri 19 passes (19%7=5, 19-14=5,
        // 19+8=27) and reads 12, 13, 11 and 5.
        if (tiger2.viTri - 7 - 7 > 0 && tiger2.viTri % 7 > 2 && tiger2.viTri % 7 < 6
                && tiger2.viTri + 1 + 7 < 63) {
            // The cell above is den1: a player-1 cell on either side of it clears bTren.
            if (table[tiger2.viTri - 7].den1) {
                if (table[tiger2.viTri - 7 + 1].player == 1)
                    bTren = false;
                if (table[tiger2.viTri - 7 - 1].player == 1)
                    bTren = false;
            }
            // sucmanh 6 or more two rows up, or beside the cell above, clears bTren. These reads
            // do not check the cell's player.
            if (table[tiger2.viTri - 7 - 7].sucmanh >= 6)
                bTren = false;
            if (table[tiger2.viTri - 7 - 1].sucmanh >= 6)
                bTren = false;
            if (table[tiger2.viTri - 7 + 1].sucmanh >= 6)
                bTren = false;
        }

        // Left test: a column above 1 keeps viTri - 2 in the row. It reads around the cell to the
        // left of the tiger.
        if (tiger2.viTri % 7 > 1 && tiger2.viTri - 7 - 7 > 0
                && tiger2.viTri + 1 + 7 < 63) {
            System.out.println("aaaa");
            // The left cell is den1: a player-1 cell below it or further left clears bTrai.
            if (table[tiger2.viTri - 1].den1) {
                if (table[tiger2.viTri - 1 + 7].player == 1)
                    bTrai = false;
                if (table[tiger2.viTri - 1 - 1].player == 1)
                    bTrai = false;
            }
            // sucmanh 6 or more above the left cell, below it, or two cells left of the tiger
            // clears bTrai.
            if (table[tiger2.viTri - 1 - 7].sucmanh >= 6)
                bTrai = false;
            if (table[tiger2.viTri - 1 + 7].sucmanh >= 6)
                bTrai = false;
            if (table[tiger2.viTri - 1 - 1].sucmanh >= 6) {
                System.out.println("bbbb");
                bTrai = false;
            }
        }

        // Right test: a column below 5 keeps viTri + 2 in the row.
        if (tiger2.viTri % 7 < 5 && tiger2.viTri - 7 - 7 > 0
                && tiger2.viTri + 1 + 7 < 63) {
            // The right cell is den1: a player-1 cell below it or further right clears bPhai.
            if (table[tiger2.viTri + 1].den1) {
                if (table[tiger2.viTri + 1 + 7].player == 1)
                    bPhai = false;
                if (table[tiger2.viTri + 1 + 1].player == 1)
                    bPhai = false;
            }
            if (table[tiger2.viTri + 1 - 7].sucmanh >= 6)
                bPhai = false;
            if (table[tiger2.viTri + 1 + 7].sucmanh >= 6)
                bPhai = false;
            if (table[tiger2.viTri + 1 + 1].sucmanh >= 6)
                bPhai = false;
        }
        // True only when no test cleared a flag; a tiger whose position fails every guard returns
        // true, since no test ran.
        return (bTrai && bPhai && bTren && bDuoi) ? true : false;
    }
}
