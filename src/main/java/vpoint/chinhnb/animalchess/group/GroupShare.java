/*
 * Builds a panel of four buttons (twitter, face, mail, rate) over a background layer. Each button
 * draws its first atlas image normally and its second image while disabled. khoiTaoListener, run
 * at the end of the constructor, gives each button a listener. On touch down it disables the
 * button, so the second image shows as press feedback, and plays the button sound. On release it
 * re-enables the button and calls the matching MyGame action.
 */
package vpoint.chinhnb.animalchess.group;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import vpoint.chinhnb.animalchess.main.MyGame;

public class GroupShare extends Group{

	MyGame game=MyGame.getInstance();
	Image bg;
	
	TextureRegionDrawable face,faceClick,twitter,twitterClick,mail,mailClick,rate,rateClick;
	public Button btnFace,btnTwitter,btnMail,btnRate;
	
	public GroupShare(TextureAtlas imgAtlas) {
		setSize(game.getDimen("GroupShare", "size_x"), game.getDimen("GroupShare", "size_y"));
		
		//init
		bg=new Image(imgAtlas.findRegion("blue_layer"));	
		face=new TextureRegionDrawable(imgAtlas.findRegion("face1"));
		faceClick=new TextureRegionDrawable(imgAtlas.findRegion("face2"));
	
		twitter=new TextureRegionDrawable(imgAtlas.findRegion("twitter1"));
		twitterClick=new TextureRegionDrawable(imgAtlas.findRegion("twitter2"));
		
		mail=new TextureRegionDrawable(imgAtlas.findRegion("feedback1"));
		mailClick=new TextureRegionDrawable(imgAtlas.findRegion("feedback2"));
		
		rate=new TextureRegionDrawable(imgAtlas.findRegion("rate1"));
		rateClick=new TextureRegionDrawable(imgAtlas.findRegion("rate2"));
		
		// init button
		btnFace=new Button(face);
		btnTwitter=new Button(twitter);
		btnMail=new Button(mail);
		btnRate=new Button(rate);
		
		// A Button built from a drawable gets its own style, so setting disabled here changes only
		// this button's disabled image.
		btnFace.getStyle().disabled=faceClick;
		btnTwitter.getStyle().disabled=twitterClick;
		btnMail.getStyle().disabled=mailClick;
		btnRate.getStyle().disabled=rateClick;
		
		btnTwitter.setPosition(game.getDimen("GroupShare", "btnTwitter_x"), game.getDimen("GroupShare", "btnTwitter_y"));
		btnFace.setPosition(game.getDimen("GroupShare", "btnFace_x"), game.getDimen("GroupShare", "btnFace_y"));
		btnMail.setPosition(game.getDimen("GroupShare", "btnMail_x"), game.getDimen("GroupShare", "btnMail_y"));
		btnRate.setPosition(game.getDimen("GroupShare", "btnRate_x"), game.getDimen("GroupShare", "btnRate_y"));
		
		// add actors
		bg.setFillParent(true);
		addActor(bg);
		addActor(btnTwitter);
		addActor(btnFace);
		addActor(btnMail);
		addActor(btnRate);

		// Must run after the buttons are created, since every listener is attached to one of them.
		khoiTaoListener();
	}
	
	public void khoiTaoListener() {
		btnTwitter.addListener(new InputListener() {
			

			// Returning true claims the touch, which is what makes scene2d deliver the matching
			// touchUp to this listener.
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				btnTwitter.setDisabled(true);
				game.sound.playButton();
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				btnTwitter.setDisabled(false);
				// touchUp arrives even when the finger lifts off the button, so any release after
				// a press runs the action.
				game.twit();
			}
		
		
		});
		
		// The face, mail and rate listeners repeat the twitter pattern, each calling its own
		// MyGame method on release.
		btnFace.addListener(new InputListener() {
			

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				btnFace.setDisabled(true);
				game.sound.playButton();
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				btnFace.setDisabled(false);
				game.face();
			}
		
		
		});
		
		btnMail.addListener(new InputListener() {
			

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				btnMail.setDisabled(true);
				game.sound.playButton();
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				btnMail.setDisabled(false);
				game.email();
			}
		
		
		});
		
		btnRate.addListener(new InputListener() {
			

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				btnRate.setDisabled(true);
				game.sound.playButton();
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				btnRate.setDisabled(false);
				game.rate();
			}
		
		
		});
	}
}
