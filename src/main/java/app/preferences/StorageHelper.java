/*
 * Manages where the app keeps its files and how it writes them. It resolves a private app folder
 * from the context's files directory and an external storage root from the mounted volumes. Under
 * the app folder it builds per-id subfolders for temp videos, voice overs, merged video and
 * agreements, plus shared folders for avatars, thumbnails and music. getInstance shares one
 * instance and calls initFolders on every call. The path getters dereference appFolder, so
 * initFolders must have run before any of them. Folder getters create their directory on demand
 * and return a path ending in a separator, which callers extend with a file name.
 */
package app.preferences;

import app.estate.video.ErrorLogger;


import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;

public class StorageHelper {

    /**
     * Folder names. thumbnails, avatars and temp_music_files sit directly under appFolder.
     * temp_videos, temp_voice_overs and vehicle_merged_video sit under appFolder/<id>/. agreement
     * is used by createAgreementFile and createSignatureFile, also under appFolder/<id>/.
     */
    public static final String thumbnailsFolder = "thumbnails";
    public static final String avatarsFolder = "avatars";
    public static final String tempVideosFolder = "temp_videos";
    public static final String tempVoiceOversFolder = "temp_voice_overs";
    public static final String tempMusicFilesFolder = "temp_music_files";
    public static final String vehicleMergedVideoFolder = "vehicle_merged_video";
    public static final String agreementFolder = "agreement";

    /**
     * Shared instance, created lazily by getInstance and reused afterwards.
     */
    public static StorageHelper instance;

    /**
     * Absolute internal files directory and the base of every path built below. It stays null
     * until initFolders runs, so calling a path getter earlier throws NullPointerException.
     */
    public File appFolder;
    /**
     * External volume root chosen by findStorageRoot. It is read by getStorageRoot and
     * getAvailableStorageMb, and both recompute it when it is null or missing.
     */
    public File storageRoot;

    /**
     * Neither constructor sets the folders; both fields stay null until initFolders assigns them.
     */
    public StorageHelper(Context appContext) {}

    public StorageHelper() {}

