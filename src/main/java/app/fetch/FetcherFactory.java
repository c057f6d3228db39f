/*
 * Builds a Fetcher from a source object and the request options supplied with it.
 */
package app.fetch;

import app.imagerequest.ErrorSink;

public interface FetcherFactory {
    Fetcher createFetcher(Object source, ErrorSink options);
}
