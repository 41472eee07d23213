package app.util;

/**
 * Builds a key from a prefix and a number, e.g. start("list").append(1) gives "list1".
 */
public class PrefKeyBuilder {
    private final StringBuilder key;

    private PrefKeyBuilder(String prefix) {
        key = new StringBuilder(prefix);
    }

    public static PrefKeyBuilder start(String prefix) {
        return new PrefKeyBuilder(prefix);
    }

    public PrefKeyBuilder append(int number) {
        key.append(number);
        return this;
    }

    @Override
    public String toString() {
        return key.toString();
    }
}
