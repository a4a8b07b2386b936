/*
 * Base type whose play, clock and atlas hooks are empty for subclasses to fill; at construction it
 * takes the board cell array from PlayScreen.getInstance() and declares four public QuanCo fields.
 */
package vpoint.chinhnb.animalchess.entities;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import vpoint.chinhnb.animalchess.screen.PlayScreen;

public class Player {

	Image imgMove;
    PlayScreen playScreen=PlayScreen.getInstance();
    BanCo[] table=playScreen.oBanCo;  
    public QuanCo quanBiAnTren,quanBiAnDuoi,quanBianPhai,quanBiAnTrai;
    public void play() {}
    public void dieuKhienClock() {}
    public void getTextureAtlas(TextureAtlas imageAtlas) {};
}
