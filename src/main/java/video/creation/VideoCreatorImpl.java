/*
 * Builds and uploads a slideshow request. Each photo contributes its url and a panning direction,
 * the slide list is repeated when an attached audio clip outlasts the slides, and the audio and
 * music options become request strings. The request, the mapped device, customer, agent and
 * property data, and both optional files go to UploadRepository.uploadSlideShow. The upload's
 * response is then passed to getUploadResult to produce the final String.
 */
package video.creation;

import app.data.DeviceData;
import app.data.PropertyCustomerInfoData;
import app.data.PropertyData;
import app.data.PropertyPhotoData;
import app.data.UserProfileData;
import app.mapper.PropertyMapperKt;
import app.model2.TempVideo;
import app.remote.UploadPropertySlideshowRemote;
import util.FunctionWrapper;
import api.upload.SlideshowUploadApi;
import slideshow.UploadRepository;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoCreatorImpl
    implements VideoCreator {
   @NotNull
   public final UploadRepository remoteSource;

   public VideoCreatorImpl(@NotNull UploadRepository remoteSource) {
      Intrinsics.checkNotNullParameter(remoteSource, "remoteSource");
      this.remoteSource = remoteSource;
   }

   /**
    * Bridges the flatMap lambda to the Kotlin function and casts its result to SingleSource.
    */
   public static final SingleSource toRemoteResult$lambda$8(Function1 function, Object value) {
      return (SingleSource) FunctionWrapper.checkedInvoke(function, "$tmp0", value, "p0", value);
   }

   @Override
   @NotNull
   public Single<String> createVideo(@NotNull String userToken, @NotNull DeviceData device,
                                     @NotNull PropertyCustomerInfoData customerInfo,
                                     @NotNull UserProfileData agentInfo, @NotNull PropertyData property,
                                     @NotNull List<PropertyPhotoData> photosList, @Nullable File audioFile,
                                     @Nullable File audioToVideoFile, int audioToVideoPosition,
                                     float slideDurationInSeconds, @NotNull String musicFileName,
                                     int musicVolume) {
      Intrinsics.checkNotNullParameter(userToken, "userToken");
      Intrinsics.checkNotNullParameter(device, "device");
      Intrinsics.checkNotNullParameter(customerInfo, "customerInfo");
      Intrinsics.checkNotNullParameter(agentInfo, "agentInfo");
      Intrinsics.checkNotNullParameter(property, "property");
      Intrinsics.checkNotNullParameter(photosList, "photosList");
      Intrinsics.checkNotNullParameter(musicFileName, "musicFileName");
      // Two parallel lists: index i in urls and directions describes the same slide, a pairing the
      // repeat loop below keeps.
      ArrayList<String> directions = new ArrayList<>();
      ArrayList<String> urls = new ArrayList<>();
      for (PropertyPhotoData photo : photosList) {
         urls.add(photo.url);
         int slideDirection = photo.slideDirection;
         // Direction codes: 1 gives panning_right, 2 panning_bottom, 3 panning_top, and any other
         // value, including 0, gives panning_left.
         directions.add(slideDirection != 1 ? slideDirection != 2 ? slideDirection != 3 ? "panning_left" : "panning_top" : "panning_bottom" : "panning_right");
      }

      // Empty or single-photo lists skip repetition and keep one entry per photo.
      if (photosList.size() > 1) {
         long videoDuration;
         // Without audioFile the duration is 0, which turns off repetition below.
         if (audioFile != null) {
            videoDuration = new TempVideo(audioFile.getAbsolutePath()).getDuration();
         } else {
            videoDuration = 0L;
         }

         // Slide timing is in milliseconds, e.g. 2.5 s gives 2500; any fractional part of the
         // product is dropped by the cast.
         long slideDuration = (long) (1000 * slideDurationInSeconds);
         long slidesDuration = photosList.size() * slideDuration;
         // Repeat slides until they cover the whole video
         if (videoDuration > 0L && videoDuration > slidesDuration) {
            // Starts from copies so the originals can still be read by index while the extended
            // lists grow.
            ArrayList<String> extendedUrls = new ArrayList<>();
            extendedUrls.addAll(urls);
            ArrayList<String> extendedDirections = new ArrayList<>();
            extendedDirections.addAll(directions);
            // Number of extra slides, rounded up: audio of 11000 ms with 3 slides of 2000 ms gives
            // ceil(5000 / 2000) = 3.
            int extraSlides = (int) Math.ceil((double) (videoDuration - slidesDuration) / slideDuration);
            int evenCount;
            // With an even photo count, repetition starts at index 0 (evenCount ^ 1 gives 0); with
            // an odd count it starts at index 1, skipping the first photo.
            if (photosList.size() % 2 == 0) {
               evenCount = 1;
            } else {
               evenCount = 0;
            }

            int index = evenCount ^ 1;
            for (int i = 0; i < extraSlides; i++) {
               String.valueOf(i);
               extendedUrls.add(urls.get(index));
               extendedDirections.add(directions.get(index));
               // After the last photo the index wraps to the same start; in the three-photo
               // example the slides become 0, 1, 2, 1, 2, 1.
               index++;
               if (index > urls.size() - 1) {
                  index = evenCount ^ 1;
               }
            }

            urls = new ArrayList<>();
            urls.addAll(extendedUrls);
            directions = new ArrayList<>();
            directions.addAll(extendedDirections);
         }
      }

      // The picture position exists only with audioFile: 0 gives bottom left, any other value top
      // left, and no audioFile gives null.
      String position = audioFile == null ? null : audioToVideoPosition == 0 ? "bottom left" : "top left";
      // audioFile takes precedence: with it the type is pip even if audioToVideoFile is set;
      // voiceover needs only the second file.
      String mediaType = audioFile != null ? "pip" : audioToVideoFile != null ? "voiceover" : "none";
      // An empty music file name means no music: the name becomes none and the volume 0, whatever
      // musicVolume was passed.
      String musicName = musicFileName.length() > 0 ? musicFileName : "none";
      int volume = musicFileName.length() > 0 ? musicVolume : 0;

      UploadPropertySlideshowRemote request = new UploadPropertySlideshowRemote(directions, urls, musicName, volume, slideDurationInSeconds, mediaType, position);
      // Domain objects are converted with PropertyMapperKt before the call; both files are passed
      // as given, possibly null.
      Single upload = this.remoteSource.uploadSlideShow(userToken, PropertyMapperKt.domainToRemoteAddress(device), PropertyMapperKt.domainToRemoteMedia(customerInfo), PropertyMapperKt.domainToRemoteContact(agentInfo), PropertyMapperKt.domainToRemoteSummary(property), request, audioFile, audioToVideoFile);

      final class ResponseToResult extends Lambda<SingleSource<? extends String>>
          implements Function1<SlideshowUploadApi.Request, SingleSource<? extends String>> {
         ResponseToResult() {
            super(1);
         }

         @Override
         public final SingleSource<? extends String> invoke(@NotNull SlideshowUploadApi.Request it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return remoteSource.getUploadResult(it);
         }
      }

      Function1 toRemoteResult = new ResponseToResult();
      // flatMap chains the two calls, so a failed upload ends the Single with that error and
      // getUploadResult is not called.
      Single<String> result = upload.flatMap(item -> toRemoteResult$lambda$8(toRemoteResult, item));
      Intrinsics.checkNotNullExpressionValue(result, "flatMap(...)");
      return result;
   }
}
