/*
 * Runs the first side's turn in an animal board game. play() resets the move clock and attaches a
 * click listener to each of the eight pieces. A click pulses the shared select marker on that
 * piece, calls kiemTraXungQuanhPlayer1 on it, and shows up to four foot markers, tinting opponent
 * pieces it can take. Clicking a marker runs an action sequence that strips this side's listeners,
 * slides the piece, rewrites the table cell flags and advances viTri last. The move then ends the
 * game on cell 59, hands over with PlayScreen.turn = 2, or first animates a taken piece off the
 * board.
 */
package vpoint.chinhnb.animalchess.entities;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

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

/**
 * The table array, playScreen and the four quanBiAn* references are not declared here, so they
 * come from Player. Cell indices move by ±1 or ±3 for trai/phai and by ±7 or ±28 for tren/duoi, so
 * a step of 7 crosses one row and 28 crosses four.
 */
public class Player1 extends Player {
	/**
	 * Source of the foot_animal, violet_layer, yellow_layer and green_layer regions. It is set
	 * only through getTextureAtlas and must be non-null before any piece is clicked, because
	 * khoiTaoHuongDanNuocDi calls findRegion on it.
	 */
	public TextureAtlas imageAtlas;
	/**
	 * Lazily created by getInstance, so every caller shares the same listeners, markers and flags.
	 */
	public static Player1 instance;
	/**
	 * Reset to false at the start of each play(). Among the eight piece listeners, only the
	 * tiger's sets it to true.
	 */
	public boolean clickLion = false;
	/**
	 * Stays false while this side has not finished a move. The final action of every marker click
	 * sets it to true, and dieuKhienClock stops counting once it is true.
	 */
	boolean done = false;
	/**
	 * Makes the low-time warning in dieuKhienClock play once per turn instead of on every call;
	 * play() clears it.
	 */
	boolean ticktak = false;
	/**
	 * Pulsing scale loop on the select marker, rebuilt by khoiTaoAction on each click.
	 */
	Action selectAction;
	
	/**
	 * Gives access to the sound player used for the clock tick, moves, traps and captures.
	 */
	MyGame game = MyGame.getInstance();
	
	/**
	 * Same objects as playScreen's p1 fields, copied once by khoiTaoBanCo; their viTri is the cell
	 * index read by every listener.
	 */
	QuanCo rat;
	QuanCo cat;
	QuanCo dog;
	QuanCo wolf;
	QuanCo leopard;
	QuanCo lion;
	QuanCo tiger;
	QuanCo elephant;
	
	/**
	 * Four marker actors reused for every selection, one per direction field of QuanCo: footTrai
	 * for trai, footPhai for phai, footTren for tren and footDuoi for duoi. Their listeners are
	 * rebuilt for the currently selected piece each time.
	 */
	QuanCo footTrai;
	QuanCo footPhai;
	QuanCo footTren;
	QuanCo footDuoi;
	
	/**
	 * Built once in the constructor and kept as fields, so clearListener can pass these exact
	 * instances to removeListener after play() has added them.
	 */
	private ClickListener ratListener;
	private ClickListener catListener;
	private ClickListener dogListener;
	private ClickListener wolfListener;
	private ClickListener leopardListener;
	private ClickListener lionListener;
	private ClickListener tigerListener;
	private ClickListener elephantListener;
	
	/**
	 * Refreshed at the end of every play() from Player2.getInstance().
	 */
	Player2 player2;

	/**
	 * khoiTaoFoot runs last and passes imageAtlas as it is at construction time; the markers get a
	 * fresh foot_animal image later, each time khoiTaoHuongDanNuocDi shows them. khoiTaoBanCo must
	 * run while playScreen already holds the p1 pieces, or these fields stay null.
	 */
	public Player1() {
		khoiTaoBanCo();
		khoiTaoListenerPlayer();
		khoiTaoAction();
		khoiTaoFoot();
	}
	
	@Override
	public void play() {
		clickLion = false;
		// Set to 100 here; the code in this class sets it to 2 when the move is over.
		PlayScreen.turn = 100;
		ticktak = false;
		// The clock counts in dieuKhienClock only while done is false, so a turn that starts with
		// done still true would never time out.
		done = false;
		
		// A moveTime of 0 skips every clock change, so timed play only happens when a move time is
		// configured.
		if(playScreen.moveTime != 0) {
			// Resets the other side's display and the shared timer, so dieuKhienClock counts from
			// 0 for this turn.
			playScreen.time2.setText("00:00");
			playScreen.dieuKhienClock = 1;
			playScreen.timer = 0;
			// Swaps the font colours and the enabled clock so that time1 and clock1 show as the
			// active pair, and stops any warning sound still running from the previous turn.
			playScreen.time1.getStyle().fontColor = Color.WHITE;
			playScreen.time2.getStyle().fontColor = Color.BLACK;
			playScreen.clock2.setDisabled(false);
			playScreen.clock1.setDisabled(true);
			game.sound.stopTime();
		}
		
		// Actor.addListener skips an instance that is already attached, so calling play() twice
		// without clearListener does not double the handlers.
		rat.addListener(ratListener);
		cat.addListener(catListener);
		dog.addListener(dogListener);
		wolf.addListener(wolfListener);
		leopard.addListener(leopardListener);
		lion.addListener(lionListener);
		tiger.addListener(tigerListener);
		elephant.addListener(elephantListener);
		
		player2 = Player2.getInstance();
	}
	
	/**
	 * Copies the eight first-side piece references out of playScreen. Later changes to those
	 * playScreen fields are not seen here.
	 */
	public void khoiTaoBanCo() {
		rat = playScreen.p1Rat;
		cat =playScreen.p1Cat;
		dog =playScreen.p1Dog;
		wolf =playScreen.p1Wolf;
		leopard =playScreen.p1Leopard;
		lion =playScreen.p1Lion;
		tiger =playScreen.p1Tiger;
		elephant = playScreen.p1Elephant;
	}
	
	/**
	 * Builds a one-second loop that scales to 1.05 over 0.5 s and back to 1 over 0.5 s, repeating
	 * until the actor's actions are cleared.
	 */
	public void khoiTaoAction() {
		selectAction = forever(sequence(scaleTo(1.05f, 1.05f, 0.5f), scaleTo(1f,1f, 0.5f)));
	}
	
