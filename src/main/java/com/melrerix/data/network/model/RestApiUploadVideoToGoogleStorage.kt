/*
 * Groups the request, response and progress types for uploading a local file to a storage path.
 * Request builds the bearer header value, the object path and a streaming body that reports
 * progress to its listener while OkHttp writes it. Response turns an HTTP code and message into a
 * success flag and display text.
 */
package com.melrerix.data.network.model

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import java.io.File

/**
 * Implements for API of Video Upload
 */
sealed class RestApiUploadVideoToGoogleStorage {

    data class Request(
        private val token: String,
        private val fileLocalUrl: String,
        private val fileName: String,
        private val httpStoragePath: String,
        private val progressListener: UploadListener
    ) {
        fun getGoogleToken(): String = "Bearer $token"

        /**
         * A new body and File are made on each call, and the file is read from disk only when the
         * body is written.
         */
        fun getBody(): RequestBody = ProgressRequestBody(file = File(fileLocalUrl), listener = progressListener)

        /**
         * The path and name are joined with a slash, so "videos" and "a.mp4" give "videos/a.mp4".
         */
        fun getFileName(): String = "$httpStoragePath/$fileName"
    }

    class ProgressRequestBody(private val file: File, private val listener: UploadListener?) : RequestBody() {
        override fun contentType(): MediaType? = "".toMediaTypeOrNull()

        override fun writeTo(sink: BufferedSink) {
            val fileLength: Long = file.length()
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            var uploaded = 0L
            file.inputStream().use { fileLocalInputStream ->
                var read: Int
                while (fileLocalInputStream.read(buffer).also { read = it } != -1) {
                    uploaded += read
                    sink.write(buffer, 0, read)
                    // The percentage is computed in Long before the cast to Int, so 4096 of 10000
                    // bytes gives 40.
                    listener?.onProgress((100 * uploaded / fileLength).toInt(), uploaded)
                }
            }
        }

        companion object {
            private const val DEFAULT_BUFFER_SIZE = 2048
        }
    }

    data class Response(val respCode: Int, private val respMessage: String?) {
        /**
         * Only codes 200 and 201 count as success.
         */
        fun isSuccess(): Boolean = respCode == 200 || respCode == 201
        fun getMessage(): String =
            if (respCode > 0) " Http code $respCode - ${respMessage ?: ""}" else "${respMessage ?: ""}"
    }

    interface UploadListener {
        fun onProgress(progress: Int, uploadedSize: Long)
    }
}
