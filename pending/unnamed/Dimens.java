/*
 * Holds one public float constant, Stroke, copied from another class's static field.
 */
package unnamed;

public abstract class Dimens {
   public static final float Stroke = ey.b;
}
