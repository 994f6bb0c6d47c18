/*
 * Step of the property info update chain. It holds a Property, and on invoke maps it with
 * VideoMapperKt.toDataVideoForm, sets the result as the form's property info, and returns the same
 * form instance for the update step. A null form or property throws.
 */
package app.videoform2;

import app.agent.Property;

import app.data.mapper.VideoMapperKt;

import app.model2.VideoForm;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ApplyPropertyInfo extends Lambda<VideoForm> implements Function1<VideoForm, VideoForm> {
    public final Property $this_applyPropertyInfo;

    public ApplyPropertyInfo(Property property) {
        super(1);
        this.$this_applyPropertyInfo = property;
    }

    @Override
    public final VideoForm invoke(@NotNull VideoForm it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Property property = $this_applyPropertyInfo;
        Intrinsics.checkNotNullExpressionValue(property, "$property");
        it.setPropertyInfo(VideoMapperKt.toDataVideoForm(property));
        return it;
    }
}
