/*
 * Round menu sized from the "PopupMusic" table with three buttons: More calls game.moreGame, Sound
 * flips the game-wide sound switch and its icon, and History opens the history screen. Each button
 * shows its disabled drawable as the pressed look from touchDown to touchUp and acts on release.
 * The buttons are public, so other code can reach them directly.
 */
package vpoint.chinhnb.animalchess.group;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import vpoint.chinhnb.animalchess.main.MyGame;
import vpoint.chinhnb.animalchess.screen.HistoryScreen;

public class PopupMusic extends Group {
	MyGame game = MyGame.getInstance();
	Image bg;
	TextureRegionDrawable moreOn, moreOff, historyOn, historyOff, soundOn,
			soundOff;
	public Button btnMore, btnSound, btnHistory;

	public PopupMusic(TextureAtlas imgAtlas) {
		setSize(game.getDimen("PopupMusic", "size_x"), game.getDimen("PopupMusic", "size_y"));
		bg = new Image(imgAtlas.findRegion("round"));
		moreOn = new TextureRegionDrawable(imgAtlas.findRegion("more2"));
		moreOff = new TextureRegionDrawable(imgAtlas.findRegion("more1"));
		historyOn = new TextureRegionDrawable(imgAtlas.findRegion("history_off2"));
		historyOff = new TextureRegionDrawable(imgAtlas.findRegion("history_off1"));
		soundOn = new TextureRegionDrawable(imgAtlas.findRegion("sound_on"));
		soundOff = new TextureRegionDrawable(imgAtlas.findRegion("sound_off"));
		btnMore = new Button(moreOff);
		// Starts with the sound-on icon whatever game.sound.on holds; the icon only follows the
		// flag after the first toggle.
		btnSound = new Button(soundOn);
		btnHistory = new Button(historyOff);
		btnMore.getStyle().disabled = moreOn;
		// While held, the sound button always shows sound_off, because that is its disabled
		// drawable.
		btnSound.getStyle().disabled = soundOff;
		btnHistory.getStyle().disabled = historyOn;
		btnMore.setPosition(game.getDimen("PopupMusic", "btnMore_x"), game.getDimen("PopupMusic", "btnMore_y"));
		btnSound.setPosition(game.getDimen("PopupMusic", "btnSound_x"), game.getDimen("PopupMusic", "btnSound_y"));
		btnHistory.setPosition(game.getDimen("PopupMusic", "btnHistory_x"),
				game.getDimen("PopupMusic", "btnHistory_y"));
		bg.setFillParent(true);

		addActor(bg);
		addActor(btnMore);
		addActor(btnSound);
		addActor(btnHistory);
		khoiTaoListener();

	}

	/**
	 * Called once by the constructor; each further call would stack another listener on every
	 * button.
	 */
	public void khoiTaoListener() {
		btnMore.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				btnMore.setDisabled(true);

				game.sound.playButton();
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				btnMore.setDisabled(false);
				// Fires on release wherever the finger lifts, since touchUp follows any touchDown
				// that returned true.
				game.moreGame();
			}
		});
		btnSound.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				btnSound.setDisabled(true);

				game.sound.playButton();
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				btnSound.setDisabled(false);
				// Flips the shared flag, then picks the up image from the new value; if on was
				// true it becomes false and the button shows soundOff.
				game.sound.setOn(!game.sound.on);
				btnSound.getStyle().up = game.sound.on ? soundOn : soundOff;
			}
		});
		btnHistory.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				btnHistory.setDisabled(true);

				game.sound.playButton();
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				btnHistory.setDisabled(false);
				
				game.setScreen(HistoryScreen.getInstance());
			}
		});
	}
}
