/*
 * Builds the two-player setup popup, with every piece placed from the "Popup2Play" dimension
 * table: labels, two name fields, a first-move toggle pair, a move-timer selector with a
 * drop-down, and Back and Start buttons. The me and computer buttons work as a radio pair, and the
 * one shown disabled is the current choice, which is kept in firstMove. The drop-down writes its
 * pick into lbTimeText, and chuyenScreen later parses that label into moveTime. Start calls
 * chuyenScreen, which stops on an empty name and otherwise hands the names, firstMove, moveTime
 * and gameType to the PlayScreen singleton and switches to that screen; Back hides this popup and
 * the option screen.
 */
package vpoint.chinhnb.animalchess.group;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import vpoint.chinhnb.animalchess.keyboard.TextFieldWithKeyboard;
import vpoint.chinhnb.animalchess.main.MyGame;
import vpoint.chinhnb.animalchess.screen.HomeScreen;
import vpoint.chinhnb.animalchess.screen.PlayScreen;

public class Popup2Player extends Group {
	/**
	 * Fixed at 2 in this class and passed unchanged to PlayScreen.playGame.
	 */
	private int gameType = 2;
	/**
	 * Kept in step with whichever of me or computer is disabled; it starts at 1 to match me being
	 * disabled at the end of the constructor.
	 */
	private int firstMove = 1; // 1. me is first move 2. computer is first move
	private MoveTimerDropBar moveTimerDropBar;

	MyGame game = MyGame.getInstance();
	Image screen;
	TextureAtlas imageAtlas = game.manager.get("data/graphics/images/setting/setting.pack",
			TextureAtlas.class);
	private TextureAtlas fontAtlas = game.manager.get(
			"data/graphics/images/home/fontPack.pack", TextureAtlas.class);

	BitmapFont font;
	BitmapFont fontText;

	/**
	 * Each of the three styles builds its own BitmapFont, so scaling styleText's font in the
	 * constructor leaves labelStyle and styleRed at their full size.
	 */
	Label.LabelStyle labelStyle = new Label.LabelStyle(new BitmapFont(
			Gdx.files.internal("data/font/font32Bold.fnt"), fontAtlas.findRegion("font32Bold"), false),
			Color.WHITE);
	Label.LabelStyle styleText = new Label.LabelStyle(new BitmapFont(
			Gdx.files.internal("data/font/font32Bold.fnt"), fontAtlas.findRegion("font32Bold"), false),
			Color.WHITE);
	Label.LabelStyle styleRed = new Label.LabelStyle(new BitmapFont(
			Gdx.files.internal("data/font/font22bold.fnt"), fontAtlas.findRegion("font22bold"), false),
			Color.RED);
	Label name1;
	Label name2;
	Label move;
	Label lbWarn;
	Label lbtime;
	Label lbTimeText;

	TextFieldWithKeyboard textField1;
	TextFieldWithKeyboard textField2;

	TextureRegionDrawable meClick;
	TextureRegionDrawable meUnClick;
	TextureRegionDrawable computerClick;
	TextureRegionDrawable computerUnClick;
	TextureRegionDrawable backClick;
	TextureRegionDrawable backUnClick;
	TextureRegionDrawable startClick;
	TextureRegionDrawable startUnClick;

	Button me;
	Button computer;
	Button start;
	Button back;
	Button thoigian;
	Button btnDown2;
	Button checkBox;
	Image tick;

	String playerName1;
	String playerName2;

	/**
	 * Set only in chuyenScreen, just before playGame, and stays 0 when the timer label reads OFF.
	 */
	int moveTime = 0;

