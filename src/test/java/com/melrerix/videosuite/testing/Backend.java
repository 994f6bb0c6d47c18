package com.melrerix.videosuite.testing;

import android.content.ContextWrapper;
import android.content.SharedPreferences;

import app.network.ServerUrls;
import app.preferences.AppPreferences;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Starts the replacement of the app's servers (stubs/server/BackendServer.java) once per test JVM, and points the
 * app's base URLs at it through the {@link ServerUrls#SETTING} setting. The server is handed the token the app sends
 * when no one has signed in (--app-token), read from the app's own code, and takes it as its trial account's.
 */
public final class Backend {
    private static String root;

    private Backend() {
    }

    public static synchronized String start() throws Exception {
        if (root == null) {
            File java = new File(System.getProperty("java.home"), "bin/java");
            Process process = new ProcessBuilder(java.getPath(), "stubs/server/BackendServer.java",
                    "--port", "0", "--ready-after-ms", "0", "--app-token", appToken()).redirectErrorStream(true).start();
            BufferedReader out = new BufferedReader(
                    new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
            String line = out.readLine();
            if (line == null || !line.startsWith("PORT ")) {
                throw new IllegalStateException("backend did not start: " + line);
            }
            Thread drain = new Thread(() -> {
                try {
                    while (out.readLine() != null) {
                        // the server's log is not needed
                    }
                } catch (Exception ignored) {
                    // the server has stopped
                }
            });
            drain.setDaemon(true);
            drain.start();
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
            root = "http://127.0.0.1:" + line.substring(5).trim() + "/";
        }
        System.setProperty(ServerUrls.SETTING, root);
        return root;
    }

    /** What AppPreferences.getUserLoginToken gives when the preferences hold no token. */
    private static String appToken() {
        SharedPreferences empty = (SharedPreferences) Proxy.newProxyInstance(Backend.class.getClassLoader(),
                new Class<?>[] {SharedPreferences.class}, (proxy, method, args) -> args[1]);
        return new AppPreferences(new ContextWrapper(null) {
            @Override
            public SharedPreferences getSharedPreferences(String name, int mode) {
                return empty;
            }
        }).getUserLoginToken();
    }

    /** What the server has recorded (emails, texts, tokens, uploads), as JSON text. */
    public static String state() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(start() + "debug/state").openConnection();
        try (java.io.InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
