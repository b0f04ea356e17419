/*
 * Returns a default value chosen by case index. Most cases hand back a shared instance, a fixed
 * value or null. Case 1 builds a text foreground colour from a packed int. Case 3 builds a full
 * colour scheme from palette tokens. Cases 5, 11 and 13 throw instead of returning.
 */
package unnamed;

// Library parts of DefaultLocalProvider.invoke() (compositionLocalOf default providers: material3
// colour scheme, LocalLifecycleOwner/LocalSavedStateRegistryOwner errors, minimum touch size …),
// cut verbatim from DefaultLocalProvider.java; not compiled.

            case 0:
                StaticLocal primaryLocal = LocalDefaults.primaryLocal;
                /**
                 * Returns the same shared instance on every call, so callers of case 0 all see one
                 * object.
                 */
                return DefaultInstance.INSTANCE;
            case 1:
                /**
                 * Creates a new colour object on each call, built from the fixed int shown; it is
                 * not cached.
                 */
                return new TextForegroundColor(ColorFactory.fromArgb(1308617531));
            case 2:
                /**
                 * Cases 2, 4 and 8 return null as their default rather than throwing.
                 */
                return null;
            case 3:
                // The primary color is passed twice: once as primary, once in the twentieth slot.
                return new AppColorScheme(
                    PaletteTokens.primary,
                    PaletteTokens.onPrimary,
                    PaletteTokens.primaryContainer,
                    PaletteTokens.onPrimaryContainer,
                    PaletteTokens.inversePrimary,
                    PaletteTokens.secondary,
                    PaletteTokens.onSecondary,
                    PaletteTokens.secondaryContainer,
                    PaletteTokens.onSecondaryContainer,
                    PaletteTokens.tertiary,
                    PaletteTokens.onTertiary,
                    PaletteTokens.tertiaryContainer,
                    PaletteTokens.onTertiaryContainer,
                    PaletteTokens.background,
                    PaletteTokens.onBackground,
                    PaletteTokens.surface,
                    PaletteTokens.onSurface,
                    PaletteTokens.surfaceVariant,
                    PaletteTokens.onSurfaceVariant,
                    PaletteTokens.primary,
                    PaletteTokens.inverseSurface,
                    PaletteTokens.inverseOnSurface,
                    PaletteTokens.error,
                    PaletteTokens.onError,
                    PaletteTokens.errorContainer,
                    PaletteTokens.onErrorContainer,
                    PaletteTokens.outline,
                    PaletteTokens.outlineVariant,
                    PaletteTokens.scrim,
                    PaletteTokens.surfaceBright,
                    PaletteTokens.surfaceDim,
                    PaletteTokens.surfaceContainer,
                    PaletteTokens.surfaceContainerHigh,
                    PaletteTokens.surfaceContainerHighest,
                    PaletteTokens.surfaceContainerLow,
                    PaletteTokens.surfaceContainerLowest,
                    PaletteTokens.primaryFixed,
                    PaletteTokens.primaryFixedDim,
                    PaletteTokens.onPrimaryFixed,
                    PaletteTokens.onPrimaryFixedVariant,
                    PaletteTokens.secondaryFixed,
                    PaletteTokens.secondaryFixedDim,
                    PaletteTokens.onSecondaryFixed,
                    PaletteTokens.onSecondaryFixedVariant,
                    PaletteTokens.tertiaryFixed,
                    PaletteTokens.tertiaryFixedDim,
                    PaletteTokens.onTertiaryFixed,
                    PaletteTokens.onTertiaryFixedVariant
                );
            case 4:
                return null;
            case 5:
                // Case 5 must never be reached: Checks.fail runs first, then ProviderFailure is
                // thrown.
                Checks.fail("Unexpected call to default provider");
                /**
                 * The throw ends the case even if Checks.fail returns normally; without it,
                 * control would fall through to case 6 and return TRUE.
                 */
                throw new ProviderFailure(0);
            case 6:
                /**
                 * Uses the shared Boolean.TRUE constant rather than allocating a new Boolean.
                 */
                return Boolean.TRUE;
            case 7:
                LocalHandle identityModifier = LayoutModifiers.IDENTITY_MODIFIER;
                return DefaultConfig.INSTANCE;
            case 8:
                return null;
            case 9:
                /**
                 * Allocates a new Dimension of 48.0 on each call.
                 */
                return new Dimension(48.0f);
            case 10:
                /**
                 * Returns a new pair with both values zero.
                 */
                return new IntPair(0, 0);
            case 11:
                // Cases 11 and 13 have no fallback, so reading them without a provided value
                // throws.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 12:
                LocalHandle secondaryLocal = SecondaryLocals.local;
                /**
                 * Works like case 0: it reads a static local, then returns a shared default
                 * instance.
                 */
                return TrafficTracker.DEFAULT;
            case 13:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
