/*
 * Wraps the static CrashlyticsReportPersistence.c check as a Comparator of File, so it can be
 * passed to sort calls that need one.
 */
package app.crashreport.files;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.util.Comparator;

public final class SessionFileComparator implements Comparator<File> {
    public SessionFileComparator() {
    }

    @Override
    public final int compare(File f1, File f2) {
        return CrashlyticsReportPersistence.c(f1, f2);
    }
}
