/*
 * Builds a numbers-and-symbols keyboard from four rows of nested tables. Each Key holds two
 * characters and two labels, and upperCaseMode picks which ones are typed and shown. One shared
 * listener reports a key's character on click and, while the key stays pressed, repeats it from a
 * timer after a delay. The "+=" key flips the mode and relabels every key in keys. The empty
 * protected hooks pass typed characters, return and the switch to letters to a subclass.
 */
package vpoint.chinhnb.animalchess.keyboard;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Timer;

import vpoint.chinhnb.animalchess.main.MyGame;

public class Keyboard123 extends Table {
	/**
	 * Holds the latest repeat task so touchUp can cancel it.
	 */
	private Timer.Task task;
	/**
	 * True selects the first character of each key (digits, and the first symbol row); false
	 * selects the second.
	 */
	private boolean upperCaseMode = true;
	/**
	 * Seconds. Holding a key for 0.65 s fires repeats at 0.4, 0.5 and 0.6, and the click on
	 * release adds a fourth character.
	 */
	float keyRepeatInitialTime = 0.4f;
	float keyRepeatTime = 0.1f;
	/**
	 * Only keys whose labels follow the mode are listed here; Del, ABC, space and return keep
	 * fixed labels.
	 */
	final Array<Key> keys = new Array();
	MyGame game;

	public Keyboard123 (Skin skin) {
		setBackground(skin.get("keyboard-background", NinePatchDrawable.class));
		
		game = MyGame.getInstance();
		top();
		Table table = new Table();
		add(table).fillX().expandX();

		ClickListener clickListener = new ClickListener() {
			// Last key pressed; both the click and the timer read its character through
			// reportKeyTyped.
			Key key;

			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
				boolean result = super.touchDown(event, x, y, pointer, button);
				// A touch that the listener refuses, such as a second finger while a key is held,
				// leaves the held key and its repeat task in place.
				if (!result) return false;
				key = (Key)event.getListenerActor();
				task = new Timer.Task() {
					public void run () {
						// Repeats only while this listener still counts the key as pressed.
						if (isPressed()) 
							reportKeyTyped();
					}
				};
				Timer.schedule(task, keyRepeatInitialTime, keyRepeatTime);
				return result;
			}

			public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
				// Cancels the repeat before super.touchUp, which is where clicked fires for a
				// release over the key.
				if (task != null && task.isScheduled()) task.cancel();
				super.touchUp(event, x, y, pointer, button);
			}

			private void reportKeyTyped () {
				onKeyTyped(key.getKeyTyped());
			}

			public void clicked (InputEvent event, float x, float y) {
				reportKeyTyped();
			}
		};

		// The two strings pair by index: the key at i = 0 types and shows '1' in the default mode
		// and '[' after the mode key is pressed.
		String numbers = "1234567890";
		String symbols = "[]{}#%^*+=";
		for (int i = 0; i < numbers.length(); i++) {
			char ch = numbers.charAt(i);
			Key key = new Key(ch + "", ch, symbols.charAt(i), skin);
			key.addListener(clickListener);
			// Width for each key comes from the game's dimension lookup.
			table.add(key).width(game.getDimen("HomeScreen", "keyBoardWidth"));
			keys.add(key);
		}

		row();
		table = new Table();
		add(table).fillX().expandX();

		String symbols1 = "-/:;()$&@\"";
		// Pairs by index with symbols1, so it must be at least as long or charAt throws.
		String symbols2 = "_\\|~<>\u20ac\u00a3\u00a5\u00a4";
		for (int i = 0; i < symbols1.length(); i++) {
			char ch = symbols1.charAt(i);
			Key key = new Key(ch + "", ch, symbols2.charAt(i), skin);
			key.addListener(clickListener);
			table.add(key).width(game.getDimen("HomeScreen", "keyBoardWidth"));
			keys.add(key);
		}

		row();
		table = new Table();
		add(table).fillX().expandX();

		// Shows "+=" by default and "123" after a toggle; it has no character listener, so it
		// never types its space characters.
		Key shift = new Key("+=", "123", ' ', ' ', skin);
		shift.addListener(new ClickListener() {
			public void clicked (InputEvent event, float x, float y) {
				upperCaseMode = !upperCaseMode;
				changeCase();
			}
		});
		keys.add(shift);
		table.add(shift).width(82).padRight(14);

		String symbols3 = ".,?!'";
		for (int i = 0; i < symbols3.length(); i++) {
			char ch = symbols3.charAt(i);
			// Same character in both modes, so only the mode key changes anything here.
			Key key = new Key(ch + "", ch, ch, skin);
			key.addListener(clickListener);
			table.add(key).expandX().fillX();
			keys.add(key);
		}

		// Character 8 is backspace, which a TextField handles as deleting the character before the
		// cursor.
		Key delete = new Key("Del", (char)8, (char)8, skin);
		delete.addListener(clickListener);
		table.add(delete).width(82).padLeft(14);

		row();

		/// BOTTOM ROW (ABC - Space - Return) ///
		table = new Table();
		add(table).fillX().expandX();

		Key key123 = new Key("ABC", skin);
		key123.addListener(new ClickListener() {
			public void clicked (InputEvent event, float x, float y) {
				toABCKeyBoard();
			}
		});
		table.add(key123).width(160);

		Key space = new Key("space", ' ', ' ', skin);
		space.addListener(clickListener);
		table.add(space).fillX().expandX();

		Key ret = new Key("return", skin);
		ret.addListener(new ClickListener() {
			public void clicked (InputEvent event, float x, float y) {
				onReturn();
			}
		});
		table.add(ret).width(160);
		pack();
	}

	private void changeCase () {
		for (Key key : keys)
			key.changeCase();
	}

	/**
	 * Called each time the keyboard is shown, so it always opens in the default mode.
	 */
	public void reset () {
		upperCaseMode = true;
		changeCase();
	}

	/**
	 * Empty here; KeyboardLayout overrides it to swap in the letter keyboard.
	 */
	protected void toABCKeyBoard () {
	}

	protected void onReturn () {
	}

	protected void onKeyTyped (char character) {
	}

	/**
	 * An inner class rather than a static one, so every key reads the enclosing keyboard's current
	 * upperCaseMode.
	 */
	class Key extends TextButton {
		char upperCase, lowerCase;
		String textUpperCase, textLowerCase;

		public Key (String text, char upperCaseText, char lowerCaseText, Skin skin) {
			super(text, skin);
			this.upperCase = upperCaseText;
			this.lowerCase = lowerCaseText;
			this.textLowerCase = lowerCaseText + "";
			this.textUpperCase = upperCaseText + "";
		}
		
		public Key (String textUpperCase, String textLowerCase, char upperCaseText, char lowerCaseText, Skin skin) {
			super(textUpperCase, skin);
			this.upperCase = upperCaseText;
			this.lowerCase = lowerCaseText;
			this.textLowerCase = textLowerCase;
			this.textUpperCase = textUpperCase;
		}

		/**
		 * Label-only keys never join keys, so their unset text fields are never shown.
		 */
		public Key (String text, Skin skin) {
			super(text, skin);
		}

		public void changeCase () {
			setText(upperCaseMode ? textUpperCase : textLowerCase);
		}

		public char getKeyTyped () {
			return upperCaseMode ? upperCase : lowerCase;
		}
	}
}
