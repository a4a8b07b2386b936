/*
 * Groups a caller-supplied background image, scaled to 90 percent, with two caller-supplied tables
 * placed side by side at fixed points (180,160) and (450,160).
 */
package vpoint.chinhnb.animalchess.group;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class AnimalScreen extends Group{

	Table _1player;
	Table _2player;
	public Image screen;
	
	public AnimalScreen(Image screen,Table _1player,Table _2player) {
		this.screen=screen;
		this._1player=_1player;
		this._2player=_2player;
		
		this.screen.setScale(0.9f);
		addActor(screen);
		addActor(_1player);
		addActor(_2player);
		_1player.setPosition(180, 160);
		_2player.setPosition(450, 160);
	}
}
