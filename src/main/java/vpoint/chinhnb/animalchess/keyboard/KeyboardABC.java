/*
 * Builds a letter keyboard from four rows of nested tables in QWERTY order. Each letter Key stores
 * an upper- and a lower-case character, and upperCaseMode picks which one is typed and shown. One
 * shared listener reports a key's character on click and, while the key stays pressed, repeats it
 * after an initial delay. Shift flips the mode and relabels the letters. The empty protected hooks
 * pass typed characters, return and the switch to numbers to a subclass.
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

public class KeyboardABC extends Table {
	/**
	 * Latest repeat task, kept so touchUp can cancel it.
	 */
	Timer.Task task;
	private boolean upperCaseMode = true;
	/**
	 * Seconds before the first repeat, then the interval between repeats.
	 */
	float keyRepeatInitialTime = 0.4f;
	float keyRepeatTime = 0.1f;
	/**
	 * Holds only the letter keys, the ones whose labels follow the case mode.
	 */
	final Array<Key> keys = new Array();
	MyGame game;
	
	public KeyboardABC (Skin skin) {
		setBackground(skin.get("keyboard-background", NinePatchDrawable.class));
		
		top();
		game = MyGame.getInstance();
		Table table = new Table();
		add(table).fillX().expandX();

		ClickListener clickListener = new ClickListener() {
			Key key;

			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
				boolean result = super.touchDown(event, x, y, pointer, button);
				if (!result) return false;
				// The listener is attached only to Key instances, so this cast holds.
				key = (Key)event.getListenerActor();
				task = new Timer.Task() {
					public void run () {
							// Repeats only while the key is still pressed.
							if (isPressed()) reportKeyTyped();
					}
				};
				Timer.schedule(task, keyRepeatInitialTime, keyRepeatTime);
				return result;
			}

			public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
				// Stops repeating before super.touchUp, which is where clicked fires for a release
				// over the key.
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

		String letters = "QWERTYUIOP";
		for (int i = 0; i < letters.length(); i++) {
			char ch = letters.charAt(i);
			// For example 'Q' gives 'q' in lower-case mode.
			Key key = new Key(ch + "", ch, Character.toLowerCase(ch), skin);
			key.addListener(clickListener);
			table.add(key).width(game.getDimen("HomeScreen", "keyBoardWidth"));
			keys.add(key);
		}

		row();
		table = new Table();
		add(table).fillX().expandX();

		letters = "ASDFGHJKL";
		// 32 units of padding on each side indent the middle row, which has one key fewer than the
		// top row.
		table.padLeft(32).padRight(32);
		for (int i = 0; i < letters.length(); i++) {
			char ch = letters.charAt(i);
			Key key = new Key(ch + "", ch, Character.toLowerCase(ch), skin);
			key.addListener(clickListener);
			table.add(key).width(game.getDimen("HomeScreen", "keyBoardWidth"));
			keys.add(key);
		}

		row();
		table = new Table();
		add(table).fillX().expandX();

		// Shift is left out of keys, so its label stays "Shift" when the case changes.
		Key shift = new Key("Shift", skin);
		shift.addListener(new ClickListener() {
			public void clicked (InputEvent event, float x, float y) {
				upperCaseMode = !upperCaseMode;
				changeCase();
			}
		});
		table.add(shift).width(82).padRight(14);

		letters = "ZXCVBNM";
		for (int i = 0; i < letters.length(); i++) {
			char ch = letters.charAt(i);
			Key key = new Key(ch + "", ch, Character.toLowerCase(ch), skin);
			key.addListener(clickListener);
			table.add(key).width(64);
			keys.add(key);
		}

		// Kept out of keys; changeCase would otherwise relabel it with character 8.
		Key delete = new Key("Del", (char)8, (char)8, skin);
		delete.addListener(clickListener);
		table.add(delete).width(82).padLeft(14);

		row();
		table = new Table();
		add(table).fillX().expandX();
		
		// Opens the numbers keyboard through the overridable hook.
		Key key123 = new Key(".?123", skin);
		key123.addListener(new ClickListener() {
			public void clicked (InputEvent event, float x, float y) {
				toNumberKeyBoard();
			}
		});
		table.add(key123).width(160);
		
		/** Bottom Row (123, Space, Return) **/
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
	 * Called each time the keyboard is shown, so letters always start in upper case.
	 */
	public void reset () {
		upperCaseMode = true;
		changeCase();
	}
	
	/**
	 * To change keyboard ABC to keyboard 123
	 */
	protected void toNumberKeyBoard() {
	}

	protected void onReturn () {
	}

	protected void onKeyTyped (char character) {
	}

	class Key extends TextButton {
		char upperCase, lowerCase;

		public Key (String label, char upperCaseText, char lowerCaseText, Skin skin) {
			super(label, skin);
			this.upperCase = upperCaseText;
			this.lowerCase = lowerCaseText;
		}

		public Key (String label, Skin skin) {
			super(label, skin);
		}

		public void changeCase () {
			// The label mirrors the character typed, so after Shift the Q key reads "q".
			setText("" + getKeyTyped());
		}

		public char getKeyTyped () {
			return upperCaseMode ? upperCase : lowerCase;
		}
	}
}
