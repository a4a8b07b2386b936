/*
 * Runs the computer-controlled second player. On its turn it asks an AIGame for a decision and
 * marks any first-player pieces the chosen piece can land on. It then animates the move and
 * rewrites the shared board array. play starts the turn and calls xuLyQuyetDinh, which picks the
 * piece through highlightTrap and khoiTaoHuongDanNuocDi; the latter queues scene2d actions that
 * slide the piece, update the table flags, and then capture, set endGame at square 3, or set turn
 * back to 1. The static PlayScreen.turn and PlayScreen.click fields carry the turn and input state
 * between this class and the screen.
 */
package vpoint.chinhnb.animalchess.entities;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import vpoint.chinhnb.animalchess.ai.AIGame;
import vpoint.chinhnb.animalchess.ai.AIRecord;
import vpoint.chinhnb.animalchess.main.MyGame;
import vpoint.chinhnb.animalchess.screen.PlayScreen;

/**
 * Obtained through getInstance. The constructor reads playScreen's second-player pieces, so they
 * must exist by then. getTextureAtlas must run before any highlight, since every background change
 * here looks up a region in imageAtlas.
 */
public class Computer extends Player {

	/**
	 * Shared instance, created on the first getInstance call.
	 */
	public static Computer instance;
	/**
	 * Latest decision from aiGame.raQuyetDinh. Its TYPE selects the piece and its NUOC_DI the
	 * board offset that khoiTaoHuongDanNuocDi moves by; a null decision makes xuLyQuyetDinh pass
	 * the turn.
	 */
	private AIRecord aiRecord;

	MyGame game = MyGame.getInstance();
	AIGame aiGame;
	public TextureAtlas imageAtlas;
	/**
	 * Set once the low-time sound has played so it sounds once per turn; play clears it.
	 */
	boolean ticktak = false;
	/**
	 * Stops dieuKhienClock from counting once the chosen move is under way: the -7/-28 branch sets
	 * it when the piece lands, the other three branches when the move starts. play clears it each
	 * turn.
	 */
	boolean done = false;
	/**
	 * The computer's eight pieces, copied from PlayScreen's p2 fields by khoiTaoBanCo;
	 * highlightTrap chooses among them by number.
	 */
	QuanCo rat, cat, dog, wolf, leopard, lion, tiger, elephant;
	Action selectAction;
	Player1 player1;

	private ClickListener ratListener, catListener, dogListener,
			wolfListener, leopardListener, lionListener, tigerListener,
			elephantListener;

	/**
	 * khoiTaoBanCo runs first so the piece fields are filled; AIGame is built on the same table
	 * array this class edits after every move.
	 */
	public Computer() {
		khoiTaoBanCo();
		aiGame = new AIGame(table);
	}

	@Override
	public void play() {
		// 100 is held while the computer chooses and animates its move; the code writes 1 when
		// control returns to the first player.
		PlayScreen.turn = 100;
		done = false;
		ticktak = false;
		// The clock display is only touched when moveTime is non-zero: time1 resets to 00:00,
		// timer restarts at zero, the two label colours swap, and clock1 is enabled while clock2
		// is disabled.
		if (playScreen.moveTime != 0) {
			playScreen.time1.setText("00:00");
			playScreen.dieuKhienClock = 2;
			playScreen.timer = 0;
			playScreen.time2.getStyle().fontColor = Color.WHITE;
			playScreen.time1.getStyle().fontColor = Color.BLACK;
			playScreen.clock2.setDisabled(true);
			playScreen.clock1.setDisabled(false);
		}
		// The decision and the highlighting happen inside this call; the move itself runs later
		// through the queued actions.
		xuLyQuyetDinh();
	}