	public Popup2Player() {

		// Shrinks only the font used by lbTimeText, which sits inside the thoigian button.
		styleText.font.getData().setScale(0.9f);

		name1 = new Label("Player 1", labelStyle);
		name2 = new Label("Player 2", labelStyle);
		move = new Label("First Move", labelStyle);
		// Hidden until chuyenScreen finds an empty name, and hidden again after a successful
		// start.
		lbWarn = new Label("Player name cannot be empty", styleRed);
		lbWarn.setPosition(game.getDimen("Popup2Play", "lbWarn_x"),
				game.getDimen("Popup2Play", "lbWarn_y"));
		lbWarn.setVisible(false);
		lbtime = new Label("Move Timer", labelStyle);
		lbTimeText = new Label("OFF", styleText);

		textField1 = new TextFieldWithKeyboard("Player 1", game.gameskin);
		textField2 = new TextFieldWithKeyboard("Player 2", game.gameskin);

		// set position
		name1.setPosition(game.getDimen("Popup2Play", "lbPlayer_x"),
				game.getDimen("Popup2Play", "lbPlayer_y"));
		name2.setPosition(game.getDimen("Popup2Play", "lbName_x"), game.getDimen("Popup2Play", "lbName_y"));
		move.setPosition(game.getDimen("Popup2Play", "lbMove_x"), game.getDimen("Popup2Play", "lbMove_y"));
		lbtime.setPosition(game.getDimen("Popup2Play", "lbTime_x"), game.getDimen("Popup2Play", "lbTime_y"));
		textField1.setPosition(game.getDimen("Popup2Play", "textField1_x"),
				game.getDimen("Popup2Play", "textField1_y"));
		textField1.setSize(game.getDimen("Popup2Play", "textFieldSize_x"),
				game.getDimen("Popup2Play", "textFieldSize_y"));
		textField2.setPosition(game.getDimen("Popup2Play", "textField2_x"),
				game.getDimen("Popup2Play", "textField2_y"));
		textField2.setSize(game.getDimen("Popup2Play", "textFieldSize_x"),
				game.getDimen("Popup2Play", "textFieldSize_y"));

		textField1.setMaxLength(7);
		textField2.setMaxLength(7);

		meClick = new TextureRegionDrawable(
				imageAtlas.findRegion("Player1a"));
		meUnClick = new TextureRegionDrawable(
				imageAtlas.findRegion("player1b"));
		computerClick = new TextureRegionDrawable(
				imageAtlas.findRegion("player2a"));
		computerUnClick = new TextureRegionDrawable(
				imageAtlas.findRegion("player2b"));
		backClick = new TextureRegionDrawable(
				imageAtlas.findRegion("back_B2"));
		backUnClick = new TextureRegionDrawable(
				imageAtlas.findRegion("back_B1"));
		startClick = new TextureRegionDrawable(
				imageAtlas.findRegion("start2"));
		startUnClick = new TextureRegionDrawable(imageAtlas.findRegion("start1"));
	

		me = new Button(meUnClick);
		computer = new Button(computerUnClick);
		start = new Button(startUnClick);
		back = new Button(backUnClick);
		thoigian = new Button(new TextureRegionDrawable(
				imageAtlas.findRegion("player_transperant")));
		btnDown2 = new Button(new TextureRegionDrawable(
				imageAtlas.findRegion("arrow")));
		// lbTimeText lives inside the thoigian button so the timer choice shows on it;
		// MoveTimerDropBar is handed the same label, and that shared label is how the choice
		// reaches chuyenScreen.
		thoigian.add(lbTimeText).center();

		// Each button's disabled drawable doubles as its pressed or selected look: Back and Start
		// are disabled only while a finger is down, while me and computer stay disabled to mark
		// the current first-move choice.
		me.getStyle().disabled = meClick;
		computer.getStyle().disabled = computerClick;
		back.getStyle().disabled = backClick;
		start.getStyle().disabled = startClick;
			
		me.setPosition(game.getDimen("Popup2Play", "btnMe_x"), game.getDimen("Popup2Play", "btnMe_y"));
		computer.setPosition(game.getDimen("Popup2Play", "btnComputer_x"),
				game.getDimen("Popup2Play", "btnComputer_y"));
		back.setPosition(game.getDimen("Popup2Play", "btnBack_x"), game.getDimen("Popup2Play", "btnBack_y"));
		start.setPosition(game.getDimen("Popup2Play", "btnStart_x"),
				game.getDimen("Popup2Play", "btnStart_y"));
		thoigian.setPosition(game.getDimen("Popup2Play", "btnTime_x"),
				game.getDimen("Popup2Play", "btnTime_y"));
		thoigian.setSize(game.getDimen("Popup2Play", "btnTimeSize_x"),
				game.getDimen("Popup2Play", "btnTimeSize_y"));
		btnDown2.setPosition(game.getDimen("Popup2Play", "btnDown2_x"),
				game.getDimen("Popup2Play", "btnDown2_y"));
		btnDown2.setHeight(game.getDimen("Popup2Play", "btnDown2_h"));

		moveTimerDropBar = new MoveTimerDropBar(imageAtlas, new BitmapFont(
				Gdx.files.internal("data/font/font32Bold.fnt"),
				fontAtlas.findRegion("font32Bold"), false), lbTimeText);
		moveTimerDropBar.setPosition(game.getDimen("Popup2Play", "moveDropBar_x"),
				game.getDimen("Popup2Play", "moveDropBar_y"));

		// add actor
		addActor(name1);
		addActor(name2);
		addActor(move);
		addActor(lbtime);
		addActor(textField1);
		addActor(textField2);
		addActor(lbWarn);
		addActor(me);
		addActor(computer);
		addActor(back);
		addActor(start);
		addActor(thoigian);
		addActor(btnDown2);

		khoiTaoListener();
		// Marks me as the selected first mover, matching the initial firstMove of 1.
		me.setDisabled(true);
		// Added last so it draws above every other child when opened; it starts hidden until
		// btnDown2 is clicked.
		addActor(moveTimerDropBar);
		moveTimerDropBar.setVisible(false);
	}

