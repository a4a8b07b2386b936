/*
 * Builds the offline history screen: a full-size background, a title image near the top, a back
 * button near the bottom, and a HistoryGroup stretched to fill the space between them. One shared
 * instance is created lazily by getInstance, and each show refreshes that group. khoiTao
 * separately rebuilds a ScrollPane of StatisticLine rows from the game's records, labelling each
 * one with a relative "ago" string from tinhToanThoiGianChoiTruoc. The back button shows its
 * pressed image while held and switches to HomeScreen on release.
 */
package vpoint.chinhnb.animalchess.screen;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;

import java.util.Date;

import vpoint.chinhnb.animalchess.entities.GameRecord;
import vpoint.chinhnb.animalchess.entities.MyStage;
import vpoint.chinhnb.animalchess.group.HistoryGroup;
import vpoint.chinhnb.animalchess.group.StatisticLine;

public class HistoryScreen extends AbstractScreen {
	public static HistoryScreen instance;
	MyStage stage = new MyStage(game);
	TextureAtlas imageAtlas = game.manager.get("data/graphics/images/history/history.pack",
			TextureAtlas.class);
	TextureAtlas fontAtlas = game.manager.get("data/graphics/images/home/fontPack.pack", TextureAtlas.class);
	Image screen = new Image(imageAtlas.findRegion("BG"));
	Image lbGame;
	TextureRegionDrawable backOff;
	TextureRegionDrawable backOn;
	Button back;
	Group group = new Group();
	Image khung;
	StatisticLine statisticLine;
	ScrollPane sp;
	HistoryGroup historyGroup;
	private Array<StatisticLine> array = new Array<StatisticLine>();

	public HistoryScreen() {
		screen.setFillParent(true);
		stage.addActor(screen);
		lbGame = new Image(imageAtlas.findRegion("History-Offline"));
		// Centres the title horizontally and puts its bottom edge twice its own height below the
		// top of the stage.
		lbGame.setPosition(stage.getWidth() / 2 - lbGame.getWidth() / 2, stage.getHeight() - lbGame.getHeight() * 2);
		stage.addActor(lbGame);
		backOff = new TextureRegionDrawable(imageAtlas.findRegion("back_B1"));
		backOn = new TextureRegionDrawable(imageAtlas.findRegion("back_B2"));
		back = new Button(backOff);
		// touchDown disables the button, so this drawable is the pressed look while the finger is
		// down.
		back.getStyle().disabled= backOn;
		back.setPosition(stage.getWidth() / 2 - back.getWidth() / 2, stage.getHeight() / 10);
		stage.addActor(back);

		float width = stage.getWidth() * 0.8f;
		// The available height is the gap between the title's bottom and the back button's top,
		// minus a 10-unit margin.
		float height = lbGame.getY() - back.getY() - back.getHeight() - 10;

		historyGroup = new HistoryGroup(imageAtlas, fontAtlas);
		Table table = new Table();
		table.setTransform(true);
		table.add(historyGroup);
		// Scales each axis separately so the group fills exactly width by height; for example, a
		// 480-wide stage gives width 384, and a 192-wide group gets an x scale of 2.
		historyGroup.setScale(width / historyGroup.getWidth(), height / historyGroup.getHeight());

		historyGroup.setPosition(stage.getWidth() * 0.1f, back.getY() + back.getHeight() + 10);
		// Adding it to the stage takes it out of the table, so the position set above is the one
		// that counts.
		stage.addActor(historyGroup);

		back.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				back.setDisabled(true);
				game.sound.playButton();
				return true;
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				back.setDisabled(false);
				game.setScreen(HomeScreen.getInstance());
			}
		});

	}

	public void khoiTao() {
		array.clear();
		group.clear();

		Array<GameRecord> arrayGame = game.getGameRecord();
		for (int i = 0; i < arrayGame.size; i++) {
			StatisticLine statisticLine = new StatisticLine();

			statisticLine.taoGroup(i + 1, arrayGame.get(i).getWinner(), arrayGame.get(i).getDuration(),
					tinhToanThoiGianChoiTruoc(arrayGame.get(i)));
			array.add(statisticLine);
		}

		// doi chieu cao
		if (array.size * 50 > group.getHeight()) {
			group.setHeight((array.size * 50) + 50);
		}

		for (int i = 0; i < array.size; i++) {
			group.addActor(array.get(i));
			// Stacks the rows from the top down; with a height of 450, row 0 sits at y 400 and row
			// 7 at y 50.
			array.get(i).setY(group.getHeight() - ((i + 1) * 50));
		}

		// Removes the previous scroll pane so that repeated calls do not pile up panes on the
		// stage.
		stage.getRoot().removeActor(sp);
		sp = new ScrollPane(group);
		sp.setWidth(game.getDimen("History", "spSize_x"));
		sp.setHeight(game.getDimen("History", "spSize_y"));
		sp.setPosition(game.getDimen("History", "sp_x"), game.getDimen("History", "sp_y"));

		stage.addActor(sp);
	}

	@Override
	public void show() {
		super.show();
		historyGroup.khoiTao();
		game.setBanner(true);
	}

	@Override
	public void act(float delta) {
	}

	@Override
	public MyStage getStage() {
		return stage;
	}

	public static HistoryScreen getInstance() {
		if (instance == null) {
			instance = new HistoryScreen();
		}
		return instance;
	}

	/**
	 * Reads dateEnd as epoch milliseconds, takes the elapsed whole seconds, and reports only the
	 * largest non-zero unit, using 365-day years and 30-day months; 45 days gives "1 month ago".
	 */
	public String tinhToanThoiGianChoiTruoc(GameRecord gameRecord) {
		String strTimeAge = "";
		String startDate = gameRecord.getDateEnd();
		long second = (new Date().getTime() - Long.parseLong(startDate)) / 1000;
		int nam = (int) (second / (3600 * 24 * 365));
		int thang = (int) (second / (3600 * 24 * 30));
		int ngay = (int) (second / (3600 * 24));
		int gio = (int) (second / 3600);
		int phut = (int) (second / 60);
		int giay;
		// Exactly 60 seconds keeps giay at 60, but phut is then 1, so the text becomes "1 minute
		// ago".
		if (second > 60) {
			giay = (int) (second % 60);
		} else {
			giay = (int) second;
		}
		if (nam > 0) {
			if (nam == 1)
				strTimeAge = "1 year ago";
			else
				strTimeAge = nam + " years ago";
		} else if (thang > 0) {
			if (thang == 1)
				strTimeAge = "1 month ago";
			else
				strTimeAge = thang + " months ago";
		} else if (ngay > 0) {
			if (ngay == 1)
				strTimeAge = "1 day ago";
			else
				strTimeAge = ngay + " days ago";
		} else if (gio > 0) {
			if (gio == 1)
				strTimeAge = "1 hour ago";
			else
				strTimeAge = gio + " hours ago";
		} else if (phut > 0) {
			if (phut == 1) {
				// Between 90 and 100 elapsed seconds, phut is 1 and giay is 30 to 40, which gives
				// "1.5 minutes ago".
				if (giay >= 30 && giay <= 40)
					strTimeAge = "1.5 minutes ago";
				else
					strTimeAge = "1 minute ago";
			} else
				strTimeAge = phut + " minutes ago";
		} else {
			// Under a minute, 0 elapsed seconds gives "0 seconds ago".
			if (giay == 1)
				strTimeAge = "1 second ago";
			else
				strTimeAge = giay + " seconds ago";
		}

		System.out.println(nam + "-" + thang + "-" + ngay + "-" + gio + "-" + phut + "-" + giay);
		return strTimeAge;
	}
}
