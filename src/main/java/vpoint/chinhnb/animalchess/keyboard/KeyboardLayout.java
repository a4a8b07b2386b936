/*
 * Holds the letter and number keyboards and shows one at a time, forwarding return and typed
 * characters from either to its own hooks, which DefaultKeyboard overrides. Switching clears this
 * table and adds the other keyboard. reset returns both keyboards to their default case and shows
 * the letters.
 */
package vpoint.chinhnb.animalchess.keyboard;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class KeyboardLayout extends Table {
	private Keyboard123 keyboard123;
	private KeyboardABC keyboardAbc;

	public KeyboardLayout(Skin skin) {

		keyboard123 = new Keyboard123(skin) {
			protected void onReturn() {
				KeyboardLayout.this.onReturn();
			}

			protected void onKeyTyped(char character) {
				KeyboardLayout.this.onKeyTyped(character);
			}
			
			protected void toABCKeyBoard() {
				KeyboardLayout.this.toABCKeyBoard();
			}
		};
		
		keyboardAbc = new KeyboardABC(skin) {
			protected void onReturn() {
				KeyboardLayout.this.onReturn();
			}

			protected void onKeyTyped(char character) {
				KeyboardLayout.this.onKeyTyped(character);
			}
			
			protected void toNumberKeyBoard() {
				KeyboardLayout.this.toNumberKeyBoard();
			}
		};
		// Runs after both keyboards exist, so the letter keyboard is the first one shown.
		reset();
	}
	
	/**
	 * To change to keyboard 123
	 */
	protected void toNumberKeyBoard () {
		// Clearing first keeps only one keyboard in the table at a time.
		super.clear();
		super.add(keyboard123);
	}
	
	protected void toABCKeyBoard () {
		super.clear();
		super.add(keyboardAbc);
	}

	protected void onReturn () {
	}

	protected void onKeyTyped (char character) {
	}

	public void reset () {
		super.clear();
		keyboard123.reset();
		keyboardAbc.reset();
		super.add(keyboardAbc);
		pack();
	}
	
}
