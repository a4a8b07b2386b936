/*
 * Models one board piece of a two-player animal chess game. It is drawn as a libGDX scene2d Group
 * and also carries its own move and capture logic. setScreenPlayer1 or setScreenPlayer2 draws the
 * piece's layers and sets its animal type and starting index viTri. kiemTraXungQuanhPlayer1 or
 * kiemTraXungQuanhPlayer2 then checks the four cells next to viTri in a BanCo array laid out as
 * rows of 7. The results go into public offset fields: tren, duoi, trai and phai hold plain moves,
 * and the anduoc fields hold captures. A caller reads those fields after each scan. Rank
 * comparisons are delegated to player1KiemTraAnQuanDoiPhuong and player2KiemTraAnQuanDoiPhuong,
 * and addVongHoa and removeVongHoa attach or drop a TrapEffect child.
 */
package vpoint.chinhnb.animalchess.entities;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import vpoint.chinhnb.animalchess.effect.TrapEffect;
import vpoint.chinhnb.animalchess.main.MyGame;

/**
 * A piece is first sized in the constructor, then set up by one of the setScreenPlayer methods,
 * which must run before any scan because the scans read type and viTri. The same object is reused
 * turn after turn: each scan overwrites the eight offset fields, so a caller must read them before
 * the next scan.
 */
public class QuanCo extends Group {
    /**
     * Holds one of the eight animal names. The scans compare it with == against the private
     * constants below. That works only because both sides are identical string literals, which
     * Java interns to the same object, so type should only ever be set from such literals.
     */
    public String type;
    /**
     * Coloured background layers. screen1 is set by setScreenPlayer1 and screen2 by
     * setScreenPlayer2, and a piece normally gets only one of them.
     */
    public Image screen1, screen2;
    public Image avatar;
    /**
     * The animal picture added by setScreenPlayer1. setScreenPlayer2 adds its picture as a local
     * child instead, so this stays null for the second player's pieces.
     */
    public Image animal;
    /**
     * An extra full-size image supplied by the caller through setScreen. It is drawn above
     * whatever children were already added.
     */
    public Image src;
    public int backTren;
    public int backDuoi;
    public int backTrai;
    public int backPhai;
    /**
     * Cell index on the board, counted row by row in rows of 7. Column is viTri % 7 and row is
     * viTri / 7. For example, index 20 is row 2, column 6. The scans add offsets such as plus or
     * minus 1 and plus or minus 7 to this index.
     */
    public int viTri;
    /**
     * Null until addVongHoa runs and null again after removeVongHoa, so hienTrap and anTrap need
     * it set first.
     */
    public TrapEffect trap ;
    /**
     * Compared by reference with type in the scan methods. The capture methods switch on equal
     * string contents instead.
     */
    private String RAT = "RAT";
    private String LEOPARD = "LEOPARD";
    private String TIGER = "TIGER";
    private String LION = "LION";
    private String ELEPHANT = "ELEPHANT";
    private String CAT = "CAT";
    private String DOG = "DOG";
    private String WOLF = "WOLF";

    /**
     * Move offsets written by the scans. After a scan, a nonzero value is the index change for a
     * legal move into an empty cell in that direction: 7 or -7 for a row step, 1 or -1 for a
     * column step, or 3 or 28 and their negatives for a lion or tiger jump. Zero means no plain
     * move that way. The starting values here only matter until the first scan resets them.
     */
    public int tren = 7;
    public int duoi = -7;
    public int trai = +1;
    public int phai = +1;
    /**
     * Capture offsets written by the scans. A nonzero value is the index change to an enemy piece
     * this piece may take. Whenever one is set, the matching move offset is zeroed, so a direction
     * is never reported as both a move and a capture.
     */
    public int anduocTren = 0;
    public int anduocDuoi = 0;
    public int anduocTrai = 0;
    public int anduocPhai = 0;
    public int sucManh = 0;
    /**
     * Shared game singleton, used here only to look up layout sizes by screen name and key.
     */
    MyGame game = MyGame.getInstance();
    /**
     * Atlas given to the constructor. Every region this piece draws is looked up in it by name.
     */
    TextureAtlas imageAtlas;

    /**
     * Sizes the group from the PlayScreen dimensions. No children exist yet, and the piece has no
     * type until a setScreenPlayer method runs.
     */
    public QuanCo(TextureAtlas spriteMenu) {
        this.imageAtlas = spriteMenu;
        setSize(game.getDimen("PlayScreen", "quanSize_x"), game.getDimen("PlayScreen", "quanSize_y"));

    }

    public void setScreenPlayer1(int quan) {
        // The layer is added before the animal image, so it is drawn underneath it. It is sized
        // and placed separately from the group rather than filling it.
        screen1 = new Image(imageAtlas.findRegion("yellow_layer"));
        addActor(screen1);
        screen1.setSize(game.getDimen("PlayScreen", "nenQuanSize_x"), game.getDimen("PlayScreen", "nenQuanSize_y"));
        screen1.setPosition(game.getDimen("PlayScreen", "quan_x"), game.getDimen("PlayScreen", "quan_y"));


        // Maps the code 1 to 8 to an animal and its starting cell for the first player: 1 rat, 2
        // cat, 3 dog, 4 wolf, 5 leopard, 6 tiger, 7 lion, 8 elephant. Any other code adds only the
        // layer and leaves type null and viTri unchanged.
        switch (quan) {
            case 1: {
                animal = new Image(imageAtlas.findRegion("RAT"));
                addActor(animal);
                animal.setFillParent(true);
                type = "RAT";
                // Index 20 is row 2, column 6. The first player's pieces all start in rows 0 to 2,
                // the low indices.
                viTri = 20;
            }
            break;
            case 2: {
                animal = new Image(imageAtlas.findRegion("CAT"));
                addActor(animal);
                animal.setFillParent(true);
                type = "CAT";
                viTri = 8;
            }
            break;
            case 3: {
                animal = new Image(imageAtlas.findRegion("DOG"));
                addActor(animal);
                animal.setFillParent(true);
                type = "DOG";
                viTri = 12;
            }
            break;
            case 4: {
                // The atlas region name is spelled WOFL while type is set to WOLF. The region name
                // must match the atlas entry exactly, and the type must match the WOLF constant.
                animal = new Image(imageAtlas.findRegion("WOFL"));
                addActor(animal);
                animal.setFillParent(true);
                type = "WOLF";
                viTri = 16;
            }
            break;

            case 5: {
                animal = new Image(imageAtlas.findRegion("LEOPARD"));
                addActor(animal);
                animal.setFillParent(true);
                type = "LEOPARD";
                viTri = 18;
            }
            break;
            case 6: {
                animal = new Image(imageAtlas.findRegion("TIGER"));
                addActor(animal);
                animal.setFillParent(true);
                type = "TIGER";
                viTri = 0;
            }
            break;
            case 7: {
                animal = new Image(imageAtlas.findRegion("LION"));
                addActor(animal);
                animal.setFillParent(true);
                type = "LION";
                viTri = 6;
            }
            break;
            case 8: {
                animal = new Image(imageAtlas.findRegion("ELEPHANT"));
                addActor(animal);
                animal.setFillParent(true);
                type = "ELEPHANT";
                viTri = 14;
            }
            break;
        }

    }
    /**
     * Needs trap to be set by addVongHoa first. This only toggles visibility and leaves the effect
     * attached.
     */
    public void hienTrap(){
        trap.setVisible(true);
    }
    /**
     * Hides the effect but keeps it as a child, so hienTrap can show it again. removeVongHoa
     * detaches it instead.
     */
    public void anTrap(){
        trap.setVisible(false);
    }

