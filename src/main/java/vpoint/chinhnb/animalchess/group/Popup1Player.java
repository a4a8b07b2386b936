/*
 * Builds the one-player setup panel: a player-name field, a first-move choice between the "me" and
 * "computer" buttons, a move-timer button with a drop-down, and back and start buttons. Listeners
 * are attached in `khoiTaoListener`, and the start button ends in `chuyenScreen`. That method
 * checks the name, turns the timer text into seconds, fills in the shared `PlayScreen` instance
 * and switches to it. `firstMove` is shared state that the two toggle buttons write. `lbTimeText`
 * is another: `MoveTimerDropBar` writes it, and start reads it. Positions come from `getDimen`
 * under the "Popup1Play" key.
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
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import vpoint.chinhnb.animalchess.keyboard.TextFieldWithKeyboard;
import vpoint.chinhnb.animalchess.main.MyGame;
import vpoint.chinhnb.animalchess.screen.HomeScreen;
import vpoint.chinhnb.animalchess.screen.PlayScreen;

public class Popup1Player extends Group {
    BitmapFont font, fontText;
    Image screen;
    Label name, move, lbtime, lbDiffText, lbTimeText, lbWarn;
    TextureRegionDrawable meClick, meUnClick, computerClick, computerUnClick;
    TextureRegionDrawable startClick, startUnClick, backClick, backUnClick;
    /**
     * Not changed in this class, so every game started from here passes 1 to `playGame`.
     */
    private int gameType = 1;
    /**
     * 1 when "me" is selected and 2 when "computer" is; it starts at 1 to match the "me" button
     * being disabled (selected) in the constructor.
     */
    private int firstMove = 1;
    String playerName1, playerName2;
    Button me, computer, start, back, thoigian, btnDown2;
    /**
     * Move time in seconds, worked out again on every start; 0 stands for the OFF choice.
     */
    int moveTime = 0;
    private MoveTimerDropBar moveTimerDropBar;
    TextFieldWithKeyboard textField;
    MyGame myGame = MyGame.getInstance();
    TextureAtlas imageAtlas = myGame.manager.get("data/graphics/images/setting/setting.pack", TextureAtlas.class);
    private TextureAtlas fontAtlas = myGame.manager.get("data/graphics/images/home/fontPack.pack", TextureAtlas.class);
    /**
     * Each style makes its own `BitmapFont`, so scaling `styleText`'s font to 0.9 does not shrink
     * the labels drawn with `labelStyle`.
     */
    Label.LabelStyle labelStyle = new Label.LabelStyle(new BitmapFont(Gdx.files.internal("data/font/font32Bold.fnt"), fontAtlas.findRegion("font32Bold"), false),
            Color.WHITE);
    Label.LabelStyle styleText = new Label.LabelStyle(new BitmapFont(Gdx.files.internal("data/font/font32Bold.fnt"), fontAtlas.findRegion("font32Bold"), false),
            Color.WHITE);
    Label.LabelStyle styleRed;

    public Popup1Player() {
        styleText.font.getData().setScale(0.9f);
        styleRed = new Label.LabelStyle(new BitmapFont(Gdx.files.internal("data/font/font22bold.fnt"), fontAtlas.findRegion("font22bold"), false),
                Color.RED);

        name = new Label("Name", labelStyle);
        move = new Label("First Move", labelStyle);
        lbtime = new Label("Move Timer", labelStyle);
        lbDiffText = new Label("Medium", styleText);
        lbTimeText = new Label("OFF", styleText);
        // Hidden until start is pressed with an empty name; it is hidden again only once a game
        // has started.
        lbWarn = new Label("Player name cannot be empty", styleRed);
        lbWarn.setPosition(myGame.getDimen("Popup1Play","lbWarn_x"), myGame.getDimen("Popup1Play","lbWarn_y"));
        lbWarn.setVisible(false);

        textField = new TextFieldWithKeyboard("Player", myGame.gameskin);
        // Limits the name to six characters, and this is what `chuyenScreen` later reads as player
        // 1's name.
        textField.setMaxLength(6);

        name.setPosition(myGame.getDimen("Popup1Play","lbName_x"), myGame.getDimen("Popup1Play","lbName_y"));
        move.setPosition(myGame.getDimen("Popup1Play","lbMove_x"), myGame.getDimen("Popup1Play","lbMove_y"));
        lbtime.setPosition(myGame.getDimen("Popup1Play","lbTime_x"), myGame.getDimen("Popup1Play","lbTime_y"));
        textField.setPosition(myGame.getDimen("Popup1Play","textField_x"), myGame.getDimen("Popup1Play","textField_y"));
        textField.setSize(myGame.getDimen("Popup1Play","textFieldSize_x"), myGame.getDimen("Popup1Play","textFieldSize_y"));

        meClick = new TextureRegionDrawable(imageAtlas.findRegion("me2"));
        meUnClick = new TextureRegionDrawable(imageAtlas.findRegion("me1"));
        computerClick = new TextureRegionDrawable(imageAtlas.findRegion("computer2"));
        computerUnClick = new TextureRegionDrawable(imageAtlas.findRegion("computer1"));
        backClick = new TextureRegionDrawable(imageAtlas.findRegion("back_B2"));
        backUnClick = new TextureRegionDrawable(imageAtlas.findRegion("back_B1"));
        startClick = new TextureRegionDrawable(imageAtlas.findRegion("start2"));
        startUnClick = new TextureRegionDrawable(imageAtlas.findRegion("start1"));

        me = new Button(meUnClick);
        computer = new Button(computerUnClick);
        start = new Button(startUnClick);
        back = new Button(backUnClick);
        thoigian = new Button(new TextureRegionDrawable(imageAtlas.findRegion("player_transperant")));
        btnDown2 = new Button(new TextureRegionDrawable(imageAtlas.findRegion("arrow")));
        // The timer value is shown inside the `thoigian` button. The same `lbTimeText` is handed
        // to the drop bar below, which rewrites it on each choice.
        thoigian.add(lbTimeText).center();

        // The "disabled" drawable is used as the selected or pressed look. Disabling a button
        // swaps its image, but the listeners added here still run, which is why the me/computer
        // handlers check `isDisabled()` themselves.
        me.getStyle().disabled = meClick;
        computer.getStyle().disabled = computerClick;
        back.getStyle().disabled = backClick;
        start.getStyle().disabled = startClick;

        me.setPosition(myGame.getDimen("Popup1Play","btnMe_x"), myGame.getDimen("Popup1Play","btnMe_y"));
        computer.setPosition(myGame.getDimen("Popup1Play","btnComputer_x"), myGame.getDimen("Popup1Play","btnComputer_y"));
        back.setPosition(myGame.getDimen("Popup1Play","btnBack_x"), myGame.getDimen("Popup1Play","btnBack_y"));
        start.setPosition(myGame.getDimen("Popup1Play","btnStart_x"), myGame.getDimen("Popup1Play","btnStart_y"));
        thoigian.setPosition(myGame.getDimen("Popup1Play","btnTime_x"), myGame.getDimen("Popup1Play","btnTime_y"));
        thoigian.setSize(myGame.getDimen("Popup1Play","btnTimeSize_x"), myGame.getDimen("Popup1Play","btnTimeSize_y"));
        btnDown2.setPosition(myGame.getDimen("Popup1Play","btnDown2_x"), myGame.getDimen("Popup1Play","btnDown2_y"));
        btnDown2.setHeight(myGame.getDimen("Popup1Play","btnDown2_h"));
        // The drop bar gets its own unscaled font instance, so its rows are not affected by the
        // 0.9 scale on `styleText`.
        moveTimerDropBar = new MoveTimerDropBar(imageAtlas,
                new BitmapFont(Gdx.files.internal("data/font/font32Bold.fnt"), fontAtlas.findRegion("font32Bold"), false), lbTimeText);
        moveTimerDropBar.setPosition(myGame.getDimen("Popup1Play","moveDropBar_x"), myGame.getDimen("Popup1Play","moveDropBar_y"));

        addActor(name);
        addActor(move);
        addActor(lbtime);
        addActor(textField);
        addActor(me);
        addActor(computer);
        addActor(back);
        addActor(start);
        addActor(lbWarn);
        addActor(thoigian);
        addActor(btnDown2);

        khoiTaoListener();
        // "me" starts selected, matching `firstMove = 1`; "computer" stays enabled so it can be
        // picked.
        me.setDisabled(true);

        // Added last, so it draws above the timer button and the other controls and is hit-tested
        // before them while open.
        addActor(moveTimerDropBar);
        moveTimerDropBar.setVisible(false);
    }

    public void khoiTaoListener() {
        back.addListener(new InputListener() {
            // Returning true from `touchDown` makes this listener receive `touchUp`; the disabled
            // image shows the pressed look in the meantime.
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                back.setDisabled(true);
                myGame.sound.playButton();
                return true;
            }

            // `touchUp` runs even when the finger is released off the button, so any press that
            // starts on back closes the panel. It hides this popup, hides the home option screen
            // and turns the banner off.
            @Override
            public void touchUp(InputEvent event, float x, float y,
                                int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                back.setDisabled(false);
                getColor().a = 0;
                myGame.setBanner(false);
                HomeScreen.instance.optionScreen.getColor().a = 0;
                HomeScreen.instance.optionScreen.setVisible(false);

                setVisible(false);
            }
        });

        me.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                myGame.sound.playButton();
                // A click on the already-selected button only plays the sound; otherwise the two
                // buttons swap states and `firstMove` becomes 1.
                if (!me.isDisabled()) {
                    me.setDisabled(true);
                    computer.setDisabled(false);
                    firstMove = 1;
                }
            }
        });

        computer.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                myGame.sound.playButton();
                // The mirror of the "me" handler: it selects "computer", frees "me" and sets
                // `firstMove` to 2.
                if (!computer.isDisabled()) {
                    computer.setDisabled(true);
                    me.setDisabled(false);
                    firstMove = 2;
                }
            }
        });

        btnDown2.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                myGame.sound.playButton();
                // Each click on the arrow flips the drop bar between shown and hidden.
                if (moveTimerDropBar.isVisible())
                    moveTimerDropBar.setVisible(false);
                else
                    moveTimerDropBar.setVisible(true);
            }
        });

        // As with back, `touchDown` returns true, so the release always reaches `touchUp` and
        // starts the game check, wherever the finger lifts.
        start.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                myGame.sound.playButton();
                start.setDisabled(true);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                start.setDisabled(false);
                chuyenScreen();
            }
        });

        // Touches on any child bubble up to this listener, which closes an open drop bar. The
        // arrow is excluded because its own click handler toggles the bar. Without the exclusion,
        // touch-down would hide the bar and the click would then toggle it straight back open.
        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (event.getTarget() != btnDown2) {
                    if (moveTimerDropBar.isVisible()) {
                        moveTimerDropBar.setVisible(false);
                    }
                }
                return true;
            }
        });
    }

    /**
     * An empty name only shows the warning and leaves the panel open. Otherwise it hides the
     * option screen and sets `moveTime` from the timer text. It then calls `PlayScreen` with the
     * name, "Computer", `firstMove`, `moveTime` and `gameType`, and switches the screen to it.
     */
    public void chuyenScreen() {
        playerName1 = textField.getText().toString();
        playerName2 = "Computer";

        if (playerName1.equals("")) {
            lbWarn.setVisible(true);
        } else {
            // The option screen is hidden only when a game starts, so it stays behind the warning.
            HomeScreen.instance.optionScreen.getColor().a = 0;
            HomeScreen.instance.optionScreen.setVisible(false);
            if (!lbTimeText.getText().toString().equals("OFF")) {
                // Timer texts have the form "90's", so splitting on the apostrophe gives ["90",
                // "s"], and the first part parses to 90 seconds.
                String[] tmp = lbTimeText.getText().toString().split("'");
                moveTime = Integer.parseInt(tmp[0]);
            } else
                moveTime = 0;

            // `PlayScreen` is a shared single instance, so its name labels are set here before
            // `playGame` starts the match and `setScreen` shows it.
            PlayScreen playScreen = PlayScreen.getInstance();
            playScreen.player1Name.setText(playerName1);
            playScreen.player2Name.setText(playerName2);
            playScreen.playGame(playerName1, playerName2, firstMove, moveTime, gameType);
            myGame.setScreen(playScreen);
            // Clearing the warning here keeps it from still showing when the panel is opened again
            // after a game.
            lbWarn.setVisible(false);
        }
    }
}
