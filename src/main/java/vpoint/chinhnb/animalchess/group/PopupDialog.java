/*
 * Yes/No confirmation dialog sized from the "PopupNotification" table; setContent picks its mode,
 * with type 2 asking to restart and type 1 asking to quit. Yes runs setReplay for type 2 and
 * setQuit for any other value, including the initial 0 before setContent is called. Every exit
 * path hides the dialog's parent group rather than the dialog itself and clears the pause flag so
 * play resumes.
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
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import vpoint.chinhnb.animalchess.entities.Computer;
import vpoint.chinhnb.animalchess.entities.Player1;
import vpoint.chinhnb.animalchess.entities.Player2;
import vpoint.chinhnb.animalchess.main.MyGame;
import vpoint.chinhnb.animalchess.screen.AbstractScreen;
import vpoint.chinhnb.animalchess.screen.HomeScreen;
import vpoint.chinhnb.animalchess.screen.PlayScreen;

public class PopupDialog extends Group {
	MyGame game = MyGame.getInstance();
	Image screen;
	Label.LabelStyle style;
	Label lbText;
	TextureRegionDrawable yesOff, yesOn, noOff, noOn;
	Button yesButton, noButton;
	/**
	 * 0 until setContent runs; only 2 selects replay, and every other value makes Yes quit.
	 */
	private int type;

	public PopupDialog(TextureAtlas imageAtlas, TextureAtlas fontAtlas) {

		setSize(game.getDimen("PopupNotification", "size_x"),
				game.getDimen("PopupNotification", "size_y"));
		screen = new Image(imageAtlas.findRegion("Diolog_question"));
		screen.setFillParent(true);
		addActor(screen);
		style = new Label.LabelStyle(new BitmapFont(
				Gdx.files.internal("data/font/font32Bold.fnt"),
				fontAtlas.findRegion("font32Bold"), false), Color.WHITE);
		// Scales this dialog's own font instance, so other popups' fonts are unaffected.
		style.font.getData().setScale(0.9f);
		lbText = new Label("Do you want to restart?", style);
		lbText.setPosition(game.getDimen("PopupNotification", "lbText2_x"),
				game.getDimen("PopupNotification", "lbText2_y"));
		addActor(lbText);
		yesOff = new TextureRegionDrawable(imageAtlas.findRegion("yes1"));
		yesOn = new TextureRegionDrawable(imageAtlas.findRegion("yes2"));
		noOff = new TextureRegionDrawable(imageAtlas.findRegion("no1"));
		noOn = new TextureRegionDrawable(imageAtlas.findRegion("no2"));
		yesButton = new Button(yesOff);
		noButton = new Button(noOff);
		// The disabled drawables serve as the pressed look: set on touchDown, cleared on touchUp.
		yesButton.getStyle().disabled = yesOn;
		noButton.getStyle().disabled = noOn;
		addActor(yesButton);
		addActor(noButton);
		yesButton.setPosition(game.getDimen("PopupNotification", "btnYes_x"),game.getDimen("PopupNotification", "btnYes_y"));
		noButton.setPosition(game.getDimen("PopupNotification", "btnNo_x"),game.getDimen("PopupNotification", "btnNo_y"));
		yesButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				yesButton.setDisabled(true);
				game.sound.playButton();
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				yesButton.setDisabled(false);
				if (type == 2) { // replay
					setReplay();
				} else { // quit
					setQuit();
				}
			}
		});
		noButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				noButton.setDisabled(true);
				game.sound.playButton();
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// No hides the parent group that holds this dialog and unpauses the screen,
				// leaving the current game untouched.
				game.setBanner(false);
				super.touchUp(event, x, y, pointer, button);
				noButton.setDisabled(false);
				getParent().setVisible(false);
				AbstractScreen.pause = false;
			}
		});

	}

	// replay screen
	public void setReplay() {
		// The old game's names, first mover, move time and type are copied out before
		// PlayScreen.instance is cleared, since the old screen is reachable only through that
		// field. The Player1, Player2 and Computer instance fields are cleared too, so none of
		// them still points at the old objects.
		PlayScreen playScreen = PlayScreen.getInstance();
		String name1 = playScreen.name1;
		String name2 = playScreen.name2;
		int firstMove = playScreen.firstMove;
		int moveTime = playScreen.moveTime;
		int gameType = playScreen.gameType;
		PlayScreen.instance = null;
		PlayScreen p = PlayScreen.getInstance();
		Player1.instance = null;
		Player2.instance = null;
		Computer.instance = null;
		game.showAdForTime(180);
		game.setScreen(p);
		// The copied settings are passed back in the same order playGame takes them, reproducing
		// the previous setup.
		p.playGame(name1, name2, firstMove, moveTime, gameType);
		getParent().setVisible(false);
		PlayScreen.pause = false;

	}

	// quit screen
	public void setQuit() {
		// Drops the same singletons as setReplay but starts no game, then hides the parent,
		// unpauses and returns to the home screen.
		PlayScreen.instance = null;
		Player1.instance = null;
		Player2.instance = null;
		Computer.instance = null;
		this.getParent().setVisible(false);
		PlayScreen.pause = false;
		game.setScreen(HomeScreen.getInstance());
	}

	public void setContent(int type) {
		this.type = type;
		// Values other than 1 and 2 store the type but leave the label's text and position
		// unchanged.
		switch (type) {
		case 1: {// quit
			lbText.setText("Do you want to quit this game?");
			lbText.setPosition(game.getDimen("PopupNotification", "lbText1_x"),
					game.getDimen("PopupNotification",  "lbText1_y"));
		}
			break;
		case 2: { // replay
			lbText.setText("Do you want to restart?");
			lbText.setPosition(game.getDimen("PopupNotification", "lbText2_x"),
					game.getDimen("PopupNotification", "lbText2_y"));
		}
			break;

		default:
			break;
		}
	}

}
