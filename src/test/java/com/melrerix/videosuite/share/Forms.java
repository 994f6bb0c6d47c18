package com.melrerix.videosuite.share;

import android.content.Context;

import com.melrerix.videosuite.testing.Backend;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.db.RealEstateDbHelper;
import app.model2.AgentInfo;
import app.model2.ContactInfo;
import app.model2.DealerTypes;
import app.model2.MergedVideo;
import app.model2.PropertyInfo;
import app.model2.VideoForm;
import app.model2.VideoFormStatus;
import app.preferences.AppPreferences;

/** Signs dealer 1001 in at the server replacement and stores sent video forms, as the upload leaves them. */
public final class Forms {
    public static final int DEALER = 1001;

    private Forms() {
    }

    /** Logs in with the server's account and keeps the token and dealer as the sign-in does. */
    public static void signIn(Context context) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(Backend.start() + "api/login.php").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write("{\"email\":\"agent@example.com\",\"password\":\"agent-pass-1\"}"
                    .getBytes(StandardCharsets.UTF_8));
        }
        String body = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        String jwt = body.replaceAll(".*\"jwt\"\\s*:\\s*\"([^\"]+)\".*", "$1");
        AppPreferences prefs = AppPreferences.getInstance(context);
        prefs.setUserLoginToken(jwt);
        prefs.setCurrentDealer(DEALER);
    }

    /** A form whose video is on YouTube, for the customer with this email and phone, by an agent in this country. */
    public static VideoForm save(Context context, String id, int status, String email, String phone, String country) {
        ContactInfo customer = new ContactInfo(0, "Bea", "Buyer-" + id, "IL", "Springfield", country, phone, email,
                "", "1 Main St");
        AgentInfo agent = new AgentInfo(1, "Ann", "Agent", "2 Oak St", "Springfield", "IL", country, 62701,
                "5551234567", "agent@example.com", "https://agent.example", "Best Homes", "L-1", false, "", "",
                true, "uuid-1");
        MergedVideo video = new MergedVideo(id, "/sdcard/" + id + ".mp4", "", "", 0, 1L, "yt-" + id,
                "https://youtu.be/yt-" + id, 100, "", "", false);
        VideoForm form = new VideoForm(DEALER, id, new DealerTypes(1), customer, agent, new VideoFormStatus(status),
                new PropertyInfo(250000f, 3f, 2f, 1400f, 5000f, 1999, "House", "MLS-" + id, "Sunny", "springfield",
                        "1 Main St", "Springfield", "IL", "62701", ""), video, null, true, true, "", "Title " + id, "", true, false, false, 1L, "");
        RealEstateDbHelper db = RealEstateDbHelper.getInstance(context);
        db.insertPhoto(form);
        db.insertCategory(video);
        return db.findPhotoByKey(id);
    }
}
