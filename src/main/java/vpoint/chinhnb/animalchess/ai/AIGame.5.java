package vpoint.chinhnb.animalchess.ai;

import vpoint.chinhnb.animalchess.entities.BanCo;
import vpoint.chinhnb.animalchess.entities.QuanCo;

public class AIGame {

    /**
     * Capture offsets for each direction. Each is used when the matching plain offset is zero, and
     * it is the value returned when the matching an*Wolf flag wins at the end.
     */
    private int anDuocTrenWolf;

    private int anDuocPhaiWolf;

    private int anDuocTraiWolf;

    private int anDuocDuoiWolf;

    /**
     * Capture flags, tried in the order up, down, left, right. A flag wins only if the filtered
     * nuocDi* value for that direction is still non-zero.
     */
    public boolean anTrenWolf;

    public boolean anPhaiWolf;

    public boolean anTraiWolf;

    public boolean anDuoiWolf;

    /**
     * Recomputed on every call to raQuyetDinhChoWolf. A value of 0 means that direction is
     * rejected.
     */
    public int nuocDiTrenWolf;

    public int nuocDiPhaiWolf;

    public int nuocDiTraiWolf;

    public int nuocDiDuoiWolf;

    /**
     * Plain move offsets. A non-zero value takes precedence over the capture offset for the same
     * direction.
     */
    private int tren;

    private int phai;

    private int trai;

    private int duoi;

    /**
     * Must be set before raQuyetDinhChoWolf runs. Both it and table are dereferenced with no null
     * check.
     */
    QuanCo wolf2;
    /**
     * A board of 63 cells, 7 per row. Cell i is in row i / 7 and column i % 7. For example, cell
     * 23 is in row 3, column 2; the cell above is 16, the one below is 30, and its side neighbours
     * are 22 and 24.
     */
    private BanCo[] table;

