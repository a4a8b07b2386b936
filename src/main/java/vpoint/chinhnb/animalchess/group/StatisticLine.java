/*
 * Draws one row of a match history list. The row has a bar background, a highlight image, and
 * labels for the row number, each side's result, a duration and a time stamp. The constructor
 * takes both atlases from game.manager and creates the labels without adding them. taoGroup fills,
 * places and adds the labels, so a row shows only the bar and highlight until taoGroup is called.
 */
package vpoint.chinhnb.animalchess.group;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;

import vpoint.chinhnb.animalchess.main.MyGame;

public class StatisticLine extends Group {

	MyGame game = MyGame.getInstance();
	TextureAtlas imageAtlas;
	TextureAtlas fontAtlas;

	Image imgScreen;
	LabelStyle style;
	Image khungDacam;
	Label number;
	Label player1;
	Label player2;
	Label duration;
	Label time;
	Image cup;
	Label seed;
	LabelStyle styleRed;
	
	public StatisticLine() {
		this.setSize(game.getDimen("StatisticLine", "size_x"), game.getDimen("StatisticLine", "size_y"));
		imageAtlas = game.manager.get("data/graphics/images/history/history.pack", TextureAtlas.class);
		fontAtlas = game.manager.get("data/graphics/images/home/fontPack.pack", TextureAtlas.class);
		imgScreen = new Image(imageAtlas.findRegion("bar"));
		imgScreen.setFillParent(true);
		// All five labels share this style and its font, so the 0.8 scale applies to each of them.
		style = new LabelStyle(new BitmapFont(Gdx.files.internal("data/font/font22.fnt"), fontAtlas.findRegion("font22"), false), Color.WHITE);
		style.font.getData().setScale(0.8f);
		khungDacam = new Image(imageAtlas.findRegion("win"));
		this.addActor(imgScreen);
		this.addActor(khungDacam);
		
		number = new Label("1", style);
		player1 = new Label("player 1", style);
		player2 = new Label("player 2", style);
		duration = new Label("duration", style);
		time = new Label("time", style);
	}
	
	/**
	 * Any nguoiThang other than 1 counts as a win for side 2. Example: taoGroup(3, 2, dura,
	 * timeStamp) sets number to "3.", player1 to "Lose" and player2 to "Win", and moves khungDacam
	 * to slot 2. A second call on the same row re-adds actors already in the group; scene2d
	 * removes an actor from its old parent first, so the labels are not duplicated.
	 */
	public void taoGroup(int soThuTu, int nguoiThang, String dura, String timeStamp){
		number.setText(soThuTu + ".");
		number.setPosition(game.getDimen("StatisticLine", "number_x"), game.getDimen("StatisticLine", "number_y"));
		if (nguoiThang == 1){
			player1.setText("Win");
			player2.setText("Lose");
			setVitriKhungDaCam(1);
		} else {
			player1.setText("Lose");
			player2.setText("Win");
			setVitriKhungDaCam(2);
		}
		player1.setPosition(game.getDimen("StatisticLine", "player1_x"), game.getDimen("StatisticLine", "player1_y"));
		player2.setPosition(game.getDimen("StatisticLine", "player2_x"), game.getDimen("StatisticLine", "player2_y"));
		duration.setText(dura);
		duration.setPosition(game.getDimen("StatisticLine", "duration_x"), game.getDimen("StatisticLine", "duration_y"));
		time.setText(timeStamp);
		time.setPosition(game.getDimen("StatisticLine", "time_x"), game.getDimen("StatisticLine", "time_y"));
		
		this.addActor(number);
		this.addActor(player1);
		this.addActor(player2);
		this.addActor(duration);
		this.addActor(time);
	}
	
	/**
	 * Slots 1 and 2 each read their own position and size keys; any other value leaves khungDacam
	 * unchanged.
	 */
	public void setVitriKhungDaCam(int vitri){
		switch (vitri) {
		case 1:
			khungDacam.setPosition(game.getDimen("StatisticLine", "khungDaCam1_x"), game.getDimen("StatisticLine", "khungDaCam1_y"));
			khungDacam.setSize(game.getDimen("StatisticLine", "khungDaCamSize1_x"), game.getDimen("StatisticLine", "khungDaCamSize1_y"));
			break;
		case 2:
			khungDacam.setPosition(game.getDimen("StatisticLine", "khungDaCam2_x"), game.getDimen("StatisticLine", "khungDaCam2_y"));
			khungDacam.setSize(game.getDimen("StatisticLine", "khungDaCamSize2_x"), game.getDimen("StatisticLine", "khungDaCamSize2_y"));
			break;
		default:
			break;
		}
	}
}
