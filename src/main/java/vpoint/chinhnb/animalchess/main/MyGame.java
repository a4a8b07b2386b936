/*
 * Sets up the libGDX game and acts as the bridge to platform services. create builds the asset
 * manager, sound manager and skin, and picks a resolution-specific file resolver that it installs
 * into the texture and atlas loaders. It then shows the splash screen. Most IAction methods
 * forward to a platform delegate set through setAction; when none is set they do nothing or return
 * 0 or an empty Array, and several have empty bodies and never forward. getDimen lazily parses
 * per-screen dimension XML through the same resolver and caches it, so it needs create to have run
 * first. A single shared instance comes from getInstance.
 */
package vpoint.chinhnb.animalchess.main;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureAtlasLoader;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.assets.loaders.resolvers.ResolutionFileResolver.Resolution;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.XmlReader;

import java.util.Map;

import vpoint.chinhnb.animalchess.core.IAction;
import vpoint.chinhnb.animalchess.core.ResolutionFileResolver;
import vpoint.chinhnb.animalchess.core.SoundManager;
import vpoint.chinhnb.animalchess.entities.GameRecord;
import vpoint.chinhnb.animalchess.screen.SplashScreen;

public class MyGame extends Game implements IAction {

    /**
     * Texture and atlas loads through this manager use resolution-specific paths, because
     * fixResolution replaces its loaders.
     */
    public AssetManager manager;
    public AssetManager managerScreen;
    /**
     * Portrait size of the resolution chosen in fixResolution; zero until then.
     */
    public float assumeWidth, assumeHeight;

    public static final long ADS_DURATION = 1000;

    public SoundManager sound;
    public Skin gameskin;

    /**
     * Cache of screen name to (dimension name to value); created in fixResolution and filled
     * lazily by getDimen.
     */
    ObjectMap<String, ObjectMap<String, Float>> dimensions;
    ResolutionFileResolver resolver;

    boolean isLoaded;

    public static final String PREF_NAME = "vpoint.chinhnb.data";
    /**
     * Assigned only by getInstance; create does not set it.
     */
    public static MyGame instance;
    public boolean endGame = false;

    /**
     * Millisecond timestamps used by showAdForTime; startT defaults to 0, so the first timed check
     * after launch sees a very large elapsed time.
     */
    public static long startT, endT;
    public static final String KEY_PLAY_COUNT = "playCount";
    public static final String KEY_SHOW_POPUP_1 = "showPopup1";
    public static final String KEY_SHOW_POPUP_2 = "showPopup2";

    /**
     * Platform delegate; null means forwarding calls are no-ops.
     */
    public IAction action;

    @Override
    public void create() {

        // The manager must exist before fixResolution, which installs loaders on it.
        manager = new AssetManager();
        sound = new SoundManager(this);
        gameskin = new Skin();

        // Runs before the first screen so screens can already resolve files and read dimensions.
        fixResolution();

        setScreen(SplashScreen.getInstance());

    }

    @Override
    public void log(String key, Map<String, String> params) {

    }

    @Override
    public int getMaxSTT() {
        // Returns 0 when no delegate is set.
        if (action != null)
            return action.getMaxSTT();
        return 0;
    }

    @Override
    public int getMaxGameID() {
        return 0;
    }

    @Override
    public void clearDatabase() {

    }

    @Override
    public void showMessage(String title, String message) {

    }

    @Override
    public void showConfirm(String title, String message, String[] choice, Runnable[] runnables, Runnable runnablesCancel) {

    }

    @Override
    public boolean showAds(boolean check, Runnable runnable) {
        return false;
    }

    @Override
    public void showIfLater(boolean show, long time) {

    }

    /**
     * Looks up the preferences store named PREF_NAME on each call.
     */
    public Preferences getPref() {
        return Gdx.app.getPreferences(PREF_NAME);
    }

    /**
     * Chooses one of three portrait resolutions, each pairing width and height with a folder name,
     * and routes Texture and TextureAtlas loading through a resolver for that choice.
     */
    private void fixResolution() {
        dimensions = new ObjectMap<>();

        Resolution[] resolutions = new Resolution[]{
                new Resolution(640, 960, "640960"),
                new Resolution(640, 1136, "6401136"),
                new Resolution(768, 1024, "7681024")
        };

        Resolution res = ResolutionFileResolver.choose(resolutions);
        resolver = new ResolutionFileResolver(new InternalFileHandleResolver(), res);
        manager.setLoader(Texture.class, new TextureLoader(resolver));
        manager.setLoader(TextureAtlas.class, new TextureAtlasLoader(resolver));

        // For example, choosing 768x1024 gives assumeWidth 768 and assumeHeight 1024.
        assumeWidth = res.portraitWidth;
        assumeHeight = res.portraitHeight;
    }

    /**
     * Usable only after create, since resolver is assigned in fixResolution.
     */
    public FileHandle resolve(String originalfilename) {
        return resolver.resolve(originalfilename);
    }