	/**
	 * Builds the eight piece listeners. They differ only in the piece they read and the type
	 * number passed to highlightTrap, 1 for rat up to 8 for elephant.
	 */
	public void khoiTaoListenerPlayer() {
		// One click hides markers left from an earlier selection, starts a new pulse on the select
		// actor at the piece's cell, and then computes and shows the new move markers through
		// highlightTrap.
		ratListener = new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				hideFoot();
				// clearActions hands the previous action back to its pool, so a new loop is built
				// here rather than re-adding the old instance.
				khoiTaoAction();
				playScreen.select.clearActions();
				playScreen.select.addAction(selectAction);
				playScreen.select.setVisible(true);
				// table[rat.viTri] supplies the pixel position, so the marker follows the piece's
				// current cell index rather than its actor position.
				playScreen.select.setPosition(table[rat.viTri].getX(), table[rat.viTri].getY());
				// Type 1 makes highlightTrap work on rat.
				highlightTrap(1);
			}
		};
		
		// Cat listener, identical in flow, with type 2.
		catListener = new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				hideFoot();
				khoiTaoAction();
				playScreen.select.clearActions();
				playScreen.select.addAction(selectAction);
				playScreen.select.setVisible(true);
				playScreen.select.setPosition(table[cat.viTri].getX(), table[cat.viTri].getY());
				highlightTrap(2);
			}
		};
		
		// Dog listener, type 3.
		dogListener = new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				hideFoot();
				khoiTaoAction();
				playScreen.select.clearActions();
				playScreen.select.addAction(selectAction);
				playScreen.select.setVisible(true);
				playScreen.select.setPosition(table[dog.viTri].getX(), table[dog.viTri].getY());
				highlightTrap(3);
			}
		};
		
		// Wolf listener, type 4.
		wolfListener = new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				hideFoot();
				khoiTaoAction();
				playScreen.select.clearActions();
				playScreen.select.addAction(selectAction);
				playScreen.select.setVisible(true);
				playScreen.select.setPosition(table[wolf.viTri].getX(), table[wolf.viTri].getY());
				highlightTrap(4);
			}
		};
		
		// Leopard listener, type 5.
		leopardListener = new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				hideFoot();
				khoiTaoAction();
				playScreen.select.clearActions();
				playScreen.select.addAction(selectAction);
				playScreen.select.setVisible(true);
				playScreen.select.setPosition(table[leopard.viTri].getX(), table[leopard.viTri].getY());
				highlightTrap(5);
			}
		};
		
		// Lion listener, type 6.
		lionListener = new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				hideFoot();
				khoiTaoAction();
				playScreen.select.clearActions();
				playScreen.select.addAction(selectAction);
				playScreen.select.setVisible(true);
				playScreen.select.setPosition(table[lion.viTri].getX(), table[lion.viTri].getY());
				highlightTrap(6);
			}
		};
		
		// Tiger listener, type 7. Unlike the other seven, it also raises clickLion.
		tigerListener = new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				hideFoot();
				khoiTaoAction();
				playScreen.select.clearActions();
				playScreen.select.addAction(selectAction);
				playScreen.select.setVisible(true);
				playScreen.select.setPosition(table[tiger.viTri].getX(), table[tiger.viTri].getY());
				highlightTrap(7);
				clickLion = true;
			}
		};
		
		// Elephant listener, type 8.
		elephantListener = new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				hideFoot();
				khoiTaoAction();
				playScreen.select.clearActions();
				playScreen.select.addAction(selectAction);
				playScreen.select.setVisible(true);
				playScreen.select.setPosition(table[elephant.viTri].getX(), table[elephant.viTri].getY());
				highlightTrap(8);
			}
		};
	}//End khoiTaoListenerPlayer
	
	/**
	 * Shows the markers for one piece from the offsets that kiemTraXungQuanhPlayer1 has just
	 * written into it, then rebinds all four markers to that piece. quanCo is final because the
	 * marker listeners and their actions capture it and use it when they run later.
	 */
	public void khoiTaoHuongDanNuocDi(final QuanCo quanCo) {
		// tao foot TRAI
		if(quanCo.trai == -1 || quanCo.trai == -3) {
			// Removes the previous pulse before a new image and a new pulse are attached, so loops
			// do not pile up over repeated selections.
			footTrai.clear();
			footTrai.setScreen(new Image(imageAtlas.findRegion("foot_animal")));
			// The pulse runs on src, the image just set by setScreen, with the same 1.05 scale
			// loop as the select marker.
			footTrai.src.addAction(forever(sequence(scaleTo(1.05f, 1.05f, 0.5f), scaleTo(1f,1f, 0.5f))));
			footTrai.setPosition(table[quanCo.viTri + quanCo.trai].getX(), table[quanCo.viTri + quanCo.trai].getY());
			footTrai.setVisible(true);
			// toFront keeps the marker above the piece actors so that it receives the click.
			footTrai.toFront();
		}
		// tao foot PHAI
		if(quanCo.phai == 1 || quanCo.phai == 3) {
			footPhai.clear();
			footPhai.setScreen(new Image(imageAtlas.findRegion("foot_animal")));
			footPhai.src.addAction(forever(sequence(scaleTo(1.05f, 1.05f, 0.5f), scaleTo(1f,1f, 0.5f))));
			footPhai.setPosition(table[quanCo.viTri + quanCo.phai].getX(), table[quanCo.viTri + quanCo.phai].getY());
			footPhai.setVisible(true);
			footPhai.toFront();
		}
		// tao foot TREN
		if(quanCo.tren == 7 || quanCo.tren == 28) {
			footTren.clear();
			footTren.setScreen(new Image(imageAtlas.findRegion("foot_animal")));
			footTren.src.addAction(forever(sequence(scaleTo(1.05f, 1.05f, 0.5f), scaleTo(1f,1f, 0.5f))));
			footTren.setPosition(table[quanCo.viTri + quanCo.tren].getX(), table[quanCo.viTri + quanCo.tren].getY());
			footTren.setVisible(true);
			footTren.toFront();
		}
		// tao foot DUOI
		if(quanCo.duoi == -7 || quanCo.duoi == -28) {
			footDuoi.clear();
			footDuoi.setScreen(new Image(imageAtlas.findRegion("foot_animal")));
			footDuoi.src.addAction(forever(sequence(scaleTo(1.05f, 1.05f, 0.5f), scaleTo(1f,1f, 0.5f))));
			footDuoi.setPosition(table[quanCo.viTri + quanCo.duoi].getX(), table[quanCo.viTri + quanCo.duoi].getY());
			footDuoi.setVisible(true);
			footDuoi.toFront();
		}
		// Khoi tao an quan
		if(quanCo.anduocTrai != 0 || quanCo.anduocPhai != 0 || quanCo.anduocTren != 0 || quanCo.anduocDuoi != 0) {
			// Finds takeable pieces by comparing each opponent actor's x and y exactly with the
			// target cell's position, not by cell index.
			for(int i = 0; i < playScreen.quanPlayer2.size; i++) {
				if(playScreen.quanPlayer2.get(i).getX() == table[quanCo.viTri+quanCo.anduocTrai].getX() && 
						playScreen.quanPlayer2.get(i).getY() == table[quanCo.viTri+quanCo.anduocTrai].getY()) {
					// The taken candidate is kept in a shared field so that the marker action,
					// thaydoiNenQuanDoiPhuong and thayDoiQuanBiAn can reach it later.
					quanBiAnTrai = playScreen.quanPlayer2.get(i);
					// The violet layer marks the opponent piece as takeable;
					// thaydoiNenQuanDoiPhuong restores green.
					quanBiAnTrai.screen2.setDrawable(new TextureRegionDrawable(imageAtlas.findRegion("violet_layer")));
					// Copying anduocTrai into trai makes the marker's move and sound target the
					// opponent's cell, even when trai held another value before.
					quanCo.trai = quanCo.anduocTrai;
					footTrai.setVisible(true);
					footTrai.toFront();
					footTrai.clear();
					// Positions footTrai on the captured piece's cell.
					footTrai.setPosition(table[quanCo.viTri + quanCo.trai].getX(), table[quanCo.viTri + quanCo.trai].getY());
				} 
				if(playScreen.quanPlayer2.get(i).getX() == table[quanCo.viTri+quanCo.anduocPhai].getX() && 
						playScreen.quanPlayer2.get(i).getY() == table[quanCo.viTri+quanCo.anduocPhai].getY()) {
					// Same handling for the phai side, stored in quanBianPhai.
					quanBianPhai = playScreen.quanPlayer2.get(i);
					quanBianPhai.screen2.setDrawable(new TextureRegionDrawable(imageAtlas.findRegion("violet_layer")));
					quanCo.phai = quanCo.anduocPhai;
					footPhai.setVisible(true);
					footPhai.toFront();
					footPhai.clear();
					footPhai.setPosition(table[quanCo.viTri + quanCo.phai].getX(), table[quanCo.viTri + quanCo.phai].getY());
				} 
				if(playScreen.quanPlayer2.get(i).getX() == table[quanCo.viTri+quanCo.anduocDuoi].getX() && 
						playScreen.quanPlayer2.get(i).getY() == table[quanCo.viTri+quanCo.anduocDuoi].getY()) {
					// Same handling for the duoi side, stored in quanBiAnDuoi.
					quanBiAnDuoi = playScreen.quanPlayer2.get(i);
					quanBiAnDuoi.screen2.setDrawable(new TextureRegionDrawable(imageAtlas.findRegion("violet_layer")));
					quanCo.duoi = quanCo.anduocDuoi;
					footDuoi.setVisible(true);
					footDuoi.toFront();
					footDuoi.clear();
					footDuoi.setPosition(table[quanCo.viTri + quanCo.duoi].getX(), table[quanCo.viTri + quanCo.duoi].getY());
				} 
				if(playScreen.quanPlayer2.get(i).getX() == table[quanCo.viTri+quanCo.anduocTren].getX() && 
						playScreen.quanPlayer2.get(i).getY() == table[quanCo.viTri+quanCo.anduocTren].getY()) {
					// Same handling for the tren side, stored in quanBiAnTren.
					quanBiAnTren = playScreen.quanPlayer2.get(i);
					quanBiAnTren.screen2.setDrawable(new TextureRegionDrawable(imageAtlas.findRegion("violet_layer")));
					quanCo.tren = quanCo.anduocTren;
					footTren.setVisible(true);
					footTren.toFront();
					footTren.clear();
					footTren.setPosition(table[quanCo.viTri + quanCo.tren].getX(), table[quanCo.viTri + quanCo.tren].getY());
				}
			}
		}
		
		// The markers are shared by all pieces, so listeners bound to the previously selected
		// piece must go before new ones are added; otherwise one click would move both pieces.
		footTren.getListeners().clear();
		footTrai.getListeners().clear();
		footPhai.getListeners().clear();
		footDuoi.getListeners().clear();
		// Builds the footTren listener for this piece. Unlike the other three, it writes the table
		// type flags in the first action, before the slide.
		footTren.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// Clears the flag that highlightTrap set when the piece was selected.
				PlayScreen.click = false;
				// The sequence has three steps. The first action runs once and finishes at once,
				// the middle step plays a sound and slides for 0.3 s, and the final action runs
				// only after the slide ends. viTri still holds the source cell throughout, so
				// viTri + tren is the target in every step.
				quanCo.addAction(sequence(new Action(){
					@Override
					public boolean act(float delta) {
						quanCo.toFront();
						playScreen.select.setVisible(false);
						// Runs on the next act of the piece, not inside the click, so clearing the
						// marker listeners here does not disturb the handler that is still
						// running.
						clearListener();
						thaydoiNenQuanDoiPhuong();
						// The source cell loses hasAnimal before the move; the target gains it
						// only in the final action.
						table[quanCo.viTri].hasAnimal = false;

						// Moves the piece's type flag from source to target and sets the target's
						// sucmanh by type: RAT 1, CAT 2, DOG 3, WOLF 4, LEOPARD 5, TIGER 6, LION
						// 7, ELEPHANT 8. The source's sucmanh drops to 0, and every other type
						// flag on the target is cleared, which overwrites a taken piece's flags.
						switch (quanCo.type) {
						case "CAT":
							table[quanCo.viTri].cat = false;
							table[quanCo.viTri].sucmanh = 0;
							table[quanCo.viTri + quanCo.tren].sucmanh = 2;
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
							table[quanCo.viTri].sucmanh = 0;
							table[quanCo.viTri + quanCo.tren].sucmanh = 3;
							table[quanCo.viTri + quanCo.tren].rat = false;
							table[quanCo.viTri + quanCo.tren].cat = false;
							table[quanCo.viTri + quanCo.tren].dog = true;
							table[quanCo.viTri + quanCo.tren].wolf = false;
							table[quanCo.viTri + quanCo.tren].leopard = false;
							table[quanCo.viTri + quanCo.tren].lion = false;
							table[quanCo.viTri + quanCo.tren].tiger = false;
							table[quanCo.viTri + quanCo.tren].elephant = false;
							break;
						// Only the rat case also copies the target's water flag into oRiver, so
						// oRiver follows where the rat stands.
						case "RAT":
							table[quanCo.viTri].rat = false;
							table[quanCo.viTri].sucmanh = 0;
							table[quanCo.viTri + quanCo.tren].sucmanh = 1;
							table[quanCo.viTri + quanCo.tren].rat = true;
							table[quanCo.viTri + quanCo.tren].cat = false;
							table[quanCo.viTri + quanCo.tren].dog = false;
							table[quanCo.viTri + quanCo.tren].wolf = false;
							table[quanCo.viTri + quanCo.tren].leopard = false;
							table[quanCo.viTri + quanCo.tren].lion = false;
							table[quanCo.viTri + quanCo.tren].tiger = false;
							table[quanCo.viTri + quanCo.tren].elephant = false;
							
							//kiem tra o nuoc
							if(table[quanCo.viTri + quanCo.tren].water) table[quanCo.viTri + quanCo.tren].oRiver = true;
							else table[quanCo.viTri + quanCo.tren].oRiver = false;
							break;
						case "LION":
							table[quanCo.viTri].lion = false;
							table[quanCo.viTri].sucmanh = 0;
							table[quanCo.viTri + quanCo.tren].sucmanh = 7;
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
							table[quanCo.viTri].sucmanh = 0;
							table[quanCo.viTri + quanCo.tren].sucmanh = 4;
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
							table[quanCo.viTri].sucmanh = 0;
							table[quanCo.viTri + quanCo.tren].sucmanh = 6;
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
							table[quanCo.viTri].sucmanh = 0;
							table[quanCo.viTri + quanCo.tren].sucmanh = 8;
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
							table[quanCo.viTri].sucmanh = 0;
							table[quanCo.viTri + quanCo.tren].sucmanh = 5;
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
						// Returning true marks this action finished, so the sequence moves on to
						// the sound and the slide.
						return true;
					}
				}, 
				sequence(run(new Runnable(){
					@Override
					public void run() {
						playSound(quanCo, quanCo.tren);
					}
				}),
				moveTo(table[quanCo.viTri + quanCo.tren].getX(), table[quanCo.viTri + quanCo.tren].getY(), 0.3f)), 
				new Action(){
					@Override
					public boolean act(float delta) {
						// The final action moves ownership: the source cell's player goes to 0 and
						// the target's to 1.
						table[quanCo.viTri + quanCo.tren].hasAnimal = true;
						table[quanCo.viTri].player = 0;
						table[quanCo.viTri + quanCo.tren].player = 1;
						// Stops dieuKhienClock from counting or timing out for the rest of this
						// turn.
						done = true;
						//set quan co trap
						if(table[quanCo.viTri + quanCo.tren].trap2)  {
							quanCo.addVongHoa();
							quanCo.screen1.setDrawable(new TextureRegionDrawable(imageAtlas.findRegion("violet_layer")));
						} 
						else  {
							quanCo.removeVongHoa();
							quanCo.screen1.setDrawable(new TextureRegionDrawable(imageAtlas.findRegion("yellow_layer")));
						}
						//Xu ly den
						if(quanCo.anduocTren != 7 && quanCo.anduocTren != 28) {
							// Reaching cell 59 does not set turn to 2. Instead the bom animation
							// plays and endGame becomes 1 after 0.5 s.
							if(kiemTraDiVaoDen(quanCo, quanCo.tren)) {
								quanCo.addAction(sequence(
									run(new Runnable(){
										@Override
										public void run() {
											// The -5 shift in x and y places the bom actor
											// slightly below and left of the piece's origin.
											playScreen.bom.setPosition(quanCo.getX() - 5, quanCo.getY() - 5);
											playScreen.bom.toFront();
											playScreen.bom.setVisible(true);
											playScreen.bom.setAnimation2();
										}
								}),
								delay(0.5f),
								run(new Runnable(){
									@Override
									public void run() {
										playScreen.bom.setVisible(false);
										// endGame is set only after the 0.5 s delay, once the
										// animation has had time to show.
										playScreen.endGame = 1;
										System.out.println("END GAME");
									}
								})
								));
							} 
							else PlayScreen.turn = 2;
						}
						//xu ly an quan
						else {
							// A capture hands the turn over later: taoActionChoQuanBiAn animates
							// the taken piece, and khoiTaoSuKienDiChuyenQuanBiAn sets turn to 2 or
							// ends the game.
							taoActionChoQuanBiAn(quanBiAnTren);
							// Reset so the next selection does not treat this direction as a
							// capture unless kiemTraXungQuanhPlayer1 sets it again.
							quanCo.anduocTren = 0;
						}
						
						// Must come after every table write above, because all of them index the
						// source as viTri and the target as viTri + tren.
						quanCo.viTri += quanCo.tren;
						
						// Cells 52, 58 and 60 have their trap flag rebuilt from scratch. For each
						// one, the flag ends true only when a first-side piece's actor stands
						// exactly on it.
						table[52].trap = false;
						table[58].trap = false;
						table[60].trap = false;
		        		//kiem tra bay vao cai bay
						for(int i = 0; i < playScreen.quanPlayer1.size; i++) {
		        			if(playScreen.quanPlayer1.get(i).getX() == table[52].getX() && playScreen.quanPlayer1.get(i).getY() == table[52].getY()) table[52].trap = true;
		        			if(playScreen.quanPlayer1.get(i).getX() == table[58].getX() && playScreen.quanPlayer1.get(i).getY() == table[58].getY()) table[58].trap = true;
		        			if(playScreen.quanPlayer1.get(i).getX() == table[60].getX() && playScreen.quanPlayer1.get(i).getY() == table[60].getY()) table[60].trap = true;
		        		}
						
						return true;
					}
				}));
			}
		});
		//Tao listener foot duoi
		footDuoi.addListener(new ClickListener(){
			// Builds the footDuoi listener. It has the same three steps as footTren, but the table
			// type flags are written in the final action, after the slide.
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				PlayScreen.click = false;
				quanCo.addAction(sequence(new Action(){
					@Override
					public boolean act(float delta) {
						quanCo.toFront();
						playScreen.select.setVisible(false);
						clearListener();
						thaydoiNenQuanDoiPhuong();
						// Only the source's hasAnimal is cleared before the slide; all other
						// writes wait until the piece has arrived.
						table[quanCo.viTri].hasAnimal = false;
						return true;
					}
				},sequence(
				run(new Runnable(){
					@Override
					public void run() {
						// Uses the duoi offset, so playSound takes the -7 or -28 branch.
						playSound(quanCo, quanCo.duoi);
					}
				}),	
				moveTo(table[quanCo.viTri + quanCo.duoi].getX(), table[quanCo.viTri + quanCo.duoi].getY(), 0.3f)),
				new Action(){
					@Override
					public boolean act(float delta) {
						// The final action uses viTri + duoi as the target, and viTri is advanced
						// only further down.
						table[quanCo.viTri + quanCo.duoi].hasAnimal = true;
						table[quanCo.viTri].player = 0;
						table[quanCo.viTri + quanCo.duoi].player = 1;
						done = true;
						
						// Same trap2 check as the other markers, here for the duoi target.
						if(table[quanCo.viTri + quanCo.duoi].trap2) {
							quanCo.addVongHoa();
							quanCo.screen1.setDrawable(new TextureRegionDrawable(imageAtlas.findRegion("violet_layer")));
						} 
						else  {
							quanCo.removeVongHoa();
							quanCo.screen1.setDrawable(new TextureRegionDrawable(imageAtlas.findRegion("yellow_layer")));
						}
						// Same per-type flag and sucmanh transfer as in the footTren listener,
						// done after the slide here.
						switch (quanCo.type) {
						case "CAT":
							table[quanCo.viTri].cat = false;
							table[quanCo.viTri].sucmanh = 0;
							table[quanCo.viTri + quanCo.duoi].sucmanh = 2;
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
							table[quanCo.viTri].sucmanh = 0;
							table[quanCo.viTri + quanCo.duoi].sucmanh = 3;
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
							table[quanCo.viTri].sucmanh = 0;
							table[quanCo.viTri + quanCo.duoi].sucmanh = 1;
							table[quanCo.viTri + quanCo.duoi].rat = true;
							table[quanCo.viTri + quanCo.duoi].cat = false;
							table[quanCo.viTri + quanCo.duoi].dog = false;
							table[quanCo.viTri + quanCo.duoi].wolf = false;
							table[quanCo.viTri + quanCo.duoi].leopard = false;
							table[quanCo.viTri + quanCo.duoi].lion = false;
							table[quanCo.viTri + quanCo.duoi].tiger = false;
							table[quanCo.viTri + quanCo.duoi].elephant = false;
							//kiem tra o nuoc
							if(table[quanCo.viTri + quanCo.duoi].water) table[quanCo.viTri + quanCo.duoi].oRiver = true;
							else table[quanCo.viTri + quanCo.duoi].oRiver = false;
							break;
						case "LION":
							table[quanCo.viTri].lion = false;
							table[quanCo.viTri].sucmanh = 0;
							table[quanCo.viTri + quanCo.duoi].sucmanh = 7;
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
							table[quanCo.viTri].sucmanh = 0;
							table[quanCo.viTri + quanCo.duoi].sucmanh = 4;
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
							table[quanCo.viTri].sucmanh = 0;
							table[quanCo.viTri + quanCo.duoi].sucmanh = 6;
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
							table[quanCo.viTri].sucmanh = 0;
							table[quanCo.viTri + quanCo.duoi].sucmanh = 8;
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
							table[quanCo.viTri].sucmanh = 0;
							table[quanCo.viTri + quanCo.duoi].sucmanh = 5;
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
						
						//Xu ly den
						if(quanCo.anduocDuoi != -7 && quanCo.anduocDuoi != -28) {
							// Runs only for a non-capture duoi move, that is, when anduocDuoi is
							// neither -7 nor -28. Reaching cell 59 starts the end-of-game
							// animation instead of passing the turn.
							if(kiemTraDiVaoDen(quanCo, quanCo.duoi)) {
								quanCo.addAction(sequence(
									run(new Runnable(){
										@Override
										public void run() {
											playScreen.bom.setPosition(quanCo.getX() - 5, quanCo.getY() - 5);
											playScreen.bom.toFront();
											playScreen.bom.setVisible(true);
											playScreen.bom.setAnimation2();
										}
									}),
									delay(0.5f),
									run(new Runnable(){
										@Override
										public void run() {
											playScreen.bom.setVisible(false);
											playScreen.endGame = 1;
											System.out.println("END GAME");
										}
									})
								));
							}
							else PlayScreen.turn = 2;
						}
						//xu ly an quan
						else {
							// Starts the animation for quanBiAnDuoi, recorded when the markers
							// were built, and clears anduocDuoi.
							taoActionChoQuanBiAn(quanBiAnDuoi);
							quanCo.anduocDuoi = 0;
						}
						
						// Advances viTri only after the table writes, the 59 check and the capture
						// handling have used the old index.
						quanCo.viTri += quanCo.duoi;
						
						// Rebuilds the occupancy-based trap flags on cells 52, 58 and 60 after the
						// move.
						table[52].trap = false;
						table[58].trap = false;
						table[60].trap = false;
		        		//kiem tra bay vao cai bay
						for(int i = 0; i < playScreen.quanPlayer1.size; i++) {
		        			if(playScreen.quanPlayer1.get(i).getX() == table[52].getX() && playScreen.quanPlayer1.get(i).getY() == table[52].getY()) table[52].trap = true;
		        			if(playScreen.quanPlayer1.get(i).getX() == table[58].getX() && playScreen.quanPlayer1.get(i).getY() == table[58].getY()) table[58].trap = true;
		        			if(playScreen.quanPlayer1.get(i).getX() == table[60].getX() && playScreen.quanPlayer1.get(i).getY() == table[60].getY()) table[60].trap = true;
		        		}
						return true;
					}
				}));
			}
		});
		//Tao listener foot trai
		footTrai.addListener(new ClickListener(){
			// Builds the footTrai listener, with the same order as footDuoi: source cleared first,
			// slide, then the table flags and the end-of-move handling.
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				PlayScreen.click = false;
				quanCo.addAction(sequence(new Action(){
					@Override
					public boolean act(float delta) {
						quanCo.toFront();
						playScreen.select.setVisible(false);
						clearListener();
						thaydoiNenQuanDoiPhuong();
						table[quanCo.viTri].hasAnimal = false;
						return true;
					}
				},sequence(
				run(new Runnable(){
					@Override
					public void run() {
						// The trai offset is -1 or -3, which selects the matching playSound case.
						playSound(quanCo, quanCo.trai);
					}
				}),		
				moveTo(table[quanCo.viTri + quanCo.trai].getX(), table[quanCo.viTri + quanCo.trai].getY(), 0.3f)), 
				new Action(){
					@Override
					public boolean act(float delta) {
						// The target is viTri + trai, still the old index at this point.
						table[quanCo.viTri + quanCo.trai].hasAnimal = true;
						table[quanCo.viTri].player = 0;
						table[quanCo.viTri + quanCo.trai].player = 1;
						done = true;
						
						//set quan co trap
						if(table[quanCo.viTri + quanCo.trai].trap2)  {
							quanCo.addVongHoa();
							quanCo.screen1.setDrawable(new TextureRegionDrawable(imageAtlas.findRegion("violet_layer")));
						} 
						else  {
							quanCo.removeVongHoa();
							quanCo.screen1.setDrawable(new TextureRegionDrawable(imageAtlas.findRegion("yellow_layer")));
						}
						
						// Moves the type flag and sucmanh to the trai target, the same table as in
						// the other markers.
						switch (quanCo.type) {
						case "CAT":
							table[quanCo.viTri].cat = false;
							table[quanCo.viTri].sucmanh = 0;
							table[quanCo.viTri + quanCo.trai].sucmanh = 2;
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
							table[quanCo.viTri].sucmanh = 0;
							table[quanCo.viTri + quanCo.trai].sucmanh = 3;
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
							table[quanCo.viTri].sucmanh = 0;
							table[quanCo.viTri + quanCo.trai].sucmanh = 1;
							table[quanCo.viTri + quanCo.trai].rat = true;
							table[quanCo.viTri + quanCo.trai].cat = false;
							table[quanCo.viTri + quanCo.trai].dog = false;
							table[quanCo.viTri + quanCo.trai].wolf = false;
							table[quanCo.viTri + quanCo.trai].leopard = false;
							table[quanCo.viTri + quanCo.trai].lion = false;
							table[quanCo.viTri + quanCo.trai].tiger = false;
							table[quanCo.viTri + quanCo.trai].elephant = false;
							
							//kiem tra o nuoc
							if(table[quanCo.viTri + quanCo.trai].water) table[quanCo.viTri + quanCo.trai].oRiver = true;
							else table[quanCo.viTri + quanCo.trai].oRiver = false;
							break;
						case "LION":
							table[quanCo.viTri].lion = false;
							table[quanCo.viTri].sucmanh = 0;
							table[quanCo.viTri + quanCo.trai].sucmanh = 7;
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
							table[quanCo.viTri].sucmanh = 0;
							table[quanCo.viTri + quanCo.trai].sucmanh = 4;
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
							table[quanCo.viTri].sucmanh = 0;
							table[quanCo.viTri + quanCo.trai].sucmanh = 6;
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
							table[quanCo.viTri].sucmanh = 0;
							table[quanCo.viTri + quanCo.trai].sucmanh = 8;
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
							table[quanCo.viTri].sucmanh = 0;
							table[quanCo.viTri + quanCo.trai].sucmanh = 5;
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
						
						//Xu ly den
						if(quanCo.anduocTrai != -1 && quanCo.anduocTrai != -3) {
							// A trai move that takes nothing, with anduocTrai neither -1 nor -3,
							// is checked against cell 59.
							if(kiemTraDiVaoDen(quanCo, quanCo.trai)) {
								quanCo.addAction(sequence(
								run(new Runnable(){
									@Override
									public void run() {
										playScreen.bom.setPosition(quanCo.getX() - 5, quanCo.getY() - 5);
										playScreen.bom.toFront();
										playScreen.bom.setVisible(true);
										playScreen.bom.setAnimation2();
									}
								}),
								delay(0.5f),
								run(new Runnable(){
									@Override
									public void run() {
										playScreen.bom.setVisible(false);
										playScreen.endGame = 1;
										System.out.println("END GAME");
									}
								})
								));
							}
							else PlayScreen.turn = 2;
						}
						//xu ly an quan
						else {
							// Hands quanBiAnTrai to the capture animation and clears anduocTrai.
							taoActionChoQuanBiAn(quanBiAnTrai);
							quanCo.anduocTrai = 0;
						}
						
						// Advances viTri by the trai offset; for example, viTri 30 with trai -1
						// becomes 29.
						quanCo.viTri += quanCo.trai;
						
						//kiem tra bay vao cai bay
						table[52].trap = false;
						// Cells 52, 58 and 60 are reset before the loop, so a cell keeps its flag
						// only while a first-side piece still stands exactly on it.
						table[58].trap = false;
						table[60].trap = false;
						
		        		for(int i = 0; i < playScreen.quanPlayer1.size; i++) {
		        			if(playScreen.quanPlayer1.get(i).getX() == table[52].getX() && playScreen.quanPlayer1.get(i).getY() == table[52].getY()) table[52].trap = true;
		        			if(playScreen.quanPlayer1.get(i).getX() == table[58].getX() && playScreen.quanPlayer1.get(i).getY() == table[58].getY()) table[58].trap = true;
		        			if(playScreen.quanPlayer1.get(i).getX() == table[60].getX() && playScreen.quanPlayer1.get(i).getY() == table[60].getY()) table[60].trap = true;
		        		}
						return true;
					}
				}));
			}
		});
		//Tao listener foot phai
		footPhai.addListener(new ClickListener(){
			// Builds the footPhai listener, in the same order as footTrai and footDuoi.
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				PlayScreen.click = false;
				quanCo.addAction(sequence(new Action(){
					@Override
					public boolean act(float delta) {
						quanCo.toFront();
						playScreen.select.setVisible(false);
						clearListener();
						thaydoiNenQuanDoiPhuong();
						table[quanCo.viTri].hasAnimal = false;
						return true;
					}
				},
				sequence(
				run(new Runnable(){
					@Override
					public void run() {
						// The phai offset is +1 or +3, so playSound takes the case 1 or case 3
						// branch.
						playSound(quanCo, quanCo.phai);
					}
				}),
				moveTo(table[quanCo.viTri + quanCo.phai].getX(), table[quanCo.viTri + quanCo.phai].getY(), 0.3f)), 
				new Action(){
					@Override
					public boolean act(float delta) {
						// Ownership moves to viTri + phai before viTri itself is updated.
						table[quanCo.viTri + quanCo.phai].hasAnimal = true;
						table[quanCo.viTri].player = 0;
						table[quanCo.viTri + quanCo.phai].player = 1;
						done = true;
						//set quan co trap
						if(table[quanCo.viTri + quanCo.phai].trap2)  {
							quanCo.addVongHoa();
							quanCo.screen1.setDrawable(new TextureRegionDrawable(imageAtlas.findRegion("violet_layer")));
						} 
						else  {
							quanCo.removeVongHoa();
							quanCo.screen1.setDrawable(new TextureRegionDrawable(imageAtlas.findRegion("yellow_layer")));
						}
						// Same per-type table transfer for the phai target.
						switch (quanCo.type) {
						case "CAT":
							table[quanCo.viTri].cat = false;
							table[quanCo.viTri].sucmanh = 0;
							table[quanCo.viTri + quanCo.phai].sucmanh = 2;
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
							table[quanCo.viTri].sucmanh = 0;
							table[quanCo.viTri + quanCo.phai].sucmanh = 3;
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
							table[quanCo.viTri].sucmanh = 0;
							table[quanCo.viTri + quanCo.phai].sucmanh = 1;
							table[quanCo.viTri + quanCo.phai].rat = true;
							table[quanCo.viTri + quanCo.phai].cat = false;
							table[quanCo.viTri + quanCo.phai].dog = false;
							table[quanCo.viTri + quanCo.phai].wolf = false;
							table[quanCo.viTri + quanCo.phai].leopard = false;
							table[quanCo.viTri + quanCo.phai].lion = false;
							table[quanCo.viTri + quanCo.phai].tiger = false;
							table[quanCo.viTri + quanCo.phai].elephant = false;
							
							//kiem tra o nuoc
							if(table[quanCo.viTri + quanCo.phai].water) table[quanCo.viTri + quanCo.phai].oRiver = true;
							else table[quanCo.viTri + quanCo.phai].oRiver = false;
							break;
						case "LION":
							table[quanCo.viTri].lion = false;
							table[quanCo.viTri].sucmanh = 0;
							table[quanCo.viTri + quanCo.phai].sucmanh = 7;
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
							table[quanCo.viTri].sucmanh = 0;
							table[quanCo.viTri + quanCo.phai].sucmanh = 4;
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
							table[quanCo.viTri].sucmanh = 0;
							table[quanCo.viTri + quanCo.phai].sucmanh = 6;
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
							table[quanCo.viTri].sucmanh = 0;
							table[quanCo.viTri + quanCo.phai].sucmanh = 8;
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
							table[quanCo.viTri].sucmanh = 0;
							table[quanCo.viTri + quanCo.phai].sucmanh = 5;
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
						
						//Xu ly den
						if(quanCo.anduocPhai != 1 && quanCo.anduocPhai != 3) {
							// A phai move that takes nothing, with anduocPhai neither 1 nor 3, is
							// checked against cell 59.
							if(kiemTraDiVaoDen(quanCo, quanCo.phai)) {
								quanCo.addAction(sequence(
								run(new Runnable(){
									@Override
									public void run() {
										playScreen.bom.setPosition(quanCo.getX() - 5, quanCo.getY() - 5);
										playScreen.bom.toFront();
										playScreen.bom.setVisible(true);
										playScreen.bom.setAnimation2();
									}
								}),
								delay(0.5f),
								run(new Runnable(){
									@Override
									public void run() {
										playScreen.bom.setVisible(false);
										playScreen.endGame = 1;
										System.out.println("END GAME");
									}
								})
								));
							}
							else PlayScreen.turn = 2;
						}
						//xu ly an quan
						else {
							// Hands quanBianPhai to the capture animation and clears anduocPhai.
							taoActionChoQuanBiAn(quanBianPhai);
							quanCo.anduocPhai = 0;
						}
						
						// Advances viTri by the phai offset.
						quanCo.viTri += quanCo.phai;
						
						// Rebuilds the trap flags on cells 52, 58 and 60 after the move.
						table[52].trap = false;
						table[58].trap = false;
						table[60].trap = false;
		        		//kiem tra bay vao cai bay
						for(int i = 0; i < playScreen.quanPlayer1.size; i++) {
		        			if(playScreen.quanPlayer1.get(i).getX() == table[52].getX() && playScreen.quanPlayer1.get(i).getY() == table[52].getY()) table[52].trap = true;
		        			if(playScreen.quanPlayer1.get(i).getX() == table[58].getX() && playScreen.quanPlayer1.get(i).getY() == table[58].getY()) table[58].trap = true;
		        			if(playScreen.quanPlayer1.get(i).getX() == table[60].getX() && playScreen.quanPlayer1.get(i).getY() == table[60].getY()) table[60].trap = true;
		        		}
						return true;
					}
				}));
			}
		});
	}

	/**
	 * Stores the atlas that all layer and marker images are looked up in. It must be called before
	 * the first piece click.
	 */
	@Override
	public void getTextureAtlas(TextureAtlas imageAtlas) {
		this.imageAtlas = imageAtlas;
	}
	
	/**
	 * Creates the instance on the first call. That first call runs the constructor, so playScreen
	 * must already hold the p1 pieces and the stage.
	 */
	public static Player1 getInstance(){
		if(instance == null){
			instance = new Player1();
		}
		return instance;
	}

	/**
	 * Resets all four recorded capture candidates to green whatever cell they stand on, unlike
	 * thaydoiNenQuanDoiPhuong, which skips pieces on trap1 cells.
	 */
	public void thayDoiQuanBiAn(final QuanCo quanCo) {
		if(quanBiAnTren != null) quanBiAnTren.screen2.setDrawable(new TextureRegionDrawable(imageAtlas.findRegion("green_layer")));
		if(quanBiAnTrai != null) quanBiAnTrai.screen2.setDrawable(new TextureRegionDrawable(imageAtlas.findRegion("green_layer")));
		if(quanBiAnDuoi != null) quanBiAnDuoi.screen2.setDrawable(new TextureRegionDrawable(imageAtlas.findRegion("green_layer")));
		if(quanBianPhai != null) quanBianPhai.screen2.setDrawable(new TextureRegionDrawable(imageAtlas.findRegion("green_layer")));
	}
	
	/**
	 * Animates a taken piece: it flashes out for 0.1 s, the bom actor plays at its position, it
	 * fades back in over 0.5 s, and then khoiTaoSuKienDiChuyenQuanBiAn moves it off the board.
	 * Each step waits for the one before it.
	 */
	public void taoActionChoQuanBiAn(final QuanCo quanBiAn) {
		// Built as an action so that raising the taken piece happens after the 0.5 s delay, just
		// before it fades in.
		Action toFrontAction = new Action(){
			@Override
			public boolean act(float delta) {
				if(quanBiAn != null) quanBiAn.toFront();
				return true;
			}
		};
		// Cancels any running action on the taken piece so that its own pulse or slide cannot
		// interfere with this sequence.
		quanBiAn.clearActions();
		quanBiAn.addAction(sequence(
		fadeOut(0.1f),	
		run(new Runnable(){
			@Override
			public void run() {
				// The bom actor is placed at the taken piece, offset by -5 in x and y, and played
				// with setAnimation; a move onto cell 59 uses setAnimation2 instead.
				playScreen.bom.setPosition(quanBiAn.getX() - 5, quanBiAn.getY() - 5);
				playScreen.bom.toFront();
				playScreen.bom.setVisible(true);
				playScreen.bom.setAnimation();
			}
		}),
		delay(0.5f),
		toFrontAction,
		fadeIn(0.5f),
		run(new Runnable(){
			@Override
			public void run() {
				// Hides the bom actor and clears its actions, so the next capture or 59 animation
				// starts from a clean state.
				playScreen.bom.setVisible(false);
				playScreen.bom.clearActions();
			}
		}),
		run(new Runnable(){
			@Override
			public void run() {
				// Runs last, after the taken piece has faded back in, so the slide off the board
				// starts from full opacity.
				khoiTaoSuKienDiChuyenQuanBiAn(quanBiAn,quanBiAn.type);
			}
		})
		));
		
	}
	
	/**
	 * Removes the opponent piece of the taken piece's type from quanPlayer2, using identity
	 * comparison against the p2 field of that type, and then detaches the actor. An unknown type
	 * removes nothing from the list, but the actor is still detached.
	 */
	public void removeQuanBiAn(QuanCo quanBiAn) {
		switch (quanBiAn.type) {
		case "CAT":
			playScreen.quanPlayer2.removeValue(playScreen.p2Cat, true);
			break;
		case "DOG":
			playScreen.quanPlayer2.removeValue(playScreen.p2Dog, true);
			break;
		case "RAT":
			playScreen.quanPlayer2.removeValue(playScreen.p2Rat, true);
			break;
		case "LION":
			playScreen.quanPlayer2.removeValue(playScreen.p2Lion, true);
			break;
		case "WOLF":
			playScreen.quanPlayer2.removeValue(playScreen.p2Wolf, true);
			break;
		case "TIGER":
			playScreen.quanPlayer2.removeValue(playScreen.p2Tiger, true);
			break;
		case "ELEPHANT":
			playScreen.quanPlayer2.removeValue(playScreen.p2Elephant, true);
			break;
		case "LEOPARD":
			playScreen.quanPlayer2.removeValue(playScreen.p2Leopard, true);
			break;
		default:
			break;
		}
		// Takes the actor off the stage, so it is no longer drawn or hit.
		quanBiAn.remove();
	}
	
	/**
	 * Slides the taken piece to a slot next to tableDuoi chosen by its type, fades it out,
	 * disables the matching button, removes it, and then ends the game or passes the turn. Only
	 * quanBiAn.type is read; the type argument is not.
	 */
	public void khoiTaoSuKienDiChuyenQuanBiAn(final QuanCo quanBiAn, String type) {
		// Hides the tint layer so the violet mark does not travel with the piece.
		quanBiAn.screen2.setVisible(false);
		// Stays 0 for a type outside the eight cases, which sends the piece to tableDuoi's x minus
		// one piece width.
		float doX = 0;
		switch (quanBiAn.type) {
			case "CAT":
				doX = playScreen.cat2.getX();
				break;
			case "DOG":
				doX = playScreen.dog2.getX();
				break;
			case "RAT":
				doX = playScreen.rat2.getX();
				break;
			case "LION":
				doX = playScreen.lion2.getX();
				break;
			case "WOLF":
				doX = playScreen.wolf2.getX();
				break;
			case "TIGER":
				doX = playScreen.tiger2.getX();
				break;
			case "ELEPHANT":
				doX = playScreen.elephant2.getX();
				break;
			case "LEOPARD":
				doX = playScreen.leopard2.getX();
				break;
		}
		// The target x is tableDuoi.x + doX - rat1.width. For example, tableDuoi at 100, cat2 at
		// 40 and rat1 60 wide give 80. The slide takes 1 s with swing easing, then a 0.5 s fade.
		quanBiAn.addAction(sequence(
		moveTo(playScreen.tableDuoi.getX() + doX - playScreen.rat1.getWidth(), playScreen.tableDuoi.getY(), 1.0f, Interpolation.swing),
		fadeOut(0.5f),
		new Action(){
			@Override
			public boolean act(float delta) {
				// Disabling the button of the same type shows that this opponent piece is gone.
				switch (quanBiAn.type){
					case "CAT":
						playScreen.cat2.setDisabled(true);
						break;
					case "DOG":
						playScreen.dog2.setDisabled(true);
						break;
					case "RAT":
						playScreen.rat2.setDisabled(true);
						break;
					case "LION":
						playScreen.lion2.setDisabled(true);
						break;
					case "WOLF":
						playScreen.wolf2.setDisabled(true);
						break;
					case "TIGER":
						playScreen.tiger2.setDisabled(true);
						break;
					case "ELEPHANT":
						playScreen.elephant2.setDisabled(true);
						break;
					case "LEOPARD":
						playScreen.leopard2.setDisabled(true);
						break;
				}
				
				// Removes the piece before the count check, so taking the last opponent piece
				// makes kiemTraHetQuan true.
				removeQuanBiAn(quanBiAn);
				
				// Either endGame becomes 1 or the turn passes, never both.
				if(kiemTraHetQuan()) playScreen.endGame = 1;
				else {
					// A capture hands over only here, about 2.6 s after the marker click: 0.3 s
					// slide, 0.1 s fade, 0.5 s delay, 0.5 s fade-in, 1 s move off and 0.5 s fade.
					PlayScreen.turn = 2;
					
					// Same trap rebuild on cells 52, 58 and 60 as after a plain move, repeated
					// because the turn is only now being handed over.
					table[52].trap = false;
					table[58].trap = false;
					table[60].trap = false;
	        		//kiem tra bay vao cai bay
					for(int i = 0; i < playScreen.quanPlayer1.size; i++) {
	        			if(playScreen.quanPlayer1.get(i).getX() == table[52].getX() && playScreen.quanPlayer1.get(i).getY() == table[52].getY()) table[52].trap = true;
	        			if(playScreen.quanPlayer1.get(i).getX() == table[58].getX() && playScreen.quanPlayer1.get(i).getY() == table[58].getY()) table[58].trap = true;
	        			if(playScreen.quanPlayer1.get(i).getX() == table[60].getX() && playScreen.quanPlayer1.get(i).getY() == table[60].getY()) table[60].trap = true;
	        		}
				}
				return true;
			}		
		}));
	}

	/**
	 * Ends this side's ability to act. It detaches the eight piece listeners that play() added,
	 * hides the four markers and drops their per-selection listeners. Called when a move starts
	 * and on timeout.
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
		
		// Hiding alone would leave the listeners bound to the last piece, so both steps are
		// needed.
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
	 * Restores green on every recorded capture candidate whose current cell has trap1 false.
	 * Pieces on trap1 cells keep whatever layer they have, and null references are skipped.
	 */
	public void thaydoiNenQuanDoiPhuong() {
		// Indexes table by the candidate's viTri, so a stale reference from an earlier selection
		// is also reset.
		if(quanBiAnTren != null && table[quanBiAnTren.viTri].trap1 == false) quanBiAnTren.screen2.setDrawable(new TextureRegionDrawable(imageAtlas.findRegion("green_layer")));
		if(quanBiAnTrai != null && table[quanBiAnTrai.viTri].trap1 == false) quanBiAnTrai.screen2.setDrawable(new TextureRegionDrawable(imageAtlas.findRegion("green_layer")));
		if(quanBiAnDuoi != null && table[quanBiAnDuoi.viTri].trap1 == false) quanBiAnDuoi.screen2.setDrawable(new TextureRegionDrawable(imageAtlas.findRegion("green_layer")));
		if(quanBianPhai != null && table[quanBianPhai.viTri].trap1 == false) quanBianPhai.screen2.setDrawable(new TextureRegionDrawable(imageAtlas.findRegion("green_layer")));
	}

	/**
	 * Called by the piece listeners with type 1 to 8, which picks rat, cat, dog, wolf, leopard,
	 * lion, tiger or elephant. Any other value still rebuilds the trap flags and colours, but
	 * shows no markers and leaves click unchanged.
	 */
	public void highlightTrap(int type) {
		// Cells 2, 4 and 10 have their trap flag rebuilt from the opponent's piece positions,
		// mirroring 52, 58 and 60 for this side.
		table[2].trap = false;
		table[4].trap = false;
		table[10].trap = false;
		
		// Clears the violet tints from the previous selection before new ones are applied.
		thaydoiNenQuanDoiPhuong();
		
		// Compares actor coordinates exactly, so a piece still sliding between cells sets no flag.
		for(int i = 0; i < playScreen.quanPlayer2.size; i++) {
			if(playScreen.quanPlayer2.get(i).getX() == table[2].getX() && playScreen.quanPlayer2.get(i).getY() == table[2].getY())table[2].trap = true;
			if(playScreen.quanPlayer2.get(i).getX() == table[4].getX() && playScreen.quanPlayer2.get(i).getY() == table[4].getY())table[4].trap = true;
			if(playScreen.quanPlayer2.get(i).getX() == table[10].getX() && playScreen.quanPlayer2.get(i).getY() == table[10].getY())table[10].trap = true;
		}
		
		switch (type) {
		case 1:
			// kiemTraXungQuanhPlayer1 must run first, because khoiTaoHuongDanNuocDi reads the
			// trai, phai, tren, duoi and anduoc* fields it leaves on the piece.
			rat.kiemTraXungQuanhPlayer1(table);
			khoiTaoHuongDanNuocDi(rat);
			// Raised once markers are shown; every marker click lowers it again.
			PlayScreen.click = true;
			break;
		case 2:
			cat.kiemTraXungQuanhPlayer1(table);
			khoiTaoHuongDanNuocDi(cat);
			PlayScreen.click = true;
			break;
		case 3:
			dog.kiemTraXungQuanhPlayer1(table);
			khoiTaoHuongDanNuocDi(dog);
			PlayScreen.click = true;
			break;
		case 4:
			wolf.kiemTraXungQuanhPlayer1(table);
			khoiTaoHuongDanNuocDi(wolf);
			PlayScreen.click = true;
			break;
		case 5:
			leopard.kiemTraXungQuanhPlayer1(table);
			khoiTaoHuongDanNuocDi(leopard);
			PlayScreen.click = true;
			break;
		case 6:
			lion.kiemTraXungQuanhPlayer1(table);
			khoiTaoHuongDanNuocDi(lion);
			PlayScreen.click = true;
			break;
		case 7:
			tiger.kiemTraXungQuanhPlayer1(table);
			khoiTaoHuongDanNuocDi(tiger);
			PlayScreen.click = true;
			break;
		case 8:
			elephant.kiemTraXungQuanhPlayer1(table);
			khoiTaoHuongDanNuocDi(elephant);
			PlayScreen.click = true;
			break;
		}
	}
	
	/**
	 * The null checks let it run before khoiTaoFoot has created the markers.
	 */
	public void hideFoot() {
		if(footDuoi != null)footDuoi.setVisible(false);
		if(footTren != null)footTren.setVisible(false);
		if(footTrai != null)footTrai.setVisible(false);
		if(footPhai != null)footPhai.setVisible(false);
	}
	
	/**
	 * Creates the four shared marker actors, adds them to the stage hidden, and leaves them there
	 * for the whole game. Only their visibility, image, position and listeners change afterwards.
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

	@Override
	public void dieuKhienClock() {
		// Once a move has been chosen, done freezes both the display and the timeout.
		if(!done) {
			playScreen.timer += 1 / 60f;
			// The remaining whole seconds are thoiGian minus timer truncated. For example,
			// thoiGian 90 and timer 25.3 leave 64 seconds.
			if(playScreen.timer < playScreen.thoiGian) {
				// The remaining time shows as minutes, a colon and seconds, with a zero padded
				// before single-digit seconds. For example, 64 seconds shows "01:04" and 75
				// seconds shows "01:15".
				if((playScreen.thoiGian - (int)playScreen.timer) % 60 < 10) playScreen.time1.setText("0" + (playScreen.thoiGian - (int)playScreen.timer)/60 + ":0" + ((playScreen.thoiGian - (int)playScreen.timer) % 60));
				else playScreen.time1.setText("0" + (playScreen.thoiGian - (int)playScreen.timer)/60 + ":" + ((playScreen.thoiGian - (int)playScreen.timer) % 60));
				// Under 5 seconds left, the tick sound starts once; ticktak blocks repeats until
				// the next play().
				if(playScreen.thoiGian - (int)playScreen.timer < 5 && ticktak == false) {
					game.sound.playTime();
					ticktak = true;
				}
			}
			else {
				// On timeout the turn passes to the other side without a move, and this side's
				// pieces and markers stop answering, as after a finished move. done stays false,
				// so this branch repeats on every call while the method keeps being called.
				playScreen.select.setVisible(false);
				clearListener();
				thaydoiNenQuanDoiPhuong();
				PlayScreen.turn = 2;
				playScreen.time1.setText("00:00");	
			}
		}
	}
	
	/**
	 * A move ends the game only when its target index is exactly 59. For example, viTri 52 with
	 * offset +7 returns true.
	 */
	public boolean kiemTraDiVaoDen(QuanCo quanCo, int offSet) {
		if(quanCo.viTri + offSet == 59) return true;
		else return false;
	}
	
	/**
	 * True once the opponent list is empty; it is checked right after a taken piece is removed.
	 */
	public boolean kiemTraHetQuan() {
		if(playScreen.quanPlayer2.size == 0) return true;
		else return false;
	}
	
	/**
	 * Picks one sound for a move from the piece, its source cell and the offset; offsets outside
	 * the eight cases play nothing. It runs before viTri is advanced and before the anduoc* field
	 * is reset, so both still describe the pending move.
	 */
	public void playSound(QuanCo quan, int nuocdi) {
		switch (nuocdi) {
		// One step in the trai direction.
		case -1:
			if(quan.type == "RAT") {
				// The two-part condition reduces to the target cell being water, so a rat entering
				// or staying in water plays the river sound even when it takes a piece.
				if((table[quan.viTri].water == true && table[quan.viTri + nuocdi].water == true) || (table[quan.viTri].water == false && table[quan.viTri + nuocdi].water == true)) game.sound.playRiver();
				else {
					// If the rat's target is not water, the checks run in order: capture first,
					// then trap2 on the target, then den2, and otherwise the land sound.
					if(quan.anduocTrai != 0) game.sound.playAnQuan();
					else {
						if(table[quan.viTri + nuocdi].trap2) game.sound.playTrap();
						else {
							 if(table[quan.viTri + nuocdi].den2) game.sound.playDen();
							 else game.sound.playLand();
						}
					}
				}
			}
			else if(quan.anduocTrai != 0) game.sound.playAnQuan();
			else {
				// Non-rat pieces never get the river sound. The same capture, trap2, den2, land
				// order applies.
				if(table[quan.viTri + nuocdi].trap2) game.sound.playTrap();
				else {
					if(table[quan.viTri + nuocdi].den2) game.sound.playDen();
					else game.sound.playLand();
				}
			}
			break;
		// One step in the phai direction, with the same checks keyed to anduocPhai.
		case 1:
			if(quan.type == "RAT") {
				if((table[quan.viTri].water == true && table[quan.viTri + nuocdi].water == true) || (table[quan.viTri].water == false && table[quan.viTri + nuocdi].water == true)) game.sound.playRiver();
				else {
					if(quan.anduocPhai != 0) game.sound.playAnQuan();
					else {
						if(table[quan.viTri + nuocdi].trap2) game.sound.playTrap();
						else {
							 if(table[quan.viTri + nuocdi].den2) game.sound.playDen();
							 else game.sound.playLand();
						}
					}
				}
			}
			else if(quan.anduocPhai != 0) game.sound.playAnQuan();
			else {
				if(table[quan.viTri + nuocdi].trap2) game.sound.playTrap();
				else {
					if(table[quan.viTri + nuocdi].den2) game.sound.playDen();
					else game.sound.playLand();
				}
			}
			break;
		// One row in the duoi direction, with the checks keyed to anduocDuoi.
		case -7:
			if(quan.type == "RAT") {
				if((table[quan.viTri].water == true && table[quan.viTri + nuocdi].water == true) || (table[quan.viTri].water == false && table[quan.viTri + nuocdi].water == true)) game.sound.playRiver();
				else {
					if(quan.anduocDuoi != 0) game.sound.playAnQuan();
					else {
						if(table[quan.viTri + nuocdi].trap2) game.sound.playTrap();
						else {
							 if(table[quan.viTri + nuocdi].den2) game.sound.playDen();
							 else game.sound.playLand();
						}
					}
				}
			}
			else if(quan.anduocDuoi != 0) game.sound.playAnQuan();
			else {
				if(table[quan.viTri + nuocdi].trap2) game.sound.playTrap();
				else {
					if(table[quan.viTri + nuocdi].den2) game.sound.playDen();
					else game.sound.playLand();
				}
			}
			break;
		// One row in the tren direction, with the checks keyed to anduocTren.
		case 7:
			if(quan.type == "RAT") {
				if((table[quan.viTri].water == true && table[quan.viTri + nuocdi].water == true) || (table[quan.viTri].water == false && table[quan.viTri + nuocdi].water == true)) game.sound.playRiver();
				else {
					if(quan.anduocTren != 0) game.sound.playAnQuan();
					else {
						if(table[quan.viTri + nuocdi].trap2) game.sound.playTrap();
						else {
							 if(table[quan.viTri + nuocdi].den2) game.sound.playDen();
							 else game.sound.playLand();
						}
					}
				}
			}
			else if(quan.anduocTren != 0) game.sound.playAnQuan();
			else {
				if(table[quan.viTri + nuocdi].trap2) game.sound.playTrap();
				else {
					if(table[quan.viTri + nuocdi].den2) game.sound.playDen();
					else game.sound.playLand();
				}
			}
			break;
		// The four jump offsets, ±28 and ±3, skip the water and trap checks. They play the capture
		// sound when taking a piece and playLionVuotSong otherwise.
		case 28:
			if(quan.anduocTren != 0) game.sound.playAnQuan();
			else game.sound.playLionVuotSong();
			break;
		case -28:
			if(quan.anduocDuoi != 0) game.sound.playAnQuan();
			else game.sound.playLionVuotSong();
			break;
		case 3:
			if(quan.anduocPhai != 0) game.sound.playAnQuan();
			else game.sound.playLionVuotSong();
			break;
		case -3:
			if(quan.anduocTrai != 0) game.sound.playAnQuan();
			else game.sound.playLionVuotSong();
			break;
		}
	}

}