	/**
	 * Must run before xuLyQuyetDinh, which calls kiemTraXungQuanhPlayer2 on each of these fields.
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
	 * Turns aiRecord into an animated move of quanCo. The first part marks target pieces; the
	 * second picks a branch by NUOC_DI (-7/-28 through tren, 7/28 through duoi, -1/-3 through
	 * trai, 1/3 through phai). Each branch queues one sequence: a start action that hides the
	 * selection, resets enemy backgrounds and empties the old square, then the sound and a 0.3 s
	 * slide, then a finishing action that rewrites the destination and either captures, ends the
	 * game at square 3, or passes the turn.
	 */
	public void khoiTaoHuongDanNuocDi(final QuanCo quanCo) {

		// A non-zero anduoc offset is treated as a target square. Each first-player piece is
		// compared by exact x and y with the square at viTri plus that offset. Example: viTri 24
		// with anduocTren -7 checks table[17]; a piece there is stored in quanBiAnTren, shaded
		// violet, and -7 is copied into tren.
		if (quanCo.anduocTrai != 0 || quanCo.anduocPhai != 0
				|| quanCo.anduocTren != 0 || quanCo.anduocDuoi != 0) {
			// The four victim fields are only written on a match, so a piece marked on an earlier
			// turn stays referenced until another match replaces it; thayDoiNenQuanDoiPhuong uses
			// these references to reset backgrounds.
			for (int i = 0; i < playScreen.quanPlayer1.size; i++) {
				if (playScreen.quanPlayer1.get(i).getX() == table[quanCo.viTri
						+ quanCo.anduocTrai].getX()
						&& playScreen.quanPlayer1.get(i).getY() == table[quanCo.viTri
								+ quanCo.anduocTrai].getY()) {
					quanBiAnTrai = playScreen.quanPlayer1.get(i);
					quanBiAnTrai.screen1.setDrawable(new TextureRegionDrawable(
							imageAtlas.findRegion("violet_layer")));
					quanCo.trai = quanCo.anduocTrai;
				}
				if (playScreen.quanPlayer1.get(i).getX() == table[quanCo.viTri
						+ quanCo.anduocPhai].getX()
						&& playScreen.quanPlayer1.get(i).getY() == table[quanCo.viTri
								+ quanCo.anduocPhai].getY()) {
					quanBianPhai = playScreen.quanPlayer1.get(i);
					quanBianPhai.screen1.setDrawable(new TextureRegionDrawable(
							imageAtlas.findRegion("violet_layer")));
					quanCo.phai = quanCo.anduocPhai;
				}
				if (playScreen.quanPlayer1.get(i).getX() == table[quanCo.viTri
						+ quanCo.anduocDuoi].getX()
						&& playScreen.quanPlayer1.get(i).getY() == table[quanCo.viTri
								+ quanCo.anduocDuoi].getY()) {
					quanBiAnDuoi = playScreen.quanPlayer1.get(i);
					quanBiAnDuoi.screen1.setDrawable(new TextureRegionDrawable(
							imageAtlas.findRegion("violet_layer")));
					quanCo.duoi = quanCo.anduocDuoi;
				}
				if (playScreen.quanPlayer1.get(i).getX() == table[quanCo.viTri
						+ quanCo.anduocTren].getX()
						&& playScreen.quanPlayer1.get(i).getY() == table[quanCo.viTri
								+ quanCo.anduocTren].getY()) {
					quanBiAnTren = playScreen.quanPlayer1.get(i);
					quanBiAnTren.screen1.setDrawable(new TextureRegionDrawable(
							imageAtlas.findRegion("violet_layer")));
					quanCo.tren = quanCo.anduocTren;
				}
			}
		}

		// -7 and -28 both move through tren; the finishing action records the previous move as -7
		// in either case.
		if (aiRecord.NUOC_DI == -7
				|| aiRecord.NUOC_DI == -28) {
			quanCo.tren = aiRecord.NUOC_DI;
			// Blocks player clicks while the computer's move is being set up.
			PlayScreen.click = false;
			quanCo.addAction(Actions.sequence(new Action() {
				@Override
				public boolean act(float delta) {
					quanCo.toFront();
					// Hides playScreen.select for the length of the move.
					playScreen.select.setVisible(false);
					clearListener();
					thayDoiNenQuanDoiPhuong();
					// The start square is marked empty as soon as the move starts; its player
					// value is only reset to 0 in the finishing action.
					table[quanCo.viTri].hasAnimal = false;
					// aiGame.nuocDiTruoc holds the offset of the computer's previous move. A
					// -7/-28 move right after a 7 move sets backDuoi; any other history clears all
					// four back flags, so at most the one just set is true when aiGame decides
					// again.
					if (aiGame.nuocDiTruoc == 7) {
						aiGame.backDuoi = true;
					} else {
						aiGame.backTren = false;
						aiGame.backDuoi = false;
						aiGame.backPhai = false;
						aiGame.backTrai = false;
					}

					// Returning true finishes this action, letting the sequence go on to the sound
					// and slide on its next act call.
					return true;
				}
			}, Actions.sequence(Actions.run(new Runnable() {

				@Override
				public void run() {
					// Played before the slide, while viTri and anduocTren still describe the
					// starting square, which playSound reads.
					playSound(quanCo, quanCo.tren);
				}
			}), Actions.moveTo(table[quanCo.viTri + quanCo.tren].getX(),
					table[quanCo.viTri + quanCo.tren].getY(), 0.3f)),
					new Action() {
						@Override
						public boolean act(float delta) {
							// viTri still holds the start square here, so viTri + tren is the
							// destination. viTri is advanced only at the end of this action, after
							// every table index has used the old value.
							table[quanCo.viTri + quanCo.tren].hasAnimal = true;
							// player 0 marks the old square as owned by nobody and 2 marks the new
							// one as the computer's.
							table[quanCo.viTri].player = 0;
							table[quanCo.viTri + quanCo.tren].player = 2;
							done = true;
							// A destination with trap1 gives the piece the wreath and a violet
							// screen2; any other square removes the wreath and restores green, so
							// stepping off such a square clears the mark.
							if (table[quanCo.viTri + quanCo.tren].trap1) {
								quanCo.addVongHoa();
								quanCo.screen2
										.setDrawable(new TextureRegionDrawable(
												imageAtlas
														.findRegion("violet_layer")));
							} else {
								quanCo.removeVongHoa();
								quanCo.screen2
										.setDrawable(new TextureRegionDrawable(
												imageAtlas
														.findRegion("green_layer")));
							}
							// Recorded as -7 even for a -28 move, so the next turn's back check
							// treats both alike.
							aiGame.nuocDiTruoc = -7;
							// Only the mover's flag is left true on the destination, which also
							// clears the flag of any first-player piece standing there; the source
							// square loses just the mover's flag. A type matching no case leaves
							// all animal flags unchanged.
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
							// Only the rat copies the destination's water flag into oRiver, so
							// oRiver follows the rat onto and off water squares.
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
							// A capture is made when anduocTren still holds -7 or -28.
							// taoActionChoQuanBiAn then runs the rest of the turn and writes turn
							// or endGame itself; anduocTren is cleared so the next turn does not
							// start with it.
							if (quanCo.anduocTren == -7
									|| quanCo.anduocTren == -28) {
								taoActionChoQuanBiAn(quanBiAnTren);
								quanCo.anduocTren = 0;
							} else {
								// With no capture, landing on square 3 plays the explosion effect
								// at the piece and sets endGame to 2; turn is not set back to 1 in
								// that case.
								if (kiemTraDiVaoDen(quanCo, quanCo.tren)) {
									quanCo.addAction(Actions
											.sequence(Actions.run(new Runnable() {

												@Override
												public void run() {
													// The effect sits 5 px left of and below the piece,
													// whose position after the slide is the destination
													// square.
													playScreen.bom.setPosition(
															quanCo.getX() - 5,
															quanCo.getY() - 5);
													playScreen.bom.toFront();
													playScreen.bom
															.setVisible(true);
													playScreen.bom
															.setAnimation2();
												}
											}), Actions.run(new Runnable() {

												@Override
												public void run() {
													// 2 is the endGame value written in each den branch
													// here and when quanPlayer1 becomes empty.
													playScreen.endGame = 2;
													System.out.println("END GAME");
												}
											})));
								} else {
									// Otherwise the first player's backgrounds return to yellow
									// and turn goes back to 1.
									setMauNenMacDinhPlayer1();
									PlayScreen.turn = 1;
								}
							}
							quanCo.viTri += quanCo.tren;

							return true;
						}
					}));
		} else if (aiRecord.NUOC_DI == 7
				|| aiRecord.NUOC_DI == 28) {
			quanCo.duoi = aiRecord.NUOC_DI;
			PlayScreen.click = false;
			quanCo.addAction(Actions.sequence(new Action() {
				@Override
				public boolean act(float delta) {
					quanCo.toFront();
					playScreen.select.setVisible(false);
					clearListener();
					thayDoiNenQuanDoiPhuong();
					table[quanCo.viTri].hasAnimal = false;
					if (aiGame.nuocDiTruoc == -7) {
						aiGame.backTren = true;
					} else {
						aiGame.backTren = false;
						aiGame.backDuoi = false;
						aiGame.backPhai = false;
						aiGame.backTrai = false;
					}
					done = true;
					return true;
				}
			}, Actions.sequence(Actions.run(new Runnable() {

				@Override
				public void run() {
					playSound(quanCo, quanCo.duoi);
				}
			}), Actions.moveTo(table[quanCo.viTri + quanCo.duoi].getX(),
					table[quanCo.viTri + quanCo.duoi].getY(), 0.3f)),
					new Action() {
						@Override
						public boolean act(float delta) {
							table[quanCo.viTri + quanCo.duoi].hasAnimal = true;
							table[quanCo.viTri].player = 0;
							table[quanCo.viTri + quanCo.duoi].player = 2;
							if (table[quanCo.viTri + quanCo.duoi].trap1) {
								quanCo.addVongHoa();
								quanCo.screen2
										.setDrawable(new TextureRegionDrawable(
												imageAtlas
														.findRegion("violet_layer")));
							} else {
								quanCo.removeVongHoa();
								quanCo.screen2
										.setDrawable(new TextureRegionDrawable(
												imageAtlas
														.findRegion("green_layer")));
							}
							aiGame.nuocDiTruoc = 7;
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
							// Same capture rule: only a 7 or 28 left in anduocDuoi sends
							// quanBiAnDuoi to taoActionChoQuanBiAn.
							if (quanCo.anduocDuoi == 7
									|| quanCo.anduocDuoi == 28) {
								taoActionChoQuanBiAn(quanBiAnDuoi);
								quanCo.anduocDuoi = 0;
							} else {
								if (kiemTraDiVaoDen(quanCo, quanCo.duoi)) {
									quanCo.addAction(Actions
											.sequence(Actions.run(new Runnable() {

												@Override
												public void run() {
													playScreen.bom.setPosition(
															quanCo.getX() - 5,
															quanCo.getY() - 5);
													playScreen.bom.toFront();
													playScreen.bom
															.setVisible(true);
													playScreen.bom
															.setAnimation2();
												}
											}), Actions.run(new Runnable() {

												@Override
												public void run() {
													playScreen.endGame = 2;
													System.out.println("END GAME");
												}
											})));
								} else {
									setMauNenMacDinhPlayer1();
									PlayScreen.turn = 1;
								}
							}

							quanCo.viTri += quanCo.duoi;
							return true;
						}
					}));
		} else if (aiRecord.NUOC_DI == -1
				|| aiRecord.NUOC_DI == -3) {
			quanCo.trai = aiRecord.NUOC_DI;
			PlayScreen.click = false;
			quanCo.addAction(Actions.sequence(new Action() {
				@Override
				public boolean act(float delta) {
					quanCo.toFront();
					playScreen.select.setVisible(false);
					clearListener();
					thayDoiNenQuanDoiPhuong();
					table[quanCo.viTri].hasAnimal = false;
					if (aiGame.nuocDiTruoc == 1) {
						aiGame.backPhai = true;
					} else {
						aiGame.backTren = false;
						aiGame.backDuoi = false;
						aiGame.backPhai = false;
						aiGame.backTrai = false;
					}
					done = true;
					return true;
				}
			}, Actions.sequence(Actions.run(new Runnable() {

				@Override
				public void run() {
					playSound(quanCo, quanCo.trai);
				}
			}), Actions.moveTo(table[quanCo.viTri + quanCo.trai].getX(),
					table[quanCo.viTri + quanCo.trai].getY(), 0.3f)),
					new Action() {
						@Override
						public boolean act(float delta) {
							table[quanCo.viTri + quanCo.trai].hasAnimal = true;
							table[quanCo.viTri].player = 0;
							table[quanCo.viTri + quanCo.trai].player = 2;
							aiGame.nuocDiTruoc = -1;
							if (table[quanCo.viTri + quanCo.trai].trap1) {
								quanCo.addVongHoa();
								quanCo.screen2
										.setDrawable(new TextureRegionDrawable(
												imageAtlas
														.findRegion("violet_layer")));
							} else {
								quanCo.removeVongHoa();
								quanCo.screen2
										.setDrawable(new TextureRegionDrawable(
												imageAtlas
														.findRegion("green_layer")));
							}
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
							// Capture happens only when anduocTrai still holds -1 or -3, using the
							// piece stored in quanBiAnTrai.
							if (quanCo.anduocTrai == -1
									|| quanCo.anduocTrai == -3) {
								taoActionChoQuanBiAn(quanBiAnTrai);
								quanCo.anduocTrai = 0;
							} else {
								if (kiemTraDiVaoDen(quanCo, quanCo.trai)) {
									quanCo.addAction(Actions
											.sequence(Actions.run(new Runnable() {

												@Override
												public void run() {
													playScreen.bom.setPosition(
															quanCo.getX() - 5,
															quanCo.getY() - 5);
													playScreen.bom.toFront();
													playScreen.bom
															.setVisible(true);
													playScreen.bom
															.setAnimation2();
												}
											}), Actions.run(new Runnable() {

												@Override
												public void run() {
													playScreen.endGame = 2;
													System.out.println("END GAME");
												}
											})));
								} else {
									setMauNenMacDinhPlayer1();
									PlayScreen.turn = 1;
								}
							}

							quanCo.viTri += quanCo.trai;
							return true;
						}
					}));
		} else if (aiRecord.NUOC_DI == 1
				|| aiRecord.NUOC_DI == 3) {
			quanCo.phai = aiRecord.NUOC_DI;
			PlayScreen.click = false;
			quanCo.addAction(Actions.sequence(new Action() {
				@Override
				public boolean act(float delta) {
					quanCo.toFront();
					playScreen.select.setVisible(false);
					thayDoiNenQuanDoiPhuong();
					table[quanCo.viTri].hasAnimal = false;
					if (aiGame.nuocDiTruoc == -1) {
						aiGame.backTrai = true;
					} else {
						aiGame.backTren = false;
						aiGame.backDuoi = false;
						aiGame.backPhai = false;
						aiGame.backTrai = false;
					}
					done = true;
					return true;
				}
			}, Actions.sequence(Actions.run(new Runnable() {

				@Override
				public void run() {
					playSound(quanCo, quanCo.phai);
				}
			}), Actions.moveTo(table[quanCo.viTri + quanCo.phai].getX(),
					table[quanCo.viTri + quanCo.phai].getY(), 0.3f)),
					new Action() {
						@Override
						public boolean act(float delta) {
							table[quanCo.viTri + quanCo.phai].hasAnimal = true;
							table[quanCo.viTri].player = 0;
							table[quanCo.viTri + quanCo.phai].player = 2;
							aiGame.nuocDiTruoc = 1;
							if (table[quanCo.viTri + quanCo.phai].trap1) {
								quanCo.addVongHoa();
								quanCo.screen2
										.setDrawable(new TextureRegionDrawable(
												imageAtlas
														.findRegion("violet_layer")));
							} else {
								quanCo.removeVongHoa();
								quanCo.screen2
										.setDrawable(new TextureRegionDrawable(
												imageAtlas
														.findRegion("green_layer")));
							}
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
							// Capture happens only when anduocPhai still holds 1 or 3, using the
							// piece stored in quanBianPhai.
							if (quanCo.anduocPhai == 1
									|| quanCo.anduocPhai == 3) {
								taoActionChoQuanBiAn(quanBianPhai);
								quanCo.anduocPhai = 0;
							} else {
								if (kiemTraDiVaoDen(quanCo, quanCo.phai)) {
									quanCo.addAction(Actions
											.sequence(Actions.run(new Runnable() {

												@Override
												public void run() {
													playScreen.bom.setPosition(
															quanCo.getX() - 5,
															quanCo.getY() - 5);
													playScreen.bom.toFront();
													playScreen.bom
															.setVisible(true);
													playScreen.bom
															.setAnimation2();
												}
											}), Actions.run(new Runnable() {

												@Override
												public void run() {
													playScreen.endGame = 2;
													System.out.println("END GAME");
												}
											})));
								} else {
									setMauNenMacDinhPlayer1();
									PlayScreen.turn = 1;
								}
							}

							quanCo.viTri += quanCo.phai;
							return true;
						}
					}));
		} else {
			// Any other NUOC_DI, 0 included, moves nothing and hands the turn straight back.
			PlayScreen.turn = 1;
		}

	}

