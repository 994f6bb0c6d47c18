/*
 * Names the permission strings requested at login and groups them. PROFILE_PERMISSIONS serves the
 * read login, and PAGE_PERMISSIONS serves the publish login and the page upload token.
 */
package facebook;

public class FacebookPermissions {
    public static final String PUBLIC_PROFILE = "public_profile";
    public static final String EMAIL = "email";
    public static final String PUBLISH_VIDEO = "publish_video";
    public static final String PUBLISH_PAGES = "publish_pages";
    public static final String MANAGE_PAGES = "manage_pages";

    public static final String[] PROFILE_PERMISSIONS = { PUBLIC_PROFILE };
    public static final String[] VIDEO_PERMISSIONS = { PUBLISH_VIDEO };
    public static final String[] PAGE_PERMISSIONS = { MANAGE_PAGES, PUBLISH_PAGES };
}
