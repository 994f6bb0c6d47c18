/*
 * Writes a saved Property into one draft form: invoke pairs the captured form's id with the
 * property and returns the Completable from the manager's updateVideoFormPropertyInfoUseCase.
 * DefaultInfoMapper in VideoFormManager builds one per form and subscribes to the write only once
 * the property Single succeeds.
 */
package videoform;

import kotlin.Pair;

import app.agent.Property;
import app.agent.VideoForm;

import io.reactivex.CompletableSource;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PropertyUpdater extends Lambda<CompletableSource> implements Function1<Property, CompletableSource> {
    public final VideoForm $videoForm;
    public final VideoFormManager this$0;

    public PropertyUpdater(VideoFormManager videoFormManager, VideoForm videoForm) {
        super(1);
        this.this$0 = videoFormManager;
        this.$videoForm = videoForm;
    }

    @Override // kotlin.jvm.functions.Function1
    public final CompletableSource invoke(@NotNull Property property) {
        Intrinsics.checkNotNullParameter(property, "property");
        return this.this$0.updateVideoFormPropertyInfoUseCase.execute(new Pair(this.$videoForm.id, property));
    }
}