	/**
	 * Must be called before play, since every background change in this class looks up regions in
	 * imageAtlas.
	 */
	@Override
	public void getTextureAtlas(TextureAtlas imageAtlas) {
		this.imageAtlas = imageAtlas;
	}

	/**
	 * Created on the first call; the constructor reads playScreen's pieces, so the play screen
	 * must already hold them.
	 */
	public static Computer getInstance() {
		if (instance == null) {
			instance = new Computer();
		}
		return instance;
	}

	/**
	 * Resets every remembered victim's screen1 to yellow without checking trap2, unlike
	 * thayDoiNenQuanDoiPhuong; null fields are skipped.
	 */
	public void thayDoiQuanBiAn(final QuanCo quanCo) {
		if (quanBiAnTren != null) {
			quanBiAnTren.screen1.setDrawable(new TextureRegionDrawable(
					imageAtlas.findRegion("yellow_layer")));
		}
		if (quanBiAnTrai != null) {
			quanBiAnTrai.screen1.setDrawable(new TextureRegionDrawable(
					imageAtlas.findRegion("yellow_layer")));
		}
		if (quanBiAnDuoi != null) {
			quanBiAnDuoi.screen1.setDrawable(new TextureRegionDrawable(
					imageAtlas.findRegion("yellow_layer")));
		}
		if (quanBianPhai != null) {
			quanBianPhai.screen1.setDrawable(new TextureRegionDrawable(
					imageAtlas.findRegion("yellow_layer")));
		}
	}

