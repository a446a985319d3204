package app.transport;

/**
 * A stream that StreamRegistry keeps by its id.
 */
public class Stream<T> {
    private final Info info;

    public Stream(long id) {
        info = new Info(id);
    }

    public Info getInfo() {
        return info;
    }

    public static final class Info {
        public final long id;

        Info(long id) {
            this.id = id;
        }
    }
}
