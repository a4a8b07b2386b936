package vpoint.chinhnb.animalchess.ai;

import vpoint.chinhnb.animalchess.entities.BanCo;
import vpoint.chinhnb.animalchess.entities.QuanCo;

/**
 * Rule-based move choice for one lion on a 7-column board. It filters the four orthogonal steps
 * against nearby stronger opponent pieces, traps and water crossings, then picks one by a fixed
 * priority.
 */
public class AIGame {
    /**
     * Board of 63 squares, indexed row * 7 + column, so % 7 gives the column and ±7 moves one row.
     */
    private BanCo[] table;

    //danh gia loi di neu an quan nhau
    private int anDuocDuoiLion = 0;
    private int anDuocPhaiLion = 0;
    private int anDuocTraiLion = 0;
    private int anDuocTrenLion = 0;

    /**
     * Raw candidate offsets per direction, filled before filtering; 0 means no move that way.
     */
    private int trai;
    private int phai;
    private int tren;
    private int duoi;

    /**
     * Filtered offsets per direction. Each screen below sets one to 0 to drop that move, and 0 is
     * never returned as a real step.
     */
    public int nuocDiTrenLion; //nuoc di toi uu trong 4 nuoc di co the

    public int nuocDiPhaiLion;
    public int nuocDiTraiLion;
    public int nuocDiDuoiLion;


    /**
     * Read only at the capture step. A capture in a direction is returned only when its flag is
     * true and that direction survived the first screen.
     */
    public boolean anTrenLion;
    public boolean anPhaiLion;
    public boolean anTraiLion;
    public boolean anDuoiLion;


    private int anDuocTrenTiger;


    /**
     * The lion whose position viTri anchors every lookup; it starts null and must be set before
     * raQuyetDinhChoLion runs.
     */
    QuanCo lion2 = null;

