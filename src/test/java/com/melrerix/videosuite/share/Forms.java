package com.melrerix.videosuite.share;

import android.content.Context;

import app.db.RealEstateDbHelper;
import app.model2.AgentInfo;
import app.model2.ContactInfo;
import app.model2.DealerTypes;
import app.model2.MergedVideo;
import app.model2.PropertyInfo;
import app.model2.VideoForm;
import app.model2.VideoFormStatus;
import app.preferences.AppPreferences;

/** Makes dealer 1001 the current dealer and stores sent video forms, as the upload leaves them. */
public final class Forms {
    public static final int DEALER = 1001;

    private Forms() {
    }

    /** Keeps the dealer as the sign-in does; the server takes the app's own token (testing/Backend). */
    public static void signIn(Context context) {
        AppPreferences.getInstance(context).setCurrentDealer(DEALER);
    }

    /** A form whose video is on YouTube, for the customer with this email and phone, by an agent in this country. */
    public static VideoForm save(Context context, String id, int status, String email, String phone, String country) {
        return save(context, DEALER, id, status, email, phone, country);
    }

    /** The same, for the given dealer. */
    public static VideoForm save(Context context, int dealer, String id, int status, String email, String phone,
                                 String country) {
        ContactInfo customer = new ContactInfo(0, "Bea", "Buyer-" + id, "IL", "Springfield", country, phone, email,
                "", "1 Main St");
        AgentInfo agent = new AgentInfo(1, "Ann", "Agent", "2 Oak St", "Springfield", "IL", country, 62701,
                "5551234567", "agent@example.com", "https://agent.example", "Best Homes", "L-1", false, "", "",
                true, "uuid-1");
        MergedVideo video = new MergedVideo(id, "/sdcard/" + id + ".mp4", "", "", 0, 1L, "yt-" + id,
                "https://youtu.be/yt-" + id, 100, "", "", false);
        VideoForm form = new VideoForm(dealer, id, new DealerTypes(1), customer, agent, new VideoFormStatus(status),
                new PropertyInfo(250000f, 3f, 2f, 1400f, 5000f, 1999, "House", "MLS-" + id, "Sunny", "springfield",
                        "1 Main St", "Springfield", "IL", "62701", ""), video, null, true, true, "", "Title " + id, "", true, false, false, 1L, "");
        RealEstateDbHelper db = RealEstateDbHelper.getInstance(context);
        db.insertPhoto(form);
        db.insertCategory(video);
        return db.findPhotoByKey(id);
    }
}
