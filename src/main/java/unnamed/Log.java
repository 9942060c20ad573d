/*
 * Prints debug messages to standard output only while enabled is set.
 */
package unnamed;

public final class Log {
    public static boolean enabled = false;

    public static void print(String message) {
        if (enabled) {
            System.out.println(message);
        }
    }
}
