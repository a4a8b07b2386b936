/*
 * Builds the overlay pictures for a seven-step board-game tutorial as scene2d actors drawn over a
 * grid of board cells. The constructor loads one shared label font and shows step 1; each
 * khoiTaoTut method then wipes the group and rebuilds one step from atlas regions, placing every
 * piece on a cell taken from the table array and sizing it to cell 0. The array must hold at least
 * 55 laid-out cells, and cell positions must be set before construction, because they are read
 * once when each step is built. Only step 5 adds an action, which cycles a highlight through eight
 * arrows until another step clears the group.
 */
package vpoint.chinhnb.animalchess.tutorial;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import vpoint.chinhnb.animalchess.main.MyGame;

/**
 * Group whose children are replaced wholesale by whichever tutorial step method was called last;
 * it keeps no step index of its own, so the caller decides which step is shown.
 */
public class TutorialGroup extends Group {
    TutScreen tutScreen;
    /**
     * Singleton used here only to read layout numbers through getDimen, keyed by the "Tutorial"
     * section and a per-item name.
     */
    MyGame game = MyGame.getInstance();
    /**
     * Board cells whose positions and sizes anchor every overlay; indexes used run from 0 to 54,
     * and each piece is sized to cell 0, so all cells are expected to share one size.
     */
    Table[] table;
    TextureAtlas imageAtlas;
    TextureAtlas fontAtlas;
    /**
     * One label style shared by the labels of every step, so the font behind it is loaded once in
     * the constructor rather than per rebuild (step 5 builds its own).
     */
    Label.LabelStyle style;

    /**
     * Stores the cell array and both atlases, sizes the group from the "Tutorial" dimensions,
     * builds the shared label style and then shows step 1.
     */
    public TutorialGroup(Table[] table, TextureAtlas imageAtlas, TextureAtlas fontAtlas) {
        this.table = table;
        this.imageAtlas = imageAtlas;
        this.fontAtlas = fontAtlas;
        setSize(game.getDimen("Tutorial", "size_x"), game.getDimen("Tutorial", "size_y"));
        // Font data comes from the internal font22.fnt file while its glyph image is the "font22"
        // region of the font atlas; false keeps y pointing up as scene2d expects, and text is
        // drawn black.
        style = new Label.LabelStyle(new BitmapFont(Gdx.files.internal("data/font/font22.fnt"), fontAtlas.findRegion("font22"),
                false), Color.BLACK);
        // Must come last, since step 1 reads the table array, the image atlas and the style set
        // just above.
        khoiTaoTut1();
    }

    /**
     * Step 1 names the fixed board features: two river blocks, one trap cell and one den cell,
     * each with a text bubble pointing at it.
     */
    public void khoiTaoTut1() {
        // Group.clear removes children, actions and listeners, so a previous step, including the
        // looping arrow action of step 5, is fully stopped before new actors go in.
        this.clear();
        Image water1 = new Image(imageAtlas.findRegion("River"));
        Image water2 = new Image(imageAtlas.findRegion("River"));

        Table trap = new Table();
        trap.setBackground(new TextureRegionDrawable(imageAtlas.findRegion("greentitle")));
        trap.add(new Image(imageAtlas.findRegion("TRAP")));
        // A river is anchored at the bottom-left of cell 22 and covers two cells across and three
        // up; with 80x80 cells that is a 160x240 image, so it spans cells beyond the anchor
        // without any of them being touched.
        water1.setPosition(table[22].getX(), table[22].getY());
        water1.setSize(table[0].getWidth() * 2.0f, table[0].getHeight() * 3.0f);

        water2.setPosition(table[25].getX(), table[25].getY());
        water2.setSize(table[0].getWidth() * 2.0f, table[0].getHeight() * 3.0f);

        // A trap is a Table so the "greentitle" background fills the whole cell while the TRAP
        // image sits centred on it.
        trap.setPosition(table[10].getX(), table[10].getY());
        trap.setSize(table[0].getWidth(), table[0].getHeight());

        Button textImg1 = new Button(new TextureRegionDrawable(imageAtlas.findRegion("shape1")));
        // The River bubble starts half a cell right of cell 44 and at the height of cell 45; with
        // cell 44 at x=100 and 80 wide, it starts at x=140.
        textImg1.setPosition(table[44].getX() + table[44].getWidth() / 2.0f, table[45].getY());
        Label lb1 = new Label("River", style);
        textImg1.add(lb1).center();

        Button textImg2 = new Button(new TextureRegionDrawable(imageAtlas.findRegion("shape2")));
        // Trap and Den bubbles sit at the left edge of the cell next to their feature and half a
        // cell up, e.g. y=300 with 80-high cells gives y=340.
        textImg2.setPosition(table[11].getX(), table[11].getY() + table[11].getHeight() / 2.0f);
        Label lb2 = new Label("Trap", style);
        textImg2.add(lb2).center();

        Button textImg3 = new Button(new TextureRegionDrawable(imageAtlas.findRegion("shape2")));
        textImg3.setPosition(table[4].getX(), table[4].getY() + table[4].getHeight() / 2.0f);
        Label lb3 = new Label("Den", style);
        textImg3.add(lb3).center();

        Table den = new Table();
        den.setBackground(new TextureRegionDrawable(imageAtlas.findRegion("greentitle")));
        den.add(new Image(imageAtlas.findRegion("DEN")));
        den.setPosition(table[3].getX(), table[3].getY());
        den.setSize(table[0].getWidth(), table[0].getHeight());

        // Children are drawn in the order added, so the later bubbles and the den are painted over
        // the rivers wherever they overlap.
        this.addActor(water1);
        this.addActor(water2);
        this.addActor(trap);
        this.addActor(textImg1);
        this.addActor(textImg2);
        this.addActor(textImg3);
        this.addActor(den);

    }

