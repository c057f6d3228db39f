package app.fetch;

import app.coroutine2.Continuation2;

public interface Fetcher {
    /**
     * Produces a fetch result for the data this fetcher holds.
     */
    Object fetch(Continuation2 continuation);
}
