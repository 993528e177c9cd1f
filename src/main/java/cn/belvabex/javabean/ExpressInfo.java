/*
 * Holds one station and its time, both kept as plain text; there are no setters.
 */
package cn.belvabex.javabean;

/**
 * One step of an express trace ("traceList"); Gson fills the fields by their JSON keys.
 */
public class ExpressInfo {

    private String station;
    private String time;

    public String getStation() {
        return station;
    }

    public String getTime() {
        return time;
    }
}
