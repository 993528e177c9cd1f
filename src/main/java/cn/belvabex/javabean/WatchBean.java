/*
 * Read-only holder with no setters; pics comes back as one string, left for the reader to split
 * into URLs.
 */
package cn.belvabex.javabean;

/**
 * A goods the user viewed ("watchList"); Gson fills the fields by their JSON keys.
 */
public class WatchBean {

    private String name;
    /**
     * Comma-separated picture URLs.
     */
    private String pics;
    private int price;

    public String getName() {
        return name;
    }

    public String getPics() {
        return pics;
    }

    public int getPrice() {
        return price;
    }
}
