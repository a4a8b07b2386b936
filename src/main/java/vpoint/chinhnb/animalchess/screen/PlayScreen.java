/*
 * Builds and runs the play screen of a two-sided board game on a libGDX scene2d stage. The
 * constructor loads three texture atlases and, in a fixed order, creates the background and player
 * bars, a 63-square board marked with dens, traps and water, each side's eight pieces and tray
 * buttons, and the clocks, names and overlays, placing them with the inherited layout helper and
 * measured gaps. playGame must run next to choose the players, the first mover and the move time,
 * and to open a GameRecord. Each frame, act reads the board squares and the public turn, endGame
 * and dieuKhienClock fields. This class only reads those fields, apart from act marking a handled
 * end. From them act passes the move to a player, ticks clocks, hides occupied traps, spins them,
 * and once shows the result and saves the record.
 */
package vpoint.chinhnb.animalchess.screen;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;

import java.util.Date;

import vpoint.chinhnb.animalchess.effect.BomNo;
import vpoint.chinhnb.animalchess.effect.ParticleEffectActor;
import vpoint.chinhnb.animalchess.effect.ParticleEffectPool;
import vpoint.chinhnb.animalchess.effect.TrapEffect;
import vpoint.chinhnb.animalchess.entities.BanCo;
import vpoint.chinhnb.animalchess.entities.Computer;
import vpoint.chinhnb.animalchess.entities.GameRecord;
import vpoint.chinhnb.animalchess.entities.MyStage;
import vpoint.chinhnb.animalchess.entities.Player;
import vpoint.chinhnb.animalchess.entities.Player1;
import vpoint.chinhnb.animalchess.entities.Player2;
import vpoint.chinhnb.animalchess.entities.QuanCo;
import vpoint.chinhnb.animalchess.group.NotificationScreen;
import vpoint.chinhnb.animalchess.group.SettingGroup;
import vpoint.chinhnb.animalchess.tween.MyTween;

/**
 * game, tweenManager, layout and the ALIGN_ constants used throughout are inherited, not declared
 * here.
 */
public class PlayScreen extends AbstractScreen {
    /**
     * Shared screen returned by getInstance, which creates it on its first call while it is still
     * null.
     */
    public static PlayScreen instance;
    /**
     * select is sized to one board square at the end of the constructor and starts hidden.
     */
    public Image barTren , barDuoi, select, nenBanco;

    /**
     * Built on the inherited tweenManager and added to the stage hidden.
     */
    public BomNo bom;
    Button setting, replay;
    SettingGroup settingGroup;
    private TextureAtlas imageAtlas, fontAtlas, saoAtlas;
    TextureRegionDrawable settingOn , settingOff;
    TextureRegionDrawable replayOn , replayOff;

    // khai bao o chua quan co
    Image blogTren1, blogTren2, blogDuoi1 , blogDuoi2;
    /**
     * Tray buttons for the top table. Each button's disabled style holds the matching On picture,
     * so setDisabled(true) swaps its Off picture for the On one.
     */
    public Button lion1, tiger1, leopard1, elephant1, rat1, wolf1, dog1, cat1;
    /**
     * The same eight kinds for the bottom table, sharing the On and Off drawables of the top set.
     */
    public Button  lion2, tiger2, leopard2, elephant2, rat2, wolf2, dog2, cat2;
    public Table tableTren, tableDuoi;
    private TextureRegionDrawable lionOn , lionOff;
    private TextureRegionDrawable tigerOn , tigerOff;
    private TextureRegionDrawable leopardOn , leopardOff;
    private TextureRegionDrawable elephantOn , elephantOff;
    private TextureRegionDrawable ratOn , ratOff;
    private TextureRegionDrawable wolfOn , wolfOff;
    private TextureRegionDrawable dogOn , dogOff;
    private TextureRegionDrawable catOn , catOff;

    // khai bao trap
    public QuanCo hoa1, hoa2, hoa3, hoa4, hoa5,hoa6, den1,den2;
    TrapEffect trap;

    // khao bao quan co
    public QuanCo p1Rat, p1Cat, p1Dog, p1Wolf, p1Lion, p1Tiger, p1Elephant, p1Leopard;
    public QuanCo p2Rat, p2Cat, p2Dog, p2Wolf, p2Lion, p2Tiger, p2Elephant, p2Leopard;

    // khai bao bang nen o chua quan co , nen cua bang co
    public BanCo oBanCo[];

    // khai bao clock
    TextureRegionDrawable clockOn , clockOff;
    /**
     * clock1 sits in the bottom bar and clock2 in the top bar; a disabled clock shows clockOn and
     * an enabled one shows clockOff.
     */
    public Button clock1, clock2;
    Image avatar1, avatar2;

    /**
     * Reused for every overlay: act calls show(1) at game end, the replay button calls show(2) and
     * the back key calls show(3).
     */
    public NotificationScreen notificationScreen;

    Label.LabelStyle timeStyle1, timeStyle2, nameStyle ;
    /**
     * time1 and time2 sit inside clock1 and clock2; the name labels are centred on the bottom and
     * top side strips.
     */
    public Label time1, time2, player1Name, player2Name;

    Image imgMoveTime1, imgMoveTime2;

    /**
     * Starts at 5 and is replaced by moveTime in playGame; act ticks the clocks only while it is
     * not 0.
     */
    public int thoiGian = 5;

    GameRecord gameRecord ;
    Player player1, player2;
    /**
     * Filled by choQuanCoVaoMang in the same kind order for both sides, so index k holds the same
     * animal on each side.
     */
    public Array<QuanCo> quanPlayer1;
    public Array<QuanCo> quanPlayer2;
    public MyStage stage = new MyStage(game);

    Image screen;
    /**
     * firstMove, gameType, moveTime and the names are copied in by playGame; gameType 2 means two
     * people, and any other value means a person against the computer.
     */
    public int firstMove;
    public int gameType;
    public int moveTime;
    public String name1, name2;
    /**
     * 0 while playing. A value of 1 or 2 names the winner and sends act into its end branch, which
     * then sets 100 so that branch's effects, sounds and save happen only once.
     */
    public int endGame = 0;
    /**
     * 1 makes act tick player1's clock and 2 makes it tick player2's; any other value ticks
     * neither.
     */
    public int dieuKhienClock = 0;
    /**
     * Static, so its value carries over to any later PlayScreen; act hands the move to player1 on
     * every frame while it is 1, and to player2 while it is 2.
     */
    public static int turn = 0;
    public static boolean click = false;
    public static int tigerClick;

