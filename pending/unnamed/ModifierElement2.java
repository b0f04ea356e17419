/*
 * Element that configures a ModifierElement2Node from two h80 values and a pj1 alignment. create
 * builds the node directly. update stores the new values, resets the node's sizes, radius and
 * flags to fixed defaults, and recreates the node's instance when one exists and the change test
 * passes; it then always calls updateInstance. equals is identity only, and hashCode mixes the
 * same fixed defaults with the three stored values.
 */
package unnamed;

import android.view.View;

public final class ModifierElement2 extends ModifierElement {
    public final h80 enter;
    public final h80 exit;
    public final pj1 alignment;

    public ModifierElement2(h80 enter, h80 exit, pj1 alignment) {
        this.enter = enter;
        this.exit = exit;
        this.alignment = alignment;
    }

    @Override
    public ModifierNode create() {
        return new ModifierElement2Node(this.enter, this.exit, this.alignment);
    }

    @Override
    public boolean equals(Object other) {
        return this == other;
    }

    @Override
    public void update(ModifierNode node) {
        ModifierElement2Node target = (ModifierElement2Node) node;
        // Previous values are captured before the assignments below overwrite them, because the
        // change test compares against them.
        float previousWidth = target.width;
        long previousSize = target.packedSize;
        float previousHeight = target.height;
        boolean previousUseDefaults = target.useDefaults;
        float previousRadius = target.radius;
        boolean previousClipEnabled = target.clipEnabled;
        pj1 previousAlignment = target.alignment;
        View previousView = target.view;
        NodeConfig previousConfig = target.config;
        target.enter = this.enter;
        target.width = Float.NaN;
        target.useDefaults = true;
        target.packedSize = 9205357640488583168L;
        target.height = Float.NaN;
        target.radius = Float.NaN;
        target.clipEnabled = true;
        target.exit = this.exit;
        pj1 alignment = this.alignment;
        target.alignment = alignment;
        View view = NodeUtils.requireView(target);
        NodeConfig config = NodeOwners.requireOwner(target).config;
        // Without an existing instance there is nothing to recreate, and only updateInstance runs.
        if (target.instance != null) {
            NodeKey key = NodeKeys.DEFAULT;
            // Recreate the instance when any of the settings changed
            if ((!Float.isNaN(Float.NaN) || !Float.isNaN(previousWidth)) && Float.NaN != previousWidth && !alignment.a()
                    || 9205357640488583168L != previousSize
                    || !iy.b(Float.NaN, previousHeight) || !iy.b(Float.NaN, previousRadius)
                    || true != previousUseDefaults || true != previousClipEnabled
                    || !alignment.equals(previousAlignment)
                    || !view.equals(previousView) || !nh0.g(config, previousConfig)) {
                target.recreateInstance();
            }
        }
        target.updateInstance();
    }

    /**
     * Only enter, exit and alignment vary the result; the NaN floats, true flags and long constant
     * are fixed inputs.
     */
    @Override
    public int hashCode() {
        int hash = HashCodes.mixBoolean(HashCodes.mixFloat(Float.NaN,
                HashCodes.mixFloat(Float.NaN, HashCodes.mixLong(HashCodes.mixBoolean(HashCodes.mixFloat(Float.NaN,
                        this.enter.hashCode() * 961, 31), 31, true), 31, 9205357640488583168L),
                        31), 31), 31, true);
        int result = (this.exit.hashCode() + hash) * 31;
        return this.alignment.hashCode() + result;
    }
}
