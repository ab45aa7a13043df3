/*
 * Accepts a path, a value and extra state; InstallationHolder appends them to a list.
 */
package app.consent;

import core.Path;

public interface ResultHandler {
    Object collect(Path path, Object data, Object handlerState);
}
