// Library parts of CoroutineBlock.kt (Compose / kotlinx.coroutines internals, not app code),
// cut verbatim from the R8-merged suspend lambda; not compiled.

// create(): kind 8
            8 -> CoroutineBlock(secondArg as ZygoteHandler, completion)

// invokeSuspend(): kinds 0-8
            0 -> {
                // Every kind follows the same resume protocol. Label 0 is the first entry, label 1
                // is a resume after the one suspension point, and any other label is rejected.
                // throwOnFailure rethrows a failure delivered on resume.
                if (label != 0) {
                    if (label != 1) {
                        ErrorHelper.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val emitter = receiver as EventEmitter
                    val event = firstArg as PrimaryEvent
                    // label is set to 1 before emit, so if emit suspends, the resumed call goes
                    // straight to the completion callback.
                    label = 1
                    if (emitter.emit(event, this) === suspended) {
                        return suspended
                    }
                }
                // The optional done callback runs only after the event has been emitted, on both
                // the direct path and the resumed path. A null callback is skipped.
                val done = secondArg as DoneCallback?
                done?.onDone()
                return UnitMarker.INSTANCE
            }
            1 -> {
                val unit = UnitMarker.INSTANCE
                val host = receiver as BringIntoViewHost
                if (label != 0) {
                    if (label != 1) {
                        ErrorHelper.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val responder = host.responder
                    val calculator = BoundsCalculator(host, firstArg as LayoutSource, secondArg as RectSource)
                    label = 1
                    val bounds = calculator.compute() as Bounds?
                    var outcome: Any?
                    if (bounds != null && !ScrollResponder.isVisibleDefault(responder, bounds, 0L, 0L, 3)) {
                        // The suspension is built by hand: a cancellable continuation over the
                        // intercepted caller is resumed later, or straight away below.
                        val continuation = CancellableCont(1, CoroutineUtils.intercepted(this))
                        continuation.initCancellability()
                        val request = PendingRequest(calculator, continuation)
                        val queue = responder.requests
                        val vector = queue.vector
                        val requestBounds = calculator.compute() as Bounds?
                        if (requestBounds == null) {
                            continuation.resumeWith(unit)
                        } else {
                            // A cancellation handler built from the queue, tag 5 and this request
                            // is registered before the request enters the vector.
                            continuation.invokeOnCancellation(SharedLambda(queue, 5, request))
                            val span = RangeUtils.until(0, vector.size)
                            val first = span.first
                            // The scan runs from the newest request, at the last index, toward the
                            // oldest.
                            var index = span.last
                            // insert behind the newest request whose bounds contain the new ones
                            run enqueue@{
                                if (first <= index) {
                                    while (true) {
                                        val existing =
                                            (vector.content[index] as PendingRequest).boundsSource.compute() as Bounds?
                                        if (existing != null) {
                                            val intersection = requestBounds.intersect(existing)
                                            // When the new bounds lie entirely inside an existing
                                            // request's bounds, the new request is placed just
                                            // after that one. For example, new (0,0,10,10) against
                                            // existing (0,0,100,100) intersects to the new bounds
                                            // and is inserted at index + 1.
                                            if (intersection == requestBounds) {
                                                vector.add(index + 1, request)
                                                return@enqueue
                                            }
                                            if (intersection != existing) {
                                                val cause = CancellationException(
                                                    "bringIntoView call interrupted by a newer, non-overlapping call"
                                                )
                                                var cancelIndex = vector.size - 1
                                                if (cancelIndex >= index) {
                                                    while (true) {
                                                        (vector.content[index] as PendingRequest).continuation.cancel(cause)
                                                        if (cancelIndex == index) {
                                                            break
                                                        }
                                                        cancelIndex--
                                                    }
                                                }
                                            }
                                        }
                                        if (index == first) {
                                            break
                                        }
                                        index--
                                    }
                                }
                                // If no existing request contains the new bounds, the request goes
                                // to the front of the vector.
                                vector.add(0, request)
                            }
                            // An animation is started here only if the responder is not already
                            // animating.
                            if (!responder.isAnimating) {
                                responder.startAnimation(0L)
                            }
                        }
                        // getResult returns the suspended marker while the request is pending, and
                        // any other result is replaced by Unit.
                        outcome = continuation.getResult()
                        if (outcome !== SuspendState.COROUTINE_SUSPENDED) {
                            outcome = unit
                        }
                    } else {
                        outcome = unit
                    }
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            2 -> {
                val unit = UnitMarker.INSTANCE
                if (label != 0) {
                    if (label != 1) {
                        ErrorHelper.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = receiver as TaskScope
                    val collector = firstArg as FlowCollectorTarget
                    val flow = secondArg as ChannelFlowBase
                    val context = flow.context
                    val capacity = flow.capacity
                    // a capacity of -3 is produced with -2
                    val produceCapacity = if (capacity == -3) -2 else capacity
                    val overflow = flow.overflow
                    val start = StartMode.ATOMIC
                    val block = ChannelFlowLambda(flow, null, 0)
                    val channel = ChannelFactory.create(produceCapacity, 4, overflow)
                    // The scope's context is merged with the flow's own context. If the merge is
                    // not the default dispatcher and has no interceptor, the default dispatcher is
                    // added.
                    val combined = ContextUtils.newContext(scope.scopeContext(), context, true)
                    val dispatcher = DispatcherHolder.defaultDispatcher
                    val producerContext =
                        if (combined !== dispatcher && combined.get(InterceptorKeys.INTERCEPTOR) == null) {
                            combined.plus(dispatcher)
                        } else {
                            combined
                        }
                    val producer = ProducerJob(producerContext, channel)
                    // The producer is started atomically with the flow's block before any
                    // collection, and emitAllFromChannel then forwards the producer's channel to
                    // the collector.
                    producer.start(start, producer, block)
                    label = 1
                    val emitted = CoroutineUtils.emitAllFromChannel(collector, producer, true, this)
                    // Only a suspended marker from emitAllFromChannel suspends this step. Any
                    // other return is treated as Unit.
                    if ((if (emitted !== suspended) unit else emitted) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            3 -> {
                // pressed is read before the label check, so both the first entry and the resumed
                // call can reset it.
                val pressed = (firstArg as PressScopeHost).pressed
                if (label != 0) {
                    if (label != 1) {
                        ErrorHelper.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (failure: Throwable) {
                        pressed.value = false
                        throw failure
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val pointerScope = receiver as PointerScope
                    // pressed stays true while the block runs. It is set back to false when the
                    // block returns, when it throws, or when a failure arrives on resume.
                    pressed.value = true
                    try {
                        val block = secondArg as BinaryLambda
                        label = 1
                        if (block.invoke(pointerScope, this) === suspended) {
                            return suspended
                        }
                    } catch (failure: Throwable) {
                        pressed.value = false
                        throw failure
                    }
                }
                pressed.value = false
                return UnitMarker.INSTANCE
            }
            4 -> {
                if (label != 0) {
                    if (label != 1) {
                        ErrorHelper.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val host = receiver as PressScopeHost
                    val mutex = host.mutex
                    val owner = host.lockOwner
                    val priority = firstArg as LockPriority
                    // The inner block is a CoroutineBlock built from the host, this step's second
                    // argument and 3. It runs through MutateLambda with the priority, the mutex
                    // and the lock owner.
                    val block = CoroutineBlock(host, secondArg, null, 3)
                    label = 1
                    if (ScopeUtils.withScope(MutateLambda(priority, mutex, block, owner, null), this) === suspended) {
                        return suspended
                    }
                }
                return UnitMarker.INSTANCE
            }
            5 -> {
                if (label != 0) {
                    if (label != 1) {
                        ErrorHelper.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = receiver as ScrollerScope
                    val stream = firstArg as EventStream
                    val logic = secondArg as ScrollLogic
                    // Each event from the stream is handled by a SharedLambda built from the
                    // scope, 7 and the scroll logic, and this step completes when collection ends.
                    val handler = SharedLambda(scope, 7, logic)
                    label = 1
                    if (stream.collect(handler, this) === suspended) {
                        return suspended
                    }
                }
                return UnitMarker.INSTANCE
            }
            6 -> {
                val logic = firstArg as ScrollLogic
                if (label != 0) {
                    if (label != 1) {
                        ErrorHelper.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = receiver as TaskScope
                    val dispatcher = logic.dispatcher
                    val velocity = (secondArg as VelocityHolder).packed
                    // The velocity passes through OffsetMath.times with -1 for reverse direction
                    // or 1 otherwise. The y part is dispatched for a vertical axis and the x part
                    // for any other axis.
                    val directed = OffsetMath.times(if (logic.reverseDirection) -1.0f else 1.0f, velocity)
                    val axis = logic.axis
                    val scrollSettings = ScrollConstants.settings
                    val amount = if (axis == ScrollAxis.Vertical) OffsetMath.y(directed) else OffsetMath.x(directed)
                    label = 1
                    if (dispatcher.dispatch(scope, amount, this) === suspended) {
                        return suspended
                    }
                }
                return UnitMarker.INSTANCE
            }
            7 -> {
                if (label != 0) {
                    if (label != 1) {
                        ErrorHelper.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val emitter = receiver as EventEmitter
                    val event = firstArg as SecondaryEvent
                    label = 1
                    if (emitter.emit(event, this) === suspended) {
                        return suspended
                    }
                }
                val done = secondArg as DoneCallback?
                done?.onDone()
                return UnitMarker.INSTANCE
            }
            8 -> {
                if (label != 0 && label != 1) {
                    ErrorHelper.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                val channel: ConsumableChannel
                // On a resume, the channel comes back from receiver and the cursor from firstArg,
                // because both are stored before each suspension.
                if (label == 0) {
                    ResultChecks.throwOnFailure(result)
                    channel = secondArg as ZygoteHandler
                } else {
                    channel = receiver as ConsumableChannel
                }
                // consumes the channel; a failure cancels it with the failure as cause
                try {
                    val cursor: ChannelCursor
                    var hasNext: Any?
                    if (label != 0) {
                        cursor = firstArg as ChannelCursor
                        ResultChecks.throwOnFailure(result)
                        hasNext = result
                    } else {
                        cursor = ChannelCursor(secondArg as ZygoteHandler)
                        receiver = channel
                        firstArg = cursor
                        label = 1
                        hasNext = cursor.hasNext(this)
                        if (hasNext === suspended) {
                            return suspended
                        }
                    }
                    // Each element is fetched with next() only to advance the cursor; the element
                    // itself is cast to Unit and dropped.
                    while (hasNext as Boolean) {
                        cursor.next() as UnitMarker
                        // The pending flag is cleared first. The global snapshot's modified set is
                        // then checked under SnapshotRegistry.LOCK, and notifyChanges runs outside
                        // the lock, only when that set is non-empty.
                        ApplyScheduler.pending.set(false)
                        val hasChanges = synchronized(SnapshotRegistry.LOCK) {
                            val modified = SnapshotRegistry.globalSnapshot.modified
                            modified != null && modified.isNotEmpty()
                        }
                        if (hasChanges) {
                            SnapshotRegistry.notifyChanges()
                        }
                        // receiver, firstArg and label are refreshed before every hasNext call,
                        // because hasNext may suspend and the resumed call reads them back.
                        receiver = channel
                        firstArg = cursor
                        label = 1
                        hasNext = cursor.hasNext(this)
                        if (hasNext === suspended) {
                            return suspended
                        }
                    }
                    // When hasNext returns false, the channel is cancelled with a null cause.
                    channel.cancel(null)
                    return UnitMarker.INSTANCE
                } catch (failure: Throwable) {
                    // A CancellationException is used as the cause directly, and any other failure
                    // is wrapped in a new CancellationException that has the failure as its cause.
                    // The original failure is rethrown either way.
                    val cause = failure as? CancellationException
                        ?: CancellationException("Channel was consumed, consumer had failed").also {
                            it.initCause(failure)
                        }
                    channel.cancel(cause)
                    throw failure
                }
            }

// invokeSuspend(): kinds 15-20 and the fallback (21)
            15 -> {
                if (label != 0) {
                    if (label != 1) {
                        ErrorHelper.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = receiver as TaskScope
                    val processor = firstArg as GestureProcessor
                    val input = secondArg as GestureInput
                    label = 1
                    // The processor gets the scope and the gesture input, and only its suspended
                    // marker matters to this step.
                    if (processor.process(scope, input, this) === suspended) {
                        return suspended
                    }
                }
                return UnitMarker.INSTANCE
            }
            16 -> {
                if (label != 0) {
                    if (label != 1) {
                        ErrorHelper.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val eventScope = receiver as EventScope
                    val stream = firstArg as EventStream
                    val session = secondArg as PointerSession
                    // Events are collected with an EventLambda built from the event scope, 0 and
                    // the pointer session.
                    val handler = EventLambda(eventScope, 0, session)
                    label = 1
                    if (stream.collect(handler, this) === suspended) {
                        return suspended
                    }
                }
                return UnitMarker.INSTANCE
            }
            17 -> {
                if (label != 0) {
                    if (label != 1) {
                        ErrorHelper.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val pointerScope = receiver as PointerScope
                    val session = firstArg as PointerSession
                    // The pointer scope is stored on the session before the block runs with the
                    // session's event scope.
                    session.pointerScope = pointerScope
                    val block = secondArg as BinaryLambda
                    val eventScope = session.eventScope
                    label = 1
                    if (block.invoke(eventScope, this) === suspended) {
                        return suspended
                    }
                }
                return UnitMarker.INSTANCE
            }
            18 -> {
                if (label != 0) {
                    if (label != 1) {
                        ErrorHelper.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = receiver as TaskScope
                    val source = firstArg as StateSource
                    // A StateReader over the source feeds a snapshot flow wrapped in LambdaFlow.
                    // Each emitted value goes to a CollectorLambda built from the target, 5 and
                    // the scope.
                    val reader = StateReader(source, 1)
                    val producer = SnapshotFlowLambda(reader, null)
                    val flow = LambdaFlow(1, producer)
                    val collector = CollectorLambda(secondArg as ValueTarget, 5, scope)
                    label = 1
                    if (flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return UnitMarker.INSTANCE
            }
            19 -> {
                val state = receiver as ScrollerState
                if (label != 0) {
                    if (label != 1) {
                        ErrorHelper.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (failure: Throwable) {
                        state.inProgress.value = false
                        throw failure
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // inProgress is true while the block runs under the lock. It is set back to
                    // false after the block completes, normally or with a failure.
                    state.inProgress.value = true
                    val lock = state.lock
                    val scope = state.scope
                    val priority = firstArg as LockPriority
                    val block = secondArg as CoroutineBlock
                    label = 1
                    try {
                        // The block runs through MutateLambda with the priority, state.lock and
                        // state.scope, under ScopeUtils.withScope.
                        if (ScopeUtils.withScope(MutateLambda(priority, lock, block, scope, null), this) === suspended) {
                            return suspended
                        }
                    } catch (failure: Throwable) {
                        state.inProgress.value = false
                        throw failure
                    }
                }
                // On the success path, the flag is cleared here after the locked block returns.
                state.inProgress.value = false
                return UnitMarker.INSTANCE
            }
            20 -> {
                val scope: TaskScope
                if (label != 0) {
                    if (label != 1) {
                        // Kind 20 has two suspension points. Label 1 resumes after the await, and
                        // label 2 resumes after the block and ends the step.
                        if (label == 2) {
                            ResultChecks.throwOnFailure(result)
                            return UnitMarker.INSTANCE
                        }
                        ErrorHelper.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    scope = receiver as TaskScope
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    scope = receiver as TaskScope
                    val awaitable = firstArg as Awaitable
                    // The scope is kept in receiver across the await, so the resumed call can
                    // still pass it to the block.
                    receiver = scope
                    label = 1
                    if (awaitable.await(this) === suspended) {
                        return suspended
                    }
                }
                val block = secondArg as BinaryLambda
                // receiver is cleared before the block runs because the label-2 resume no longer
                // needs the scope.
                receiver = null
                label = 2
                if (block.invoke(scope, this) === suspended) {
                    return suspended
                }
                return UnitMarker.INSTANCE
            }
            else -> {
                // runs the optional before-action and the body; the after-action runs on success and on failure
                val action = firstArg as WrappedAction
                var failure: Throwable? = null
                var bodyDone = false
                // The label records where the last suspension happened: 1 after the before-action,
                // 2 after the body, 3 after the after-action on success, and 4 after the
                // after-action on failure, with the failure held in receiver.
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        try {
                            val before = action.before
                            if (before != null) {
                                label = 1
                                if (before.run(this) === suspended) {
                                    return suspended
                                }
                            }
                        } catch (e: Throwable) {
                            // A failure in the before-action skips the body, but the after-action
                            // still runs and the failure is then rethrown.
                            failure = e
                        }
                    }
                    1 -> {
                        try {
                            ResultChecks.throwOnFailure(result)
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    2 -> {
                        try {
                            ResultChecks.throwOnFailure(result)
                            // bodyDone keeps the body from running a second time after a resume at
                            // label 2.
                            bodyDone = true
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    3 -> {
                        ResultChecks.throwOnFailure(result)
                        return UnitMarker.INSTANCE
                    }
                    4 -> {
                        val pending = receiver as Throwable
                        ResultChecks.throwOnFailure(result)
                        // The stored failure is rethrown once the after-action finishes. If the
                        // after-action itself failed, throwOnFailure raises that failure instead.
                        throw pending
                    }
                    else -> {
                        ErrorHelper.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The body runs only when no failure is recorded and it has not already finished.
                // A suspension here resumes at label 2.
                if (failure == null && !bodyDone) {
                    try {
                        val body = secondArg as ActionBody
                        label = 2
                        if (body.execute(action, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                if (failure != null) {
                    val after = action.after
                    if (after != null) {
                        // The failure is parked in receiver because after.run may suspend, and the
                        // label-4 resume has to rethrow it.
                        receiver = failure
                        label = 4
                        if (after.run(this) === suspended) {
                            return suspended
                        }
                    }
                    throw failure
                }
                // On success the after-action still runs, and it resumes at label 3 if it
                // suspends.
                val after = action.after
                if (after != null) {
                    label = 3
                    if (after.run(this) === suspended) {
                        return suspended
                    }
                }
                return UnitMarker.INSTANCE
            }

// kind 8 constructor
    constructor(channel: ZygoteHandler, completion: CoroutineContinuation?) :
            super(2, completion) {
        // Kind 8 stores the channel in secondArg, which the label-0 entry of kind 8 reads as the
        // channel to consume.
        this.kind = 8
        this.secondArg = channel
    }