    /**
     * Step 2 shows one piece on cell 17 with footprint marks on three cells around it, plus a text
     * panel explaining single-step moves.
     */
    public void khoiTaoTut2() {
        this.clear();
        Table tb1 = new Table();
        Table tb2 = new Table();
        Table tb3 = new Table();
        Table tb4 = new Table();

        tb1.setBackground(new TextureRegionDrawable(imageAtlas.findRegion("greentitle")));
        tb2.setBackground(new TextureRegionDrawable(imageAtlas.findRegion("greentitle")));
        tb3.setBackground(new TextureRegionDrawable(imageAtlas.findRegion("greentitle")));
        tb4.setBackground(new TextureRegionDrawable(imageAtlas.findRegion("greentitle")));

        tb1.add(new Image(imageAtlas.findRegion("foot_animal")));
        tb1.setPosition(table[16].getX(), table[16].getY());
        tb1.setSize(table[0].getWidth(), table[0].getHeight());

        tb2.add(new Image(imageAtlas.findRegion("RAT")));
        tb2.setPosition(table[17].getX(), table[17].getY());
        tb2.setSize(table[0].getWidth(), table[0].getHeight());

        // The "select" image shares cell 17 with the RAT tile and is added right after it, so the
        // selection frame is drawn on top of the piece.
        Image img = new Image(imageAtlas.findRegion("select"));
        img.setPosition(table[17].getX(), table[17].getY());
        img.setSize(table[0].getWidth(), table[0].getHeight());

        tb3.add(new Image(imageAtlas.findRegion("foot_animal")));
        tb3.setPosition(table[18].getX(), table[18].getY());
        tb3.setSize(table[0].getWidth(), table[0].getHeight());

        tb4.add(new Image(imageAtlas.findRegion("foot_animal")));
        tb4.setPosition(table[24].getX(), table[24].getY());
        tb4.setSize(table[0].getWidth(), table[0].getHeight());

        Image imgText = new Image(imageAtlas.findRegion("shape3"));
        imgText.setPosition(table[0].getX(), table[0].getY());
        // Unlike the cell-sized tiles, the text panel gets its size from the "Tutorial" dimensions
        // so it can span several cells from the corner of cell 0.
        imgText.setSize(game.getDimen("Tutorial", "imgTextTut2Size_x"), game.getDimen("Tutorial", "imgTextTut2Size_y"));

        Label lb = new Label("In one turn, each chess is allowed to move\n\non step horizontally-vertical", style);
        // The label is positioned on its own instead of being placed inside the panel, so it sits
        // a quarter cell above cell 1 and must be added after the panel to stay visible over it.
        lb.setPosition(table[1].getX(), table[1].getY() + table[1].getHeight() / 4.0f);
        this.addActor(tb1);
        this.addActor(tb2);
        this.addActor(img);
        this.addActor(tb3);
        this.addActor(tb4);
        this.addActor(imgText);
        this.addActor(lb);
    }

