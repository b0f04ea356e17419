/*
 * Declares a one-argument invoke and a dispatch that also takes a TaskContext.
 */
package unnamed;

public interface ValueMapper {
    Object invoke(Object input);

    Object dispatch(TaskContext context, Object input);
}
