/*
 * Keeps a view model's active flag in step with an incoming ActivityState and reacts only when the
 * two differ. On a change it stores the new flag, then starts or stops the camera session. It
 * launches a sync job when the state turned active and a user exists, and cancels resultCallback
 * when it turned inactive. Every call returns UnitValue.INSTANCE.
 */
package unnamed;

public final class ToggleStateHandler implements UnaryFunction {
    public final SessionModel viewModelState;
    public final boolean isEnabled;
    public final SessionScope scope;
    public final SessionRepository repository;
    public final EventDispatcher dispatcher;
    public final NavigationHelper navigator;
    public final CancellableJob resultCallback;
    public final TaskScope jobScope;
    public final ContextProvider contextProvider;

    public ToggleStateHandler(
        SessionModel viewModelState,
        boolean isEnabled,
        SessionScope scope,
        SessionRepository repository,
        EventDispatcher dispatcher,
        NavigationHelper navigator,
        CancellableJob resultCallback,
        TaskScope jobScope,
        ContextProvider contextProvider
    ) {
        this.viewModelState = viewModelState;
        this.isEnabled = isEnabled;
        this.scope = scope;
        this.repository = repository;
        this.dispatcher = dispatcher;
        this.navigator = navigator;
        this.resultCallback = resultCallback;
        this.jobScope = jobScope;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object invoke(Object state) {
        ActivityState sessionState = (ActivityState)state;
        SessionModel viewModelState = this.viewModelState;
        // Equal flags mean nothing runs, so repeated identical states cause no restart.
        boolean changed = viewModelState.isActive() != sessionState.isActive();
        Object unit = UnitValue.INSTANCE;
        if (changed) {
            boolean active = sessionState.isActive();
            viewModelState.activeState.setValue(Boolean.valueOf(active));
            // The model is read after the store; a session starts only if the model now reports
            // active and isEnabled is set, and every other case stops it.
            if (viewModelState.isActive() && isEnabled) {
                CameraFactory.startSession(scope, viewModelState, repository, dispatcher, navigator);
            } else {
                CameraFactory.stopSession(viewModelState);
            }
            if (sessionState.isActive()) {
                UserInfo user = viewModelState.currentUser();
                // A null user skips only the sync job; the session start above has already
                // happened.
                if (user != null) {
                    SessionSyncTask job = new SessionSyncTask(
                        contextProvider,
                        repository,
                        viewModelState,
                        user,
                        navigator,
                        null,
                        2
                    );
                    CompositionLocals.launch(jobScope, null, null, job, 3);
                }
            }
            if (!sessionState.isActive()) {
                resultCallback.cancel(null);
            }
        }
        return unit;
    }
}
