// Library parts cut from TrafficTracker.java (R8 merge): Compose Alignment/BiasAlignment constants,
// NeverEqualPolicy and other kind singletons, material3 OutlinedTextField colors/container/decoration box,
// GMS GoogleSignatureVerifier and ConnectionTracker. Not compiled.

    implements ct, rm0, lq1, d22, i52
// ----
    public static TrafficTracker sharedInstance;
    public static TrafficTracker defaultInstance;
    /**
     * volatile makes writes to this reference visible to other threads without a lock.
     */
    public static volatile TrafficTracker currentInstance;
    /**
     * Pairs are horizontal then vertical biases in the range -1 to 1. As the names show, -1 is
     * start or top, 0 is center and 1 is end or bottom.
     */
    public static final yf ALIGN_TOP_START = new yf(-1.0F, -1.0F);
    public static final yf ALIGN_TOP_CENTER = new yf(0.0F, -1.0F);
    public static final yf ALIGN_TOP_END = new yf(1.0F, -1.0F);
    public static final yf ALIGN_CENTER_START = new yf(-1.0F, 0.0F);
    public static final yf ALIGN_CENTER = new yf(0.0F, 0.0F);
    public static final yf ALIGN_CENTER_END = new yf(1.0F, 0.0F);
    public static final yf ALIGN_BOTTOM_START = new yf(-1.0F, 1.0F);
    public static final yf ALIGN_BOTTOM_CENTER = new yf(0.0F, 1.0F);
    public static final yf ALIGN_BOTTOM_END = new yf(1.0F, 1.0F);
    /**
     * Single-axis horizontal biases, using the same -1 to 1 scale as the pairs above.
     */
    public static final xf BIAS_HORIZONTAL_START = new xf(-1.0F);
    public static final xf BIAS_HORIZONTAL_CENTER = new xf(0.0F);
    /**
     * Single-axis vertical biases: -1 is top, 0 is center and 1 is bottom.
     */
    public static final wf BIAS_VERTICAL_TOP = new wf(-1.0F);
    public static final wf BIAS_VERTICAL_CENTER = new wf(0.0F);
    public static final wf BIAS_VERTICAL_BOTTOM = new wf(1.0F);
// ----
    public static final TrafficTracker KIND_3 = new TrafficTracker(3);
    public static final TrafficTracker KIND_4 = new TrafficTracker(4);
    public static final Check KIND_5 = new Check(5);
    public static final Object LOCK = new Object();
    public static final d6 SPEC_1 = new d6(1);
    public static final d6 SPEC_2 = new d6(2);
    public static final TrafficTracker KIND_8 = new TrafficTracker(8);
    public static final TrafficTracker KIND_9 = new TrafficTracker(9);
    public static final TrafficTracker KIND_10 = new TrafficTracker(10);
    public static final TrafficTracker KIND_11 = new TrafficTracker(11);
    public static final TrafficTracker KIND_12 = new TrafficTracker(12);
    public static final TrafficTracker KIND_13 = new TrafficTracker(13);
    public static final TrafficTracker KIND_14 = new TrafficTracker(14);
    public static final TrafficTracker KIND_15 = new TrafficTracker(15);
    /**
     * All four components are NaN. Any < or > comparison against NaN is false, so numeric tests on
     * these values never pass.
     */
    public static final ko1 EMPTY_METRICS = new ko1(Float.NaN, Float.NaN, Float.NaN, Float.NaN);
    public static final TrafficTracker KIND_17 = new TrafficTracker(17);
    public static final TrafficTracker KIND_18 = new TrafficTracker(18);
    public static final TrafficTracker KIND_19 = new TrafficTracker(19);
    public static final TrafficTracker KIND_20 = new TrafficTracker(20);
    public static final TrafficTracker KIND_22 = new TrafficTracker(22);
    public static final TrafficTracker KIND_23 = new TrafficTracker(23);
    public static final TrafficTracker KIND_24 = new TrafficTracker(24);
    public static final TrafficTracker KIND_25 = new TrafficTracker(25);
    public static final TrafficTracker KIND_26 = new TrafficTracker(26);
    public static final TrafficTracker KIND_27 = new TrafficTracker(27);
    public static final TrafficTracker KIND_28 = new TrafficTracker(28);
    public static final TrafficTracker KIND_29 = new TrafficTracker(29);
// ----
    public TrafficTracker() {
        // The no-argument constructor fixes kind at 6, which falls to the default case in
        // toString.
        kind = 6;
        new ConcurrentHashMap<>();
    }

