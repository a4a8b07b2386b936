/*
 * Shows an animated intro on its own stage while the shared asset manager loads the atlases,
 * sounds and music later screens use, then moves to the home screen. The constructor builds and
 * places the images and starts one tween timeline. show() queues the assets, and render() advances
 * loading each frame. The screen switches once loading is done and the loading image has fully
 * faded in. getInstance() creates a single instance lazily and hands it out.
 */
package vpoint.chinhnb.animalchess.screen;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import vpoint.chinhnb.animalchess.entities.MyStage;
import vpoint.chinhnb.animalchess.tween.MyTween;

public class SplashScreen extends AbstractScreen {

	/**
	 * Stays null until the first getInstance() call creates the screen.
	 */
	public static SplashScreen instance = null;

	TextureAtlas keyBoardAtlas;
	
	private MyStage stage = new MyStage(game);

	// Khai báo ảnh
	TextureAtlas bgAtlas = new TextureAtlas(Gdx.files.internal("data/graphics/images/splash/splash.pack"));
	/**
	 * bgAtlas must be declared above this image because field initializers run in declaration
	 * order; every splash image is cut from that atlas.
	 */
	private Image screen = new Image(bgAtlas.findRegion("BG_Splashscreen"));
	private Image title, free, convoi, loading, dot1, dot2, dot3;

	public SplashScreen() {
		// set ảnh full màn
		screen.setFillParent(true);

		title = new Image(bgAtlas.findRegion("title"));
		title.setSize(game.getDimen("SplashScreen", "title_w"), game.getDimen("SplashScreen", "title_h"));
		free = new Image(bgAtlas.findRegion("free"));
		convoi = new Image(bgAtlas.findRegion("elephant"));
		loading = new Image(bgAtlas.findRegion("loading"));
		dot1 = new Image(bgAtlas.findRegion("dot"));
		dot2 = new Image(bgAtlas.findRegion("dot"));
		dot3 = new Image(bgAtlas.findRegion("dot"));

		//Thêm actor vào stage
		stage.addActor(screen);
		stage.addActor(title);
		stage.addActor(free);
		stage.addActor(convoi);
		stage.addActor(loading);
		stage.addActor(dot1);
		stage.addActor(dot2);
		stage.addActor(dot3);
		// sắp xếp layout
		layout(title, stage, null, ALIGN_CENTER | ALIGN_TOP, 0, 50, 0, 0);
		// free and convoi pass the previously placed actor as the reference argument, while
		// loading and the dots pass null; the three dots differ only by 20 in the fifth argument.
		layout(free, stage, title, ALIGN_CENTER | ALIGN_TOP, 0, 120, 0, 0);
		layout(convoi, stage, free, ALIGN_CENTER | ALIGN_TOP, 0, 200, 0, 0);
		layout(loading, stage, null, ALIGN_LEFT | ALIGN_TOP, 170, 600, 0, 0);
		layout(dot1, stage, null, ALIGN_LEFT | ALIGN_TOP, 420, 600, 0, 0);
		layout(dot2, stage, null, ALIGN_LEFT | ALIGN_TOP, 440, 600, 0, 0);
		layout(dot3, stage, null, ALIGN_LEFT | ALIGN_TOP, 460, 600, 0, 0);
		// The instant sets start title at 10x scale and hide the rest. The steps then run in
		// order: title shrinks to 1x in 0.5s; free fades in while spinning to 3600 degrees (ten
		// turns) over 2s; convoi fades in for 0.5s and rocks to 45, -45 and 0 in three 0.5s steps;
		// loading fades in for 0.5s. That is 5s of timeline time before loading's alpha reaches 1,
		// the earliest point render() can switch screens.
		Timeline.createSequence()
		.push(Tween.set(title, MyTween.SCALE_XY).target(10f, 10f))
		.push(Tween.set(free, MyTween.OPACITY).target(0)) // ẩn
		.push(Tween.set(convoi, MyTween.OPACITY).target(0))
		.push(Tween.set(loading, MyTween.OPACITY).target(0))
		.push(Tween.set(dot1, MyTween.OPACITY).target(0))
		.push(Tween.set(dot2, MyTween.OPACITY).target(0))
		.push(Tween.set(dot3, MyTween.OPACITY).target(0))
		
		.push(Tween.to(title, MyTween.SCALE_XY, 0.5f).target(1, 1))
		.beginParallel()
			.push(Tween.to(free, MyTween.OPACITY, 2).target(1))
			.push(Tween.to(free, MyTween.ROTATION, 2).target(3600))
		.end()
		
		.push(Tween.to(convoi, MyTween.OPACITY, 0.5f).target(1))
		.push(Tween.to(convoi, MyTween.ROTATION, 0.5f).target(45))
		.push(Tween.to(convoi, MyTween.ROTATION, 0.5f).target(-45))
		.push(Tween.to(convoi, MyTween.ROTATION, 0.5f).target(0))
		
		.push(Tween.to(loading, MyTween.OPACITY, 0.5f).target(1))
		.push(setDot())
		.start(tweenManager);
		
	}
	public Timeline setDot()
	{
		// One pass fades the dots in one after another, 1.5s in all; repeat(100, 0.5f) replays the
		// pass 100 times with a 0.5s gap.
		return Timeline.createSequence()
				.push(Tween.to(dot1, MyTween.OPACITY, 0.5f).target(1))
				.push(Tween.to(dot2, MyTween.OPACITY, 0.5f).target(1))
				.push(Tween.to(dot3, MyTween.OPACITY, 0.5f).target(1))
				.repeat(100, 0.5f);
	}