    /**
     * Step 3 redraws both rivers and puts a piece on cell 24 with footprints on four cells, two of
     * them showing river-edge backgrounds, to explain river movement.
     */
    public void khoiTaoTut3() {
        this.clear();
        Image water1 = new Image(imageAtlas.findRegion("River"));
        Image water2 = new Image(imageAtlas.findRegion("River"));

        water1.setPosition(table[22].getX(), table[22].getY());
        water1.setSize(table[0].getWidth() * 2.0f, table[0].getHeight() * 3.0f);

        water2.setPosition(table[25].getX(), table[25].getY());
        water2.setSize(table[0].getWidth() * 2.0f, table[0].getHeight() * 3.0f);

        // Rivers are added before the tiles so the tiles on cells 23 and 25 are painted over the
        // river images.
        this.addActor(water1);
        this.addActor(water2);

        Table tb1 = new Table();
        Table tb2 = new Table();
        Table tb3 = new Table();
        Table tb4 = new Table();
        Table tb5 = new Table();

        // Cells 23 and 25 use the "river6" and "river5" backgrounds instead of "greentitle", so
        // those footprints blend with the river picture under them.
        tb1.setBackground(new TextureRegionDrawable(imageAtlas.findRegion("river6")));
        tb2.setBackground(new TextureRegionDrawable(imageAtlas.findRegion("greentitle")));
        tb3.setBackground(new TextureRegionDrawable(imageAtlas.findRegion("river5")));
        tb4.setBackground(new TextureRegionDrawable(imageAtlas.findRegion("greentitle")));
        tb5.setBackground(new TextureRegionDrawable(imageAtlas.findRegion("greentitle")));

        tb1.add(new Image(imageAtlas.findRegion("foot_animal")));
        tb1.setPosition(table[23].getX(), table[23].getY());
        tb1.setSize(table[0].getWidth(), table[0].getHeight());

        tb2.add(new Image(imageAtlas.findRegion("RAT")));
        tb2.setPosition(table[24].getX(), table[24].getY());
        tb2.setSize(table[0].getWidth(), table[0].getHeight());

        // The selection frame marks cell 24, the piece that the footprints around it belong to.
        Image img = new Image(imageAtlas.findRegion("select"));
        img.setPosition(table[24].getX(), table[24].getY());
        img.setSize(table[0].getWidth(), table[0].getHeight());

        tb3.add(new Image(imageAtlas.findRegion("foot_animal")));
        tb3.setPosition(table[25].getX(), table[25].getY());
        tb3.setSize(table[0].getWidth(), table[0].getHeight());

        tb4.add(new Image(imageAtlas.findRegion("foot_animal")));
        tb4.setPosition(table[31].getX(), table[31].getY());
        tb4.setSize(table[0].getWidth(), table[0].getHeight());

        tb5.add(new Image(imageAtlas.findRegion("foot_animal")));
        tb5.setPosition(table[17].getX(), table[17].getY());
        tb5.setSize(table[0].getWidth(), table[0].getHeight());


        Button imgText = new Button(new TextureRegionDrawable(imageAtlas.findRegion("shape3")));
        Label lb = new Label("Only Mouse can move in River", style);
        imgText.add(lb).center();
        // Button is itself a Table, so the label added above is centred inside the "shape3" panel
        // whose size is set just after, half a cell above cell 0.
        imgText.setPosition(table[0].getX(), table[0].getY() + table[0].getHeight() / 2.0f);
        imgText.setSize(game.getDimen("Tutorial", "imgTextTut3Size_x"), game.getDimen("Tutorial", "imgTextTut3Size_y"));

        this.addActor(tb1);
        this.addActor(tb2);
        this.addActor(img);
        this.addActor(tb3);
        this.addActor(tb4);
        this.addActor(tb5);
        this.addActor(imgText);
    }

    /**
     * Step 4 shows one piece on cell 24 beside a target on cell 31, an arrow and a caption about
     * capturing.
     */
    public void khoiTaoTut4() {
        this.clear();
        Table tb1 = new Table();
        Table tb2 = new Table();

        tb1.setBackground(new TextureRegionDrawable(imageAtlas.findRegion("greentitle")));
        // The target cell uses the "violet_layer" background, marking it apart from the green cell
        // of the acting piece.
        tb2.setBackground(new TextureRegionDrawable(imageAtlas.findRegion("violet_layer")));

        Image muiten = new Image(imageAtlas.findRegion("arrow2"));
        // Dividing by 1.5 shifts the arrow two thirds of a cell left of and above cell 24; with an
        // 80 cell at x=200, y=300 it lands near x=146.7, y=353.3.
        muiten.setPosition(table[24].getX() - table[24].getWidth() / 1.5f, table[24].getY() + table[24].getHeight() / 1.5f);

        Image img = new Image(imageAtlas.findRegion("select"));
        img.setPosition(table[24].getX(), table[24].getY());
        img.setSize(table[0].getWidth(), table[0].getHeight());

        tb1.add(new Image(imageAtlas.findRegion("CAT")));
        tb1.setPosition(table[24].getX(), table[24].getY());
        tb1.setSize(table[0].getWidth(), table[0].getHeight());

        tb2.add(new Image(imageAtlas.findRegion("RAT")));
        tb2.setPosition(table[31].getX(), table[31].getY());
        tb2.setSize(table[0].getWidth(), table[0].getHeight());

        Button imgText = new Button(new TextureRegionDrawable(imageAtlas.findRegion("shape3")));
        Label lb = new Label("Cat can catch Mouse !", style);
        imgText.add(lb).center();
        // The caption starts half a cell right of cell 36 and half a cell above the bottom of cell
        // 37, and gets its size from the "Tutorial" dimensions.
        imgText.setPosition(table[36].getX() + table[36].getWidth() / 2.0f, table[37].getY() + table[37].getHeight() / 2.0f);
        imgText.setSize(game.getDimen("Tutorial", "imgTextTut4Size_x"), game.getDimen("Tutorial", "imgTextTut4Size_y"));

        // Draw order puts the arrow and then the selection frame above both tiles, so neither is
        // hidden by a background.
        this.addActor(tb1);
        this.addActor(tb2);
        this.addActor(muiten);
        this.addActor(img);
        this.addActor(imgText);
    }

