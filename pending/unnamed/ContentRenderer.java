package unnamed;

/**
 * One render call with a target, the content lambda, the current Composer and an int flags word.
 */
public interface ContentRenderer {
    void render(Object target, ComposableLambda content, Composer composer, int flags);
}
