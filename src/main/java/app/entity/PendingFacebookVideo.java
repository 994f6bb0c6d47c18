/*
 * Room entity holding one dealer id and video form id pair in the pending video table. The pair is
 * the composite primary key and is also indexed, so a dealer can hold a given form id only once.
 * It is a plain mutable holder that rejects a null form id in the constructor and the setter.
 */
package app.entity;

import androidx.room.Entity;
import androidx.room.Index;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Entity(tableName = "pending_facebook_video", primaryKeys = {"dealerId", "videoFormId"}, indices = {@Index({"dealerId", "videoFormId"})})
public final class PendingFacebookVideo {
    public int dealerId;

    @NotNull
    public String videoFormId;

    public PendingFacebookVideo(int dealerId, @NotNull String videoFormId) {
        Intrinsics.checkNotNullParameter(videoFormId, "videoFormId");
        this.dealerId = dealerId;
        this.videoFormId = videoFormId;
    }

    // Default-arguments constructor: bit 0 of the mask selects the default dealer id 0.
    public PendingFacebookVideo(int i, String str, int i2, DefaultConstructorMarker w_2Var) {
        // With mask 1 the passed id is ignored, so (42, "f", 1, null) builds dealerId 0; with mask
        // 0 it keeps 42.
        this((i2 & 1) != 0 ? 0 : i, str);
    }

    public final int getDealerId() {
        return this.dealerId;
    }

    @NotNull
    public final String getVideoFormId() {
        return this.videoFormId;
    }

    public final void setDealerId(int i) {
        this.dealerId = i;
    }

    public final void setVideoFormId(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.videoFormId = str;
    }
}
