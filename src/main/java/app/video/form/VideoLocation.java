package app.video.form;

/**
 * Where the property of a video form is: its postal address, its coordinates and the path of the
 * file recorded for it.
 */
public class VideoLocation {
    private final String street;
    private final String city;
    private final String state;
    private final String country;
    private final String zipCode;
    private double latitude;
    private double longitude;
    private String path;
    private int promoVideoId;
    private String email;

    public VideoLocation(String street, String city, String state, String country, String zipCode) {
        this.street = street;
        this.city = city;
        this.state = state;
        this.country = country;
        this.zipCode = zipCode;
    }

    /**
     * A location set from the form screen: street address, coordinates, the id of the promo video
     * it belongs to and the region (state). City, country and zip code stay unset.
     */
    public VideoLocation(String street, double latitude, double longitude, int promoVideoId, String state) {
        this(street, null, state, null, null);
        this.latitude = latitude;
        this.longitude = longitude;
        this.promoVideoId = promoVideoId;
    }

    public String getStreet() {
        return street;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getCountry() {
        return country;
    }

    public String getZipCode() {
        return zipCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * A location set from the video form screen: the region (state), coordinates, the file
     * recorded there and the street address. City, country and zip code stay unset.
     */
    public VideoLocation(String state, double latitude, double longitude, String path, String street) {
        this(street, null, state, null, null);
        this.latitude = latitude;
        this.longitude = longitude;
        this.path = path;
    }

    /** The id of the promo video this location was set for; 0 when none. */
    public int getPromoVideoId() {
        return promoVideoId;
    }

    /** The contact e-mail given for this location; null when none was set. */
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
