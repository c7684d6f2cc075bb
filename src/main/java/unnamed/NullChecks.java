/*
 * Throws NullPointerException naming the expression when the value is null; otherwise it just
 * returns.
 */
package unnamed;

public final class NullChecks {
    public static void checkExpressionNotNull(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