// ----
    // Returns the cached field colors of the current color scheme, building and caching them on first use.
    public static x82 defaultFieldColors(pp composer) {
        // The color scheme comes from the composer through nm.a. Its d0 field serves as the cache
        // shared by every call.
        km colorScheme = (km) composer.k(nm.a);
        x82 cached = colorScheme.d0;
        // With nothing cached, this group is opened and closed at once, and the build path below
        // runs.
        if (cached == null) {
            composer.c0(390452338);
            composer.q(false);
            cached = null;
        } else {
            composer.c0(390452339);
            jb2 selectionColors = (jb2) composer.k(kb2.a);
            // If the cached colors hold a different selection value than the composer now
            // provides, a copy carrying the new value replaces the cache so later calls reuse it.
            if (!nh0.g(cached.k, selectionColors)) {
                cached = x82.b(cached, selectionColors);
                colorScheme.d0 = cached;
            }
            composer.q(false);
        }
        if (cached == null) {
            composer.c0(-1788321191);
            // The selection colors read from kb2.a go into the new colors, so the cache check
            // above can compare against them on later calls. Several slots pass a scheme color
            // through hm.b with 0.38, one with 0.12, and four slots use hm.f.
            x82 colors = new x82(nm.a(colorScheme, wf1.p), nm.a(colorScheme, wf1.v),
                    hm.b(0.38F, nm.a(colorScheme, wf1.c)), nm.a(colorScheme, wf1.j),
                    hm.f, hm.f, hm.f, hm.f, nm.a(colorScheme, wf1.a), nm.a(colorScheme, wf1.i),
                    (jb2) composer.k(kb2.a), nm.a(colorScheme, wf1.s),
                    nm.a(colorScheme, wf1.B), hm.b(0.12F, nm.a(colorScheme, wf1.f)), nm.a(colorScheme, wf1.m),
                    nm.a(colorScheme, wf1.r),
                    nm.a(colorScheme, wf1.A), hm.b(0.38F, nm.a(colorScheme, wf1.e)), nm.a(colorScheme, wf1.l),
                    nm.a(colorScheme, wf1.u),
                    nm.a(colorScheme, wf1.D), hm.b(0.38F, nm.a(colorScheme, wf1.h)), nm.a(colorScheme, wf1.o),
                    nm.a(colorScheme, wf1.q),
                    nm.a(colorScheme, wf1.z), hm.b(0.38F, nm.a(colorScheme, wf1.d)), nm.a(colorScheme, wf1.k),
                    nm.a(colorScheme, wf1.w),
                    nm.a(colorScheme, wf1.w), hm.b(0.38F, nm.a(colorScheme, wf1.c)), nm.a(colorScheme, wf1.w),
                    nm.a(colorScheme, wf1.t), nm.a(colorScheme, wf1.C),
                    hm.b(0.38F, nm.a(colorScheme, wf1.g)), nm.a(colorScheme, wf1.n), nm.a(colorScheme, wf1.x),
                    nm.a(colorScheme, wf1.x),
                    hm.b(0.38F, nm.a(colorScheme, wf1.x)), nm.a(colorScheme, wf1.x), nm.a(colorScheme, wf1.y),
                    nm.a(colorScheme, wf1.y),
                    hm.b(0.38F, nm.a(colorScheme, wf1.y)), nm.a(colorScheme, wf1.y));
            // Storing the result in d0 makes later calls take the cached path.
            colorScheme.d0 = colors;
            composer.q(false);
            return colors;
        }
        composer.c0(-1788515437);
        composer.q(false);
        return cached;
    }

