/*
 * Records whether consent is required, with the repository's status copied once at construction
 * time.
 */
package app.consent;

public final class ConsentState{ public final boolean consentRequired; public final int status; public ConsentState(boolean required, PresetResourceRepository chatRepository){ consentRequired=required; status=chatRepository.status; }}
