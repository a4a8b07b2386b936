package vpoint.chinhnb.animalchess.ai;

import vpoint.chinhnb.animalchess.entities.BanCo;
import vpoint.chinhnb.animalchess.entities.QuanCo;

/**
 * Chooses a move for the cat piece on a board indexed 0..62, seven columns per row, index = row *
 * 7 + column. All per-direction results are kept in fields and overwritten on each call.
 */
public class AIGame {
    public boolean anDuoiCat;
    public boolean anPhaiCat;
    public boolean anTraiCat;
    public boolean anTrenCat;
    private BanCo table[];
    QuanCo cat2;
    private int duoi;
    private int phai;
    private int trai;
    private int tren;
    private int anDuocDuoiCat;
    private int anDuocPhaiCat;
    private int anDuocTraiCat;
    private int anDuocTrenCat;
    /**
     * The nuocDi fields hold each direction's offset after raQuyetDinhChoCat has filtered it, or 0
     * if that direction was ruled out.
     */
    public int nuocDiDuoiCat;
    public int nuocDiPhaiCat;
    public int nuocDiTraiCat;
    public int nuocDiTrenCat;

    /**
     * Picks the cat's next move offset (-7 up, 7 down, -1 left, 1 right) after
     * ruling out squares guarded by stronger enemy pieces, traps or pieces that
     * can jump across the water.
     */
    public int raQuyetDinhChoCat() {
    	// This must run first, since tren, phai, trai, duoi and the anDuoc fields read below are
    	// not set anywhere in this method.
    	tinhToanNuocDiCoTheChoCat();
        int ADHRand = 7;
        // A plain move offset in a direction takes precedence over the capture offset for the same
        // direction. A value of 0 means nothing is possible that way. Each nuocDi field may later
        // be cleared to 0 by the checks below.
        if (tren != 0) {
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
        // These are target indices: index = row * 7 + column. With the cat on 30 (row 4, column
        // 2), up gives 23, down 37, left 29 and right 31.
        int dichTrenCat = cat2.viTri  + nuocDiTrenCat;
        int dichDuoiCat = cat2.viTri  + nuocDiDuoiCat;
        int dichTraiCat = cat2.viTri  + nuocDiTraiCat;
        int dichPhaiCat = cat2.viTri  + nuocDiPhaiCat;
        //trên
        if (nuocDiTrenCat != 0 && !table[dichTrenCat].den1) {
            // A target holding a player 1 piece is allowed only if anduocTren is non-zero;
            // otherwise the move is dropped. An empty or own-side target gets the same neighbour
            // checks in the else branch.
            if (table[dichTrenCat].player == 1) {
                if (cat2.anduocTren != 0) {
                    // % 7 > 0 keeps target - 1 in the same row. Square 21 is column 0, and 20
                    // would be the end of the row above.
                    if ((dichTrenCat ) % 7 > 0) {
                        // A player 1 neighbour with sucmanh 2 or more always rules the square out.
                        // A weaker player 1 neighbour rules it out only when the target is trap1.
                        if (table[dichTrenCat - 1].player == 1 && table[dichTrenCat  - 1].sucmanh >= 2) {
                            nuocDiTrenCat = 0;
                        } else {
                            if (table[dichTrenCat - 1].player == 1 && table[dichTrenCat].trap1 ) {
                                nuocDiTrenCat = 0;
                            }
                        }
                    }
                    if (dichTrenCat - 7 >= 0) {
                        if (table[dichTrenCat - 7].player == 1 && table[dichTrenCat - 7].sucmanh >= 2) {
                            nuocDiTrenCat = 0;
                        } else {
                            if (table[dichTrenCat - 7].player == 1 && table[dichTrenCat].trap1 ) {
                                nuocDiTrenCat = 0;
                            }
                        }
                    }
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
                    nuocDiTrenCat = 0;
                }
            } else {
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
            // For a down move the square above the target is the cat's own, so only -1, +7 and +1
            // are examined.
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
                    // 62 is the last index, so +7 must stay at or below it. The board is indexed
                    // 0..62, seven columns per row.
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

            // For a left move the square to the right of the target is the cat's own, so only -1,
            // +7 and -7 are examined.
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
            // For a right move the square to the left of the target is the cat's own, so only -7,
            // +7 and +1 are examined.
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
        // Captures win over every other choice, in the order up, down, left, right. A capture is
        // taken only if its flag is set and that direction survived the checks above. The offset
        // returned is the anDuoc value, not the nuocDi value, even when a plain move was kept for
        // that direction.
        if (anTrenCat && nuocDiTrenCat != 0) {
            ADHRand = anDuocTrenCat;
        } else {
            if (anDuoiCat && nuocDiDuoiCat != 0) {
                ADHRand = anDuocDuoiCat;
            } else {
                if (anTraiCat && nuocDiTraiCat != 0) {
                    ADHRand = anDuocTraiCat;
                } else {
                    if (anPhaiCat && nuocDiPhaiCat != 0) {
                        ADHRand = anDuocPhaiCat;
                    } else {

                        // With no capture, an adjacent den1 square is taken next, in the order up,
                        // left, down, right. It is taken without any of the danger or jump checks.
                        // The bounds guards stop the index from wrapping into another row or
                        // leaving 0..62.
                        if (cat2.viTri  - 7 >= 0 && table[cat2.viTri  - 7].den1) {
                            ADHRand = -7;
                        } else {
                            if (cat2.viTri  % 7 > 0 && table[cat2.viTri  - 1].den1) {
                                ADHRand = -1;
                            } else {
                                if (cat2.viTri  + 7 <= 62 && table[cat2.viTri  + 7].den1) {
                                    ADHRand = 7;
                                } else {
                                    if (cat2.viTri  % 7 < 6 && table[cat2.viTri  + 1].den1) {
                                        ADHRand = 1;
                                    } else {
                                        // drop moves that a lion or tiger could reach by jumping over the water
                                        if (nuocDiTrenCat != 0) {
                                            // Vertical jump test. The square between the target
                                            // and the jumper must be water and the jumper's square
                                            // must not be. For target 37, square 30 is checked for
                                            // water and the piece on 9 for sucmanh 6 or 7. The -28
                                            // >= 0 guard keeps that index on the board.
                                            if (cat2.viTri + nuocDiTrenCat - 28 >= 0 && table[cat2.viTri + nuocDiTrenCat - 7].water && !table[cat2.viTri + nuocDiTrenCat - 28].water) {
                                                if (table[cat2.viTri + nuocDiTrenCat - 28].sucmanh >= 6 && table[cat2.viTri + nuocDiTrenCat - 28].sucmanh <= 7) {
                                                    nuocDiTrenCat = 0;
                                                }
                                            }
                                            // Horizontal test: a sucmanh 6 or 7 piece three
                                            // columns left of the target rules the move out. The %
                                            // 7 > 2 guard keeps target - 3 in the same row: target
                                            // 24 is column 3 and 21 is column 0 of that row. No
                                            // water square is checked on this path.
                                            if (((cat2.viTri  + nuocDiTrenCat) % 7 > 2) && table[cat2.viTri  + nuocDiTrenCat - 3].sucmanh >= 6 && table[cat2.viTri  + nuocDiTrenCat - 3].sucmanh <= 7) {
                                                nuocDiTrenCat = 0;
                                            }
                                            // % 7 < 4 keeps target + 3 within column 6. For
                                            // example, target 22 (column 1) looks at 25.
                                            if (((cat2.viTri + nuocDiTrenCat) % 7 < 4) && table[cat2.viTri + nuocDiTrenCat + 3].sucmanh >= 6 && table[cat2.viTri + nuocDiTrenCat + 3].sucmanh <= 7) {
                                                nuocDiTrenCat = 0;
                                            }
                                        }
                                        // A down move is tested only against a jumper below it,
                                        // four rows down from the cat's target. It is also tested
                                        // against pieces three columns away in the same row.
                                        if (nuocDiDuoiCat != 0) {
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
                                        // Left and right moves stay in the same row, so only the
                                        // vertical jumps, from below (+28) and from above (-28),
                                        // are tested for them.
                                        if (nuocDiTraiCat != 0) {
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

                                        // When the cat is on squares 2 to 6 (top row, columns 2 to
                                        // 6), the surviving move is returned at once in the order
                                        // left, down, up, right.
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
                                        // Everywhere else the order is left, up, right. The result
                                        // is 0 when none of those survived.
                                        if (nuocDiTraiCat != 0) {
                                            ADHRand = nuocDiTraiCat;

                                        } else {
                                            if (nuocDiTrenCat != 0) {
                                                ADHRand = nuocDiTrenCat;

                                            } else {
                                                if (nuocDiPhaiCat != 0) {
                                                    ADHRand = nuocDiPhaiCat;

                                                } else {
                                                    if (nuocDiTrenCat != 0) {
                                                        ADHRand = nuocDiTrenCat;
                                                    } else {
                                                        ADHRand = 0;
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


        return ADHRand;
    }



}
