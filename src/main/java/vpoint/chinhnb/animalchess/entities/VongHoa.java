/*
 * A Group sized to one piece from the "PlayScreen" dimension entries, showing the atlas region
 * "bc" as a single image at its natural size.
 */
package vpoint.chinhnb.animalchess.entities;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import vpoint.chinhnb.animalchess.main.MyGame;

public class VongHoa extends Group{

	MyGame game=MyGame.getInstance();
	Image vong;
	
	public VongHoa(TextureAtlas imageAtlas) {
		setSize(game.getDimen("PlayScreen", "quanSize_x"), game.getDimen("PlayScreen", "quanSize_y"));
		vong=new Image(imageAtlas.findRegion("bc"));
		addActor(vong);
		
	}
}
