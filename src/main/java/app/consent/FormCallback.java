/*
 * Marker interface with no methods, passed to ConsentFormShower.show as its callback.
 */
package app.consent;

public interface FormCallback {}