	@Override
	public void render(float delta) {
		super.render(delta);
		// manager.update() runs every frame, so the assets load while the intro plays. The switch
		// waits for both the loading and loading's alpha reaching exactly 1; until then the else
		// branch prints progress every frame.
		if(game.manager.update() && loading.getColor().a == 1) {//Đã load xong và animation cũng đã chạy xong
			// Sound setup runs only on the frame of the switch, once every queued sound and music
			// file has loaded.
			game.sound.init();
			game.setScreen(HomeScreen.getInstance());
		} else System.out.println(game.manager.getProgress() * 100 + "%");
	}

	@Override
	public void act(float delta) {
	}

	@Override
	public void show() {
		super.show();
		//Load ảnh Home
		game.manager.load("data/graphics/images/home/home.pack", TextureAtlas.class);
		game.manager.load("data/graphics/images/play/sao.pack", TextureAtlas.class);
		game.manager.load("data/graphics/images/home/fontPack.pack", TextureAtlas.class);
		//Load ảnh Setting
		game.manager.load("data/graphics/images/setting/setting.pack", TextureAtlas.class);
		//Load Image play
		game.manager.load("data/graphics/images/play/play.pack", TextureAtlas.class);
		//Load Image lịch sử
		game.manager.load("data/graphics/images/history/history.pack", TextureAtlas.class);
		//Load Image tutorial
		game.manager.load("data/graphics/images/tutorial/tutorial.pack", TextureAtlas.class);
		
		//load âm thanh
		game.manager.load("data/sound/den.mp3", Sound.class);
		game.manager.load("data/sound/land.mp3", Sound.class);
		game.manager.load("data/sound/lionvuotsong.mp3", Sound.class);
		game.manager.load("data/sound/lose.mp3", Sound.class);
		game.manager.load("data/sound/river.mp3", Sound.class);
		game.manager.load("data/sound/time.mp3", Music.class);
		game.manager.load("data/sound/trap.mp3", Sound.class);
		game.manager.load("data/sound/win.mp3", Sound.class);
		game.manager.load("data/sound/nhacnen.mp3", Music.class);
		game.manager.load("data/sound/button.mp3", Sound.class);
		//Ẩn quảng cáo
		game.setBanner(false);
	}

	@Override
	public MyStage getStage() {
		return stage;
	}

	@Override
	public void dispose() {
		super.dispose();
		// The splash images draw from this atlas's textures, so it is freed only when the screen
		// itself is disposed.
		bgAtlas.dispose();
	}

	public static SplashScreen getInstance() {
		if(instance == null) 
			instance = new SplashScreen();

		return instance;
	}
}
