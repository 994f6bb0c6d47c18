/*
 * Models the call that fetches a storage upload token: the request sends the user token as the
 * "jwt" query parameter, and the response counts as successful only on status 200 with a non-empty
 * token.
 */
package com.melrerix.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * REST API to get the token to upload files to CGS.
 */
sealed class RestApiGetCGSToken {

    data class Request(val userToken: String) {
        val queryParams: Map<String, String>
            get() {
                val map = HashMap<String, String>()
                map["jwt"] = userToken
                return map
            }

        override fun toString(): String = queryParams.toString()
    }

    data class Response(
        @SerializedName("status") val statusCode: Int,
        @SerializedName("token") val gcsToken: String,
        @SerializedName("message") val message: String?
    ) {

        /**
         * Casting to String? lets a token that Gson left null, despite the non-null type, be
         * checked without a crash.
         */
        fun isSuccess(): Boolean = statusCode == 200 && !(gcsToken as String?).isNullOrEmpty()

        fun getErrorMessage(): String {
            // A non-empty server message wins; otherwise a null or empty token gives "Token is
            // empty"; otherwise the generic text is used.
            return message
                ?.takeIf { it.isNotEmpty() }
                ?: if ((gcsToken as String?).isNullOrEmpty()) "Token is empty" else "Something went wrong"
        }
    }
}
