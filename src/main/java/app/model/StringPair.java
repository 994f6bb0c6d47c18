package app.model;

/**
 * Two mutable strings, each "" until set.
 */
public class StringPair {
    public String first = "";
    public String second = "";

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public void setSecond(String second) {
        this.second = second;
    }
}
