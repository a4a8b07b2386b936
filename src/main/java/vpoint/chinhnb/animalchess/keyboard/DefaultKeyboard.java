/*
 * Serves as the on-screen keyboard for text fields by wrapping a KeyboardLayout in a table and
 * sending each typed character to the stage of the current screen, but only when that screen is an
 * AbstractScreen. show(true) resets the layout and adds this table to that stage. If the focused
 * actor would be covered, it shifts the camera so the actor stays visible; otherwise the keyboard
 * slides up from below. The return key and show(false) recenter the camera and take the keyboard
 * off the stage.
 */
package vpoint.chinhnb.animalchess.keyboard;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

import vpoint.chinhnb.animalchess.main.MyGame;
import vpoint.chinhnb.animalchess.screen.AbstractScreen;

public class DefaultKeyboard extends Table implements TextField.OnscreenKeyboard {
	/**
	 * Shared by every TextFieldWithKeyboard, which creates it on first use.
	 */
	public static DefaultKeyboard instance = null;
	private KeyboardLayout keyboard;
	
    public DefaultKeyboard (Skin skin, TextureAtlas uiAtlas) {
        keyboard = new KeyboardLayout(skin) {
            @Override
            protected void onReturn () {
                show(false);
            }

            @Override
            protected void onKeyTyped (char character) {
                Screen screen = MyGame.getInstance().getScreen();
        		if(screen instanceof AbstractScreen) {
        			AbstractScreen abstractScreen = (AbstractScreen) screen;
        			// Passing the character to the stage delivers it to whichever actor holds
        			// keyboard focus, as a hardware key would; the Del key's character 8 travels
        			// the same path.
        			abstractScreen.getStage().keyTyped(character);
        		}
            }
        };
        add(keyboard);
        pack();
    }

    public void show (boolean visible) {
    	MyGame game = MyGame.getInstance();
        if (visible) {
        	Screen screen = game.getScreen();
        	if(screen instanceof AbstractScreen) {
        		keyboard.reset();
        		AbstractScreen abstractScreen = (AbstractScreen) screen;
        		// Added only when not already on this stage; a repeat show just brings it in front
        		// of the other actors.
        		if (getStage() != abstractScreen.getStage()) {
        			abstractScreen.getStage().addActor(this);
        			// Requires some actor on the stage to hold keyboard focus when the keyboard is
        			// shown.
        			Actor focusActor = abstractScreen.getStage().getKeyboardFocus();
        			Vector2 focusCoords = new Vector2();
        			// Converts the focused actor's local origin, its bottom-left corner, into
        			// stage coordinates.
        			focusActor.localToStageCoordinates(focusCoords);
        			// Example: preferred height 300 and focus y 200 gives 200 <= 310, so delta =
        			// 300 - 200 + 10 = 110; the camera moves down 110 and the keyboard sits at y =
        			// -110, leaving its top 10 units below the field.
        			if (focusCoords.y <= getPrefHeight() + 10) {
        				float delta = getPrefHeight() - focusCoords.y + 10;
        				
        				// Move camera up.
        				abstractScreen.getStage().getCamera().translate(0, -delta, 0);
        				setY(-delta);
        			} else {
        				// The field is clear of the keyboard, so the keyboard starts just below y
        				// = 0 and slides up over 0.2 seconds.
        				setY(-getPrefHeight());
        				addAction(Actions.moveTo(0, 0, 0.2f));
        			}
        		} else
        			toFront();
        	}
        } 
        else if (getStage() != null) {
        	Screen screen = game.getScreen();
        	if(screen instanceof AbstractScreen) {
        		AbstractScreen abstractScreen = (AbstractScreen) screen;
        		// Puts the camera back at the stage centre, undoing any shift made when the
        		// keyboard was shown.
        		abstractScreen.getStage().getCamera().position.set(abstractScreen.getStage().getWidth() / 2, abstractScreen.getStage().getHeight() / 2, 0);
        	}
        	remove();
        }
    }
}