    public float timer;
    /**
     * Trap rotation timer; it starts at 1 and is reset to 1, not 0, after each rotation.
     */
    public float thoiGianXoayTrap = 1;

    /**
     * The build order matters. The board needs nenBanco already placed, the pieces need the
     * squares, the tray widths need the clocks, setting and replay placed, and the piece arrays
     * need the pieces created.
     */
    public PlayScreen ()
    {
        // All three atlases must already be loaded in game.manager, because AssetManager.get
        // throws for an asset that is not loaded.
        imageAtlas = game.manager.get("data/graphics/images/play/play.pack", TextureAtlas.class);
        fontAtlas = game.manager.get("data/graphics/images/home/fontPack.pack", TextureAtlas.class);
        saoAtlas = game.manager.get("data/graphics/images/play/sao.pack", TextureAtlas.class);

        screen = new Image(imageAtlas.findRegion("BG_GP"));
        screen.setFillParent(true);

        barTren = new Image(imageAtlas.findRegion("yellow-bar"));
        barDuoi = new Image(imageAtlas.findRegion("yellow-bar"));
        nenBanco = new Image(imageAtlas.findRegion("greenlayout"));

        barTren.setSize(stage.getWidth(), game.getDimen("PlayScreen","barTrenSize_y"));
        barDuoi.setPosition(game.getDimen("PlayScreen", "barDuoi_x"), game.getDimen("PlayScreen","barDuoi_y"));
        barDuoi.setSize(stage.getWidth(), game.getDimen("PlayScreen", "barDuoiSize_y"));
        nenBanco.setPosition(game.getDimen("PlayScreen","nenBanco_x"),game.getDimen("PlayScreen","nenBanco_y"));
        nenBanco.setSize(game.getDimen("PlayScreen","nenBancoSize_x"),game.getDimen("PlayScreen","nenBancoSize_y"));

        blogTren1 = new Image(imageAtlas.findRegion("blog1"));
        blogTren2 = new Image(imageAtlas.findRegion("blog2"));
        blogDuoi1 = new Image(imageAtlas.findRegion("blog1"));
        blogDuoi2 = new Image(imageAtlas.findRegion("blog2"));

        select = new Image(imageAtlas.findRegion("select"));
        trap = new TrapEffect();

        // Turned 180 degrees about its own centre so the top bar mirrors the bottom one; the
        // origin is read when drawing, so setting it afterwards still applies.
        barTren.setRotation(180);
        barTren.setOrigin(barTren.getWidth()/2 , barTren.getHeight()/2);

        // Actors draw in the order they are added, so the background goes first and the board
        // background on top of it.
        stage.addActor(screen);
        stage.addActor(nenBanco);

        stage.addActor(barTren);
        stage.addActor(barDuoi);

        stage.addActor(blogTren1);
        stage.addActor(blogTren2);
        stage.addActor(blogDuoi1);
        stage.addActor(blogDuoi2);

        // Creates setting, replay and settingGroup before the layout calls below place or measure
        // them.
        caiDatSettingButton();
        caiDatReplayButton();

        // Added here and added again at the end of the constructor; re-adding moves it to the top
        // of the draw order, above the squares and pieces created in between.
        stage.addActor(select);
        select.setVisible(false);

        bom = new BomNo(tweenManager);
        stage.addActor(bom);
        bom.setVisible(false);


        clockOff = new TextureRegionDrawable(imageAtlas.findRegion("timeout"));
        clockOn = new TextureRegionDrawable(imageAtlas.findRegion("SHAPE_time"));
        clock1 = new Button(clockOff);
        clock2 = new Button(clockOff);

        // A disabled clock shows clockOn; an enabled one shows clockOff.
        clock1.getStyle().disabled = clockOn;
        clock2.getStyle().disabled = clockOn;

        clock1.setPosition(game.getDimen("PlayScreen", "clock1_x"),game.getDimen("PlayScreen", "clock1_y"));
        clock2.setPosition(game.getDimen("PlayScreen", "clock2_x"),game.getDimen("PlayScreen", "clock2_y"));

        clock1.setSize(game.getDimen("PlayScreen", "clockSize_x"),game.getDimen("PlayScreen", "clockSize_y"));
        clock2.setSize(game.getDimen("PlayScreen", "clockSize_x"),game.getDimen("PlayScreen", "clockSize_y"));

        avatar1 = new Image(imageAtlas.findRegion("people"));
        avatar2 = new Image(imageAtlas.findRegion("people"));
        avatar1.setPosition(game.getDimen("PlayScreen", "avar1_x"),game.getDimen("PlayScreen", "avar1_y"));
        avatar2.setPosition(game.getDimen("PlayScreen", "avar2_x"),game.getDimen("PlayScreen", "avar2_y"));

        notificationScreen = new NotificationScreen(imageAtlas,fontAtlas, stage.getWidth(), stage.getHeight());
        notificationScreen.setVisible(false);

        // Each label style gets its own BitmapFont, and the two time styles are separate objects,
        // so turning the time text black below leaves nameStyle white.
        timeStyle1 = new Label.LabelStyle(new BitmapFont(Gdx.files.internal("data/font/font22bold.fnt"), fontAtlas.findRegion("font22bold"), false), Color.WHITE);
        timeStyle2 = new Label.LabelStyle(new BitmapFont(Gdx.files.internal("data/font/font22bold.fnt"), fontAtlas.findRegion("font22bold"), false), Color.WHITE);
        nameStyle = new Label.LabelStyle(new BitmapFont(Gdx.files.internal("data/font/font22bold.fnt"), fontAtlas.findRegion("font22bold"), false), Color.WHITE);

        time1 = new Label("00:00", timeStyle1);
        time2 = new Label("00:00", timeStyle2);

        time1.getStyle().fontColor = Color.BLACK;
        time2.getStyle().fontColor = Color.BLACK;
        // A Button is a Table, so the time label goes into it as a centred cell, padded 10 units
        // from its bottom edge.
        clock1.add(time1).center().padBottom(10);
        clock2.add(time2).center().padBottom(10);

        player1Name = new Label("Player 1", nameStyle);
        player2Name = new Label("Player 2", nameStyle);

        player1Name.setPosition(game.getDimen("PlayScreen", "player1Name_x"),game.getDimen("PlayScreen", "player1Name_y"));
        player2Name.setPosition(game.getDimen("PlayScreen", "player2Name_x"),game.getDimen("PlayScreen", "player2Name_y"));

        imgMoveTime1 = new Image(imageAtlas.findRegion("movetime"));
        imgMoveTime2 = new Image(imageAtlas.findRegion("movetime"));
        imgMoveTime1.setPosition(game.getDimen("PlayScreen", "imgMoveTime1_x"),game.getDimen("PlayScreen", "imgMoveTime1_y"));
        imgMoveTime2.setPosition(game.getDimen("PlayScreen", "imgMoveTime2_x"),game.getDimen("PlayScreen", "imgMoveTime2_y"));

        stage.addActor(avatar1);
        stage.addActor(avatar2);

        stage.addActor(clock1);
        stage.addActor(clock2);

        stage.addActor(player1Name);
        stage.addActor(player2Name);

        stage.addActor(imgMoveTime1);
        stage.addActor(imgMoveTime2);

        stage.addActor(notificationScreen);

        layout(barTren, stage , null, ALIGN_LEFT | ALIGN_TOP,0,0,0,0);
        layout(setting,stage,barTren,ALIGN_CENTER,0,0,0,0);
        layout(setting,stage,barTren,ALIGN_LEFT,10,0,0,0);

        layout(nenBanco,stage, barTren, ALIGN_CENTER_X,0,0,0,0);

        layout(settingGroup, stage, setting , ALIGN_BELOW, 0 , 10, 0,0);
        // bar tren
        layout(blogTren1,stage, setting, ALIGN_LEFT | ALIGN_TOP, 80,0,0,0);
        // Provisional placement; blogTren2 gets its final position and width later, from clock2
        // and avatar2.
        layout(blogTren2, stage, clock1 , ALIGN_LEFT | ALIGN_TOP , 80,0,0,0);


        // Centres the board horizontally and puts its top edge at stage height minus barTren
        // height plus 10, so the board overlaps the top bar by 10 units.
        nenBanco.setPosition((stage.getWidth() - nenBanco.getWidth()) / 2, stage.getHeight() - nenBanco.getHeight() - barTren.getHeight() + 10);
        // The bottom bar's height becomes the board's bottom y plus 10; with the bar at y 0, the
        // two overlap by 10 units.
        barDuoi.setHeight(nenBanco.getY() + 10);
        // Must come after nenBanco's final placement, since square 0 is offset from it.
        khoiTaoBanCo();

        khoiTaoOChuaQuanCo();

        layout(clock2, stage, barTren, ALIGN_CENTER,0,10,0,0);

        layout(avatar2 , stage, null , ALIGN_RIGHT, 0,0,10,0);
        layout(tableTren, stage , blogTren1,ALIGN_LEFT, 5,0,0,0);
        layout(tableTren, stage , blogTren1,ALIGN_TOP ,0,-7,0,0);
        // The top tray fills the gap between the setting button and clock2, less 20 units. For
        // example, setting at x 10 with width 60 and clock2 at x 300 give 300 - 10 - 60 - 20 =
        // 210.
        tableTren.setWidth((clock2.getX() - setting.getX()- setting.getWidth()-20));
        // The strip behind the tray is made 10 units wider than the tray it backs.
        blogTren1.setWidth(tableTren.getWidth()+10);

        avatar2.setY(blogTren1.getY());
        clock2.setY(blogTren1.getY());
        blogTren2.setPosition(clock2.getX() + clock2.getWidth() + 5, blogTren1.getY());
        // Fills the space from clock2's right edge to avatar2, less 15 units: the 5-unit gap set
        // on the line above plus 10 on the right.
        blogTren2.setWidth((avatar2.getX() - clock2.getX() - clock2.getWidth() - 15));
        layout(player2Name, stage , blogTren2, ALIGN_CENTER,0,0,0,0);
        layout(imgMoveTime2, stage , clock2 , ALIGN_CENTER,0,0,0,0);
        layout(imgMoveTime2, stage , clock2 , ALIGN_ABOVE,0,0,0,0);

        // Pieces are placed on squares, so both calls need khoiTaoBanCo to have run.
        khoiTaoBanCoPlayer1();
        khoiTaoBanCoPlayer2();

        layout(replay , stage , barDuoi , ALIGN_CENTER | ALIGN_RIGHT,0,0,10,0);
        layout(clock1 , stage , barDuoi , ALIGN_CENTER,0,10,0,0);
        layout(avatar1 , stage, barDuoi , ALIGN_CENTER,0,0,0,0);
        layout(avatar1 , stage, barDuoi , ALIGN_LEFT,10,0,0,0);

        blogDuoi1.setPosition(clock1.getX() + clock1.getWidth() + 5,clock1.getY());
        // The same gap rule as the top tray, mirrored: from clock1's right edge to replay, less 20
        // units.
        tableDuoi.setWidth((replay.getX() - clock1.getX()- clock1.getWidth()-20));
        blogDuoi1.setWidth(tableDuoi.getWidth()+10);
        layout(tableDuoi, stage , blogDuoi1,ALIGN_RIGHT, 0,0,5,0);
        layout(tableDuoi, stage , blogDuoi1,ALIGN_TOP ,0,-7,0,0);

        // Fills the space between avatar1 and clock1, less 15 units, the same way blogTren2 does
        // on top.
        blogDuoi2.setPosition(avatar1.getX() + avatar1.getWidth() + 5,blogDuoi1.getY());
        blogDuoi2.setWidth((clock1.getX() - avatar1.getX() - avatar1.getWidth()- 15 ));
        avatar1.setY(blogDuoi1.getY());
        clock1.setY(blogDuoi1.getY());
        replay.setY(clock1.getY() + 10);
        layout(player1Name, stage , blogDuoi2 , ALIGN_CENTER,0,0,0,0);
        layout(imgMoveTime1, stage , clock1 , ALIGN_CENTER,0,0,0,0);
        layout(imgMoveTime1, stage , clock1 , ALIGN_ABOVE,0,0,0,0);


        quanPlayer1 = new Array<QuanCo>(); // mang quan co player1
        quanPlayer2 = new Array<QuanCo>(); // mang quan co player2
        // Needs all sixteen pieces to exist, since it adds each field to an array.
        choQuanCoVaoMang(); // cho quan co vao 2 mang
        // select
        stage.addActor(select);
        select.setVisible(false);

        // Sized from square 0, which fits every square because all 63 share one size.
        select.setSize(oBanCo[0].getWidth(), oBanCo[0].getHeight());
        select.setOrigin(select.getWidth()/2 , select.getHeight()/2 );

    }

