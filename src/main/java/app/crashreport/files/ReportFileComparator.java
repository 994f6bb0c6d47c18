/*
 * Wraps the static CrashlyticsReportPersistence.d check as a Comparator of File, so it can be
 * passed to sort calls that need one.
 */
package app.crashreport.files;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.util.Comparator;

public final class ReportFileComparator implements Comparator<File> {
    public ReportFileComparator() {
    }

    @Override
    public final int compare(File f1, File f2) {
        return CrashlyticsReportPersistence.d(f1, f2);
    }
}
