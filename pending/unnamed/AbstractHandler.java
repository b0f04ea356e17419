/*
 * Empty abstract base that implements CallbackHandler for subclasses to extend.
 */
package unnamed;

public abstract class AbstractHandler implements CallbackHandler {}