    /**
     * Uses the same code 1 to 8 as setScreenPlayer1 but a green layer and the second player's
     * starting cells. Each start index is 62 minus the first player's index for the same animal.
     * For example, the rat starts at 62 - 20 = 42, and the tiger at 62 - 0 = 62.
     */
    public void setScreenPlayer2(int x) {
        screen2 = new Image(imageAtlas.findRegion("green_layer"));
        addActor(screen2);
        screen2.setSize(game.getDimen("PlayScreen", "nenQuanSize_x"), game.getDimen("PlayScreen", "nenQuanSize_y"));
        screen2.setPosition(game.getDimen("PlayScreen", "quan_x"), game.getDimen("PlayScreen", "quan_y"));
        switch (x) {
            case 1: {
                // The image is kept only as a child, not in the animal field.
                Image avatarPlayer = new Image(imageAtlas.findRegion("RAT"));
                addActor(avatarPlayer);
                avatarPlayer.setFillParent(true);
                type = "RAT";
                // Index 42 is row 6, column 0: the point-reflection of the first player's rat at
                // row 2, column 6.
                viTri = 42;
            }
            break;
            case 2: {
                Image avatarPlayer = new Image(imageAtlas.findRegion("CAT"));
                addActor(avatarPlayer);
                avatarPlayer.setFillParent(true);
                type = "CAT";
                viTri = 54;

            }
            break;
            case 3: {
                Image avatarPlayer = new Image(imageAtlas.findRegion("DOG"));
                addActor(avatarPlayer);
                avatarPlayer.setFillParent(true);
                type = "DOG";
                viTri = 50;

            }
            break;
            case 4: {
                Image avatarPlayer = new Image(imageAtlas.findRegion("WOFL"));
                addActor(avatarPlayer);
                avatarPlayer.setFillParent(true);
                type = "WOLF";
                viTri = 46;
            }
            break;

            case 5: {
                Image avatarPlayer = new Image(imageAtlas.findRegion("LEOPARD"));
                addActor(avatarPlayer);
                avatarPlayer.setFillParent(true);
                type = "LEOPARD";
                viTri = 44;
            }
            break;
            case 6: {
                Image avatarPlayer = new Image(imageAtlas.findRegion("TIGER"));
                addActor(avatarPlayer);
                avatarPlayer.setFillParent(true);
                type = "TIGER";
                viTri = 62;
            }
            break;
            case 7: {
                Image avatarPlayer = new Image(imageAtlas.findRegion("LION"));
                addActor(avatarPlayer);
                avatarPlayer.setFillParent(true);
                type = "LION";
                viTri = 56;
            }
            break;
            case 8: {
                Image avatarPlayer = new Image(imageAtlas.findRegion("ELEPHANT"));
                addActor(avatarPlayer);
                avatarPlayer.setFillParent(true);
                type = "ELEPHANT";
                viTri = 48;
            }
            break;
        }
    }

    /**
     * Stores the image in src and adds it as the last child, stretched over the whole group, so it
     * is drawn on top of the layers and animal image already added.
     */
    public void setScreen(Image src) {
        this.src = src;
        addActor(this.src);
        this.src.setFillParent(true);
    }

