/*
 * Wraps the static CrashlyticsReportPersistence.a check as a FilenameFilter, so it can be passed
 * to File.list or File.listFiles calls.
 */
package app.crashreport.files;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.io.FilenameFilter;

public final class SessionFileFilter implements FilenameFilter {
    public SessionFileFilter() {
    }

    @Override
    public final boolean accept(File dir, String name) {
        return CrashlyticsReportPersistence.a(dir, name);
    }
}