    /**
     * Step 5 lays out eight piece images around the board and eight arrows between them, then
     * loops a one-second highlight from arrow to arrow to show which piece beats which.
     */
    public void khoiTaoTut5() {
        this.clear();
        Image ho = new Image(imageAtlas.findRegion("TIGER"));
        Image bao = new Image(imageAtlas.findRegion("LEOPARD"));
        Image soi = new Image(imageAtlas.findRegion("WOFL"));
        Image cho = new Image(imageAtlas.findRegion("DOG"));
        Image meo = new Image(imageAtlas.findRegion("CAT"));
        Image chuot = new Image(imageAtlas.findRegion("RAT"));
        Image voi = new Image(imageAtlas.findRegion("ELEPHANT"));
        Image sutu = new Image(imageAtlas.findRegion("LION"));

        // Each arrow button is built on the "arrow4a" picture; "arrow4b" becomes its disabled
        // picture below, so disabling a button is what turns its arrow into the highlighted look.
        TextureRegionDrawable tenUnclick = new TextureRegionDrawable(imageAtlas.findRegion("arrow4a"));
        TextureRegionDrawable tenClick = new TextureRegionDrawable(imageAtlas.findRegion("arrow4b"));

        final Button ten1 = new Button(tenUnclick);
        final Button ten2 = new Button(tenUnclick);
        final Button ten3 = new Button(tenUnclick);
        final Button ten4 = new Button(tenUnclick);
        final Button ten5 = new Button(tenUnclick);
        final Button ten6 = new Button(tenUnclick);
        final Button ten7 = new Button(tenUnclick);
        final Button ten8 = new Button(tenUnclick);

        // Button(Drawable) gives each button its own style object, so setting disabled here
        // changes only that arrow.
        ten1.getStyle().disabled = tenClick;
        ten2.getStyle().disabled = tenClick;
        ten3.getStyle().disabled = tenClick;
        ten4.getStyle().disabled = tenClick;
        ten5.getStyle().disabled = tenClick;
        ten6.getStyle().disabled = tenClick;
        ten7.getStyle().disabled = tenClick;
        ten8.getStyle().disabled = tenClick;

        Table tb1 = new Table();
        tb1.add(ten1);
        // The table has had no size set yet, so both halves are 0 and the origin is its
        // bottom-left corner; the rotation below turns around that corner.
        tb1.setOrigin(tb1.getWidth() / 2.0f, tb1.getHeight() / 2.0f);
        // Transform must be on for a Table's rotation to be applied to its children when drawn;
        // without it the arrow inside would appear unrotated.
        tb1.setTransform(true);
        // Tables 1 and 2 turn by 90 degrees, 3 and 4 by 180, 5 and 6 by -90, while 7 and 8 keep
        // rotation 0, giving the arrows four directions.
        tb1.setRotation(90.0f);

        Table tb2 = new Table();
        tb2.add(ten2);
        tb2.setOrigin(tb2.getWidth() / 2.0f, tb2.getHeight() / 2.0f);
        tb2.setTransform(true);
        tb2.setRotation(90.0f);

        Table tb3 = new Table();
        tb3.add(ten3);
        tb3.setOrigin(tb3.getWidth() / 2.0f, tb3.getHeight() / 2.0f);
        tb3.setTransform(true);
        tb3.setRotation(180.0f);

        Table tb4 = new Table();
        tb4.add(ten4);
        tb4.setOrigin(tb4.getWidth() / 2.0f, tb4.getHeight() / 2.0f);
        tb4.setTransform(true);
        tb4.setRotation(180.0f);

        Table tb5 = new Table();
        tb5.add(ten5);
        tb5.setOrigin(tb5.getWidth() / 2.0f, tb5.getHeight() / 2.0f);
        tb5.setTransform(true);
        tb5.setRotation(-90.0f);

        Table tb6 = new Table();
        tb6.add(ten6);
        tb6.setOrigin(tb6.getWidth() / 2.0f, tb6.getHeight() / 2.0f);
        tb6.setTransform(true);
        tb6.setRotation(-90.0f);

        Table tb7 = new Table();
        tb7.add(ten7);
        tb7.setOrigin(tb7.getWidth() / 2.0f, tb7.getHeight() / 2.0f);
        // No rotation is set on this table or the next, so their arrows keep the atlas
        // orientation.
        tb7.setTransform(true);

        Table tb8 = new Table();
        tb8.add(ten8);
        tb8.setOrigin(tb8.getWidth() / 2.0f, tb8.getHeight() / 2.0f);
        tb8.setTransform(true);

        // Piece images keep their atlas size and are offset by half a cell from their anchor
        // cells, so they sit between cells rather than inside them.
        chuot.setPosition(table[52].getX(), table[52].getY());
        voi.setPosition(table[49].getX() + table[49].getWidth() / 2.0f, table[49].getY());
        sutu.setPosition(table[28].getX() + table[28].getWidth() / 2.0f, table[28].getY());
        ho.setPosition(table[7].getX() + table[7].getWidth() / 2.0f, table[7].getY() + table[7].getHeight() / 2.0f);
        bao.setPosition(table[10].getX(), table[10].getY() + table[10].getHeight() / 2.0f);
        soi.setPosition(table[12].getX() + table[12].getWidth() / 2.0f, table[12].getY() + table[12].getHeight() / 2.0f);
        cho.setPosition(table[33].getX() + table[33].getWidth() / 2.0f, table[33].getY());
        meo.setPosition(table[54].getX() + table[54].getWidth() / 2.0f, table[54].getY());
        // The Button constructor sizes each button to its picture, so ten1.getWidth() is the arrow
        // image width and half of it nudges the table off the cell edge.
        tb1.setPosition(table[9].getX() + ten1.getWidth() / 2.0f, table[9].getY() + table[9].getHeight());
        tb2.setPosition(table[12].getX() - ten1.getWidth() / 2.0f, table[11].getY() + table[11].getHeight());
        tb3.setPosition(table[20].getX(), table[27].getY() + ten3.getHeight() / 2.0f);
        tb4.setPosition(table[48].getX(), table[48].getY());
        tb5.setPosition(table[53].getX() + table[53].getWidth() / 1.5f, table[54].getY() + table[54].getHeight() / 2.0f);
        tb6.setPosition(table[51].getX() + ten6.getWidth() / 2.0f, table[52].getY() + table[52].getHeight() / 2.0f);
        tb7.setPosition(table[36].getX(), table[35].getY() + table[35].getHeight());
        tb8.setPosition(table[22].getX(), table[22].getY() + ten8.getHeight() / 2.0f);

        this.addActor(chuot);
        this.addActor(voi);
        this.addActor(sutu);
        this.addActor(ho);
        this.addActor(bao);
        this.addActor(soi);
        this.addActor(cho);
        this.addActor(meo);
        this.addActor(tb1);
        this.addActor(tb2);
        this.addActor(tb3);
        this.addActor(tb4);
        this.addActor(tb5);
        this.addActor(tb6);
        this.addActor(tb7);
        this.addActor(tb8);

        // Each of the eight actions waits one second, then re-enables all eight arrows and
        // disables only its own; the inner action returns true so it finishes in the same frame.
        Action a1 = Actions.sequence(Actions.delay(1.0f), new Action() {
            @Override
            public boolean act(float delta) {
                ten1.setDisabled(false);
                ten2.setDisabled(false);
                ten3.setDisabled(false);
                ten4.setDisabled(false);
                ten5.setDisabled(false);
                ten6.setDisabled(false);
                ten7.setDisabled(false);
                ten8.setDisabled(false);
                // Enabling all first and disabling one after leaves exactly one arrow in the
                // "arrow4b" look, clearing the one lit by the previous action.
                ten1.setDisabled(true);
                return true;
            }
        });


        Action a2 = Actions.sequence(Actions.delay(1.0f), new Action() {
            @Override
            public boolean act(float delta) {
                ten1.setDisabled(false);
                ten2.setDisabled(false);
                ten3.setDisabled(false);
                ten4.setDisabled(false);
                ten5.setDisabled(false);
                ten6.setDisabled(false);
                ten7.setDisabled(false);
                ten8.setDisabled(false);
                ten2.setDisabled(true);
                return true;
            }
        });

        Action a3 = Actions.sequence(Actions.delay(1.0f), new Action() {
            @Override
            public boolean act(float delta) {
                ten1.setDisabled(false);
                ten2.setDisabled(false);
                ten3.setDisabled(false);
                ten4.setDisabled(false);
                ten5.setDisabled(false);
                ten6.setDisabled(false);
                ten7.setDisabled(false);
                ten8.setDisabled(false);
                ten3.setDisabled(true);
                return true;
            }
        });

        Action a4 = Actions.sequence(Actions.delay(1.0f), new Action() {
            @Override
            public boolean act(float delta) {
                ten1.setDisabled(false);
                ten2.setDisabled(false);
                ten3.setDisabled(false);
                ten4.setDisabled(false);
                ten5.setDisabled(false);
                ten6.setDisabled(false);
                ten7.setDisabled(false);
                ten8.setDisabled(false);
                ten4.setDisabled(true);
                return true;
            }
        });

        Action a5 = Actions.sequence(Actions.delay(1.0f), new Action() {
            @Override
            public boolean act(float delta) {
                ten1.setDisabled(false);
                ten2.setDisabled(false);
                ten3.setDisabled(false);
                ten4.setDisabled(false);
                ten5.setDisabled(false);
                ten6.setDisabled(false);
                ten7.setDisabled(false);
                ten8.setDisabled(false);
                ten5.setDisabled(true);
                return true;
            }
        });

        Action a6 = Actions.sequence(Actions.delay(1.0f), new Action() {
            @Override
            public boolean act(float delta) {
                ten1.setDisabled(false);
                ten2.setDisabled(false);
                ten3.setDisabled(false);
                ten4.setDisabled(false);
                ten5.setDisabled(false);
                ten6.setDisabled(false);
                ten7.setDisabled(false);
                ten8.setDisabled(false);
                ten6.setDisabled(true);
                return true;
            }
        });

        Action a7 = Actions.sequence(Actions.delay(1.0f), new Action() {
            @Override
            public boolean act(float delta) {
                ten1.setDisabled(false);
                ten2.setDisabled(false);
                ten3.setDisabled(false);
                ten4.setDisabled(false);
                ten5.setDisabled(false);
                ten6.setDisabled(false);
                ten7.setDisabled(false);
                ten8.setDisabled(false);
                ten7.setDisabled(true);
                return true;
            }
        });

        Action a8 = Actions.sequence(Actions.delay(1.0f), new Action() {
            @Override
            public boolean act(float delta) {
                ten1.setDisabled(false);
                ten2.setDisabled(false);
                ten3.setDisabled(false);
                ten4.setDisabled(false);
                ten5.setDisabled(false);
                ten6.setDisabled(false);
                ten7.setDisabled(false);
                ten8.setDisabled(false);
                ten8.setDisabled(true);
                return true;
            }
        });

        // One pass of the sequence takes eight seconds: ten1 lights at 1 s, ten2 at 2 s, up to
        // ten8 at 8 s; forever then restarts it, so ten8 stays lit through the next one-second
        // delay until ten1 lights again at 9 s.
        this.addAction(Actions.forever(Actions.sequence(a1, a2, a3, a4, a5, a6, a7, a8)));

        Button imgText = new Button(new TextureRegionDrawable(imageAtlas.findRegion("shape5")));
        imgText.setPosition(table[22].getX() + table[22].getWidth() / 1.5f, table[22].getY());

        this.addActor(imgText);
        // This label loads its own BitmapFont instead of using the shared style, and its font is
        // scaled by 1.2 below.
        Label lb1 = new Label("The Chess can catch\n\nweaker chess like\n\ndirection of the\n\narrow", new Label.LabelStyle(new BitmapFont
                (Gdx.files.internal("data/font/font22.fnt"), fontAtlas
                        .findRegion("font22"), false), Color.BLACK));
        lb1.setFontScale(1.2f);
        // A fixed 230-unit width is given while the line breaks come from the embedded newlines in
        // the text.
        lb1.setWidth(230.0f);
        this.addActor(lb1);
        // The label starts one cell right of cell 22 beside the "shape5" panel added earlier, so
        // it is drawn on top of that panel.
        lb1.setPosition(table[22].getX() + table[22].getWidth(), table[22].getY() + table[22].getWidth() / 2.0f);


    }