	/**
	 * Capture animation for quanBiAn. Its queued actions are cleared, it fades out for 0.1 s, and
	 * the bom effect starts offset by -5 on both axes. After 0.5 s it is raised to the front and
	 * faded back in, and the effect is hidden. The last step hands it to
	 * khoiTaoSuKienDiChuyenQuanBiAn, which settles how the turn ends.
	 */
	public void taoActionChoQuanBiAn(final QuanCo quanBiAn) {
		Action toFrontAction = new Action() {
			@Override
			public boolean act(float delta) {
				if (quanBiAn != null) {
					quanBiAn.toFront();
				}
				return true;
			}
		};

		// Clearing first keeps earlier actions on the victim from running alongside this sequence.
		quanBiAn.clearActions();
		quanBiAn.addAction(Actions.sequence(Actions.fadeOut(0.1f), Actions.run(new Runnable() {

			@Override
			public void run() {
				playScreen.bom.setPosition(quanBiAn.getX() - 5, quanBiAn.getY() - 5);
				playScreen.bom.toFront();
				playScreen.bom.setVisible(true);
				playScreen.bom.setAnimation();
			}
		}), Actions.delay(0.5f), toFrontAction, Actions.fadeIn(0.1f), Actions.run(new Runnable() {

			@Override
			public void run() {
				// The effect is hidden and its actions cleared only after the victim has faded
				// back in.
				playScreen.bom.setVisible(false);
				playScreen.bom.clearActions();
			}
		}), Actions.run(new Runnable() {

			@Override
			public void run() {
				// The outcome of the turn is decided only from this final step onward.
				khoiTaoSuKienDiChuyenQuanBiAn(quanBiAn, quanBiAn.type);
			}
		})));
	}

