/*
 * Builds and runs the home menu: it takes atlases from the game's asset manager, registers text
 * button and text field styles in the shared skin, places the background, title images, play
 * buttons and the share and setting popups on a MyStage, and animates them with one TweenManager.
 * The constructor runs in a fixed order: skin styles, layout, intro timeline, then the backdrop
 * and the two player popups, which are added last so they draw above everything else. act advances
 * the tweens, and once its timer truncates to four it attaches all input listeners a single time.
 * The share and setting buttons use their disabled state as an open flag, and a stage-wide click
 * listener closes each popup when a click lands elsewhere. The back key clears the static
 * instances, bumps a stored play count and exits.
 */
package vpoint.chinhnb.animalchess.screen;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import vpoint.chinhnb.animalchess.entities.Computer;
import vpoint.chinhnb.animalchess.entities.MyStage;
import vpoint.chinhnb.animalchess.entities.Player1;
import vpoint.chinhnb.animalchess.entities.Player2;
import vpoint.chinhnb.animalchess.group.AnimalScreen;
import vpoint.chinhnb.animalchess.group.GroupShare;
import vpoint.chinhnb.animalchess.group.Popup1Player;
import vpoint.chinhnb.animalchess.group.Popup2Player;
import vpoint.chinhnb.animalchess.group.PopupMusic;
import vpoint.chinhnb.animalchess.keyboard.DefaultKeyboard;
import vpoint.chinhnb.animalchess.main.MyGame;
import vpoint.chinhnb.animalchess.tween.MyTween;

public class HomeScreen extends AbstractScreen {

	/**
	 * Preferences file name and the key of the launch counter that onBackKeyPress increments.
	 */
	public static final String PREF_NAME = "vpoint.chinhnb.data";
	public static final String KEY_PLAY_COUNT = "playCount";
	/**
	 * Each button has an unclicked and a clicked drawable; the clicked one is later installed as
	 * the style's disabled drawable, so disabling a button shows its pressed look.
	 */
	private TextureRegionDrawable btnPlay1UnClick;
	private TextureRegionDrawable btnPlay1Click;
	private TextureRegionDrawable btnPlay2UnClick;
	private TextureRegionDrawable btnPlay2Click;
	private TextureRegionDrawable btnShareUnClick;
	private TextureRegionDrawable btnShareClick;
	private TextureRegionDrawable btnSettingUnClick;
	private TextureRegionDrawable btnSettingClick;
	private Button btnPlay1;
	private Button btnPlay2;
	private Button btnShare;
	private Button btnSetting;
	private Image jungle;
	private Image chess;
	private Image screen;
	private Image free;
	private Image animal;
	/**
	 * Full-screen backdrop shown behind a player popup and faded in together with it by
	 * khoiTaoPopup.
	 */
	public Image optionScreen;
	/**
	 * Field initializers run before the constructor body, so the stage and both atlases exist when
	 * khoiTaoBanPhim runs; the atlases must already be loaded in game.manager or get throws.
	 */
	MyStage stage = new MyStage(game);
	private TextureAtlas imageAtlas = game.manager.get("data/graphics/images/home/home.pack", TextureAtlas.class);
	// Tao font
	TextureAtlas fontAtlas = game.manager.get("data/graphics/images/home/fontPack.pack", TextureAtlas.class);
	private Popup1Player popup1Player;
	private Popup2Player popup2Player;
	/**
	 * Tables wrapping the two play buttons so the pulse scale actions from setListenerButton can
	 * act on them.
	 */
	Table _1player, _2player;
	private GroupShare groupShare;
	private PopupMusic popupMusic;
	private TweenManager tweenManager;
	/**
	 * Seconds accumulated by act; it is pinned to 100 once the listeners are attached, which stops
	 * further accumulation.
	 */
	private float timer=0;
	/**
	 * Lazily created by getInstance and cleared by onBackKeyPress.
	 */
	public static HomeScreen instance;
	public static boolean s=true;
	
