/*
 * Builds a help screen that lays out a static copy of the play screen on a MyStage and puts a
 * TutScreen actor over it. The constructor does all the work in one pass. It loads three atlases
 * from game.manager and creates the background, bars, strips, clocks, name labels and avatars. It
 * then builds the 7-by-9 grid of BanCo cells and two tables of eight piece buttons, and finally
 * positions everything relative to each other. Order matters, because later placements read the
 * sizes and positions set by earlier ones, and the TutScreen is given the finished cell array.
 * getInstance keeps one shared screen, and show makes the tutorial visible each time the screen
 * appears.
 */
package vpoint.chinhnb.animalchess.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import vpoint.chinhnb.animalchess.effect.TrapEffect;
import vpoint.chinhnb.animalchess.entities.BanCo;
import vpoint.chinhnb.animalchess.entities.MyStage;
import vpoint.chinhnb.animalchess.entities.QuanCo;
import vpoint.chinhnb.animalchess.tutorial.TutScreen;

public class HelpScreen extends AbstractScreen {
    /**
     * Set by getInstance on its first call and reused after that.
     */
    public static HelpScreen instance;
    /**
     * Filled by khoiTaoBanCo with 63 cells in row-major order, seven per row, so index 59 is row
     * 8, column 3.
     */
    public BanCo[] oBanCo;
    public QuanCo p1Rat, p1Cat, p1Dog, p1Wolf, p1Leopard, p1Tiger, p1Lion, p1Elephant;
    public QuanCo p2Rat, p2Cat, p2Dog, p2Wolf, p2Leopard, p2Tiger, p2Lion, p2Elephant;
    /**
     * Placed on the grid's special cells in khoiTaoBanCo; each one gets either a DEN or a TRAP
     * image.
     */
    public QuanCo hoa1, hoa2, hoa3, hoa6, hoa4, hoa5, den1, den2;
    Label.LabelStyle timeStyle1, timeStyle2, nameStyle;
    public Label time1, time2;
    public Label player1Name, player2Name;
    private TextureAtlas imageAtlas;
    private TextureAtlas fontAtlas;
    private TextureAtlas saoAtlas;
    //Drawable cho quan co
    private TextureRegionDrawable catOn, dogOn, lionOn, elephantOn, ratOn, tigerOn, wolfOn, leopardOn;
    /**
     * Each piece button shows its off image in the normal state and the matching on image when
     * disabled; the top and bottom tables share these drawable instances.
     */
    private TextureRegionDrawable catOff, dogOff, lionOff, elephantOff, ratOff, tigerOff, wolfOff, leopardOff;

    TextureRegionDrawable replayOn, replayOff, settingOn, settingOff;

    public int endGame = 0;
    public MyStage stage;
    public static int turn = 0;
    Image screen;
    public Image barTren, barDuoi, nenBanco;
    Image blogTren1, blogTren2, blogDuoi1, blogDuoi2;
    Button setting, replay;
    public Image select;
    TrapEffect trap;
    public Table tableTren, tableDuoi;
    public Button rat1, cat1, dog1, wolf1, leopard1, tiger1, lion1, elephant1;
    public Button rat2, cat2, dog2, wolf2, leopard2, tiger2, lion2, elephant2;
    public static boolean click = false;
    TextureRegionDrawable clockOff, clockOn;
    public Button clock1, clock2;