	/**
	 * Sends the captured piece to the tray along tableTren. Example: tableTren at x 100, the
	 * matching tray button cat1 at x 60 and rat1 40 wide give a target x of 100 + 60 - 40 = 120.
	 * The piece reaches it in 1 s with swing easing, then fades over 0.5 s.
	 */
	public void khoiTaoSuKienDiChuyenQuanBiAn(final QuanCo quanBiAn, String type) {
		quanBiAn.screen1.setVisible(false);
		float doX = 0;
		// doX stays 0 for a type with no case, so such a piece goes to tableTren's x minus rat1's
		// width.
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

		quanBiAn.addAction(Actions.sequence(Actions.moveTo(playScreen.tableTren.getX() + doX - playScreen.rat1.getWidth(), playScreen.tableTren.getY(), 1.0f, Interpolation.swing), Actions.fadeOut(0.5f),
				new Action() {

					@Override
					public boolean act(float delta) {
						// The matching tray button is disabled only after the slide and fade have
						// finished.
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
						// removeQuanBiAn must run before kiemTraHetQuan, since the list only
						// shrinks there. An empty first-player list sets endGame to 2; otherwise
						// turn returns to 1, with first-player backgrounds reset to yellow in both
						// cases.
						removeQuanBiAn(quanBiAn);
						if (kiemTraHetQuan()) {
							setMauNenMacDinhPlayer1();
							playScreen.endGame = 2;
						} else {
							setMauNenMacDinhPlayer1();
							PlayScreen.turn = 1;
						}

						return true;
					}
				}));
	}