    /**
     * Each animal gets an On and an Off drawable, shared by its top and bottom tray buttons; this
     * must run before those buttons are built.
     */
    public void khoiTaoDrawable() // khoi tao drawable cho player 1 , player 2
    {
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
     * Builds two trays of eight buttons, one per animal kind, in two rows of four: rat, cat, dog
     * and wolf, then tiger, leopard, lion and elephant. Both tables take the same tbSize
     * dimensions before their cells are added.
     */
    public void khoiTaoOChuaQuanCo() // tao o chua quan co
    {
        khoiTaoDrawable();

        cat1 = new Button(catOff);
        dog1 = new Button(dogOff);
        lion1 = new Button(lionOff);
        elephant1 = new Button(elephantOff);
        rat1 = new Button(ratOff);
        tiger1 = new Button(tigerOff);
        wolf1 = new Button(wolfOff);
        leopard1 = new Button(leopardOff);

        elephant1.getStyle().disabled = elephantOn;
        rat1.getStyle().disabled = ratOn;
        cat1.getStyle().disabled = catOn;
        dog1.getStyle().disabled = dogOn;
        lion1.getStyle().disabled = lionOn;
        tiger1.getStyle().disabled = tigerOn;
        leopard1.getStyle().disabled = leopardOn;
        wolf1.getStyle().disabled = wolfOn;

        tableTren = new Table();
        tableTren.setSize(game.getDimen("PlayScreen","tbSize_x") , game.getDimen("PlayScreen","tbSize_y"));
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
        tableTren.center();

        // set table duoi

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
        tableDuoi.setSize(game.getDimen("PlayScreen","tbSize_x") , game.getDimen("PlayScreen","tbSize_y"));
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
     * Creates the replay button. Pressing it pauses the game and shows its pressed picture;
     * releasing it shows overlay 2.
     */
    public void caiDatReplayButton()
    {
        replayOff = new TextureRegionDrawable(imageAtlas.findRegion("replay1"));
        replayOn = new TextureRegionDrawable(imageAtlas.findRegion("replay2"));
        replay = new Button(replayOff);
        replay.getStyle().disabled = replayOn;
        replay.setPosition(game.getDimen("PlayScreen","btnReplay_x"),game.getDimen("PlayScreen","btnReplay_y"));
        stage.addActor(replay);
        // Turns the banner on while the screen is being built; show turns it off again.
        game.setBanner(true);

        replay.addListener( new InputListener()
        {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button )
            {
                // Sets the shared pause flag on press, before the overlay appears on release.
                AbstractScreen.pause = true;
                // Disabling shows replayOn as the pressed picture until touchUp enables the button
                // again.
                replay.setDisabled(true);
                game.sound.playButton();
                // Returning true claims the touch, which is what lets scene2d deliver touchUp to
                // this listener.
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button)
            {
                super.touchUp(event, x, y, pointer, button);
                replay.setDisabled(false);
                game.showAdForTime(180);
                notificationScreen.setVisible(true);
                notificationScreen.show(2);
            }
        });
    }

    /**
     * Creates the setting button and its hidden settingGroup; a tap on the button toggles the
     * group, and a click anywhere else hides it.
     */
    public void caiDatSettingButton()
    {
        settingOff = new TextureRegionDrawable(imageAtlas.findRegion("setting1"));
        settingOn = new TextureRegionDrawable(imageAtlas.findRegion("setting2"));
        setting = new Button(settingOff);
        setting.getStyle().disabled = settingOn;
        setting.setPosition(game.getDimen("PlayScreen","btnSetting_x"),game.getDimen("PlayScreen","btnSetting_y"));
        stage.addActor(setting);

        settingGroup= new SettingGroup(imageAtlas);
        settingGroup.setPosition(game.getDimen("PlayScreen","settingGr_x") ,game.getDimen("PlayScreen","settingGr_y"));
        stage.addActor(settingGroup);
        settingGroup.setVisible(false);

        setting.addListener(new InputListener()
        {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button )
            {
                game.sound.playButton();
                setting.setDisabled(true);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button)
            {
                super.touchUp(event, x, y, pointer, button);
                setting.setDisabled(false);
                // Toggles the group: hides it if it is showing; otherwise brings it to the front
                // first, so it draws above actors added after it, then shows it.
                if(settingGroup.isVisible())
                {
                    settingGroup.setVisible(false);
                }
                else
                {
                    settingGroup.toFront();
                    settingGroup.setVisible(true);
                }
            }
        });

        // click anywhere except the setting button hides the setting group
        stage.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                super.clicked(event, x, y);
                // The target is the deepest actor hit, so only a click on the setting button
                // itself keeps the group; a click on anything else, including actors inside
                // settingGroup, hides it.
                if(event.getTarget()!= setting)
                {
                    settingGroup.setVisible(false);
                }
            }
        });
    }

    /**
     * Lays out 63 squares as 9 rows of 7, with index = row * 7 + column and row 0 at the bottom,
     * then marks dens, traps and water on them. For example, square 22 is row 3, column 1.
     */
    public void khoiTaoBanCo() //tao ban co
    {
        oBanCo = new BanCo[63];

        for( int j = 0 ; j < 63 ; j++)
        {
            oBanCo[j] = new BanCo();
            oBanCo[j].setSize(game.getDimen("PlayScreen","tbPlaySize_x"),game.getDimen("PlayScreen","tbPlaySize_y"));
            // Each square gets its own drawable, built from the same greentitle region.
            oBanCo[j].setBackground(new TextureRegionDrawable(imageAtlas.findRegion("greentitle")));
            stage.addActor(oBanCo[j]);

        }

        // set vi tri o

        oBanCo[0].setPosition(nenBanco.getX() + 30 , nenBanco.getY() + 50);


        // Each loop places one row. x steps by one square width per column from square 0, and y by
        // the row number times the square height. Square 30 is row 4, column 2, so it sits 2
        // widths to the right of square 0 and 4 heights above it.
        for( int i = 0 ; i < 7 ; i++)
        {
            oBanCo[i].setPosition(oBanCo[0].getX() + i*oBanCo[0].getWidth(),oBanCo[0].getY() + 0*oBanCo[i].getHeight());
        }

        for( int i = 7 ; i < 14 ; i++)
        {
            oBanCo[i].setPosition(oBanCo[0].getX() + (i-7)*oBanCo[0].getWidth(),oBanCo[0].getY() + 1*oBanCo[i].getHeight());
        }

        for( int i = 14 ; i < 21 ; i++)
        {
            oBanCo[i].setPosition(oBanCo[0].getX() + (i-14)*oBanCo[0].getWidth(),oBanCo[0].getY() + 2*oBanCo[i].getHeight());
        }
        for( int i = 21 ; i < 28 ; i++)
        {
            oBanCo[i].setPosition(oBanCo[0].getX() + (i-21)*oBanCo[0].getWidth(),oBanCo[0].getY() + 3*oBanCo[i].getHeight());
        }

        for( int i = 28 ; i < 35 ; i++)
        {
            oBanCo[i].setPosition(oBanCo[0].getX() + (i-28)*oBanCo[0].getWidth(),oBanCo[0].getY() + 4*oBanCo[i].getHeight());
        }
        for( int i = 35 ; i < 42 ; i++)
        {
            oBanCo[i].setPosition(oBanCo[0].getX() + (i-35)*oBanCo[0].getWidth(),oBanCo[0].getY() + 5*oBanCo[i].getHeight());
        }
        for( int i = 42 ; i < 49 ; i++)
        {
            oBanCo[i].setPosition(oBanCo[0].getX() + (i-42)*oBanCo[0].getWidth(),oBanCo[0].getY() + 6*oBanCo[i].getHeight());
        }

        for( int i = 49 ; i < 56 ; i++)
        {
            oBanCo[i].setPosition(oBanCo[0].getX() + (i-49)*oBanCo[0].getWidth(),oBanCo[0].getY() + 7*oBanCo[i].getHeight());
        }

        for( int i = 56 ; i < 63 ; i++)
        {
            oBanCo[i].setPosition(oBanCo[0].getX() + (i-56)*oBanCo[0].getWidth(),oBanCo[0].getY() + 8*oBanCo[i].getHeight());
        }

        // Dens and traps are QuanCo actors showing a fixed picture; they are added after the
        // squares so they draw on top of them.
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

        // den1 sits on square 3 (row 0, column 3), with traps on its left and right (squares 2 and
        // 4) and above it (square 10, row 1, column 3). The far side mirrors this as square 62 - k
        // for each k, which gives den2 on 59 and traps on 60, 58 and 52.
        den1.setPosition(oBanCo[3].getX() , oBanCo[3].getY());
        hoa1.setPosition(oBanCo[2].getX() , oBanCo[2].getY());
        hoa2.setPosition(oBanCo[4].getX() , oBanCo[4].getY());
        hoa3.setPosition(oBanCo[10].getX() , oBanCo[10].getY());

        den2.setPosition(oBanCo[59].getX() , oBanCo[59].getY());
        hoa4.setPosition(oBanCo[52].getX() , oBanCo[52].getY());
        hoa5.setPosition(oBanCo[58].getX() , oBanCo[58].getY());
        hoa6.setPosition(oBanCo[60].getX() , oBanCo[60].getY());

        // den1 and trap1 mark the bottom side's squares; den2 and trap2 mark the top side's.
        oBanCo[3].den1 = true;
        oBanCo[2].trap1 = true;
        oBanCo[4].trap1 = true;
        oBanCo[10].trap1 = true;

        oBanCo[60].trap2 = true;
        oBanCo[58].trap2 = true;
        oBanCo[59].den2 = true;
        oBanCo[52].trap2 = true;
        // khu vuc river
        Image water1 = new Image(imageAtlas.findRegion("River"));
        Image water2 = new Image(imageAtlas.findRegion("River"));

        // Each river image covers a 2-by-3 block of squares starting at its bottom-left square:
        // the one at 22 covers columns 1-2 of rows 3-5, and the one at 25 covers columns 4-5.
        water1.setPosition(oBanCo[22].getX() , oBanCo[22].getY());
        water1.setSize(oBanCo[0].getWidth()*2, oBanCo[0].getHeight()*3);
        water2.setPosition(oBanCo[25].getX() , oBanCo[25].getY());
        water2.setSize(oBanCo[0].getWidth()*2, oBanCo[0].getHeight()*3);
        stage.addActor(water1);
        stage.addActor(water2);

        // These twelve flags match the two image blocks: squares 22, 23, 29, 30, 36 and 37, and
        // squares 25, 26, 32, 33, 39 and 40.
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

    /**
     * Creates player 1's eight pieces on the bottom three rows. On each piece's square it records
     * player 1, sucmanh and hasAnimal, plus the flag for the animal kind.
     */
    public void khoiTaoBanCoPlayer1()
    {
        p1Elephant = new QuanCo(imageAtlas);
        p1Leopard = new QuanCo(imageAtlas);
        p1Lion = new QuanCo(imageAtlas);
        p1Dog = new QuanCo(imageAtlas);
        p1Cat= new QuanCo(imageAtlas);
        p1Tiger = new QuanCo(imageAtlas);
        p1Wolf = new QuanCo(imageAtlas);
        p1Rat = new QuanCo(imageAtlas);

        // The number passed to setScreenPlayer1 is the same value stored as sucmanh on that
        // piece's square; for example, 8 for the elephant on square 14.
        p1Rat.setScreenPlayer1(1);
        p1Cat.setScreenPlayer1(2);
        p1Dog.setScreenPlayer1(3);
        p1Elephant.setScreenPlayer1(8);
        p1Leopard.setScreenPlayer1(5);
        p1Tiger.setScreenPlayer1(6);
        p1Lion.setScreenPlayer1(7);
        p1Wolf.setScreenPlayer1(4);

        // Starting squares: tiger on 0 and lion on 6 in the corners of row 0, cat on 8 and dog on
        // 12 in row 1, and elephant, wolf, leopard and rat on 14, 16, 18 and 20 across row 2.
        p1Rat.setPosition(oBanCo[20].getX(),oBanCo[20].getY());
        p1Cat.setPosition(oBanCo[8].getX(),oBanCo[8].getY());
        p1Dog.setPosition(oBanCo[12].getX(),oBanCo[12].getY());
        p1Elephant.setPosition(oBanCo[14].getX(),oBanCo[14].getY());
        p1Leopard.setPosition(oBanCo[18].getX(),oBanCo[18].getY());
        p1Tiger.setPosition(oBanCo[0].getX(),oBanCo[0].getY());
        p1Lion.setPosition(oBanCo[6].getX(),oBanCo[6].getY());
        p1Wolf.setPosition(oBanCo[16].getX(),oBanCo[16].getY());

        stage.addActor(p1Rat);
        stage.addActor(p1Cat);
        stage.addActor(p1Dog);
        stage.addActor(p1Elephant);
        stage.addActor(p1Leopard);
        stage.addActor(p1Tiger);
        stage.addActor(p1Lion);
        stage.addActor(p1Wolf);
        oBanCo[20].rat=true; // con chuot , trong bang quan co = 1
        oBanCo[8].cat = true; // con meo , trong bang quan co = 2
        oBanCo[12].dog = true; // con cho , trong bang quan co = 3
        oBanCo[14].elephant = true; // con voi , trong bang quan co = 8
        oBanCo[18].leopard = true; // con bao , trong bang quan co = 5
        oBanCo[0].tiger = true; // con ho , trong bang quan co = 6
        oBanCo[6].lion = true; // con su tu , trong bang quan co = 7
        oBanCo[16].wolf = true; // con soi , trong bang quan co = 4

        oBanCo[20].player = 1;
        oBanCo[8].player = 1;
        oBanCo[12].player = 1;
        oBanCo[14].player = 1;
        oBanCo[18].player = 1;
        oBanCo[0].player = 1;
        oBanCo[6].player = 1;
        oBanCo[16].player = 1;

        oBanCo[20].sucmanh = 1;
        oBanCo[8].sucmanh = 2;
        oBanCo[12].sucmanh = 3;
        oBanCo[14].sucmanh = 8;
        oBanCo[18].sucmanh = 5;
        oBanCo[0].sucmanh = 6;
        oBanCo[6].sucmanh = 7;
        oBanCo[16].sucmanh = 4;

        oBanCo[20].hasAnimal = true;
        oBanCo[8].hasAnimal = true;
        oBanCo[12].hasAnimal = true;
        oBanCo[14].hasAnimal = true;
        oBanCo[18].hasAnimal = true;
        oBanCo[0].hasAnimal = true;
        oBanCo[6].hasAnimal = true;
        oBanCo[16].hasAnimal = true;


    }

    /**
     * Mirrors player 1's setup through the board centre: each piece goes on square 62 minus its
     * player 1 square, so the rat moves from 20 to 42 and the tiger from 0 to 62.
     */
    public void khoiTaoBanCoPlayer2()
    {
        p2Elephant = new QuanCo(imageAtlas);
        p2Leopard = new QuanCo(imageAtlas);
        p2Lion = new QuanCo(imageAtlas);
        p2Dog = new QuanCo(imageAtlas);
        p2Cat= new QuanCo(imageAtlas);
        p2Tiger = new QuanCo(imageAtlas);
        p2Wolf= new QuanCo(imageAtlas);
        p2Rat = new QuanCo(imageAtlas);

        // Uses the same kind numbers as player 1, from 1 for the rat up to 8 for the elephant.
        p2Rat.setScreenPlayer2(1);
        p2Cat.setScreenPlayer2(2);
        p2Dog.setScreenPlayer2(3);
        p2Elephant.setScreenPlayer2(8);
        p2Leopard.setScreenPlayer2(5);
        p2Tiger.setScreenPlayer2(6);
        p2Lion.setScreenPlayer2(7);
        p2Wolf.setScreenPlayer2(4);

        p2Rat.setPosition(oBanCo[42].getX(),oBanCo[42].getY());
        p2Cat.setPosition(oBanCo[54].getX(),oBanCo[54].getY());
        p2Dog.setPosition(oBanCo[50].getX(),oBanCo[50].getY());
        p2Elephant.setPosition(oBanCo[48].getX(),oBanCo[48].getY());
        p2Leopard.setPosition(oBanCo[44].getX(),oBanCo[44].getY());
        p2Tiger.setPosition(oBanCo[62].getX(),oBanCo[62].getY());
        p2Lion.setPosition(oBanCo[56].getX(),oBanCo[56].getY());
        p2Wolf.setPosition(oBanCo[46].getX(),oBanCo[46].getY());

        stage.addActor(p2Rat);
        stage.addActor(p2Rat);
        stage.addActor(p2Cat);
        stage.addActor(p2Dog);
        stage.addActor(p2Elephant);
        stage.addActor(p2Leopard);
        stage.addActor(p2Tiger);
        stage.addActor(p2Lion);
        stage.addActor(p2Wolf);
        oBanCo[42].rat=true; // con chuot , trong bang quan co = 1
        oBanCo[54].cat = true; // con meo , trong bang quan co = 2
        oBanCo[50].dog = true; // con cho , trong bang quan co = 3
        oBanCo[48].elephant = true; // con voi , trong bang quan co = 8
        oBanCo[44].leopard = true; // con bao , trong bang quan co = 5
        oBanCo[62].tiger = true; // con ho , trong bang quan co = 6
        oBanCo[56].lion = true; // con su tu , trong bang quan co = 7
        oBanCo[46].wolf = true; // con soi , trong bang quan co = 4

        oBanCo[42].player = 2;
        oBanCo[54].player = 2;
        oBanCo[50].player = 2;
        oBanCo[48].player = 2;
        oBanCo[44].player = 2;
        oBanCo[62].player = 2;
        oBanCo[56].player = 2;
        oBanCo[46].player = 2;

        oBanCo[42].hasAnimal = true;
        oBanCo[54].hasAnimal = true;
        oBanCo[50].hasAnimal = true;
        oBanCo[48].hasAnimal = true;
        oBanCo[44].hasAnimal = true;
        oBanCo[62].hasAnimal = true;
        oBanCo[56].hasAnimal = true;
        oBanCo[46].hasAnimal = true;


    }

    /**
     * Starts a game on the built screen: stores the options, shows the names, resets the move
     * time, opens a new GameRecord and picks player1 and player2. Until this runs, player1,
     * player2 and gameRecord are unset, so act's turn, clock and end branches must not be reached
     * before it.
     */
    public void playGame(String name1, String name2, int firstMove, int moveTime, int gameType)
    {
        this.gameType = gameType;
        this.firstMove = firstMove;
        this.moveTime = moveTime;
        this.name1 = name1;
        this.name2 = name2;
        // A rematch or restart builds a new screen, so the names are shown again here.
        player1Name.setText(name1);
        player2Name.setText(name2);
        thoiGian = this.moveTime;
        gameRecord = new GameRecord();
        if(gameType == 2) // player vs player
        {
            // Both players come from getInstance and are handed imageAtlas.
            player1 = Player1.getInstance();
            player1.getTextureAtlas(imageAtlas);
            player2 = Player2.getInstance();
            player2.getTextureAtlas(imageAtlas);
            avatar1.setDrawable(new TextureRegionDrawable(imageAtlas.findRegion("people")));
            avatar2.setDrawable(new TextureRegionDrawable(imageAtlas.findRegion("people")));

            // firstMove 1 gives player 1 the first move and the red bottom bar; any other value
            // gives the first move to player 2, with the red top bar.
            if(firstMove==1)
            {
                player1.play();
                setDrawablePlayer1();
            }
            else
            {
                player2.play();
                setDrawablePlayer2();
            }
        }
        else
        {
            player1 = Player1.getInstance();
            player1.getTextureAtlas(imageAtlas);
            // Any gameType other than 2 puts the computer in player 2's seat, with the Computer
            // avatar on top.
            player2 = Computer.getInstance();
            player2.getTextureAtlas(imageAtlas);
            avatar1.setDrawable(new TextureRegionDrawable(imageAtlas.findRegion("people")));
            avatar2.setDrawable(new TextureRegionDrawable(imageAtlas.findRegion("Computer")));

            if(firstMove==1)
            {
                player1.play();
                setDrawablePlayer1();
            }
            else
            {
                player2.play();
                setDrawablePlayer2();
            }
        }

        // Recorded as epoch milliseconds in a string; tinhToanThoiGianChoi parses it back with
        // Long.parseLong.
        gameRecord.setDateStart((Long.toString(new Date().getTime())));

    }

    /**
     * Runs every frame. It updates trap visibility and advances the trap rotation timer. Then it
     * either lets the side whose turn it is move and ticks its clock, or, once endGame is set,
     * shows the result.
     */
    @Override
    public void act(float delta)
    {
        // A trap image hides while a piece stands on its square and shows again once the square is
        // empty.
        if(oBanCo[2].hasAnimal == true)
            hoa1.setVisible(false);
        else
            hoa1.setVisible(true);

        if(oBanCo[4].hasAnimal == true)
            hoa2.setVisible(false);
        else
            hoa2.setVisible(true);

        if(oBanCo[10].hasAnimal == true)
            hoa3.setVisible(false);
        else
            hoa3.setVisible(true);

        if(oBanCo[52].hasAnimal == true)
            hoa4.setVisible(false);
        else
            hoa4.setVisible(true);

        if(oBanCo[58].hasAnimal == true)
            hoa5.setVisible(false);
        else
            hoa5.setVisible(true);

        if(oBanCo[60].hasAnimal == true)
            hoa6.setVisible(false);
        else
            hoa6.setVisible(true);


        // fixed step of one frame at 60 fps
        thoiGianXoayTrap += 1 / 60f;
        // The timer gains 1/60 per frame regardless of delta, so its integer part reaches 30 after
        // 29 * 60 = 1740 frames, or 29 s at 60 fps; it is then reset to 1 and the traps spin. It
        // never reads 0 before that, because it starts at 1.
        if((int)thoiGianXoayTrap % 30 == 0)
        {
            System.out.println("xoay trap");
            thoiGianXoayTrap = 1;
            xoayTrap();

        }
        if(endGame==0)
        {
            // Called on every frame while turn holds the value, not just once per change of turn.
            if(turn == 1)
            {
                player1.play();
                setDrawablePlayer1();
            }
            if(turn == 2)
            {
                player2.play();
                setDrawablePlayer2();
            }

            if(thoiGian!=0)
            {
                if(dieuKhienClock == 1) {
                    player1.dieuKhienClock();
                }
                if(dieuKhienClock == 2) {
                    player2.dieuKhienClock();
                }
            }
        }
        else
        {
            // The banner is turned on again on every frame after a game ends, not just the first.
            game.setBanner(true);

            if(endGame == 1) {
                notificationScreen.setVisible(true);
                notificationScreen.show(1);
                notificationScreen.setVitriWinner(1);
                // A new particle pool is built for this win from the ngoisao file and saoAtlas;
                // its one effect is brought to the front so it draws above the notification
                // overlay.
                ParticleEffectPool explosionEffectPool = new ParticleEffectPool(Gdx.files.internal("data/graphics/images/play/ngoisao.p"), saoAtlas, 1, 10);
                ParticleEffectActor decoration =new ParticleEffectActor(explosionEffectPool.obtain());
                // The star effect is placed at fixed coordinates: 200,600 for a player 1 win and
                // 100,600 for a player 2 win.
                decoration.setPosition(200,600);
                stage.addActor(decoration);
                decoration.toFront();
                game.sound.playWin();
                // Saves the finished game with winner 1; gameRecord must exist, so playGame has to
                // have run.
                capNhatCSDL(1);
            }
            if(endGame == 2) {

                // With gameType 1 player 2 is the computer, so its win plays the lose sound;
                // otherwise it plays the win sound.
                if(gameType == 1)
                    game.sound.playLose();
                else
                    game.sound.playWin();
                notificationScreen.setVisible(true);
                notificationScreen.show(1);
                notificationScreen.setVitriWinner(2);
                ParticleEffectPool explosionEffectPool = new ParticleEffectPool(Gdx.files.internal("data/graphics/images/play/ngoisao.p"), saoAtlas, 1, 10);
                ParticleEffectActor decoration =new ParticleEffectActor(explosionEffectPool.obtain());
                decoration.setPosition(100,600);
                stage.addActor(decoration);
                decoration.toFront();
                capNhatCSDL(2);
            }

            // 100 keeps the else branch from replaying the overlay, effects, sounds and save on
            // later frames.
            endGame = 100;

        }
    }

    @Override
    public MyStage getStage() {
        return stage;
    }

    /**
     * Clears both arrays first, so calling it again refills them rather than duplicating entries.
     * Both sides are added in the same kind order: rat, cat, dog, wolf, leopard, lion, tiger,
     * elephant.
     */
    public void choQuanCoVaoMang() {
        quanPlayer1.clear();
        quanPlayer2.clear();
        quanPlayer1.add(p1Rat);
        quanPlayer1.add(p1Cat);
        quanPlayer1.add(p1Dog);
        quanPlayer1.add(p1Wolf);
        quanPlayer1.add(p1Leopard);
        quanPlayer1.add(p1Lion);
        quanPlayer1.add(p1Tiger);
        quanPlayer1.add(p1Elephant);

        quanPlayer2.add(p2Rat);
        quanPlayer2.add(p2Cat);
        quanPlayer2.add(p2Dog);
        quanPlayer2.add(p2Wolf);
        quanPlayer2.add(p2Leopard);
        quanPlayer2.add(p2Lion);
        quanPlayer2.add(p2Tiger);
        quanPlayer2.add(p2Elephant);
    }

    /**
     * Stops the background music and hides the banner when the screen appears; the end of a game
     * and the back key turn the banner on again.
     */
    @Override
    public void show()
    {
        super.show();
        game.sound.stopNhacNen();
        game.setBanner(false);
    }
    @Override
    protected void onBackKeyPress() {
        super.onBackKeyPress();
        notificationScreen.setVisible(true);
        notificationScreen.show(3);
        game.setBanner(true);
    }

    /**
     * Creates the screen on the first call; after that, the same instance is returned unless
     * instance is set back to null.
     */
    public static PlayScreen getInstance() {
        if (instance == null)
            instance = new PlayScreen();
        return instance;
    }

    /**
     * Used while it is player 1's turn: the bottom bar turns red and the top bar yellow, and
     * setDrawablePlayer2 does the reverse. act calls these on every frame of a turn.
     */
    public void setDrawablePlayer1() {
        barDuoi.setDrawable(new TextureRegionDrawable(imageAtlas.findRegion("redbar")));
        barTren.setDrawable(new TextureRegionDrawable(imageAtlas.findRegion("yellow-bar")));
    }

    public void setDrawablePlayer2() {
        barTren.setDrawable(new TextureRegionDrawable(imageAtlas.findRegion("redbar")));
        barDuoi.setDrawable(new TextureRegionDrawable(imageAtlas.findRegion("yellow-bar")));
    }


    /**
     * Fills in and saves the record: the next STT after the highest stored one, the end time, the
     * duration and the winner. dateEnd must be set before tinhToanThoiGianChoi runs, since it
     * reads the end time from gameRecord.
     */
    public void  capNhatCSDL(int winner)
    {
        gameRecord.setSTT(game.getMaxSTT()+1);
        String dateEnd = Long.toString(new Date().getTime());
        gameRecord.setDateEnd(dateEnd);
        gameRecord.setDuration(tinhToanThoiGianChoi());
        gameRecord.setWinner(winner);
        game.saveGameRecord(gameRecord);
        System.out.println("cap nhat CSDL");
    }

    /**
     * Turns the game length into a rough English phrase using only its largest non-zero unit:
     * years of 365 days, months of 30 days, days, hours, minutes or seconds.
     */
    public String tinhToanThoiGianChoi()
    {
        String duration = "";
        // Both times are epoch-millisecond strings; integer division drops the leftover
        // milliseconds, so 1999 ms counts as 1 second.
        long soGiay = (Long.parseLong(gameRecord.getDateEnd()) - Long.parseLong(gameRecord.getDateStart()))/1000;
        int nam = (int)(soGiay/ (60*60*24*365));
        int thang = (int)(soGiay/(60*60*24*30));
        int ngay = (int)(soGiay/(60*60*24));
        int gio = (int)(soGiay/(60*60));
        int phut = (int)(soGiay/60);
        int giay ;
        // Up to 60 seconds, giay is the whole count, so exactly 60 s leaves giay at 60 with phut
        // at 1, which gives 1 minutes.
        if(soGiay > 60)
        {
            giay = (int) (soGiay % 60);
        }
        else
            giay = (int) soGiay;
        if(nam>0)
        {
            if(nam == 1)
                duration = "1 year";
            else
                duration = nam + " years";
        }
        else if(thang > 0)
        {
            if(thang == 1)
                duration= "1 month";
            else
                duration = thang + " months";
        }
        else if(ngay > 0)
        {
            if(ngay == 1)
                duration = "1 day";
            else
                duration = ngay + " days";
        }
        else if(gio>0)
        {
            if(gio == 1)
                duration = "1 hour";
            else
                duration = gio + " hours";
        }
        else if(phut > 0)
        {
            if(phut == 1)
            {
                // A one-minute game shows 1.5 minutes only when the extra seconds are 30 to 40, so
                // 95 s gives 1.5 minutes but 105 s gives 1 minutes.
                if(giay >= 30 &&  giay <= 40)
                    duration = "1.5 minutes";
                else
                    duration = "1 minutes";
            }
            else
            {
                // From two minutes on, 50 or more leftover seconds round up, so 170 s (2 minutes
                // 50) gives 3 minutes.
                if(giay >= 50)
                    duration = (phut+1) + " minutes";
                else
                    duration = phut + " minutes";
            }
        }
        else if(giay > 0)
        {
            if(giay == 1)
                duration= "1 second";
            else
                duration = giay + " seconds";
        }

        // A game shorter than one second returns an empty string.
        return duration;
    }

    /**
     * First snaps the rotation to 0 on all six traps, so each run starts fresh rather than from
     * the previous end value. Then, in parallel over 2 s, it tweens that value to 360 for the
     * three traps around den1 and to -360 for the three around den2, so the two sides turn
     * opposite ways.
     */
    public void  xoayTrap() // ham xoay trap
    {
        final float t= 2;
        // MyTween.ROTATION selects the rotation value that these tweens set and animate on each
        // QuanCo.
        final int r = MyTween.ROTATION;
        // The timeline runs on the inherited tweenManager, so it advances only as that manager is
        // updated, and t = 2 is measured in that manager's time.
        Timeline.createSequence().
                push(Tween.set(hoa1, r).target(0)).
                push(Tween.set(hoa2, r).target(0)).
                push(Tween.set(hoa3, r).target(0)).
                push(Tween.set(hoa4, r).target(0)).
                push(Tween.set(hoa5, r).target(0)).
                push(Tween.set(hoa6, r).target(0)).

                beginParallel().
                push(Tween.to(hoa1, r, t).target(360)).
                push(Tween.to(hoa2, r, t).target(360)).
                push(Tween.to(hoa3, r, t).target(360)).
                push(Tween.to(hoa4, r, t).target(-360)).
                push(Tween.to(hoa5, r, t).target(-360)).
                push(Tween.to(hoa6, r, t).target(-360)).
                end().
                start(tweenManager);
    }
}