    /**
     * Recomputes moves and captures for a first-player piece. This player moves up the board, so
     * tren is +7 and duoi is -7. Offsets that would leave the board are zeroed first. Then, for
     * the piece's type, each direction is checked one by one. A blocked neighbour becomes a
     * capture if player1KiemTraAnQuanDoiPhuong accepts it, and is dropped otherwise. A free
     * neighbour stays a move. Lions and tigers may also jump over water.
     */
    public void kiemTraXungQuanhPlayer1(BanCo[] banCo) {
        // Clears last turn's captures, so a direction left untouched below reports no capture.
        anduocTren = 0;
        anduocDuoi = 0;
        anduocTrai = 0;
        anduocPhai = 0;
        // Resets the step offsets. Here trai becomes -1, whatever earlier value the field held.
        tren = 7;
        duoi = -7;
        trai = -1;
        phai = +1;
        // Column 0 has no left neighbour, so trai is zeroed. The index checks below then read the
        // piece's own cell, viTri + 0, instead of wrapping to the end of the row below.
        if (viTri % 7 == 0) {
            trai = 0;
        }
        // Row 0 has no cell below it. Zeroing duoi keeps viTri + duoi from going negative.
        if (viTri < 7) {
            duoi = 0;
        }
        // Column 6 has no right neighbour. Without this, viTri + 1 would land in column 0 of the
        // next row.
        if (viTri % 7 == 6) {
            phai = 0;
        }
        // For the first player, index 56 and above is treated as the top row, so there is no cell
        // above.
        if (viTri >= 56) {
            tren = 0;
        }
        //////////////kiem tra quan con chuot
        if (type == RAT) {
//            kiem tra ben trai
            if (banCo[viTri + trai].den1 || banCo[viTri + trai].hasAnimal) {
                // The rat tests only den1 and hasAnimal, not water. So a water neighbour stays a
                // plain move for the rat, while the other short-range pieces below treat water as
                // blocking.
                if (!player1KiemTraAnQuanDoiPhuong(banCo, trai)) {
                    trai = 0;
                } else {
                    // Capture accepted: the offset moves into anduocTrai and the plain move is
                    // dropped. For example, a rat at 15 with an enemy elephant at 14 ends with
                    // anduocTrai = -1 and trai = 0.
                    anduocTrai = trai;
                    trai = 0;
                }
            }
//            kiem tra ben phai
            if (banCo[viTri + phai].den1 || banCo[viTri + phai].hasAnimal) {
                if (!player1KiemTraAnQuanDoiPhuong(banCo, phai)) {
                    phai = 0;
                } else {
                    anduocPhai = phai;
                    phai = 0;
                }
            }
//            kiem tra tren
            if (banCo[viTri + tren].den1 || banCo[viTri + tren].hasAnimal) {
                if (!player1KiemTraAnQuanDoiPhuong(banCo, tren)) {
                    tren = 0;
                } else {
                    anduocTren = tren;
                    tren = 0;
                }
            }
//            kiem tra duoi
            if (banCo[viTri + duoi].den1 || banCo[viTri + duoi].hasAnimal) {
                if (!player1KiemTraAnQuanDoiPhuong(banCo, duoi)) {
                    duoi = 0;
                } else {
                    anduocDuoi = duoi;
                    duoi = 0;
                }
            }


        }
        /////////////////////kiem tra quan con cho
        if (type == DOG) {

//            kiem tra ben trai
            if (banCo[viTri + trai].den1 || banCo[viTri + trai].water || banCo[viTri + trai].hasAnimal) {
                // For the dog, a den1, water or occupied neighbour is never a plain move. It
                // survives only as a capture, when player1KiemTraAnQuanDoiPhuong returns true. An
                // empty land neighbour keeps its offset as a move.
                if (!player1KiemTraAnQuanDoiPhuong(banCo, trai)) {
                    trai = 0;
                } else {
                    anduocTrai = trai;
                    trai = 0;
                }
            }
//            kiem tra ben phai
            if (banCo[viTri + phai].den1 || banCo[viTri + phai].water || banCo[viTri + phai].hasAnimal) {
                if (!player1KiemTraAnQuanDoiPhuong(banCo, phai)) {
                    phai = 0;
                } else {
                    anduocPhai = phai;
                    phai = 0;
                }
            }
//            kiem tra tren
            if (banCo[viTri + tren].den1 || banCo[viTri + tren].water || banCo[viTri + tren].hasAnimal) {
                if (!player1KiemTraAnQuanDoiPhuong(banCo, tren)) {
                    tren = 0;
                } else {
                    anduocTren = tren;
                    tren = 0;
                }
            }
//            kiem tra duoi
            if (banCo[viTri + duoi].den1 || banCo[viTri + duoi].water || banCo[viTri + duoi].hasAnimal) {
                if (!player1KiemTraAnQuanDoiPhuong(banCo, duoi)) {
                    duoi = 0;
                } else {
                    anduocDuoi = duoi;
                    duoi = 0;
                }
            }
        }
        /////////////////////kiem tra quan con meo
        if (type == CAT) {
            // Debug output of the trap flag of the cell that viTri + trai points to. It is printed
            // before the checks and changes nothing.
            System.out.println(banCo[viTri + trai].trap);
//            kiem tra ben trai
            if (banCo[viTri + trai].den1 || banCo[viTri + trai].water || banCo[viTri + trai].hasAnimal) {
                if (!player1KiemTraAnQuanDoiPhuong(banCo, trai)) {
                    trai = 0;
                } else {
                    anduocTrai = trai;
                    trai = 0;
                }
            }
//            kiem tra ben phai
            if (banCo[viTri + phai].den1 || banCo[viTri + phai].water || banCo[viTri + phai].hasAnimal) {
                if (!player1KiemTraAnQuanDoiPhuong(banCo, phai)) {
                    phai = 0;
                } else {
                    anduocPhai = phai;
                    phai = 0;
                }
            }
//            kiem tra tren
            if (banCo[viTri + tren].den1 || banCo[viTri + tren].water || banCo[viTri + tren].hasAnimal) {
                if (!player1KiemTraAnQuanDoiPhuong(banCo, tren)) {
                    tren = 0;
                } else {
                    anduocTren = tren;
                    tren = 0;
                }
            }
//            kiem tra duoi
            if (banCo[viTri + duoi].den1 || banCo[viTri + duoi].water || banCo[viTri + duoi].hasAnimal) {
                if (!player1KiemTraAnQuanDoiPhuong(banCo, duoi)) {
                    duoi = 0;
                } else {
                    anduocDuoi = duoi;
                    duoi = 0;
                }
            }
        }
////////// sư tử/////////////////
        if (type == LION) {
//            kiem tra ben trai
            if (banCo[viTri + trai].den1 || banCo[viTri + trai].water || banCo[viTri + trai].hasAnimal) {
                // A water neighbour triggers a jump instead of a step. The two cells to the left,
                // viTri - 1 and viTri - 2, are checked for a rat. The landing cell, viTri - 3, is
                // the third cell away.
                if (banCo[viTri + trai].water) {
                    // A rat on either crossed cell blocks the jump entirely, with no capture
                    // either.
                    if (banCo[viTri - 1].rat || banCo[viTri - 2].rat) {
                        trai = 0;
                    } else if (banCo[viTri - 3].hasAnimal) {
                        // The capture check is called with -3, so it tests the landing cell three
                        // columns away, not the adjacent water cell.
                        if (!player1KiemTraAnQuanDoiPhuong(banCo, -3)) {
                            trai = 0;
                        } else {
                            anduocTrai = -3;
                            trai = 0;
                        }
                    } else {
                        // Empty landing cell: the move offset becomes -3. For example, from index
                        // 17 the lion crosses 16 and 15 and would move to 14.
                        trai = -3;
                    }
                } else if (!player1KiemTraAnQuanDoiPhuong(banCo, trai)) {
                    trai = 0;
                } else {
                    anduocTrai = trai;
                    trai = 0;
                }
            }
//            kiem tra ben phai
            if (banCo[viTri + phai].den1 || banCo[viTri + phai].water || banCo[viTri + phai].hasAnimal) {
                // A rightward jump mirrors the leftward one: it checks viTri + 1 and viTri + 2 for
                // a rat and lands at viTri + 3.
                if (banCo[viTri + phai].water) {
                    if (banCo[viTri + 1].rat || banCo[viTri + 2].rat) {
                        phai = 0;
                    } else if (banCo[viTri + 3].hasAnimal) {
                        if (!player1KiemTraAnQuanDoiPhuong(banCo, 3)) {
                            phai = 0;
                        } else {
                            anduocPhai = 3;
                            phai = 0;
                        }
                    } else {
                        phai = 3;
                    }
                } else if (!player1KiemTraAnQuanDoiPhuong(banCo, phai)) {
                    phai = 0;
                } else {
                    anduocPhai = phai;
                    phai = 0;
                }
            }
//            kiem tra tren
            if (banCo[viTri + tren].den1 || banCo[viTri + tren].water || banCo[viTri + tren].hasAnimal) {
                // A vertical jump crosses three rows. For example, from index 8 it checks 15, 22
                // and 29 for a rat and lands on 36, so tren becomes 28 when that cell is empty.
                if (banCo[viTri + tren].water) {
                    if (banCo[viTri + 7].rat || banCo[viTri + 14].rat || banCo[viTri + 21].rat) {
                        tren = 0;
                    } else if (banCo[viTri + 28].hasAnimal) {
                        if (!player1KiemTraAnQuanDoiPhuong(banCo, 28)) {
                            tren = 0;
                        } else {
                            anduocTren = 28;
                            // Debug print only. It does not affect the result.
                            System.out.println("an duoc tren");
                            tren = 0;
                        }
                    } else {
                        tren = 28;
                    }
                } else if (!player1KiemTraAnQuanDoiPhuong(banCo, tren)) {
                    // Prints anduocTren before it is assigned, so the printed value is whatever
                    // the field holds at that moment.
                    System.out.println(anduocTren + " khong an duoc");
                    tren = 0;
                } else {
                    System.out.println(anduocTren + "  an duoc");
                    anduocTren = tren;
                    tren = 0;
                }
            }
//            kiem tra duoi
            if (banCo[viTri + duoi].den1 || banCo[viTri + duoi].water || banCo[viTri + duoi].hasAnimal) {
                // For the first player, downward is -7, so the jump checks viTri - 7, - 14 and -
                // 21 for rats and lands on viTri - 28.
                if (banCo[viTri + duoi].water) {
                    if (banCo[viTri - 7].rat || banCo[viTri - 14].rat || banCo[viTri - 21].rat) {
                        duoi = 0;
                    } else if (banCo[viTri - 28].hasAnimal) {
                        if (!player1KiemTraAnQuanDoiPhuong(banCo, -28)) {
                            duoi = 0;
                        } else {
                            anduocDuoi = -28;
                            duoi = 0;
                        }
                    } else {
                        duoi = -28;
                    }
                } else if (!player1KiemTraAnQuanDoiPhuong(banCo, duoi)) {
                    System.out.println(anduocDuoi + " khong an duoc");
                    duoi = 0;
                } else {
                    System.out.println(anduocDuoi + "  an duoc");
                    anduocDuoi = duoi;
                    duoi = 0;
                }
            }
        }
        /////////////////hổ////////////////
        if (type == TIGER) {
//            kiem tra ben trai
            if (banCo[viTri + trai].den1 || banCo[viTri + trai].water || banCo[viTri + trai].hasAnimal) {
                // The tiger uses exactly the lion's jump rules: 3 cells sideways, 28 indices
                // vertically, and blocked by a rat on any crossed cell. The two pieces differ only
                // in the rank tables of the capture check.
                if (banCo[viTri + trai].water) {
                    if (banCo[viTri - 1].rat || banCo[viTri - 2].rat) {
                        trai = 0;
                    } else if (banCo[viTri - 3].hasAnimal) {
                        if (!player1KiemTraAnQuanDoiPhuong(banCo, -3)) {
                            trai = 0;
                        } else {
                            anduocTrai = -3;
                            trai = 0;
                        }
                    } else {
                        trai = -3;
                    }
                } else if (!player1KiemTraAnQuanDoiPhuong(banCo, trai)) {
                    trai = 0;
                } else {
                    anduocTrai = trai;
                    trai = 0;
                }
            }
//            kiem tra ben phai
            if (banCo[viTri + phai].den1 || banCo[viTri + phai].water || banCo[viTri + phai].hasAnimal) {
                if (banCo[viTri + phai].water) {
                    if (banCo[viTri + 1].rat || banCo[viTri + 2].rat) {
                        phai = 0;
                    } else if (banCo[viTri + 3].hasAnimal) {
                        if (!player1KiemTraAnQuanDoiPhuong(banCo, 3)) {
                            phai = 0;
                        } else {
                            anduocPhai = 3;
                            phai = 0;
                        }
                    } else {
                        phai = 3;
                    }
                } else if (!player1KiemTraAnQuanDoiPhuong(banCo, phai)) {
                    phai = 0;
                } else {
                    anduocPhai = phai;
                    phai = 0;
                }
            }
//            kiem tra tren
            if (banCo[viTri + tren].den1 || banCo[viTri + tren].water || banCo[viTri + tren].hasAnimal) {
                // Upward jump for the tiger. A rat at viTri + 7, + 14 or + 21 blocks it, and the
                // landing cell is viTri + 28.
                if (banCo[viTri + tren].water) {
                    if (banCo[viTri + 7].rat || banCo[viTri + 14].rat || banCo[viTri + 21].rat) {
                        tren = 0;
                    } else if (banCo[viTri + 28].hasAnimal) {
                        if (!player1KiemTraAnQuanDoiPhuong(banCo, 28)) {
                            tren = 0;
                        } else {
                            anduocTren = 28;

                            tren = 0;
                        }
                    } else {
                        tren = 28;
                    }
                } else if (!player1KiemTraAnQuanDoiPhuong(banCo, tren)) {
                    System.out.println(anduocTren + " khong an duoc");
                    tren = 0;
                } else {
                    System.out.println(anduocTren + "  an duoc");
                    anduocTren = tren;
                    tren = 0;
                }
            }
//            kiem tra duoi
            if (banCo[viTri + duoi].den1 || banCo[viTri + duoi].water || banCo[viTri + duoi].hasAnimal) {
                if (banCo[viTri + duoi].water) {
                    if (banCo[viTri - 7].rat || banCo[viTri - 14].rat || banCo[viTri - 21].rat) {
                        duoi = 0;
                    } else if (banCo[viTri - 28].hasAnimal) {
                        if (!player1KiemTraAnQuanDoiPhuong(banCo, -28)) {
                            duoi = 0;
                        } else {
                            anduocDuoi = -28;
                            duoi = 0;
                        }
                    } else {
                        duoi = -28;
                        // Debug output of the landing cell's hasAnimal flag. In this branch it was
                        // already found false.
                        System.out.println(banCo[viTri + duoi].hasAnimal + " hasanimal");
                    }
                } else if (!player1KiemTraAnQuanDoiPhuong(banCo, duoi)) {
                    System.out.println(anduocDuoi + " khong an duoc");
                    duoi = 0;
                } else {
                    System.out.println(anduocDuoi + "  an duoc");
                    anduocDuoi = duoi;
                    duoi = 0;
                }
            }
        }
//////////////////////sói/////////////
        if (type == WOLF) {
//            kiem tra ben trai
            if (banCo[viTri + trai].den1 || banCo[viTri + trai].water || banCo[viTri + trai].hasAnimal) {
                // The wolf, like the dog and cat, has no water jump. A water neighbour blocks it
                // unless the capture check passes for that cell.
                if (!player1KiemTraAnQuanDoiPhuong(banCo, trai)) {
                    trai = 0;
                } else {
                    anduocTrai = trai;
                    trai = 0;
                }
            }
//            kiem tra ben phai
            if (banCo[viTri + phai].den1 || banCo[viTri + phai].water || banCo[viTri + phai].hasAnimal) {
                if (!player1KiemTraAnQuanDoiPhuong(banCo, phai)) {
                    phai = 0;
                } else {
                    anduocPhai = phai;
                    phai = 0;
                }
            }
//            kiem tra tren
            if (banCo[viTri + tren].den1 || banCo[viTri + tren].water || banCo[viTri + tren].hasAnimal) {
                if (!player1KiemTraAnQuanDoiPhuong(banCo, tren)) {
                    tren = 0;
                } else {
                    anduocTren = tren;
                    tren = 0;
                }
            }
//            kiem tra duoi
            if (banCo[viTri + duoi].den1 || banCo[viTri + duoi].water || banCo[viTri + duoi].hasAnimal) {
                if (!player1KiemTraAnQuanDoiPhuong(banCo, duoi)) {
                    duoi = 0;
                } else {
                    anduocDuoi = duoi;
                    duoi = 0;
                }
            }
        }
//////////////////Voi/////////////////////
        if (type == ELEPHANT) {
//            kiem tra ben trai
            if (banCo[viTri + trai].den1 || banCo[viTri + trai].water || banCo[viTri + trai].hasAnimal) {
                // The elephant follows the short-range pattern. Whether it may capture is decided
                // only by the ELEPHANT case of player1KiemTraAnQuanDoiPhuong, whose list leaves
                // out the rat.
                if (!player1KiemTraAnQuanDoiPhuong(banCo, trai)) {
                    trai = 0;
                } else {
                    anduocTrai = trai;
                    trai = 0;
                }
            }
//            kiem tra ben phai
            if (banCo[viTri + phai].den1 || banCo[viTri + phai].water || banCo[viTri + phai].hasAnimal) {
                if (!player1KiemTraAnQuanDoiPhuong(banCo, phai)) {
                    phai = 0;
                } else {
                    anduocPhai = phai;
                    phai = 0;
                }
            }
//            kiem tra tren
            if (banCo[viTri + tren].den1 || banCo[viTri + tren].water || banCo[viTri + tren].hasAnimal) {
                if (!player1KiemTraAnQuanDoiPhuong(banCo, tren)) {
                    tren = 0;
                } else {
                    anduocTren = tren;
                    tren = 0;
                }
            }
//            kiem tra duoi
            if (banCo[viTri + duoi].den1 || banCo[viTri + duoi].water || banCo[viTri + duoi].hasAnimal) {
                if (!player1KiemTraAnQuanDoiPhuong(banCo, duoi)) {
                    duoi = 0;
                } else {
                    anduocDuoi = duoi;
                    duoi = 0;
                }
            }
        }
////////////////báo////////////
        if (type == LEOPARD) {
//            kiem tra ben trai
            if (banCo[viTri + trai].den1 || banCo[viTri + trai].water || banCo[viTri + trai].hasAnimal) {
                // The leopard follows the same short-range pattern as the wolf and elephant.
                if (!player1KiemTraAnQuanDoiPhuong(banCo, trai)) {
                    trai = 0;
                } else {
                    anduocTrai = trai;
                    trai = 0;
                }
            }
//            kiem tra ben phai
            if (banCo[viTri + phai].den1 || banCo[viTri + phai].water || banCo[viTri + phai].hasAnimal) {
                if (!player1KiemTraAnQuanDoiPhuong(banCo, phai)) {
                    phai = 0;
                } else {
                    anduocPhai = phai;
                    phai = 0;
                }
            }
//            kiem tra tren
            if (banCo[viTri + tren].den1 || banCo[viTri + tren].water || banCo[viTri + tren].hasAnimal) {
                if (!player1KiemTraAnQuanDoiPhuong(banCo, tren)) {
                    tren = 0;
                } else {
                    anduocTren = tren;
                    tren = 0;
                }
            }
//            kiem tra duoi
            if (banCo[viTri + duoi].den1 || banCo[viTri + duoi].water || banCo[viTri + duoi].hasAnimal) {
                if (!player1KiemTraAnQuanDoiPhuong(banCo, duoi)) {
                    duoi = 0;
                } else {
                    anduocDuoi = duoi;
                    duoi = 0;
                }
            }
        }
    }

