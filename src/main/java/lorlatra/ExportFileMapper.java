package lorlatra;

import java.io.File;

import ka.G_2;
import app.rx.o_2;

public final class ExportFileMapper implements o_2<Boolean, G_2<File>> {

    public final ExportPresenter presenter;

    public ExportFileMapper(ExportPresenter exportPresenter) {
        this.presenter = exportPresenter;
    }

    /**
     * The Boolean is ignored; the presenter's repository field is read on every call, so replacing
     * it affects later exports.
     */
    @Override
    public final G_2<File> apply(Boolean ignored) {
        return presenter.repository.loadFile();
    }
}