	public void clearListener() {
		// Computer never creates these listeners, and libGDX refuses to remove a null one.
		if (ratListener == null)
			return;
		rat.removeListener(ratListener);
		cat.removeListener(catListener);
		dog.removeListener(dogListener);
		wolf.removeListener(wolfListener);
		leopard.removeListener(leopardListener);
		lion.removeListener(lionListener);
		tiger.removeListener(tigerListener);
		elephant.removeListener(elephantListener);
	}

	/**
	 * Resets each remembered victim's screen1 to yellow, except one standing on a trap2 square,
	 * whose background is left as it is. Runs at the start of each move and before new targets are
	 * marked, which clears the previous violet marks.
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
	 * Refreshes the trap flag on squares 52, 58 and 60, then queues the move for the piece
	 * numbered by type: 1 rat, 2 cat, 3 dog, 4 wolf, 5 leopard, 6 tiger, 7 lion, 8 elephant. click
	 * is set true once khoiTaoHuongDanNuocDi returns.
	 */
	public void highlightTrap(int type) {
		// All three are cleared first, so a square keeps its flag only while a first-player piece
		// still stands on it.
		table[52].trap = false;
		table[58].trap = false;
		table[60].trap = false;

		// Clears the previous turn's violet marks before any new target is found.
		thayDoiNenQuanDoiPhuong();
		// Positions are compared with exact float equality, so a piece still sliding between
		// squares matches none of them.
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
		// These numbers must match the ones xuLyQuyetDinh assigns; a number with no case queues no
		// move.
		switch (type) {
		case 1:
			khoiTaoHuongDanNuocDi(rat);
			PlayScreen.click = true;
			break;
		case 2:
			khoiTaoHuongDanNuocDi(cat);
			PlayScreen.click = true;
			break;
		case 3:
			khoiTaoHuongDanNuocDi(dog);
			PlayScreen.click = true;
			break;
		case 4:
			khoiTaoHuongDanNuocDi(wolf);
			PlayScreen.click = true;
			break;
		case 5:
			khoiTaoHuongDanNuocDi(leopard);
			PlayScreen.click = true;
			break;
		case 6:
			khoiTaoHuongDanNuocDi(tiger);
			PlayScreen.click = true;
			break;
		case 7:
			khoiTaoHuongDanNuocDi(lion);
			PlayScreen.click = true;
			break;
		case 8:
			khoiTaoHuongDanNuocDi(elephant);
			PlayScreen.click = true;
			break;

		}
	}

