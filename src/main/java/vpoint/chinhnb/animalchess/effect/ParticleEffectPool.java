/*
 * Builds a libGDX particle effect pool from an effect file and a texture atlas. It loads the
 * template effect once and passes it to the library pool, which creates new effects from it.
 */
package vpoint.chinhnb.animalchess.effect;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class ParticleEffectPool extends com.badlogic.gdx.graphics.g2d.ParticleEffectPool {
	public ParticleEffectPool(FileHandle fileHandle, TextureAtlas atlas,
                              int initialCapacity, int max) {
		// The super call must come first, so the template effect is loaded in a static helper
		// inside its argument.
		super(getEffect(fileHandle, atlas), initialCapacity, max);
	}

	private static ParticleEffect getEffect(FileHandle fileHandle,
                                            TextureAtlas atlas) {
		ParticleEffect pe = new ParticleEffect();

		// The effect definition is read from the file, and its images are taken from the given
		// atlas.
		pe.load(fileHandle, atlas);
		return pe;
	}
}
