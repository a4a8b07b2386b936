/*
 * Runs the second side's turns in a board game of eight animal pieces on a libgdx stage, reached
 * as a lazily created singleton. play() starts the turn by attaching a click listener to each of
 * this side's pieces. A click frames the piece, refreshes three trap flags and asks the piece for
 * its offsets, then shows up to four pulsing markers, each wired to run the move. Landing rewrites
 * the shared table array's occupancy, owner and animal flags, then passes the turn with
 * playScreen.turn = 1 or ends the game with endGame = 2, directly or after a capture animation.
 * dieuKhienClock counts this side's move time until a move sets done.
 */
package vpoint.chinhnb.animalchess.entities;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import vpoint.chinhnb.animalchess.main.MyGame;
import vpoint.chinhnb.animalchess.screen.PlayScreen;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

/**
 * Extends Player, which supplies the playScreen, table and four quanBiAn fields read here. Callers
 * reach the shared object through getInstance.
 */
public class Player2 extends Player {

    /**
     * Filled only by getInstance; the constructor does not set it, so a Player2 built with new is
     * a separate object that adds its own markers to the stage.
     */
    public static Player2 instance;
    /**
     * Set by getTextureAtlas. Every highlight layer and marker image in this class is looked up
     * here by region name, and khoiTaoFoot passes the value this field holds at construction to
     * the marker constructors.
     */
    public TextureAtlas imageAtlas;
    /**
     * References to playScreen's p2 pieces, copied once in khoiTaoBanCo; if the screen later
     * assigns new pieces to those fields, these still point at the earlier actors.
     */
    QuanCo rat, cat, dog, wolf, leopard, lion, tiger, elephant;
    /**
     * Four step markers, one per direction. Each is added to the stage once, then only
     * repositioned, shown, hidden and rewired on each highlight.
     */
    QuanCo footDuoi, footTren, footTrai, footPhai;
    /**
     * Built once and reused every turn, so the same objects play() adds are the ones clearListener
     * can remove by identity.
     */
    private ClickListener ratListener, catListener, dogListener, wolfListener, leopardListener, lionListener, tigerListener, elephantListener;
    /**
     * Set true by a marker click's move; while it is true dieuKhienClock neither counts nor times
     * out, and play() resets it to false for the next turn.
     */
    boolean done = false;
    Player1 player1;
    /**
     * Keeps the low-time warning sound from being restarted on every frame of one turn; play()
     * clears it.
     */
    boolean ticktak = false;
    /**
     * Pulse for playScreen.select, rebuilt by khoiTaoAction before each use.
     */
    Action selectAction;
    /**
     * MyGame singleton, used in this class only for its sound player.
     */
    MyGame game;

    /**
     * Binds the pieces, builds the eight listeners and the pulse, then creates the hidden markers;
     * nothing is attached to the pieces until play() runs.
     */
    public Player2() {
        game = MyGame.getInstance();
        khoiTaoBanCo();
        khoiTaoListenerPlayer();
        khoiTaoAction();
        khoiTaoFoot();
    }

    @Override
    public void play() {
        // Set to 100 while this side is to move; every handler in this class that passes the turn
        // writes 1 instead.
        playScreen.turn = 100;
        done = false;
        ticktak = false;
        // With moveTime 0 none of the clock widgets change and the timer is not reset here, so
        // dieuKhienClock continues from whatever timer already holds.
        if (playScreen.moveTime != 0) {
            playScreen.time1.setText("00:00");
            // The screen's dieuKhienClock field becomes 2 and the timer restarts from 0 for the
            // countdown that this class's dieuKhienClock method reads.
            playScreen.dieuKhienClock = 2;
            playScreen.timer = 0;
            // Colours and enabled states flip between the two clocks: time2 turns white and clock1
            // becomes the enabled button, while time1 turns black and reads 00:00.
            playScreen.time2.getStyle().fontColor = Color.WHITE;
            playScreen.time1.getStyle().fontColor = Color.BLACK;
            playScreen.clock2.setDisabled(true);
            playScreen.clock1.setDisabled(false);
            // Stops a warning sound that may still be playing from the previous countdown.
            game.sound.stopTime();
        }
        // Attaches this side's eight listeners; each stays until clearListener runs when a move
        // starts or the time runs out.
        rat.addListener(ratListener);
        cat.addListener(catListener);
        dog.addListener(dogListener);
        wolf.addListener(wolfListener);
        leopard.addListener(leopardListener);
        lion.addListener(lionListener);
        tiger.addListener(tigerListener);
        elephant.addListener(elephantListener);
        player1 = Player1.getInstance();
    }

    /**
     * Copies references only: sliding rat on the stage moves playScreen.p2Rat as well, since they
     * are the same actor.
     */
    public void khoiTaoBanCo() {
        rat = playScreen.p2Rat;
        cat = playScreen.p2Cat;
        dog = playScreen.p2Dog;
        wolf = playScreen.p2Wolf;
        leopard = playScreen.p2Leopard;
        lion = playScreen.p2Lion;
        tiger = playScreen.p2Tiger;
        elephant = playScreen.p2Elephant;
    }

    /**
     * Scales to 105% over half a second and back over the next half, a one-second pulse that never
     * ends on its own; the markers get the same shape.
     */
    public void khoiTaoAction() {
        selectAction = forever(sequence(
                scaleTo(1.05f, 1.05f, 0.5f),
                scaleTo(1, 1, 0.5f)
        ));
    }

