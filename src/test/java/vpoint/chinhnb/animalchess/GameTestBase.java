/*
 * Shared harness that boots the real game once per JVM in a libGDX headless application. It uses a
 * GL proxy that answers every call with a neutral value. Tests get helpers to render frames, fire
 * taps, read private fields by reflection, start games through the home popups and rearrange
 * pieces on the board. All helpers drive one shared game instance and the screens' static
 * instances, so each test runs against whatever state earlier tests left. Board helpers write
 * BanCo cell flags directly, the way a finished move writes them, so AI methods can be queried
 * without playing.
 */
package vpoint.chinhnb.animalchess;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.GL30;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import org.junit.BeforeClass;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import vpoint.chinhnb.animalchess.desktop.DesktopAction;
import vpoint.chinhnb.animalchess.entities.BanCo;
import vpoint.chinhnb.animalchess.entities.QuanCo;
import vpoint.chinhnb.animalchess.keyboard.TextFieldWithKeyboard;
import vpoint.chinhnb.animalchess.screen.PlayScreen;
import vpoint.chinhnb.animalchess.main.MyGame;
import vpoint.chinhnb.animalchess.screen.AbstractScreen;
import vpoint.chinhnb.animalchess.screen.HomeScreen;

/**
 * Runs the real MyGame once per test JVM in a HeadlessApplication with a GL20 that does nothing,
 * started through the splash screen to the home screen, as the desktop launcher starts it.
 */
public abstract class GameTestBase {
    protected static MyGame game;
    protected static RecordingAction action;

    /** The desktop IAction, recording the platform calls that the tests check. */
    public static class RecordingAction extends DesktopAction {
        /**
         * Recorded in call order; tests clear it just before the calls they check.
         */
        public final List<String> calls = new ArrayList<>();

        @Override public void twit() { calls.add("twit"); }
        @Override public void face() { calls.add("face"); }
        @Override public void email() { calls.add("email"); }
        @Override public void rate() { calls.add("rate"); }
        @Override public void moreGame() { calls.add("moreGame"); }
        @Override public void showAdsInter() { calls.add("showAdsInter"); }
        /**
         * This logging call is silenced: neither printed nor recorded.
         */
        @Override public void logFlurry(String tag, Map<String, String> map) { }
    }

