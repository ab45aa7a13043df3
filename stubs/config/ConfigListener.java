/*
 * Stand-in for the remote-config client, which no registry here serves: the values come from a JSON
 * document on this machine, named by the system property remoteconfig.file. Listeners are told on
 * the main looper: onDataChange with a snapshot of the document, or onError when there is no
 * property, no readable file or no JSON object in it.
 */
package config;

import snapshot.ConfigSnapshot;

/**
 * Told once: the values, or why there are none.
 */
public interface ConfigListener {
    void onError(ConfigException error);

    void onDataChange(ConfigSnapshot snapshot);
}
