/*
 * Callback run once a Result of type R is ready, though it receives no argument.
 */
package app.gms.api;

public interface ResultCallback<R extends Result> {

    void onResult();
}