    /**
     * Needs the play.pack, fontPack.pack and sao.pack atlases already loaded in game.manager,
     * since AssetManager.get fails for an asset it does not hold. All sizes and positions are read
     * through game.getDimen with the "PlayScreen" key.
     */
    public HelpScreen() {
        stage = new MyStage(game);
        stage.loaiStage = 1;
        imageAtlas = game.manager.get("data/graphics/images/play/play.pack", TextureAtlas.class);
        fontAtlas = game.manager.get("data/graphics/images/home/fontPack.pack", TextureAtlas.class);
        saoAtlas = game.manager.get("data/graphics/images/play/sao.pack", TextureAtlas.class);
        screen = new Image(imageAtlas.findRegion("BG_GP"));

        // The background fills the stage and is added first, so every later actor draws over it.
        screen.setFillParent(true);
        barTren = new Image(imageAtlas.findRegion("yellow-bar"));
        barDuoi = new Image(imageAtlas.findRegion("yellow-bar"));
        nenBanco = new Image(imageAtlas.findRegion("greenlayout"));
        barTren.setSize(stage.getWidth(), game.getDimen("PlayScreen", "barTrenSize_y"));
        barDuoi.setPosition(game.getDimen("PlayScreen", "barDuoi_x"), game.getDimen("PlayScreen", "barDuoi_y"));
        barDuoi.setSize(stage.getWidth(), game.getDimen("PlayScreen", "barDuoiSize_y"));
        nenBanco.setPosition(game.getDimen("PlayScreen", "nenBanco_x"), game.getDimen("PlayScreen", "nenBanco_y"));
        nenBanco.setSize(game.getDimen("PlayScreen", "nenBancoSize_x"), game.getDimen("PlayScreen", "nenBancoSize_y"));
        blogTren1 = new Image(imageAtlas.findRegion("blog1"));
        blogTren2 = new Image(imageAtlas.findRegion("blog2"));
        blogDuoi1 = new Image(imageAtlas.findRegion("blog1"));
        blogDuoi2 = new Image(imageAtlas.findRegion("blog2"));
        select = new Image(imageAtlas.findRegion("select"));
        trap = new TrapEffect();
        // The top bar is turned 180 degrees around its center, given by the origin set next, so it
        // mirrors the bottom bar.
        barTren.setRotation(180f);
        barTren.setOrigin(barTren.getWidth() / 2, barTren.getHeight() / 2);
        stage.addActor(screen);
        stage.addActor(nenBanco);
        stage.addActor(barTren);
        stage.addActor(barDuoi);
        stage.addActor(blogTren1);
        stage.addActor(blogTren2);
        stage.addActor(blogDuoi1);
        stage.addActor(blogDuoi2);
        // The setting and replay buttons must exist before the layout calls below use them as
        // anchors.
        caiDatSettingButton();
        caiDatReplayButton();
        stage.addActor(select);
        // Hidden until needed; it is added again further down, after the grid exists.
        select.setVisible(false);
        clockOff = new TextureRegionDrawable(imageAtlas.findRegion("timeout"));
        clockOn = new TextureRegionDrawable(imageAtlas.findRegion("SHAPE_time"));
        clock1 = new Button(clockOff);
        clock2 = new Button(clockOff);
        // Each Button(Drawable) gets its own style, so setting disabled here affects only that
        // clock; it shows SHAPE_time while disabled and timeout otherwise.
        clock1.getStyle().disabled = clockOn;
        clock2.getStyle().disabled = clockOn;
        clock1.setPosition(game.getDimen("PlayScreen", "clock1_x"), game.getDimen("PlayScreen", "clock1_y"));
        clock2.setPosition(game.getDimen("PlayScreen", "clock2_x"), game.getDimen("PlayScreen", "clock2_y"));
        clock1.setSize(game.getDimen("PlayScreen", "clockSize_x"), game.getDimen("PlayScreen", "clockSize_y"));
        clock2.setSize(game.getDimen("PlayScreen", "clockSize_x"), game.getDimen("PlayScreen", "clockSize_y"));
        //hinh anh nguoi choi ca 2 ben
        avatar1 = new Image(imageAtlas.findRegion("people"));
        avatar2 = new Image(imageAtlas.findRegion("people"));
        avatar1.setPosition(game.getDimen("PlayScreen", "avar1_x"), game.getDimen("PlayScreen", "avar1_y"));
        avatar2.setPosition(game.getDimen("PlayScreen", "avar2_x"), game.getDimen("PlayScreen", "avar2_y"));
        // Three separate font and style objects are made so that recoloring the time styles below
        // does not change the name labels, which stay white.
        timeStyle1 = new Label.LabelStyle(new BitmapFont(Gdx.files.internal("data/font/font22bold.fnt"), fontAtlas.findRegion("font22bold"), false), Color.WHITE);
        timeStyle2 = new Label.LabelStyle(new BitmapFont(Gdx.files.internal("data/font/font22bold.fnt"), fontAtlas.findRegion("font22bold"), false), Color.WHITE);
        nameStyle = new Label.LabelStyle(new BitmapFont(Gdx.files.internal("data/font/font22bold.fnt"), fontAtlas.findRegion("font22bold"), false), Color.WHITE);
        time1 = new Label("00:00", timeStyle1);
        time2 = new Label("00:00", timeStyle2);
        // Label draws with its style's fontColor, so this turns both clock times black even though
        // their styles were built white.
        time1.getStyle().fontColor = Color.BLACK;
        time2.getStyle().fontColor = Color.BLACK;
        // A Button is a Table, so the time label sits as a centered cell inside the clock, lifted
        // 10 units from its bottom.
        clock1.add(time1).center().padBottom(10);
        clock2.add(time2).center().padBottom(10);
        player1Name = new Label("Player 1", nameStyle);
        player2Name = new Label("Player 2", nameStyle);
        player1Name.setPosition(game.getDimen("PlayScreen", "player1Name_x"), (game.getDimen("PlayScreen", "player1Name_y")));
        player2Name.setPosition(game.getDimen("PlayScreen", "player2Name_x"), (game.getDimen("PlayScreen", "player2Name_y")));
        imgMoveTime1 = new Image(imageAtlas.findRegion("movetime"));
        imgMoveTime2 = new Image(imageAtlas.findRegion("movetime"));
        imgMoveTime1.setPosition(game.getDimen("PlayScreen", "imgMoveTime1_x"), (game.getDimen("PlayScreen", "imgMoveTime1_y")));
        imgMoveTime2.setPosition(game.getDimen("PlayScreen", "imgMoveTime2_x"), (game.getDimen("PlayScreen", "imgMoveTime2_y")));
        stage.addActor(avatar1);
        stage.addActor(avatar2);
        stage.addActor(clock1);
        stage.addActor(clock2);
        stage.addActor(player1Name);
        stage.addActor(player2Name);
        stage.addActor(imgMoveTime1);
        stage.addActor(imgMoveTime2);
        layout(barTren, stage, null, 9, 0, 0, 0, 0);
        layout(setting, stage, barTren, 528, 0, 0, 0, 0);
        layout(setting, stage, barTren, 1, 10, 0, 0, 0);
        layout(nenBanco, stage, barTren, 16, 0, 0, 0, 0);
        layout(blogTren1, stage, setting, 9, 80, 0, 0, 0);
        layout(blogTren2, stage, clock1, 9, 80, 0, 0, 0);
        // Centers the board background horizontally and puts its top edge at stage height minus
        // the top bar height plus 10, so it overlaps the top bar by 10 units.
        nenBanco.setPosition((stage.getWidth() - nenBanco.getWidth()) / 2, stage.getHeight() - nenBanco.getHeight() - barTren.getHeight() + 10);
        // The bottom bar's height follows the board background's y plus 10, so it depends on the
        // line above.
        barDuoi.setHeight(nenBanco.getY() + 10);
        // Must run after the board background has its final position, because the first cell is
        // placed 30 units right and 50 units up from it; the piece tables are built next so the
        // layout below can use them.
        khoiTaoBanCo();
        khoiTaoOChuaQuanCo();
        layout(clock1, stage, barTren, 528, 0, 10, 0, 0);
        layout(avatar1, stage, null, 2, 0, 0, 10, 0);
        layout(tableTren, stage, blogTren1, 1, 5, 0, 0, 0);
        layout(tableTren, stage, blogTren1, 8, 0, -7, 0, 0);
        // The top table fills the gap between the setting button and clock1, less 20. With setting
        // at x 10 and width 60, and clock1 at x 300, the width is 300 - 70 - 20 = 210, and the
        // strip behind it becomes 220.
        tableTren.setWidth(clock1.getX() - setting.getX() - setting.getWidth() - 20);
        blogTren1.setWidth(tableTren.getWidth() + 10);
        avatar1.setY(blogTren1.getY());
        clock1.setY(blogTren1.getY());
        // The second top strip starts 5 units right of clock1, and its width makes it end 10 units
        // before avatar1: the end is clock1's right edge + 5 + width = avatar1.x - 10.
        blogTren2.setPosition(clock1.getX() + clock1.getWidth() + 5, blogTren1.getY());
        blogTren2.setWidth(avatar1.getX() - clock1.getX() - clock1.getWidth() - 15);
        layout(player1Name, stage, blogTren2, 528, 0, 0, 0, 0);
        layout(imgMoveTime1, stage, clock1, 528, 0, 0, 0, 0);
        layout(imgMoveTime1, stage, clock1, 128, 0, 0, 0, 0);
        layout(replay, stage, barDuoi, 530, 0, 0, 10, 0);
        layout(clock2, stage, barDuoi, 528, 0, 10, 0, 0);
        layout(avatar2, stage, barDuoi, 528, 0, 0, 0, 0);
        layout(avatar2, stage, barDuoi, 1, 10, 0, 0, 0);
        blogDuoi1.setPosition(clock2.getX() + clock2.getWidth() + 5, clock2.getY());
        // Same rule as the top table, with the replay button in place of setting.
        tableDuoi.setWidth(replay.getX() - clock2.getX() - clock2.getWidth() - 20);
        blogDuoi1.setWidth(tableDuoi.getWidth() + 10);
        layout(tableDuoi, stage, blogDuoi1, 2, 0, 0, 5, 0);
        layout(tableDuoi, stage, blogDuoi1, 8, 0, -7, 0, 0);
        blogDuoi2.setPosition(avatar2.getX() + avatar2.getWidth() + 5, blogDuoi1.getY());
        // Starts 5 units right of avatar2 and ends 10 units before clock2, the same pattern as the
        // second top strip.
        blogDuoi2.setWidth(clock2.getX() - avatar2.getX() - avatar2.getWidth() - 15);
        avatar2.setY(blogDuoi1.getY());
        clock2.setY(blogDuoi1.getY());
        // Replay sits 10 units above the bottom clock's y.
        replay.setY(clock2.getY() + 10);
        layout(player2Name, stage, blogDuoi2, 528, 0, 0, 0, 0);
        layout(imgMoveTime2, stage, clock2, 528, 0, 0, 0, 0);
        layout(imgMoveTime2, stage, clock2, 128, 0, 0, 0, 0);
        // Adding an actor that already has a parent first removes it, so this moves the selection
        // image to the end of the draw order, above the cells and special-cell pieces created
        // since.
        stage.addActor(select);
        select.setVisible(false);
        // Sized to one grid cell, with a centered origin, so it covers exactly one cell.
        select.setSize(oBanCo[0].getWidth(), oBanCo[0].getHeight());
        select.setOrigin(select.getWidth() / 2, select.getHeight() / 2);
        // Gets the finished cell array and the stage size; it is added last so it draws over the
        // whole layout.
        tutScreen = new TutScreen(oBanCo, stage.getWidth(), stage.getHeight());
        stage.addActor(tutScreen);
    }

