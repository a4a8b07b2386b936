/*
 * Full-size overlay for end-of-game notices: a translucent backdrop with a winner popup and a
 * dialog popup, both centred and hidden at first. `show(type)` brings this group to the front and
 * reveals one of the two popups. `setVitriWinner` passes a winner index on to the winner popup.
 */
package vpoint.chinhnb.animalchess.group;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import vpoint.chinhnb.animalchess.main.MyGame;

public class NotificationScreen extends Group {
    MyGame myGame = MyGame.getInstance();
    PopupWinner popupWinner;
    PopupDialog popupDialog;

    public NotificationScreen(TextureAtlas imageAtlas, TextureAtlas fontAtlas, float w, float h) {
        Image khungmo = new Image(imageAtlas.findRegion("Transperant"));
        setSize(w, h);
        khungmo.setFillParent(true);
        addActor(khungmo);

        popupWinner = new PopupWinner(imageAtlas, fontAtlas);
        addActor(popupWinner);
        // Centring uses this group's width and height, which `setSize(w, h)` has already set,
        // together with each popup's own size once it is built.
        popupWinner.setPosition(getWidth() / 2 - popupWinner.getWidth() / 2, getHeight() / 2 - popupWinner.getHeight() / 2);
        popupDialog = new PopupDialog(imageAtlas, fontAtlas);
        addActor(popupDialog);
        popupDialog.setPosition(getWidth() / 2 - popupDialog.getWidth() / 2, getHeight() / 2 - popupDialog.getHeight() / 2);
        popupWinner.setVisible(false);
        popupDialog.setVisible(false);
    }

    /**
     * Both popups are hidden first, so at most one is showing. Type 1 shows the winner popup, type
     * 2 shows the dialog with content 2, and type 3 shows it with content 1. Any other type leaves
     * both hidden, yet still calls `setBanner(true)`.
     */
    public void show(int type) {
        myGame.setBanner(true);
        popupWinner.setVisible(false);
        popupDialog.setVisible(false);

        switch (type) {
            case 1:
                // `toFront` moves this group to the end of its parent's children, so it draws over
                // the board and is hit-tested first.
                toFront();
                popupWinner.setVisible(true);
                break;
            case 2:
                toFront();
                popupDialog.setVisible(true);
                popupDialog.setContent(2);
                break;
            case 3:
                toFront();
                popupDialog.setVisible(true);
                popupDialog.setContent(1);
                break;
        }
    }

    /**
     * Passes `win` unchanged to the winner popup; it does not change which popup is visible.
     */
    public void setVitriWinner(int win) {
        popupWinner.setPositionWinner(win);
    }
}
