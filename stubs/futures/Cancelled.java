// Stand-in for Guava's AbstractFuture.Cancellation: the value of a cancelled future.
package futures;

public final class Cancelled {
    public final boolean interrupted;

    public Cancelled(boolean interrupted) {
        this.interrupted = interrupted;
    }
}
