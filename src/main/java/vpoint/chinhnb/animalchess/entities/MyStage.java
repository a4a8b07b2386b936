/*
 * A Stage on a 640 by 1136 ExtendViewport, which keeps that world area visible and extends it to
 * fill other screen shapes; act only forwards to Stage.
 */
package vpoint.chinhnb.animalchess.entities;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.ExtendViewport;

import vpoint.chinhnb.animalchess.main.MyGame;

public class MyStage extends Stage {
	MyGame game=MyGame.getInstance();
	
	public int loaiStage;
	public MyStage(MyGame game) {
		super(new ExtendViewport(640,1136));
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
	}
}
