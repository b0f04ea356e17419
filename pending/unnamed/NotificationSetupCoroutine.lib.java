// Library part of NotificationSetupCoroutine (moved out, not compiled): label 0 and its constructor
// are Compose foundation's CursorAnimationState.snapToVisibleAndAnimate (ToggleState =
// CursorAnimationState), which R8 merged into the app's coroutine class.
   /**
    * Label 0 form; the receiver is filled in later by create with the coroutine scope.
    */
   public NotificationSetupCoroutine(ToggleState toggleState, Continuation completion) {
      super(2, completion);
      this.label = 0;
      this.extra = toggleState;
   }

         case 0:
            // Only label 0 returns the body's own result, a Boolean; the other labels always
            // return Unit.
            return ((NotificationSetupCoroutine)this.create(continuation, coroutineScope)).invokeSuspend(unit);
         case 0:
            NotificationSetupCoroutine coroutine = new NotificationSetupCoroutine((ToggleState) extra, completion);
            coroutine.receiver = value;
            return coroutine;
         case 0: {
            Failures.throwOnFailure(outcome);
            CoroutineScope scope = (CoroutineScope) receiver;
            ToggleState toggleState = (ToggleState) data;
            // Takes the pending handle and clears the slot, so the new step is handed the previous
            // one exactly once.
            TaskHandle previous = (TaskHandle) toggleState.pendingValue.getAndSet(null);
            AtomicReference ref = toggleState.pendingValue;
            LaunchedJob job = TextRangeFinder.launch(scope, null, null, new ProcessingStep(previous, toggleState, null, 9), 3);

            // Publishes the new job unless another one was stored meanwhile.
            do {
               // Retries only while the slot is still empty; if another job was stored first, that
               // one is kept and false is returned.
               if (ref.compareAndSet(null, job)) {
                  stored = true;
                  break;
               }
            } while (ref.get() == null);

            return stored;
         }
