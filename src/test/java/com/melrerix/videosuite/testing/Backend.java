package com.melrerix.videosuite.testing;

import app.network.ServerUrls;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Starts the replacement of the app's servers (stubs/server/BackendServer.java) once per test JVM, and points the
 * app's base URLs at it through the {@link ServerUrls#SETTING} setting.
 */
public final class Backend {
    private static String root;

    private Backend() {
    }

    public static synchronized String start() throws Exception {
        if (root == null) {
            File java = new File(System.getProperty("java.home"), "bin/java");
            Process process = new ProcessBuilder(java.getPath(), "stubs/server/BackendServer.java",
                    "--port", "0", "--ready-after-ms", "0").redirectErrorStream(true).start();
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

    /** What the server has recorded (emails, texts, tokens, uploads), as JSON text. */
    public static String state() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(start() + "debug/state").openConnection();
        try (java.io.InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
