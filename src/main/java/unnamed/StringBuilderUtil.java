package unnamed;

public final class StringBuilderUtil {
    public static StringBuilder fromString(String start) {
        return new StringBuilder(start);
    }
}
