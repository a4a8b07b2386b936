/*
 * Base class for screens: each subclass supplies a MyStage and a per-frame act step. render clears
 * to white, advances tweens, draws the stage and updates it unless the shared pause flag is set.
 * show builds an input chain with a private key-only stage ahead of the subclass stage, so Back
 * and Escape go to onBackKeyPress before the subclass stage sees them. The layout helpers place
 * actors against the stage or other actors from a bit mask of ALIGN_* flags. absolute, absoluteX
 * and absoluteY scale design coordinates by the ExtendViewport's world-to-minimum ratio, and
 * getDimen reads dimension files named after the subclass.
 */
package vpoint.chinhnb.animalchess.screen;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.ExtendViewport;

import vpoint.chinhnb.animalchess.entities.MyStage;
import vpoint.chinhnb.animalchess.main.MyGame;
import vpoint.chinhnb.animalchess.tween.MyTween;

public abstract class AbstractScreen implements Screen {

	/**
	 * Bit flags combined with |; ALIGN_CENTER equals ALIGN_CENTER_X | ALIGN_CENTER_Y (16 + 512 =
	 * 528).
	 */
	public static final int ALIGN_LEFT = 1;
	public static final int ALIGN_RIGHT = 2;
	public static final int ALIGN_TOP = 8;
	public static final int ALIGN_BOTTOM = 4;
	public static final int ALIGN_LEFT_OF = 32;
	public static final int ALIGN_RIGHT_OF = 256;
	public static final int ALIGN_BELOW = 64;
	public static final int ALIGN_ABOVE = 128;
	public static final int ALIGN_CENTER_X = 16;
	public static final int ALIGN_CENTER_Y = 512;
	public static final int ALIGN_CENTER = 528;
	/**
	 * Static, so pausing affects whichever screen is rendering.
	 */
	public static boolean pause = false;

	public static boolean endGame = false;
	public static int screenType = 0;
	public static boolean rateLater = false;
	public static boolean rateLater2 = false;
	
	protected MyGame game;
	/**
	 * Handles keys only; it is never drawn or acted on here.
	 */
	private Stage backStage;

	/**
	 * Each screen has its own tween manager, advanced in render.
	 */
	public TweenManager tweenManager = new TweenManager();

	protected InputMultiplexer inputProcessor;

	protected void onBackKeyPress() {

	}

	protected void onHomeKeyPress() {

	}

	public AbstractScreen() {
		// The game comes from the shared singleton, not from a constructor argument.
		game = MyGame.getInstance();
		backStage = new Stage() {
			@Override
			public boolean keyDown(int keycode) {
				boolean ret = false;
				// Back and Escape are consumed (true), so later processors in the multiplexer
				// never see them; Home runs its hook and still takes the Stage's normal handling.
				if (keycode == Keys.BACK || keycode == Keys.ESCAPE) {
					onBackKeyPress();
					ret = true;
				} else if (keycode == Keys.HOME) {
					onHomeKeyPress();
					ret = super.keyDown(keycode);
				} else {
					ret = super.keyDown(keycode);
				}
				return ret;
			}
		};
		inputProcessor = new InputMultiplexer();
		// The accessor registration is global to the tween engine and is repeated each time a
		// screen is built.
		Tween.registerAccessor(Actor.class, new MyTween());
	}

	public void update(float time) {

	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Tweens advance a fixed 1/60 s per frame whatever delta is, so at 30 fps they run at half
		// speed.
		tweenManager.update(1 / 60f);
		if (getStage() != null) {
			getStage().draw();
		}

		// When pause is set, the subclass act step is skipped entirely.
		if (!pause) {
			getStage().act(delta);
			// The stage gets the real delta but the subclass step gets a fixed 1/60 s.
			act(1 / 60f);
		} else if (getStage().loaiStage == 1) { // while paused, only stages of type 1 keep acting
			getStage().act(delta);
		}
	}

	@Override
	public void resize(int width, int height) {
		// true recentres the camera on the new viewport.
		getStage().getViewport().update(width, height, true);
	}

	@Override
	public void show() {
		// Clearing first keeps repeated show calls from stacking processors; backStage is added
		// first so it sees keys first.
		inputProcessor.clear();
		inputProcessor.addProcessor(backStage);
		Stage st = getStage();
		if (st != null) {
			inputProcessor.addProcessor(st);
		}
		Gdx.input.setInputProcessor(inputProcessor);
		// Keeps Android's Back key from reaching the system, so onBackKeyPress handles it.
		Gdx.input.setCatchBackKey(true);
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		// Only backStage is disposed here, not the subclass stage.
		backStage.dispose();
	}

	public abstract MyStage getStage();

	public abstract void act(float delta);