// ----
    // Returns the known signature matching the package's single signing certificate, or null.
    public static final ao2 matchSignature(PackageInfo packageInfo, ao2... knownSignatures) {
        // A null signatures array returns null silently. More than one signature logs a warning
        // and also returns null.
        Signature[] signatureArr = packageInfo.signatures;
        if (signatureArr != null) {
            if (signatureArr.length != 1) {
                Log.w("GoogleSignatureVerifier", "Package has more than one signature.");
                return null;
            }
            // The certificate's encoded bytes are compared by equals against each candidate in the
            // order given, so the first equal candidate is returned.
            co2 ownSignature = new co2(packageInfo.signatures[0].toByteArray());
            for (ao2 knownSignature : knownSignatures) {
                if (knownSignature.equals(ownSignature)) {
                    return knownSignature;
                }
            }
        }
        return null;
    }

    public static final boolean isTrustedGooglePackage(PackageInfo packageInfo) {
        boolean matchAnyKnown;
        // For the two listed package names, matching against every entry of eo2.a is allowed only
        // when the app has either flag in the mask. Any other package starts with matchAnyKnown
        // true, and so does a null one.
        if (packageInfo != null && ("com.android.vending".equals(packageInfo.packageName) || "com.google.android.gms".equals(packageInfo.packageName))) {
            // 0x81: FLAG_SYSTEM | FLAG_UPDATED_SYSTEM_APP
            ApplicationInfo aInfo = packageInfo.applicationInfo;
            matchAnyKnown = aInfo != null && (aInfo.flags & 129) != 0;
        } else {
            matchAnyKnown = true;
        }

        // Null info or missing signatures returns false before any comparison is made.
        if (packageInfo == null || packageInfo.signatures == null) {
            return false;
        }
        // When matchAnyKnown is false, only eo2.a[0] counts. For example, one of the listed
        // packages without the flags must match that first entry.
        if (matchAnyKnown) {
            return matchSignature(packageInfo, eo2.a) != null;
        }
        return matchSignature(packageInfo, eo2.a[0]) != null;
    }

    @Override
    public void a() {
    }

    /**
     * Empties the store passed in, whatever this instance's kind.
     */
    @Override
    public void b(h52 store) {
        store.clear();
    }

    /**
     * c answers false for every pair, including two references to the same object. h below behaves
     * the same way.
     */
    @Override
    public boolean c(Object a, Object b) {
        return false;
    }

    @Override
    public void cancel() {
    }

    public void FieldContainer(boolean enabled, o81 interactionSource, x61 modifier, x82 colors, zy1 shape, float focusedBorderThickness, float unfocusedBorderThickness, pp composer, int changed, int defaults) {
        composer.e0(1035477640);
        // Each parameter has a two-bit slot: the higher value if the composer reports a change,
        // the lower if not. For example, enabled gives 4 or 2 and interactionSource 256 or 128.
        // The second slot is probed with a constant false.
        int dirty = (composer.h(enabled) ? 4 : 2) | changed | (composer.h(false) ? 32 : 16) | (composer.g(interactionSource) ? 256 : 128);
        int modifierDefault = defaults & 8;
        x61 currentModifier;
        // A defaulted modifier is marked settled with 0xc00. In the default-filling branch below
        // it is then replaced by u61.a.
        if (modifierDefault != 0) {
            dirty |= 0xc00;
            currentModifier = modifier;
        } else if ((changed & 0xc00) == 0) {
            currentModifier = modifier;
            dirty |= composer.g(modifier) ? 2048 : 1024;
        } else {
            currentModifier = modifier;
        }
        int dirty2 = dirty | (composer.g(colors) ? 16384 : 8192) | (composer.g(shape) ? 131072 : 65536);
        // The thickness slots are probed only when the caller left them empty in changed. A
        // thickness flagged as defaulted never counts as changed.
        if ((0x180000 & changed) == 0) {
            if ((defaults & 0x40) == 0 && composer.d(focusedBorderThickness)) {
                dirty2 |= 1048576;
            } else {
                dirty2 |= 524288;
            }
        }
        if ((0xc00000 & changed) == 0) {
            if ((defaults & 0x80) == 0 && composer.d(unfocusedBorderThickness)) {
                dirty2 |= 8388608;
            } else {
                dirty2 |= 4194304;
            }
        }
        // The body runs only when composer.U accepts the lowest bit and the unchanged-pattern
        // test. Otherwise X is called, and only the restart scope is refreshed.
        if (composer.U(dirty2 & 1, (0x2492493 & dirty2) != 38347922)) {
            composer.Z();
            // When bit 1 of changed is set and composer.D() is false, the passed arguments are
            // kept and only the defaulted slots are cleared. Otherwise defaults are filled: 2.0
            // for focused and 1.0 for unfocused thickness.
            if ((changed & 1) != 0 && !composer.D()) {
                composer.X();
                if ((defaults & 0x40) != 0) {
                    dirty2 &= ~0x380000;
                }
                if ((defaults & 0x80) != 0) {
                    dirty2 &= 0xfe3fffff;
                }
            } else {
                if (modifierDefault != 0) {
                    currentModifier = u61.a;
                }
                if ((defaults & 0x40) != 0) {
                    dirty2 &= ~0x380000;
                    focusedBorderThickness = 2.0F;
                }
                if ((defaults & 0x80) != 0) {
                    dirty2 &= 0xfe3fffff;
                    unfocusedBorderThickness = 1.0F;
                }
            }
            composer.r();
            // focus comes from a state derived from the interaction source. Its dirty slot is
            // shifted down to the lowest position for that call.
            boolean focused = (Boolean) fl2.o(interactionSource, composer, dirty2 >> 6 & 0xe).getValue();
            long borderColor = colors.c(enabled, focused);
            l71 effects = l71.FastEffects;
            c32 colorSpec = fq0.k0(effects, composer);
            t32 colorState;
            // Enabled fields pass the border color through xz1.a with the FastEffects spec.
            // Disabled fields wrap it in a fixed state through ix1.i. The branches open different
            // group keys.
            if (enabled) {
                composer.c0(-1674507999);
                colorState = xz1.a(borderColor, colorSpec, composer);
                composer.q(false);
            } else {
                composer.c0(-1674427244);
                colorState = ix1.i(new hm(borderColor), composer);
                composer.q(false);
            }
            c32 thicknessSpec = fq0.k0(l71.FastSpatial, composer);
            t32 thicknessState;
            if (enabled) {
                composer.c0(-1674245832);
                // Enabled fields use the focused thickness while focused and the unfocused one
                // otherwise; disabled fields always use unfocused. With defaults this gives 2.0,
                // 1.0 and 1.0.
                thicknessState = ab.a(focused ? focusedBorderThickness : unfocusedBorderThickness, thicknessSpec, composer);
                composer.q(false);
            } else {
                composer.c0(-1674063769);
                thicknessState = ix1.i(new iy(unfocusedBorderThickness), composer);
                composer.q(false);
            }
            float thickness = ((iy) thicknessState.getValue()).d;
            long color = ((hm) colorState.getValue()).a;
            // Width and color are read from the two states here and combined into one border state
            // for this frame.
            t32 borderState = ix1.i(new lg(thickness, new q22(color)), composer);
            // Container color: disabled uses colors.g, focused uses colors.e, otherwise colors.f.
            t32 containerColorState = xz1.a(!enabled ? colors.g : focused ? colors.e : colors.f, fq0.k0(effects, composer), composer);
            lg border = (lg) borderState.getValue();
            float borderWidth = border.a;
            q22 borderBrush = border.b;
            x61 borderedModifier = currentModifier.c(new kg(borderWidth, borderBrush, shape));
            // The producer receives a getter bound to the state's getValue, not the color itself.
            // The read therefore happens when the producer is called.
            en0 colorGetter = new en0(0, 2, t32.class, containerColorState, "value", "getValue()Ljava/lang/Object;");
            z82 colorProducer = new z82(colorGetter);
            sg.a(nh0.v(borderedModifier, new ou1(shape, 6, colorProducer)), composer, 0);
        } else {
            composer.X();
        }
        // When a restart scope exists, it is given jf1 built from this instance and every argument
        // as resolved here, including filled-in defaults.
        zn1 scope = composer.v();
        if (scope != null) {
            scope.d = new jf1(this, enabled, interactionSource, currentModifier, colors, shape, focusedBorderThickness, unfocusedBorderThickness, changed, defaults);
        }
    }

    public void FieldDecorationBox(String value, l80 innerTextField, boolean enabled, boolean singleLine, pi2 visualTransformation, o81 interactionSource, l80 label, l80 placeholder, l80 leadingIcon, l80 trailingIcon, l80 supportingText, x82 colors, jg1 contentPadding, go container, pp composer, int changed) {
        composer.e0(-1732281618);
        int dirty;
        // Slots the caller already filled in changed are used as given. Only empty slots are
        // probed with the composer.
        if ((changed & 6) == 0) {
            dirty = (composer.g(value) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.i(innerTextField) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(enabled) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(singleLine) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.g(visualTransformation) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.g(interactionSource) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.h(false) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.i(label) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.i(placeholder) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.i(leadingIcon) ? 536870912 : 268435456;
        }
        // The second dirty word takes probes for trailingIcon, supportingText, colors and two null
        // arguments. Fixed bits cover the remaining slots.
        int dirty1 = 0xd80000 | (composer.i(trailingIcon) ? 4 : 2) | (composer.i(null) ? 32 : 16) | (composer.i(null) ? 256 : 128)
                | (composer.i(supportingText) ? 2048 : 1024) | (composer.g(colors) ? 16384 : 8192) | 0x10000;
        jg1 padding;
        if (composer.U(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x492493) != 4793490)) {
            composer.Z();
            int dirty2;
            if ((changed & 1) != 0 && !composer.D()) {
                composer.X();
                dirty2 = dirty1 & ~0x70000;
                padding = contentPadding;
            } else {
                padding = new jg1(16.0F, 16.0F, 16.0F, 16.0F);
                dirty2 = dirty1 & ~0x70000;
            }
            composer.r();
            // The transformed text is recomputed only when value or visualTransformation changed,
            // or when the remembered slot still holds jp.a. Otherwise the remembered result is
            // reused.
            boolean invalid = (dirty & 0xe) == 4 | (dirty & 0xe000) == 16384;
            Object transformed = composer.R();
            if (invalid || transformed == jp.a) {
                transformed = visualTransformation.a(new qb(value));
                composer.m0(transformed);
            }
            String displayText = ((ld2) transformed).a.e;
            la2 type = la2.Outlined;
            p92 p = new p92();
            go labelContent;
            // A label is wrapped through mg.U only when present; a null label passes null on to
            // k12.a.
            if (label == null) {
                composer.c0(1927058812);
                composer.q(false);
                labelContent = null;
            } else {
                composer.c0(1927058813);
                labelContent = mg.U(-1459717586, new nv(1, label), composer);
                composer.q(false);
            }
            // The dirty words are shifted and masked so each slot lands at the position of the
            // matching parameter in the k12.a call.
            int shifted = dirty >> 9;
            int shifted2 = dirty2 << 21;
            k12.a(type, displayText, innerTextField, p, labelContent, placeholder, leadingIcon, trailingIcon, supportingText, singleLine, enabled, interactionSource, padding, colors, container, composer,
                    dirty << 3 & 0x380 | 6 | shifted & 0x70000 | shifted & 0x380000 | shifted2 & 0x1c00000 | shifted2 & 0xe000000
                    | shifted2 & 0x70000000,
                    shifted & 0x1c00 | (dirty & 0x380 | (dirty2 >> 9 & 0xe | dirty >> 6 & 0x70)) | dirty >> 3 & 0xe000
                    | dirty2 << 6 & 0x380000 | 0xc00000);
        } else {
            composer.X();
            // When the body is skipped, the caller's padding is kept for the restart lambda.
            padding = contentPadding;
        }
        zn1 scope = composer.v();
        if (scope != null) {
            scope.d = new kf1(this, value, innerTextField, enabled, singleLine, visualTransformation, interactionSource, label, placeholder, leadingIcon, trailingIcon, supportingText, colors, padding, container, changed);
        }
    }

    public x61 createModifier(l3 t) {
        // The cast means any l3 that is not a yf throws ClassCastException.
        return new qg((yf) t);
    }

    @Override
    public boolean h(Object a, Object b) {
        return false;
    }

