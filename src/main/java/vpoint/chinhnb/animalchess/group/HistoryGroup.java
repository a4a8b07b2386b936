package vpoint.chinhnb.animalchess.group;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;

import java.util.Date;

import vpoint.chinhnb.animalchess.entities.GameRecord;
import vpoint.chinhnb.animalchess.main.MyGame;
import vpoint.chinhnb.animalchess.screen.HistoryScreen;

public class HistoryGroup extends Group{

	MyGame game=MyGame.getInstance();
	Image khung,lbGame,screen;
	public static HistoryScreen instance;
	private Array<StatisticLine> array;
	TextureAtlas fontAtlas,imageAtlas;
	Group group;
	ScrollPane sp;
	Button back;
	TextureRegionDrawable backOn,backOff;
	StatisticLine statisticLine;
	public HistoryGroup(TextureAtlas imageAtlas,TextureAtlas fontAtlas) {
		
		khung=new Image(imageAtlas.findRegion("frame"));
		setSize(game.getDimen("History", "khungSize_x"), game.getDimen("History", "khungSize_y"));
		khung.setSize(game.getDimen("History", "khungSize_x"), game.getDimen("History", "khungSize_y"));
		addActor(khung);
		group=new Group();
		group.setHeight(game.getDimen("History", "group_h"));
		array=new Array<StatisticLine>();
	}
	
	public void khoiTao() {
		// clear mang line
		array.clear();
		group.clear();
		
		Array<GameRecord> arrayGame=game.getGameRecord();
		for(int i=0;i<arrayGame.size;i++) {
			StatisticLine statisticLine=new StatisticLine();
			statisticLine.taoGroup(i+1, arrayGame.get(i).getWinner(), arrayGame.get(i).getDuration(), tinhToanThoiGianChoiTruoc(arrayGame.get(i)));
			array.add(statisticLine);
		}
		
		// tang chieu cao group neu khong du cho cac line
		if(array.size*50>group.getHeight())
			group.setHeight(array.size*50+50);
		
		// Line i sits at height-(i+1)*50, so the first record is at the top; with 10 lines and a
		// smaller group_h, height becomes 550 and the Ys run 500, 450, … 50.
		for(int i=0;i<array.size;i++) {
			group.addActor(array.get(i));
			array.get(i).setY(group.getHeight()-(i+1)*50);
		}
	
		// Drops the previous pane before wrapping the rebuilt group in a new one; on the first
		// call sp is null and nothing is removed.
		removeActor(sp);
		sp=new ScrollPane(group);
		sp.setWidth(game.getDimen("History", "spSize_x"));
		sp.setHeight(game.getDimen("History", "spSize_y"));
		sp.setPosition(game.getDimen("History", "sp_x"), game.getDimen("History", "sp_y"));;
		addActor(sp);
	
		
	}
	
	public String tinhToanThoiGianChoiTruoc(GameRecord gameRecord) {
		String duration="";
		
		// 0.dateEnd la chuoi so (tinh bang miligiay)
		// 1. so miligiay hien tai - dateEnd
		// 2. doi ra so giay
		String startDate = gameRecord.getDateEnd();
		// A non-numeric dateEnd throws NumberFormatException here; an end stamp later than now
		// gives negative counts that fall through to the seconds text.
		long milidiff=new Date().getTime() -Long.parseLong(startDate);
		long soGiay=milidiff/1000;
		
		// Each unit is computed separately from total seconds with 365-day years and 30-day
		// months; for example, 90000 s gives ngay=1 and gio=25, so the result is "1 day ago".
		int nam=(int)(soGiay/(60*60*24*365));
		int thang=(int)(soGiay/(60*60*24*30));
		int ngay= (int) (soGiay/(60*60*24));
		int gio=(int)(soGiay/(3600));
		int phut=(int)(soGiay/(60));
		int giay;
		if(soGiay>60)
			giay=(int)(soGiay%60);
		else
			giay=(int)soGiay;
		
		if(nam>0) {
			if(nam==1)
				duration="1 year ago";
			else
				duration="" + nam +" years ago";
		}
		else {	
				if(thang >0) {
					if(thang==1)
						duration="1 month ago";
					else
						duration=""+thang+" months ago";
				}
				else
				{
					if(ngay>0) {
						if(ngay==1) {
							duration="1 day ago";
						}
						else {
							duration=""+ngay+" days ago";
						}
					}
					else {
						if(gio>0) {
							if(gio==1)
								duration="1 hour ago";
							else
							duration=""+gio+" hours ago";
						}
						else
						{
							if(phut>0) {
								if(phut==1) {
									// For example, 95 s gives phut=1 and giay=35, so the text is
									// "1.5 minutes ago".
									if(giay>=30&&giay<=40)
										duration="1.5 minutes ago";
									else
										duration="1 minute ago";
								}
								else
									duration=""+phut+" minutes ago";
							}
							else
							{	if(giay==1)
								duration="1 second ago";
								else
								duration=""+giay+" seconds ago";
							}
						}
					}
				}
		}
		// Prints the raw unit counts to standard output on every call.
		System.out.println(""+nam+"-"+thang+"-"+ngay+"-"+gio+"-"+phut+"-"+giay);

		return duration;
	}
}
