/*
 * Links the two steps of ExportPresenter's export chain by turning the completion signal of the
 * first step into the repository's file stream.
 */
package lorlatra;

import java.io.File;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public final class ExportFileMapper implements Function<Boolean, ObservableSource<File>> {

    public final ExportPresenter presenter;

    public ExportFileMapper(ExportPresenter exportPresenter) {
        this.presenter = exportPresenter;
    }

    @Override
    public final ObservableSource<File> apply(Boolean ignored) {
        return presenter.repository.loadFile();
    }
}
