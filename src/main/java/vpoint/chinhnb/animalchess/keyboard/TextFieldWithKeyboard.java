/*
 * A TextField that, on first construction, creates a single DefaultKeyboard shared by all
 * instances and makes it the field's on-screen keyboard. show forwards to that shared keyboard.
 */
package vpoint.chinhnb.animalchess.keyboard;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

public class TextFieldWithKeyboard extends TextField {

	public TextFieldWithKeyboard(String text, Skin skin, String styleName) {
		super(text, skin, styleName);
		// The first field's skin builds the shared keyboard; skins passed to later fields are not
		// used for it.
		if(DefaultKeyboard.instance == null) {
			DefaultKeyboard.instance = new DefaultKeyboard(skin, null);
		}
		setOnscreenKeyboard(DefaultKeyboard.instance);
	}

	public TextFieldWithKeyboard(String text, Skin skin) {
		super(text, skin);
		if(DefaultKeyboard.instance == null) {
			DefaultKeyboard.instance = new DefaultKeyboard(skin, null);
		}
		setOnscreenKeyboard(DefaultKeyboard.instance);
	}
	
	/**
	 * To show or hide customized keyboard.
	 * @param visible true to show the keyboard, false to hide it
	 */
	public void show(boolean visible) {
		if(visible) {
			DefaultKeyboard.instance.show(true);
		} else {
			DefaultKeyboard.instance.show(false);
		}
	}
}
