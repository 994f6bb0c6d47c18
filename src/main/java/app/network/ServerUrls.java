package app.network;

/**
 * The base URLs of the app's servers, read where each client is built. The system property
 * {@value #SETTING} (the root URL of a replacement server, e.g. http://127.0.0.1:8080/) points every one of them at
 * that server; without it each URL stays as the code gives it.
 */
public final class ServerUrls {

    public static final String SETTING = "videosuite.server";

    /** Each server's base URL, and the path under the replacement server's root that stands for it. */
    private static final String[][] PATHS = {
            {"https://backend.example/api/", "api/"},
            {"https://service.example/member/", "member/"},
            {"https://api.service.example/api/", "api2/"},
            {"https://storage.googleapis.com/", "storage/"},
            {"https://youtube.googleapis.com/", ""},
            {"https://www.googleapis.com/", "oauth/"},
            {"https://accounts.google.com/", "oauth/"},
            {"https://graph.facebook.com/", "graph/"},
    };

    private ServerUrls() {
    }

    public static String of(String url) {
        String server = System.getProperty(SETTING);
        if (server == null || server.isEmpty()) {
            return url;
        }
        for (String[] path : PATHS) {
            if (url.startsWith(path[0])) {
                return server + path[1] + url.substring(path[0].length());
            }
        }
        return url;
    }
}