    // Reads a dimension from data/dimensions/<screen>.xml, caching each parsed file.
    public float getDimen(String screen, String dimensionName) {
        // The first request for a screen parses its file, found through resolve so the chosen
        // resolution's version is read; a missing file throws.
        if (!dimensions.containsKey(screen)) {
            FileHandle def = resolve("data/dimensions/" + screen + ".xml");

            if (!def.exists())
                throw new RuntimeException("Coudn't find dimmension file definition: " + screen + ".xml");

            // Any parse failure, including a dimen element without a numeric value, is rethrown as
            // a RuntimeException without its cause; nothing is cached, so the next call tries
            // again.
            try {
                XmlReader reader = new XmlReader();
                Array<XmlReader.Element> dimens = reader.parse(def).getChildrenByName("dimen");

                ObjectMap<String, Float> dims = new ObjectMap<>();
                // A name that appears twice keeps the later value.
                for (XmlReader.Element dimen : dimens) {
                    String name = dimen.get("name");
                    Float value = dimen.getFloat("value");
                    dims.put(name, value);
                }

                // The map is cached only after the whole file parsed.
                dimensions.put(screen, dims);

            } catch (Exception e) {
                throw new RuntimeException("Coudn't parse dimmension file definition: " + screen
                        + ".xml");
            }
        }

        ObjectMap<String, Float> dim = dimensions.get(screen);

        // An unknown name throws rather than returning a default; for example, with <dimen
        // name="pad" value="12"/>, getDimen(screen, "pad") returns 12.0.
        if (!dim.containsKey(dimensionName))
            throw new RuntimeException("Coudn't find the dimen: " + dimensionName + " in " + screen
                    + ".xml");

        return dim.get(dimensionName);
    }

    /**
     * Creates the instance on the first call and returns that same object afterwards;
     * AbstractScreen reaches the game through here.
     */
    public static MyGame getInstance() {
        if (instance == null)
            return instance = new MyGame();
        else
            return instance;
    }

    @Override
    public void setTextTurn(String msg, int delay) {

    }

    @Override
    public void buy() {
        // This and the similar methods below call the delegate only when one is set and otherwise
        // do nothing.
        if (action != null)
            action.buy();
    }

    @Override
    public void face() {
        if (action != null)
            action.face();
    }

    @Override
    public void feed() {
        if (action != null)
            action.feed();
    }

    @Override
    public void twit() {
        if (action != null)
            action.twit();
    }

    @Override
    public void uploadTwitter(String name, String caption, String description, String link, String picturePath) {
        if (action != null)
            action.uploadTwitter(name, caption, description, link, picturePath);
    }

    @Override
    public void email() {
        if (action != null)
            action.email();
    }

    @Override
    public void rate() {
        if (action != null)
            action.rate();
    }

    @Override
    public void setBanner(boolean check) {
        if (action != null)
            action.setBanner(check);
    }

    @Override
    public void endFlurry() {
    }

    @Override
    public void showAdsAndInter(boolean show, long time) {
    }

    @Override
    public void loadInterstitialAd(boolean b) {
    }

    @Override
    public void Show_inter() {
        if (action != null)
            action.Show_inter();
    }

    @Override
    public void showAdsExit(boolean check, Runnable runnable) {

    }

    @Override
    public void startFlurry() {
    }

    /**
     * Replaces the delegate; passing null turns forwarding off.
     */
    public void setAction(IAction action) {
        this.action = action;
    }

    @Override
    public Array<GameRecord> getGameRecord() {
        if (action != null)
            return action.getGameRecord();

        // Returns a new empty Array when there is no delegate, so callers can iterate without a
        // null check.
        return new Array<>();
    }

    @Override
    public void saveGameRecord(GameRecord gameRecord) {
        if (action != null)
            action.saveGameRecord(gameRecord);
    }

    @Override
    public void showAdsInter() {
        if (action != null)
            action.showAdsInter();
    }

    public void showAdForTime(int i) {
        // Preferences.getInteger returns 0 for a missing key, so no ad is shown until the stored
        // play count is at least 2.
        if (getPref().getInteger(KEY_PLAY_COUNT) > 1) {
            endT = System.currentTimeMillis();
            // Long division truncates before the float conversion: with i = 1, 59999 ms gives 59
            // (no ad) and 60000 ms gives 60 (ad, timer reset); with i = 2, 120000 ms is needed; i
            // = 0 throws ArithmeticException.
            float x = (endT - startT) / (i * 1000);
            if (x >= 60) {
                showAdsInter();
                startT = System.currentTimeMillis();
            }
        }
    }

    @Override
    public void moreGame() {
        if (action != null)
            action.moreGame();
    }

    @Override
    public void logFlurry(String event, Map<String, String> params) {
        // Forwards an event name and parameter map, such as FlurryEvent constants and
        // defaultParams, to the delegate.
        if (action != null) action.logFlurry(event, params);
    }
}
