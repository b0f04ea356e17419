/*
 * Holds one shared default go built from DefaultParams.INSTANCE.
 */
package unnamed;

public abstract class SpringDefaults {
    public static final go Default = new go(-1759434350, DefaultParams.INSTANCE, false);
}
