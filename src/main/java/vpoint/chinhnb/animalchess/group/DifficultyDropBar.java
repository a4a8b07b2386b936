/*
 * Builds a difficulty picker: a background image, then a table of three labels, each paired with a
 * tick image whose alpha marks the choice. One ClickListener on the table finds which label or
 * tick was hit. It copies that label's text into the caller's Label l and shows only the matching
 * tick. Medium's tick starts visible, but neither value nor l is set until the first click.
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

public class DifficultyDropBar extends Group{
	
	MyGame game=MyGame.getInstance();

	Label.LabelStyle style;
	Image screen;
	Table table;
	Label lb1,lb2,lb3,lb4,lb5;
	/**
	 * Text of the last chosen level; null until the first click.
	 */
	String value;
	Image tick1,tick2,tick3,tick4,tick5;
	
	public DifficultyDropBar(TextureAtlas imageAtlas,BitmapFont font,Label l) {
		setSize(game.getDimen("DifficultyDropBar", "size_x"), game.getDimen("DifficultyDropBar", "size_y"));
	
	    style =new Label.LabelStyle(font,Color.WHITE);
		screen =new Image(imageAtlas.findRegion("select-level"))	;
		screen.setFillParent(true);
	    addActor(screen);
		table=new Table();
		table.setSize(game.getDimen("DifficultyDropBar", "tbSize_x"), game.getDimen("DifficultyDropBar", "tbSize_y"));
		table.setPosition(game.getDimen("DifficultyDropBar", "tb_x"), game.getDimen("DifficultyDropBar", "tb_y"));
		addActor(table);
		
		//set label
		lb1=new Label("Easy", style);
		lb2=new Label("Medium", style);
		lb3=new Label("Hard", style);

		// set tick
		TextureRegionDrawable tick=new TextureRegionDrawable(imageAtlas.findRegion("tick"));
	 	tick1=new Image(tick);
	 	tick2=new Image(tick);
	 	tick3=new Image(tick);
		tick1.getColor().a=0;
		tick2.getColor().a=1;
		tick3.getColor().a=0;
		
		// Scale only changes how a tick is drawn; the table still lays each tick out at its
		// unscaled size.
		tick1.setScale(game.getDimen("DifficultyDropBar", "scale"));
		tick2.setScale(game.getDimen("DifficultyDropBar", "scale"));
		tick3.setScale(game.getDimen("DifficultyDropBar", "scale"));
		
		table.add(lb1).left().minWidth(game.getDimen("DifficultyDropBar", "lb_x")).padLeft(10);
		table.add(tick1).padLeft(5).padBottom(5);
		table.row();
		table.add(lb2).left().minWidth(game.getDimen("DifficultyDropBar", "lb_x")).padLeft(10);
		table.add(tick2).padLeft(5).padBottom(5);	
		table.row();
		table.add(lb3).left().minWidth(game.getDimen("DifficultyDropBar", "lb_x")).padLeft(10);
		table.add(tick3).padLeft(5).padBottom(5);	

		
		// One listener serves all rows: event.getTarget() is the innermost actor hit, so clicks on
		// padding or empty cell space match no branch and change nothing.
		table.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// Each branch writes the chosen text to both value and l, then sets alphas so
				// exactly one tick shows.
				if(event.getTarget()==lb1||event.getTarget()==tick1) {
					value=lb1.getText().toString();
					l.setText(value);
					tick1.getColor().a=1;
					tick2.getColor().a=0;
					tick3.getColor().a=0;

				}
				else 
					if(event.getTarget()==lb2||event.getTarget()==tick2) {
						value=lb2.getText().toString();
						l.setText(value);
						tick1.getColor().a=0;
						tick2.getColor().a=1;
						tick3.getColor().a=0;

					}
					
					else if(event.getTarget()==lb3||event.getTarget()==tick3) {
						value=lb3.getText().toString();
						l.setText(value);
						tick1.getColor().a=0;
						tick2.getColor().a=0;
						tick3.getColor().a=1;

					}

			}
		});
	}
}
