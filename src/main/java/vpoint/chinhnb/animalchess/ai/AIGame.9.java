package vpoint.chinhnb.animalchess.ai;

import vpoint.chinhnb.animalchess.entities.BanCo;
import vpoint.chinhnb.animalchess.entities.QuanCo;

/**
 * Move chooser for the elephant on a 7-column board whose cells are indexed row by row from 0 to
 * 62, so -7 is one row up, +7 one row down, -1 left and +1 right.
 */
public class AIGame {
    public boolean anTrenVoi, anDuoiVoi, anPhaiVoi, anTraiVoi;
    private int anDuocTrenVoi, anDuocTraiVoi, anDuocPhaiVoi, anDuocDuoiVoi;
    private int tren, duoi, trai, phai;
    public int nuocDiTrenVoi, nuocDiDuoiVoi, nuocDiTraiVoi, nuocDiPhaiVoi;



    /**
     * Both elephant2 and table must be set before raQuyetDinhChoVoi runs; every check indexes
     * table at elephant2.viTri plus an offset.
     */
    QuanCo elephant2;
    private BanCo[] table;


    //Thuật toán sẽ lựa chương xem nên đi hướng nào
    public int raQuyetDinhChoVoi() {
        // Fills tren, duoi, trai, phai and the anDuoc* offsets that the rest of this method reads,
        // so it must run first. The method returns the offset to add to elephant2.viTri, or 0 when
        // no move is chosen.
        tinhToanNuocDiCoTheChoVoi();

        // A nonzero plain step wins over the capture step. Example: tren 0 and anDuocTrenVoi -7
        // give nuocDiTrenVoi -7. When both are 0 the direction stays 0 and is skipped below.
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
                // A target held by player 1 is kept only when elephant2.anduocTren is nonzero;
                // otherwise the up step is dropped.
                if (elephant2.anduocTren != 0) {
                    // The up step checks the target's left, upper and right neighbours but not the
                    // one below, since that is the elephant's own cell. The % 7 test stops -1 from
                    // wrapping into the last column of the row above. Example: viTri 10 with step
                    // -7 gives target 3, which checks cells 2 and 4; 3 - 7 = -4 fails the bound,
                    // so no cell above is read.
                    if ((elephant2.viTri + nuocDiTrenVoi) % 7 > 0 && !table[elephant2.viTri + nuocDiTrenVoi - 1].water) {
                        // && binds tighter than ||, so this cancels the step for a player-1 piece
                        // of strength 8, or for a piece of strength 1 owned by anyone.
                        if (table[elephant2.viTri + nuocDiTrenVoi - 1].player == 1 && table[elephant2.viTri + nuocDiTrenVoi - 1].sucmanh == 8 || table[elephant2.viTri + nuocDiTrenVoi - 1].sucmanh == 1) {
                            // Once a step is set to 0, the remaining checks in the block index
                            // around the elephant's own cell. They can only write 0 again, so the
                            // cancelled step stays cancelled.
                            nuocDiTrenVoi = 0;
                        } else if (table[elephant2.viTri + nuocDiTrenVoi - 1].player == 1 && table[elephant2.viTri + nuocDiTrenVoi].trap1) {
                            nuocDiTrenVoi = 0;
                        }
                    }
                    if (elephant2.viTri + nuocDiTrenVoi - 7 >= 0 && !table[elephant2.viTri + nuocDiTrenVoi - 7].water) {
                        if (table[elephant2.viTri + nuocDiTrenVoi - 7].player == 1 && table[elephant2.viTri + nuocDiTrenVoi - 7].sucmanh == 8 || table[elephant2.viTri + nuocDiTrenVoi - 7].sucmanh == 1) {
                            nuocDiTrenVoi = 0;
                        } else if (table[elephant2.viTri + nuocDiTrenVoi - 7].player == 1 && table[elephant2.viTri + nuocDiTrenVoi].trap1) {
                            nuocDiTrenVoi = 0;
                        }
                    }
                    if ((elephant2.viTri + nuocDiTrenVoi) % 7 < 6 && !table[elephant2.viTri + nuocDiTrenVoi + 1].water) {
                        if (table[elephant2.viTri + nuocDiTrenVoi + 1].player == 1 && table[elephant2.viTri + nuocDiTrenVoi + 1].sucmanh == 8 || table[elephant2.viTri + nuocDiTrenVoi + 1].sucmanh == 1) {
                            nuocDiTrenVoi = 0;
                        } else if (table[elephant2.viTri + nuocDiTrenVoi + 1].player == 1 && table[elephant2.viTri + nuocDiTrenVoi].trap1) {
                            nuocDiTrenVoi = 0;
                        }
                    }
                } else {
                    nuocDiTrenVoi = 0;
                }

            } else {
                if ((elephant2.viTri + nuocDiTrenVoi) % 7 > 0 && !table[elephant2.viTri + nuocDiTrenVoi - 1].water) {
                    if (table[elephant2.viTri + nuocDiTrenVoi - 1].player == 1 && table[elephant2.viTri + nuocDiTrenVoi - 1].sucmanh == 8 || table[elephant2.viTri + nuocDiTrenVoi - 1].sucmanh == 1) {
                        nuocDiTrenVoi = 0;
                    } else if (table[elephant2.viTri + nuocDiTrenVoi - 1].player == 1 && table[elephant2.viTri + nuocDiTrenVoi].trap1) {
                        nuocDiTrenVoi = 0;
                    }
                }
                if (elephant2.viTri + nuocDiTrenVoi - 7 >= 0 && !table[elephant2.viTri + nuocDiTrenVoi - 7].water) {
                    if (table[elephant2.viTri + nuocDiTrenVoi - 7].player == 1 && table[elephant2.viTri + nuocDiTrenVoi - 7].sucmanh == 8 || table[elephant2.viTri + nuocDiTrenVoi - 7].sucmanh == 1) {
                        nuocDiTrenVoi = 0;
                    } else if (table[elephant2.viTri + nuocDiTrenVoi - 7].player == 1 && table[elephant2.viTri + nuocDiTrenVoi].trap1) {
                        nuocDiTrenVoi = 0;
                    }
                }
                if ((elephant2.viTri + nuocDiTrenVoi) % 7 < 6 && !table[elephant2.viTri + nuocDiTrenVoi + 1].water) {
                    if (table[elephant2.viTri + nuocDiTrenVoi + 1].player == 1 && table[elephant2.viTri + nuocDiTrenVoi + 1].sucmanh == 8 || table[elephant2.viTri + nuocDiTrenVoi + 1].sucmanh == 1) {
                        nuocDiTrenVoi = 0;
                    } else if (table[elephant2.viTri + nuocDiTrenVoi + 1].player == 1 && table[elephant2.viTri + nuocDiTrenVoi].trap1) {
                        nuocDiTrenVoi = 0;
                    }
                }
            }
        }

        //Đến lượt hướng dưới
        if (nuocDiDuoiVoi != 0 && !table[elephant2.viTri + nuocDiDuoiVoi].den1) {
            // The down step checks the target's left, lower and right neighbours, leaving out the
            // upper one, which is the elephant's cell.
            if (table[elephant2.viTri + nuocDiDuoiVoi].player == 1) {//Nếu voi đè lên đơn vị khác hướng dưới
                if (elephant2.anduocDuoi != 0) {
                    if ((elephant2.viTri + nuocDiDuoiVoi) % 7 > 0 && !table[elephant2.viTri + nuocDiDuoiVoi - 1].water) {
                        if (table[elephant2.viTri + nuocDiDuoiVoi - 1].player == 1 && table[elephant2.viTri + nuocDiDuoiVoi - 1].sucmanh == 8 || table[elephant2.viTri + nuocDiDuoiVoi - 1].sucmanh == 1) {
                            nuocDiDuoiVoi = 0;
                        } else if (table[elephant2.viTri + nuocDiDuoiVoi - 1].player == 1 && table[elephant2.viTri + nuocDiDuoiVoi].trap1) {
                            nuocDiDuoiVoi = 0;
                        }
                    }
                    // 62 is the last cell index, so a target in the bottom row has no lower
                    // neighbour to read.
                    if (elephant2.viTri + nuocDiDuoiVoi + 7 <= 62 && !table[elephant2.viTri + nuocDiDuoiVoi + 7].water) {
                        if (table[elephant2.viTri + nuocDiDuoiVoi + 7].player == 1 && table[elephant2.viTri + nuocDiDuoiVoi + 7].sucmanh == 8 || table[elephant2.viTri + nuocDiDuoiVoi + 7].sucmanh == 1) {
                            nuocDiDuoiVoi = 0;
                        } else if (table[elephant2.viTri + nuocDiDuoiVoi + 7].player == 1 && table[elephant2.viTri + nuocDiDuoiVoi].trap1) {
                            nuocDiDuoiVoi = 0;
                        }
                    }
                    if ((elephant2.viTri + nuocDiDuoiVoi) % 7 < 6 && !table[elephant2.viTri + nuocDiDuoiVoi + 1].water) {
                        if (table[elephant2.viTri + nuocDiDuoiVoi + 1].player == 1 && table[elephant2.viTri + nuocDiDuoiVoi + 1].sucmanh == 8 || table[elephant2.viTri + nuocDiDuoiVoi + 1].sucmanh == 1) {
                            nuocDiDuoiVoi = 0;
                        } else if (table[elephant2.viTri + nuocDiDuoiVoi + 1].player == 1 && table[elephant2.viTri + nuocDiDuoiVoi].trap1) {
                            nuocDiDuoiVoi = 0;
                        }
                    }
                } else {
                    nuocDiDuoiVoi = 0;
                }
            } else {
                if ((elephant2.viTri + nuocDiDuoiVoi) % 7 > 0 && !table[elephant2.viTri + nuocDiDuoiVoi - 1].water) {
                    if (table[elephant2.viTri + nuocDiDuoiVoi - 1].player == 1 && table[elephant2.viTri + nuocDiDuoiVoi - 1].sucmanh == 8 || table[elephant2.viTri + nuocDiDuoiVoi - 1].sucmanh == 1) {
                        nuocDiDuoiVoi = 0;
                    } else if (table[elephant2.viTri + nuocDiDuoiVoi - 1].player == 1 && table[elephant2.viTri + nuocDiDuoiVoi].trap1) {
                        nuocDiDuoiVoi = 0;
                    }
                }
                if (elephant2.viTri + nuocDiDuoiVoi + 7 <= 62 && !table[elephant2.viTri + nuocDiDuoiVoi + 7].water) {
                    if (table[elephant2.viTri + nuocDiDuoiVoi + 7].player == 1 && table[elephant2.viTri + nuocDiDuoiVoi + 7].sucmanh == 8 || table[elephant2.viTri + nuocDiDuoiVoi + 7].sucmanh == 1) {
                        nuocDiDuoiVoi = 0;
                    } else if (table[elephant2.viTri + nuocDiDuoiVoi + 7].player == 1 && table[elephant2.viTri + nuocDiDuoiVoi].trap1) {
                        nuocDiDuoiVoi = 0;
                    }
                }
                if ((elephant2.viTri + nuocDiDuoiVoi) % 7 < 6 && !table[elephant2.viTri + nuocDiDuoiVoi + 1].water) {
                    if (table[elephant2.viTri + nuocDiDuoiVoi + 1].player == 1 && table[elephant2.viTri + nuocDiDuoiVoi + 1].sucmanh == 8 || table[elephant2.viTri + nuocDiDuoiVoi + 1].sucmanh == 1) {
                        nuocDiDuoiVoi = 0;
                    } else if (table[elephant2.viTri + nuocDiDuoiVoi + 1].player == 1 && table[elephant2.viTri + nuocDiDuoiVoi].trap1) {
                        nuocDiDuoiVoi = 0;
                    }
                }
            }
        }

        //Đến lượt hướng trái
        if (nuocDiTraiVoi != 0 && !table[elephant2.viTri + nuocDiTraiVoi].den1) {
            // The left step checks the target's left, lower and upper neighbours, leaving out the
            // right one, which is the elephant's cell.
            if (table[elephant2.viTri + nuocDiTraiVoi].player == 1) {//Nếu voi đè lên đơn vị khác hướng trái
                if (elephant2.anduocTrai != 0) {
                    if ((elephant2.viTri + nuocDiTraiVoi) % 7 > 0 && !table[elephant2.viTri + nuocDiTraiVoi - 1].water) {
                        if (table[elephant2.viTri + nuocDiTraiVoi - 1].player == 1 && table[elephant2.viTri + nuocDiTraiVoi - 1].sucmanh == 8 || table[elephant2.viTri + nuocDiTraiVoi - 1].sucmanh == 1) {
                            nuocDiTraiVoi = 0;
                        } else if (table[elephant2.viTri + nuocDiTraiVoi - 1].player == 1 && table[elephant2.viTri + nuocDiTraiVoi].trap1) {
                            nuocDiTraiVoi = 0;
                        }
                    }
                    if (elephant2.viTri + nuocDiTraiVoi + 7 <= 62 && !table[elephant2.viTri + nuocDiTraiVoi + 7].water) {
                        // In this block the operands are in the other order, so a player-1 piece
                        // of strength 1, or a piece of strength 8 owned by anyone, cancels the
                        // step.
                        if (table[elephant2.viTri + nuocDiTraiVoi + 7].player == 1 && table[elephant2.viTri + nuocDiTraiVoi + 7].sucmanh == 1 || table[elephant2.viTri + nuocDiTraiVoi + 7].sucmanh == 8) {
                            nuocDiTraiVoi = 0;
                        } else if (table[elephant2.viTri + nuocDiTraiVoi + 7].player == 1 && table[elephant2.viTri + nuocDiTraiVoi].trap1) {
                            nuocDiTraiVoi = 0;
                        }
                    }
                    if (elephant2.viTri + nuocDiTraiVoi - 7 >= 0 && !table[elephant2.viTri + nuocDiTraiVoi - 7].water) {
                        if (table[elephant2.viTri + nuocDiTraiVoi - 7].player == 1 && table[elephant2.viTri + nuocDiTraiVoi - 7].sucmanh == 1 || table[elephant2.viTri + nuocDiTraiVoi - 7].sucmanh == 8) {
                            nuocDiTraiVoi = 0;
                        } else if (table[elephant2.viTri + nuocDiTraiVoi - 7].player == 1 && table[elephant2.viTri + nuocDiTraiVoi].trap1) {
                            nuocDiTraiVoi = 0;
                        }
                    }
                } else {
                    nuocDiTraiVoi = 0;
                }
            } else {

                if ((elephant2.viTri + nuocDiTraiVoi) % 7 > 0 && !table[elephant2.viTri + nuocDiTraiVoi - 1].water) {
                    if (table[elephant2.viTri + nuocDiTraiVoi - 1].player == 1 && table[elephant2.viTri + nuocDiTraiVoi - 1].sucmanh == 8 || table[elephant2.viTri + nuocDiTraiVoi - 1].sucmanh == 1) {
                        nuocDiTraiVoi = 0;
                    } else if (table[elephant2.viTri + nuocDiTraiVoi - 1].player == 1 && table[elephant2.viTri + nuocDiTraiVoi].trap1) {
                        nuocDiTraiVoi = 0;
                    }
                }
                if (elephant2.viTri + nuocDiTraiVoi + 7 <= 62 && !table[elephant2.viTri + nuocDiTraiVoi + 7].water) {
                    if (table[elephant2.viTri + nuocDiTraiVoi + 7].player == 1 && table[elephant2.viTri + nuocDiTraiVoi + 7].sucmanh == 1 || table[elephant2.viTri + nuocDiTraiVoi + 7].sucmanh == 8) {
                        nuocDiTraiVoi = 0;
                    } else if (table[elephant2.viTri + nuocDiTraiVoi + 7].player == 1 && table[elephant2.viTri + nuocDiTraiVoi].trap1) {
                        nuocDiTraiVoi = 0;
                    }
                }
                if (elephant2.viTri + nuocDiTraiVoi - 7 >= 0 && !table[elephant2.viTri + nuocDiTraiVoi - 7].water) {
                    if (table[elephant2.viTri + nuocDiTraiVoi - 7].player == 1 && table[elephant2.viTri + nuocDiTraiVoi - 7].sucmanh == 1 || table[elephant2.viTri + nuocDiTraiVoi - 7].sucmanh == 8) {
                        nuocDiTraiVoi = 0;
                    } else if (table[elephant2.viTri + nuocDiTraiVoi - 7].player == 1 && table[elephant2.viTri + nuocDiTraiVoi].trap1) {
                        nuocDiTraiVoi = 0;
                    }
                }
            }
        }

        //Đến lượt hướng phải
        if (nuocDiPhaiVoi != 0 && !table[elephant2.viTri + nuocDiPhaiVoi].den1) {
            // The right step checks the target's upper, lower and right neighbours, leaving out
            // the left one, which is the elephant's cell.
            if (table[elephant2.viTri + nuocDiPhaiVoi].player == 1) {//Nếu voi đè lên đơn vị khác hướng phải
                if (elephant2.anduocPhai != 0) {
                    if (elephant2.viTri + nuocDiPhaiVoi - 7 >= 0 && !table[elephant2.viTri + nuocDiPhaiVoi - 7].water) {
                        if (table[elephant2.viTri + nuocDiPhaiVoi - 7].player == 1 && table[elephant2.viTri + nuocDiPhaiVoi - 7].sucmanh == 8 || table[elephant2.viTri + nuocDiPhaiVoi - 7].sucmanh == 1) {
                            nuocDiPhaiVoi = 0;
                        } else if (table[elephant2.viTri + nuocDiPhaiVoi - 7].player == 1 && table[elephant2.viTri + nuocDiPhaiVoi].trap1) {
                            nuocDiPhaiVoi = 0;
                        }
                    }
                    // < 63 is the same bound as the <= 62 used in the other directions.
                    if (elephant2.viTri + nuocDiPhaiVoi + 7 < 63 && !table[elephant2.viTri + nuocDiPhaiVoi + 7].water) {
                        if (table[elephant2.viTri + nuocDiPhaiVoi + 7].player == 1 && table[elephant2.viTri + nuocDiPhaiVoi + 7].sucmanh == 8 || table[elephant2.viTri + nuocDiPhaiVoi + 7].sucmanh == 1) {
                            nuocDiPhaiVoi = 0;
                        } else if (table[elephant2.viTri + nuocDiPhaiVoi + 7].player == 1 && table[elephant2.viTri + nuocDiPhaiVoi].trap1) {
                            nuocDiPhaiVoi = 0;
                        }
                    }
                    if ((elephant2.viTri + nuocDiPhaiVoi) % 7 < 6 && !table[elephant2.viTri + nuocDiPhaiVoi + 1].water) {
                        if (table[elephant2.viTri + nuocDiPhaiVoi + 1].player == 1 && table[elephant2.viTri + nuocDiPhaiVoi + 1].sucmanh == 8 || table[elephant2.viTri + nuocDiPhaiVoi + 1].sucmanh == 1) {
                            nuocDiPhaiVoi = 0;
                        } else if (table[elephant2.viTri + nuocDiPhaiVoi + 1].player == 1 && table[elephant2.viTri + nuocDiPhaiVoi].trap1) {
                            nuocDiPhaiVoi = 0;
                        }
                    }
                } else {
                    nuocDiPhaiVoi = 0;
                }
            } else {

                if (elephant2.viTri + nuocDiPhaiVoi - 7 >= 0 && !table[elephant2.viTri + nuocDiPhaiVoi - 7].water) {
                    if (table[elephant2.viTri + nuocDiPhaiVoi - 7].player == 1 && table[elephant2.viTri + nuocDiPhaiVoi - 7].sucmanh == 8 || table[elephant2.viTri + nuocDiPhaiVoi - 7].sucmanh == 1) {
                        nuocDiPhaiVoi = 0;
                    } else if (table[elephant2.viTri + nuocDiPhaiVoi - 7].player == 1 && table[elephant2.viTri + nuocDiPhaiVoi].trap1) {
                        nuocDiPhaiVoi = 0;
                    }
                }
                if (elephant2.viTri + nuocDiPhaiVoi + 7 < 63 && !table[elephant2.viTri + nuocDiPhaiVoi + 7].water) {
                    if (table[elephant2.viTri + nuocDiPhaiVoi + 7].player == 1 && table[elephant2.viTri + nuocDiPhaiVoi + 7].sucmanh == 8 || table[elephant2.viTri + nuocDiPhaiVoi + 7].sucmanh == 1) {
                        nuocDiPhaiVoi = 0;
                    } else if (table[elephant2.viTri + nuocDiPhaiVoi + 7].player == 1 && table[elephant2.viTri + nuocDiPhaiVoi].trap1) {
                        nuocDiPhaiVoi = 0;
                    }
                }
                if ((elephant2.viTri + nuocDiPhaiVoi) % 7 < 6 && !table[elephant2.viTri + nuocDiPhaiVoi + 1].water) {
                    if (table[elephant2.viTri + nuocDiPhaiVoi + 1].player == 1 && table[elephant2.viTri + nuocDiPhaiVoi + 1].sucmanh == 8 || table[elephant2.viTri + nuocDiPhaiVoi + 1].sucmanh == 1) {
                        nuocDiPhaiVoi = 0;
                    } else if (table[elephant2.viTri + nuocDiPhaiVoi + 1].player == 1 && table[elephant2.viTri + nuocDiPhaiVoi].trap1) {
                        nuocDiPhaiVoi = 0;
                    }
                }
            }
        }

        // Ưu tiên ô den1 kề bên, sau đó là nước ăn quân, cuối cùng là nước đi còn lại
        int huongDi = 1;
        // An adjacent den1 cell is taken first, in the order up, left, down, right. This bypasses
        // the neighbour checks above, which only look at the nuocDi* targets.
        if (elephant2.viTri - 7 >= 0 && table[elephant2.viTri - 7].den1) {
            huongDi = -7;
        } else if (elephant2.viTri % 7 > 0 && table[elephant2.viTri - 1].den1) {
            huongDi = -1;
        } else if (elephant2.viTri + 7 <= 62 && table[elephant2.viTri + 7].den1) {
            huongDi = 7;
        } else if ((elephant2.viTri % 7 < 6 && table[elephant2.viTri + 1].den1)) {
            huongDi = 1;
        } else if (anTrenVoi && nuocDiTrenVoi != 0) {
            // A capture is chosen only when its an* flag is set and that direction survived the
            // checks. The returned offset is the anDuoc* value, even when the surviving nuocDi*
            // came from the plain step.
            huongDi = anDuocTrenVoi;
        } else if (anDuoiVoi && nuocDiDuoiVoi != 0) {
            huongDi = anDuocDuoiVoi;
        } else if (anTraiVoi && nuocDiTraiVoi != 0) {
            huongDi = anDuocTraiVoi;
        } else if (anPhaiVoi && nuocDiPhaiVoi != 0) {
            huongDi = anDuocPhaiVoi;
        } else {
            // Cells 2 to 6 are the top row, columns 2 to 6. From there left and down are preferred
            // over up and right. Everywhere else the order is up, right, left, down.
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
                    // 0 means no direction survived; adding it to viTri leaves the elephant in
                    // place.
                    huongDi = 0;
                }
            } else {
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


        // Every branch above assigns huongDi, so the initial 1 is never what gets returned.
        return huongDi;
    }

}
