/*
 * Stand-in for the push SDK, which no registry here serves: the pieces its outcome trackers are
 * built from.
 */
package com.onesignal;

/**
 * A shared piece the trackers are given; callers only hand it on.
 */
public final class TrackerPart {
}
