/*
 * Callback that receives a ConsentError when a consent form fails to load.
 */
package app.consent;

public interface FormLoadFailureListener { void onConsentFormLoadFailure(ConsentError error); }
