/*
 * Plays a ten-frame trap animation that loops without end in one Image filling the group.
 * setAnimation shows the first frame and then starts an action that moves to the next frame every
 * 0.05 s, wrapping back to the start after the last.
 */
package vpoint.chinhnb.animalchess.effect;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import vpoint.chinhnb.animalchess.main.MyGame;

public class TrapEffect extends Group{
    /**
     * Counts frame steps without a limit; the frame shown is viTri modulo 10.
     */
    private int viTri = 0;
    MyGame game = MyGame.getInstance();
    public TextureRegionDrawable[] trapRegion;
    public Image trap;
    public TrapEffect(){
        // Uses the same PlayScreen dimension keys as the explosion effect, so both appear at the
        // same size.
        setSize(game.getDimen("PlayScreen", "boomsize_x"),game.getDimen("PlayScreen", "boomsize_y"));
        // Ten frames, t1 to t10, each loaded from its own texture file into indices 0 to 9.
        trapRegion = new TextureRegionDrawable[10];
        trapRegion[0] = new TextureRegionDrawable(new TextureRegion(new Texture(Gdx.files.internal("data/graphics/images/play/trapeffect/t1.png"))));
        trapRegion[1] = new TextureRegionDrawable(new TextureRegion(new Texture(Gdx.files.internal("data/graphics/images/play/trapeffect/t2.png"))));
        trapRegion[2] = new TextureRegionDrawable(new TextureRegion(new Texture(Gdx.files.internal("data/graphics/images/play/trapeffect/t3.png"))));
        trapRegion[3] = new TextureRegionDrawable(new TextureRegion(new Texture(Gdx.files.internal("data/graphics/images/play/trapeffect/t4.png"))));
        trapRegion[4] = new TextureRegionDrawable(new TextureRegion(new Texture(Gdx.files.internal("data/graphics/images/play/trapeffect/t5.png"))));
        trapRegion[5] = new TextureRegionDrawable(new TextureRegion(new Texture(Gdx.files.internal("data/graphics/images/play/trapeffect/t6.png"))));
        trapRegion[6] = new TextureRegionDrawable(new TextureRegion(new Texture(Gdx.files.internal("data/graphics/images/play/trapeffect/t7.png"))));
        trapRegion[7] = new TextureRegionDrawable(new TextureRegion(new Texture(Gdx.files.internal("data/graphics/images/play/trapeffect/t8.png"))));
        trapRegion[8] = new TextureRegionDrawable(new TextureRegion(new Texture(Gdx.files.internal("data/graphics/images/play/trapeffect/t9.png"))));
        trapRegion[9] = new TextureRegionDrawable(new TextureRegion(new Texture(Gdx.files.internal("data/graphics/images/play/trapeffect/t10.png"))));

        trap = new Image(trapRegion[0]);
        trap.setFillParent(true);
        addActor(trap);
    }
    public void setAnimation(){
        // Prints to standard output directly, not through Debug.log, so the DEBUG flag does not
        // silence it.
        System.out.println("Start Animation");
        trap.setDrawable(trapRegion[0]);
        // Clearing earlier actions keeps repeated calls from stacking loops that would each
        // advance viTri.
        trap.clearActions();
        trap.addAction(Actions.forever(Actions.sequence(Actions.run(new Runnable() {
            @Override
            public void run() {
                viTri++;
                // The modulo keeps the index in range and makes the animation loop. When viTri
                // goes from 9 to 10 the index wraps to 0, so t10 is followed by t1, and a full
                // cycle takes 10 × 0.05 = 0.5 s.
                trap.setDrawable(trapRegion[viTri%10]);

            }
        }), Actions.delay(0.05f))));

    }
}