	/**
	 * Resets every first-player piece still in quanPlayer1 to a yellow screen1, clearing capture
	 * highlights.
	 */
	public void setMauNenMacDinhPlayer1() {
		for (int i = 0; i < playScreen.quanPlayer1.size; i++) {
			playScreen.quanPlayer1.get(i).screen1.setDrawable(new TextureRegionDrawable(imageAtlas.findRegion("yellow_layer")));
		}
	}

	/**
	 * Same reset for the computer's pieces, using screen2 and green.
	 */
	public void setMauNenMacDinhPlayer2() {
		for (int i = 0; i < playScreen.quanPlayer2.size; i++) {
			playScreen.quanPlayer2.get(i).screen2.setDrawable(new TextureRegionDrawable(imageAtlas.findRegion("green_layer")));
		}
	}

	/**
	 * Removes the PlayScreen p1 field of the victim's type from quanPlayer1, compared by identity,
	 * then detaches the victim from the stage with remove(). The list shrinks only when that field
	 * is the same object as the one stored in the list.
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
	 * Each call adds 1/60 s to timer, so the countdown tracks real time only at 60 calls per
	 * second. Nothing is counted once done is true.
	 */
	@Override
	public void dieuKhienClock() {
		if (!done) {
			playScreen.timer += 1 / 60f;
			if (playScreen.timer <= playScreen.thoiGian) {
				// Remaining whole seconds are thoiGian minus the truncated timer. Example:
				// thoiGian 90 and timer 25.4 leave 65, written as 0 + 65/60 = 1, then ":0" because
				// 65 % 60 = 5 is below 10, giving 01:05; 75 seconds left gives 01:15.
				if ((playScreen.thoiGian - (int) playScreen.timer) % 60 < 10) {
					playScreen.time2.setText("0" + (playScreen.thoiGian - (int) playScreen.timer) / 60 + ":0" + (playScreen.thoiGian - (int) playScreen.timer) % 60);
				} else {
					playScreen.time2.setText("0" + (playScreen.thoiGian - (int) playScreen.timer) / 60 + ":" + (playScreen.thoiGian - (int) playScreen.timer) % 60);
				}
				// Under five seconds left, the warning sound plays once; ticktak blocks repeats
				// until play resets it.
				if ((playScreen.thoiGian - (int) playScreen.timer < 5) && !ticktak) {
					game.sound.playTime();
					ticktak = true;
				}
			} else {
				// Past thoiGian the display shows 00:00 and turn goes to 1 whether or not the
				// computer has moved.
				PlayScreen.turn = 1;
				playScreen.time2.setText("00:00");
			}
		}
	}

	// Square 3 is the opposing player's den.
	public boolean kiemTraDiVaoDen(QuanCo quanCo, int offSet) {
		// viTri plus offSet is the landing square, so this must be called before viTri is
		// advanced. Example: viTri 10 with offSet -7 gives 3 and returns true.
		return (quanCo.viTri + offSet == 3);
	}

	/**
	 * True only after removeQuanBiAn has taken the last piece out of quanPlayer1.
	 */
	public boolean kiemTraHetQuan() {
		return playScreen.quanPlayer1.size == 0;
	}

