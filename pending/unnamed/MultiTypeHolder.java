/*
 * Packs many unrelated roles into one class: the int kind, fixed at construction, decides what
 * object payload holds, and each method casts payload to the type it needs, so a method that does
 * not match the kind fails with ClassCastException. Constructors either build the payload
 * themselves, choosing a platform variant by SDK level where needed, or take it from the caller.
 * The methods cover placement from packed offsets, connection results, a node set that requires
 * attached nodes, canvas transforms around packed pivots, reflective instance creation, a
 * load-state wait and install-result logging.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.autofill.AutofillManager;

import androidx.profileinstaller.ProfileInstallReceiver;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReadWriteLock;

public class MultiTypeHolder implements PopupPositioner, ConnectionReporter, ProfileDiagnostics, InstanceFactory, CallbackTarget {
    public static final ParcelableOptions defaultOptions = new ParcelableOptions(0, false, false, 0, 0);
    public final int kind;
    public Object payload;

    public static final SharedHelper sharedHelper = new SharedHelper();
    public static MultiTypeHolder instance;

    /**
     * Builds the payload for kinds 9, 14, 22 and 26; any other kind gets a node provider that
     * receives this holder, the API 26 variant on SDK 26 and later.
     */
    public MultiTypeHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 9:
            {
                ExpiringCache cache = new ExpiringCache(Clocks.SYSTEM);
                payload = cache;
                return;
            }
            case 14:
                payload = new DepthSortedNodes(LayoutUtils.DEPTH_COMPARATOR);
                return;
            case 22:
            {
                ValuesStore store = new ValuesStore();
                payload = store;
                // A closed store is left alone; otherwise an already entered store reaches
                // CompositionChecks.fail, onEnter runs, and only then is entered set, so a second
                // entry attempt is caught.
                if (!store.closed) {
                    if (store.entered) {
                        CompositionChecks.fail("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                    }
                    store.onEnter();
                    store.entered = true;
                }
                return;
            }
            case 26:
                // Only the constructor argument differs by platform: SDK 28 and later get 12,
                // earlier levels get 13.
                payload = Build.VERSION.SDK_INT >= 28 ? new PlatformOps(12) : new PlatformOps(13);
                return;
            default:
                if (Build.VERSION.SDK_INT >= 26) {
                    payload = new NodeProviderApi26(this);
                } else {
                    payload = new NodeProviderBase(this);
                }
                return;
        }
    }

    public MultiTypeHolder(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    public MultiTypeHolder(int kind, boolean b1) {
        this.kind = kind;
    }

    /**
     * Synchronized so concurrent first calls share one instance, created with kind 0 and a null
     * payload.
     */
    public static synchronized MultiTypeHolder getInstance() {
        MultiTypeHolder obj = instance;
        if (obj == null) {
            obj = new MultiTypeHolder(0, false);
            instance = obj;
        }
        return obj;
    }

    /**
     * holder.payload must be a PrefetchState. A request for index i is built from the current
     * result; with a scheduler it is queued or executed and returned as the handle, and without
     * one NoPrefetch.INSTANCE comes back and nothing runs.
     */
    public static PrefetchHandle prefetchLazy(MultiTypeHolder holder, int i)
    {
        PrefetchState state = (PrefetchState)holder.payload;
        Trace2 oldSnap = TraceOps.current();
        Callback1 oldSnapInv = null;
        if (oldSnap != null)
            oldSnapInv = oldSnap.readObserver();
        // resultState is read inside a non-observable trace so the read is not observed, and the
        // finally block restores the previous trace and its observer even if getValue throws.
        Trace2 newSnap = TraceOps.enterNonObservable(oldSnap);
        PrefetchResult result = null;
        try {
            result = (PrefetchResult) state.resultState.getValue();
        } finally {
            TraceOps.exitNonObservable(oldSnap, newSnap, oldSnapInv);
        }
        PrefetchPolicy policy = state.policy;
        long size = result.childConstraints;
        boolean urgent = state.urgent;
        ItemPrefetch request = new ItemPrefetch(i, result);
        PrefetchScheduler defaultCap = policy.scheduler;
        if(defaultCap != null) {
            Cancellable inFlight = policy.handle;
            PrefetchExecutor executor = (PrefetchExecutor) defaultCap.executor;
            boolean queued = executor instanceof HandlerExecutor;
            PrefetchRequest job = new PrefetchRequest(defaultCap, i, inFlight, request);
            job.constraints = new SizeConstraints(size);
            // Handler-backed executors get a queued entry with priority 1 when urgent and 0
            // otherwise; any other executor runs the job directly through execute.
            if (queued) {
                if (urgent) {
                    HandlerExecutor jobQueue = (HandlerExecutor) executor;
                    jobQueue.queue.add(new QueuedRequest(1, job));
                    // The handler is posted only while posted is false, and the flag is set first,
                    // so requests added afterwards join the same queue without another post until
                    // something clears it.
                    if (!jobQueue.posted) {
                        jobQueue.posted = true;
                        jobQueue.handler.post(jobQueue);
                    }
                } else {
                    HandlerExecutor jobQueue = (HandlerExecutor) executor;
                    jobQueue.queue.add(new QueuedRequest(0, job));
                    if (!jobQueue.posted) {
                        jobQueue.posted = true;
                        jobQueue.handler.post(jobQueue);
                    }
                }
            } else {
                executor.execute(job);
            }
            Tracing.counter("compose:lazy:schedule_prefetch:index", i);
            return job;
        }
        return NoPrefetch.INSTANCE;
    }

    @Override
    public long calculatePosition(IntBounds anchor, long windowSize, Direction direction, long contentSize) {
        long offset = ((PackedSize) ((Action) payload).get()).value;
        int x = LayoutUtils.alignOffset(anchor.left + (int) (offset >> 32), (int) (contentSize >> 32), (int) (windowSize >> 32), direction == Direction.Ltr);
        return LayoutUtils.alignOffset(anchor.top + (int) (offset & 0xffffffffL), (int) (contentSize & 0xffffffffL), (int) (windowSize & 0xffffffffL), true)
                & 0xffffffffL | (long) x << 32;
    }

    @Override
    public void reportConnection(ConnectionStatus status) {
        boolean success = status.code == 0;
        com.google.android.gms.common.internal.a client = (com.google.android.gms.common.internal.a) this.payload;
        if (success) {
            client.l(null, client.w);
            return;
        }
        FailureForwarder forwarder = client.o;
        if (forwarder != null) {
            ((FailureListener) forwarder.listener).onFailure(status);
        }
    }

    public void addExtraData(int eventType, NodeInfo node, String ccName, Bundle bundle) {

    }

    public NodeInfo createNodeInfo(int virtualViewId) {
        return null;
    }

    public NodeInfo findFocusedNode(int virtualViewId) {
        return null;
    }

    public void ensureSession() {
        ((BaseSession)payload).getClass();
    }

    public boolean performNodeAction(int virtualViewId, int action, Bundle bundle) {
        return false;
    }

    public void notifyVisibility(View view, int virtualId, boolean visible)

    {
        if(Build.VERSION.SDK_INT >= 27)
        {

                ((AutofillManager)payload).notifyViewVisibilityChanged(view, virtualId, visible);
        }
    }

    /**
     * Returns a ready result at once when the load state is 1. Otherwise it returns a snapshot
     * state starting at false, with a MarkerCallback bound to it that is either registered on the
     * dispatcher or posted to its handler.
     */
    public Result whenLoaded()
    {
        Dispatcher dispatcher = Dispatcher.get();
        if (dispatcher.getLoadState() == 1) {
            return new ReadyResult(true);
        }
        LazyHolder future = CoreUtils.createSnapshotState(Boolean.FALSE);
        MarkerCallback callback = new MarkerCallback(future, this);
        ((ReadWriteLock)dispatcher.lock).writeLock().lock();

        try {
            // The state is read again under the write lock because it may have changed after the
            // unlocked check; states 1 and 2 post a notifier for this single callback, and any
            // other state adds the callback to the list.
            if (dispatcher.loadState != 1 && dispatcher.loadState != 2) {
                dispatcher.callbacks.add(callback);
            } else {
                Handler handler = dispatcher.handler;
                int loadState = dispatcher.loadState;
                List callbacks = Arrays.asList(new MarkerCallback[]{callback});
                handler.post(new CallbackNotifier(callbacks, loadState, null));
            }
        } finally {
            ((ReadWriteLock)dispatcher.lock).writeLock().unlock();
        }

        return future;
    }

    public void addNode(TreeNode node) {
        // Nodes must be attached; a detached node is reported through ArgChecks.require before the
        // set is touched, and removeNode applies the same rule before returning the set's result.
        if (!node.isAttached())  {
            ArgChecks.require("DepthSortedSet.add called on an unattached node");
        }
        ((DepthSortedNodes)payload).add(node);
    }

    public boolean removeNode(TreeNode node) {
        if (!node.isAttached()) {
            ArgChecks.require("DepthSortedSet.remove called on an unattached node");
        }
        return ((DepthSortedNodes)payload).remove(node);
    }

    public void translate(float dx, float dy)  {
         ((Cancellable)payload).getTransform().translate(dx, dy);
    }

    /**
     * pivot packs raw float bits, x in the high 32 and y in the low 32. Translating to the pivot,
     * rotating, then translating back makes the rotation turn about that point instead of the
     * origin.
     */
    public void rotateAround(float x, float y, long pivot)
    {
        CanvasTransform m = ((Cancellable)payload).getTransform();
        int high = (int) (pivot >> 32);
        float px = Float.intBitsToFloat(high);
        int low = (int) (pivot & 0xFFFFFFFFL);
        m.translate(px, Float.intBitsToFloat(low));
        m.rotate(x, y);
        m.translate(-Float.intBitsToFloat(high), -Float.intBitsToFloat(low));
    }


    /**
     * Uses the same pivot packing and translate, apply, untranslate order as rotateAround, so
     * scaling by factor leaves the pivot point fixed.
     */
    public void scaleAround(float factor, long pivot) {

        Cancellable op = ((Cancellable)payload);

        CanvasTransform m = op.getTransform();
        int high = (int) (pivot >> 32);
        float x = Float.intBitsToFloat(high);
        int low = (int) (pivot & 0xFFFFFFFFL);
        float y = Float.intBitsToFloat(low);

        m.translate(x, y);
        m.scale(factor);
        m.translate(-x, -y);
    }

    /**
     * Shrinks the stored size by the insets and moves the origin to left, top. Width becomes the
     * current width minus left plus right, so width 100 with left 10 and right 20 gives 70; height
     * works the same with top and bottom.
     */
    public void resizeBounds(float left, float top, float right, float bottom) {
        Cancellable op = (Cancellable)this.payload;
        CanvasTransform m = op.getTransform();
        float dWidth = Float.intBitsToFloat((int) (op.getSize() >> 32)) - (right + left);
        float dHeight = Float.intBitsToFloat((int) (op.getSize() & 0xFFFFFFFFL)) - (bottom + top);
        long widthBits = Float.floatToRawIntBits(dWidth);
        long newSize = Float.floatToRawIntBits(dHeight) & 0xFFFFFFFFL | widthBits << 32;
        // Each dimension must be at least zero; the negated >= also catches NaN, and either case
        // reaches InputChecks.fail before setSize.
        if (!(Float.intBitsToFloat((int) (newSize >> 32)) >= 0.0F)
                || !(Float.intBitsToFloat((int) (newSize & 0xFFFFFFFFL)) >= 0.0F)) {
            InputChecks.fail("Width and height must be greater than or equal to zero");
        }

        op.setSize(newSize);
        m.translate(left, top);
    }

    @Override
    public String toString()
    {
        switch(this.kind)
        {
            case 14:
                return ((DepthSortedNodes)this.payload).toString();
            default:
                return super.toString();
        }
    }

    @Override
    public Object construct()
    {
        switch (this.kind)
        {
            case 10:
            {
                Class<?> rawType = (Class<?>)payload;
                try {
                    return ConstructorFactory.INSTANCE.create(rawType);
                } catch (Exception e) {
                    throw new RuntimeException("Unable to create instance of " + rawType + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
                }
            }

            default:
            {
                Constructor<?> constructor = (Constructor<?>)this.payload;
                try {
                    Object newInstance = constructor.newInstance();
                    return newInstance;

                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke constructor '"
                            + ReflectionHelper.describe(constructor) + "' with no args", e);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException("Failed to invoke constructor '"
                            + ReflectionHelper.describe(constructor) + "' with no args", e.getCause());
                } catch (IllegalAccessException e) {
                    AccessFilter accessor = ReflectionHelper.accessor;
                    throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
                }
            }

        }

    }

    /**
     * Builds kind 4 from positions si, per-interval types and per-position point arrays: interval
     * i spans si[i] to si[i+1] between pts[i] and pts[i+1], so si of length 3 gives two intervals.
     * Each interval gets one Segment per x,y pair, all sharing its mode, and a type outside 0 to 5
     * keeps the previous mode, which starts at 1.
     */
    public MultiTypeHolder(int[] types, float[] si, float[][] pts) {
        this.kind = 4;

        int lastArc = (short)1;
        int mode = (short)1;
        int count = si.length - 1;
        Segment[][] segments = new Segment[count][];

        for (int i = 0; i < count; ++i) {
            switch (types[i]) {
                case 0:
                    mode = (short)3;
                    break;
                case 1:
                    lastArc = 1;
                    mode = lastArc;
                    break;
                case 2:
                    lastArc = 2;
                    mode = lastArc;
                    break;
                case 3:
                    // toggles between modes 1 and 2
                    mode = 2;

                    // Picks 2 when lastArc is 1, which includes the case before any arc since it
                    // starts at 1, otherwise 1; storing the pick lets the next type 3 flip again.
                    if (lastArc != 1) {
                        mode = 1;
                    }

                    lastArc = mode;
                    break;
                case 4:
                    mode = (short)4;
                    break;
                case 5:
                    mode = (short)5;
                    break;
            }

            float[] startPoints = pts[i];
            float[] endPoints = pts[i + 1];
            float startPos = si[i];
            float endPos = si[i + 1];
            int half = startPoints.length / 2;
            // One Segment per coordinate pair: a point array of length 4 gives two segments,
            // reading indexes 0,1 and 2,3 of both the start and end arrays.
            int segmentCount = startPoints.length % 2 + half;
            Segment[] seg = new Segment[segmentCount];

            for (int j = 0; j < segmentCount; ++j) {
                int xIndex = j * 2;
                int yIndex = xIndex + 1;
                seg[j] = new Segment(mode, startPos, endPos, startPoints[xIndex], startPoints[yIndex], endPoints[xIndex], endPoints[yIndex]);
            }

            segments[i] = seg;
        }

        this.payload = segments;
    }

    /**
     * The getClass calls throw NullPointerException for a null tx or density before the host is
     * built, while shape is passed on without a check.
     */
    public MultiTypeHolder(GestureTarget tx, ShapeSpec shape, ScreenDensity density) {
        super();
        this.kind = 1;
        tx.getClass();
        density.getClass();


        GestureHost b = new GestureHost(tx, shape, density);
        this.payload = b;
    }

    public MultiTypeHolder(final Registry registry) {

        this.kind = 18;
        payload = new HashMap<>();
    }

    public MultiTypeHolder(ActionDispatch dispatch)
    {
        this.kind = 24;
        payload = new CopyOnWriteArrayList<>();
        new HashMap<>();
    }

    @Override
    public void onReset() {
       Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void onItemChanged(final int code, Object value) {
        String codeToString;
        switch(code) {
            case 1:
                codeToString = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                codeToString = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                codeToString = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                codeToString = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                codeToString = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                codeToString = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                codeToString = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                codeToString = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                codeToString = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                codeToString = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                codeToString = "";
                break;
        }

        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", codeToString);
        } else {
            Log.e("ProfileInstaller", codeToString, (Throwable) value);
        }

        ((ProfileInstallReceiver)this.payload).setResultCode(code);
    }

}
