package vpoint.chinhnb.animalchess.ai;

import vpoint.chinhnb.animalchess.entities.BanCo;
import vpoint.chinhnb.animalchess.entities.QuanCo;

/**
 * Chooses one move for tiger2. The board is a flat array read row by row, 7 cells per row, indices
 * 0 to 62. So an offset of ±1 is the next column and ±7 the next row. A move is an offset added to
 * tiger2.viTri, and 0 always means no move.
 */
public class AIGame {

    /**
     * A player-1 neighbour with sucmanh at or above this rejects a move. The water-jump filter
     * also caps sucmanh at 7, so only 6 and 7 count there.
     */
    private static final int THRESHOLD_LANH_DINH = 6;

    /**
     * Starting return value. As an offset, 7 is one row down. That is what the method returns when
     * the branch for a den1 cell directly below is taken, since that branch assigns nothing.
     */
    private static final int NUOC_DI_SAN_SANG = 7;
    // Vị trí, quân nào có thể ăn
    public boolean anPhaiTiger, anTraiTiger;
    /**
     * Capture flags, read only in the final priority chain. This method never assigns them.
     */
    public boolean anTrenTiger, anDuoiTiger;

    /**
     * Free moves per direction. 0 means none, and the capture fallback for that direction is used
     * instead.
     */
    private int trai, phai, tren, duoi;
    /**
     * Used as a direction's move when its free move is 0. They are also the values returned when a
     * capture is chosen.
     */
    private int anDuocTraiTiger, anDuocPhaiTiger;
    private int anDuocTrenTiger, anDuocDuoiTiger;
    /**
     * The fallback for the downward direction when duoi is 0.
     */
    private int anDuocDuoiLeopard;

    /**
     * Filtered result for each direction, left readable after the call. They are overwritten on
     * every call, and any rejection sets them to 0.
     */
    public int nuocDiTraiTiger, nuocDiPhaiTiger;
    public int nuocDiDuoiTiger, nuocDiTrenTiger;

    /**
     * Every cell lookup goes through this array. Each index is tiger2.viTri plus an offset.
     */
    private BanCo[] table;
    /**
     * Its viTri is the origin of every offset in this class.
     */
    QuanCo tiger2;

