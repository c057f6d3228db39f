/*
 * Callback that receives a ConsentError when refreshing consent information fails.
 */
package app.consent;

public interface InfoUpdateFailureListener { void onConsentInfoUpdateFailure(ConsentError error); }
