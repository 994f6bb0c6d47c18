/*
 * Edits the stored dealer info through a repository, one field per call. Each setter re-reads the
 * entity from the store, changes one field and writes it back, doing nothing when the store
 * returns null. getSettings maps the entity to a SettingsModel with toModel, and getLevel builds
 * on getSettings. currentSettings only caches the last read, as every call refreshes it first.
 */
package app.settings.presenter;

import app.base.DealerInfoRepository;
import app.base.DealerInfoRepositoryImpl;
import app.dealer.DealerInfo;
import app.settings.model.SettingsModel;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SettingsPresenterImpl implements SettingsPresenter {

    public DealerInfoRepository store;
    public @Nullable DealerInfo currentSettings;

    public SettingsPresenterImpl(@NonNull Context context) {
        store = new DealerInfoRepositoryImpl(context);
    }

    @Override
    public void flush() {
        store.resetDealerInfo();
    }

    @Override
    public void setActive(boolean active) {
        // Reading again right before the write makes each change start from the latest stored
        // state.
        currentSettings = store.getDealerInfo();
        if (currentSettings != null) {
            currentSettings.setActive(active);
            store.updateDealerInfo(currentSettings, null);
        }
    }

    @Override
    public int getLevel() {
        // Stays 0 when there is no stored entity or it has no level.
        int current = 0;
        SettingsModel settings = getSettings();
        SettingsModel.Level model = settings != null ? settings.getLevel() : null;
        if (model != null) {
            current = model.getValue();
        }
        return current;
    }

    /**
     * Returns null for a null entity; otherwise passes id, title, description and category to the
     * constructor and copies the flags, name and timeout from the entity's nested settings.
     */
    public final SettingsModel toModel(DealerInfo entity) {
        if (entity == null)
            return null;

        SettingsModel result = new SettingsModel(entity.getId(), entity.getTitle(), entity.getDescription(), entity.getCategory());
        result.setActive(entity.getSettings().isActive());
        result.setVisible(entity.getSettings().isVisible());
        result.setMuted(entity.getSettings().isMuted());
        result.setName(entity.getSettings().getName());
        result.setTimeoutEnabled(entity.getSettings().isTimeoutEnabled());
        result.setTimeoutSeconds(entity.getSettings().getTimeoutSeconds());

        return result;
    }

    @Override
    public void setName(String name) {
        currentSettings = store.getDealerInfo();
        // A name equal to the stored one skips the write. When an entity exists, name must be
        // non-null because equals is called on it.
        if (currentSettings != null && name.equals(currentSettings.getSettings().getName())) {
            return;
        }
        if (currentSettings != null) {
            currentSettings.setName(name);
            store.updateDealerInfo(currentSettings, null);
        }
    }

    @Override
    public SettingsModel getSettings() {
        currentSettings = store.getDealerInfo();
        return toModel(currentSettings);
    }

    @Override
    public void setVisible(boolean visible) {
        currentSettings = store.getDealerInfo();
        if (currentSettings != null) {
            currentSettings.setVisible(visible);
            store.updateDealerInfo(currentSettings, null);
        }
    }

    @Override
    public void setMuted(boolean muted) {
        currentSettings = store.getDealerInfo();
        if (currentSettings != null) {
            currentSettings.setMuted(muted);
            store.updateDealerInfo(currentSettings, null);
        }
    }

    @Override
    public void setTimeout(boolean enable, int duration) {
        currentSettings = store.getDealerInfo();
        if (currentSettings != null) {
            currentSettings.setTimeout(enable, duration);
            store.updateDealerInfo(currentSettings, null);
        }
    }

}
