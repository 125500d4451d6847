package outlined.text.builder.util;

public class StringUtils {
    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }
}
