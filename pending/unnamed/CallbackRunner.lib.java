// Library part of CallbackRunner (moved out, not compiled): cases 24-26 are MapLibre OfflineManager
// callbacks (deactivate the FileSource, then report success on the main thread) that R8 merged
// into the app's main-thread callback class.
            case 26: {
                OfflineManager offlineManager = (OfflineManager)target;
                OfflineCompletionCallback callback = (OfflineCompletionCallback)argument;
                offlineManager.fileSource.deactivate();
                callback.onSuccess();
                return;
            }
            case 25: {
                OfflineManager offlineManager = (OfflineManager)target;
                OfflineDoneCallback callback = (OfflineDoneCallback)argument;
                offlineManager.fileSource.deactivate();
                callback.onSuccess();
                return;
            }
            case 24: {
                OfflineManager offlineManager = (OfflineManager)target;
                OfflineSuccessCallback callback = (OfflineSuccessCallback)argument;
                offlineManager.fileSource.deactivate();
                callback.onSuccess();
            }
