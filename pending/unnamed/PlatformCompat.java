/*
 * Chooses one PlatformImpl at class load: ModernPlatformImpl when SdkInfo.version is null or at
 * least 34, else LegacyPlatformImpl.
 */
package unnamed;

public abstract class PlatformCompat {
    public static final PlatformImpl factory;

    static {
        Integer num = SdkInfo.version;
        factory = (num == null || num.intValue() >= 34) ? new ModernPlatformImpl() : new LegacyPlatformImpl();
    }

    public PlatformCompat() {}

    public PlatformCompat(int i) {}
}