	/**
	 * Styles must be registered before the UI is built, and the intro timeline needs the buttons
	 * and title images to exist; optionScreen and the popups are added after the rest so they sit
	 * on top in draw order.
	 */
	public HomeScreen() {
		khoiTaoBanPhim();
		// Khoi tao giao dien man hinh chinh
		khoiTaoGiaoDien();
		khoiTaoActionHomeScreen();
		// tao popup
		stage.addActor(optionScreen);
		stage.addActor(popup1Player);
		stage.addActor(popup2Player);
	}

	/**
	 * Sets the popup and the backdrop to opacity 0, then fades both to 1 over one second in
	 * parallel. hienPopup runs while the timeline is being built, so both become visible
	 * immediately and rely on the zero opacity until the fade plays.
	 */
	public void khoiTaoPopup(final Group g) {

		// value cua mhinh
		Timeline.createSequence().push(Tween.set(g, MyTween.OPACITY).target(0)).push(Tween.set(optionScreen, MyTween.OPACITY).target(0))
		// action cua mhinh
				.beginParallel().push(Tween.to(g, MyTween.OPACITY, 1).target(1)).push(Tween.to(optionScreen, MyTween.OPACITY, 1).target(1))
				.push(hienPopup(g)).end().start(tweenManager);
	}

	/**
	 * Registers a TextButtonStyle (22 bold font, nine-patch normal/pressed/disabled), a keyboard
	 * background drawable and a TextFieldStyle (32 bold font, white text) in game.gameskin.
	 */
	public void khoiTaoBanPhim() {
		BitmapFont font = new BitmapFont(Gdx.files.internal("data/font/font32Bold.fnt"), fontAtlas.findRegion("font32Bold"), false);

		TextButton.TextButtonStyle tbs = new TextButton.TextButtonStyle(
				new NinePatchDrawable(imageAtlas.createPatch("btn_default_normal")),
				new NinePatchDrawable(imageAtlas.createPatch("btn_default_pressed")), new NinePatchDrawable(
						imageAtlas.createPatch("btn_default_disabled")), new BitmapFont(Gdx.files.internal("data/font/font22bold.fnt"),
						fontAtlas.findRegion("font22bold"), false));

		// Skin entries are keyed by name and type, so this "default" and the TextFieldStyle
		// "default" below do not overwrite each other.
		game.gameskin.add("default", tbs);

		game.gameskin.add("keyboard-background", new NinePatchDrawable(imageAtlas.createPatch("window")));

		TextField.TextFieldStyle tfs = new TextField.TextFieldStyle(font, Color.WHITE, new NinePatchDrawable(
				imageAtlas.createPatch("textfield_cursor")),
				new TextureRegionDrawable(imageAtlas.findRegion("textfield_selection")), new NinePatchDrawable(
						imageAtlas.createPatch("select-level")));
		game.gameskin.add("default", tfs);

	}

