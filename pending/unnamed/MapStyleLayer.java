/*
 * Declares no members of its own and only extends DispatchableElement as a separate type.
 */
package unnamed;

public interface MapStyleLayer extends DispatchableElement {

}
