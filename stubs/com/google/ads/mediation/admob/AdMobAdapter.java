/*
 * Stand-in for the mobile ads SDK, which no registry here serves: every load ends in a failed load
 * (no fill) on the main looper, so the app's fallbacks run. Nothing is ever paid.
 */
package com.google.ads.mediation.admob;

/**
 * Only its class is used, as the key of the network extras (such as "npa") in an AdRequest.
 */
public final class AdMobAdapter {
}