	public void khoiTaoGiaoDien() {
		optionScreen = new Image(imageAtlas.findRegion("BG_setting"));
		optionScreen.setFillParent(true);
		popup1Player = new Popup1Player();
		// Popups and backdrop start hidden and fully transparent, which is the state the fade in
		// khoiTaoPopup expects.
		popup1Player.setVisible(false);
		popup1Player.getColor().a = 0;
		optionScreen.setVisible(false);
		optionScreen.getColor().a = 0;
		popup2Player = new Popup2Player();
		popup2Player.setVisible(false);
		popup2Player.getColor().a = 0;
		screen = new Image(imageAtlas.findRegion("BG_landcape"));
		jungle = new Image(imageAtlas.findRegion("jungle"));
		chess = new Image(imageAtlas.findRegion("chess"));
		free = new Image(imageAtlas.findRegion("free"));
		animal = new Image(imageAtlas.findRegion("animal"));
		screen.setFillParent(true);
		jungle.setScale(game.getDimen("HomeScreen", "nameScale_x"), game.getDimen("HomeScreen", "nameScale_y"));
		chess.setScale(game.getDimen("HomeScreen", "nameScale_x"), game.getDimen("HomeScreen", "nameScale_y"));
		// Bat dau lap template cho button
		btnPlay1UnClick = new TextureRegionDrawable(imageAtlas.findRegion("human_CPU1"));
		btnPlay1Click = new TextureRegionDrawable(imageAtlas.findRegion("human_CPU2"));
		btnPlay2UnClick = new TextureRegionDrawable(imageAtlas.findRegion("human_human1"));
		btnPlay2Click = new TextureRegionDrawable(imageAtlas.findRegion("human_human2"));
		btnShareUnClick = new TextureRegionDrawable(imageAtlas.findRegion("share1"));
		btnShareClick = new TextureRegionDrawable(imageAtlas.findRegion("share2"));
		btnSettingUnClick = new TextureRegionDrawable(imageAtlas.findRegion("setting1"));
		btnSettingClick = new TextureRegionDrawable(imageAtlas.findRegion("setting2"));

		btnPlay1 = new Button(btnPlay1UnClick);
		btnPlay2 = new Button(btnPlay2UnClick);
		btnShare = new Button(btnShareUnClick);
		btnSetting = new Button(btnSettingUnClick);

		// Installs the clicked drawable as the disabled drawable; the listeners toggle setDisabled
		// to switch between the two images.
		btnPlay1.getStyle().disabled = btnPlay1Click;
		btnPlay2.getStyle().disabled = btnPlay2Click;
		btnShare.getStyle().disabled = btnShareClick;
		btnSetting.getStyle().disabled = btnSettingClick;

		_1player = new Table();
		_2player = new Table();

		// Transform must be on for the scaleTo actions on these tables to affect rendering.
		_1player.setTransform(true);
		_2player.setTransform(true);

		_1player.add(btnPlay1);
		_2player.add(btnPlay2);

		AnimalScreen animalScreen = new AnimalScreen(animal, _1player, _2player);
		groupShare = new GroupShare(imageAtlas);
		popupMusic = new PopupMusic(imageAtlas);

		// Add order is draw order: background first, then the animal group, titles, popups and
		// finally the share and setting buttons.
		stage.addActor(screen);
		stage.addActor(animalScreen);
		stage.addActor(jungle);
		stage.addActor(chess);
		stage.addActor(free);

		stage.addActor(groupShare);
		stage.addActor(popupMusic);

		stage.addActor(btnShare);
		stage.addActor(btnSetting);

		// Both popups stay hidden until their button is tapped.
		groupShare.setVisible(false);
		popupMusic.setVisible(false);

		// With a stage 800 wide and jungle 300 wide, jungle's x is 400 - 250 = 150 and chess's x
		// is 800 / 1.8 ≈ 444.4, before the layout calls adjust them vertically.
		jungle.setX(stage.getWidth() / 2 - jungle.getWidth() / 1.2f);
		chess.setX((stage.getWidth() / 1.8f));

		layout(jungle, stage, null, ALIGN_TOP, 0, 50, 0, 0);
		layout(chess, stage, null, ALIGN_TOP, 0, 50, 0, 0);

		layout(free, stage, null, ALIGN_CENTER | ALIGN_TOP, 0, 180, 0, 0);
		layout(animalScreen, stage, jungle, ALIGN_LEFT, 0, 0, 0, 0);
		// animalScreen is laid out twice, first against jungle and then against free, using its
		// inner screen height as the offset.
		layout(animalScreen, stage, free, ALIGN_TOP, 0, animalScreen.screen.getHeight(), 0, 0);

		layout(btnSetting, stage, btnShare, ALIGN_LEFT, stage.getWidth() - 110, 0, 0, 0);

		layout(popupMusic, stage, btnSetting, ALIGN_CENTER, 0, 0, 0, 0);

		layout(popup2Player, stage, jungle, ALIGN_LEFT, -50, 0, 0, 0);
		layout(popup2Player, stage, btnSetting, ALIGN_ABOVE, 0, 0, 0, -20);

		layout(popup1Player, stage, jungle, ALIGN_LEFT, -50, 0, 0, 0);
		layout(popup1Player, stage, btnSetting, ALIGN_ABOVE, 0, 0, 0, -20);

	}