	public float getDimen(String name) {
		// The file is named after the runtime subclass, so a subclass GameScreen reads
		// data/dimensions/GameScreen.xml.
		return game.getDimen(getClass().getSimpleName(), name);
	}

	public void layout(Actor target, Stage stage, Actor left, Actor top, Actor right, Actor bottom, Actor center, int placementMask,
			float pad) {
		// Overloads apply one pad on all sides or zero padding.
		layout(target, stage, left, top, right, bottom, center, placementMask, pad, pad, pad, pad);
	}

	public void layout(Actor target, Stage stage, Actor left, Actor top, Actor right, Actor bottom, Actor center, int placementMask) {
		layout(target, stage, left, top, right, bottom, center, placementMask, 0, 0, 0, 0);
	}

	public void layout(Actor target, Stage stage, Actor rectObject, int placementMask, float leftPad, float topPad, float rightPad,
			float bottomPad) {
		// Uses one reference actor for every edge and for centring.
		layout(target, stage, rectObject, rectObject, rectObject, rectObject, rectObject, placementMask, leftPad, topPad, rightPad, bottomPad);
	}

	public void layout(Actor target, Stage stage, Actor rectObject, int placementMask, float pad) {
		layout(target, stage, rectObject, rectObject, rectObject, rectObject, rectObject, placementMask, pad, pad, pad, pad);
	}

	public void layout(Actor target, Stage stage, Actor rectObject, int placementMask) {
		layout(target, stage, rectObject, rectObject, rectObject, rectObject, rectObject, placementMask, 0, 0, 0, 0);
	}

	public void layout(Actor target, Stage stage, Actor left, Actor top, Actor right, Actor bottom, Actor center, int placementMask,
			float leftPad, float topPad, float rightPad, float bottomPad) {
		// Each axis is resolved on its own. The first matching branch wins, so flag pairs beat
		// single flags and centring applies only when no other flag for that axis is set.
		boolean alignLeft = (placementMask & ALIGN_LEFT) == ALIGN_LEFT;
		boolean alignTop = (placementMask & ALIGN_TOP) == ALIGN_TOP;
		boolean alignRight = (placementMask & ALIGN_RIGHT) == ALIGN_RIGHT;
		boolean alignBottom = (placementMask & ALIGN_BOTTOM) == ALIGN_BOTTOM;
		boolean alignLeftOf = (placementMask & ALIGN_LEFT_OF) == ALIGN_LEFT_OF;
		boolean alignRightOf = (placementMask & ALIGN_RIGHT_OF) == ALIGN_RIGHT_OF;
		boolean alignBelow = (placementMask & ALIGN_BELOW) == ALIGN_BELOW;
		boolean alignAbove = (placementMask & ALIGN_ABOVE) == ALIGN_ABOVE;

		boolean alignCenterX = (placementMask & ALIGN_CENTER_X) == ALIGN_CENTER_X;
		boolean alignCenterY = (placementMask & ALIGN_CENTER_Y) == ALIGN_CENTER_Y;

		// Pairs stretch the target's size as well as placing it. For example, with both references
		// null, stage width 640 and pad 10, x becomes 10 and width 620.
		if (alignLeft && alignRight) {
			float targetX = (left == null ? leftPad : left.getX() + leftPad);
			float endX = (right == null ? stage.getWidth() - rightPad : right.getRight() - rightPad);
			target.setWidth(endX - targetX);
			target.setX(targetX);
		} else if (alignLeft && alignLeftOf) {
			float targetX = (left == null ? leftPad : left.getX() + leftPad);
			float endX = (right == null ? -rightPad : right.getX() - rightPad);
			target.setWidth(endX - targetX);
			target.setX(targetX);
		} else if (alignRightOf && alignRight) {
			float targetX = (left == null ? stage.getWidth() + leftPad : left.getRight() + leftPad);
			float endX = (right == null ? stage.getWidth() - rightPad : right.getRight() - rightPad);
			target.setWidth(endX - targetX);
			target.setX(targetX);
		} else if (alignRightOf && alignLeftOf) {
			float targetX = (left == null ? stage.getWidth() + leftPad : left.getRight() + leftPad);
			float endX = (right == null ? -rightPad : right.getX() - rightPad);
			target.setWidth(endX - targetX);
			target.setX(targetX);
		} else if (alignLeft) {
			if (left == null)
				target.setX(leftPad);
			else
				target.setX(left.getX() + leftPad);
		} else if (alignRight) {
			// Puts the target's right edge at the reference's right minus the pad; for stage width
			// 640, width 100 and pad 20, x is 520.
			if (right == null)
				target.setX(stage.getWidth() - rightPad - target.getWidth());
			else
				target.setX(right.getRight() - rightPad - target.getWidth());
		} else if (alignLeftOf) {
			// LEFT_OF places the whole target outside, left of the reference; a null reference
			// puts it off the stage's left side.
			if (right == null)
				target.setX(-rightPad - target.getWidth());
			else
				target.setX(right.getX() - rightPad - target.getWidth());
		} else if (alignRightOf) {
			// RIGHT_OF starts just past the reference's right edge, or past the stage width when
			// the reference is null.
			if (left == null)
				target.setX(stage.getWidth() + leftPad);
			else
				target.setX(left.getRight() + leftPad);
		} else if (alignCenterX) {
			// For stage width 640 and target width 100, x is 270.
			if (center == null)
				target.setX((stage.getWidth() - target.getWidth()) / 2);
			else
				target.setX(center.getX() + (center.getWidth() - target.getWidth()) / 2);
		}

		// Vertical mirrors horizontal with y growing upward: TOP uses the reference's top, and
		// BELOW or ABOVE place the target outside it.
		if (alignBottom && alignTop) {
			float targetY = (bottom == null ? bottomPad : bottom.getY() + bottomPad);
			float endY = (top == null ? stage.getHeight() - topPad : top.getTop() - topPad);
			target.setHeight(endY - targetY);
			target.setY(targetY);
		} else if (alignBottom && alignBelow) {
			float targetY = (bottom == null ? bottomPad : bottom.getY() + bottomPad);
			float endY = (top == null ? -topPad : top.getY() - topPad);
			target.setHeight(endY - targetY);
			target.setY(targetY);
		} else if (alignAbove && alignTop) {
			// ABOVE with TOP spans from the bottom reference's top up to the top reference's top
			// minus the pad.
			float targetY = (bottom == null ? stage.getHeight() + bottomPad : bottom.getTop() + bottomPad);
			float endY = (top == null ? stage.getHeight() - topPad : top.getTop() - topPad);
			target.setHeight(endY - targetY);
			target.setY(targetY);
		} else if (alignAbove && alignBelow) {
			float targetY = (bottom == null ? stage.getHeight() + bottomPad : bottom.getTop() + bottomPad);
			float endY = (top == null ? -topPad : top.getY() - topPad);
			target.setHeight(endY - targetY);
			target.setY(targetY);
		} else if (alignBottom) {
			if (bottom == null)
				target.setY(bottomPad);
			else
				target.setY(bottom.getY() + bottomPad);
		} else if (alignTop) {
			if (top == null)
				target.setY(stage.getHeight() - topPad - target.getHeight());
			else
				target.setY(top.getTop() - topPad - target.getHeight());
		} else if (alignAbove) {
			// A null bottom reference puts the target above the stage, off screen.
			if (bottom == null)
				target.setY(stage.getHeight() + bottomPad);
			else
				target.setY(bottom.getTop() + bottomPad);
		} else if (alignBelow) {
			// A null top reference puts the target below the stage, with its top at -topPad.
			if (top == null)
				target.setY(-topPad - target.getHeight());
			else
				target.setY(top.getY() - topPad - target.getHeight());
		} else if (alignCenterY) {
			// For stage height 960 and target height 100, y is 430.
			if (center == null)
				target.setY((stage.getHeight() - target.getHeight()) / 2);
			else
				target.setY(center.getY() + (center.getHeight() - target.getHeight()) / 2);
		}
	}

