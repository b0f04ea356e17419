// Library parts of BackgroundTask2 (moved out, not compiled), R8-merged into the app's task class:
// case 0 is Compose's text toolbar (startActionMode), case 1 emoji2's font-provider config loader
// (EmojiCompat), cases 18-20 MapLibre OfflineManager callbacks (deactivate the FileSource, then
// report the error on the main thread).
            case 0:
                ActionModeOwner owner = (ActionModeOwner) this.firstArg;
                ActionModeTarget target = (ActionModeTarget) this.secondArg;
                ModeCloser closer = (ModeCloser) this.thirdArg;
                /**
                 * The mode type 1 requests a floating action mode from the view.
                 */
                ActionMode actionMode = owner.view.startActionMode(new ActionModeCallback(target), 1);
                /**
                 * The result is attached to the holder even when it is null.
                 */
                CommonUtils.attachMode(owner.holder, actionMode);
                if (actionMode == null) {
                    // A null mode means the view did not start one, so the closer runs at once.
                    closer.close();
                    return;
                }
                return;
            case 1:
                FactoryCallback factoryCallback = (FactoryCallback) this.firstArg;
                CameraFactory loaderCallback = (CameraFactory) this.secondArg;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) this.thirdArg;
                try {
                    EmojiConfig config = EmojiConfigFactory.findConfig(factoryCallback.context);
                    if (config == null) {
                        // This throw lands in the catch below, so a missing config is reported
                        // through onFailure like any other failure.
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontLoader fontLoader = (FontLoader) config.value;
                    synchronized (fontLoader.lock) {
                        // The executor is assigned under the loader's lock so that the loader sees
                        // it.
                        fontLoader.executor = executor;
                    }
                    // The callback receives the executor along with the loader callback.
                    config.value.load(new ExecutorOwningCallback(loaderCallback, executor));
                    return;
                } catch (Throwable th) {
                    loaderCallback.onFailure(th);
                    // On any failure, load included, the callback gets the Throwable first and the
                    // executor is then shut down.
                    executor.shutdown();
                    return;
                }
            case 18:
                OfflineManager offlineManager = (OfflineManager) this.firstArg;
                OfflineErrorListener errorListener = (OfflineErrorListener) this.secondArg;
                String str23 = (String) this.thirdArg;
                /**
                 * The file source is deactivated before the listener hears the error message.
                 */
                offlineManager.fileSource.deactivate();
                errorListener.onError(str23);
                return;
            case 19:
                OfflineManager offlineManager2 = (OfflineManager) this.firstArg;
                OfflineErrorListener2 errorListener2 = (OfflineErrorListener2) this.secondArg;
                String str24 = (String) this.thirdArg;
                /**
                 * Follows the same order as case 18 and differs only in the listener type.
                 */
                offlineManager2.fileSource.deactivate();
                errorListener2.onError(str24);
                return;
            case 20:
                OfflineManager offlineManager3 = (OfflineManager) this.firstArg;
                OfflineErrorListener3 errorListener32 = (OfflineErrorListener3) this.secondArg;
                String str25 = (String) this.thirdArg;
                /**
                 * Follows the same order as case 18 and differs only in the listener type.
                 */
                offlineManager3.fileSource.deactivate();
                errorListener32.onError(str25);
                return;
