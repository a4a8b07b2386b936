/*
 * Holds the game's music and sound-effect clips and plays them on request. init fills the fields
 * once the game's asset manager has loaded the files. Each play method returns at once while on is
 * false. setOn switches the flag and starts or stops the background music to match.
 */
package vpoint.chinhnb.animalchess.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

import vpoint.chinhnb.animalchess.main.MyGame;

public class SoundManager {
    private MyGame mGame;
    public Music nhacnen;
    public Music time;
    public Sound anquan;
    public Sound den;
    public Sound land;
    public Sound lionvuotsong;
    public Sound lose;
    public Sound river;
    public Sound trap;
    public Sound win;
    public Sound button;
    /**
     * While false, no music or effect plays.
     */
    public boolean on = true;

    /**
     * Only stores the game here; init must run before any play or stop call, since until then
     * every sound field is null.
     */
    public SoundManager(MyGame game){
        mGame = game;

    }
    /**
     * Every clip except anquan is taken from the game's asset manager, so those assets must
     * already be loaded there or get fails. anquan is created directly from the file, so the
     * manager does not track it.
     */
    public void init(){
        nhacnen = mGame.manager.get("data/sound/nhacnen.mp3", Music.class);
        den = mGame.manager.get("data/sound/den.mp3", Sound.class);
        land = mGame.manager.get("data/sound/land.mp3", Sound.class);
        lionvuotsong = mGame.manager.get("data/sound/lionvuotsong.mp3", Sound.class);
        lose = mGame.manager.get("data/sound/lose.mp3", Sound.class);
        river = mGame.manager.get("data/sound/river.mp3", Sound.class);
        time = mGame.manager.get("data/sound/time.mp3", Music.class);
        trap = mGame.manager.get("data/sound/trap.mp3", Sound.class);
        win = mGame.manager.get("data/sound/win.mp3", Sound.class);
        button = mGame.manager.get("data/sound/button.mp3", Sound.class);
        anquan = Gdx.audio.newSound(Gdx.files.internal("data/sound/anquan.mp3"));
    }
    /**
     * Background music keeps repeating once started, until stopNhacNen is called.
     */
    public void playNhacNen(){
        if (!on) return;
        nhacnen.play();
        nhacnen.setLooping(true);
    }
    public void playAnQuan(){
        if (!on) return;
        anquan.play();
    }
    public void playDen(){
        if (!on) return;
        den.play();
    }
    public void playLand(){
        if (!on) return;
        land.play();
    }
    public void playLionVuotSong(){
        if (!on) return;
        lionvuotsong.play();
    }
    public void playLose(){
        if (!on) return;
        lose.play();
    }
    public void playRiver(){
        if (!on) return;
        river.play();
    }
    /**
     * Like the background music, this track loops until stopTime stops it.
     */
    public void playTime(){
        if (!on) return;
        time.play();
        time.setLooping(true);
    }
    public void playTrap(){
        if (!on) return;
        trap.play();
    }
    public void playWin(){
        if (!on) return;
        win.play();
    }
    /**
     * Turning the sound off stops the music at once; turning it on starts the music again.
     */
    public void setOn(boolean on){
        // The flag is set before playNhacNen is called, because playNhacNen returns early while on
        // is still false.
        this.on = on;
        if (on) playNhacNen();
        else stopNhacNen();
    }
    /**
     * The stop methods do not check on, so music can be stopped even while sound is off;
     * setOn(false) relies on this.
     */
    public void stopNhacNen(){
        nhacnen.stop();
    }
    public void stopTime(){
        time.stop();
    }

    public void playButton() {
        if (!on) return;
        button.play();

    }
}