    /**
     * Picks the lion's move as a square offset to add to lion2.viTri: -7 is up, 7 is down, -1 is
     * left, 1 is right, and 0 means stay put. The result can also be one of the anDuoc* capture
     * values. Both lion2 and table must be set before the call, or the first board lookup throws a
     * NullPointerException. As a side effect it overwrites the four public nuocDi*Lion fields, so
     * callers see the filtered candidates afterwards.
     */
    public int raQuyetDinhChoLion(){
        // Runs first so that tren, phai, trai and duoi are current for this call before they are
        // read.
        tinhToanNuocDiCoTheChoLion();
        //cap nhat cac nuoc di an duoc vao cac bien de sau ni danh gia
        if(tren != 0){
            nuocDiTrenLion = tren;
        } else {
            nuocDiTrenLion = anDuocTrenTiger;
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
            // An opponent piece on the target makes this a capture, so it is kept only while
            // lion2.anduocTren is nonzero. The same neighbour checks still apply afterwards.
            if(table[lion2.viTri + nuocDiTrenLion].player == 1){//la quan an dc
                if(lion2.anduocTren != 0){
                    // The test % 7 > 0 means the target is not in the leftmost column. Without it,
                    // -1 would wrap to the end of the row above; for example, target 14 (column 0)
                    // would read square 13.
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
                            // Water to the left, so it looks three columns over (-1 - 2) at the
                            // square a strong piece could cross from.
                            if(table[lion2.viTri + nuocDiTrenLion - 1 - 2].player == 1 && table[lion2.viTri + nuocDiTrenLion - 1 - 2].sucmanh >= 7){
                                nuocDiTrenLion = 0;
                            }
                        }
                    }
                    // Keeps the upward lookup at or above index 0 when the target is on the top
                    // row.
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
                            // Water above, so it looks 28 squares up (-7 - 21), at the land square
                            // four rows away.
                            if(table[lion2.viTri + nuocDiTrenLion - 7 - 21].player == 1 && table[lion2.viTri + nuocDiTrenLion - 7 - 21].sucmanh >= 7){
                                nuocDiTrenLion = 0;
                            }
                        }
                    }
                    // The test % 7 < 6 means the target is not in the rightmost column, so +1
                    // stays in the same row.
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
                    nuocDiTrenLion = 0; //ko an dc
                }
            } else {
                // Moves onto an empty or non-opponent square get the same neighbour checks, with
                // no anduoc gate.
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

        // Same screen for the down move. The skipped neighbour is the square above the target,
        // which is the lion's own square. The bound 62 is the last index of the 63-square board.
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
                    // Keeps the +7 lookup at or below 62 when the target is on the bottom row.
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
                            // Water below, so it looks 28 squares down (+7 + 21) at the land
                            // square past it.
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

        // Same screen for the left move. It checks left, down and up; the right neighbour is the
        // lion's own square.
        if(nuocDiTraiLion != 0 && !table[lion2.viTri + nuocDiTraiLion].den1){
            if(table[lion2.viTri + nuocDiTraiLion].player == 1) {//la quan an dc
                // A capture to the left is kept only while lion2.anduocTrai is nonzero.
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
            if(table[lion2.viTri + nuocDiPhaiLion].player == 1) {//la quan an dc
                // A capture to the right is kept only while lion2.anduocPhai is nonzero.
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
        // With no capture left, a den1 square next to the lion is taken in the order up, left,
        // down, right. Each bound check (>= 0, % 7, <= 62) keeps the neighbour index on the board
        // and in the same row.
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
        // The test % 7 > 2 keeps the -3 lookup inside the same row. For example, a target in
        // column 3 looks at column 0, but a target in column 2 would wrap into the previous row.
        if(nuocDiTrenLion != 0 && (lion2.viTri + nuocDiTrenLion) % 7 > 2 && table[lion2.viTri + nuocDiTrenLion - 3].sucmanh == 7){
            nuocDiTrenLion = 0;
        }
        // Mirror of the line above: % 7 < 4 keeps +3 in the row, so column 3 looks at column 6 and
        // column 4 is skipped.
        if(nuocDiTrenLion != 0 && (lion2.viTri + nuocDiTrenLion) % 7 < 4 && table[lion2.viTri + nuocDiTrenLion + 3].sucmanh == 7){
            nuocDiTrenLion = 0;
        }

        if(nuocDiDuoiLion != 0 && lion2.viTri + nuocDiDuoiLion + 28 <= 62 && table[lion2.viTri + nuocDiDuoiLion + 7].water && !table[lion2.viTri + nuocDiDuoiLion + 28].water && table[lion2.viTri + nuocDiDuoiLion + 28].sucmanh == 7){
            nuocDiDuoiLion = 0;
        }
        if(nuocDiDuoiLion != 0 && (lion2.viTri + nuocDiDuoiLion) % 7 > 2 && table[lion2.viTri + nuocDiDuoiLion - 3].sucmanh == 7){
            nuocDiDuoiLion = 0;
        }
        if(nuocDiDuoiLion != 0 && (lion2.viTri + nuocDiDuoiLion) % 7 < 4 && table[lion2.viTri + nuocDiDuoiLion + 3].sucmanh == 7){
            nuocDiDuoiLion = 0;
        }

        // Left and right moves get only the vertical across-water checks here. Their sideways
        // neighbours were covered by the first screen.
        if(nuocDiTraiLion != 0 && lion2.viTri + nuocDiTraiLion + 28 <= 62 && table[lion2.viTri + nuocDiTraiLion + 7].water && !table[lion2.viTri + nuocDiTraiLion + 28].water && table[lion2.viTri + nuocDiTraiLion + 28].sucmanh == 7){
            nuocDiTraiLion = 0;
        }
        if(nuocDiTraiLion != 0 && lion2.viTri + nuocDiTraiLion - 28 >= 0 &&  table[lion2.viTri + nuocDiTraiLion - 7].water && !table[lion2.viTri + nuocDiTraiLion - 28].water && table[lion2.viTri + nuocDiTraiLion - 28].sucmanh == 7){
            nuocDiTraiLion = 0;
        }

        if(nuocDiPhaiLion != 0 && lion2.viTri + nuocDiPhaiLion + 28 <= 62 && table[lion2.viTri + nuocDiPhaiLion + 7].water && !table[lion2.viTri + nuocDiPhaiLion + 28].water && table[lion2.viTri + nuocDiPhaiLion + 28].sucmanh == 7){
            nuocDiPhaiLion = 0;
        }
        if(nuocDiPhaiLion != 0 && lion2.viTri + nuocDiPhaiLion - 28 >= 0 && table[lion2.viTri + nuocDiPhaiLion - 7].water && !table[lion2.viTri + nuocDiPhaiLion - 28].water && table[lion2.viTri + nuocDiPhaiLion - 28].sucmanh == 7){
            nuocDiPhaiLion = 0;
        }

        //o hang tren cung, vi tri 2..6: uu tien trai, duoi, tren, phai
        if(lion2.viTri >= 2 && lion2.viTri <= 6){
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

        // Default order is up, right, left, down, taking the first candidate still nonzero after
        // both screens.
        if(nuocDiTrenLion != 0){ //uu tien tren
            return nuocDiTrenLion;
        } else if(nuocDiPhaiLion != 0){
            return nuocDiPhaiLion;
        } else if(nuocDiTraiLion != 0){
            return nuocDiTraiLion;
        } else if(nuocDiDuoiLion != 0){
            return nuocDiDuoiLion;
        }
        // Every candidate was dropped, so the lion stays where it is.
        return 0;//dung yen
    }
}
