/*
 * Builds two shared spec holders once, at class load: one over an indexed factory and one over the
 * default easing.
 */
package unnamed;

public abstract class DefaultSpecs2 {
  public static final SpecHolder springSpec;
  public static final SpecHolder tweenSpec;

  static {
    IndexedFactory factory = new IndexedFactory(1);
    springSpec = new SpecHolder(factory, 0);
    DefaultEasing easing = DefaultEasing.INSTANCE;
    tweenSpec = new SpecHolder(easing, 0);
  }
}
