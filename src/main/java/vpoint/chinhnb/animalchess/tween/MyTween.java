/*
 * Lets the Universal Tween Engine animate scene2d actors. A type constant picks a property group:
 * getValues copies its current values into an array, and setValues writes the interpolated values
 * back. For each type, both methods must use the same slot order.
 */
package vpoint.chinhnb.animalchess.tween;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Tween accessor for actors. getValues returns how many array slots it filled.
 */
public class MyTween implements TweenAccessor<Actor> {
    /**
     * Each constant's slot count in getValues (2, 2, 2, 1, 1, 3) must match the slots setValues
     * reads for that type.
     */
    public static final int POS_XY = 1;
    public static final int CPOS_XY = 2;
    public static final int SCALE_XY = 3;
    public static final int ROTATION = 4;
    public static final int OPACITY = 5;
    public static final int TINT = 6;

    public int getValues(Actor target, int tweenType, float[] returnValues) {
        switch(tweenType) {
            case POS_XY:
                returnValues[0] = target.getX();
                returnValues[1] = target.getY();
                return 2;
            case CPOS_XY:
                // CPOS_XY works on the centre point. An actor at x=10 with width 40 reports 30,
                // and setValues subtracts the half-width so that 30 puts it back at x=10.
                returnValues[0] = target.getX() + target.getWidth() / 2;
                returnValues[1] = target.getY() + target.getHeight() / 2;
                return 2;
            case SCALE_XY:
                returnValues[0] = target.getScaleX();
                returnValues[1] = target.getScaleY();
                return 2;
            case ROTATION:
                returnValues[0] = target.getRotation();
                return 1;
            case OPACITY:
                returnValues[0] = target.getColor().a;
                return 1;
            case TINT:
                returnValues[0] = target.getColor().r;
                returnValues[1] = target.getColor().g;
                returnValues[2] = target.getColor().b;
                return 3;
            default:
                // Unknown types trip the assertion when assertions are enabled; otherwise -1 is
                // returned.
                assert false;

                return -1;
        }
    }

    public void setValues(Actor target, int tweenType, float[] newValues) {
        switch(tweenType) {
            case POS_XY:
                target.setPosition(newValues[0], newValues[1]);
                break;
            case CPOS_XY:
                target.setPosition(newValues[0] - target.getWidth() / 2, newValues[1] - target.getHeight() / 2);
                break;
            case SCALE_XY:
                target.setScale(newValues[0], newValues[1]);
                break;
            case ROTATION:
                target.setRotation(newValues[0]);
                // The origin is reset to the actor's current middle on every step, so the rotation
                // turns about the centre.
                target.setOrigin(target.getWidth() / 2, target.getHeight() / 2);
                break;
            case OPACITY:
                // Only alpha is replaced and r, g, b are kept, while TINT does the reverse, so
                // opacity and tint change independently.
                Color color = target.getColor();
                color.set(color.r, color.g, color.b, newValues[0]);
                target.setColor(color);
                break;
            case TINT:
                Color color1 = target.getColor();
                color1.set(newValues[0], newValues[1], newValues[2], color1.a);
                target.setColor(color1);
                break;
            default:
                // With assertions disabled, an unknown type leaves the actor unchanged.
                assert false;
        }

    }
}