    /**
     * Mirror of kiemTraXungQuanhPlayer1 for a second-player piece. This player moves toward lower
     * indices, so tren is -7 and duoi is +7. It blocks on den2 instead of den1 and asks
     * player2KiemTraAnQuanDoiPhuong, which looks for first-player targets. Each direction is
     * checked independently, and the results go into the same move and capture fields.
     */
    public void kiemTraXungQuanhPlayer2(BanCo[] banCo) {
        // Resets all captures so the previous turn's results never carry over.
        anduocTren = 0;
        anduocDuoi = 0;
        anduocTrai = 0;
        anduocPhai = 0;
        // Reversed vertical offsets: up for this player is toward row 0.
        tren = -7;
        duoi = 7;
        trai = -1;
        phai = +1;
        if (viTri % 7 == 0) {
            trai = 0;
        }
        // Index 56 and above is the last row, and for this player it has no cell below, since duoi
        // is +7 here.
        if (viTri > 55) {
            duoi = 0;
        }
        if (viTri % 7 == 6) {
            phai = 0;
        }
        // Row 0 is the far edge for this player, so upward movement is zeroed. This keeps viTri +
        // tren from going negative.
        if (viTri < 7) {
            tren = 0;
        }
        //////////////kiem tra quan con chuot////////////////
        if (type == RAT) {

//            kiem tra ben trai
            if (banCo[viTri + trai].den2 || banCo[viTri + trai].hasAnimal) {
                // The rat again ignores water, so for it only den2 and occupied cells need the
                // capture check.
                if (!player2KiemTraAnQuanDoiPhuong(banCo, trai)) {
                    trai = 0;
                } else {
                    anduocTrai = trai;
                    trai = 0;
                }
            }
//            kiem tra ben phai
            if (banCo[viTri + phai].den2 || banCo[viTri + phai].hasAnimal) {
                if (!player2KiemTraAnQuanDoiPhuong(banCo, phai)) {
                    phai = 0;
                } else {
                    anduocPhai = phai;
                    phai = 0;
                }
            }
//            kiem tra tren
            if (banCo[viTri + tren].den2 || banCo[viTri + tren].hasAnimal) {
                if (!player2KiemTraAnQuanDoiPhuong(banCo, tren)) {
                    tren = 0;
                } else {
                    anduocTren = tren;
                    tren = 0;
                }
            }
//            kiem tra duoi
            if (banCo[viTri + duoi].den2 || banCo[viTri + duoi].hasAnimal) {
                if (!player2KiemTraAnQuanDoiPhuong(banCo, duoi)) {
                    duoi = 0;
                } else {
                    anduocDuoi = duoi;
                    duoi = 0;
                }
            }


        }
        /////////////////////kiem tra quan con cho
        if (type == DOG) {

//            kiem tra ben trai
            if (banCo[viTri + trai].den2 || banCo[viTri + trai].water || banCo[viTri + trai].hasAnimal) {
                // The dog blocks on den2, water or an occupied cell and keeps only captures that
                // player2KiemTraAnQuanDoiPhuong accepts.
                if (!player2KiemTraAnQuanDoiPhuong(banCo, trai)) {
                    trai = 0;
                } else {
                    anduocTrai = trai;
                    trai = 0;
                }
            }
//            kiem tra ben phai
            if (banCo[viTri + phai].den2 || banCo[viTri + phai].water || banCo[viTri + phai].hasAnimal) {
                if (!player2KiemTraAnQuanDoiPhuong(banCo, phai)) {
                    phai = 0;
                } else {
                    anduocPhai = phai;
                    phai = 0;
                }
            }
//            kiem tra tren
            if (banCo[viTri + tren].den2 || banCo[viTri + tren].water || banCo[viTri + tren].hasAnimal) {
                if (!player2KiemTraAnQuanDoiPhuong(banCo, tren)) {
                    tren = 0;
                } else {
                    anduocTren = tren;
                    tren = 0;
                }
            }
//            kiem tra duoi
            if (banCo[viTri + duoi].den2 || banCo[viTri + duoi].water || banCo[viTri + duoi].hasAnimal) {
                if (!player2KiemTraAnQuanDoiPhuong(banCo, duoi)) {
                    duoi = 0;
                } else {
                    anduocDuoi = duoi;
                    duoi = 0;
                }
            }
        }
        /////////////////////kiem tra quan con meo
        if (type == CAT) {

//            kiem tra ben trai
            if (banCo[viTri + trai].den2 || banCo[viTri + trai].water || banCo[viTri + trai].hasAnimal) {
                // The cat has the same blocking rule as the dog. Only its rank table in the
                // capture check differs.
                if (!player2KiemTraAnQuanDoiPhuong(banCo, trai)) {
                    trai = 0;
                } else {
                    anduocTrai = trai;
                    trai = 0;
                }
            }
//            kiem tra ben phai
            if (banCo[viTri + phai].den2 || banCo[viTri + phai].water || banCo[viTri + phai].hasAnimal) {
                if (!player2KiemTraAnQuanDoiPhuong(banCo, phai)) {
                    phai = 0;
                } else {
                    anduocPhai = phai;
                    phai = 0;
                }
            }
//            kiem tra tren
            if (banCo[viTri + tren].den2 || banCo[viTri + tren].water || banCo[viTri + tren].hasAnimal) {
                if (!player2KiemTraAnQuanDoiPhuong(banCo, tren)) {
                    tren = 0;
                } else {
                    anduocTren = tren;
                    tren = 0;
                }
            }
//            kiem tra duoi
            if (banCo[viTri + duoi].den2 || banCo[viTri + duoi].water || banCo[viTri + duoi].hasAnimal) {
                if (!player2KiemTraAnQuanDoiPhuong(banCo, duoi)) {
                    duoi = 0;
                } else {
                    anduocDuoi = duoi;
                    duoi = 0;
                }
            }
        }
////////// sư tử/////////////////
        if (type == LION) {
//            kiem tra ben trai
            if (banCo[viTri + trai].den2 || banCo[viTri + trai].water || banCo[viTri + trai].hasAnimal) {
                // Leftward lion jump for the second player, with the same indices as for the first
                // player: it checks viTri - 1 and viTri - 2 for a rat and lands at viTri - 3.
                if (banCo[viTri + trai].water) {
                    if (banCo[viTri - 1].rat || banCo[viTri - 2].rat) {
                        trai = 0;
                    } else if (banCo[viTri - 3].hasAnimal) {
                        if (!player2KiemTraAnQuanDoiPhuong(banCo, -3)) {
                            trai = 0;
                        } else {
                            anduocTrai = -3;
                            trai = 0;
                        }
                    } else {
                        trai = -3;
                    }
                } else if (!player2KiemTraAnQuanDoiPhuong(banCo, trai)) {
                    trai = 0;
                } else {
                    anduocTrai = trai;
                    trai = 0;
                }
            }
//            kiem tra ben phai
            if (banCo[viTri + phai].den2 || banCo[viTri + phai].water || banCo[viTri + phai].hasAnimal) {
                if (banCo[viTri + phai].water) {
                    if (banCo[viTri + 1].rat || banCo[viTri + 2].rat) {
                        phai = 0;
                    } else if (banCo[viTri + 3].hasAnimal) {
                        if (!player2KiemTraAnQuanDoiPhuong(banCo, 3)) {
                            phai = 0;
                        } else {
                            anduocPhai = 3;
                            phai = 0;
                        }
                    } else {
                        phai = 3;
                    }
                } else if (!player2KiemTraAnQuanDoiPhuong(banCo, phai)) {
                    phai = 0;
                } else {
                    anduocPhai = phai;
                    phai = 0;
                }
            }
//            kiem tra tren
            if (banCo[viTri + tren].den2 || banCo[viTri + tren].water || banCo[viTri + tren].hasAnimal) {
                // Because tren is -7 here, the upward jump crosses viTri - 7, - 14 and - 21 and
                // lands on viTri - 28. For example, from 50 it would reach 22.
                if (banCo[viTri + tren].water) {
                    if (banCo[viTri - 7].rat || banCo[viTri - 14].rat || banCo[viTri - 21].rat) {
                        tren = 0;
                    } else if (banCo[viTri - 28].hasAnimal) {
                        if (!player2KiemTraAnQuanDoiPhuong(banCo, -28)) {
                            tren = 0;
                        } else {
                            anduocTren = -28;
                            tren = 0;
                        }
                    } else {
                        // Empty landing: a plain move of 28 cells toward row 0.
                        tren = -28;
                    }
                } else if (!player2KiemTraAnQuanDoiPhuong(banCo, tren)) {
                    tren = 0;
                } else {
                    anduocTren = tren;
                    tren = 0;
                }
            }
//            kiem tra duoi
            if (banCo[viTri + duoi].den2 || banCo[viTri + duoi].water || banCo[viTri + duoi].hasAnimal) {
                // The downward jump goes toward higher indices. For example, from 8 it checks 15,
                // 22 and 29 and lands on 36.
                if (banCo[viTri + duoi].water) {
                    if (banCo[viTri + 7].rat || banCo[viTri + 14].rat || banCo[viTri + 21].rat) {
                        duoi = 0;
                    } else if (banCo[viTri + 28].hasAnimal) {
                        if (!player2KiemTraAnQuanDoiPhuong(banCo, 28)) {
                            duoi = 0;
                        } else {
                            anduocDuoi = 28;
                            duoi = 0;
                        }
                    } else {
                        duoi = 28;
                    }
                } else if (!player2KiemTraAnQuanDoiPhuong(banCo, duoi)) {
                    duoi = 0;
                } else {
                    anduocDuoi = duoi;
                    duoi = 0;
                }
            }
        }
        /////////////////hổ////////////////
        if (type == TIGER) {
            // Debug print of the four offsets after edge zeroing, before the tiger's checks change
            // them.
            System.out.println(tren + " " + duoi + " " + trai + " " + phai);
//            kiem tra ben trai
            if (banCo[viTri + trai].den2 || banCo[viTri + trai].water || banCo[viTri + trai].hasAnimal) {
                // The tiger uses the lion's jump logic unchanged. Only the rank lists in the
                // capture check set them apart.
                if (banCo[viTri + trai].water) {
                    if (banCo[viTri - 1].rat || banCo[viTri - 2].rat) {
                        trai = 0;
                    } else if (banCo[viTri - 3].hasAnimal) {
                        if (!player2KiemTraAnQuanDoiPhuong(banCo, -3)) {
                            trai = 0;
                        } else {
                            anduocTrai = -3;
                            trai = 0;
                        }
                    } else {
                        trai = -3;
                    }
                } else if (!player2KiemTraAnQuanDoiPhuong(banCo, trai)) {
                    trai = 0;
                } else {
                    anduocTrai = trai;
                    trai = 0;
                }
            }
//            kiem tra ben phai
            if (banCo[viTri + phai].den2 || banCo[viTri + phai].water || banCo[viTri + phai].hasAnimal) {
                if (banCo[viTri + phai].water) {
                    if (banCo[viTri + 1].rat || banCo[viTri + 2].rat) {
                        phai = 0;
                    } else if (banCo[viTri + 3].hasAnimal) {
                        if (!player2KiemTraAnQuanDoiPhuong(banCo, 3)) {
                            phai = 0;
                        } else {
                            anduocPhai = 3;
                            phai = 0;
                        }
                    } else {
                        phai = 3;
                    }
                } else if (!player2KiemTraAnQuanDoiPhuong(banCo, phai)) {
                    phai = 0;
                } else {
                    anduocPhai = phai;
                    phai = 0;
                }
            }
//            kiem tra tren
            if (banCo[viTri + tren].den2 || banCo[viTri + tren].water || banCo[viTri + tren].hasAnimal) {
                // Upward tiger jump for the second player. A rat at viTri - 7, - 14 or - 21 blocks
                // it, and a free landing at viTri - 28 becomes tren = -28.
                if (banCo[viTri + tren].water) {
                    if (banCo[viTri - 7].rat || banCo[viTri - 14].rat || banCo[viTri - 21].rat) {
                        tren = 0;
                    } else if (banCo[viTri - 28].hasAnimal) {
                        if (!player2KiemTraAnQuanDoiPhuong(banCo, -28)) {
                            tren = 0;
                        } else {
                            anduocTren = -28;
                            tren = 0;
                        }
                    } else {
                        tren = -28;
                    }
                } else if (!player2KiemTraAnQuanDoiPhuong(banCo, tren)) {
                    tren = 0;
                } else {
                    anduocTren = tren;
                    tren = 0;
                }
            }
//            kiem tra duoi
            if (banCo[viTri + duoi].den2 || banCo[viTri + duoi].water || banCo[viTri + duoi].hasAnimal) {
                if (banCo[viTri + duoi].water) {
                    if (banCo[viTri + 7].rat || banCo[viTri + 14].rat || banCo[viTri + 21].rat) {
                        duoi = 0;
                    } else if (banCo[viTri + 28].hasAnimal) {
                        if (!player2KiemTraAnQuanDoiPhuong(banCo, 28)) {
                            duoi = 0;
                        } else {
                            anduocDuoi = 28;
                            duoi = 0;
                        }
                    } else {
                        duoi = 28;
                    }
                } else if (!player2KiemTraAnQuanDoiPhuong(banCo, duoi)) {
                    duoi = 0;
                } else {
                    anduocDuoi = duoi;
                    duoi = 0;
                }
            }
        }
//////////////////////sói/////////////
        if (type == WOLF) {
//            kiem tra ben trai
            if (banCo[viTri + trai].den2 || banCo[viTri + trai].water || banCo[viTri + trai].hasAnimal) {
                // The wolf follows the short-range pattern with den2, water and occupied cells as
                // blockers.
                if (!player2KiemTraAnQuanDoiPhuong(banCo, trai)) {
                    trai = 0;
                } else {
                    anduocTrai = trai;
                    trai = 0;
                }
            }
//            kiem tra ben phai
            if (banCo[viTri + phai].den2 || banCo[viTri + phai].water || banCo[viTri + phai].hasAnimal) {
                if (!player2KiemTraAnQuanDoiPhuong(banCo, phai)) {
                    phai = 0;
                } else {
                    anduocPhai = phai;
                    phai = 0;
                }
            }
//            kiem tra tren
            if (banCo[viTri + tren].den2 || banCo[viTri + tren].water || banCo[viTri + tren].hasAnimal) {
                if (!player2KiemTraAnQuanDoiPhuong(banCo, tren)) {
                    tren = 0;
                } else {
                    anduocTren = tren;
                    tren = 0;
                }
            }
//            kiem tra duoi
            if (banCo[viTri + duoi].den2 || banCo[viTri + duoi].water || banCo[viTri + duoi].hasAnimal) {
                if (!player2KiemTraAnQuanDoiPhuong(banCo, duoi)) {
                    duoi = 0;
                } else {
                    anduocDuoi = duoi;
                    duoi = 0;
                }
            }
        }
//////////////////Voi/////////////////////
        if (type == ELEPHANT) {
//            kiem tra ben trai
            if (banCo[viTri + trai].den2 || banCo[viTri + trai].water || banCo[viTri + trai].hasAnimal) {
                // The elephant follows the short-range pattern. Its ability to take a rat is
                // decided, and refused, in the capture check.
                if (!player2KiemTraAnQuanDoiPhuong(banCo, trai)) {
                    trai = 0;
                } else {
                    anduocTrai = trai;
                    trai = 0;
                }
            }
//            kiem tra ben phai
            if (banCo[viTri + phai].den2 || banCo[viTri + phai].water || banCo[viTri + phai].hasAnimal) {
                if (!player2KiemTraAnQuanDoiPhuong(banCo, phai)) {
                    phai = 0;
                } else {
                    anduocPhai = phai;
                    phai = 0;
                }
            }
//            kiem tra tren
            if (banCo[viTri + tren].den2 || banCo[viTri + tren].water || banCo[viTri + tren].hasAnimal) {
                if (!player2KiemTraAnQuanDoiPhuong(banCo, tren)) {
                    tren = 0;
                } else {
                    anduocTren = tren;
                    tren = 0;
                }
            }
//            kiem tra duoi
            if (banCo[viTri + duoi].den2 || banCo[viTri + duoi].water || banCo[viTri + duoi].hasAnimal) {
                if (!player2KiemTraAnQuanDoiPhuong(banCo, duoi)) {
                    duoi = 0;
                } else {
                    anduocDuoi = duoi;
                    duoi = 0;
                }
            }
        }
////////////////báo////////////
        if (type == LEOPARD) {
//            kiem tra ben trai
            if (banCo[viTri + trai].den2 || banCo[viTri + trai].water || banCo[viTri + trai].hasAnimal) {
                // The leopard follows the short-range pattern, the same as the wolf and elephant.
                if (!player2KiemTraAnQuanDoiPhuong(banCo, trai)) {
                    trai = 0;
                } else {
                    anduocTrai = trai;
                    trai = 0;
                }
            }
//            kiem tra ben phai
            if (banCo[viTri + phai].den2 || banCo[viTri + phai].water || banCo[viTri + phai].hasAnimal) {
                if (!player2KiemTraAnQuanDoiPhuong(banCo, phai)) {
                    phai = 0;
                } else {
                    anduocPhai = phai;
                    phai = 0;
                }
            }
//            kiem tra tren
            if (banCo[viTri + tren].den2 || banCo[viTri + tren].water || banCo[viTri + tren].hasAnimal) {
                if (!player2KiemTraAnQuanDoiPhuong(banCo, tren)) {
                    tren = 0;
                } else {
                    anduocTren = tren;
                    tren = 0;
                }
            }
//            kiem tra duoi
            if (banCo[viTri + duoi].den2 || banCo[viTri + duoi].water || banCo[viTri + duoi].hasAnimal) {
                if (!player2KiemTraAnQuanDoiPhuong(banCo, duoi)) {
                    duoi = 0;
                } else {
                    anduocDuoi = duoi;
                    duoi = 0;
                }
            }
        }
    }

