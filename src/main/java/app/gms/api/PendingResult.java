/*
 * Abstract holder for a Result that arrives later, with a no-argument completion callback.
 */
package app.gms.api;

public abstract class PendingResult<R extends Result> {

    public interface PendingResultCallback {

        void onComplete();
    }
}
