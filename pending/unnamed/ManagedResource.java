/*
 * Empty abstract base whose subclasses implement i2; it adds no members.
 */
package unnamed;

public abstract class ManagedResource implements i2 {}
