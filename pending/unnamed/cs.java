/*
 * Declares two methods: e yields a dt, and h accepts an Object result.
 */
package unnamed;

public interface cs {
    dt e();

    void h(Object result);
}
