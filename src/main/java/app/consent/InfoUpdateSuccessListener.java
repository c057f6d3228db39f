/*
 * Callback invoked without arguments once consent information has been refreshed successfully.
 */
package app.consent;

public interface InfoUpdateSuccessListener { void onConsentInfoUpdateSuccess(); }