    /**
     * Decides whether this first-player piece may take the cell at viTri + vitri. That cell must
     * belong to player 2. Then the switch on type applies a rank list. For all types except the
     * elephant, a rat is a target only when it is not on an oRiver cell. Any enemy standing on a
     * cell with trap set can be taken whatever its rank. Non-enemy cells and unknown types give
     * false.
     */
    public boolean player1KiemTraAnQuanDoiPhuong(BanCo[] banCo, int vitri) {
        // Own pieces and empty cells fail here, so a blocked own-occupied neighbour never turns
        // into a capture.
        if (banCo[viTri + vitri].player == 2) {
            // The switch compares string contents, so unlike the scans it does not rely on literal
            // identity.
            switch (type) {
                case "RAT": {
                    // The rat takes an elephant only while the rat itself is not on oRiver. When
                    // the rat and the target are both on oRiver, it may take any enemy there,
                    // whatever its type.
                    if (((banCo[viTri + vitri].elephant && !banCo[viTri].oRiver) || (banCo[viTri].oRiver && banCo[viTri + vitri].oRiver))) {
                        return true;
                    } else if (!banCo[viTri].oRiver && !banCo[viTri + vitri].oRiver && banCo[viTri + vitri].rat) {
                        System.out.println("RAT");
                        return true;
                    } else if (banCo[viTri + vitri].trap == true) {
                        return true;
                    } else {
                        return false;
                    }
                }
                case "CAT": {
                    // The cat takes only a cat, or a rat that is not on oRiver.
                    if (banCo[viTri + vitri].cat || (banCo[viTri + vitri].rat && !banCo[viTri + vitri].oRiver)) {
                        return true;
                    } else if (banCo[viTri + vitri].trap == true) {
                        return true;
                    } else {
                        return false;
                    }
                }
                case "DOG": {
                    // The dog takes a dog, a cat, or a rat off oRiver.
                    if ((banCo[viTri + vitri].dog || banCo[viTri + vitri].cat || (banCo[viTri + vitri].rat && !banCo[viTri + vitri].oRiver))) {
                        return true;
                    } else if (banCo[viTri + vitri].trap == true) {
                        return true;
                    } else {
                        return false;
                    }
                }
                case "WOLF": {
                    // The wolf takes a wolf, a dog, a cat, or a rat off oRiver.
                    if ((banCo[viTri + vitri].wolf || banCo[viTri + vitri].dog || banCo[viTri + vitri].cat || (banCo[viTri + vitri].rat && !banCo[viTri + vitri].oRiver))) {
                        return true;
                    } else if (banCo[viTri + vitri].trap == true) {
                        return true;
                    } else {
                        return false;
                    }
                }
                case "LEOPARD": {
                    // The leopard takes a leopard or anything the wolf can take.
                    if ((banCo[viTri + vitri].leopard || banCo[viTri + vitri].wolf || banCo[viTri + vitri].dog || banCo[viTri + vitri].cat || (banCo[viTri + vitri].rat && !banCo[viTri + vitri].oRiver))) {
                        return true;
                    } else if (banCo[viTri + vitri].trap == true) {
                        return true;
                    } else {
                        return false;
                    }
                }
                case "ELEPHANT": {
                    // The elephant takes every animal except the rat, whatever the rat's cell.
                    // Against a rat it can succeed only through the trap branch.
                    if ((banCo[viTri + vitri].elephant || banCo[viTri + vitri].lion || banCo[viTri + vitri].tiger || banCo[viTri + vitri].leopard || banCo[viTri + vitri].wolf || banCo[viTri + vitri].dog || banCo[viTri + vitri].cat)) {
                        return true;
                    } else if (banCo[viTri + vitri].trap == true) {
                        return true;
                    } else {
                        return false;
                    }
                }
                case "LION": {
                    // The lion takes everything below the elephant, including a rat off oRiver,
                    // but not the elephant.
                    if ((banCo[viTri + vitri].lion || banCo[viTri + vitri].tiger || banCo[viTri + vitri].leopard || banCo[viTri + vitri].wolf || banCo[viTri + vitri].dog || banCo[viTri + vitri].cat || (banCo[viTri + vitri].rat && !banCo[viTri + vitri].oRiver))) {
                        return true;
                    } else if (banCo[viTri + vitri].trap == true) {
                        return true;
                    } else {
                        return false;
                    }
                }
                case "TIGER": {
                    // The tiger takes everything the leopard can take, plus another tiger. A lion
                    // or an elephant is out of its reach unless on a trap.
                    if ((banCo[viTri + vitri].tiger || banCo[viTri + vitri].leopard || banCo[viTri + vitri].wolf || banCo[viTri + vitri].dog || banCo[viTri + vitri].cat || (banCo[viTri + vitri].rat && !banCo[viTri + vitri].oRiver))) {
                        return true;
                    } else if (banCo[viTri + vitri].trap == true) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        }

        // Reached when the target cell's player is not 2, or when type matched no case.
        return false;
    }

    /**
     * Second-player counterpart of player1KiemTraAnQuanDoiPhuong. The target must belong to player
     * 1, and the rank lists and trap rule are the same. The rat's three winning conditions are
     * merged into one test here but give the same results as the three separate branches of the
     * first-player version.
     */
    public boolean player2KiemTraAnQuanDoiPhuong(BanCo[] banCo, int vitri) {
        // Only a player 1 cell can be taken. Anything else falls through to the final false.
        if (banCo[viTri + vitri].player == 1) {
            switch (type) {
                case "RAT": {
                    // The conditions are: the rat is off oRiver and the target is an elephant; or
                    // both cells are oRiver; or both are off oRiver and the target is a rat.
                    if ((banCo[viTri + vitri].elephant && !banCo[viTri].oRiver) || (banCo[viTri].oRiver && banCo[viTri + vitri].oRiver) || (!banCo[viTri].oRiver && !banCo[viTri + vitri].oRiver && banCo[viTri + vitri].rat)) {
                        return true;
                    } else if (banCo[viTri + vitri].trap == true) {
                        return true;
                    } else {
                        return false;
                    }
                }
                case "CAT": {
                    // The cat's rules are identical to the first-player version.
                    if (banCo[viTri + vitri].cat || (banCo[viTri + vitri].rat && !banCo[viTri + vitri].oRiver)) {
                        return true;
                    } else if (banCo[viTri + vitri].trap == true) {
                        return true;
                    } else {
                        return false;
                    }
                }
                case "DOG": {
                    if (banCo[viTri + vitri].dog || banCo[viTri + vitri].cat || (banCo[viTri + vitri].rat && !banCo[viTri + vitri].oRiver)) {
                        return true;
                    } else if (banCo[viTri + vitri].trap == true) {
                        return true;
                    } else {
                        return false;
                    }
                }
                case "WOLF": {
                    if ((banCo[viTri + vitri].wolf || banCo[viTri + vitri].dog || banCo[viTri + vitri].cat || (banCo[viTri + vitri].rat && !banCo[viTri + vitri].oRiver))) {
                        return true;
                    } else if (banCo[viTri + vitri].trap == true) {
                        return true;
                    } else {
                        return false;
                    }
                }
                case "LEOPARD": {
                    if ((banCo[viTri + vitri].leopard || banCo[viTri + vitri].wolf || banCo[viTri + vitri].dog || banCo[viTri + vitri].cat || (banCo[viTri + vitri].rat && !banCo[viTri + vitri].oRiver))) {
                        return true;
                    } else if (banCo[viTri + vitri].trap == true) {
                        return true;
                    } else {
                        return false;
                    }
                }
                case "ELEPHANT": {
                    // The elephant again lists every type except the rat.
                    if ((banCo[viTri + vitri].elephant || banCo[viTri + vitri].lion || banCo[viTri + vitri].tiger || banCo[viTri + vitri].leopard || banCo[viTri + vitri].wolf || banCo[viTri + vitri].dog || banCo[viTri + vitri].cat)) {
                        return true;
                    } else if (banCo[viTri + vitri].trap == true) {
                        return true;
                    } else {
                        return false;
                    }
                }
                case "LION": {
                    if ((banCo[viTri + vitri].lion || banCo[viTri + vitri].tiger || banCo[viTri + vitri].leopard || banCo[viTri + vitri].wolf || banCo[viTri + vitri].dog || banCo[viTri + vitri].cat || (banCo[viTri + vitri].rat && !banCo[viTri + vitri].oRiver))) {
                        return true;
                    } else if (banCo[viTri + vitri].trap == true) {
                        return true;
                    } else {
                        return false;
                    }
                }
                case "TIGER": {
                    if ((banCo[viTri + vitri].tiger || banCo[viTri + vitri].leopard || banCo[viTri + vitri].wolf || banCo[viTri + vitri].dog || banCo[viTri + vitri].cat || (banCo[viTri + vitri].rat && !banCo[viTri + vitri].oRiver))) {
                        return true;
                    } else if (banCo[viTri + vitri].trap == true) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
            // Reached only when type matches no case.
            return false;
        }
        // The target cell does not belong to player 1.
        return false;
    }
    /**
     * Creates a fresh TrapEffect, attaches it as a child of the piece and starts its animation.
     * After this call, hienTrap and anTrap can be used.
     */
    public void addVongHoa(){
        trap = new TrapEffect();
        this.addActor(trap);
        // Offsets the effect 5 units left and down, relative to the piece's own origin.
        trap.setPosition(-5,-5);
        trap.setAnimation();
    }
    /**
     * Detaches and forgets the effect, and does nothing when none is attached. Afterwards,
     * hienTrap and anTrap need another addVongHoa.
     */
    public void removeVongHoa(){
        if (trap!=null){
        trap.setVisible(false);
        // remove() takes the actor out of this group. Setting trap to null afterwards makes a
        // repeated call a no-op.
        trap.remove();
        trap=null;
        }
    }
}
