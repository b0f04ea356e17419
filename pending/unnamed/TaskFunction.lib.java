// Library parts of TaskFunction (moved out, not compiled): cases 0-3 and the default branch are
// library lambdas R8 merged into the app's callback class (a streaming session start with its
// subscription, Compose animation frame callbacks with a smoothing filter and scale-change restart,
// a collector entry, and an animated scroll delta consumer).
            case 0: {
                SessionHolder gameSession = (SessionHolder) this.first;
                RequestHolder ticketManager = (RequestHolder) this.second;
                Message streamInfo = (Message) this.third;
                Binding winnerCell = (Binding) this.fourth;
                DialogEvent dataBlock = (DialogEvent) p0;
                // Only an active session starts the stream. For an inactive session, nothing is
                // created and the existing subscription fields stay as they were.
                if (gameSession.isActive()) {
                    Scope coroutineScope = gameSession.scope;
                    Source successSignal = gameSession.successSignal;
                    Source abortSignal = gameSession.abortSignal;
                    // ticketRef starts empty and is handed to the callback before any Subscription
                    // exists. It is filled after start returns, so the callback holds a reference
                    // that later points at the subscription built for it.
                    DragState ticketRef = new DragState();
                    PlacesListener ticketCallback = new PlacesListener(coroutineScope, successSignal, ticketRef, 17);
                    Channel streamingChannel = ticketManager.channel;
                    // start receives the callback and the session's abort signal. The Subscription
                    // is only built after start returns, and it wraps the same channel instance
                    // read just above.
                    streamingChannel.start(streamInfo, winnerCell, ticketCallback, abortSignal);
                    Subscription disposableTicket = new Subscription(ticketManager, streamingChannel);
                    // The one Subscription is stored in three places: the request holder's current
                    // reference, the callback's holder, and the session itself.
                    ticketManager.current.set(disposableTicket);
                    ticketRef.value = disposableTicket;
                    gameSession.subscription = disposableTicket;
                }
                // DoneResult(1) is returned whether or not the session was active.
                return new DoneResult(1);
            }
            case 1: {
                FloatHolder lastInput = (FloatHolder) this.first;
                SmootherFilter movingAverageFilter = (SmootherFilter) this.second;
                FloatHolder valueBuffer = (FloatHolder) this.third;
                AnimationSpecHolder animationState = (AnimationSpecHolder) this.fourth;
                AnimationRunnable frameTimeSeconds = (AnimationRunnable) p0;
                // Raw change since the previous frame. For example, a value of 12.0 after 10.0
                // gives an inputDelta of 2.0.
                float curValue = ((Number) frameTimeSeconds.value.getValue()).floatValue();
                float inputDelta = curValue - lastInput.value;
                // The filter is fed every raw delta in order, so its result depends on earlier
                // frames as well as this one.
                float smoothedDelta = movingAverageFilter.filter(inputDelta);
                // lastInput is updated only after the delta is taken, so the next frame measures
                // its delta from this frame's value.
                lastInput.value = ((Number) frameTimeSeconds.value.getValue()).floatValue();
                // valueBuffer receives the animation target converted through the spec's
                // converter, not the current value.
                valueBuffer.value = ((Number) frameTimeSeconds.spec.converter.convert(frameTimeSeconds.target)).floatValue();
                // A raw delta that strays more than 0.5 from the smoothed one stops the animation
                // and runs its cancel action. For example, raw 2.0 against smoothed 1.2 differs by
                // 0.8 and cancels; raw 1.4 against 1.2 does not.
                if (Math.abs(inputDelta - smoothedDelta) > 0.5f) {
                    frameTimeSeconds.running.setValue(Boolean.FALSE);
                    frameTimeSeconds.onCancel.invoke();
                }
                animationState.getClass();
                return Unit.INSTANCE;
            }
            case 2: {
                Boxed targetFrameTimeMs = (MutableState) this.first;
                TickState animationState = (TickState) this.second;
                FloatHolder valueBuffer = (FloatHolder) this.third;
                CoroutineScope currentFrameState = (CoroutineScope) this.fourth;
                long playTime = (Long) p0;
                Boxed targetTime = (Boxed) targetFrameTimeMs.getValue();
                // A non-null value in targetFrameTimeMs replaces the frame time as the progress
                // point; otherwise the frame's own playTime is used.
                long targetProgress = targetTime != null ? ((Number) targetTime.getValue()).longValue() : playTime;
                // Restart all animations on the first frame or when the scale changed.
                if (animationState.startTime == Long.MIN_VALUE || valueBuffer.value != AnimationDriver.scaleOf(currentFrameState.context())) {
                    // The shared start moves to this frame, and every node is flagged so that its
                    // own start time is retaken on the next update pass.
                    animationState.startTime = playTime;
                    MutableVector playTimeMs = animationState.animations;
                    Object[] nodes = playTimeMs.content;
                    int i = playTimeMs.size;
                    int nodeIdx = 0;
                    while (nodeIdx < i) {
                        AnimationNode node = (AnimationNode) nodes[nodeIdx];
                        node.restart = true;
                        nodeIdx++;
                    }
                    // The scale is cached so the restart condition above fires again only when the
                    // scale actually changes.
                    valueBuffer.value = AnimationDriver.scaleOf(currentFrameState.context());
                }
                float scaleFactor = valueBuffer.value;
                // A zero scale would divide by zero below. Instead, each node jumps straight to
                // its target value and stays flagged for restart, and running is left unchanged in
                // this branch.
                if (scaleFactor == 0.0f) {
                    MutableVector deltaTime = animationState.animations;
                    Object[] frameDelayMs = deltaTime.content;
                    int i2 = deltaTime.size;
                    for (int nodeIdx2 = 0; nodeIdx2 < i2; nodeIdx2++) {
                        AnimationNode node2 = (AnimationNode) frameDelayMs[nodeIdx2];
                        Object targetValue = node2.animation.targetValue;
                        node2.value.setValue(targetValue);
                        node2.restart = true;
                    }
                } else {
                    // Elapsed progress is divided by the scale and truncated to long. For example,
                    // 300 elapsed at scale 2.0 gives 150, and at scale 0.5 gives 600.
                    float leftWeight = targetProgress - animationState.startTime;
                    long scaledPlayTime = (long) (leftWeight / scaleFactor);
                    MutableVector rightWeightsVisualization = animationState.animations;
                    Object[] weights = rightWeightsVisualization.content;
                    int j = rightWeightsVisualization.size;
                    // Stays true only if every node is finished after this pass. An empty node
                    // list leaves it true, so running becomes false.
                    boolean nodeCompleted = true;
                    for (int nodeIdx3 = 0; nodeIdx3 < j; nodeIdx3++) {
                        AnimationNode node3 = (AnimationNode) weights[nodeIdx3];
                        boolean nodeFinished = node3.finished;
                        if (!nodeFinished) {
                            node3.transition.pending.setValue(Boolean.FALSE);
                            // A restarted node takes the current scaled time as its own start, so
                            // its fraction begins at 0.
                            if (node3.restart) {
                                node3.restart = false;
                                node3.startTime = scaledPlayTime;
                            }
                            // Elapsed time within the node. For example, a scaled time of 150 with
                            // a node start of 100 gives a fraction of 50.
                            long fraction = scaledPlayTime - node3.startTime;
                            Object newValue = node3.animation.valueAt(fraction);
                            node3.value.setValue(newValue);
                            // The finished flag is stored, so the node is skipped on later frames
                            // until something clears it.
                            nodeFinished = node3.animation.isFinishedAt(fraction);
                            node3.finished = nodeFinished;
                        }
                        if (!nodeFinished) {
                            nodeCompleted = false;
                        }
                    }
                    // running stays true while at least one node is unfinished.
                    animationState.running.setValue(Boolean.valueOf(!nodeCompleted));
                }
                return Unit.INSTANCE;
            }
            case 3: {
                CollectorHolder collector = (CollectorHolder) this.first;
                CollectorCounter counter = (CollectorCounter) this.second;
                CollectorTiming functionStartTime = (CollectorTiming) this.third;
                CollectorErrorHandler errorHandler = (CollectorErrorHandler) this.fourth;
                DialogEvent entry = (DialogEvent) p0;
                // Replaces any earlier entry with a new one built from the captured counter,
                // timing and error handler. The DialogEvent argument is never read.
                collector.entry = new CollectorEntry(counter, functionStartTime, errorHandler);
                return new TaskResult(9, collector);
            }
            default: {
                FloatHolder consumed = (FloatHolder) this.first;
                DeltaConsumer deltaConsumer = (DeltaConsumer) this.second;
                ArrowUpdateDatasource datasource = (ArrowUpdateDatasource) this.third;
                StopCheck stopCheck = (StopCheck) this.fourth;
                AnimationRunnable animation = (AnimationRunnable) p0;
                ValueState currentValue = animation.value;
                Action onCancel = animation.onCancel;
                ValueState running = animation.running;
                // Part of the animated value not yet consumed. For example, a value of 40 with 25
                // consumed gives a delta of 15.
                float delta = ((Number) currentValue.getValue()).floatValue() - consumed.value;
                // A zero delta skips the consumer but still reaches the stop check below.
                if (!ColorKt.isZero(delta)) {
                    // Stop when the consumer could not take the whole delta.
                    if (!ColorKt.isZero(delta - deltaConsumer.consume(datasource, delta))) {
                        running.setValue(Boolean.FALSE);
                        onCancel.invoke();
                        return Unit.INSTANCE;
                    }
                    // consumed advances by the full delta only after the consumer took all of it,
                    // so the next frame measures from here.
                    consumed.value += delta;
                }
                // The stop check sees the updated total and can end the animation even after a
                // full consume.
                if ((Boolean) stopCheck.check(consumed.value)) {
                    running.setValue(Boolean.FALSE);
                    onCancel.invoke();
                }
                return Unit.INSTANCE;
            }
