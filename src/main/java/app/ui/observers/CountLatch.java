package app.ui.observers;

/**
 * A latch whose count can also go up; await returns once it is 0.
 */
public final class CountLatch {
    public int count;

    public CountLatch(int count) {
        this.count = count;
    }

    public final synchronized void increment() {
        this.count++;
    }

    public final synchronized void countDown() {
        this.count--;
        if (this.count <= 0) {
            this.notifyAll();
        }
    }

    public final synchronized void await() throws InterruptedException {
        while (this.count > 0) {
            this.wait();
        }
    }
}