    @BeforeClass
    public static void startGame() throws Exception {
        // Every test class inherits this @BeforeClass; because game is static, only the first call
        // in a JVM boots anything.
        if (game != null)
            return;
        // user.home is pointed at an emptied folder before the game starts, so anything the game
        // keeps under the user's home begins empty on each run.
        File home = new File("target/test-home");
        deleteAll(home);
        System.setProperty("user.home", home.getAbsolutePath());
        // The proxy implements GL30, which extends GL20. Shader and program status queries get 1
        // written into their buffer, so shaders report success. Other calls return 1 for int,
        // which gives nonzero handles, false for boolean, an empty string, or null.
        Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class[]{GL30.class},
                (proxy, method, args) -> {
                    String name = method.getName();
                    // args[2] is the IntBuffer that receives the queried value.
                    if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) && args[2] instanceof IntBuffer)
                        ((IntBuffer) args[2]).put(0, 1);
                    Class<?> type = method.getReturnType();
                    if (type == int.class) return 1;
                    if (type == boolean.class) return false;
                    if (type == String.class) return "";
                    return null;
                });
        action = new RecordingAction();
        game = MyGame.getInstance();
        game.setAction(action);
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        // A negative rate stops the headless loop from rendering on its own, so frames advance
        // only through step and the tests control all timing.
        config.updatesPerSecond = -1;
        new HeadlessApplication(game, config);
        // Waits up to about 5 s, 500 × 10 ms, for create on the application thread to set the
        // first screen.
        for (int i = 0; i < 500 && game.getScreen() == null; i++)
            Thread.sleep(10);
        // The assets load on the asset manager's own thread while the splash frames run.
        long end = System.currentTimeMillis() + 120000;
        // Splash frames are rendered from this thread until the home screen appears or 120 s pass.
        while (!(game.getScreen() instanceof HomeScreen) && System.currentTimeMillis() < end) {
            step(1);
            Thread.sleep(1);
        }
        // The home buttons answer once the intro has run for about four seconds.
        step(300);
    }

    /**
     * Depth-first, children before their folder; for a missing folder listFiles gives null and
     * delete simply returns false.
     */
    static void deleteAll(File f) {
        File[] children = f.listFiles();
        if (children != null)
            for (File c : children)
                deleteAll(c);
        f.delete();
    }

    /** Renders n frames of 1/60 s on the current screen. */
    protected static void step(int n) {
        // Frames run on the calling thread with a fixed delta of 1/60 s, so 60 steps are one game
        // second; a null screen throws.
        for (int i = 0; i < n; i++)
            game.getScreen().render(1 / 60f);
    }

    protected static AbstractScreen screen() {
        // The cast throws if the current screen is not an AbstractScreen.
        return (AbstractScreen) game.getScreen();
    }

    /** A tap on the middle of the actor: touchDown then touchUp, as a player's click gives. */
    protected static void tap(Actor actor) {
        touch(actor, InputEvent.Type.touchDown, 0);
        touch(actor, InputEvent.Type.touchUp, 0);
    }

    /** One touch event of the given finger on the middle of the actor. */
    protected static void touch(Actor actor, InputEvent.Type type, int pointer) {
        // The centre is converted to stage coordinates because InputEvents carry stage positions.
        // The event is fired straight at the actor, so no hit test decides who receives it.
        Vector2 c = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        InputEvent event = new InputEvent();
        event.setType(type);
        event.setStageX(c.x);
        event.setStageY(c.y);
        event.setPointer(pointer);
        // Button 0 is the primary button, which libGDX click listeners accept by default.
        event.setButton(0);
        actor.fire(event);
    }

    @SuppressWarnings("unchecked")
    protected static <T> T field(Object owner, String name) {
        // Walks from the runtime class up through its superclasses, since getDeclaredField sees
        // only one class's own fields. The first match wins, so a subclass field hides a
        // same-named superclass one. A wrong T fails with ClassCastException at the caller.
        try {
            Class<?> c = owner.getClass();
            while (c != null) {
                try {
                    Field f = c.getDeclaredField(name);
                    f.setAccessible(true);
                    return (T) f.get(owner);
                } catch (NoSuchFieldException e) {
                    c = c.getSuperclass();
                }
            }
            // Reached once the walk passes Object. Like any other reflection failure, it is
            // wrapped in a RuntimeException.
            throw new NoSuchFieldException(name);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Back to the home screen the way the winner popup's Back leaves a game. */
    protected static void goHome() {
        // If a play screen exists, setQuit is called on its winner popup before the screen
        // changes.
        if (PlayScreen.instance != null)
            ((vpoint.chinhnb.animalchess.group.PopupWinner) field(PlayScreen.instance.notificationScreen, "popupWinner")).setQuit();
        game.setScreen(HomeScreen.getInstance());
        // Two frames let the home screen take over before the next tap.
        step(2);
    }

    /** Sets up and starts a game from the home screen's popup, as a player does. */
    protected static PlayScreen startGame(int gameType, int firstMove, String name1, String name2) {
        return startGame(gameType, firstMove, name1, name2, null);
    }

    protected static PlayScreen startGame(int gameType, int firstMove, String name1, String name2, String timer) {
        goHome();
        HomeScreen home = HomeScreen.getInstance();
        // gameType 1 uses the one-player button and popup; any other value uses the two-player
        // ones.
        tap(field(home, gameType == 1 ? "btnPlay1" : "btnPlay2"));
        // 70 frames let the popup open before its fields are used.
        step(70);
        Group popup = field(home, gameType == 1 ? "popup1Player" : "popup2Player");
        if (gameType == 1) {
            ((TextFieldWithKeyboard) field(popup, "textField")).setText(name1);
        } else {
            ((TextFieldWithKeyboard) field(popup, "textField1")).setText(name1);
            ((TextFieldWithKeyboard) field(popup, "textField2")).setText(name2);
        }
        // firstMove 1 taps me; any other value taps computer.
        tap(field(popup, firstMove == 1 ? "me" : "computer"));
        // null leaves the popup's default timer. Otherwise the drop bar is opened and the row
        // whose text equals timer exactly, such as "120's" or "OFF", is tapped; with no match the
        // default stays, silently.
        if (timer != null) {
            tap(field(popup, "btnDown2"));
            for (String row : new String[]{"lb1", "lb2", "lb3", "lb4", "lb5"}) {
                Label label = field(field(popup, "moveTimerDropBar"), row);
                if (label.getText().toString().equals(timer))
                    tap(label);
            }
        }
        tap(field(popup, "start"));
        step(2);
        // Throws ClassCastException if Start did not reach a play screen, for example when an
        // empty name only raised the warning.
        return (PlayScreen) game.getScreen();
    }

    protected static Object p1(PlayScreen ps) {
        return field(ps, "player1");
    }

    protected static Object p2(PlayScreen ps) {
        return field(ps, "player2");
    }

    /** Clicks a piece of the side to move, then the footprint on the target cell. */
    protected static void move(Object player, QuanCo piece, int cell) {
        tap(piece);
        BanCo target = PlayScreen.instance.oBanCo[cell];
        // The footprint is matched by exact position on the target cell; if none matches, an
        // AssertionError names the piece and the cell.
        for (String name : new String[]{"footTren", "footDuoi", "footTrai", "footPhai"}) {
            QuanCo foot = field(player, name);
            if (foot.isVisible() && foot.getX() == target.getX() && foot.getY() == target.getY()) {
                tap(foot);
                step(200);
                return;
            }
        }
        throw new AssertionError(piece.type + " shows no footprint on " + cell);
    }

    /**
     * The index is the strength written for a player-1 piece, so strengths run 1 to 8 and slot 0
     * matches no kind. Each name must be a public boolean field of BanCo; a player-1 tiger writes
     * sucmanh 6 and tiger = true.
     */
    static final String[] KINDS = {"", "rat", "cat", "dog", "wolf", "leopard", "tiger", "lion", "elephant"};

    /** Puts a piece on another cell, writing the cell flags that a finished move writes. */
    protected static void place(QuanCo piece, int cell) {
        PlayScreen ps = PlayScreen.instance;
        // Side is found by identity in quanPlayer1; any other piece, including one already taken,
        // counts as side 2.
        int side = ps.quanPlayer1.contains(piece, true) ? 1 : 2;
        // The old cell is cleared, then the target. A piece already on the target loses its cell
        // flags but keeps its list entry and viTri.
        clear(ps.oBanCo[piece.viTri]);
        BanCo to = ps.oBanCo[cell];
        clear(to);
        to.hasAnimal = true;
        to.player = side;
        // The piece's type is compared in lower case against each kind name.
        for (int i = 1; i < KINDS.length; i++)
            if (KINDS[i].equals(piece.type.toLowerCase())) {
                // Only player 1's moves write the strength, which the computer reads as a threat.
                if (side == 1)
                    to.sucmanh = i;
                setFlag(to, KINDS[i], true);
            }
        // oRiver copies the target cell's water flag.
        to.oRiver = to.water;
        piece.viTri = cell;
        // The actor jumps to the cell at once, with no animation.
        piece.setPosition(to.getX(), to.getY());
    }

    /** Takes a piece off the board and out of its side's list. */
    protected static void take(QuanCo piece) {
        PlayScreen ps = PlayScreen.instance;
        clear(ps.oBanCo[piece.viTri]);
        // Removed from both lists by identity; only the owning list actually holds it.
        ps.quanPlayer1.removeValue(piece, true);
        ps.quanPlayer2.removeValue(piece, true);
        // Detaches the actor from the stage.
        piece.remove();
    }

    /**
     * Resets the cell to empty: no owner, strength 0, oRiver false and every kind flag false.
     */
    private static void clear(BanCo cell) {
        cell.hasAnimal = false;
        cell.player = 0;
        cell.sucmanh = 0;
        cell.oRiver = false;
        for (int i = 1; i < KINDS.length; i++)
            setFlag(cell, KINDS[i], false);
    }

    private static void setFlag(BanCo cell, String kind, boolean value) {
        try {
            // getField finds only public fields; a missing one becomes a RuntimeException.
            BanCo.class.getField(kind).setBoolean(cell, value);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
