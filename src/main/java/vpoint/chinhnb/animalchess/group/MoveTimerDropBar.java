/*
 * Shows a drop-down list of move-time choices: 30's, 60's, 90's, 120's and OFF, each row with a
 * tick image beside its label. One click listener on the inner table works out which row was hit
 * from the event target. It then copies that row's text into the label passed in by the caller and
 * plays the button sound. It also sets tick alphas so that only the chosen row shows its tick. All
 * sizes and offsets come from `myGame.getDimen` under the "MoveTimerDropBar" key, so layout
 * changes belong in that dimension data rather than here.
 */
package vpoint.chinhnb.animalchess.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import vpoint.chinhnb.animalchess.main.MyGame;

public class MoveTimerDropBar extends Group {
    MyGame myGame = MyGame.getInstance();
    Label.LabelStyle style;
    Image screen;
    Table table;
    Label lb1, lb2, lb3, lb4, lb5;
    Image tick1, tick2, tick3, tick4, tick5;
    /**
     * Text of the last row clicked, such as "60's"; it stays null until the first click, since the
     * constructor leaves the OFF row ticked without writing it.
     */
    String value;

    /**
     * `timeLabel` is only written from the click handler, so the caller must give it starting text
     * that matches the OFF tick shown at first.
     */
    public MoveTimerDropBar(TextureAtlas imageAtlas, BitmapFont font, Label timeLabel) {
        setSize(myGame.getDimen("MoveTimerDropBar","size_x"), myGame.getDimen("MoveTimerDropBar","size_y"));
        style = new Label.LabelStyle(font, Color.WHITE);

        screen = new Image(imageAtlas.findRegion("select-level"));
        // The background stretches to this group's size, which the first `setSize` call fixes; the
        // table of rows is placed on top of it.
        screen.setFillParent(true);
        addActor(screen);

        table = new Table();
        table.setSize(myGame.getDimen("MoveTimerDropBar","tbSize_x"), myGame.getDimen("MoveTimerDropBar","tbSize_y"));
        table.setPosition(myGame.getDimen("MoveTimerDropBar","tb_x"), myGame.getDimen("MoveTimerDropBar","tb_y"));
        addActor(table);

        lb1 = new Label("30's", style);
        lb2 = new Label("60's", style);
        lb3 = new Label("90's", style);
        lb4 = new Label("120's", style);
        lb5 = new Label("OFF", style);

        // A single drawable backs all five ticks, but alpha is set on each `Image` actor's own
        // color, so hiding one tick leaves the others unchanged.
        TextureRegionDrawable tick = new TextureRegionDrawable(imageAtlas.findRegion("tick"));
        tick1 = new Image(tick);
        tick2 = new Image(tick);
        tick3 = new Image(tick);
        tick4 = new Image(tick);
        tick5 = new Image(tick);
        // Ticks are hidden with alpha 0, not `setVisible(false)`. This keeps each one in its table
        // cell, so the rows keep their height and a click on an unseen tick still reaches the
        // listener.
        tick1.getColor().a = 0f;
        tick2.getColor().a = 0f;
        tick3.getColor().a = 0f;
        tick4.getColor().a = 0f;
        tick5.getColor().a = 1f;// mặc định OFF
        tick1.setScale(myGame.getDimen("MoveTimerDropBar","scale"));
        tick2.setScale(myGame.getDimen("MoveTimerDropBar","scale"));
        tick3.setScale(myGame.getDimen("MoveTimerDropBar","scale"));
        tick4.setScale(myGame.getDimen("MoveTimerDropBar","scale"));
        tick5.setScale(myGame.getDimen("MoveTimerDropBar","scale"));

        // Each row has a left-aligned label cell with the same minimum width, followed by a tick
        // cell, so the five ticks line up in one column.
        table.add(lb1).left().minWidth(myGame.getDimen("MoveTimerDropBar","lb_x")).padLeft(10);
        table.add(tick1).padLeft(2).padBottom(10);
        table.row();
        table.add(lb2).left().minWidth(myGame.getDimen("MoveTimerDropBar","lb_x")).padLeft(10);
        table.add(tick2).padLeft(2).padBottom(10);
        table.row();
        table.add(lb3).left().minWidth(myGame.getDimen("MoveTimerDropBar","lb_x")).padLeft(10);
        table.add(tick3).padLeft(2).padBottom(10);
        table.row();
        table.add(lb4).left().minWidth(myGame.getDimen("MoveTimerDropBar","lb_x")).padLeft(10);
        table.add(tick4).padLeft(2).padBottom(10);
        table.row();
        table.add(lb5).left().minWidth(myGame.getDimen("MoveTimerDropBar","lb_x")).padLeft(10);
        table.add(tick5).padLeft(2).padBottom(10);

        // A single listener on the table serves every row. `getTarget()` is the innermost actor
        // under the touch, so it is compared with each label and tick. A click on table padding or
        // background matches no branch and does nothing, not even a sound.
        table.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (event.getTarget() == lb1 || event.getTarget() == tick1) {
                    // The label text itself is the stored value; for example "90's" later reaches
                    // `Popup1Player`, which splits it on the apostrophe to get 90.
                    value = lb1.getText().toString();
                    timeLabel.setText(value);
                    myGame.sound.playButton();
                    // All five alphas are written in every branch, so after any click exactly one
                    // tick is shown, whatever was ticked before.
                    tick1.getColor().a = 1;
                    tick2.getColor().a = 0;
                    tick3.getColor().a = 0;
                    tick4.getColor().a = 0;
                    tick5.getColor().a = 0;
                } else if (event.getTarget() == lb2 || event.getTarget() == tick2) {
                    value = lb2.getText().toString();
                    timeLabel.setText(value);
                    myGame.sound.playButton();
                    tick1.getColor().a = 0;
                    tick2.getColor().a = 1;
                    tick3.getColor().a = 0;
                    tick4.getColor().a = 0;
                    tick5.getColor().a = 0;
                } else if (event.getTarget() == lb3 || event.getTarget() == tick3) {
                    value = lb3.getText().toString();
                    timeLabel.setText(value);
                    myGame.sound.playButton();
                    tick1.getColor().a = 0;
                    tick2.getColor().a = 0;
                    tick3.getColor().a = 1;
                    tick4.getColor().a = 0;
                    tick5.getColor().a = 0;
                } else if(event.getTarget() == lb4 ||event.getTarget() == tick4)  {
                    value = lb4.getText().toString();
                    timeLabel.setText(value);
                    myGame.sound.playButton();
                    tick1.getColor().a = 0;
                    tick2.getColor().a = 0;
                    tick3.getColor().a = 0;
                    tick4.getColor().a = 1;
                    tick5.getColor().a = 0;
                } else if (event.getTarget() == lb5 || event.getTarget() == tick5) {
                    value = lb5.getText().toString();
                    timeLabel.setText(value);
                    myGame.sound.playButton();
                    tick1.getColor().a = 0;
                    tick2.getColor().a = 0;
                    tick3.getColor().a = 0;
                    tick4.getColor().a = 0;
                    tick5.getColor().a = 1;
                }
            }
        });
    }
}
