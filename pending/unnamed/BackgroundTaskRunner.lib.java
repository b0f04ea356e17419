// Library part of BackgroundTaskRunner (moved out, not compiled): variants 2 and 3 are androidx
// profileinstaller's writeInBackground (a one-thread executor running
// ProfileInstaller.writeProfile(context, Runnable::run, EMPTY_DIAGNOSTICS, false)).
            case 2:
                // Core size is 0, max is 1, and the queue has no bound, so tasks run one at a time
                // on at most one thread. A new executor is created on every run.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>()).execute(new BackgroundTaskRunner(context2, 3));
                return;
            default:
                AutofillKt.e0(context2, new im1(), AutofillKt.k, false);
                return;