    /**
     * The eight listeners run identical steps for their own piece and differ only in the index
     * passed to highlightTrap: 1 rat, 2 cat, 3 dog, 4 wolf, 5 leopard, 6 lion, 7 tiger, 8
     * elephant.
     */
    public void khoiTaoListenerPlayer() {
        ratListener = new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Markers left from an earlier selection are hidden first, so switching to another
                // piece leaves only that piece's markers showing.
                hideFoot();
                // A fresh pulse is built before clearActions, so the action detached from the
                // frame is never the one added straight back.
                khoiTaoAction();
                playScreen.select.clearActions();
                playScreen.select.addAction(selectAction);
                playScreen.select.setVisible(true);
                // The frame goes to the square indexed by rat.viTri rather than to the actor's own
                // coordinates, so viTri has to match where the piece stands.
                playScreen.select.setPosition(table[rat.viTri].getX(), table[rat.viTri].getY());
                // toFront draws the frame after every other actor in its parent, above the pieces.
                playScreen.select.toFront();
                // Index 1 makes highlightTrap compute and show the rat's markers and then set
                // PlayScreen.click.
                highlightTrap(1);
            }
        };

        // Cat listener: the rat steps for cat, using cat.viTri; with viTri 22 the frame lands on
        // table[22]'s x and y.
        catListener = new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                hideFoot();
                khoiTaoAction();
                playScreen.select.clearActions();
                playScreen.select.addAction(selectAction);
                playScreen.select.setVisible(true);
                playScreen.select.setPosition(table[cat.viTri].getX(), table[cat.viTri].getY());
                playScreen.select.toFront();
                // Index 2 selects cat in highlightTrap's switch.
                highlightTrap(2);
            }
        };

        // Dog listener, same steps for dog.
        dogListener = new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                hideFoot();
                khoiTaoAction();
                playScreen.select.clearActions();
                playScreen.select.addAction(selectAction);
                playScreen.select.setVisible(true);
                playScreen.select.setPosition(table[dog.viTri].getX(), table[dog.viTri].getY());
                playScreen.select.toFront();
                // Index 3 selects dog.
                highlightTrap(3);
            }
        };

        // Wolf listener, same steps for wolf.
        wolfListener = new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                hideFoot();
                khoiTaoAction();
                playScreen.select.clearActions();
                playScreen.select.addAction(selectAction);
                playScreen.select.setVisible(true);
                playScreen.select.setPosition(table[wolf.viTri].getX(), table[wolf.viTri].getY());
                playScreen.select.toFront();
                // Index 4 selects wolf.
                highlightTrap(4);
            }
        };

        // Leopard listener, same steps for leopard.
        leopardListener = new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                hideFoot();
                khoiTaoAction();
                playScreen.select.clearActions();
                playScreen.select.addAction(selectAction);
                playScreen.select.setVisible(true);
                playScreen.select.setPosition(table[leopard.viTri].getX(), table[leopard.viTri].getY());
                playScreen.select.toFront();
                // Index 5 selects leopard.
                highlightTrap(5);
            }
        };

        // Lion listener, same steps for lion.
        lionListener = new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                hideFoot();
                khoiTaoAction();
                playScreen.select.clearActions();
                playScreen.select.addAction(selectAction);
                playScreen.select.setVisible(true);
                playScreen.select.setPosition(table[lion.viTri].getX(), table[lion.viTri].getY());
                playScreen.select.toFront();
                // Index 6 selects lion.
                highlightTrap(6);
            }
        };

        // Tiger listener, same steps for tiger.
        tigerListener = new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                hideFoot();
                khoiTaoAction();
                playScreen.select.clearActions();
                playScreen.select.addAction(selectAction);
                playScreen.select.setVisible(true);
                playScreen.select.setPosition(table[tiger.viTri].getX(), table[tiger.viTri].getY());
                playScreen.select.toFront();
                // Index 7 selects tiger.
                highlightTrap(7);
            }
        };

        // Elephant listener, same steps for elephant.
        elephantListener = new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                hideFoot();
                khoiTaoAction();
                playScreen.select.clearActions();
                playScreen.select.addAction(selectAction);
                playScreen.select.setVisible(true);
                playScreen.select.setPosition(table[elephant.viTri].getX(), table[elephant.viTri].getY());
                playScreen.select.toFront();
                // Index 8 selects elephant, the last case of highlightTrap's switch.
                highlightTrap(8);
            }
        };
    }

    /**
     * Reads the offsets kiemTraXungQuanhPlayer2 left on the piece and shows a marker for each
     * accepted one. It then looks for opposing pieces at the anduoc offsets, paints them violet
     * and points that direction's marker at them. Last it rewires all four markers, so a click
     * runs the move. A direction whose offset is neither accepted value keeps the hidden state
     * hideFoot gave it before this call.
     */
    public void khoiTaoHuongDanNuocDi(QuanCo quanCo) {
        // trai yields a marker only at -1 or -3; from viTri 30 that is table[29] or table[27].
        if (quanCo.trai == -1 || quanCo.trai == -3) {
            footTrai.setVisible(true);
            footTrai.toFront();
            // Actor.clear() drops the marker's earlier actions and listeners before the new image
            // and pulse are set, so pulses don't pile up over repeated selections.
            footTrai.clear();
            // A new Image of the foot_animal region is set each time, and the pulse is attached
            // through src, not to the marker itself.
            footTrai.setScreen(new Image(imageAtlas.findRegion("foot_animal")));
            footTrai.src.addAction(forever(sequence(
                    scaleTo(1.05f, 1.05f, 0.5f),
                    scaleTo(1, 1, 0.5f)
            )));
            // Placed by the target square's coordinates from table[viTri + trai], not by any
            // offset in pixels.
            footTrai.setPosition(table[quanCo.viTri + quanCo.trai].getX(), table[quanCo.viTri + quanCo.trai].getY());

        }

        // phai mirrors trai with +1 or +3; from viTri 30 that is table[31] or table[33].
        if (quanCo.phai == 1 || quanCo.phai == 3) {
            footPhai.setVisible(true);
            footPhai.toFront();
            footPhai.clear();
            footPhai.setScreen(new Image(imageAtlas.findRegion("foot_animal")));
            footPhai.src.addAction(forever(sequence(
                    scaleTo(1.05f, 1.05f, 0.5f),
                    scaleTo(1, 1, 0.5f)
            )));
            footPhai.setPosition(table[quanCo.viTri + quanCo.phai].getX(), table[quanCo.viTri + quanCo.phai].getY());
        }

        // tren accepts -7 or -28; from viTri 45 the marker goes to table[38] or table[17].
        if (quanCo.tren == -7 || quanCo.tren == -28) {
            footTren.setVisible(true);
            footTren.toFront();
            footTren.clear();
            footTren.setScreen(new Image(imageAtlas.findRegion("foot_animal")));
            footTren.src.addAction(forever(sequence(
                    scaleTo(1.05f, 1.05f, 0.5f),
                    scaleTo(1, 1, 0.5f)
            )));
            footTren.setPosition(table[quanCo.viTri + quanCo.tren].getX(), table[quanCo.viTri + quanCo.tren].getY());
        }

        // duoi accepts 7 or 28; from viTri 10 the marker goes to table[17] or table[38].
        if (quanCo.duoi == 7 || quanCo.duoi == 28) {
            footDuoi.setVisible(true);
            footDuoi.toFront();
            footDuoi.clear();
            footDuoi.setScreen(new Image(imageAtlas.findRegion("foot_animal")));
            footDuoi.src.addAction(forever(sequence(
                    scaleTo(1.05f, 1.05f, 0.5f),
                    scaleTo(1, 1, 0.5f)
            )));
            footDuoi.setPosition(table[quanCo.viTri + quanCo.duoi].getX(), table[quanCo.viTri + quanCo.duoi].getY());
        }

        // Entered when at least one anduoc offset is nonzero. Each opposing piece is compared by
        // exact stage coordinates against all four target squares, so several opponents can be
        // marked in one pass. A zero anduoc offset names the moving piece's own square.
        if (quanCo.anduocTrai != 0 || quanCo.anduocPhai != 0 || quanCo.anduocTren != 0 || quanCo.anduocDuoi != 0) {
            for (int i = 0; i < playScreen.quanPlayer1.size; i++) {
                if (playScreen.quanPlayer1.get(i).getX() == table[quanCo.viTri + quanCo.anduocTrai].getX()
                        && playScreen.quanPlayer1.get(i).getY() == table[quanCo.viTri + quanCo.anduocTrai].getY()) {
                    // The match is remembered in quanBiAnTrai for the landing handler and
                    // thayDoiNenQuanDoiPhuong, and trai takes the anduocTrai value so the slide,
                    // sound and landing all aim at the opponent's square.
                    quanBiAnTrai = playScreen.quanPlayer1.get(i);
                    quanBiAnTrai.screen1.setDrawable(new TextureRegionDrawable(imageAtlas.findRegion("violet_layer")));
                    quanCo.trai = quanCo.anduocTrai;
                    footTrai.setVisible(true);
                    footTrai.toFront();
                    footTrai.clear();
                    // The marker moves onto the opponent's square, replacing any position set
                    // above for an ordinary step in this direction.
                    footTrai.setPosition(table[quanCo.viTri + quanCo.trai].getX(), table[quanCo.viTri + quanCo.trai].getY());
                }

                if (playScreen.quanPlayer1.get(i).getX() == table[quanCo.viTri + quanCo.anduocPhai].getX()
                        && playScreen.quanPlayer1.get(i).getY() == table[quanCo.viTri + quanCo.anduocPhai].getY()) {
                    // Same pattern on the phai side, with the match stored in quanBianPhai.
                    quanBianPhai = playScreen.quanPlayer1.get(i);
                    quanBianPhai.screen1.setDrawable(new TextureRegionDrawable(imageAtlas.findRegion("violet_layer")));
                    quanCo.phai = quanCo.anduocPhai;
                    footPhai.setVisible(true);
                    footPhai.toFront();
                    footPhai.clear();
                    footPhai.setPosition(table[quanCo.viTri + quanCo.phai].getX(), table[quanCo.viTri + quanCo.phai].getY());
                }

                if (playScreen.quanPlayer1.get(i).getX() == table[quanCo.viTri + quanCo.anduocDuoi].getX()
                        && playScreen.quanPlayer1.get(i).getY() == table[quanCo.viTri + quanCo.anduocDuoi].getY()) {
                    // Same pattern downward, stored in quanBiAnDuoi, with duoi overwritten.
                    quanBiAnDuoi = playScreen.quanPlayer1.get(i);
                    quanBiAnDuoi.screen1.setDrawable(new TextureRegionDrawable(imageAtlas.findRegion("violet_layer")));
                    quanCo.duoi = quanCo.anduocDuoi;
                    footDuoi.setVisible(true);
                    footDuoi.toFront();
                    footDuoi.clear();
                    footDuoi.setPosition(table[quanCo.viTri + quanCo.duoi].getX(), table[quanCo.viTri + quanCo.duoi].getY());
                }

                if (playScreen.quanPlayer1.get(i).getX() == table[quanCo.viTri + quanCo.anduocTren].getX()
                        && playScreen.quanPlayer1.get(i).getY() == table[quanCo.viTri + quanCo.anduocTren].getY()) {
                    // Same pattern upward, stored in quanBiAnTren, with tren overwritten.
                    quanBiAnTren = playScreen.quanPlayer1.get(i);
                    quanBiAnTren.screen1.setDrawable(new TextureRegionDrawable(imageAtlas.findRegion("violet_layer")));
                    quanCo.tren = quanCo.anduocTren;
                    footTren.setVisible(true);
                    footTren.toFront();
                    footTren.clear();
                    footTren.setPosition(table[quanCo.viTri + quanCo.tren].getX(), table[quanCo.viTri + quanCo.tren].getY());
                }
            }
        }
        // Listeners from the previous highlight are dropped before the new ones are added, so a
        // marker click moves only the piece selected last.
        footTren.getListeners().clear();
        footTrai.getListeners().clear();
        footPhai.getListeners().clear();
        footDuoi.getListeners().clear();

        // Clicking the tren marker turns PlayScreen.click off and queues three steps on the piece:
        // lift-off bookkeeping, then sound and a 0.3 s slide, then the landing update. Each step
        // reads quanCo's fields when it runs, but the slide's target coordinates are evaluated
        // when the click builds the sequence.
        footTren.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                PlayScreen.click = false;
                quanCo.addAction(sequence(
                        new Action() {
                            @Override
                            public boolean act(float delta) {
                                // Runs once and returns true so the sequence moves on: the piece
                                // draws on top, the frame hides, clearListener unhooks every piece
                                // and marker of this side so no second move can begin, violet
                                // highlights are reset, and the source square is marked empty.
                                quanCo.toFront();
                                playScreen.select.setVisible(false);
                                clearListener();
                                thayDoiNenQuanDoiPhuong();
                                table[quanCo.viTri].hasAnimal = false;
                                return true;
                            }
                        },
                        sequence(
                                run(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Chosen before the slide while viTri still names the
                                        // source square, which playSound needs to compare source
                                        // and target.
                                        playSound(quanCo, quanCo.tren);
                                    }
                                }),
                                moveTo(table[quanCo.viTri + quanCo.tren].getX(), table[quanCo.viTri + quanCo.tren].getY(), 0.3f)
                        ),
                        new Action() {
                            @Override
                            public boolean act(float delta) {
                                // From here to the end of this step, viTri is still the source
                                // index: the target gets occupancy and owner 2, and the source's
                                // owner becomes 0.
                                table[quanCo.viTri + quanCo.tren].hasAnimal = true;
                                table[quanCo.viTri].player = 0;
                                table[quanCo.viTri + quanCo.tren].player = 2;
                                // Stops dieuKhienClock once the piece has landed; during the 0.3 s
                                // slide the clock still runs.
                                done = true;
                                // A trap1 landing square adds the ring and a violet background;
                                // any other square removes the ring and sets green.
                                if (table[quanCo.viTri + quanCo.tren].trap1) {
                                    quanCo.addVongHoa();
                                    quanCo.screen2.setDrawable(new TextureRegionDrawable(imageAtlas.findRegion("violet_layer")));
                                } else {
                                    quanCo.removeVongHoa();
                                    quanCo.screen2.setDrawable(new TextureRegionDrawable(imageAtlas.findRegion("green_layer")));
                                }
                                // Clears this animal's flag on the source square and leaves the
                                // target with only this animal's flag set, overwriting what a
                                // captured piece left there. A LION going from 24 with tren -7
                                // clears table[24].lion and sets table[17].lion alone.
                                switch (quanCo.type) {
                                    case "CAT":
                                        table[quanCo.viTri].cat = false;
                                        table[quanCo.viTri + quanCo.tren].rat = false;
                                        table[quanCo.viTri + quanCo.tren].cat = true;
                                        table[quanCo.viTri + quanCo.tren].dog = false;
                                        table[quanCo.viTri + quanCo.tren].wolf = false;
                                        table[quanCo.viTri + quanCo.tren].leopard = false;
                                        table[quanCo.viTri + quanCo.tren].lion = false;
                                        table[quanCo.viTri + quanCo.tren].tiger = false;
                                        table[quanCo.viTri + quanCo.tren].elephant = false;
                                        break;
                                    case "DOG":
                                        table[quanCo.viTri].dog = false;
                                        table[quanCo.viTri + quanCo.tren].rat = false;
                                        table[quanCo.viTri + quanCo.tren].cat = false;
                                        table[quanCo.viTri + quanCo.tren].dog = true;
                                        table[quanCo.viTri + quanCo.tren].wolf = false;
                                        table[quanCo.viTri + quanCo.tren].leopard = false;
                                        table[quanCo.viTri + quanCo.tren].lion = false;
                                        table[quanCo.viTri + quanCo.tren].tiger = false;
                                        table[quanCo.viTri + quanCo.tren].elephant = false;
                                        break;
                                    case "RAT":
                                        table[quanCo.viTri].rat = false;
                                        table[quanCo.viTri + quanCo.tren].rat = true;
                                        table[quanCo.viTri + quanCo.tren].cat = false;
                                        table[quanCo.viTri + quanCo.tren].dog = false;
                                        table[quanCo.viTri + quanCo.tren].wolf = false;
                                        table[quanCo.viTri + quanCo.tren].leopard = false;
                                        table[quanCo.viTri + quanCo.tren].lion = false;
                                        table[quanCo.viTri + quanCo.tren].tiger = false;
                                        table[quanCo.viTri + quanCo.tren].elephant = false;
                                        // Only the rat records water, copying the target's water
                                        // flag into its oRiver.
                                        if (table[quanCo.viTri + quanCo.tren].water) {
                                            table[quanCo.viTri + quanCo.tren].oRiver = true;
                                        } else {
                                            table[quanCo.viTri + quanCo.tren].oRiver = false;
                                        }
                                        break;
                                    case "LION":
                                        table[quanCo.viTri].lion = false;
                                        table[quanCo.viTri + quanCo.tren].rat = false;
                                        table[quanCo.viTri + quanCo.tren].cat = false;
                                        table[quanCo.viTri + quanCo.tren].dog = false;
                                        table[quanCo.viTri + quanCo.tren].wolf = false;
                                        table[quanCo.viTri + quanCo.tren].leopard = false;
                                        table[quanCo.viTri + quanCo.tren].lion = true;
                                        table[quanCo.viTri + quanCo.tren].tiger = false;
                                        table[quanCo.viTri + quanCo.tren].elephant = false;
                                        break;
                                    case "WOLF":
                                        table[quanCo.viTri].wolf = false;
                                        table[quanCo.viTri + quanCo.tren].rat = false;
                                        table[quanCo.viTri + quanCo.tren].cat = false;
                                        table[quanCo.viTri + quanCo.tren].dog = false;
                                        table[quanCo.viTri + quanCo.tren].wolf = true;
                                        table[quanCo.viTri + quanCo.tren].leopard = false;
                                        table[quanCo.viTri + quanCo.tren].lion = false;
                                        table[quanCo.viTri + quanCo.tren].tiger = false;
                                        table[quanCo.viTri + quanCo.tren].elephant = false;
                                        break;
                                    case "TIGER":
                                        table[quanCo.viTri].tiger = false;
                                        table[quanCo.viTri + quanCo.tren].rat = false;
                                        table[quanCo.viTri + quanCo.tren].cat = false;
                                        table[quanCo.viTri + quanCo.tren].dog = false;
                                        table[quanCo.viTri + quanCo.tren].wolf = false;
                                        table[quanCo.viTri + quanCo.tren].leopard = false;
                                        table[quanCo.viTri + quanCo.tren].lion = false;
                                        table[quanCo.viTri + quanCo.tren].tiger = true;
                                        table[quanCo.viTri + quanCo.tren].elephant = false;
                                        break;
                                    case "ELEPHANT":
                                        table[quanCo.viTri].elephant = false;
                                        table[quanCo.viTri + quanCo.tren].rat = false;
                                        table[quanCo.viTri + quanCo.tren].cat = false;
                                        table[quanCo.viTri + quanCo.tren].dog = false;
                                        table[quanCo.viTri + quanCo.tren].wolf = false;
                                        table[quanCo.viTri + quanCo.tren].leopard = false;
                                        table[quanCo.viTri + quanCo.tren].lion = false;
                                        table[quanCo.viTri + quanCo.tren].tiger = false;
                                        table[quanCo.viTri + quanCo.tren].elephant = true;
                                        break;
                                    case "LEOPARD":
                                        table[quanCo.viTri].leopard = false;
                                        table[quanCo.viTri + quanCo.tren].rat = false;
                                        table[quanCo.viTri + quanCo.tren].cat = false;
                                        table[quanCo.viTri + quanCo.tren].dog = false;
                                        table[quanCo.viTri + quanCo.tren].wolf = false;
                                        table[quanCo.viTri + quanCo.tren].leopard = true;
                                        table[quanCo.viTri + quanCo.tren].lion = false;
                                        table[quanCo.viTri + quanCo.tren].tiger = false;
                                        table[quanCo.viTri + quanCo.tren].elephant = false;
                                        break;
                                }
                                // Ordinary step: landing on square 3 queues playScreen.bom and
                                // then endGame = 2, and anywhere else hands the turn back with
                                // turn = 1. A capture skips this test; taoActionChoQuanBiAn later
                                // sets the turn or the end itself once the captured piece is gone.
                                if (quanCo.anduocTren != -7 && quanCo.anduocTren != -28) {
                                    // From viTri 10, tren -7 reaches square 3.
                                    if (kiemTraDiVaoDen(quanCo, quanCo.tren)) {
                                        // Added as new actions on the piece, so they run on later
                                        // frames, after this step has returned.
                                        quanCo.addAction(
                                                sequence(
                                                        run(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                // playScreen.bom sits 5 units left of and below the
                                                                // piece's corner, drawn on top, and plays
                                                                // setAnimation2.
                                                                playScreen.bom.setPosition(quanCo.getX() - 5, quanCo.getY() - 5);
                                                                playScreen.bom.toFront();
                                                                playScreen.bom.setVisible(true);
                                                                playScreen.bom.setAnimation2();
                                                            }
                                                        }),
                                                        run(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                playScreen.endGame = 2;
                                                                System.out.println("END GAME");
                                                            }
                                                        }))
                                        );
                                    } else {
                                        playScreen.turn = 1;
                                    }
                                } else {
                                    // The piece found at the tren target during highlighting gets
                                    // its removal sequence.
                                    taoActionChoQuanBiAn(quanBiAnTren);
                                    // Reset to 0 so a later highlight does not see this capture as
                                    // still pending.
                                    quanCo.anduocTren = 0;
                                }
                                // Advanced last because every index above relies on viTri still
                                // being the source; moving this line up would make the source
                                // writes hit the target square.
                                quanCo.viTri += quanCo.tren;
                                return true;
                            }
                        }
                ));
            }
        });

        // The duoi marker runs the same three-step move, except that done is set in the first
        // step, so the clock stops as the slide begins rather than on landing.
        footDuoi.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                PlayScreen.click = false;
                quanCo.addAction(sequence(
                        new Action() {
                            @Override
                            public boolean act(float delta) {
                                quanCo.toFront();
                                playScreen.select.setVisible(false);
                                clearListener();
                                thayDoiNenQuanDoiPhuong();
                                table[quanCo.viTri].hasAnimal = false;
                                done = true;
                                return true;
                            }
                        },
                        sequence(
                                run(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Sound for the duoi offset, 7 or 28, still measured from
                                        // the source square.
                                        playSound(quanCo, quanCo.duoi);
                                    }
                                }),
                                moveTo(table[quanCo.viTri + quanCo.duoi].getX(), table[quanCo.viTri + quanCo.duoi].getY(), 0.3f)
                        ),
                        new Action() {
                            @Override
                            public boolean act(float delta) {
                                // From viTri 10 with duoi 7, table[17] becomes occupied and owned
                                // by 2, and table[10].player becomes 0.
                                table[quanCo.viTri + quanCo.duoi].hasAnimal = true;
                                table[quanCo.viTri].player = 0;
                                table[quanCo.viTri + quanCo.duoi].player = 2;
                                // Ring and layer follow the landing square's trap1 flag, as in the
                                // tren handler.
                                if (table[quanCo.viTri + quanCo.duoi].trap1) {
                                    quanCo.addVongHoa();
                                    quanCo.screen2.setDrawable(new TextureRegionDrawable(imageAtlas.findRegion("violet_layer")));
                                } else {
                                    quanCo.removeVongHoa();
                                    quanCo.screen2.setDrawable(new TextureRegionDrawable(imageAtlas.findRegion("green_layer")));
                                }
                                // Moves the type flag from table[viTri] to table[viTri + duoi] and
                                // clears the other seven animal flags there.
                                switch (quanCo.type) {
                                    case "CAT":
                                        table[quanCo.viTri].cat = false;
                                        table[quanCo.viTri + quanCo.duoi].rat = false;
                                        table[quanCo.viTri + quanCo.duoi].cat = true;
                                        table[quanCo.viTri + quanCo.duoi].dog = false;
                                        table[quanCo.viTri + quanCo.duoi].wolf = false;
                                        table[quanCo.viTri + quanCo.duoi].leopard = false;
                                        table[quanCo.viTri + quanCo.duoi].lion = false;
                                        table[quanCo.viTri + quanCo.duoi].tiger = false;
                                        table[quanCo.viTri + quanCo.duoi].elephant = false;
                                        break;
                                    case "DOG":
                                        table[quanCo.viTri].dog = false;
                                        table[quanCo.viTri + quanCo.duoi].rat = false;
                                        table[quanCo.viTri + quanCo.duoi].cat = false;
                                        table[quanCo.viTri + quanCo.duoi].dog = true;
                                        table[quanCo.viTri + quanCo.duoi].wolf = false;
                                        table[quanCo.viTri + quanCo.duoi].leopard = false;
                                        table[quanCo.viTri + quanCo.duoi].lion = false;
                                        table[quanCo.viTri + quanCo.duoi].tiger = false;
                                        table[quanCo.viTri + quanCo.duoi].elephant = false;
                                        break;
                                    case "RAT":
                                        table[quanCo.viTri].rat = false;
                                        table[quanCo.viTri + quanCo.duoi].rat = true;
                                        table[quanCo.viTri + quanCo.duoi].cat = false;
                                        table[quanCo.viTri + quanCo.duoi].dog = false;
                                        table[quanCo.viTri + quanCo.duoi].wolf = false;
                                        table[quanCo.viTri + quanCo.duoi].leopard = false;
                                        table[quanCo.viTri + quanCo.duoi].lion = false;
                                        table[quanCo.viTri + quanCo.duoi].tiger = false;
                                        table[quanCo.viTri + quanCo.duoi].elephant = false;
                                        // Rat only: the target's oRiver copies its water flag.
                                        if (table[quanCo.viTri + quanCo.duoi].water) {
                                            table[quanCo.viTri + quanCo.duoi].oRiver = true;
                                        } else {
                                            table[quanCo.viTri + quanCo.duoi].oRiver = false;
                                        }
                                        break;
                                    case "LION":
                                        table[quanCo.viTri].lion = false;
                                        table[quanCo.viTri + quanCo.duoi].rat = false;
                                        table[quanCo.viTri + quanCo.duoi].cat = false;
                                        table[quanCo.viTri + quanCo.duoi].dog = false;
                                        table[quanCo.viTri + quanCo.duoi].wolf = false;
                                        table[quanCo.viTri + quanCo.duoi].leopard = false;
                                        table[quanCo.viTri + quanCo.duoi].lion = true;
                                        table[quanCo.viTri + quanCo.duoi].tiger = false;
                                        table[quanCo.viTri + quanCo.duoi].elephant = false;
                                        break;
                                    case "WOLF":
                                        table[quanCo.viTri].wolf = false;
                                        table[quanCo.viTri + quanCo.duoi].rat = false;
                                        table[quanCo.viTri + quanCo.duoi].cat = false;
                                        table[quanCo.viTri + quanCo.duoi].dog = false;
                                        table[quanCo.viTri + quanCo.duoi].wolf = true;
                                        table[quanCo.viTri + quanCo.duoi].leopard = false;
                                        table[quanCo.viTri + quanCo.duoi].lion = false;
                                        table[quanCo.viTri + quanCo.duoi].tiger = false;
                                        table[quanCo.viTri + quanCo.duoi].elephant = false;
                                        break;
                                    case "TIGER":
                                        table[quanCo.viTri].tiger = false;
                                        table[quanCo.viTri + quanCo.duoi].rat = false;
                                        table[quanCo.viTri + quanCo.duoi].cat = false;
                                        table[quanCo.viTri + quanCo.duoi].dog = false;
                                        table[quanCo.viTri + quanCo.duoi].wolf = false;
                                        table[quanCo.viTri + quanCo.duoi].leopard = false;
                                        table[quanCo.viTri + quanCo.duoi].lion = false;
                                        table[quanCo.viTri + quanCo.duoi].tiger = true;
                                        table[quanCo.viTri + quanCo.duoi].elephant = false;
                                        break;
                                    case "ELEPHANT":
                                        table[quanCo.viTri].elephant = false;
                                        table[quanCo.viTri + quanCo.duoi].rat = false;
                                        table[quanCo.viTri + quanCo.duoi].cat = false;
                                        table[quanCo.viTri + quanCo.duoi].dog = false;
                                        table[quanCo.viTri + quanCo.duoi].wolf = false;
                                        table[quanCo.viTri + quanCo.duoi].leopard = false;
                                        table[quanCo.viTri + quanCo.duoi].lion = false;
                                        table[quanCo.viTri + quanCo.duoi].tiger = false;
                                        table[quanCo.viTri + quanCo.duoi].elephant = true;
                                        break;
                                    case "LEOPARD":
                                        table[quanCo.viTri].leopard = false;
                                        table[quanCo.viTri + quanCo.duoi].rat = false;
                                        table[quanCo.viTri + quanCo.duoi].cat = false;
                                        table[quanCo.viTri + quanCo.duoi].dog = false;
                                        table[quanCo.viTri + quanCo.duoi].wolf = false;
                                        table[quanCo.viTri + quanCo.duoi].leopard = true;
                                        table[quanCo.viTri + quanCo.duoi].lion = false;
                                        table[quanCo.viTri + quanCo.duoi].tiger = false;
                                        table[quanCo.viTri + quanCo.duoi].elephant = false;
                                        break;
                                }
                                // anduocDuoi of 7 or 28 means this step is a capture. Only
                                // non-capturing steps are tested against square 3.
                                if (quanCo.anduocDuoi != 7 && quanCo.anduocDuoi != 28) {
                                    if (kiemTraDiVaoDen(quanCo, quanCo.duoi)) {
                                        quanCo.addAction(
                                                sequence(
                                                        run(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                playScreen.bom.setPosition(quanCo.getX() - 5, quanCo.getY() - 5);
                                                                playScreen.bom.toFront();
                                                                playScreen.bom.setVisible(true);
                                                                playScreen.bom.setAnimation2();
                                                            }
                                                        }),
                                                        run(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                playScreen.endGame = 2;
                                                                System.out.println("END GAME");
                                                            }
                                                        }))
                                        );
                                    } else {
                                        playScreen.turn = 1;
                                    }
                                } else {
                                    // Capture: the piece remembered in quanBiAnDuoi gets its
                                    // removal animation, and anduocDuoi goes back to 0.
                                    taoActionChoQuanBiAn(quanBiAnDuoi);
                                    quanCo.anduocDuoi = 0;
                                }
                                // viTri moves by 7 or 28 only after every square write above.
                                quanCo.viTri += quanCo.duoi;
                                return true;
                            }
                        }
                ));
            }
        });

        // The trai marker runs the same lift, slide and landing as tren, with an offset of -1 or
        // -3 and the captured piece taken from quanBiAnTrai.
        footTrai.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                PlayScreen.click = false;
                quanCo.addAction(sequence(
                        new Action() {
                            @Override
                            public boolean act(float delta) {
                                quanCo.toFront();
                                playScreen.select.setVisible(false);
                                clearListener();
                                thayDoiNenQuanDoiPhuong();
                                table[quanCo.viTri].hasAnimal = false;
                                return true;
                            }
                        },
                        sequence(
                                run(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Sound is chosen for -1 or -3 from the source square
                                        // before the slide.
                                        playSound(quanCo, quanCo.trai);
                                    }
                                }),
                                moveTo(table[quanCo.viTri + quanCo.trai].getX(), table[quanCo.viTri + quanCo.trai].getY(), 0.3f)
                        ),
                        new Action() {
                            @Override
                            public boolean act(float delta) {
                                // From viTri 33 with trai -3 the landing square is table[30];
                                // table[33].player becomes 0.
                                table[quanCo.viTri + quanCo.trai].hasAnimal = true;
                                table[quanCo.viTri].player = 0;
                                table[quanCo.viTri + quanCo.trai].player = 2;
                                // As in the tren handler, the clock stops only on landing.
                                done = true;
                                if (table[quanCo.viTri + quanCo.trai].trap1) {
                                    quanCo.addVongHoa();
                                    quanCo.screen2.setDrawable(new TextureRegionDrawable(imageAtlas.findRegion("violet_layer")));
                                } else {
                                    quanCo.removeVongHoa();
                                    quanCo.screen2.setDrawable(new TextureRegionDrawable(imageAtlas.findRegion("green_layer")));
                                }
                                // The same flag move as the other directions, from table[viTri] to
                                // table[viTri + trai].
                                switch (quanCo.type) {
                                    case "CAT":
                                        table[quanCo.viTri].cat = false;
                                        table[quanCo.viTri + quanCo.trai].rat = false;
                                        table[quanCo.viTri + quanCo.trai].cat = true;
                                        table[quanCo.viTri + quanCo.trai].dog = false;
                                        table[quanCo.viTri + quanCo.trai].wolf = false;
                                        table[quanCo.viTri + quanCo.trai].leopard = false;
                                        table[quanCo.viTri + quanCo.trai].lion = false;
                                        table[quanCo.viTri + quanCo.trai].tiger = false;
                                        table[quanCo.viTri + quanCo.trai].elephant = false;
                                        break;
                                    case "DOG":
                                        table[quanCo.viTri].dog = false;
                                        table[quanCo.viTri + quanCo.trai].rat = false;
                                        table[quanCo.viTri + quanCo.trai].cat = false;
                                        table[quanCo.viTri + quanCo.trai].dog = true;
                                        table[quanCo.viTri + quanCo.trai].wolf = false;
                                        table[quanCo.viTri + quanCo.trai].leopard = false;
                                        table[quanCo.viTri + quanCo.trai].lion = false;
                                        table[quanCo.viTri + quanCo.trai].tiger = false;
                                        table[quanCo.viTri + quanCo.trai].elephant = false;
                                        break;
                                    case "RAT":
                                        table[quanCo.viTri].rat = false;
                                        table[quanCo.viTri + quanCo.trai].rat = true;
                                        table[quanCo.viTri + quanCo.trai].cat = false;
                                        table[quanCo.viTri + quanCo.trai].dog = false;
                                        table[quanCo.viTri + quanCo.trai].wolf = false;
                                        table[quanCo.viTri + quanCo.trai].leopard = false;
                                        table[quanCo.viTri + quanCo.trai].lion = false;
                                        table[quanCo.viTri + quanCo.trai].tiger = false;
                                        table[quanCo.viTri + quanCo.trai].elephant = false;
                                        // Rat only: the target's oRiver copies its water flag.
                                        if (table[quanCo.viTri + quanCo.trai].water) {
                                            table[quanCo.viTri + quanCo.trai].oRiver = true;
                                        } else {
                                            table[quanCo.viTri + quanCo.trai].oRiver = false;
                                        }
                                        break;
                                    case "LION":
                                        table[quanCo.viTri].lion = false;
                                        table[quanCo.viTri + quanCo.trai].rat = false;
                                        table[quanCo.viTri + quanCo.trai].cat = false;
                                        table[quanCo.viTri + quanCo.trai].dog = false;
                                        table[quanCo.viTri + quanCo.trai].wolf = false;
                                        table[quanCo.viTri + quanCo.trai].leopard = false;
                                        table[quanCo.viTri + quanCo.trai].lion = true;
                                        table[quanCo.viTri + quanCo.trai].tiger = false;
                                        table[quanCo.viTri + quanCo.trai].elephant = false;
                                        break;
                                    case "WOLF":
                                        table[quanCo.viTri].wolf = false;
                                        table[quanCo.viTri + quanCo.trai].rat = false;
                                        table[quanCo.viTri + quanCo.trai].cat = false;
                                        table[quanCo.viTri + quanCo.trai].dog = false;
                                        table[quanCo.viTri + quanCo.trai].wolf = true;
                                        table[quanCo.viTri + quanCo.trai].leopard = false;
                                        table[quanCo.viTri + quanCo.trai].lion = false;
                                        table[quanCo.viTri + quanCo.trai].tiger = false;
                                        table[quanCo.viTri + quanCo.trai].elephant = false;
                                        break;
                                    case "TIGER":
                                        table[quanCo.viTri].tiger = false;
                                        table[quanCo.viTri + quanCo.trai].rat = false;
                                        table[quanCo.viTri + quanCo.trai].cat = false;
                                        table[quanCo.viTri + quanCo.trai].dog = false;
                                        table[quanCo.viTri + quanCo.trai].wolf = false;
                                        table[quanCo.viTri + quanCo.trai].leopard = false;
                                        table[quanCo.viTri + quanCo.trai].lion = false;
                                        table[quanCo.viTri + quanCo.trai].tiger = true;
                                        table[quanCo.viTri + quanCo.trai].elephant = false;
                                        break;
                                    case "ELEPHANT":
                                        table[quanCo.viTri].elephant = false;
                                        table[quanCo.viTri + quanCo.trai].rat = false;
                                        table[quanCo.viTri + quanCo.trai].cat = false;
                                        table[quanCo.viTri + quanCo.trai].dog = false;
                                        table[quanCo.viTri + quanCo.trai].wolf = false;
                                        table[quanCo.viTri + quanCo.trai].leopard = false;
                                        table[quanCo.viTri + quanCo.trai].lion = false;
                                        table[quanCo.viTri + quanCo.trai].tiger = false;
                                        table[quanCo.viTri + quanCo.trai].elephant = true;
                                        break;
                                    case "LEOPARD":
                                        table[quanCo.viTri].leopard = false;
                                        table[quanCo.viTri + quanCo.trai].rat = false;
                                        table[quanCo.viTri + quanCo.trai].cat = false;
                                        table[quanCo.viTri + quanCo.trai].dog = false;
                                        table[quanCo.viTri + quanCo.trai].wolf = false;
                                        table[quanCo.viTri + quanCo.trai].leopard = true;
                                        table[quanCo.viTri + quanCo.trai].lion = false;
                                        table[quanCo.viTri + quanCo.trai].tiger = false;
                                        table[quanCo.viTri + quanCo.trai].elephant = false;
                                        break;
                                }
                                // This negated test equals the tren form: anything other than -1
                                // or -3 in anduocTrai is an ordinary step.
                                if (!(quanCo.anduocTrai == -1 || quanCo.anduocTrai == -3)) {
                                    // From viTri 4, trai -1 lands on square 3 and ends the game.
                                    if (kiemTraDiVaoDen(quanCo, quanCo.trai)) {
                                        quanCo.addAction(
                                                sequence(
                                                        run(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                playScreen.bom.setPosition(quanCo.getX() - 5, quanCo.getY() - 5);
                                                                playScreen.bom.toFront();
                                                                playScreen.bom.setVisible(true);
                                                                playScreen.bom.setAnimation2();
                                                            }
                                                        }),
                                                        run(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                playScreen.endGame = 2;
                                                                System.out.println("END GAME");
                                                            }
                                                        }))
                                        );
                                    } else {
                                        playScreen.turn = 1;
                                    }
                                } else {
                                    // Capture on the trai side uses quanBiAnTrai, then clears
                                    // anduocTrai.
                                    taoActionChoQuanBiAn(quanBiAnTrai);
                                    quanCo.anduocTrai = 0;
                                }
                                // viTri moves by -1 or -3 last, after all square writes.
                                quanCo.viTri += quanCo.trai;
                                return true;
                            }
                        }
                ));
            }
        });

        // The phai marker mirrors trai with an offset of +1 or +3 and the captured piece taken
        // from quanBianPhai.
        footPhai.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                PlayScreen.click = false;
                quanCo.addAction(sequence(
                        new Action() {
                            @Override
                            public boolean act(float delta) {
                                quanCo.toFront();
                                playScreen.select.setVisible(false);
                                clearListener();
                                thayDoiNenQuanDoiPhuong();
                                table[quanCo.viTri].hasAnimal = false;
                                return true;
                            }
                        },
                        sequence(
                                run(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Sound is chosen for +1 or +3 from the source square
                                        // before the slide.
                                        playSound(quanCo, quanCo.phai);
                                    }
                                }),
                                moveTo(table[quanCo.viTri + quanCo.phai].getX(), table[quanCo.viTri + quanCo.phai].getY(), 0.3f)
                        ),
                        new Action() {
                            @Override
                            public boolean act(float delta) {
                                // From viTri 27 with phai 3, table[30] becomes occupied and owned
                                // by 2.
                                table[quanCo.viTri + quanCo.phai].hasAnimal = true;
                                table[quanCo.viTri].player = 0;
                                table[quanCo.viTri + quanCo.phai].player = 2;
                                done = true;
                                // trap1 on the landing square decides ring and layer.
                                if (table[quanCo.viTri + quanCo.phai].trap1) {
                                    quanCo.addVongHoa();
                                    quanCo.screen2.setDrawable(new TextureRegionDrawable(imageAtlas.findRegion("violet_layer")));
                                } else {
                                    quanCo.removeVongHoa();
                                    quanCo.screen2.setDrawable(new TextureRegionDrawable(imageAtlas.findRegion("green_layer")));
                                }
                                // Leaves only this animal's flag set on table[viTri + phai] and
                                // clears it on the source.
                                switch (quanCo.type) {
                                    case "CAT":
                                        table[quanCo.viTri].cat = false;
                                        table[quanCo.viTri + quanCo.phai].rat = false;
                                        table[quanCo.viTri + quanCo.phai].cat = true;
                                        table[quanCo.viTri + quanCo.phai].dog = false;
                                        table[quanCo.viTri + quanCo.phai].wolf = false;
                                        table[quanCo.viTri + quanCo.phai].leopard = false;
                                        table[quanCo.viTri + quanCo.phai].lion = false;
                                        table[quanCo.viTri + quanCo.phai].tiger = false;
                                        table[quanCo.viTri + quanCo.phai].elephant = false;
                                        break;
                                    case "DOG":
                                        table[quanCo.viTri].dog = false;
                                        table[quanCo.viTri + quanCo.phai].rat = false;
                                        table[quanCo.viTri + quanCo.phai].cat = false;
                                        table[quanCo.viTri + quanCo.phai].dog = true;
                                        table[quanCo.viTri + quanCo.phai].wolf = false;
                                        table[quanCo.viTri + quanCo.phai].leopard = false;
                                        table[quanCo.viTri + quanCo.phai].lion = false;
                                        table[quanCo.viTri + quanCo.phai].tiger = false;
                                        table[quanCo.viTri + quanCo.phai].elephant = false;
                                        break;
                                    case "RAT":
                                        table[quanCo.viTri].rat = false;
                                        table[quanCo.viTri + quanCo.phai].rat = true;
                                        table[quanCo.viTri + quanCo.phai].cat = false;
                                        table[quanCo.viTri + quanCo.phai].dog = false;
                                        table[quanCo.viTri + quanCo.phai].wolf = false;
                                        table[quanCo.viTri + quanCo.phai].leopard = false;
                                        table[quanCo.viTri + quanCo.phai].lion = false;
                                        table[quanCo.viTri + quanCo.phai].tiger = false;
                                        table[quanCo.viTri + quanCo.phai].elephant = false;
                                        if (table[quanCo.viTri + quanCo.phai].water) {
                                            table[quanCo.viTri + quanCo.phai].oRiver = true;
                                        } else {
                                            table[quanCo.viTri + quanCo.phai].oRiver = false;
                                        }
                                        break;
                                    case "LION":
                                        table[quanCo.viTri].lion = false;
                                        table[quanCo.viTri + quanCo.phai].rat = false;
                                        table[quanCo.viTri + quanCo.phai].cat = false;
                                        table[quanCo.viTri + quanCo.phai].dog = false;
                                        table[quanCo.viTri + quanCo.phai].wolf = false;
                                        table[quanCo.viTri + quanCo.phai].leopard = false;
                                        table[quanCo.viTri + quanCo.phai].lion = true;
                                        table[quanCo.viTri + quanCo.phai].tiger = false;
                                        table[quanCo.viTri + quanCo.phai].elephant = false;
                                        break;
                                    case "WOLF":
                                        table[quanCo.viTri].wolf = false;
                                        table[quanCo.viTri + quanCo.phai].rat = false;
                                        table[quanCo.viTri + quanCo.phai].cat = false;
                                        table[quanCo.viTri + quanCo.phai].dog = false;
                                        table[quanCo.viTri + quanCo.phai].wolf = true;
                                        table[quanCo.viTri + quanCo.phai].leopard = false;
                                        table[quanCo.viTri + quanCo.phai].lion = false;
                                        table[quanCo.viTri + quanCo.phai].tiger = false;
                                        table[quanCo.viTri + quanCo.phai].elephant = false;
                                        break;
                                    case "TIGER":
                                        table[quanCo.viTri].tiger = false;
                                        table[quanCo.viTri + quanCo.phai].rat = false;
                                        table[quanCo.viTri + quanCo.phai].cat = false;
                                        table[quanCo.viTri + quanCo.phai].dog = false;
                                        table[quanCo.viTri + quanCo.phai].wolf = false;
                                        table[quanCo.viTri + quanCo.phai].leopard = false;
                                        table[quanCo.viTri + quanCo.phai].lion = false;
                                        table[quanCo.viTri + quanCo.phai].tiger = true;
                                        table[quanCo.viTri + quanCo.phai].elephant = false;
                                        break;
                                    case "ELEPHANT":
                                        table[quanCo.viTri].elephant = false;
                                        table[quanCo.viTri + quanCo.phai].rat = false;
                                        table[quanCo.viTri + quanCo.phai].cat = false;
                                        table[quanCo.viTri + quanCo.phai].dog = false;
                                        table[quanCo.viTri + quanCo.phai].wolf = false;
                                        table[quanCo.viTri + quanCo.phai].leopard = false;
                                        table[quanCo.viTri + quanCo.phai].lion = false;
                                        table[quanCo.viTri + quanCo.phai].tiger = false;
                                        table[quanCo.viTri + quanCo.phai].elephant = true;
                                        break;
                                    case "LEOPARD":
                                        table[quanCo.viTri].leopard = false;
                                        table[quanCo.viTri + quanCo.phai].rat = false;
                                        table[quanCo.viTri + quanCo.phai].cat = false;
                                        table[quanCo.viTri + quanCo.phai].dog = false;
                                        table[quanCo.viTri + quanCo.phai].wolf = false;
                                        table[quanCo.viTri + quanCo.phai].leopard = true;
                                        table[quanCo.viTri + quanCo.phai].lion = false;
                                        table[quanCo.viTri + quanCo.phai].tiger = false;
                                        table[quanCo.viTri + quanCo.phai].elephant = false;
                                        break;
                                }
                                // Anything other than 1 or 3 in anduocPhai is an ordinary step and
                                // is tested against square 3.
                                if (!(quanCo.anduocPhai == 1 || quanCo.anduocPhai == 3)) {
                                    // From viTri 2, phai 1 reaches square 3.
                                    if (kiemTraDiVaoDen(quanCo, quanCo.phai)) {
                                        quanCo.addAction(
                                                sequence(
                                                        run(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                playScreen.bom.setPosition(quanCo.getX() - 5, quanCo.getY() - 5);
                                                                playScreen.bom.toFront();
                                                                playScreen.bom.setVisible(true);
                                                                playScreen.bom.setAnimation2();
                                                            }
                                                        }),
                                                        run(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                playScreen.endGame = 2;
                                                                System.out.println("END GAME");
                                                            }
                                                        }))
                                        );
                                    } else {
                                        playScreen.turn = 1;
                                    }
                                } else {
                                    // Capture on the phai side uses quanBianPhai, then clears
                                    // anduocPhai.
                                    taoActionChoQuanBiAn(quanBianPhai);
                                    quanCo.anduocPhai = 0;
                                }
                                // viTri moves by +1 or +3 last.
                                quanCo.viTri += quanCo.phai;
                                return true;
                            }
                        }
                ));
            }
        });
    }

    /**
     * Has to run before any highlight or move, since they look up every region in this atlas.
     */
    @Override
    public void getTextureAtlas(TextureAtlas imageAtlas) {
        this.imageAtlas = imageAtlas;
    }

    /**
     * The first call constructs the player, which also adds its four markers to playScreen's
     * stage; later calls return that same object.
     */
    public static Player2 getInstance() {
        if (instance == null) {
            instance = new Player2();
        }
        return instance;
    }

    /**
     * Paints every non-null remembered capture candidate with the yellow layer, with no trap2
     * check, unlike thayDoiNenQuanDoiPhuong.
     */
    public void thayDoiQuanBiAn(QuanCo quanCo) {
        if (quanBiAnTren != null) {
            quanBiAnTren.screen1.setDrawable(new TextureRegionDrawable(imageAtlas.findRegion("yellow_layer")));
        }
        if (quanBiAnTrai != null) {
            quanBiAnTrai.screen1.setDrawable(new TextureRegionDrawable(imageAtlas.findRegion("yellow_layer")));
        }
        if (quanBiAnDuoi != null) {
            quanBiAnDuoi.screen1.setDrawable(new TextureRegionDrawable(imageAtlas.findRegion("yellow_layer")));
        }
        if (quanBianPhai != null) {
            quanBianPhai.screen1.setDrawable(new TextureRegionDrawable(imageAtlas.findRegion("yellow_layer")));
        }
    }

    /**
     * Shows the capture effect on a taken piece, then starts its exit: fade out 0.1 s, show
     * playScreen.bom, wait 0.5 s, raise the piece, fade in 0.1 s, hide bom, then
     * khoiTaoSuKienDiChuyenQuanBiAn. The exit therefore starts about 0.7 s after this call.
     * clearActions first drops anything the piece was still running.
     */
    public void taoActionChoQuanBiAn(QuanCo quanBiAn) {
        // Wrapped as an Action so toFront happens at its place in the sequence, after the delay,
        // not when the sequence is built.
        Action action = new Action() {
            @Override
            public boolean act(float delta) {
                if (quanBiAn != null) {
                    quanBiAn.toFront();
                }
                return true;
            }
        };
        quanBiAn.clearActions();
        quanBiAn.addAction(sequence(
                fadeOut(0.1f),
                run(new Runnable() {
                    @Override
                    public void run() {
                        // The effect sits 5 units left of and below the taken piece and plays
                        // setAnimation, not the setAnimation2 used for square 3.
                        playScreen.bom.setPosition(quanBiAn.getX() - 5, quanBiAn.getY() - 5);
                        playScreen.bom.toFront();
                        playScreen.bom.setVisible(true);
                        playScreen.bom.setAnimation();
                    }
                }),
                delay(0.5f),
                action,
                fadeIn(0.1f),
                run(new Runnable() {
                    @Override
                    public void run() {
                        // bom is hidden and its actions cleared before the exit slide, so the
                        // effect does not linger over it.
                        playScreen.bom.setVisible(false);
                        playScreen.bom.clearActions();
                    }
                }),
                run(new Runnable() {
                    @Override
                    public void run() {
                        // The exit runs as the last step, so the removal and the turn hand-off
                        // wait for the whole effect.
                        khoiTaoSuKienDiChuyenQuanBiAn(quanBiAn, quanBiAn.type);
                    }
                })
        ));
    }

    /**
     * Slides the taken piece to a slot beside tableTren chosen by its type and fades it out. It
     * then disables that type's widget, removes the piece and decides what follows: endGame 2 if
     * player 1 has no pieces left, otherwise turn 1.
     */
    public void khoiTaoSuKienDiChuyenQuanBiAn(final QuanCo quanBiAn, String type) {
        // screen1, which carries the violet or yellow layer, is hidden so the piece leaves without
        // it.
        quanBiAn.screen1.setVisible(false);
        float doX = 0;
        // The slot's x comes from the widget of the same type; an unmatched type leaves doX at 0.
        switch (quanBiAn.type) {
            case "CAT":
                doX = playScreen.cat1.getX();
                break;
            case "DOG":
                doX = playScreen.dog1.getX();
                break;
            case "RAT":
                doX = playScreen.rat1.getX();
                break;
            case "LION":
                doX = playScreen.lion1.getX();
                break;
            case "WOLF":
                doX = playScreen.wolf1.getX();
                break;
            case "TIGER":
                doX = playScreen.tiger1.getX();
                break;
            case "ELEPHANT":
                doX = playScreen.elephant1.getX();
                break;
            case "LEOPARD":
                doX = playScreen.leopard1.getX();
                break;
        }
        // Target x is tableTren's x plus doX minus rat1's width for every type, e.g. 100 + 240 -
        // 60 = 280, at tableTren's y, over 1 s with swing easing; the fade follows in 0.5 s.
        quanBiAn.addAction(sequence(
                moveTo(playScreen.tableTren.getX() + doX - playScreen.rat1.getWidth(), playScreen.tableTren.getY(), 1f, Interpolation.swing),
                fadeOut(0.5f),
                new Action() {
                    @Override
                    public boolean act(float delta) {
                        // Runs only after the slide and fade have finished, disabling the widget
                        // that matches the taken type.
                        switch (quanBiAn.type) {
                            case "CAT":
                                playScreen.cat1.setDisabled(true);
                                break;
                            case "DOG":
                                playScreen.dog1.setDisabled(true);
                                break;
                            case "RAT":
                                playScreen.rat1.setDisabled(true);
                                break;
                            case "LION":
                                playScreen.lion1.setDisabled(true);
                                break;
                            case "WOLF":
                                playScreen.wolf1.setDisabled(true);
                                break;
                            case "TIGER":
                                playScreen.tiger1.setDisabled(true);
                                break;
                            case "ELEPHANT":
                                playScreen.elephant1.setDisabled(true);
                                break;
                            case "LEOPARD":
                                playScreen.leopard1.setDisabled(true);
                                break;
                        }
                        // The piece leaves quanPlayer1 before the count check, so taking the last
                        // one makes kiemTraHetQuan true.
                        removeQuanBiAn(quanBiAn);
                        if (kiemTraHetQuan()) {
                            playScreen.endGame = 2;
                        } else {
                            // Otherwise the turn passes here, not in the landing handler.
                            playScreen.turn = 1;
                        }
                        return true;
                    }
                }
        ));
    }

    /**
     * Reverses play(): removes exactly the eight listeners play() added, by identity, then hides
     * the markers and empties their listener lists, so a marker click does nothing until the next
     * highlight. play() reattaches the piece listeners next turn.
     */
    public void clearListener() {
        rat.removeListener(ratListener);
        cat.removeListener(catListener);
        dog.removeListener(dogListener);
        wolf.removeListener(wolfListener);
        leopard.removeListener(leopardListener);
        lion.removeListener(lionListener);
        tiger.removeListener(tigerListener);
        elephant.removeListener(elephantListener);
        footDuoi.setVisible(false);
        footTren.setVisible(false);
        footTrai.setVisible(false);
        footPhai.setVisible(false);
        footDuoi.getListeners().clear();
        footTren.getListeners().clear();
        footTrai.getListeners().clear();
        footPhai.getListeners().clear();
    }

    /**
     * Takes the violet capture highlight off each remembered candidate by painting it yellow,
     * except where the candidate's current square has trap2; that one keeps its layer. Runs at the
     * start of every move and on timeout.
     */
    public void thayDoiNenQuanDoiPhuong() {
        if (quanBiAnTren != null) {
            if (!table[quanBiAnTren.viTri].trap2) {
                quanBiAnTren.screen1.setDrawable(new TextureRegionDrawable(imageAtlas.findRegion("yellow_layer")));
            }
        }
        if (quanBiAnTrai != null) {
            if (!table[quanBiAnTrai.viTri].trap2) {
                quanBiAnTrai.screen1.setDrawable(new TextureRegionDrawable(imageAtlas.findRegion("yellow_layer")));
            }
        }
        if (quanBiAnDuoi != null) {
            if (!table[quanBiAnDuoi.viTri].trap2) {
                quanBiAnDuoi.screen1.setDrawable(new TextureRegionDrawable(imageAtlas.findRegion("yellow_layer")));
            }
        }
        if (quanBianPhai != null) {
            if (!table[quanBianPhai.viTri].trap2) {
                quanBianPhai.screen1.setDrawable(new TextureRegionDrawable(imageAtlas.findRegion("yellow_layer")));
            }
        }
    }

    /**
     * Recomputes the trap flags of squares 52, 58 and 60 from where player 1's pieces stand, then
     * has the chosen piece compute its moves and shows them. A flag is true only when some
     * opposing piece's stage position equals that square's at the moment of the click.
     */
    public void highlightTrap(int type) {
        // All three start false on each call, so a square an opponent has left does not keep its
        // flag.
        table[52].trap = false;
        table[58].trap = false;
        table[60].trap = false;
        // Matching uses exact float equality of the piece's x and y with the square's.
        for (int i = 0; i < playScreen.quanPlayer1.size; i++) {
            if (playScreen.quanPlayer1.get(i).getX() == table[52].getX()
                    && playScreen.quanPlayer1.get(i).getY() == table[52].getY()) {
                table[52].trap = true;
            }
            if (playScreen.quanPlayer1.get(i).getX() == table[58].getX()
                    && playScreen.quanPlayer1.get(i).getY() == table[58].getY()) {
                table[58].trap = true;
            }
            if (playScreen.quanPlayer1.get(i).getX() == table[60].getX()
                    && playScreen.quanPlayer1.get(i).getY() == table[60].getY()) {
                table[60].trap = true;
            }
        }
        // kiemTraXungQuanhPlayer2 has to run before khoiTaoHuongDanNuocDi, which reads the trai,
        // phai, tren, duoi and anduoc values it leaves on the piece. PlayScreen.click goes true
        // only after the markers are set up, and a marker click sets it false. A type outside 1 to
        // 8 shows no markers and leaves click unchanged.
        switch (type) {
            case 1:
                rat.kiemTraXungQuanhPlayer2(table);
                khoiTaoHuongDanNuocDi(rat);
                PlayScreen.click = true;
                break;
            case 2:
                cat.kiemTraXungQuanhPlayer2(table);
                khoiTaoHuongDanNuocDi(cat);
                PlayScreen.click = true;
                break;
            case 3:
                dog.kiemTraXungQuanhPlayer2(table);
                khoiTaoHuongDanNuocDi(dog);
                PlayScreen.click = true;
                break;
            case 4:
                wolf.kiemTraXungQuanhPlayer2(table);
                khoiTaoHuongDanNuocDi(wolf);
                PlayScreen.click = true;
                break;
            case 5:
                leopard.kiemTraXungQuanhPlayer2(table);
                khoiTaoHuongDanNuocDi(leopard);
                PlayScreen.click = true;
                break;
            case 6:
                lion.kiemTraXungQuanhPlayer2(table);
                khoiTaoHuongDanNuocDi(lion);
                PlayScreen.click = true;
                break;
            case 7:
                tiger.kiemTraXungQuanhPlayer2(table);
                khoiTaoHuongDanNuocDi(tiger);
                PlayScreen.click = true;
                break;
            case 8:
                elephant.kiemTraXungQuanhPlayer2(table);
                khoiTaoHuongDanNuocDi(elephant);
                PlayScreen.click = true;
                break;
        }
    }

    /**
     * Hides the markers but keeps their listeners; each null check lets this run before
     * khoiTaoFoot has created them.
     */
    public void hideFoot() {
        if (footDuoi != null) {
            footDuoi.setVisible(false);
        }
        if (footTren != null) {
            footTren.setVisible(false);
        }
        if (footTrai != null) {
            footTrai.setVisible(false);
        }
        if (footPhai != null) {
            footPhai.setVisible(false);
        }
    }

    /**
     * Creates the four markers with the atlas held at this moment and adds each to
     * playScreen.stage once. They start hidden and afterwards are only moved and shown.
     */
    public void khoiTaoFoot() {
        footTrai = new QuanCo(imageAtlas);
        footPhai = new QuanCo(imageAtlas);
        footTren = new QuanCo(imageAtlas);
        footDuoi = new QuanCo(imageAtlas);
        playScreen.stage.addActor(footDuoi);
        playScreen.stage.addActor(footTren);
        playScreen.stage.addActor(footTrai);
        playScreen.stage.addActor(footPhai);
        footDuoi.setVisible(false);
        footTren.setVisible(false);
        footTrai.setVisible(false);
        footPhai.setVisible(false);
    }

    /**
     * Drops the player 1 piece of the same type from quanPlayer1 by identity, then takes the given
     * actor off the stage. An unmatched type leaves the list unchanged but still removes the
     * actor.
     */
    public void removeQuanBiAn(QuanCo quanBiAn) {
        switch (quanBiAn.type) {
            case "CAT":
                playScreen.quanPlayer1.removeValue(playScreen.p1Cat, true);
                break;
            case "DOG":
                playScreen.quanPlayer1.removeValue(playScreen.p1Dog, true);
                break;
            case "RAT":
                playScreen.quanPlayer1.removeValue(playScreen.p1Rat, true);
                break;
            case "LION":
                playScreen.quanPlayer1.removeValue(playScreen.p1Lion, true);
                break;
            case "WOLF":
                playScreen.quanPlayer1.removeValue(playScreen.p1Wolf, true);
                break;
            case "TIGER":
                playScreen.quanPlayer1.removeValue(playScreen.p1Tiger, true);
                break;
            case "ELEPHANT":
                playScreen.quanPlayer1.removeValue(playScreen.p1Elephant, true);
                break;
            case "LEOPARD":
                playScreen.quanPlayer1.removeValue(playScreen.p1Leopard, true);
                break;
        }
        quanBiAn.remove();
    }

    /**
     * Countdown for this side: each call adds 1/60 to playScreen.timer, so the count matches real
     * seconds only at 60 calls a second. Once done is set, calls do nothing.
     */
    @Override
    public void dieuKhienClock() {
        if (!done) {
            playScreen.timer += 1f / 60;
            // The remaining whole seconds are thoiGian minus the truncated timer. With thoiGian 90
            // and timer 25.4 that leaves 65, shown as "0" + 1 + ":0" + 5, i.e. "01:05".
            if (playScreen.timer <= playScreen.thoiGian) {
                // Seconds below 10 get a leading zero here; the minutes always get one from the
                // literal "0".
                if ((playScreen.thoiGian - (int) playScreen.timer) % 60 < 10) {
                    playScreen.time2.setText("0" + (playScreen.thoiGian - (int) playScreen.timer) / 60 + ":0" + (playScreen.thoiGian - (int) playScreen.timer) % 60);
                } else {
                    // With 75 seconds left this gives "01:15".
                    playScreen.time2.setText("0" + (playScreen.thoiGian - (int) playScreen.timer) / 60 + ":" + (playScreen.thoiGian - (int) playScreen.timer) % 60);
                }
                // With under 5 whole seconds left (4 down to 0), the warning sound starts once,
                // and ticktak keeps later frames from restarting it.
                if (playScreen.thoiGian - (int) playScreen.timer < 5) {
                    if (!ticktak) {
                        game.sound.playTime();
                        ticktak = true;
                    }
                }
            } else {
                // Time ran out: the turn passes to the other side without a move and the clock
                // shows 00:00. This side's pieces and markers stop answering, as after a move.
                playScreen.select.setVisible(false);
                clearListener();
                thayDoiNenQuanDoiPhuong();
                playScreen.turn = 1;
                playScreen.time2.setText("00:00");
            }
        }
    }

    /**
     * True when the step lands on board index 3, e.g. viTri 10 with offset -7. The landing
     * handlers call it only for non-capturing steps.
     */
    public boolean kiemTraDiVaoDen(QuanCo quanCo, int offSet) {
        return quanCo.viTri + offSet == 3;
    }

    /**
     * True once quanPlayer1 is empty; checked right after a capture removes a piece.
     */
    public boolean kiemTraHetQuan() {
        return playScreen.quanPlayer1.size == 0;
    }

    /**
     * Picks one sound for a step by its offset, called while viTri is still the source. The single
     * steps ±1 and ±7 choose between land, trap1, den1 and capture, and for the rat also water.
     * The long offsets ±3 and ±28 play either the capture sound or playLionVuotSong, and any other
     * offset plays nothing.
     */
    public void playSound(QuanCo quan, int nuocdi) {
        switch (nuocdi) {
            case -1:
                // For a piece whose type is the "RAT" string, a water target plays the river sound
                // from water or from land alike, e.g. land to water takes the second branch. Only
                // on a land target does the capture test apply.
                if (quan.type == "RAT") {
                    if (table[quan.viTri].water && table[quan.viTri + nuocdi].water) {
                        game.sound.playRiver();
                    } else if (!table[quan.viTri].water && table[quan.viTri + nuocdi].water) {
                        game.sound.playRiver();
                    } else if (quan.anduocTrai == 0) {
                        if (table[quan.viTri + nuocdi].trap1) {
                            game.sound.playTrap();
                        } else if (table[quan.viTri + nuocdi].den1) {
                            game.sound.playDen();
                        } else {
                            game.sound.playLand();
                        }
                    } else {
                        game.sound.playAnQuan();
                    }
                } else {
                    // Other animals test capture first, so taking a piece on a trap1 square plays
                    // the capture sound.
                    if (quan.anduocTrai != 0) {
                        game.sound.playAnQuan();
                    } else if (table[quan.viTri + nuocdi].trap1) {
                        game.sound.playTrap();
                    } else if (table[quan.viTri + nuocdi].den1) {
                        game.sound.playDen();
                    } else {
                        game.sound.playLand();
                    }
                }
                break;
            case -3:
                // Long sideways offset: the capture sound if anduocTrai is set, otherwise
                // playLionVuotSong.
                if (quan.anduocTrai != 0) {
                    game.sound.playAnQuan();
                } else {
                    game.sound.playLionVuotSong();
                }
                break;
            case 1:
                // +1 mirrors -1, keyed on anduocPhai.
                if (quan.type == "RAT") {
                    if (table[quan.viTri].water && table[quan.viTri + nuocdi].water) {
                        game.sound.playRiver();
                    } else if (!table[quan.viTri].water && table[quan.viTri + nuocdi].water) {
                        game.sound.playRiver();
                    } else if (quan.anduocPhai == 0) {
                        if (table[quan.viTri + nuocdi].trap1) {
                            game.sound.playTrap();
                        } else if (table[quan.viTri + nuocdi].den1) {
                            game.sound.playDen();
                        } else {
                            game.sound.playLand();
                        }
                    } else {
                        game.sound.playAnQuan();
                    }
                } else {
                    if (quan.anduocPhai != 0) {
                        game.sound.playAnQuan();
                    } else if (table[quan.viTri + nuocdi].trap1) {
                        game.sound.playTrap();
                    } else if (table[quan.viTri + nuocdi].den1) {
                        game.sound.playDen();
                    } else {
                        game.sound.playLand();
                    }
                }
                break;
            case 3:
                // +3 mirrors -3, keyed on anduocPhai.
                if (quan.anduocPhai != 0) {
                    game.sound.playAnQuan();
                } else {
                    game.sound.playLionVuotSong();
                }
                break;
            case -7:
                // -7 follows the same rules, keyed on anduocTren.
                if (quan.type == "RAT") {
                    if (table[quan.viTri].water && table[quan.viTri + nuocdi].water) {
                        game.sound.playRiver();
                    } else if (!table[quan.viTri].water && table[quan.viTri + nuocdi].water) {
                        game.sound.playRiver();
                    } else if (quan.anduocTren == 0) {
                        if (table[quan.viTri + nuocdi].trap1) {
                            game.sound.playTrap();
                        } else if (table[quan.viTri + nuocdi].den1) {
                            game.sound.playDen();
                        } else {
                            game.sound.playLand();
                        }
                    } else {
                        game.sound.playAnQuan();
                    }
                } else {
                    if (quan.anduocTren != 0) {
                        game.sound.playAnQuan();
                    } else if (table[quan.viTri + nuocdi].trap1) {
                        game.sound.playTrap();
                    } else if (table[quan.viTri + nuocdi].den1) {
                        game.sound.playDen();
                    } else {
                        game.sound.playLand();
                    }
                }
                break;
            case -28:
                // -28 plays the capture sound when anduocTren is set, otherwise playLionVuotSong.
                if (quan.anduocTren != 0) {
                    game.sound.playAnQuan();
                } else {
                    game.sound.playLionVuotSong();
                }
                break;
            case 7:
                // +7 follows the same rules, keyed on anduocDuoi.
                if (quan.type == "RAT") {
                    if (table[quan.viTri].water && table[quan.viTri + nuocdi].water) {
                        game.sound.playRiver();
                    } else if (!table[quan.viTri].water && table[quan.viTri + nuocdi].water) {
                        game.sound.playRiver();
                    } else if (quan.anduocDuoi == 0) {
                        if (table[quan.viTri + nuocdi].trap1) {
                            game.sound.playTrap();
                        } else if (table[quan.viTri + nuocdi].den1) {
                            game.sound.playDen();
                        } else {
                            game.sound.playLand();
                        }
                    } else {
                        game.sound.playAnQuan();
                    }
                } else {
                    if (quan.anduocDuoi != 0) {
                        game.sound.playAnQuan();
                    } else if (table[quan.viTri + nuocdi].trap1) {
                        game.sound.playTrap();
                    } else if (table[quan.viTri + nuocdi].den1) {
                        game.sound.playDen();
                    } else {
                        game.sound.playLand();
                    }
                }
                break;
            case 28:
                // +28 plays the capture sound when anduocDuoi is set, otherwise playLionVuotSong.
                if (quan.anduocDuoi != 0) {
                    game.sound.playAnQuan();
                } else {
                    game.sound.playLionVuotSong();
                }
                break;
        }
    }
}
