/*
 * Dispatches on label to one of many small callbacks that share two captured slots, receiver and
 * completion, plus a per-call value argument, and most cases cast those slots to the types they
 * need. Cases emit interaction events, end input sessions, compare and forward model values, draw
 * paths, rects, circles and slider outlines into a draw scope, register or remove listeners, and
 * record a shutdown failure. Cases 11, 12 and 17 return a Disposable built from a numeric tag and
 * the registered object, case 13 returns a new MapBinding, and every other case returns Unit. The
 * constructor fixes label 24 for text-selection collection.
 */
package unnamed;

// Library parts of ContinuationStep (Compose interactions, text selection, slider drawing, flow
// collectors, Recomposer shutdown …; labels 0-13, 16, 17, 24-28 and default, and the label-24
// constructor), cut verbatim from ContinuationStep.java; not compiled.

    public ContinuationStep(SelectableTextHelper helper, SelectionCollector receiver, SelectableInfo completion) {
        // Label 24 selects the case that appends selectable text info, and the two slots hold the
        // collector and the info that case casts back.
        this.label = 24;
        this.receiver = receiver;
        this.completion = completion;
    }

            /**
             * Cases 0 and 8 differ only in the event type handed to the emitter, a press event
             * here and a release event there.
             */
            case 0: {
                ((InteractionEmitter) receiver).emit((PressEvent) completion);
                return Unit.INSTANCE;
            }
            /**
             * Case 1 cancels and drops the running job, then completes any pending completion with
             * Unit and clears it. A second call finds both fields null and only returns Unit.
             */
            case 1: {
                InputSessionState session = (InputSessionState) receiver;
                PendingInput pending = (PendingInput) completion;
                Unit unit = Unit.INSTANCE;
                CancellableJob job = session.job;
                if (job != null) {
                    job.cancel();
                }
                session.job = null;
                CompletableTask task = pending.completion;
                if (task != null) {
                    Object result;
                    // Keep trying to complete the task while its state reports a retry
                    do {
                        // getState() is read again on each pass, and the loop exits on any result
                        // other than COMPLETING_RETRY, because the condition reduces to result ==
                        // COMPLETING_RETRY.
                        result = task.tryMakeCompleting(task.getState(), unit);
                    } while (result != ObjectUtils.COMPLETING_ALREADY
                            && (result != ObjectUtils.COMPLETING_WAITING_CHILDREN && result == ObjectUtils.COMPLETING_RETRY));
                }
                pending.completion = null;
                return unit;
            }
            case 2: {
                ModelValue oldValue = (ModelValue) receiver;
                Function1 action = (Function1) completion;
                ModelValue newValue = (ModelValue) value;
                // The action runs only when ObjectUtils.sameValue reports a difference, so
                // repeated equal values never re-invoke it.
                if (!ObjectUtils.sameValue(oldValue, newValue)) {
                    action.invoke(newValue);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                PathShape path = (PathShape) receiver;
                FontFamilyRef painterProperties = (FontFamilyRef) completion;
                DensityScope drawScope = (DensityScope) value;
                drawScope.clear();
                DrawingScope.drawPathDefault(drawScope, path, painterProperties, 0.0F, null, 60);
                return Unit.INSTANCE;
            }
            /**
             * Case 4 has the same clear-then-draw order as case 3, but it draws the painter held
             * by the holder instead of a captured path.
             */
            case 4: {
                PainterHolder holder = (PainterHolder) receiver;
                FontFamilyRef painterProperties = (FontFamilyRef) completion;
                DensityScope drawScope = (DensityScope) value;
                drawScope.clear();
                DrawingScope.drawPathDefault(drawScope, holder.painter, painterProperties, 0.0F, null, 60);
                return Unit.INSTANCE;
            }
            case 5: {
                ((FlowHolder) receiver).flow.removeCollector((Collector) completion);
                return Unit.INSTANCE;
            }
            case 6: {
                VisibilityState visibilityState = (VisibilityState) receiver;
                FontFamilyRef drawContentHelper = (FontFamilyRef) completion;
                DensityScope drawScope = (DensityScope) value;
                drawScope.clear();
                // The rect is drawn when either visibility flag is true. With both false, the
                // scope is only cleared.
                if ((Boolean) visibilityState.visibleFirst.getValue() || (Boolean) visibilityState.visibleSecond.getValue()) {
                    DrawingScope.drawRectDefault(drawScope, drawContentHelper, 0L, 0L, 0.0F, null, 126);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                FloatHolder holder = (FloatHolder) receiver;
                DragConfig state = (DragConfig) completion;
                long packed = ((PackedValue) value).packed;
                // The sign factor is -1 for reversed drags and 1 otherwise, and it is applied to
                // the packed offset before one 32-bit half is taken out.
                long scaled = OffsetMath.scale(state.reverse ? -1.0F : 1.0F, packed);
                ScrollAxis orientation = state.orientation;
                ScrollConfig config = ScrollDefaults.DEFAULT;
                // Vertical drags use the low 32 bits, horizontal ones the high 32 bits
                float amount = Float.intBitsToFloat((int) (orientation == ScrollAxis.Vertical ? scaled & 0xffffffffL : scaled >> 32));
                holder.sink.accept(amount);
                return Unit.INSTANCE;
            }
            case 8: {
                ((InteractionEmitter) receiver).emit((ReleaseEvent) completion);
                return Unit.INSTANCE;
            }
            case 9: {
                ((ViewCallbacks) receiver).view.removeCallbacks((PendingCallback) completion);
                return Unit.INSTANCE;
            }
            case 10: {
                PathShape path = (PathShape) receiver;
                StreamSessionModel model = (StreamSessionModel) completion;
                DensityScope drawScope = (DensityScope) value;
                drawScope.clear();
                StateCache cachedState = model.cachedState;
                // The color is read from the model's cached state on every draw, so the path picks
                // up later changes to that state.
                long color = ((ColorValue) cachedState.get()).value;
                DrawingScope.drawPathDefault(drawScope, path, new TextForegroundColor(color), 0.0F, null, 60);
                return Unit.INSTANCE;
            }
            case 11: {
                InteractionHandler handler = (InteractionHandler) receiver;
                InteractionRecord record = (InteractionRecord) completion;
                // The record is emitted before pressed is set to true, and the returned Disposable
                // carries tag 2 and that same record.
                handler.interactionSource.emit(record);
                handler.pressed.setValue(Boolean.TRUE);
                return new Disposable(handler, 2, record);
            }
            case 12: {
                MapBinding model = (MapBinding) receiver;
                Object task = completion;
                // The task is registered first, and the returned Disposable, tagged 3, holds the
                // model and the task.
                model.registry.register(task);
                return new Disposable(model, 3, task);
            }
            case 13: {
                TaskKey key = (TaskKey) receiver;
                TaskRunner dispatcher = (TaskRunner) completion;
                Map params = (Map) value;
                // Case 13 only builds a MapBinding from the key, the parameter map passed as value
                // and the dispatcher. Nothing is registered here.
                return new MapBinding(key, params, dispatcher);
            }
            case 16: {
                SettingsMap map = (SettingsMap) receiver;
                String key = (String) completion;
                NullableValue size = (NullableValue) value;
                // Only the low 32 bits are stored. For example, 0x100000005 is stored as 5, and
                // 0xFFFFFFFF becomes -1 after the int cast.
                map.put(key, (int) (size.longValue() & 0xffffffffL));
                return Unit.INSTANCE;
            }
            case 17: {
                View rootView = (View) receiver;
                GroupSession session = (GroupSession) completion;
                GlobalLayoutWatcher watcher = new GlobalLayoutWatcher(rootView, session);
                // The watcher goes on the root view's tree observer, and the Disposable tagged 9
                // keeps the view and the watcher together.
                rootView.getViewTreeObserver().addOnGlobalLayoutListener(watcher);
                return new Disposable(rootView, 9, watcher);
            }
            case 24: {
                SelectionCollector collector = (SelectionCollector) receiver;
                SelectableInfo info = (SelectableInfo) completion;
                TextLayout layout = (TextLayout) value;
                // The range runs from 0 to the full length of the laid-out text, so the whole
                // annotated string is offered to the collector.
                SelectableTextHelper.appendSelectableInfo(collector, info, layout, 0,
                        layout.multiParagraph.intrinsics.annotatedString.text.length());
                return Unit.INSTANCE;
            }
            case 25: {
                SliderStyle sliderStyle = (SliderStyle) receiver;
                OutlinePath outline = (OutlinePath) completion;
                SliderPainter drawScope = (SliderPainter) value;
                boolean rounded = sliderStyle.rounded;
                float cornerStart = sliderStyle.cornerStart;
                // Both corner sizes are converted to pixels before the rounded or plain outline is
                // drawn. Cases 25 and 26 differ only in the style type they read.
                if (rounded) {
                    SliderPainter.drawRounded(drawScope, outline, drawScope.toPx(cornerStart), drawScope.toPx(sliderStyle.cornerEnd));
                } else {
                    SliderPainter.drawPlain(drawScope, outline, drawScope.toPx(cornerStart), drawScope.toPx(sliderStyle.cornerEnd));
                }
                return Unit.INSTANCE;
            }
            case 26: {
                TrackStyle trackStyle = (TrackStyle) receiver;
                OutlinePath outline = (OutlinePath) completion;
                SliderPainter drawScope = (SliderPainter) value;
                boolean rounded = trackStyle.rounded;
                float cornerStart = trackStyle.cornerStart;
                if (rounded) {
                    SliderPainter.drawRounded(drawScope, outline, drawScope.toPx(cornerStart), drawScope.toPx(trackStyle.cornerEnd));
                } else {
                    SliderPainter.drawPlain(drawScope, outline, drawScope.toPx(cornerStart), drawScope.toPx(trackStyle.cornerEnd));
                }
                return Unit.INSTANCE;
            }
            case 27: {
                ObservedState colorState = (ObservedState) receiver;
                ObservedState dpState = (ObservedState) completion;
                DrawingScope drawScope = (DrawingScope) value;
                float strokeWidth = drawScope.toPx(2.0F);
                long color = ((ColorValue) colorState.getValue()).value;
                float outerRadius = drawScope.toPx(Dimens.STROKE / 2.0F);
                float halfStroke = strokeWidth / 2.0F;
                // The ring's radius is inset by half the stroke width, so the stroke stays within
                // outerRadius. For example, outerRadius 20 px and strokeWidth 4 px give radius 18
                // px, which covers 16 to 20 px.
                DrawingScope.drawCircleDefault(drawScope, color, outerRadius - halfStroke, 0L, new StrokeStyle(strokeWidth, 0.0F, 0, 0, 30), 108);
                // The filled inner circle is drawn only when the dp value is positive, and its
                // radius gets the same half-stroke inset.
                if (DpValue.compare(((DpValue) dpState.getValue()).value, 0.0F) > 0) {
                    DrawingScope.drawCircleDefault(drawScope, ((ColorValue) colorState.getValue()).value,
                            drawScope.toPx(((DpValue) dpState.getValue()).value) - halfStroke, 0L, FillStyle.INSTANCE, 108);
                }
                return Unit.INSTANCE;
            }
            case 28: {
                Token stateCache = (Token) receiver;
                Subscription registry = (Subscription) completion;
                // The value always goes to the token. The subscription may be null, and then
                // dispatch is skipped.
                stateCache.submit(value);
                if (registry != null) {
                    registry.dispatch(value);
                }
                return Unit.INSTANCE;
            }
            default: {
                // With no primary cause, the stored failure is null whatever the exception is.
                // Otherwise the primary cause is stored, after any non-cancellation exception has
                // been attached to it as suppressed.
                AsyncState host = (AsyncState) receiver;
                Throwable primaryCause = (Throwable) completion;
                Throwable exception = (Throwable) value;
                Throwable cause = null;
                // Storing the failure and making the ShutDown transition both happen inside one
                // hold of host.lock.
                synchronized (host.lock) {
                    if (primaryCause != null) {
                        if (exception != null) {
                            if (!(exception instanceof CancellationException)) {
                                cause = exception;
                            }
                            if (cause != null) {
                                Utils.addSuppressed(primaryCause, cause);
                            }
                        }
                        cause = primaryCause;
                    }
                    host.failure = cause;
                    host.machine.transition(LifecyclePhase.ShutDown);
                }
                return Unit.INSTANCE;
            }
