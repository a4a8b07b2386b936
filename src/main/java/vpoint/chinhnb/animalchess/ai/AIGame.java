package vpoint.chinhnb.animalchess.ai;

import com.badlogic.gdx.utils.Array;

import vpoint.chinhnb.animalchess.entities.BanCo;
import vpoint.chinhnb.animalchess.entities.QuanCo;

/**
 * Holds per-direction move and capture results for the pieces of the second set, as read by the
 * tinhToanNuocDiCoThe... methods.
 */
public class AIGame {
    public Array<AIRecord> aiRecord;

    private BanCo table[] ;

    private int STEP = 0;

    private int nuocDi[];

    private int dinhGia[];

    private int viTri;

    public boolean backDuoi, backPhai, backTrai, backTren;

    public boolean uuTienCat, uuTienDog, uuTienLeopard, uuTienLion, uuTienRat, uuTienTiger, uuTienVoi, uutienWolf;

    //Số nước đi có thể của Chuột
    public boolean anPhaiRat, anTrenRat,anTraiRat, anDuoiRat;
    public int nuocDiTruoc, nuocDiTrenRat, nuocDiPhaiRat, nuocDiTraiRat, nuocDiDuoiRat;
    /**
     * These four are shared by every tinhToanNuocDiCoThe... method. Each call resets them to 0 and
     * refills them, so they only hold the values for the last piece computed.
     */
    private int trai,phai,duoi,tren;
    /**
     * Each of these is 0 unless the matching anduoc value of the piece was nonzero. The tinhToan
     * method of that piece resets it on every call.
     */
    private int anDuocDuoiRat, anDuocPhaiRat, anDuocTrenRat, anDuocTraiRat;

    public boolean anPhaiCat, anTrenCat,anTraiCat, anDuoiCat;
    public int nuocDiPhaiCat, nuocDiTrenCat, nuocDiDuoiCat, nuocDiTraiCat;
    private int anDuocDuoiCat, anDuocPhaiCat, anDuocTrenCat, anDuocTraiCat;

    //Số nước đi có thể của Chó
    public boolean anPhaiDog, anTrenDog,anTraiDog, anDuoiDog;
    public int nuocDiPhaiDog, nuocDiTrenDog, nuocDiTraiDog, nuocDiDuoiDog;
    private int anDuocDuoiDog, anDuocPhaiDog, anDuocTrenDog, anDuocTraiDog;

    //Số nước đi có thể của Sói
    public boolean anPhaiWolf, anTrenWolf,anTraiWolf, anDuoiWolf;
    public int nuocDiPhaiWolf, nuocDiTrenWolf, nuocDiDuoiWolf, nuocDiTraiWolf;
    private int anDuocDuoiWolf, anDuocPhaiWolf, anDuocTrenWolf, anDuocTraiWolf;

    //Số nước đi có thể của Báo
    public boolean anPhaiLeopard, anTrenLeopard,anTraiLeopard, anDuoiLeopard;
    public int nuocDiPhaiLeopard, nuocDiTrenLeopard, nuocDiDuoiLeopard, nuocDiTraiLeopard;
    private int anDuocDuoiLeopard, anDuocPhaiLeopard, anDuocTrenLeopard, anDuocTraiLeopard;

    //Số nước đi có thể của Hổ
    public boolean anPhaiTiger, anTrenTiger,anTraiTiger, anDuoiTiger;
    public int nuocDiPhaiTiger, nuocDiTrenTiger, nuocDiDuoiTiger, nuocDiTraiTiger;
    private int anDuocDuoiTiger, anDuocPhaiTiger, anDuocTrenTiger, anDuocTraiTiger;

    //Số nước đi có thể của Sư Tử
    public boolean anPhaiLion, anTrenLion,anTraiLion, anDuoiLion;
    public int nuocDiPhaiLion, nuocDiTrenLion, nuocDiDuoiLion, nuocDiTraiLion;
    private int anDuocDuoiLion, anDuocPhaiLion, anDuocTrenLion, anDuocTraiLion;

    //Số nước đi có thể của Voi
    public boolean anPhaiVoi, anTrenVoi,anTraiVoi, anDuoiVoi;
    public int nuocDiPhaiVoi, nuocDiTrenVoi, nuocDiDuoiVoi, nuocDiTraiVoi;
    private int anDuocDuoiVoi, anDuocPhaiVoi, anDuocTrenVoi, anDuocTraiVoi;

    /**
     * Fields ending in 1 are filled by layQuanCo1 and those ending in 2 by layQuanCo2. The
     * tinhToan methods here read only the 2 set.
     */
    QuanCo rat1, rat2, dog1, dog2, wolf1, wolf2, cat1, cat2, leopard1, leopard2,
            tiger1, tiger2, lion1, lion2, elephant1, elephant2;

    boolean dichCat = false, dichWolf = false;
    /**
     * The board array is kept by reference, not copied, so later changes made by the caller are
     * visible here. nuocDi and dinhGia get one slot for each of 7 entries.
     */
    public AIGame(BanCo[] oBanCo) {
        nuocDi = new int[7];
        dinhGia = new int[7];

        table = oBanCo;
        aiRecord = new Array<AIRecord>();
    }

    /**
     * Clears the 1 set first, so a type missing from the list stays null instead of keeping a
     * reference from an earlier call. If a type appears twice, the later element wins. Types
     * outside the eight cases are ignored. A null type string throws NullPointerException from the
     * switch.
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
            // The case labels are exact, case-sensitive matches.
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
     * Same rules as layQuanCo1, applied to the 2 set. It must run before any tinhToan method, and
     * the list must hold the piece that method reads, or the method dereferences null.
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
     * Every output is reset first, so nothing carries over from an earlier piece. For each
     * direction, a capture and a plain move are exclusive. A nonzero anduoc value sets the capture
     * flag and copies the capture value, leaving the move value at 0. Otherwise the move value is
     * copied and the capture flag stays false.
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

        // Only the value 0 counts as "no capture". Any nonzero value, including a negative one, is
        // treated as a capture.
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
     * Same rule as tinhToanNuocDiCoTheChoRat, reading cat2. Calling it overwrites the shared tren,
     * duoi, trai and phai.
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
     * Same rule as tinhToanNuocDiCoTheChoRat, reading dog2. The shared direction values are
     * overwritten.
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
     * Same rule as tinhToanNuocDiCoTheChoRat, reading wolf2. The shared direction values are
     * overwritten.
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
     * Same rule as tinhToanNuocDiCoTheChoRat, reading leopard2. The shared direction values are
     * overwritten.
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
     * Same rule as tinhToanNuocDiCoTheChoRat, reading tiger2. The shared direction values are
     * overwritten.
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
     * Same rule as tinhToanNuocDiCoTheChoRat, reading lion2. The shared direction values are
     * overwritten.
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
     * Same rule as tinhToanNuocDiCoTheChoRat, reading elephant2, which layQuanCo2 fills from type
     * "ELEPHANT". The shared direction values are overwritten.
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


}
