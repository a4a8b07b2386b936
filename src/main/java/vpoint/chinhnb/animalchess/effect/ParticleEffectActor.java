/*
 * Draws a group of pooled particle effects at this actor's position and advances them on each act.
 * Once every effect is complete, it returns them all to their pool and removes itself from the
 * stage.
 */
package vpoint.chinhnb.animalchess.effect;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class ParticleEffectActor extends Actor {
	PooledEffect[] effects;
	boolean isCompleted;

	public ParticleEffectActor(PooledEffect... effects) {
		this.effects = effects;
	}

	public void draw(Batch batch, float parentAlpha) {
		batch.setColor(getColor());
		for (PooledEffect effect : effects) {
			effect.draw(batch);
		}
	}

	public void act(float delta) {
		super.act(delta);

		// Assume all effects are done; any single effect still running clears the flag.
		isCompleted = true;
		for (PooledEffect effect : effects) {
			effect.setPosition(getX(), getY());
			effect.update(delta);
			if (!effect.isComplete())
				// Set false if any effect isn't complete.
					isCompleted = false;
		}

		if (isCompleted) {
			for (PooledEffect effect : effects) {
				effect.free(); // Free up all particle effects.
			}
			// Removing the actor after freeing stops the freed effects from being drawn or updated
			// again.
			remove();
		}
	}
}
