package vpoint.chinhnb.animalchess.ai;

import vpoint.chinhnb.animalchess.entities.BanCo;
import vpoint.chinhnb.animalchess.entities.QuanCo;

/**
 * Picks the next step for dog2 on a 63-cell board of 7 columns by 9 rows. raQuyetDinhChoDog
 * returns an offset to add to dog2.viTri: -7 up, +7 down, -1 left, +1 right, or a capture offset.
 * It returns 0 when no direction is left.
 */
public class AIGame {
    /**
     * Cell index is row * 7 + column, so 0..62. Every lookup below is guarded against going under
     * 0, past 62, or wrapping across a row edge through % 7.
     */
    private BanCo[] table;
    public int nuocDiTrenDog;  // lo quan co co the di
    private int anDuocTrenDog;
    public boolean anTrenDog;
    public int nuocDiPhaiDog;
    public int nuocDiTraiDog;
    public int nuocDiDuoiDog;
    private int anDuocTraiDog;
    private int anDuocPhaiDog;
    private int anDuocDuoiDog;
    public boolean anTraiDog;
    public boolean anPhaiDog;
    public boolean anDuoiDog;
    /**
     * Set to true only when the left target holds a player-1 piece and dog2.anduocTrai is 0.
     * Nothing in this class resets it.
     */
    public boolean backTrai;
    /**
     * Plain step offset per direction, read right after tinhToanNuocDiCoTheChoDog runs. 0 means
     * there is no plain step that way.
     */
    private int tren; // tinh toan
    private int trai;
    private int phai;
    private int duoi;

    /**
     * viTri is the cell index the offsets are added to.
     */
    QuanCo dog2;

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

