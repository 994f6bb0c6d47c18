/*
 * Wraps one local image file as a multipart part under the field name "myFile" for an upload call;
 * Response carries no data.
 */
package com.melrerix.data.network.model;

import androidx.annotation.NonNull;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RestApiUploadImage {

    private RestApiUploadImage() {
    }

    /**
     * Upload image response
     */
    public static class Response {
    }


    /**
     * Upload image request config
     */
    public static class Request {

        private static final String PARAM_PICTURE_NAME_VALUE = "myFile";

        private File file;
        private MultipartBody.Part partFile = null;


        public void build(String localUrl) {
            file = new File(localUrl);
            if (!file.exists()) {
                partFile = null;
                return;
            }

            RequestBody requestFile = RequestBody.create(file, MediaType.parse("image/*"));
            partFile = MultipartBody.Part.createFormData(PARAM_PICTURE_NAME_VALUE, file.getName(), requestFile);

        }

        public MultipartBody.Part getPartFile() {
            return partFile;
        }

        @Override
        @NonNull
        public String toString() {
            return "File: " + file.getAbsolutePath() + ", size: " + file.length();
        }
    }

}
