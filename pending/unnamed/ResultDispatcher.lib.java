// Library part of ResultDispatcher (moved out, not compiled): case 0 is Compose UI's
// translation-response dispatch (R8 merged it into the app's main-thread result dispatcher).
            case 0:
                SparseResponses.dispatch((ResponseConsumer) receiver, (LongSparseArray) payload);
                return;