        // Same rule as the up direction. A plain step wins over the capture offset, and 0 in both
        // leaves the direction closed.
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
            // The target holds a player-1 piece. It is kept only if dog2.anduocTren is nonzero.
            // Otherwise the direction is closed.
            if (table[dog2.viTri + nuocDiTrenDog].player == 1)
            {
                if (dog2.anduocTren != 0)
                {
                    // ================ huong nay an
                    if ((dog2.viTri + nuocDiTrenDog) % 7 > 0) // kiem tra co an tab ko
                    {
                        // The step is dropped if a player-1 neighbour of the target has sucmanh >=
                        // 3, or if any player-1 piece is adjacent while the target is trap1. For
                        // an upward step this checks left, up and right of the target. Below the
                        // target is dog2's own cell.
                        if (table[dog2.viTri + nuocDiTrenDog - 1].player == 1 && table[dog2.viTri + nuocDiTrenDog - 1].sucmanh >= 3)
                            nuocDiTrenDog = 0;
                        else if (table[dog2.viTri + nuocDiTrenDog - 1].player == 1 && table[dog2.viTri + nuocDiTrenDog].trap1)
                            nuocDiTrenDog = 0;
                    }
                    // Keeps the cell above the target on the board. Example: dog at 10 and offset
                    // -7 give target 3, whose upper cell -4 is skipped.
                    if (dog2.viTri + nuocDiTrenDog - 7 >= 0)
                    {
                        if (table[dog2.viTri + nuocDiTrenDog - 7].player == 1 && table[dog2.viTri + nuocDiTrenDog - 7].sucmanh >= 3)
                            nuocDiTrenDog = 0;
                        else if (table[dog2.viTri + nuocDiTrenDog - 7].player == 1 && table[dog2.viTri + nuocDiTrenDog].trap1)
                            nuocDiTrenDog = 0;
                    }
                    // Column < 6 keeps +1 in the same row. Without this guard, column 6 would read
                    // column 0 of the next row.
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
                    // Same neighbour rules when the target is empty or not player 1.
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
        // Downward step: checks left, below and right of the target. The cell above is dog2's own.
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
                    // 62 is the last index, so +7 stays on the board.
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
        // Leftward step: checks left, below and above the target. The right neighbour is dog2's
        // own cell.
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
                    // An opponent piece dog2 cannot take on the left closes the move and records
                    // it in backTrai.
                    nuocDiTraiDog = 0;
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
        // Rightward step: checks above, below and right of the target. The left neighbour is
        // dog2's own cell.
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
        // A capture that survived the filters wins, in the order up, down, left, right. The
        // returned value is the anDuoc* offset, even when the plain offset was the one filtered
        // above. The initial 7 never reaches the return, since every branch below assigns ketQua
        // or returns.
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
            // From here on, filters only drop steps that end near a piece with sucmanh 6 or 7,
            // whatever its player.
            if (nuocDiTrenDog != 0)
            {
                // Drops the step when the cell above the target is water and the cell four rows up
                // is dry land holding such a piece. Example: target 38, 31 is water, 10 holds the
                // piece.
                if (dog2.viTri + nuocDiTrenDog - 28 >= 0 && table[dog2.viTri + nuocDiTrenDog - 7].water && !table[dog2.viTri + nuocDiTrenDog - 28].water
                        && table[dog2.viTri + nuocDiTrenDog - 28].sucmanh >= 6
                        && table[dog2.viTri + nuocDiTrenDog - 28].sucmanh <= 7)
                    nuocDiTrenDog = 0;
                // Column > 2 keeps -3 in the same row. Example: target 32, in column 4, checks 29
                // in column 1.
                if ((dog2.viTri + nuocDiTrenDog) % 7 > 2
                        && (table[dog2.viTri + nuocDiTrenDog - 3].sucmanh >= 6 && table[dog2.viTri + nuocDiTrenDog - 3].sucmanh <= 7))
                    nuocDiTrenDog = 0;
                // Column < 4 keeps +3 in the same row. Example: target 29, in column 1, checks 32.
                if ((dog2.viTri + nuocDiTrenDog) % 7 < 4
                        && (table[dog2.viTri + nuocDiTrenDog + 3].sucmanh >= 6 && table[dog2.viTri + nuocDiTrenDog + 3].sucmanh <= 7))
                    nuocDiTrenDog = 0;
            }
            // Same three checks for a downward step, mirrored toward higher rows.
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
            if (nuocDiTraiDog != 0)
            {
                // Sideways steps only get the across-water checks, both downward and upward. There
                // is no same-row check three columns away.
                if (dog2.viTri + nuocDiTraiDog + 28 <= 62 && table[dog2.viTri + nuocDiTraiDog + 7].water && !table[dog2.viTri + nuocDiTraiDog + 28].water
                        && table[dog2.viTri + nuocDiTraiDog + 28].sucmanh >= 6
                        && table[dog2.viTri + nuocDiTraiDog + 28].sucmanh <= 7)
                    nuocDiTraiDog = 0;
                if (dog2.viTri + nuocDiTraiDog - 28 >= 0 && table[dog2.viTri + nuocDiTraiDog - 7].water && !table[dog2.viTri + nuocDiTraiDog - 28].water
                        && table[dog2.viTri + nuocDiTraiDog - 28].sucmanh >= 6
                        && table[dog2.viTri + nuocDiTraiDog - 28].sucmanh <= 7)
                    nuocDiTraiDog = 0;
            }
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
                    // Reached only when no neighbour of dog2 itself is den1. The den1 jumps above
                    // return raw -7, -1, 7, 1 and ignore the filtered offsets. With dog2 on cells
                    // 2..6 of the top row, the first open direction is returned at once, in the
                    // order left, down, up, right.
                    if (nuocDiTraiDog != 0)
                        return nuocDiTraiDog;
                    if (nuocDiDuoiDog != 0)
                        return nuocDiDuoiDog;
                    if (nuocDiTrenDog != 0)
                        return nuocDiTrenDog;
                    if (nuocDiPhaiDog != 0)
                        return nuocDiPhaiDog;
                }
                // Elsewhere the order is left, right, down, and an upward step is never chosen
                // here. 0 is returned when none of these three is open.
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

}
