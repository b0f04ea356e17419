/*
 * Lists four coroutine start modes; their declaration order fixes each ordinal.
 */
package unnamed;

public enum CoroutineStart {
    DEFAULT,
    LAZY,
    ATOMIC,
    UNDISPATCHED
}
