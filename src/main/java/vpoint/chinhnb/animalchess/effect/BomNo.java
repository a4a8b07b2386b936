/*
 * Shows an explosion as a short frame animation drawn by one Image that fills the group. Two sets
 * of six frames are each loaded from separate texture files. setAnimation and setAnimation2
 * restart playback of set one or set two. Each starts a repeating action that moves to the next
 * frame every 0.08 s and holds the last frame once all six have shown.
 */
package vpoint.chinhnb.animalchess.effect;

import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import vpoint.chinhnb.animalchess.main.MyGame;

public class BomNo extends Group{
	/**
	 * Index of the frame on display, shared by both animations and reset to 0 when either one
	 * starts.
	 */
	private int viTri = 0;
	MyGame game = MyGame.getInstance();
	TweenManager tweenManager;
	public TextureRegionDrawable[] boomRegion1;
	public TextureRegionDrawable[] boomRegion2;
	public Image boom;

	public BomNo(TweenManager tween) {
		// Size comes from the game's PlayScreen dimension values, so the explosion follows the
		// screen layout.
		setSize(game.getDimen("PlayScreen", "boomsize_x"),game.getDimen("PlayScreen", "boomsize_y"));
		tweenManager = tween;


		// Each set holds exactly six frames, indices 0 to 5, and the animation code depends on
		// that count.
		boomRegion1 = new TextureRegionDrawable[6];
		boomRegion2 = new TextureRegionDrawable[6];
		boomRegion1[0] = new TextureRegionDrawable(new TextureRegion(new Texture(Gdx.files.internal("data/graphics/images/play/effect/48_0.png"))));
		boomRegion1[1] = new TextureRegionDrawable(new TextureRegion(new Texture(Gdx.files.internal("data/graphics/images/play/effect/48_1.png"))));
		boomRegion1[2] = new TextureRegionDrawable(new TextureRegion(new Texture(Gdx.files.internal("data/graphics/images/play/effect/48_2.png"))));
		boomRegion1[3] = new TextureRegionDrawable(new TextureRegion(new Texture(Gdx.files.internal("data/graphics/images/play/effect/48_3.png"))));
		boomRegion1[4] = new TextureRegionDrawable(new TextureRegion(new Texture(Gdx.files.internal("data/graphics/images/play/effect/48_4.png"))));
		boomRegion1[5] = new TextureRegionDrawable(new TextureRegion(new Texture(Gdx.files.internal("data/graphics/images/play/effect/48_5.png"))));


		boomRegion2[0] = new TextureRegionDrawable(new TextureRegion(new Texture(Gdx.files.internal("data/graphics/images/play/effect/boom0.png"))));
		boomRegion2[1] = new TextureRegionDrawable(new TextureRegion(new Texture(Gdx.files.internal("data/graphics/images/play/effect/boom1.png"))));
		boomRegion2[2] = new TextureRegionDrawable(new TextureRegion(new Texture(Gdx.files.internal("data/graphics/images/play/effect/boom2.png"))));
		boomRegion2[3] = new TextureRegionDrawable(new TextureRegion(new Texture(Gdx.files.internal("data/graphics/images/play/effect/boom3.png"))));
		boomRegion2[4] = new TextureRegionDrawable(new TextureRegion(new Texture(Gdx.files.internal("data/graphics/images/play/effect/boom4.png"))));
		boomRegion2[5] = new TextureRegionDrawable(new TextureRegion(new Texture(Gdx.files.internal("data/graphics/images/play/effect/boom5.png"))));

		// The group first shows frame 0 of set one, even before any animation starts.
		boom = new Image(boomRegion1[0]);
		// Filling the parent makes the image follow the group's size rather than the texture's own
		// size.
		boom.setFillParent(true);
		addActor(boom);
	}

	public void setAnimation() {
		viTri = 0;
		boom.setDrawable(boomRegion1[0]); // reset to the first frame
		// Removing earlier actions stops a previous loop, which would otherwise also advance the
		// shared viTri.
		boom.clearActions();
		boom.addAction(Actions.forever(Actions.sequence(Actions.run(new Runnable() {

			@Override
			public void run() {
				// The run step comes before the delay, so frame 1 appears on the first act. Frames
				// 2 to 5 follow at 0.08, 0.16, 0.24 and 0.32 s.
				viTri++;
				// After frame 5, viTri keeps counting but nothing is drawn from it. The image
				// stays on the last frame while the loop goes on.
				if (viTri <= 5)
					boom.setDrawable(boomRegion1[viTri]);

			}
		}), Actions.delay(0.08f))));

	}
	/**
	 * Same timing as setAnimation, but it uses the second set of frames.
	 */
	public void setAnimation2() {
		viTri = 0;
		boom.setDrawable(boomRegion2[0]); // reset to the first frame
		boom.clearActions();
		boom.addAction(Actions.forever(Actions.sequence(Actions.run(new Runnable() {

			@Override
			public void run() {
				viTri++;
				if (viTri <= 5)
					boom.setDrawable(boomRegion2[viTri]);

			}
		}), Actions.delay(0.08f))));

	}

}