    /**
     * Declared here but assigned in the constructor above; field order in the class does not
     * affect that.
     */
    Image avatar1;
    Image avatar2;
    Image imgMoveTime1;
    Image imgMoveTime2;

    /**
     * Builds an on and an off drawable for each of the eight pieces. khoiTaoOChuaQuanCo calls it
     * first, because its buttons need these drawables before they can be made. Each call creates
     * new drawables.
     */
    public void khoiTaoDrawable() {
        catOn = new TextureRegionDrawable(imageAtlas.findRegion("CAT"));
        catOff = new TextureRegionDrawable(imageAtlas.findRegion("cat_off"));
        dogOn = new TextureRegionDrawable(imageAtlas.findRegion("DOG"));
        dogOff = new TextureRegionDrawable(imageAtlas.findRegion("dog_off"));
        lionOn = new TextureRegionDrawable(imageAtlas.findRegion("LION"));
        lionOff = new TextureRegionDrawable(imageAtlas.findRegion("Lion_off"));
        elephantOn = new TextureRegionDrawable(imageAtlas.findRegion("ELEPHANT"));
        elephantOff = new TextureRegionDrawable(imageAtlas.findRegion("elephant_off"));
        ratOn = new TextureRegionDrawable(imageAtlas.findRegion("RAT"));
        ratOff = new TextureRegionDrawable(imageAtlas.findRegion("rat_off"));
        tigerOn = new TextureRegionDrawable(imageAtlas.findRegion("TIGER"));
        tigerOff = new TextureRegionDrawable(imageAtlas.findRegion("tiger_off"));
        wolfOn = new TextureRegionDrawable(imageAtlas.findRegion("WOFL"));
        wolfOff = new TextureRegionDrawable(imageAtlas.findRegion("wofl_off"));
        leopardOn = new TextureRegionDrawable(imageAtlas.findRegion("LEOPARD"));
        leopardOff = new TextureRegionDrawable(imageAtlas.findRegion("leopard_off"));

    }

