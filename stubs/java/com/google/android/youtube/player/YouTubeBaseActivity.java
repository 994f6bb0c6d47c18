// Plain stand-in for the YouTube Android Player API (com.google.android.youtube.player), which is on no registry
// and needs the YouTube app on a device: the activity base, a player view that initializes at once with a player
// that keeps the video it is given, and the result type. Only the members the app calls.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
