/*
 * Callback that receives the loaded consent form, which can then be shown through its show method.
 */
package app.consent;

public interface FormLoadSuccessListener { void onConsentFormLoadSuccess(ConsentFormShower form); }
