/*
 * Defines the data passed in and out of a video call. VideoRequest holds a single key and exposes
 * it as a one-entry map through toMap. Its field carries no SerializedName, so that map supplies
 * the name "key". VideoResponse receives status, message and video strings. Unlike the other types
 * in this package, its fields are mutable, both directly and through setters. isStatusOk reports
 * whether the status text begins with "200". Because equals and hashCode read those mutable
 * fields, an instance should not be changed while it sits in a hash-based collection.
 */
package api.upload;


import builders.StringBuilderFactory;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

import joiners.PathJoiner;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

/**
 * Only groups VideoRequest and VideoResponse; its constructors do nothing.
 */
public abstract class VideoContracts
{
	public VideoContracts() {
	}
	
	public VideoContracts(DefaultConstructorMarker marker) {
	}
	
	public static final class VideoRequest
	{
		@NotNull
		public final String videoKey;
		
		/**
		 * Rejects a null key with the Kotlin null-check; an empty key is accepted.
		 */
		public VideoRequest(@NotNull String videoKey) {
			super();
			Intrinsics.checkNotNullParameter(videoKey, "videoKey");
			this.videoKey = videoKey;
		}
		
		@NotNull
		public final String getVideoKey() {
			return this.videoKey;
		}
		
		@NotNull
		public final String component1() {
			return this.videoKey;
		}
		
		@NotNull
		public final VideoContracts.VideoRequest copy(@NotNull String videoKey) {
			Intrinsics.checkNotNullParameter(videoKey, "videoKey");
			return new VideoContracts.VideoRequest(videoKey);
		}
		
		// Copies the request; when bit 1 of mask is set the original's key is kept.
		public static VideoContracts.VideoRequest copy$default(VideoContracts.VideoRequest request, String videoKey, int mask, Object marker) {
			// With bit 1 set, the copy keeps the original key; the result goes through copy, so a
			// null key still throws.
			if ((mask & 1) != 0) {
				videoKey = request.videoKey;
			}
			
			return request.copy(videoKey);
		}
		
		@Override
		@NotNull
		public String toString() {
			String videoKey = this.videoKey;
			return "Request(videoKey=" + videoKey + ")";
		}
		
		@Override
		public int hashCode() {
			return this.videoKey.hashCode();
		}
		
		@Override
		public boolean equals(@Nullable Object other) {
			if (this != other) {
				if (other instanceof VideoContracts.VideoRequest) {
					VideoContracts.VideoRequest request = (VideoContracts.VideoRequest)other;
					if (Intrinsics.areEqual(this.videoKey, request.videoKey)) {
						return true;
					}
					
					return false;
				}
				
				return false;
			} else {
				return true;
			}
		}
		
		/**
		 * Builds a new HashMap on each call, so a caller can change the map without touching the
		 * request; for example, videoKey "abc" gives a map with key set to "abc".
		 */
		@NotNull
		public final Map<String, String> toMap() {
			Map<String, String> map = new HashMap<>();
			map.put("key", this.videoKey);
			return map;
		}
	}
	
	public static final class VideoResponse
	{
		/**
		 * Public and non-final, so it can change through direct assignment as well as through
		 * setStatus.
		 */
		@SerializedName(
			value = "status"
		)
		@Nullable
		public String status;
		@SerializedName(
			value = "message"
		)
		@Nullable
		public String message;
		@SerializedName(
			value = "video"
		)
		@Nullable
		public String video;
		
		public VideoResponse() {
			// Mask 7 sets bits 1, 2 and 4, so status, message and video all start as null.
			this(null, null, null, 7, null);
		}
		
		public VideoResponse(@Nullable String status, @Nullable String message, @Nullable String video) {
			super();
			this.status = status;
			this.message = message;
			this.video = video;
		}
		
		@Nullable
		public final String getStatus() {
			return this.status;
		}
		
		@Nullable
		public final String getMessage() {
			return this.message;
		}
		
		@Nullable
		public final String getVideo() {
			return this.video;
		}
		
		/**
		 * A null status gives false; otherwise it is a case-sensitive prefix test, so "200 OK"
		 * gives true and "404" gives false.
		 */
		public final boolean isStatusOk() {
			return this.status != null && StringsKt.startsWith(this.status, "200", false);
		}
		
		public final void setStatus(@Nullable String status) {
			this.status = status;
		}
		
		public final void setMessage(@Nullable String message) {
			this.message = message;
		}
		
		public final void setVideo(@Nullable String video) {
			this.video = video;
		}
		
		// Replaces parameters whose bit is set in mask with their default values.
		public VideoResponse(String status, String message, String video, int mask, DefaultConstructorMarker marker) {
			// Bit 1 defaults status, bit 2 defaults message and bit 4 defaults video, each to
			// null.
			this((mask & 1) != 0 ? null : status, (mask & 2) != 0 ? null : message, (mask & 4) != 0 ? null : video);
		}
		
		@Nullable
		public final String component1() {
			return this.status;
		}
		
		@Nullable
		public final String component2() {
			return this.message;
		}
		
		@Nullable
		public final String component3() {
			return this.video;
		}
		
		@NotNull
		public final VideoContracts.VideoResponse copy(@Nullable String status, @Nullable String message, @Nullable String video) {
			return new VideoContracts.VideoResponse(status, message, video);
		}
		
		// Copies the response; each field whose bit is set in mask keeps the original's value.
		public static VideoContracts.VideoResponse copy$default(VideoContracts.VideoResponse response, String status, String message, String video, int mask, Object marker) {
			// Copies the current field values, including any set through the setters after
			// construction.
			if ((mask & 1) != 0) {
				status = response.status;
			}
			
			if ((mask & 2) != 0) {
				message = response.message;
			}
			
			if ((mask & 4) != 0) {
				video = response.video;
			}
			
			return new VideoContracts.VideoResponse(status, message, video);
		}
		
		@Override
		@NotNull
		public String toString() {
			String status = this.status;
			String message = this.message;
			String video = this.video;
			// The label printed is statusCode, not status.
			return PathJoiner.finish(StringBuilderFactory.create("Response(statusCode=", status, ", message=", message, ", video="), video, ")");
		}
		
		@Override
		public int hashCode() {
			// Reads the mutable fields, so the hash changes after any setter call; each null field
			// counts as 0.
			int result = this.status == null ? 0 : this.status.hashCode();
			result = result * 31 + (this.message == null ? 0 : this.message.hashCode());
			result = result * 31 + (this.video == null ? 0 : this.video.hashCode());
			return result;
		}
		
		@Override
		public boolean equals(@Nullable Object other) {
			if (this != other) {
				if (other instanceof VideoContracts.VideoResponse) {
					VideoContracts.VideoResponse response = (VideoContracts.VideoResponse)other;
					// All three fields are compared with areEqual, so nulls in the same positions
					// match.
					if (Intrinsics.areEqual(this.status, response.status) && Intrinsics.areEqual(this.message, response.message) && Intrinsics.areEqual(this.video, response.video)) {
						return true;
					}
					
					return false;
				}
				
				return false;
			} else {
				return true;
			}
		}
	}
}
