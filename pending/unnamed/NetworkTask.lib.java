// Library part of NetworkTask (moved out, not compiled): case 0 is Compose's background text
// measurement ("BackgroundTextMeasurement" in a nested mutable snapshot) that R8 merged into the
// app's network task class.
            case 0:
                /**
                 * Unpacks the five captured arguments by cast, so a wrong type fails before the
                 * trace section opens.
                 */
                TextInput paragraph = (TextInput) this.argF;
                kk0 layoutIntrinsics = (kk0) this.argG;
                String multiParagraphIntrinsics = (String) this.argE;
                Density2 textAlign = (Density2) this.argH;
                MeasureResultHolder boolean2 = (MeasureResultHolder) this.argI;
                /**
                 * The outer finally ends this section, so it closes even when creating the
                 * snapshot or measuring throws.
                 */
                Trace.beginSection("BackgroundTextMeasurement");
                try {
                    l12 aMomentClock = w12.h();
                    m91 mutableSnapshot = aMomentClock instanceof m91 ? (m91) aMomentClock : null;
                    // Only a current snapshot of type m91 can be nested. If it is missing, of
                    // another type, or C returns null, this throws.
                    if (mutableSnapshot == null || (mutableSnapshot = mutableSnapshot.C(null, null)) == null) {
                        throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
                    }
                    try {
                        // The value from j is passed to l12.q in the finally, so that call runs
                        // whether or not measuring throws.
                        l12 aCoroutineTask = mutableSnapshot.j();
                        try {
                            TextInput colorFilter = AlphaMath.resolveDefaults(paragraph, layoutIntrinsics);
                            NestedFrontier coroutine = new NestedFrontier(multiParagraphIntrinsics, colorFilter, w10.d, w10.d, boolean2, textAlign);
                            coroutine.measure();
                        } finally {
                            l12.q(aCoroutineTask);
                        }
                    } catch (Throwable th) {
                        // Calls c before rethrowing, so c runs on the failure path as well as
                        // after w().d() below.
                        mutableSnapshot.c();
                        throw th;
                    }
                    try {
                        // Runs only when measuring finished without throwing; the finally still
                        // calls c if this step fails.
                        mutableSnapshot.w().d();
                    } finally {
                        mutableSnapshot.c();
                    }
                } finally {
                    Trace.endSection();
                }
                return;