    /**
     * Creates tableTren and tableDuoi, each holding eight buttons in two rows of four: rat, cat,
     * dog, wolf, then tiger, leopard, lion, elephant. Their sizes and positions come from
     * dimensions here, but the constructor later resets their widths and positions.
     */
    public void khoiTaoOChuaQuanCo() {
        khoiTaoDrawable();
        //Tao chuong trinh 8 quan co player2
        cat1 = new Button(catOff);
        dog1 = new Button(dogOff);
        lion1 = new Button(lionOff);
        elephant1 = new Button(elephantOff);
        rat1 = new Button(ratOff);
        tiger1 = new Button(tigerOff);
        wolf1 = new Button(wolfOff);
        leopard1 = new Button(leopardOff);
        // A button shows its off image normally and switches to the on image when disabled.
        elephant1.getStyle().disabled = elephantOn;
        rat1.getStyle().disabled = ratOn;
        cat1.getStyle().disabled = catOn;
        dog1.getStyle().disabled = dogOn;
        lion1.getStyle().disabled = lionOn;
        tiger1.getStyle().disabled = tigerOn;
        leopard1.getStyle().disabled = leopardOn;

        wolf1.getStyle().disabled = wolfOn;
        tableTren = new Table();
        tableTren.setSize(game.getDimen("PlayScreen", "tbSize_x"), game.getDimen("PlayScreen", "tbSize_y"));
        tableTren.setPosition(game.getDimen("PlayScreen", "tbTren_x"), game.getDimen("PlayScreen", "tbTren_y"));
        stage.addActor(tableTren);
        tableTren.add(rat1);
        tableTren.add(cat1);
        tableTren.add(dog1);
        tableTren.add(wolf1);
        tableTren.row();
        tableTren.add(tiger1);
        tableTren.add(leopard1);
        tableTren.add(lion1);
        tableTren.add(elephant1);
        //Tao chuong trinh 8 quan co player1
        cat2 = new Button(catOff);
        dog2 = new Button(dogOff);
        lion2 = new Button(lionOff);
        elephant2 = new Button(elephantOff);
        rat2 = new Button(ratOff);
        tiger2 = new Button(tigerOff);
        wolf2 = new Button(wolfOff);
        leopard2 = new Button(leopardOff);
        elephant2.getStyle().disabled = elephantOn;
        rat2.getStyle().disabled = ratOn;
        cat2.getStyle().disabled = catOn;
        dog2.getStyle().disabled = dogOn;
        lion2.getStyle().disabled = lionOn;
        tiger2.getStyle().disabled = tigerOn;
        leopard2.getStyle().disabled = leopardOn;
        wolf2.getStyle().disabled = wolfOn;
        tableDuoi = new Table();
        tableDuoi.setSize(game.getDimen("PlayScreen", "tbSize_x"), game.getDimen("PlayScreen", "tbSize_y"));
        tableDuoi.setPosition(game.getDimen("PlayScreen", "tbDuoi_x"), game.getDimen("PlayScreen", "tbDuoi_y"));
        stage.addActor(tableDuoi);
        tableDuoi.add(rat2);
        tableDuoi.add(cat2);
        tableDuoi.add(dog2);
        tableDuoi.add(wolf2);
        tableDuoi.row();
        tableDuoi.add(tiger2);
        tableDuoi.add(leopard2);
        tableDuoi.add(lion2);
        tableDuoi.add(elephant2);
    }