	/**
	 * Both piece lists go to aiGame, and every computer piece runs kiemTraXungQuanhPlayer2 on the
	 * table before raQuyetDinh; khoiTaoHuongDanNuocDi later reads the chosen piece's anduoc
	 * offsets.
	 */
	public void xuLyQuyetDinh() {
		aiGame.layQuanCo2(playScreen.quanPlayer2);
		aiGame.layQuanCo1(playScreen.quanPlayer1);
		rat.kiemTraXungQuanhPlayer2(table);
		cat.kiemTraXungQuanhPlayer2(table);
		dog.kiemTraXungQuanhPlayer2(table);
		wolf.kiemTraXungQuanhPlayer2(table);
		leopard.kiemTraXungQuanhPlayer2(table);
		tiger.kiemTraXungQuanhPlayer2(table);
		lion.kiemTraXungQuanhPlayer2(table);
		elephant.kiemTraXungQuanhPlayer2(table);
		// Sets every first-player piece back to yellow before any new target is marked.
		setMauNenMacDinhPlayer1();
		aiRecord = aiGame.raQuyetDinh();
		// TYPE is mapped to the number highlightTrap expects; the numbering does not follow the
		// order of the cases, so both switches must change together. A null decision passes the
		// turn back at once.
		if (aiRecord != null) {
			switch (aiRecord.TYPE) {
			case "CAT":
				highlightTrap(2);
				break;
			case "DOG":
				highlightTrap(3);
				break;
			case "RAT":
				highlightTrap(1);
				break;
			case "LION":
				highlightTrap(7);
				break;
			case "WOLF":
				highlightTrap(4);
				break;
			case "TIGER":
				highlightTrap(6);
				break;
			case "ELEPHANT":
				highlightTrap(8);
				break;
			case "LEOPARD":
				highlightTrap(5);
				break;
			}
		} else {
			PlayScreen.turn = 1;
		}
	}

	/**
	 * Picks one sound from the offset and the piece's state before it moves. For single steps (-7,
	 * -1, 1, 7) a rat entering a water square plays the river sound even when capturing, since the
	 * two water tests reduce to the destination being water. Otherwise a set anduoc offset plays
	 * the capture sound, and a free move plays trap, den or land by the destination's trap1 and
	 * den1 flags in that order.
	 */
	public void playSound(QuanCo quan, int nuocdi) {
		switch (nuocdi) {
		case -7:
			if (quan.type == "RAT") {
				// Example: a rat on land moving -7 onto water plays playRiver; the same rat moving
				// from water onto land falls through to the anduocTren check.
				if ((table[quan.viTri].water && table[quan.viTri + nuocdi].water) || (!table[quan.viTri].water && table[quan.viTri + nuocdi].water)) {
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
				} else {
					if (table[quan.viTri + nuocdi].trap1) {
						game.sound.playTrap();
					} else if (table[quan.viTri + nuocdi].den1) {
						game.sound.playDen();
					} else {
						game.sound.playLand();
					}
				}
			}
			break;
		case -1:
			if (quan.type == "RAT") {
				if ((table[quan.viTri].water && table[quan.viTri + nuocdi].water) || (!table[quan.viTri].water && table[quan.viTri + nuocdi].water)) {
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
				if (quan.anduocTrai != 0) {
					game.sound.playAnQuan();
				} else {
					if (table[quan.viTri + nuocdi].trap1) {
						game.sound.playTrap();
					} else if (table[quan.viTri + nuocdi].den1) {
						game.sound.playDen();
					} else {
						game.sound.playLand();
					}
				}
			}
			break;
		case 1:
			if (quan.type == "RAT") {
				if ((table[quan.viTri].water && table[quan.viTri + nuocdi].water) || (!table[quan.viTri].water && table[quan.viTri + nuocdi].water)) {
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
				} else {
					if (table[quan.viTri + nuocdi].trap1) {
						game.sound.playTrap();
					} else if (table[quan.viTri + nuocdi].den1) {
						game.sound.playDen();
					} else {
						game.sound.playLand();
					}
				}
			}
			break;
		case 7:
			if (quan.type == "RAT") {
				if ((table[quan.viTri].water && table[quan.viTri + nuocdi].water) || (!table[quan.viTri].water && table[quan.viTri + nuocdi].water)) {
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
				} else {
					if (table[quan.viTri + nuocdi].trap1) {
						game.sound.playTrap();
					} else if (table[quan.viTri + nuocdi].den1) {
						game.sound.playDen();
					} else {
						game.sound.playLand();
					}
				}
			}
			break;
		// Offsets of 3 and 28 in either direction check only the capture offset, never the
		// destination's trap or den flags.
		case -28:
			if (quan.anduocTren != 0) {
				game.sound.playAnQuan();
			} else {
				game.sound.playLionVuotSong();
			}
			break;
		case -3:
			if (quan.anduocTrai != 0) {
				game.sound.playAnQuan();
			} else {
				game.sound.playLionVuotSong();
			}
			break;
		case 3:
			if (quan.anduocPhai != 0) {
				game.sound.playAnQuan();
			} else {
				game.sound.playLionVuotSong();
			}
			break;
		case 28:
			if (quan.anduocDuoi != 0) {
				game.sound.playAnQuan();
			} else {
				game.sound.playLionVuotSong();
			}
			break;
		}
	}
}
