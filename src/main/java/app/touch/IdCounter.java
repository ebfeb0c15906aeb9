package app.touch;

import java.util.concurrent.atomic.AtomicInteger;

public final class IdCounter {
    public static final AtomicInteger lastId = new AtomicInteger();

    /**
     * Increasing ids, safe from any thread.
     */
    public static final int nextId() {
        return lastId.incrementAndGet();
    }
}