    /**
     * Replay shows replay1 normally and replay2 while disabled; the constructor's layout later
     * replaces its starting position.
     */
    public void caiDatReplayButton() {
        replayOff = new TextureRegionDrawable(imageAtlas.findRegion("replay1"));
        replayOn = new TextureRegionDrawable(imageAtlas.findRegion("replay2"));
        replay = new Button(replayOff);
        replay.getStyle().disabled = replayOn;
        replay.setPosition(game.getDimen("PlayScreen", "btnReplay_x"), game.getDimen("PlayScreen", "btnReplay_y"));
        stage.addActor(replay);
    }

    /**
     * Works like the replay button, using setting1 and setting2; the constructor uses it as the
     * anchor for the top table.
     */
    public void caiDatSettingButton() {
        settingOff = new TextureRegionDrawable(imageAtlas.findRegion("setting1"));
        settingOn = new TextureRegionDrawable(imageAtlas.findRegion("setting2"));
        setting = new Button(settingOff);
        setting.getStyle().disabled = settingOn;
        setting.setPosition(game.getDimen("PlayScreen", "btnSetting_x"), game.getDimen("PlayScreen", "btnSetting_y"));
        stage.addActor(setting);
    }

    //Khoi tao ban co
    public void khoiTaoBanCo() {
        // 63 cells, laid out as 9 rows of 7.
        oBanCo = new BanCo[63];
        for (int j = 0; j < 63; j++) {
            oBanCo[j] = new BanCo();
            // Every cell gets the same size, which the placement loops below depend on, since they
            // use cell 0's width and each cell's own height.
            oBanCo[j].setSize(game.getDimen("PlayScreen", "tbPlaySize_x"), game.getDimen("PlayScreen", "tbPlaySize_y"));
            oBanCo[j].setBackground(new TextureRegionDrawable(imageAtlas.findRegion("greentitle")));
            stage.addActor(oBanCo[j]);
        }
        oBanCo[0].setPosition(nenBanco.getX() + 30, nenBanco.getY() + 50);
        // Each loop places one row. Index i in row r goes to x = x0 + (i - 7r) * width and y = y0
        // + r * height, so cell 10 lands one row up and three columns over. The first iteration
        // puts cell 0 on its own position.
        for (int l = 0; l < 7; l++) {
            oBanCo[l].setPosition(oBanCo[0].getX() + l * oBanCo[0].getWidth(), oBanCo[0].getY() + 0 * oBanCo[l].getHeight());
        }
        for (int m = 7; m < 14; m++) {
            oBanCo[m].setPosition(oBanCo[0].getX() + (m - 7) * oBanCo[0].getWidth(), oBanCo[0].getY() + 1 * oBanCo[m].getHeight());
        }
        for (int n = 14; n < 21; n++) {
            oBanCo[n].setPosition(oBanCo[0].getX() + (n - 14) * oBanCo[0].getWidth(), oBanCo[0].getY() + 2 * oBanCo[n].getHeight());
        }
        for (int p = 21; p < 28; p++) {
            oBanCo[p].setPosition(oBanCo[0].getX() + (p - 21) * oBanCo[0].getWidth(), oBanCo[0].getY() + 3 * oBanCo[p].getHeight());
        }
        for (int q = 28; q < 35; q++) {
            oBanCo[q].setPosition(oBanCo[0].getX() + (q - 28) * oBanCo[0].getWidth(), oBanCo[0].getY() + 4 * oBanCo[q].getHeight());
        }
        for (int k = 35; k < 42; k++) {
            oBanCo[k].setPosition(oBanCo[0].getX() + (k - 35) * oBanCo[0].getWidth(), oBanCo[0].getY() + 5 * oBanCo[k].getHeight());
        }
        for (int k = 42; k < 49; k++) {
            oBanCo[k].setPosition(oBanCo[0].getX() + (k - 42) * oBanCo[0].getWidth(), oBanCo[0].getY() + 6 * oBanCo[k].getHeight());
        }
        for (int k = 49; k < 56; k++) {
            oBanCo[k].setPosition(oBanCo[0].getX() + (k - 49) * oBanCo[0].getWidth(), oBanCo[0].getY() + 7 * oBanCo[k].getHeight());
        }
        for (int k = 56; k < 63; k++) {
            oBanCo[k].setPosition(oBanCo[0].getX() + (k - 56) * oBanCo[0].getWidth(), oBanCo[0].getY() + 8 * oBanCo[k].getHeight());
        }
        //Khoi tao bay & ho
        den1 = new QuanCo(imageAtlas);
        den1.setScreen(new Image(imageAtlas.findRegion("DEN")));
        hoa1 = new QuanCo(imageAtlas);
        hoa1.setScreen(new Image(imageAtlas.findRegion("TRAP")));
        hoa2 = new QuanCo(imageAtlas);
        hoa2.setScreen(new Image(imageAtlas.findRegion("TRAP")));
        hoa3 = new QuanCo(imageAtlas);
        hoa3.setScreen(new Image(imageAtlas.findRegion("TRAP")));
        den2 = new QuanCo(imageAtlas);
        den2.setScreen(new Image(imageAtlas.findRegion("DEN")));
        hoa4 = new QuanCo(imageAtlas);
        hoa4.setScreen(new Image(imageAtlas.findRegion("TRAP")));
        hoa5 = new QuanCo(imageAtlas);
        hoa5.setScreen(new Image(imageAtlas.findRegion("TRAP")));
        hoa6 = new QuanCo(imageAtlas);
        hoa6.setScreen(new Image(imageAtlas.findRegion("TRAP")));
        stage.addActor(den1);
        stage.addActor(hoa1);
        stage.addActor(hoa2);
        stage.addActor(hoa3);
        stage.addActor(den2);
        stage.addActor(hoa4);
        stage.addActor(hoa5);
        stage.addActor(hoa6);
        // The specials sit in column 3 of the two end rows: DEN on cell 3 with TRAP on 2, 4 and 10
        // (row 1, column 3), and DEN on cell 59 with TRAP on 58, 60 and 52, mirroring them.
        den1.setPosition(oBanCo[3].getX(), oBanCo[3].getY());
        hoa1.setPosition(oBanCo[2].getX(), oBanCo[2].getY());
        hoa2.setPosition(oBanCo[4].getX(), oBanCo[4].getY());
        hoa3.setPosition(oBanCo[10].getX(), oBanCo[10].getY());
        den2.setPosition(oBanCo[59].getX(), oBanCo[59].getY());
        hoa4.setPosition(oBanCo[52].getX(), oBanCo[52].getY());
        hoa5.setPosition(oBanCo[58].getX(), oBanCo[58].getY());
        hoa6.setPosition(oBanCo[60].getX(), oBanCo[60].getY());

        // These flags mark the same cells as the images placed above, so moving an image needs its
        // matching flag moved too.
        oBanCo[3].den1 = true;
        oBanCo[2].trap1 = true;
        oBanCo[4].trap1 = true;
        oBanCo[10].trap1 = true;
        oBanCo[60].trap2 = true;
        oBanCo[58].trap2 = true;
        oBanCo[59].den2 = true;
        oBanCo[52].trap2 = true;
        //Khoi tao song
        Image water1 = new Image(imageAtlas.findRegion("River"));
        Image water2 = new Image(imageAtlas.findRegion("River"));
        // Each river image starts at its corner cell and spans two columns by three rows. From
        // cell 22 it covers 22, 23, 29, 30, 36 and 37, and from cell 25 it covers 25, 26, 32, 33,
        // 39 and 40, which are the twelve cells flagged water below.
        water1.setPosition(oBanCo[22].getX(), oBanCo[22].getY());
        water1.setSize(oBanCo[0].getWidth() * 2, oBanCo[0].getHeight() * 3);
        water2.setPosition(oBanCo[25].getX(), oBanCo[25].getY());
        water2.setSize(oBanCo[0].getWidth() * 2, oBanCo[0].getHeight() * 3);
        stage.addActor(water1);
        stage.addActor(water2);
        oBanCo[22].water = true;
        oBanCo[29].water = true;
        oBanCo[36].water = true;
        oBanCo[23].water = true;
        oBanCo[30].water = true;
        oBanCo[37].water = true;
        oBanCo[25].water = true;
        oBanCo[32].water = true;
        oBanCo[39].water = true;
        oBanCo[26].water = true;
        oBanCo[33].water = true;
        oBanCo[40].water = true;
    }

