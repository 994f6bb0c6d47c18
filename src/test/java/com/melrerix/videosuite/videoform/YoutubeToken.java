package com.melrerix.videosuite.videoform;

import com.melrerix.videosuite.testing.Backend;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** What the YouTube sign-in page gives back: the server replacement's OAuth code exchanged for a token. */
final class YoutubeToken {
    private YoutubeToken() {
    }

    static String fromServer() throws Exception {
        String redirect = URLEncoder.encode("http://localhost/callback", "UTF-8");
        HttpURLConnection authorize = (HttpURLConnection) new URL(Backend.start() + "oauth/o/oauth2/v2/auth?client_id=app"
                + "&response_type=code&scope=youtube&redirect_uri=" + redirect + "&login_hint=agent@example.com")
                .openConnection();
        authorize.setInstanceFollowRedirects(false);
        String code = URLDecoder.decode(
                authorize.getHeaderField("Location").replaceAll(".*[?&]code=([^&]+).*", "$1"), "UTF-8");
        HttpURLConnection token = (HttpURLConnection) new URL(Backend.start() + "oauth/oauth2/v4/token").openConnection();
        token.setRequestMethod("POST");
        token.setDoOutput(true);
        token.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = token.getOutputStream()) {
            out.write(("grant_type=authorization_code&client_id=app&client_secret=s&redirect_uri=" + redirect
                    + "&code=" + URLEncoder.encode(code, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        String body = new String(token.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return body.replaceAll(".*\"access_token\"\\s*:\\s*\"([^\"]+)\".*", "$1");
    }
}