    /*
     * Tính các nước đi có thể của hổ theo từng hướng, bỏ các nước nguy hiểm
     * rồi chọn nước đi trả về.
     */
    public int raQuyetDinhChoTiger() {
        // Xác định mình ăn được quân gì
        int nuocDiCuoi = NUOC_DI_SAN_SANG;
        // Runs first, because the direction fields read right after it are not assigned anywhere
        // in this method.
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
            nuocDiDuoiTiger = anDuocDuoiLeopard;
        }
        // Kiểm tra xem có nguy hiểm hay an toàn
        if (nuocDiTrenTiger != 0 && !table[tiger2.viTri + nuocDiTrenTiger].den1) {
            // Ăn được quân gì đó
            if (table[tiger2.viTri + nuocDiTrenTiger].player == 1) {
                // The target holds a player-1 piece. The move survives only if tiger2.anduocTren
                // is nonzero; otherwise the else below drops it.
                if (tiger2.anduocTren != 0) {
                    // A remainder above 0 means the target has a left neighbour in its row. If
                    // that neighbour is water, the cell 3 columns further left, across it, is
                    // tested instead.
                    if ((tiger2.viTri + nuocDiTrenTiger) % 7 > 0) {
                        if (!table[tiger2.viTri + nuocDiTrenTiger - 1].water) {
                            if (table[tiger2.viTri + nuocDiTrenTiger - 1].player == 1
                                    && table[tiger2.viTri + nuocDiTrenTiger - 1].sucmanh >= THRESHOLD_LANH_DINH) {
                                // Every assignment in these filters sets 0, so once a move is
                                // rejected, no later check in the block can bring it back.
                                nuocDiTrenTiger = 0;
                            } else if (table[tiger2.viTri + nuocDiTrenTiger - 1].player == 1
                                    && table[tiger2.viTri + nuocDiTrenTiger].trap1) {
                                // Reached when the player-1 neighbour is weaker than
                                // THRESHOLD_LANH_DINH. Such a neighbour still rejects the move if
                                // the target cell is trap1.
                                nuocDiTrenTiger = 0;
                            }

                        } else {
                            // Across water only the strength test applies. The trap test is not
                            // repeated here.
                            if (table[tiger2.viTri + nuocDiTrenTiger - 3].player == 1
                                    && table[tiger2.viTri + nuocDiTrenTiger - 3].sucmanh >= THRESHOLD_LANH_DINH) {
                                nuocDiTrenTiger = 0;
                            }
                        }
                    }
                    // Only the left, upper and right neighbours of the target are tested. For a
                    // one-row-up step, the cell below the target is tiger2's own square. Across
                    // water, the test reaches 4 rows up (28 cells).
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
                    // A remainder below 6 means a right neighbour exists in the row. If it is
                    // water, the cell 3 columns right is tested.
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
                } else {
                    nuocDiTrenTiger = 0;
                }
            } else {
                // The target is not a player-1 piece, so there is no capture precondition. The
                // same three neighbour tests still run.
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
            // The enclosing check keeps the target index at 62 or below before den1 is read.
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
                        // 62 is the last index, so the lower neighbour must stay at or below it.
                        // For a one-row-down step, the cell above the target is tiger2 itself and
                        // is not tested.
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
            if (table[tiger2.viTri + nuocDiTraiTiger].player == 1) {
                if (tiger2.anduocTrai != 0) {
                    // A left move tests the target's left, lower and upper neighbours. The right
                    // neighbour of a one-column step is tiger2's own square.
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
                } else {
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
            if (table[tiger2.viTri + nuocDiPhaiTiger].player == 1) {
                if (tiger2.anduocPhai != 0) {
                    // A right move tests the target's upper, lower and right neighbours. The left
                    // one is tiger2's own square for a one-column step.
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
            // Captures are tried before every other rule, in the order up, down, left, right. The
            // filtered move only has to be nonzero. The value returned is the capture offset from
            // the unfiltered field.
            nuocDiCuoi = anDuocTrenTiger;
        } else if (anDuoiTiger && nuocDiDuoiTiger != 0) {
            nuocDiCuoi = anDuocDuoiTiger;
        } else if (anTraiTiger && nuocDiTraiTiger != 0) {
            nuocDiCuoi = anDuocTraiTiger;
        } else if (anPhaiTiger && nuocDiPhaiTiger != 0) {
            nuocDiCuoi = anDuocPhaiTiger;
        } else if (tiger2.viTri - 7 >= 0 && table[tiger2.viTri - 7].den1) {
            // When no capture is left, step onto an adjacent den1 cell, in the order up, left,
            // down, right. The println calls only write to standard output and do not affect the
            // result.
            System.out.println("a");
            nuocDiCuoi = -7;
        } else if ((tiger2.viTri) % 7 > 0
                && table[tiger2.viTri - 1].den1) {
            System.out.println("b");
            nuocDiCuoi = -1;
        } else if (tiger2.viTri + 7 <= 62 && table[tiger2.viTri + 7].den1) {
            // Leaves nuocDiCuoi at its starting 7, so the result is the one-row-down step onto
            // this den1 cell.
            System.out.println("c");
        } else if ((tiger2.viTri) % 7 < 6 && table[tiger2.viTri + 1].den1) {
            System.out.println("d");
            nuocDiCuoi = 1;
        } else {

            // Bỏ nước đi nếu bên kia sông có hổ hoặc sư tử có thể nhảy sang
            if (nuocDiTrenTiger != 0) {
                // When the cell one row up from the target is water, the cell 4 rows up is the far
                // bank. A piece there with sucmanh 6 or 7 rejects the move.
                if (tiger2.viTri + nuocDiTrenTiger - 28 >= 0
                        && table[tiger2.viTri + nuocDiTrenTiger - 7].water
                        && !table[tiger2.viTri + nuocDiTrenTiger - 28].water
                        && table[tiger2.viTri + nuocDiTrenTiger - 28].sucmanh >= THRESHOLD_LANH_DINH
                        && table[tiger2.viTri + nuocDiTrenTiger - 28].sucmanh <= 7) {
                    nuocDiTrenTiger = 0;
                }

                // A column above 2 keeps -3 in the same row. For example, at column 3, -1 is
                // column 2 and -3 is column 0.
                if ((tiger2.viTri + nuocDiTrenTiger) % 7 > 2) {
                    if (table[tiger2.viTri + nuocDiTrenTiger - 1].water
                            && table[tiger2.viTri + nuocDiTrenTiger - 3].sucmanh >= THRESHOLD_LANH_DINH
                            && table[tiger2.viTri + nuocDiTrenTiger - 3].sucmanh <= 7) {
                        nuocDiTrenTiger = 0;
                    }
                }
                // A column below 4 keeps +3 within columns 0..6. For example, column 3 plus 3 is
                // column 6.
                if ((tiger2.viTri + nuocDiTrenTiger) % 7 < 4) {
                    if (table[tiger2.viTri + nuocDiTrenTiger + 1].water
                            && table[tiger2.viTri + nuocDiTrenTiger + 3].sucmanh >= THRESHOLD_LANH_DINH
                            && table[tiger2.viTri + nuocDiTrenTiger + 3].sucmanh <= 7) {
                        nuocDiTrenTiger = 0;
                    }
                }

            }

            // The same upper-bound guard as the earlier downward filter, needed before any index
            // around the target is read.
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

            if (nuocDiTraiTiger != 0) {

                // Left and right moves are only tested for jumps across water above or below the
                // target, not sideways.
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
                // On cells 2..6 the order is left, up, down, right, and den2 targets are skipped.
                // A return here bypasses the downward preference and the ordering below.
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
            if (tiger2.viTri + nuocDiDuoiTiger < 63) {
                // Both conditions keep the reads at -1 and -2 from the target at index 0 or above.
                if (nuocDiDuoiTiger > 0 && tiger2.viTri + nuocDiDuoiTiger - 2 > 0) {
                    // Down is preferred when either of the two cells left of its target has
                    // sucmanh from 1 to 5. Strength 0 is excluded by the lower bound.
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

            // Java's % keeps the sign of the left operand. For viTri 0 or 1 this gives -2 or -1,
            // so the test fails and table[viTri - 2] is never read. For any viTri of 2 or more it
            // is true.
            if ((tiger2.viTri - 2) % 7 >= 0
                    && table[tiger2.viTri - 2].sucmanh < 6
                    && table[tiger2.viTri - 2].sucmanh > 0
                    && !table[tiger2.viTri - 1].trap1) {
                nuocDiCuoi = nuocDiTraiTiger;
            } else if (nuocDiTrenTiger != 0 && !table[tiger2.viTri + nuocDiTrenTiger].den2) {
                nuocDiCuoi = nuocDiTrenTiger;
            } else if (nuocDiTraiTiger != 0 && !table[tiger2.viTri + nuocDiTraiTiger].den2) {
                nuocDiCuoi = nuocDiTraiTiger;
            } else if (nuocDiPhaiTiger != 0 && !table[tiger2.viTri + nuocDiPhaiTiger].den2) {
                nuocDiCuoi = nuocDiPhaiTiger;
            } else if (nuocDiDuoiTiger != 0 && !table[tiger2.viTri + nuocDiDuoiTiger].den2) {
                nuocDiCuoi = nuocDiDuoiTiger;
            } else {
                // No direction survived, so 0 is returned and the caller gets no move.
                nuocDiCuoi = 0;
            }
        }

        // The result is a capture offset, a den step (-7, -1, 7 or 1), a filtered direction
        // offset, or 0.
        return nuocDiCuoi;
    }
}