    /**
     * Step 6 shows four pieces on cells 15, 18, 43 and 46 across both rivers and a piece in the
     * river on cell 29, with one crossing marked no and the other marked yes.
     */
    public void khoiTaoTut6() {
        this.clear();
        Table tb1 = new Table();
        Table tb2 = new Table();
        Table tb3 = new Table();
        Table tb4 = new Table();
        Table tb5 = new Table();

        tb1.setBackground(new TextureRegionDrawable(imageAtlas.findRegion("greentitle")));
        tb2.setBackground(new TextureRegionDrawable(imageAtlas.findRegion("greentitle")));
        tb3.setBackground(new TextureRegionDrawable(imageAtlas.findRegion("greentitle")));
        tb4.setBackground(new TextureRegionDrawable(imageAtlas.findRegion("greentitle")));
        // Only the river tile uses "green_layer", setting the in-river piece apart from the four
        // green-title tiles.
        tb5.setBackground(new TextureRegionDrawable(imageAtlas.findRegion("green_layer")));

        Image river1 = new Image(imageAtlas.findRegion("River"));
        Image river2 = new Image(imageAtlas.findRegion("River"));

        river1.setPosition(table[22].getX(), table[22].getY());
        river2.setPosition(table[25].getX(), table[25].getY());

        river1.setSize(table[0].getWidth() * 2.0f, table[0].getHeight() * 3.0f);
        river2.setSize(table[0].getWidth() * 2.0f, table[0].getHeight() * 3.0f);

        this.addActor(river1);
        this.addActor(river2);

        tb1.add(new Image(imageAtlas.findRegion("LION")));
        tb2.add(new Image(imageAtlas.findRegion("LION")));
        tb3.add(new Image(imageAtlas.findRegion("LION")));
        tb4.add(new Image(imageAtlas.findRegion("LION")));
        tb5.add(new Image(imageAtlas.findRegion("RAT")));


        tb1.setSize(table[0].getWidth(), table[0].getHeight());
        tb2.setSize(table[0].getWidth(), table[0].getHeight());
        tb3.setSize(table[0].getWidth(), table[0].getHeight());
        tb4.setSize(table[0].getWidth(), table[0].getHeight());
        tb5.setSize(table[0].getWidth(), table[0].getHeight());

        tb1.setPosition(table[15].getX(), table[15].getY());
        tb2.setPosition(table[18].getX(), table[18].getY());
        tb3.setPosition(table[43].getX(), table[43].getY());
        tb4.setPosition(table[46].getX(), table[46].getY());
        tb5.setPosition(table[29].getX(), table[29].getY());

        this.addActor(tb1);
        this.addActor(tb2);
        this.addActor(tb3);
        this.addActor(tb4);
        this.addActor(tb5);

        // Two arrow images start 10 units right of cells 14 and 17 and half a cell up, both at the
        // height taken from cell 14.
        final Image ten1 = new Image(imageAtlas.findRegion("arror"));
        final Image ten2 = new Image(imageAtlas.findRegion("arror"));

        Image check1 = new Image(imageAtlas.findRegion("no_ok"));
        Image check2 = new Image(imageAtlas.findRegion("tick_ok"));

        // The vertical offset is half the cell width, which equals half the height for square
        // cells.
        ten1.setPosition(table[14].getX() + 10.0f, table[14].getY() + table[14].getWidth() / 2.0f);
        ten2.setPosition(table[17].getX() + 10.0f, table[14].getY() + table[17].getWidth() / 2.0f);

        check1.setPosition(table[28].getX(), table[28].getY() + table[28].getWidth() / 2.0f);
        check2.setPosition(table[31].getX(), table[31].getY() + table[31].getWidth() / 2.0f);

        // The check images sit on cells 28 and 31, the "no_ok" one on the river holding the piece
        // and "tick_ok" on the other, while the caption panel is placed from cell 49.
        Button imgText = new Button(new TextureRegionDrawable(imageAtlas.findRegion("shape23")));
        imgText.setPosition(table[49].getX() + table[49].getWidth() / 2.0f, table[49].getY() + table[49].getWidth() / 2.0f);
        Label lb = new Label("Not cross the River if Rat be there", style);
        imgText.add(lb).center();

        this.addActor(ten1);
        this.addActor(ten2);
        this.addActor(check1);
        this.addActor(check2);
        this.addActor(imgText);
    }