	public void absolute(Actor target, float x, float y) {
		// Assumes the stage uses an ExtendViewport; any other viewport throws ClassCastException.
		ExtendViewport vp = (ExtendViewport) getStage().getViewport();
		float sx = vp.getWorldWidth() / vp.getMinWorldWidth();
		float sy = vp.getWorldHeight() / vp.getMinWorldHeight();
		// Centres the target on the scaled point: with min world width 640 and world width 720, sx
		// is 1.125, so x = 320 maps to 360 before subtracting half the width.
		target.setPosition(x * sx - (target.getWidth() / 2), y * sy - (target.getHeight() / 2));
	}

	public float absoluteX(float x) {
		ExtendViewport vp = (ExtendViewport) getStage().getViewport();
		float sx = vp.getWorldWidth() / vp.getMinWorldWidth();
		// Same scaling as absolute, without centring.
		return x * sx;
	}

	public float absoluteY(float y) {
		ExtendViewport vp = (ExtendViewport) getStage().getViewport();
		float sy = vp.getWorldHeight() / vp.getMinWorldHeight();
		return y * sy;
	}

	public float percentX(Stage stage, Actor rectObject, float percentX) {
		// The factor is a fraction, not a percent: 0.25 of a 640-wide stage gives 160.
		return rectObject == null ? stage.getWidth() * percentX : rectObject.getWidth() * percentX;
	}

	public float percentY(Stage stage, Actor rectObject, float percentY) {
		return rectObject == null ? stage.getHeight() * percentY : rectObject.getHeight() * percentY;
	}
}
