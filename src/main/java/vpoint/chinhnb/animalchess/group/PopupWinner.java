/*
 * Builds the end-of-game popup, placing every part from game.getDimen values keyed by
 * "PopupWinner". The parts are a background, a winner image with a crown, two player labels with
 * coloured bars and avatars, and back and rematch buttons. setPositionWinner moves the winner
 * image and crown over side 1 or side 2. Releasing back runs setQuit, and releasing rematch runs
 * setReplay. Both hide the parent of this group, clear the static PlayScreen, Player1, Player2 and
 * Computer instances, and set PlayScreen.pause to false before switching screens.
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
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import vpoint.chinhnb.animalchess.entities.Computer;
import vpoint.chinhnb.animalchess.entities.Player1;
import vpoint.chinhnb.animalchess.entities.Player2;
import vpoint.chinhnb.animalchess.main.MyGame;
import vpoint.chinhnb.animalchess.screen.HomeScreen;
import vpoint.chinhnb.animalchess.screen.PlayScreen;

public class PopupWinner extends Group {
	
	MyGame game = MyGame.getInstance();
	
	TextureAtlas imageAtlas;
	TextureAtlas fontAtlas;
	
	TextureRegionDrawable backOn;
	TextureRegionDrawable backOff;
	TextureRegionDrawable rematchOn;
	TextureRegionDrawable rematchOff;
	
	Button back;
	Button rematch;
	
	Image bg;
	LabelStyle style;
	Label player1;
	Label player2;
	
	Image greenBar;
	Image yellowBar;
	
	Image winner;
	Image cup;
	
	Image avar1;
	Image avar2;
	
	public PopupWinner(TextureAtlas imageAtlas, TextureAtlas fontAtlas){
		this.imageAtlas = imageAtlas;
		this.fontAtlas = fontAtlas;
		
		backOn = new TextureRegionDrawable(imageAtlas.findRegion("back2"));
		backOff = new TextureRegionDrawable(imageAtlas.findRegion("back1"));
		rematchOn = new TextureRegionDrawable(imageAtlas.findRegion("rematch2"));
		rematchOff = new TextureRegionDrawable(imageAtlas.findRegion("rematch1"));
		
		back = new Button(backOff);
		rematch = new Button(rematchOff);
		// The "On" regions become the disabled drawables. The touch listeners disable a button
		// while it is held, so this is what shows as its pressed image.
		back.getStyle().disabled = backOn;
		rematch.getStyle().disabled = rematchOn;
		
		this.setSize(game.getDimen("PopupWinner", "size_x"), game.getDimen("PopupWinner", "size_y"));

		// With fill parent, the background stretches to the group size set just above.
		bg = new Image(imageAtlas.findRegion("gameover"));
		bg.setFillParent(true);
		
		this.addActor(bg);
		this.addActor(back);
		this.addActor(rematch);
		back.setPosition(game.getDimen("PopupWinner", "back_x"), game.getDimen("PopupWinner", "back_y"));
		rematch.setPosition(game.getDimen("PopupWinner", "rematch_x"), game.getDimen("PopupWinner", "rematch_y"));
		
		// Each popup loads its own BitmapFont, so the 0.8 scale set next affects only the two
		// labels here, which share this style.
		style = new LabelStyle(new BitmapFont(Gdx.files.internal("data/font/font32Bold.fnt"), fontAtlas.findRegion("font32Bold"), false), Color.WHITE);
        style.font.getData().setScale(0.8f);
        player1 = new Label("Player 1", style);
        player2 = new Label("Player 2", style);
      
        greenBar = new Image(imageAtlas.findRegion("green_bar"));
        yellowBar = new Image(imageAtlas.findRegion("yellow_bar"));
        
        this.addActor(greenBar);
        this.addActor(yellowBar);
        this.addActor(player1);
        this.addActor(player2);
        greenBar.setPosition(game.getDimen("PopupWinner", "greenBar_x"), game.getDimen("PopupWinner", "greenBar_y"));
        yellowBar.setPosition(game.getDimen("PopupWinner", "yellowBar_x"), game.getDimen("PopupWinner", "yellowBar_y"));
        player1.setPosition(game.getDimen("PopupWinner", "lb1_x"), game.getDimen("PopupWinner", "lb1_y"));
        player2.setPosition(game.getDimen("PopupWinner", "lb2_x"), game.getDimen("PopupWinner", "lb2_y"));
        
        winner = new Image(imageAtlas.findRegion("winner"));
        cup=  new Image(imageAtlas.findRegion("crown"));
        this.addActor(winner);
        this.addActor(cup);
        // Starts over side 1; setPositionWinner moves these two images when side 2 wins.
        winner.setPosition(game.getDimen("PopupWinner", "winner1_x"), game.getDimen("PopupWinner", "winner1_y"));
        cup.setPosition(game.getDimen("PopupWinner", "cup1_x"), game.getDimen("PopupWinner", "cup1_y"));
        
        avar1 = new Image(imageAtlas.findRegion("people"));
        avar2 = new Image(imageAtlas.findRegion("people"));
        avar1.setPosition(game.getDimen("PopupWinner", "avar1_x"), game.getDimen("PopupWinner", "avar1_y"));
        avar2.setPosition(game.getDimen("PopupWinner", "avar2_x"), game.getDimen("PopupWinner", "avar2_y"));
        
        this.addActor(avar1);
        this.addActor(avar2);
        
        back.addListener(new InputListener(){
        	
        	// Returning true claims the touch so that touchUp below is delivered to this listener.
        	// Disabling the button shows backOn while it is held.
        	public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
        		back.setDisabled(true);
				game.sound.playButton();
				return true;
			}
        	
			public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				back.setDisabled(false);
				// Inside the listener, getParent() resolves to this popup's method, so it hides
				// the actor that contains the popup, not the button's parent.
				getParent().setVisible(false);
				setQuit();
			}
			
        });
        
        rematch.addListener(new InputListener() {
        	public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
				rematch.setDisabled(true);
				game.sound.playButton();
				return true;
			}
			public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				getParent().setVisible(false);
				rematch.setDisabled(false);
				setReplay();
			}
		});
	}
	
	/**
	 * A win of 1 uses the winner1 and cup1 keys, and 2 uses the winner2 and cup2 keys; any other
	 * value leaves both images where they are.
	 */
	public void setPositionWinner(int win){
		switch (win) {
		case 1:
			winner.setPosition(game.getDimen("PopupWinner", "winner1_x"), game.getDimen("PopupWinner", "winner1_y"));
            cup.setPosition(game.getDimen("PopupWinner", "cup1_x"), game.getDimen("PopupWinner", "cup1_y"));
			break;
		case 2:
			winner.setPosition(game.getDimen("PopupWinner", "winner2_x"), game.getDimen("PopupWinner", "winner2_y"));
            cup.setPosition(game.getDimen("PopupWinner", "cup2_x"), game.getDimen("PopupWinner", "cup2_y"));
			break;
		default:
			break;
		}
	}
	
	/**
	 * Restarts a match with the same settings. The names, first move, move time and game type are
	 * copied from the current screen before PlayScreen.instance is cleared, because the local
	 * playScreen is then reassigned to whatever getInstance returns after the reset. The player
	 * and computer singletons are cleared too, and the new screen is set on the game before
	 * playGame receives the copied values.
	 */
	public void setReplay(){
		PlayScreen playScreen = PlayScreen.getInstance();
		String name1 = playScreen.name1;
		String name2 = playScreen.name2;
		int firstMove = playScreen.firstMove;
		int moveTime = playScreen.moveTime;
		int gameType = playScreen.gameType;
		PlayScreen.instance = null;
		playScreen = PlayScreen.getInstance();
		Player1.instance = null;
		Player2.instance = null;
		Computer.instance = null;
		game.setScreen(playScreen);
		playScreen.playGame(name1, name2, firstMove, moveTime, gameType);
		this.getParent().setVisible(false);
		PlayScreen.pause = false;
	}
	
	/**
	 * Performs the same singleton reset as setReplay but starts no game; it clears the pause flag
	 * and shows the home screen.
	 */
	public void setQuit(){
		PlayScreen.instance = null;
		Player1.instance = null;
		Player2.instance = null;
		Computer.instance = null;
		this.getParent().setVisible(false);
		PlayScreen.pause = false;
		game.setScreen(HomeScreen.getInstance());
	}
}