	/**
	 * Nulls every static instance so a later launch in the same process rebuilds them, then
	 * persists the play count and exits. getInteger returns 0 for a missing key, so the first exit
	 * stores 1; a stored 3 becomes 4.
	 */
	@Override
	protected void onBackKeyPress() {
		super.onBackKeyPress();
		PlayScreen.instance=null;
		MyGame.instance=null;
		Player1.instance=null;
		Player2.instance=null;
		Computer.instance=null;
		HelpScreen.instance=null;
		HomeScreen.instance=null;
		DefaultKeyboard.instance = null;
		SplashScreen.instance=null;
		Preferences pref = getPref();
		int playCount = pref.getInteger(KEY_PLAY_COUNT);
		playCount++;
		
		pref.putInteger(KEY_PLAY_COUNT, playCount);
		System.err.println(playCount);
		// flush writes the new count to storage before Gdx.app.exit ends the app.
		pref.flush();
		Gdx.app.exit();
	}

	/**
	 * The visibility changes happen when this is called, not when the timeline plays; the empty
	 * sequence it returns only lets the call sit inside a timeline chain.
	 */
	public Timeline hienPopup(final Group g) {
		optionScreen.setVisible(true);
		g.setVisible(true);
		return Timeline.createSequence();
	}

	/**
	 * Called once from act. It starts an endless pulse on both play tables, scaling to 1.01 over
	 * one second and then to 0.98 over one second, and attaches every input listener.
	 */
	public void setListenerButton() {
		// tao listener cho button play1

		_1player.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(1.01f, 1.01f, 1), Actions.scaleTo(0.98f, 0.98f, 1))));
		_2player.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(1.01f, 1.01f, 1), Actions.scaleTo(0.98f, 0.98f, 1))));

		btnPlay1.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Returning true from touchDown is what makes touchUp arrive; disabling while held
				// shows the clicked image.
				btnPlay1.setDisabled(true);
				game.sound.playButton();
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				btnPlay1.setDisabled(false);
				// Hien popup
				optionScreen.setVisible(true);
				game.setBanner(true);
				// Reopens the 1-player popup with a fresh fade each time the button is released.
				khoiTaoPopup(popup1Player);
			}

		});

		// Listener cho button play2

		btnPlay2.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				btnPlay2.setDisabled(true);
				game.sound.playButton();
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);

				btnPlay2.setDisabled(false);
				optionScreen.setVisible(true);
				// Hien popup
				game.setBanner(true);
				khoiTaoPopup(popup2Player);

			}

		});

		btnShare.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				game.sound.playButton();
				// Disabled means the share popup is open, so a second tap closes it and restores
				// the button.
				if (btnShare.isDisabled()) {
					btnShare.setDisabled(false);
					groupShare.setVisible(false);
				} else {
					// set mau ve 0 cho cac btn
					groupShare.btnFace.getColor().a = 0;
					groupShare.btnTwitter.getColor().a = 0;

					groupShare.btnMail.getColor().a = 0;
					groupShare.btnRate.getColor().a = 0;
					khoiTaoActionShare();
					btnShare.setDisabled(true);
					groupShare.setVisible(true);
				}
				return true;
			}

		});

		btnSetting.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				game.sound.playButton();
				// Same toggle scheme as the share button, using the setting button's disabled
				// state to track popupMusic.
				if (btnSetting.isDisabled()) {
					btnSetting.setDisabled(false);
					popupMusic.setVisible(false);
				} else {
					// set mau ve 0 cho cac btn
					popupMusic.btnSound.getColor().a = 0;
					popupMusic.btnMore.getColor().a = 0;
					popupMusic.btnHistory.getColor().a = 0;
					btnSetting.setDisabled(true);
					khoiTaoActionSetting();
					popupMusic.setVisible(true);
				}
				return true;
			}

		});

		// Fires on every click that reaches the stage. A click on any actor other than btnShare
		// closes the share popup, and likewise for btnSetting, so clicks on a popup's own child
		// buttons close it too. Because the toggles react on touchDown and clicked fires on
		// release, a tap on btnShare is not undone here.
		stage.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);

				if (event.getTarget() != btnShare) {
					groupShare.setVisible(false);
					btnShare.setDisabled(false);

				}
				if (event.getTarget() != btnSetting) {
					popupMusic.setVisible(false);
					btnSetting.setDisabled(false);
				}

			}
		});
	}

	/**
	 * Tweens always advance by 1/60 of a second per call, whatever delta is, so their speed
	 * follows the frame rate.
	 */
	@Override
	public void act(float delta) {
		// fixed step of one frame at 60 fps
		tweenManager.update(1 / 60f);
		if(timer!=100)
			timer+=delta;
		// Truncation makes this match on the first frame where timer lands in [4, 5), for example
		// 3.99 + 0.016 = 4.006 → 4; then the timer is pinned at 100 so the listeners are added
		// only once.
		if((int)timer==4){
			System.out.println("Listener is ready!");
			setListenerButton();
			timer = 100;
		}
	}

	@Override
	public MyStage getStage() {
		return stage;
	}

	/**
	 * Builds a new screen on the first call or after onBackKeyPress has cleared instance.
	 */
	public static HomeScreen getInstance() {
		if (instance == null) {
			instance = new HomeScreen();
		}
		return instance;
	}

	/**
	 * Replays the background music and re-hides the player popups at zero opacity, so returning to
	 * this screen never shows a popup left open.
	 */
	@Override
	public void show() {
		super.show();
		game.sound.playNhacNen();
		if (popup1Player != null) {
			popup1Player.setVisible(false);
			popup1Player.getColor().a = 0;

		}
		if (popup2Player != null) {
			popup2Player.setVisible(false);
			popup2Player.getColor().a = 0;

		}
		game.setBanner(true);
	}

	/**
	 * Creates the TweenManager that act updates and registers MyTween for Actor. The intro hides
	 * free and both play buttons and shifts share by (-100, -100) and setting by (+100, -100). It
	 * then plays the title slide, fades free in over one second, fades both play buttons together,
	 * and slides share and setting back by the opposite amounts, so a share button at (20, 20)
	 * ends at (20, 20) again.
	 */
	public void khoiTaoActionHomeScreen() {

		tweenManager = new TweenManager();
		Tween.registerAccessor(Actor.class, new MyTween());
		// value cua mhinh
		Timeline.createSequence().push(Tween.set(free, MyTween.OPACITY).target(0))
				// value cua action
				.push(Tween.set(btnPlay1, MyTween.OPACITY).target(0)).push(Tween.set(btnPlay2, MyTween.OPACITY).target(0))
				.push(Tween.set(btnShare, MyTween.POS_XY).targetRelative(-100, -100))
				.push(Tween.set(btnSetting, MyTween.POS_XY).targetRelative(100, -100))
				// xuat hien name
				.push(setNameAnimation())
				// action cua mhinh
				.push(Tween.to(free, MyTween.OPACITY, 1).target(1)).beginParallel().push(Tween.to(btnPlay1, MyTween.OPACITY, 1).target(1))
				.push(Tween.to(btnPlay2, MyTween.OPACITY, 1).target(1)).end().beginParallel()
				.push(Tween.to(btnShare, MyTween.POS_XY, 1).targetRelative(100, 100))
				.push(Tween.to(btnSetting, MyTween.POS_XY, 1).targetRelative(-100, 100))
				// ket thuc
				.end().start(tweenManager);
	}

	/**
	 * Makes the three popupMusic buttons opaque and places them at (size_x, 0). Each slide sits in
	 * its own sequence inside the parallel timeline, so all three move to their dimension-file
	 * targets at the same time over 0.3 seconds, each followed by a 0.1 second pause.
	 */
	public void khoiTaoActionSetting() {

		// value cua mhinh
		Timeline.createParallel()
				// set do mo
				.push(Tween.set(popupMusic.btnMore, MyTween.OPACITY).target(1))
				.push(Tween.set(popupMusic.btnSound, MyTween.OPACITY).target(1))
				.push(Tween.set(popupMusic.btnHistory, MyTween.OPACITY).target(1))
				// set vi tri ma no sap xuat hien
				.push(Tween.set(popupMusic.btnMore, MyTween.POS_XY).target(game.getDimen("HomeScreen", "size_x"), 0))
				.push(Tween.set(popupMusic.btnSound, MyTween.POS_XY).target(game.getDimen("HomeScreen", "size_x"), 0))
				.push(Tween.set(popupMusic.btnHistory, MyTween.POS_XY).target(game.getDimen("HomeScreen", "size_x"), 0))
				// set vi tri no se xuat hien
				.beginSequence()
				.push(Tween.to(popupMusic.btnMore, MyTween.POS_XY, 0.3f).target(game.getDimen("PopupMusic", "btnMore_x"),

				game.getDimen("PopupMusic", "btnMore_y"))).pushPause(0.1f)
				.end()

				.beginSequence()
				.push(Tween.to(popupMusic.btnSound, MyTween.POS_XY, 0.3f).target(game.getDimen("PopupMusic", "btnSound_x"),
						game.getDimen("PopupMusic", "btnSound_y"))).pushPause(0.1f).end()

				.beginSequence()
				.push(Tween.to(popupMusic.btnHistory, MyTween.POS_XY, 0.3f).target(game.getDimen("PopupMusic", "btnHistory_x"),

				game.getDimen("PopupMusic", "btnHistory_y"))).pushPause(0.1f).end()

				// ket thuc
				.start(tweenManager);
	}

	/**
	 * Same pattern for the four share buttons: each starts at (0, 0) at full opacity and all four
	 * slide in parallel for 0.3 seconds to their GroupShare positions.
	 */
	public void khoiTaoActionShare() {

		// value cua mhinh
		Timeline.createParallel()
				// set vi tri ma no sap xuat hien
				.push(Tween.set(groupShare.btnRate, MyTween.POS_XY).target(0, 0))
				.push(Tween.set(groupShare.btnMail, MyTween.POS_XY).target(0, 0))
				.push(Tween.set(groupShare.btnFace, MyTween.POS_XY).target(0, 0))
				.push(Tween.set(groupShare.btnTwitter, MyTween.POS_XY).target(0, 0))
				// set do mo
				.push(Tween.set(groupShare.btnRate, MyTween.OPACITY).target(1))
				.push(Tween.set(groupShare.btnMail, MyTween.OPACITY).target(1))
				.push(Tween.set(groupShare.btnFace, MyTween.OPACITY).target(1))
				.push(Tween.set(groupShare.btnTwitter, MyTween.OPACITY).target(1))
				// set vi tri no se xuat hien
				.beginSequence()
				.push(Tween.to(groupShare.btnRate, MyTween.POS_XY, 0.3f).target(game.getDimen("GroupShare", "btnRate_x"),

				game.getDimen("GroupShare", "btnRate_y"))).pushPause(0.1f).end()

				.beginSequence()
				.push(Tween.to(groupShare.btnMail, MyTween.POS_XY, 0.3f).target(game.getDimen("GroupShare", "btnMail_x"),

				game.getDimen("GroupShare", "btnMail_y"))).pushPause(0.1f).end()

				.beginSequence()
				.push(Tween.to(groupShare.btnFace, MyTween.POS_XY, 0.3f).target(game.getDimen("GroupShare", "btnFace_x"),

				game.getDimen("GroupShare", "btnFace_y"))).pushPause(0.1f).end()

				.beginSequence()
				.push(Tween.to(groupShare.btnTwitter, MyTween.POS_XY, 0.3f).target(game.getDimen("GroupShare", "btnTwitter_x"),

				game.getDimen("GroupShare", "btnTwitter_y"))).pushPause(0.1f).end()

				// ket thuc
				.start(tweenManager);
	}

	// xuat hien name
	public Timeline setNameAnimation() {
		// Jungle is moved 300 left and 100 down and chess 300 right and 100 down, then both move
		// back over one second. The timeline is returned unstarted so khoiTaoActionHomeScreen can
		// push it into its sequence.
		return Timeline.createParallel()
				// set value
				.push(Tween.set(jungle, MyTween.POS_XY).targetRelative(-300, -100))
				.push(Tween.set(chess, MyTween.POS_XY).targetRelative(300, -100))
				// action
				.push(Tween.to(jungle, MyTween.POS_XY, 1).targetRelative(300, 100))
				.push(Tween.to(chess, MyTween.POS_XY, 1).targetRelative(-300, 100)).pushPause(1);
	}
	/**
	 * Returns the preferences stored under PREF_NAME.
	 */
	public Preferences getPref() {
		return Gdx.app.getPreferences(PREF_NAME);
	}
}
