/*
 * Contract of four int-to-int conversions in two pairs, toScreen with toMap and scaleUp with
 * scaleDown.
 */
package unnamed;

public interface IntMapper {
    int toScreen(int value);

    int toMap(int value);

    int scaleUp(int value);

    int scaleDown(int value);
}
