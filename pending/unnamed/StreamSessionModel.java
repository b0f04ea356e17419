/*
 * A node that owns a StreamEngine delegate and two StateHolder values, and runs StreamSessionBlock
 * coroutines in its own coroutine scope. The constructor builds innerState and the engine.
 * onStart() launches block 2 and builds cachedState once from the provider's computed value, and
 * launchCollectors() starts blocks 0 and 1. collectUpdates() gathers the interaction source's
 * events into a new list.
 */
package unnamed;

import java.util.ArrayList;

public final class StreamSessionModel extends AbstractContainer implements DrawableContent {
    public final StreamEngine engine;
    public ValueProvider provider;
    public InteractionSource source;
    public SizeResolver scope;
    public boolean enabled;
    public Deferred launchedJob;
    public float minScale;
    public final StateHolder innerState;
    public float maxScale;
    public boolean active;
    public StateHolder cachedState;

    public StreamSessionModel(
            boolean enabled,
            InteractionSource interactionSource,
            ValueProvider valueProvider,
            SizeResolver sizeResolver) {
        this.enabled = enabled;
        this.source = interactionSource;
        this.maxScale = 2.0f;
        this.minScale = 1.0f;
        this.provider = valueProvider;
        this.scope = sizeResolver;
        // active is still false at this point, so peak is 1.0 whatever enabled is.
        float peak = (enabled && this.active) ? 2.0f : 1.0f;
        Dp dp = new Dp(peak);
        PointerInput glowStrength = PointerDefaults.DEFAULT;
        this.innerState = new StateHolder(dp, glowStrength, null, 12);
        NodeOwnerHost ns = new NodeOwnerHost(10, this);
        TaskQueue taskQueue = new TaskQueue();
        StreamEngine diffBlock = new StreamEngine(taskQueue, ns);
        // Registered through delegate() and also kept in engine for direct access.
        delegate(diffBlock);
        this.engine = diffBlock;
    }

    @Override
    public final boolean isCancelable() {
        return false;
    }

    @Override
    public final void onStart() {
        CoroutineScope glowRadius = this.coroutineScope();
        // Only this job's handle is kept; launchCollectors does not keep its jobs.
        Deferred launch = CompositionLocals.launch(glowRadius, null, null, new StreamSessionBlock(this, null, 2), 3);
        this.launchedJob = launch;
        // cachedState is built once, so later onStart calls keep it even if enabled or active has
        // changed.
        if (this.cachedState == null) {
            ValueProvider fonts_arr = this.provider;
            // With no provider, one is made from the Density and ThemeSpec locals; it is not
            // stored back into provider.
            if (fonts_arr == null) {
                Density density = (Density) LocalLookup.get(this, LocalKeys.DENSITY);
                ThemeSpec unitDensity = (ThemeSpec) LocalLookup.get(this, ThemeKey.KEY);
                fonts_arr = Initializer.create(density, unitDensity);
            }
            long unitType = fonts_arr.compute(this.enabled, this.active);
            ColorValue packLabel = new ColorValue(unitType);
            ColorLookup highlightPadding = ColorValue.lookup(unitType);
            ColorStops m = ColorStops.INSTANCE;
            Converter highlightEnd = new Converter(9, highlightPadding);
            PointerInput pointerInput0 = new PointerInput(m, highlightEnd);
            this.cachedState = new StateHolder(packLabel, pointerInput0, null, 12);
        }
    }

    public final void launchCollectors() {
        CompositionLocals.launch(this.coroutineScope(), null, null, new StreamSessionBlock(this, null, 0), 3);
        CompositionLocals.launch(this.coroutineScope(), null, null, new StreamSessionBlock(this, null, 1), 3);
    }

    public final Object collectUpdates(SuspendLambdaBase continuation) {
        this.active = false;
        // COROUTINE_SUSPENDED is passed up unchanged so the caller suspends, and Unit is returned
        // once onEach completes.
        CoroutineSingletons result = RingBuffer.onEach(this.source.interactions, new Continuation2(new ArrayList(), 3, this), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