    @Override
    public MyStage getStage() {
        return stage;
    }

    /**
     * Creates the screen on the first call and returns the same one afterwards, so the
     * constructor's layout runs once.
     */
    public static HelpScreen getInstance() {

        if (instance == null)
            instance = new HelpScreen();

        return instance;
    }

    /**
     * Marks the bottom bar with bar_select and resets the top bar; setDrawablePlayer2 does the
     * reverse. Each call makes new drawables.
     */
    public void setDrawablePlayer1() {
        barDuoi.setDrawable(new TextureRegionDrawable(imageAtlas.findRegion("bar_select")));
        barTren.setDrawable(new TextureRegionDrawable(imageAtlas.findRegion("yellow-bar")));
    }

    public void setDrawablePlayer2() {
        barTren.setDrawable(new TextureRegionDrawable(imageAtlas.findRegion("bar_select")));
        barDuoi.setDrawable(new TextureRegionDrawable(imageAtlas.findRegion("yellow-bar")));
    }

    /**
     * Left empty, so this screen runs no per-frame update of its own.
     */
    @Override
    public void act(float delta) {
    }

    /**
     * Set at the end of the constructor; show relies on it being non-null.
     */
    private TutScreen tutScreen;


    @Override
    public void show() {
        super.show();
        tutScreen.setVisible(true);
        game.setBanner(false);
    }
}