    /**
     * Step 7 shows an elephant on cell 15, pieces in both rivers on cells 22 and 25 and one more
     * on land at cell 26, with arrows, a no and a yes mark and two captions.
     */
    public void khoiTaoTut7() {
        this.clear();

        Table tb1 = new Table();
        Table tb2 = new Table();
        Table tb3 = new Table();
        Table tb4 = new Table();

        Image river1 = new Image(imageAtlas.findRegion("River"));
        Image river2 = new Image(imageAtlas.findRegion("River"));

        river1.setPosition(table[22].getX(), table[22].getY());
        river2.setPosition(table[25].getX(), table[25].getY());

        river1.setSize(table[0].getWidth() * 2.0f, table[0].getHeight() * 3.0f);
        river2.setSize(table[0].getWidth() * 2.0f, table[0].getHeight() * 3.0f);

        tb1.setBackground(new TextureRegionDrawable(imageAtlas.findRegion("greentitle")));
        // The two in-river tiles get "green_layer" backgrounds, the two land tiles "greentitle",
        // matching the marking used in step 6.
        tb2.setBackground(new TextureRegionDrawable(imageAtlas.findRegion("green_layer")));
        tb3.setBackground(new TextureRegionDrawable(imageAtlas.findRegion("green_layer")));
        tb4.setBackground(new TextureRegionDrawable(imageAtlas.findRegion("greentitle")));

        tb1.add(new Image(imageAtlas.findRegion("ELEPHANT")));
        tb2.add(new Image(imageAtlas.findRegion("RAT")));
        tb3.add(new Image(imageAtlas.findRegion("RAT")));
        tb4.add(new Image(imageAtlas.findRegion("RAT")));

        tb1.setPosition(table[15].getX(), table[15].getY());
        tb2.setPosition(table[22].getX(), table[22].getY());
        tb3.setPosition(table[25].getX(), table[25].getY());
        tb4.setPosition(table[26].getX(), table[26].getY());

        tb1.setSize(table[0].getWidth(), table[0].getHeight());
        tb2.setSize(table[0].getWidth(), table[0].getHeight());
        tb3.setSize(table[0].getWidth(), table[0].getHeight());
        tb4.setSize(table[0].getWidth(), table[0].getHeight());

        Image ten1 = new Image(imageAtlas.findRegion("Arrow3"));
        ten1.setPosition(table[14].getX() + table[14].getWidth() / 2.0f, table[14].getY() + table[14].getWidth() / 2.0f);

        Image ten2 = new Image(imageAtlas.findRegion("Arrow3"));
        // Dividing by 1.5 puts the second arrow two thirds of a cell right of cell 19 at the
        // height of cell 18; with an 80 cell at x=240 that is x=293.3.
        ten2.setPosition(table[19].getX() + table[19].getWidth() / 1.5f, table[18].getY() + table[18].getWidth() / 2.0f);
        // An Image's origin defaults to its bottom-left corner, so this 90-degree turn swings the
        // arrow around that corner rather than its centre.
        ten2.setRotation(90.0f);

        Image check1 = new Image(imageAtlas.findRegion("no_ok"));
        Image check2 = new Image(imageAtlas.findRegion("tick_ok"));

        check1.setPosition(table[21].getX() + (table[21].getWidth()) / 2.5f, table[21].getY());
        // Both marks are scaled by factors from the "Tutorial" dimensions; only one key per mark
        // is read and passed as a single value, so x and y scale alike.
        check1.setScale(game.getDimen("Tutorial", "check1ScaleTut7_x"));

        check2.setPosition(table[18].getX() + (table[18].getWidth()) / 1.3f, table[18].getY() + (table[18].getWidth()) / 2.2f);
        check2.setScale(game.getDimen("Tutorial", "check2ScaleTut7_x"));


        // Each caption is a "Shape-231" image with a separately placed label, the label shifted to
        // 1/1.5 of a cell right and a fifth of a cell up from the same anchor cell (3, then 42).
        Image imgText1 = new Image(imageAtlas.findRegion("Shape-231"));
        imgText1.setPosition(table[3].getX() + (table[3].getWidth()) / 3.0f, table[3].getY());


        // The text breaks lines itself with doubled newlines, giving a blank line between rows.
        Label lb1 = new Label("Rat can catch other\n\nRat opponent in the\n\nsame river", style);
        lb1.setPosition(table[3].getX() + (table[3].getWidth()) / 1.5f, table[3].getY() + (table[3].getWidth()) / 5.0f);

        Image imgText2 = new Image(imageAtlas.findRegion("Shape-231"));
        imgText2.setPosition(table[42].getX() + (table[42].getWidth()) / 3.0f, table[42].getY());

        Label lb2 = new Label("Rat in river can't catch\n\nother chess in land\n\nand back", style);
        lb2.setPosition(table[42].getX() + (table[42].getWidth()) / 1.5f, table[42].getY() + (table[42].getWidth()) / 5.0f);

        // Rivers go in first, then tiles, arrows and marks, and finally each caption image before
        // its label so the text is drawn over its bubble.
        this.addActor(river1);
        this.addActor(river2);
        this.addActor(tb1);
        this.addActor(tb2);
        this.addActor(tb3);
        this.addActor(tb4);
        this.addActor(ten1);
        this.addActor(ten2);
        this.addActor(check1);
        this.addActor(check2);

        this.addActor(imgText1);
        this.addActor(lb1);
        this.addActor(imgText2);
        this.addActor(lb2);
    }

}
