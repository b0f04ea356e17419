/*
 * Empty abstract base that adds the FilterSpec interface and no members of its own.
 */
package unnamed;

public abstract class AbstractFilter implements FilterSpec {
}
