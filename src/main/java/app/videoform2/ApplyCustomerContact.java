/*
 * Step of the customer info update chain. It stores the given contact and, when invoked, sets that
 * contact on the video form and returns the same form, so the changed object flows into the update
 * step. A null form throws.
 */
package app.videoform2;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.model2.ContactInfo;
import app.model2.VideoForm;

public final class ApplyCustomerContact extends Lambda<VideoForm> implements Function1<VideoForm, VideoForm> {
    public final ContactInfo $this_applyCustomerContact;

    public ApplyCustomerContact(ContactInfo contactInfo) {
        super(1);
        this.$this_applyCustomerContact = contactInfo;
    }

    @Override
    public final VideoForm invoke(@NotNull VideoForm videoForm) {
        Intrinsics.checkNotNullParameter(videoForm, "videoForm");
        videoForm.setContactInfo($this_applyCustomerContact);
        return videoForm;
    }
}
