/*
 * Builds an in-game settings panel: a full-size background with exit and help buttons stacked in a
 * table, exit placed 25 units above help. Releasing exit sets AbstractScreen.pause and calls
 * show(3) on the current PlayScreen's notificationScreen after making it visible. Releasing help
 * hides this panel, sets pause and switches the game to HelpScreen.
 */
package vpoint.chinhnb.animalchess.group;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import vpoint.chinhnb.animalchess.main.MyGame;
import vpoint.chinhnb.animalchess.screen.AbstractScreen;
import vpoint.chinhnb.animalchess.screen.HelpScreen;
import vpoint.chinhnb.animalchess.screen.PlayScreen;

public class SettingGroup extends Group {
	
	/**
	 * Assigned only when exit is released, from PlayScreen.getInstance().
	 */
	PlayScreen playScreen;
	
	MyGame game = MyGame.getInstance();
	
	TextureRegionDrawable exitOn;
	TextureRegionDrawable exitOff;
	
	TextureRegionDrawable helpOn;
	TextureRegionDrawable helpOff;
	
	Button exit;
	Button help;
	
	Image screen;
	
	public SettingGroup(TextureAtlas imageAtlas){
		this.setSize(game.getDimen("SettingGroup", "size_x"), game.getDimen("SettingGroup", "size_y"));
		
		exitOn = new TextureRegionDrawable(imageAtlas.findRegion("exit2"));
		exitOff = new TextureRegionDrawable(imageAtlas.findRegion("exit1"));
		
		helpOn = new TextureRegionDrawable(imageAtlas.findRegion("help02"));
		helpOff = new TextureRegionDrawable(imageAtlas.findRegion("help01"));
		
		exit = new Button(exitOff);
		help = new Button(helpOff);
		exit.getStyle().disabled = exitOn;
		help.getStyle().disabled = helpOn;
		
		screen = new Image(imageAtlas.findRegion("log_GP"));
		screen.setFillParent(true);
		
		// Fill parent gives the table this group's size, and the table centres its cells by
		// default, so the buttons sit in the middle of the panel.
		Table table = new Table();
		table.setFillParent(true);
		
		table.add(exit).padBottom(25f);
		table.row();
		table.add(help);
		
		this.addActor(screen);
		this.addActor(table);
		
		//EVENT
		
		exit.addListener(new InputListener(){
			// Returning true makes this listener receive touchUp; until then the button stays
			// disabled and shows exitOn.
			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
				game.sound.playButton();
				exit.setDisabled(true);
				return true;
			}
			public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				exit.setDisabled(false);
				AbstractScreen.pause = true;
				playScreen = PlayScreen.getInstance();
				playScreen.notificationScreen.setVisible(true);
				playScreen.notificationScreen.show(3);
			}
		});
		
		help.addListener(new InputListener(){
			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
				game.sound.playButton();
				help.setDisabled(true);
				return true;
			}
			public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				help.setDisabled(false);
				// Hides this panel itself rather than the button, before the screen changes to
				// help.
				SettingGroup.this.setVisible(false);
				AbstractScreen.pause = true;
				game.setScreen(HelpScreen.getInstance());
			}
		});
	}
}