    /**
     * Creates a timestamped temp .jpg file in a child folder of a public external storage directory.
     */
    public static File createPublicImageFile(String childFolderName, String parentFolderName) throws IOException {
        // The folder is the public directory of the given type plus the child name, and it is
        // created if absent. The mkdirs result is not checked. If the folder still does not exist,
        // createTempFile throws IOException.
        File folder = new File(Environment.getExternalStoragePublicDirectory(parentFolderName)
                + File.separator + childFolderName);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // The prefix is a timestamp to the millisecond. createTempFile adds its own generated
        // characters, so two calls in the same millisecond still get distinct .jpg files.
        return File.createTempFile(new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.getDefault()).format(new Date()),
                ".jpg", folder);
    }

    /**
     * The object is created once, but initFolders runs on every call. A root or app folder that
     * disappears is therefore re-resolved on the next access.
     */
    public static StorageHelper getInstance(Context context) {

        if(instance == null) {
            instance = new StorageHelper();
        }

        instance.initFolders(context);

        return instance;
    }

    public final void initFolders(Context context) {
        // Re-resolves both folders when either one is null, missing or not a directory. Both are
        // recomputed together even if only one failed the check. When both are valid, the call
        // does nothing.
        if (storageRoot == null || (!storageRoot.exists() || !storageRoot.isDirectory())
                || appFolder == null || (!appFolder.exists() || !appFolder.isDirectory())) {
            storageRoot = findStorageRoot(context);
            // Storing the absolute form means every path later built by string concatenation is
            // absolute.
            appFolder = context.getFilesDir();
            appFolder = appFolder.getAbsoluteFile();

            ErrorLogger.log(Log.DEBUG, "StorageHelper",
                    "App folder " + appFolder.getAbsolutePath());

            createAppFolder();
        }
    }

    /**
     * Only MEDIA_MOUNTED counts as usable. Read-only media is reported as not mounted, so
     * deleteFileIfMounted will not delete on it.
     */
    public boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        // Определяем, доступно ли хранилище на чтение и запись
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else if (state.equals(Environment.MEDIA_MOUNTED_READ_ONLY)) {
            return false;
        } else {
            return false;
        }
    }

    public boolean fileExists(String filepath) {
        File file = new File(filepath);
        return file.exists();
    }

    /**
     * Short-circuit evaluation means delete runs only when storage is mounted and the file exists.
     * A missing file yields false, unlike deleteFileByPath.
     */
    public boolean deleteFileIfMounted(File file) {
        return isExternalStorageMounted() && file.exists() && file.delete();
    }

    /**
     * A file that is already absent counts as success, so callers can treat a true result as "the
     * file is gone".
     */
    public boolean deleteFileByPath(String filepath) {
        File file = new File(filepath);
        if (file.exists()) {
            return file.delete();
        }
        return true;
    }

    /**
     * Depth-first traversal: children are removed before the directory itself, because File.delete
     * only removes empty directories. The return value reflects only the final delete of dir;
     * failures on children are not reported. A missing dir returns false.
     */
    public boolean deleteRecursively(File dir) {
        if (dir.exists()) {
            File[] files = dir.listFiles();
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteRecursively(file);
                } else {
                    file.delete();
                }
            }
        }
        return dir.delete();
    }

    /**
     * Returns true when the folder already exists or mkdirs creates it, and false only when
     * creation fails.
     */
    public final boolean createAppFolder() {
        boolean success = true;
        if (!appFolder.exists()) {
            success = appFolder.mkdirs();

            if (!success) {
                appFolder.getAbsolutePath();
            }
        }
        return success;
    }

    /**
     * PNG is lossless, so Bitmap.compress ignores the quality of 50. The UUID suffix makes a name
     * clash unlikely. If createNewFile finds the name taken, nothing is written and null is
     * returned.
     */
    @Deprecated
    public File saveAvatarBitmap(Bitmap avatar) throws IOException {

        String fileNameBase = "avatar_" + UUID.randomUUID().toString();

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        avatar.compress(Bitmap.CompressFormat.PNG, 50, bytes);

        File avatarFile = new File(getAvatarsPath() + fileNameBase + ".png");
        if (avatarFile.createNewFile()) {
            FileOutputStream fos = new FileOutputStream(avatarFile);
            fos.write(bytes.toByteArray());
            fos.close();

            return avatarFile;
        }

        return null;
    }

    /**
     * Writes the given bytes as they are, under a .png name, whatever their actual format. The
     * stream is closed in finally even when the write fails. Returns null if the generated name
     * already exists.
     */
    public File saveAvatarBytes(byte[] phoro) throws IOException {
        String fileNameBase = "avatar_" + UUID.randomUUID().toString();

        File avatarFile = new File(getAvatarsPath() + fileNameBase + ".png");
        if (avatarFile.createNewFile()) {
            FileOutputStream fos = new FileOutputStream(avatarFile);
            try {
                fos.write(phoro);
            } finally {
                fos.close();
            }

            return avatarFile;
        }
        return null;
    }

    /**
     * The thumbnail lands in the thumbnails folder as <fileNameBase>.png. A file with the same
     * base is overwritten.
     */
    public File saveThumbnail(Bitmap thumb, String fileNameBase) throws IOException {
        return saveBitmapPng(getThumbnailsPath(), thumb, fileNameBase);
    }

    /**
     * destinationPath must end with a separator, which the folder getters guarantee. The
     * createNewFile result is ignored and FileOutputStream truncates, so an existing file is
     * replaced rather than kept.
     */
    public File saveBitmapPng(String destinationPath, Bitmap bitmap, String fileNameBase) throws IOException {

        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 50, outStream);

        //create .png file
        File file = new File(destinationPath + fileNameBase + ".png");
        file.createNewFile();
        FileOutputStream fos = new FileOutputStream(file);
        try {
            fos.write(outStream.toByteArray());
        } finally {
            fos.close();
        }

        return file;
    }

    /**
     * Any exception during the checks, for example a SecurityException, is reported as not
     * readable.
     */
    public final boolean isReadableDirectory(File dir) {
        try {
            if (dir.canRead() && dir.isDirectory()) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * Used to split an absolute path on "/" so its last segment can be examined.
     */
    public static final Pattern slashPattern = Pattern.compile("/");

    /**
     * Candidate roots actually come from getExternalVolumePaths, filtered to readable directories
     * with duplicates removed. The EXTERNAL_STORAGE and SECONDARY_STORAGE values then pick a
     * preferred candidate by substring match. Without a match, the last candidate wins. With no
     * candidates, the primary external directory is used. Null is returned only when the chosen
     * path string is empty.
     */
    public final File findStorageRoot(Context context) {
        ArrayList<String> paths = new ArrayList<>();

        final String rawExternalStorage = System.getenv("EXTERNAL_STORAGE");
        final String rawSecondaryStoragesStr = System.getenv("SECONDARY_STORAGE");
        final String rawEmulatedStorageTarget = System.getenv("EMULATED_STORAGE_TARGET");

        if (TextUtils.isEmpty(rawEmulatedStorageTarget)) {
            // Device has physical external storage; use plain paths.
            if (TextUtils.isEmpty(rawExternalStorage)) {
                // EXTERNAL_STORAGE undefined; falling back to default.
                paths.add("/storage/sdcard0");
            } else {
                paths.add(rawExternalStorage);
            }
        } else {
            // Device has emulated storage; external storage paths should have
            // userId burned into them.
            final String externalPath = Environment.getExternalStorageDirectory()
                    .getAbsolutePath();

            // The last segment of the primary external path is taken as a user id only when it
            // parses as an integer. For "/storage/emulated/0" the segment "0" parses, giving the
            // candidate EMULATED_STORAGE_TARGET/0. For "/storage/sdcard0" the segment fails to
            // parse and is cleared, so the target is used alone.
            final String[] pathList = slashPattern.split(externalPath);
            String userId = pathList[pathList.length - 1];

            try {
                Integer.valueOf(userId);
            } catch (NumberFormatException e) {
                userId = "";
            }

            if (TextUtils.isEmpty(userId)) {
                paths.add(rawEmulatedStorageTarget);
            } else {
                paths.add(rawEmulatedStorageTarget + File.separator + userId);
            }
        }

        // Add all secondary storages
        if (!TextUtils.isEmpty(rawSecondaryStoragesStr)) {
            // All Secondary SD-CARDs split into array
            String[] rawSecondaryStorage = rawSecondaryStoragesStr.split(File.pathSeparator);
            Collections.addAll(paths, rawSecondaryStorage);
        }

        // From here the candidate list holds only volume roots from getExternalVolumePaths. The
        // environment strings are still used below, as substrings to prefer one volume.
        paths.clear();

        for (String dir : getExternalVolumePaths(context)) {

            File file = new File(dir);

            // Keeps the first occurrence of each path and skips volumes that are not readable
            // directories. The "/storage/sdcard1" fallback is dropped here when that directory
            // does not exist.
            if (!paths.contains(dir) && isReadableDirectory(file)) {
                paths.add(dir);
            }

        }
        for (String s :
                paths) {
            // SECONDARY_STORAGE is checked before EXTERNAL_STORAGE for each candidate, in list
            // order. The first candidate containing either whole value becomes the only entry. A
            // multi-volume SECONDARY_STORAGE string can match only a path that contains the entire
            // string.
            if (rawSecondaryStoragesStr != null && s.contains(rawSecondaryStoragesStr)) {
                paths.clear();
                paths.add(s);
                break;
            } else
                if (rawExternalStorage != null && s.contains(rawExternalStorage)) {
                    paths.clear();
                    paths.add(s);
                    break;
                }
        }
        for (String s :
                paths) {
        }

        String rootPath;
        if (paths.size() > 0) {
            // getExternalFilesDirs lists the primary volume first. With several candidates and no
            // preferred match, a secondary volume is therefore chosen.
            rootPath = paths.get(paths.size() - 1);
        } else {
            rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        }

        File f = null;

        // rootPath is empty only when the primary external directory has an empty path. In that
        // case null is returned.
        if (!TextUtils.isEmpty(rootPath)) {
            f = new File(rootPath);
        }

        return f;
    }

    /**
     * getExternalFilesDirs returns one app-specific directory per volume, with null for volumes
     * that are unavailable. Cutting at "/Android/data" yields the volume root:
     * ".../emulated/0/Android/data/<pkg>/files/external" becomes ".../emulated/0".
     * Canonicalization resolves symlinks, and on failure the trimmed path is kept as is. When
     * nothing qualifies, "/storage/sdcard1" is returned as the sole entry.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public final String[] getExternalVolumePaths(Context context) {
        ArrayList<String> paths = new ArrayList<>();
        File[] fs = context.getExternalFilesDirs("external");
        for (File f : fs) {
            if (f == null)
                continue;
            String path = f.getAbsolutePath();
            int index = path.lastIndexOf("/Android/data");
            if (index >= 0) {
                path = path.substring(0, index);
                try {
                    path = new File(path).getCanonicalPath();
                } catch (IOException e) {
                }
                paths.add(path);
            }
        }
        if (paths.isEmpty())
            paths.add("/storage/sdcard1");
        return paths.toArray(new String[0]);
    }

    /**
     * Recomputes the root only when it is null or missing. Unlike initFolders, it does not check
     * that the root is a directory.
     */
    public File getStorageRoot(Context context) {
        if (storageRoot == null || !storageRoot.exists()) {
            storageRoot = findStorageRoot(context);
        }
        return storageRoot;
    }


    /**
     * Returns the first DCIM app directory whose path contains neither "emulated" nor "sdcard0".
     * Otherwise it returns the last entry if that entry is non-null. Any exception yields null.
     */
    public final File findCameraFolder(Context context) {
        try {
            final File[] dirs = ContextCompat.getExternalFilesDirs(context, Environment.DIRECTORY_DCIM);
            if (dirs == null) return null;
            for (File dir : dirs) {
                if (dir == null) continue;
                String path = dir.getAbsolutePath();
                if (path != null && !path.contains("emulated") && !path.contains("sdcard0")) {

                    return dir;
                }
            }
            if (dirs.length > 0 && dirs[dirs.length - 1] != null) {
                return dirs[dirs.length - 1];
            }
        } catch (Exception e) {
        }
        return null;
    }

    // get available memory from internal storage in bytes
    public final long getAvailableInternalBytes() {
        // Free bytes on the data partition, which holds the app's internal files.
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return stat.getAvailableBytes();
    }

    /**
     * Integer division by 1048576 (2^20) floors the result; for example, 1,572,864 bytes becomes
     * 1. A missing or non-directory root gives 0. A root reporting 0 free bytes falls back to
     * internal free space.
     */
    public long getAvailableStorageMb(Context context) {
        if (storageRoot == null || !storageRoot.exists()) {
            storageRoot = findStorageRoot(context);
        }
        if (storageRoot == null) {
            return 0;
        }
        if (!storageRoot.isDirectory()) {
            return 0;
        }

        StatFs stat = new StatFs(storageRoot.getAbsolutePath());
        long availableBytes = stat.getAvailableBytes();
        if (availableBytes == 0) {
            availableBytes = getAvailableInternalBytes();
        }
        return availableBytes / 1048576;
    }

    /**
     * Returns the duration in milliseconds, or 0 for an empty path. Long.parseLong(null), reached
     * when the duration key is absent, throws NumberFormatException. That is a subclass of
     * IllegalArgumentException, so it is caught here along with setDataSource failures, and 0 is
     * returned. Errors from release are ignored.
     */
    public long getMediaFileDuration(String path) {
        if (TextUtils.isEmpty(path)) return 0;

        long duration = 0;

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            duration = Long.parseLong(time);
        } catch (IllegalArgumentException e) {
            Log.e("estate_error",
                    "StorageHelper.getMediaFileDuration: IllegalArgumentException - " + e.getLocalizedMessage(), e);
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
            }
        }

        return duration;
    }

    /**
     * Encodes JPEG at quality 100 in memory, then overwrites the target file. Returns null if
     * opening or writing the file throws IOException.
     */
    public File saveBitmapJpeg(Bitmap bmp, File file) {
        try {
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, outStream);

            FileOutputStream fos = new FileOutputStream(file);
            try {
                fos.write(outStream.toByteArray());
            } finally {
                fos.close();
            }

            return file;

        } catch (IOException e) {

        }

        return null;
    }

    /**
     * Copies with a single channel transfer from offset 0 for the source's size. The destination
     * is created or truncated. An IOException is logged and reported as false.
     */
    public boolean copyFile(File sourceFile, File destinationFile) {
        try (FileInputStream inStream = new FileInputStream(sourceFile.getPath());
             FileOutputStream outStream = new FileOutputStream(destinationFile.getPath())) {
            FileChannel inChannel = inStream.getChannel();
            FileChannel outChannel = outStream.getChannel();
            inChannel.transferTo(0, inChannel.size(), outChannel);
            inStream.close();
            outStream.flush();
            outStream.close();

            return true;
        } catch (IOException e) {
            com.melrerix.data.network.ErrorLogger.appendAndLog(e,
                    new StringBuilder("StorageHelper.copyFileToFile(): IOException - "),
                    "estate_debug", e);
            return false;
        }
    }

    /**
     * Ensures the temp_videos folder for estateId exists before copying. The copy goes to
     * exportFile wherever that file points, so exportFile must already name a location the caller
     * wants.
     */
    public boolean copyFileToTempVideos(String estateId, File inputFile, File exportFile) {
        try {

            File tempFolder = new File(getTempVideosPath(estateId));

            if (!tempFolder.exists()) {
                tempFolder.mkdir();
            }

            try (FileInputStream inStream = new FileInputStream(inputFile.getPath());
                 FileOutputStream outStream = new FileOutputStream(exportFile.getPath())) {
                FileChannel inChannel = inStream.getChannel();
                FileChannel outChannel = outStream.getChannel();
                inChannel.transferTo(0, inChannel.size(), outChannel);
                inStream.close();
                outStream.flush();
                outStream.close();
            }

            return true;
        } catch (IOException e) {
            com.melrerix.data.network.ErrorLogger.appendAndLog(e,
                    new StringBuilder("StorageHelper.copyFileToTempVideos(): IOException - "),
                    "estate_debug", e);
            return false;
        }
    }

    /**
     * Create a new temp video file
     */
    public File createTempVideoFile(String estaterId) throws IOException {
        // The timestamp has millisecond resolution; a name whose file is already on disk (a clip
        // copied in the same millisecond) takes a counter, so each copy keeps its own file. Only the
        // File object is built; nothing is created on disk. getTempVideosPath does create the folder.
        final String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.getDefault())
                .format(new Date());
        final String mFileName = "temp_video_" + timeStamp;

        File file = new File(getTempVideosPath(estaterId), File.separator + mFileName + ".mp4");
        // Tries suffixes in order: if temp_video_<ts>.mp4 exists, then temp_video_<ts>_1.mp4, then
        // _2, and so on until a free name is found.
        for (int i = 1; file.exists(); i++) {
            file = new File(getTempVideosPath(estaterId), File.separator + mFileName + "_" + i + ".mp4");
        }
        return file;
    }

    /**
     * Create a new temp voice over file
     */
    public File createTempVoiceOverFile(String estaterId) throws IOException {
        // Builds the File without creating it. Two calls in the same millisecond for the same id
        // return the same path.
        final String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.getDefault())
                .format(new Date());
        final String mFileName = "temp_voice_over_" + timeStamp;

        return new File(getTempVoiceOversPath(estaterId), File.separator + mFileName + ".mp3");
    }

    /**
     * Shares the temp_voice_overs folder of the given id and differs only in the temp_audio_
     * prefix.
     */
    public File createTempAudioFile(String videoFormId) {
        final String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.getDefault())
                .format(new Date());
        final String mFileName = "temp_audio_" + timeStamp;

        return new File(getTempVoiceOversPath(videoFormId), File.separator + mFileName + ".mp3");
    }


    /**
     * Get the folder of the temp video files
     */
    public String getTempVideosPath(String estateId) {
        // Yields appFolder/<estateId>/temp_videos/, created if absent. Creating it also creates
        // the per-id parent folder.
        final String filePath = getVideoFormFolder(estateId) + File.separator + tempVideosFolder;
        final File mediaStorageDir = new File(filePath);
        if (!mediaStorageDir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            mediaStorageDir.mkdirs();
        }
        return mediaStorageDir.getAbsolutePath() + File.separator;
    }

    /**
     * Get temp music files folder
     *
     * @return path
     */
    public String getTempMusicPath() {
        // One music folder is shared by every id, so the cached tracks are reused across forms.
        final String filePath = appFolder.getAbsolutePath() + File.separator + tempMusicFilesFolder;
        File mediaStorageDir = new File(filePath);
        if (!mediaStorageDir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            mediaStorageDir.mkdirs();
        }
        return mediaStorageDir.getAbsolutePath() + File.separator;
    }


    /**
     * Delegates to copyBackgroundMusic, which reuses an existing copy when its size matches the
     * asset.
     */
    public File getBackgroundMusicFile(Context context, int trackNumber) {
        File needMusicFile;

        needMusicFile = copyBackgroundMusic(context.getAssets(), trackNumber);
        return needMusicFile;
    }

    public File copyBackgroundMusic(AssetManager sourceFolder, int trackNumber) {
        // The cached copy is named bgmusic<trackNumber>.mp3 in the music folder, and the asset is
        // read from music/ with the same name.
        final File musicFile = new File(getTempMusicPath() + "bgmusic" + trackNumber + ".mp3");
        //get background music from assets

        InputStream in = null;
        FileOutputStream out = null;

        long assetFileSize = 0;
        String assetName = "music/bgmusic" + trackNumber + ".mp3";
        try {
            // The asset length is needed for the cache check. openFd fails for compressed assets;
            // then the size stays 0 and the check below can never pass, so the file is recopied on
            // every call.
            AssetFileDescriptor assetFd = sourceFolder.openFd(assetName);
            assetFileSize = assetFd.getLength();
            assetFd.close();
        } catch (IOException e) {
            Log.e("estate_error", "StorageHelper.getBackgroundMusicFile: " + e.getLocalizedMessage(), e);
            ErrorLogger.recordError(new Throwable("Failed to get music from assets. Error: " + e.getLocalizedMessage()));
        }

        // Reuses the copy only when its size equals a nonzero asset size. For example, a
        // 1,200,000-byte partial copy of a 3,000,000-byte asset is recopied.
        if (musicFile.exists() && musicFile.length() == assetFileSize && musicFile.length() > 0) {
            return musicFile;
        }

        try {
            in = sourceFolder.open(assetName);
            // FileOutputStream truncates any earlier copy, and the asset is streamed into it in 4
            // KB chunks. A read or write error returns null.
            out = new FileOutputStream(musicFile);

            byte[] buffer = new byte[4096];

            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }

        } catch (IOException e) {
            Log.e("estate_error", "StorageHelper.getBackgroundMusicFile: IOException 1 - " + e.getLocalizedMessage(), e);
            ErrorLogger.recordError(new Throwable("Failed to get music file. Error: " + e.getLocalizedMessage()));
            return null;
        } finally {
            // Both streams are closed here whether the copy succeeded or not. An IOException while
            // closing is logged, not rethrown, and the method still returns musicFile.
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.flush();
                    out.close();
                }
            } catch (IOException e) {
                com.melrerix.data.network.ErrorLogger.appendAndLog(e,
                        new StringBuilder("StorageHelper.getBackgroundMusicFile: IOException 2 - "),
                        "estate_error", e);
            }
        }
        return musicFile;
    }

    /**
     * Get the folder of the temp voiceover files
     */
    public String getTempVoiceOversPath(String estaterId) {
        // Yields appFolder/<estaterId>/temp_voice_overs/, created if absent.
        final String filePath = getVideoFormFolder(estaterId) + File.separator + tempVoiceOversFolder;
        File mediaStorageDir = new File(filePath);
        if (!mediaStorageDir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            mediaStorageDir.mkdirs();
        }
        return mediaStorageDir.getAbsolutePath() + File.separator;
    }

    public File createMergedVideoFile(String vfId) {
        final String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.getDefault())
                .format(new Date());
        final String mFileName = "merged_video_" + timeStamp;

        // The folder path already ends with a separator, so the string contains a doubled slash.
        // java.io.File normalizes it away. Only the File object is built here.
        return new File(getVehicleMergedVideoPath(vfId) + File.separator + mFileName + ".mp4");
    }

    /**
     * Returns appFolder/<vfId> without creating it. The getters concatenate this File into
     * strings, which uses its path.
     */
    public File getVideoFormFolder(String vfId) {
        File result;

        File root = new File(appFolder.getAbsolutePath() + File.separator + vfId);

        result = root;

        return result;
    }

    public String getVehicleMergedVideoPath(String vfId) {
        // Yields appFolder/<vfId>/vehicle_merged_video/, created if absent.
        final String filePath = getVideoFormFolder(vfId) + File.separator + vehicleMergedVideoFolder;
        File mediaStorageDir = new File(filePath);
        if (!mediaStorageDir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            mediaStorageDir.mkdirs();
        }
        return mediaStorageDir.getAbsolutePath() + File.separator;
    }

    /**
     * Yields appFolder/thumbnails/, created if absent, with a trailing separator.
     */
    public final String getThumbnailsPath() {
        final String filePath = appFolder.getAbsolutePath()
                + File.separator + thumbnailsFolder;
        File mediaStorageDir = new File(filePath);
        if (!mediaStorageDir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            mediaStorageDir.mkdirs();
        }
        return mediaStorageDir.getAbsolutePath() + File.separator;
    }

    /**
     * path must end with a separator. Returns null when <fileNameBase>.png is absent.
     */
    public File findPngFile(String path, String fileNameBase) {
        File result = new File(path + fileNameBase + ".png");
        if (result.exists()) {
            return result;
        }
        return null;
    }

    //////////////////////////////// Avatars ///////////////////////////

    public File createAvatarFile() throws IOException, NullPointerException {
        // Create an image file name

        final String fileName = "avatar_" + UUID.randomUUID().toString() + ".png";

        // Only builds the File. getAvatarsPath creates the folder, but the file itself is left to
        // the caller to write.
        return new File(getAvatarsPath() + fileName);
    }

    /**
     * Looks up <fileNameBase>.png in the avatars folder and returns null when it is absent.
     */
    public File findAvatarFile(String fileNameBase) {
        File result = new File(getAvatarsPath() + fileNameBase + ".png");
        if (result.exists()) {
            return result;
        }
        return null;
    }

    /**
     * Yields appFolder/avatars/, created if absent, with a trailing separator.
     */
    public final String getAvatarsPath() {
        final String filePath = appFolder.getAbsolutePath()
                + File.separator + avatarsFolder;
        File mediaStorageDir = new File(filePath);
        if (!mediaStorageDir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            mediaStorageDir.mkdirs();
        }

        mediaStorageDir.getAbsolutePath();


        return mediaStorageDir.getAbsolutePath() + File.separator;
    }

    /**
     * Copies the bundled font asset into fontFileFolder as promo_font.ttf, replacing any earlier
     * copy. fontFileFolder must already exist, otherwise opening the output throws and null is
     * returned.
     */
    public File copyPromoFont(Context context, File fontFileFolder) {

        File fontFile = new File(fontFileFolder + File.separator + "promo_font.ttf");
        InputStream inputStream = null;
        FileOutputStream outputStream = null;

        try {
            AssetManager assetManager = context.getAssets();
            inputStream = assetManager.open("Helvetica.ttf");
            outputStream = new FileOutputStream(fontFile);

            byte[] buffer = new byte[4096];

            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
        } catch (IOException e) {
            Log.e("estate_error", "StorageHelper.getPromoVideoFontFile: IOException 1 - " + e.getLocalizedMessage(), e);
            return null;
        } finally {
            // Close errors are logged and swallowed, so the font File is returned even if flushing
            // the output failed.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.flush();
                    outputStream.close();
                }

            } catch (IOException e) {
                com.melrerix.data.network.ErrorLogger.appendAndLog(e,
                        new StringBuilder("StorageHelper.getPromoVideoFontFile: IOException 2 - "),
                        "estate_error", e);
            }
        }

        return fontFile;
    }

    /**
     * Creates appFolder/<estateId>/agreement if needed and returns a new timestamped .pdf path
     * without creating the file.
     */
    public File createAgreementFile(String estateId) {
        File result;

        final String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.getDefault())
                .format(new Date());

        File internalRootFolder = new File(appFolder.getAbsolutePath()
                + File.separator + estateId + File.separator + agreementFolder);
        if (!internalRootFolder.exists()) {
            //noinspection ResultOfMethodCallIgnored
            internalRootFolder.mkdirs();
        }

        // Removes only the first file whose name contains "agreement_", because of the break. When
        // one earlier agreement exists, this leaves the folder without it before the new file is
        // written.
        for (File f : internalRootFolder.listFiles()) {
            if (f.getName().contains("agreement_")) {
                f.delete();
                break;
            }
        }

        result = new File(internalRootFolder + File.separator + "agreement_" + timeStamp + ".pdf");

        return result;
    }

    /**
     * Signatures share the agreement folder of the estate. Any file whose name contains
     * signature_<signerId> is a candidate for removal.
     */
    public File createSignatureFile(String estateId, String signerId) {

        final String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.getDefault())
                .format(new Date());

        File signatureFolder = new File(appFolder.getAbsolutePath()
                + File.separator + estateId + File.separator + agreementFolder);
        if (!signatureFolder.exists()) {
            //noinspection ResultOfMethodCallIgnored
            signatureFolder.mkdirs();
        }

        File[] files =  signatureFolder.listFiles();
        if (files != null && files.length > 0) {
            // Deletes at most one earlier signature of this signer, the first one the listing
            // returns.
            for (File f : signatureFolder.listFiles()) {
                if (f.getName().contains("signature_" + signerId)) {
                    f.delete();
                    break;
                }
            }
        }

        StringBuilder signatureFileAbsolutePath = new StringBuilder();
        // Produces <folder>/signature_<signerId>_<timestamp>.png. As with agreements, only the
        // path is built and the file is not created.
        signatureFileAbsolutePath.append(signatureFolder).append(File.separator)
                .append("signature_")
                .append(signerId)
                .append("_")
                .append(timeStamp)
                .append(".png");

        return new File(signatureFileAbsolutePath.toString());
    }

}
