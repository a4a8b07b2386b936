/*
 * Builds a full-size tutorial overlay that pages through seven steps drawn by a TutorialGroup,
 * with pulsing back and forward arrows and a home button. The screen field holds the current page,
 * from 1 to 7. Each arrow press moves it by one, clamped at the ends, and asks tutorialGroup to
 * set up that page. The home button hides the overlay, rewinds it to page 1, clears the shared
 * pause flag and switches to the play screen.
 */
package vpoint.chinhnb.animalchess.tutorial;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import vpoint.chinhnb.animalchess.main.MyGame;
import vpoint.chinhnb.animalchess.screen.AbstractScreen;
import vpoint.chinhnb.animalchess.screen.PlayScreen;

public class TutScreen extends Group {

	int screen = 1;
	
	MyGame game = MyGame.getInstance();
	/**
	 * AssetManager.get only returns assets that have finished loading, so this overlay can be
	 * built only after the splash screen's loading is complete.
	 */
	TextureAtlas imageAtlas = game.manager.get("data/graphics/images/tutorial/tutorial.pack", TextureAtlas.class);
	TextureAtlas fontAtlas = game.manager.get("data/graphics/images/home/fontPack.pack", TextureAtlas.class);
	
	/**
	 * The arrows are placed from entries 0 and 6, so this array needs at least seven tables.
	 */
	Table[] table;
	float width, height;
	
	Image khungMo;
	TextureRegionDrawable homeUnClick, homeClick;
	Button homeButton;
	Image backButton, fwdButton;

	TutorialGroup tutorialGroup;
	
	public TutScreen(Table[] table, float w, float h) {
		this.table = table;
		setSize(w, h);
		width = w;
		height = h;
		
		khungMo = new Image(imageAtlas.findRegion("Transperant"));
		khungMo.setFillParent(true);
		homeUnClick = new TextureRegionDrawable(imageAtlas.findRegion("home1"));
		homeClick = new TextureRegionDrawable(imageAtlas.findRegion("home2"));
		homeButton = new Button(homeUnClick);
		homeButton.getStyle().down = homeClick;
		
		backButton = new Image(imageAtlas.findRegion("arrow"));
		fwdButton = new Image(imageAtlas.findRegion("arrow"));
		// Both arrows use the same region. Each sits two table heights below its table, the back
		// arrow under the first and the forward arrow under the last. Turning the back arrow 180
		// degrees about its centre makes it point the other way.
		backButton.setPosition(table[0].getX() + table[0].getWidth() / 2, table[0].getY() - table[0].getHeight() * 2);
		fwdButton.setPosition(table[6].getX() - table[6].getWidth() / 2, table[6].getY() - table[6].getHeight() * 2);
		backButton.setOrigin(backButton.getWidth() / 2, backButton.getHeight() / 2);
		backButton.setRotation(180);
		
		// Children draw in the order added: backdrop, then tutorial content, then arrows, with the
		// home button on top.
		addActor(khungMo);
		tutorialGroup = new TutorialGroup(table, imageAtlas, fontAtlas);
		addActor(tutorialGroup);
		addActor(fwdButton);
		addActor(backButton);
		
		Table wrapper = new Table();
		wrapper.add(homeButton).center();
		// A Table ignores its scale when drawn unless transform is on, so the pulse below needs
		// this.
		wrapper.setTransform(true);
		wrapper.setOrigin(wrapper.getWidth() / 2, wrapper.getHeight() / 2);
		wrapper.setPosition(50, h - homeButton.getHeight());
		addActor(wrapper);
		// Each pulse grows to 1.01 over 1s and shrinks to 0.98 over 1s, a 2s cycle repeated
		// forever.
		wrapper.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(1.01f, 1.01f, 1), Actions.scaleTo(.98f, .98f, 1))));
		backButton.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(1.01f, 1.01f, 1), Actions.scaleTo(.98f, .98f, 1))));
		fwdButton.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(1.01f, 1.01f, 1), Actions.scaleTo(.98f, .98f, 1))));
		
		backButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				game.sound.playButton();
				// On page 1 the page stays at 1 and is set up again. Returning true claims the
				// touch, so the page turns on press, not release.
				if(screen > 1) screen--;
				switch(screen)
				{
					case 1:
						tutorialGroup.khoiTaoTut1();
						break;
					case 2:
						tutorialGroup.khoiTaoTut2();
						break;
					case 3:
						tutorialGroup.khoiTaoTut3();
						break;
					case 4:
						tutorialGroup.khoiTaoTut4();
						break;
					case 5:
						tutorialGroup.khoiTaoTut5();
						break;
					case 6:
						tutorialGroup.khoiTaoTut6();
						break;
					case 7:
						tutorialGroup.khoiTaoTut7();
						break;
				}
				return true;
			}
		});
		
		fwdButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				game.sound.playButton();
				// Capped at 7, so pressing forward on the last page rebuilds page 7.
				if(screen < 7) screen++;
				switch(screen)
				{
					case 1:
						tutorialGroup.khoiTaoTut1();
						break;
					case 2:
						tutorialGroup.khoiTaoTut2();
						break;
					case 3:
						tutorialGroup.khoiTaoTut3();
						break;
					case 4:
						tutorialGroup.khoiTaoTut4();
						break;
					case 5:
						tutorialGroup.khoiTaoTut5();
						break;
					case 6:
						tutorialGroup.khoiTaoTut6();
						break;
					case 7:
						tutorialGroup.khoiTaoTut7();
						break;
				}
				return true;
			}
		});
		
		homeButton.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				game.sound.playButton();
				// This hides the whole overlay, not just the button. Resetting screen and page 1
				// means the overlay opens on page 1 when it is shown again.
				setVisible(false);
				screen = 1;
				tutorialGroup.khoiTaoTut1();
				AbstractScreen.pause = false;
				game.showAdForTime(180);
				game.setScreen(PlayScreen.getInstance());
			}
		});
	}

}
