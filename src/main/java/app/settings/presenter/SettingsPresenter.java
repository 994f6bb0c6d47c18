/*
 * Contract for reading the current settings as a model, changing single fields, reading the level
 * and resetting stored data.
 */
package app.settings.presenter;

import app.settings.model.SettingsModel;

public interface SettingsPresenter {
    void setActive(boolean active);

    int getLevel();

    void setName(String name);

    SettingsModel getSettings();

    void setVisible(boolean visible);

    void setMuted(boolean muted);

    void setTimeout(boolean enabled, int seconds);

    void flush();


}
