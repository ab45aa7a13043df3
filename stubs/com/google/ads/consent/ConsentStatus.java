/*
 * Stand-in for the ads consent SDK, which no registry here serves. Whether the user is in the EEA
 * comes from the system property "consent.eea" (true or false, default false); the status is
 * UNKNOWN until a choice is stored; the form is a plain dialog with the two ad options.
 */
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN,
    NON_PERSONALIZED,
    PERSONALIZED
}