// ----
    public void safeUnbind(Context context, io2 connection) {
        // These three runtime exception types are caught and ignored, so an unbind that raises one
        // of them returns normally. Any other exception still propagates.
        try {
            context.unbindService(connection);
        }
        catch (IllegalArgumentException ignored) {
        }
        catch (IllegalStateException ignored) {
        }
        catch (NoSuchElementException ignored) {
        }
    }

    @Override
    public String toString() {
        // Only kind 25 has its own name; every other kind falls back to Object.toString.
        switch (this.kind) {
            case 25:
                return "NeverEqualPolicy";
            default:
                return super.toString();
        }
    }

    public boolean safeBindService(Context context, String action, Intent bindIntent, io2 connection, Executor executor) {
        ComponentName componentName = bindIntent.getComponent();
        // The stopped-package check runs only for intents with an explicit component. A package
        // that cannot be found is ignored, and binding goes ahead.
        if (componentName != null) {
            String packageName = componentName.getPackageName();
            "com.google.android.gms".equals(packageName);
            try {
                // 0x200000: ApplicationInfo.FLAG_STOPPED
                if ((bl2.a(context).a.getPackageManager().getApplicationInfo(packageName, 0).flags & 2097152) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        if (executor == null) executor = null;
        // The executor form is used only on API 29 or later with a non-null executor. Otherwise
        // the plain bindService call is made with a fixed flags value.
        boolean useExecutor = Build.VERSION.SDK_INT >= 29 && executor != null;
        if (useExecutor) {
            return e4.t(context, bindIntent, executor, connection);
        } else {
            return context.bindService(bindIntent, connection, 4225);
        }
    }

// ----