    // Works out which move the wolf piece should make, based on the moves computed for each direction
    // and the board state. Returns the offset to add to the wolf's position, or 0 when no move is found.
    public int raQuyetDinhChoWolf() {
        tinhToanNuocDiCoTheChoWolf();
        int move = 7;
        // Zero means "no move" throughout, so a missing plain move falls back to the capture
        // offset.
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
        // First filter for the upward move. A den1 target skips the filter entirely. Otherwise the
        // move is dropped if a neighbour of the target holds a player-1 piece with sucmanh of 4 or
        // more, or any player-1 piece while the target is trap1. Once the move is zeroed, the
        // later checks look around the wolf's own cell, but they can only set 0 again, so the
        // result stands.
        if (nuocDiTrenWolf != 0 && !table[wolf2.viTri + nuocDiTrenWolf].den1) {
            // The target itself holds a player-1 piece, so the move survives only when
            // wolf2.anduocTren is non-zero.
            if (table[wolf2.viTri + nuocDiTrenWolf].player == 1) {
                if (wolf2.anduocTren != 0) {
                    // The target's left neighbour exists only when the target is not in column 0.
                    // The cell below the target is the wolf's own cell, so it is not checked.
                    if ((wolf2.viTri + nuocDiTrenWolf) % 7 > 0) {
                        if (table[(wolf2.viTri + nuocDiTrenWolf) - 1].player == 1
                                && table[(wolf2.viTri + nuocDiTrenWolf) - 1].sucmanh >= 4) {
                            nuocDiTrenWolf = 0;
                        } else if (table[(wolf2.viTri + nuocDiTrenWolf) - 1].player == 1
                                && table[wolf2.viTri + nuocDiTrenWolf].trap1) {
                            nuocDiTrenWolf = 0;
                        }
                    }
                    // The row above exists only for indices of 7 or more.
                    if ((wolf2.viTri + nuocDiTrenWolf) - 7 >= 0) {
                        if (table[(wolf2.viTri + nuocDiTrenWolf) - 7].player == 1
                                && table[(wolf2.viTri + nuocDiTrenWolf) - 7].sucmanh >= 4) {
                            nuocDiTrenWolf = 0;
                        } else if (table[(wolf2.viTri + nuocDiTrenWolf) - 7].player == 1
                                && table[wolf2.viTri + nuocDiTrenWolf].trap1) {
                            nuocDiTrenWolf = 0;
                        }
                    }

                    // The target's right neighbour exists only when the target is not in column 6.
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
                    nuocDiTrenWolf = 0;
                }
            } else {
                // The target is not a player-1 piece. The same neighbour checks run without the
                // anduocTren gate.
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
        // The downward move checks the target's left, lower and right neighbours. Cell 62 is the
        // last index, so +7 must stay at 62 or below.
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
        // The leftward move checks the target's left, lower and upper neighbours. The right-hand
        // cell is where the wolf stands.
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
        // The rightward move checks the target's upper, lower and right neighbours. The left-hand
        // cell is where the wolf stands.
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
        // The returned offset is the capture offset itself, not the filtered value. The filtered
        // value only decides whether that capture is allowed.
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
            // Second filter, used only when the wolf neither captures nor reaches den1. It drops
            // moves whose target lies near pieces with sucmanh 6 or 7.
            if (nuocDiTrenWolf != 0) {
                // 28 is four rows. The move is dropped if the cell just past the target is water
                // and the cell four rows beyond it is dry land holding a piece with sucmanh 6 or
                // 7. Only the adjacent cell is tested for water.
                if (wolf2.viTri + nuocDiTrenWolf - 28 >= 0 && table[(wolf2.viTri + nuocDiTrenWolf) - 7].water
                        && !table[(wolf2.viTri + nuocDiTrenWolf) - 28].water
                        && (table[(wolf2.viTri + nuocDiTrenWolf) - 28].sucmanh >= 6
                        && table[(wolf2.viTri + nuocDiTrenWolf) - 28].sucmanh <= 7)) {
                    nuocDiTrenWolf = 0;
                }
                // Three cells along the same row. A column above 2 keeps -3 in the row, and a
                // column below 4 keeps +3 in it. For example, column 3 allows both.
                if ((wolf2.viTri + nuocDiTrenWolf) % 7 > 2 && (table[(wolf2.viTri + nuocDiTrenWolf) - 3].sucmanh >= 6
                        && table[(wolf2.viTri + nuocDiTrenWolf) - 3].sucmanh <= 7)) {
                    nuocDiTrenWolf = 0;
                }
                if ((wolf2.viTri + nuocDiTrenWolf) % 7 < 4 && (table[(wolf2.viTri + nuocDiTrenWolf) + 3].sucmanh >= 6
                        && table[(wolf2.viTri + nuocDiTrenWolf) + 3].sucmanh <= 7)) {
                    nuocDiTrenWolf = 0;
                }
            }
            // Mirror of the upward checks, looking four rows down and three cells along the row.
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

            // Sideways moves check across water both up and down, with no along-the-row check.
            if (nuocDiTraiWolf != 0) {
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
            // When the wolf is on cells 2 to 6 of the top row, the preference becomes left, down,
            // up, right, and the method returns at once. If all four are zero, execution falls
            // through and ends with 0.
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
            // General preference is up, right, left, down.
            if (nuocDiTrenWolf != 0) {
                move = nuocDiTrenWolf;
            } else if (nuocDiPhaiWolf != 0) {
                move = nuocDiPhaiWolf;
            } else if (nuocDiTraiWolf != 0) {
                move = nuocDiTraiWolf;
            } else if (nuocDiDuoiWolf != 0) {
                move = nuocDiDuoiWolf;
            } else {
                // Every direction was filtered out, so the caller gets 0 and the wolf stays put.
                move = 0;
            }
        }

        // Every branch above assigns move before this point, so the result is one of the plain or
        // capture offsets, -7, -1, 7, 1 or 0.
        return move;
    }
}