	/**
	 * Wires all touch handling; the constructor calls it once, and calling it again would attach a
	 * second set of listeners to each button.
	 */
	public void khoiTaoListener() {
		back.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Shows the pressed image while the touch is held; returning true makes scene2d
				// deliver the matching touchUp even if the finger is released off the button.
				back.setDisabled(true);
				game.sound.playButton();
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				back.setDisabled(false);
				// Zeroes this popup's alpha as well as hiding it, and does the same to the option
				// screen, so showing either again needs both alpha and visibility restored.
				getColor().a = 0;
				game.setBanner(false);
				HomeScreen.instance.optionScreen.getColor().a = 0;
				HomeScreen.instance.optionScreen.setVisible(false);
				setVisible(false);
			}
		});
		me.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				game.sound.playButton();
				// A click on the button that is already selected only plays the sound; otherwise
				// the pair swaps which one is disabled and firstMove becomes 1.
				if (!me.isDisabled()) {
					me.setDisabled(true);
					computer.setDisabled(false);
					firstMove = 1;
				}
			}
		});
		computer.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				game.sound.playButton();
				// Mirrors the me handler: selecting computer sets firstMove to 2 and re-enables
				// me.
				if (!computer.isDisabled()) {
					computer.setDisabled(true);
					me.setDisabled(false);
					firstMove = 2;
				}
			}
		});
		btnDown2.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				game.sound.playButton();
				// Each click of the arrow flips the drop-down between shown and hidden.
				if (moveTimerDropBar.isVisible()) {
					moveTimerDropBar.setVisible(false);
				} else {
					moveTimerDropBar.setVisible(true);
				}
			}
		});
		start.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				start.setDisabled(true);
				game.sound.playButton();

				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				start.setDisabled(false);

				// Validation and the screen switch happen on release, after the pressed image has
				// been cleared.
				chuyenScreen();
			}
		});
		// Group-level listener that closes an open drop-down on any touch inside the popup; it
		// sees touches on children as they bubble up, after the child's own listeners have run.
		// btnDown2 is left out so its own toggle is not undone on the same tap.
		addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if (event.getTarget() != btnDown2 && moveTimerDropBar.isVisible()) {
					moveTimerDropBar.setVisible(false);
				}
				return true;
			}
		});

	}

	/**
	 * Both names are required: if either field is empty, only the warning appears and nothing else
	 * changes. Otherwise the option screen is hidden, the timer is read, and the names go to
	 * PlayScreen's name labels and to playGame before the screen is switched.
	 */
	public void chuyenScreen() {
		playerName1 = textField1.getText().toString();
		playerName2 = textField2.getText().toString();
		if (playerName1.equals("") || playerName2.equals("")) {
			lbWarn.setVisible(true);
		} else {
			HomeScreen.instance.optionScreen.getColor().a = 0;
			HomeScreen.instance.optionScreen.setVisible(false);
			// Any text other than OFF is split on the apostrophe and the first piece parsed; a
			// label beginning 5' gives moveTime 5. The piece before the first apostrophe must be a
			// plain integer, or parseInt throws NumberFormatException.
			if (!lbTimeText.getText().toString().equals("OFF")) {
				String[] tmp = lbTimeText.getText().toString().split("'");
				moveTime = Integer.parseInt(tmp[0]);
			} else {
				moveTime = 0;
			}
			PlayScreen playScreen = PlayScreen.getInstance();
			playScreen.player1Name.setText(playerName1);
			playScreen.player2Name.setText(playerName2);

			playScreen.playGame(playerName1, playerName2, firstMove, moveTime,
					gameType);
			game.setScreen(playScreen);
			lbWarn.setVisible(false);

		}

	}

}
