// Library part of GroupSyncWorker (case 0: compose-foundation text-field selection pointer input), cut from GroupSyncWorker.java; not compiled.
            case 0: {
                // Calls create to build a fresh worker bound to the scope, then runs its body at
                // once with Unit as the resume value. The body's own return value is dropped, and
                // Unit is returned.
                obj3 = create((ResumeHandle) obj2, (TaskScope) obj);
                UnitResult unit = UnitResult.INSTANCE;
                ((GroupSyncWorker) obj3).invokeSuspend(unit);
                return unit;
            }
            case 0:
                /**
                 * Copies the three captured values into the new instance, and stores the argument
                 * as input so the body can read it as the scope.
                 */
                groupSession = new GroupSyncWorker((SyncState) this.secondInput, (ScrollSpec) this.thirdInput, (SyncConfig) this.stateFlow, continuation);
                groupSession.input = obj;
                return groupSession;
            case 0: {
                // Rethrows if the resume value carries a failure, before any job is launched.
                ResultChecks.throwOnFailure(obj);
                TaskScope scope = (TaskScope) this.input;
                // Launches both child jobs undispatched, so each one starts in the caller's thread
                // until its first suspension; both receive the same secondInput.
                CoroutineUtils.launch(scope, null, LaunchMode.UNDISPATCHED, new ReadyTask((SyncState) this.secondInput, (ScrollSpec) this.thirdInput, null, 0), 1);
                CoroutineUtils.launch(scope, null, LaunchMode.UNDISPATCHED, new ProcessingStep((SyncState) this.secondInput, (SyncConfig) this.stateFlow, null, 8), 1);
                return UnitResult.INSTANCE;
            }
    public GroupSyncWorker(SyncState syncState, ScrollSpec scrollSpec, SyncConfig syncConfig, ResumeHandle continuation) {
        // A caseIndex of 0 makes every switch in this instance take the branches shown.
        this.caseIndex = 0;
        this.secondInput = syncState;
        this.thirdInput = scrollSpec;
        this.stateFlow = syncConfig;
        super(2, continuation);
    }

