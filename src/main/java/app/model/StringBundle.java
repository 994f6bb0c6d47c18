package app.model;

/**
 * Four mutable strings. Each starts as "", so the getters return "" until a setter runs. Setters
 * store null as given.
 */
public class StringBundle {
    public String first = "";
    public String second = "";
    public String third = "";
    public String fourth = "";

    public String getFourth() {
        return fourth;
    }

    public String getThird() {
        return third;
    }

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }

    public void setFourth(String fourth) {
        this.fourth = fourth;
    }
    public void setThird(String third) {
        this.third = third;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public void setSecond(String second) {
        this.second = second;
    }
}
