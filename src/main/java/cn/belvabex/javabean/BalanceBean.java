/*
 * Read-only after parsing: Gson sets the private fields by reflection, so type_name keeps the JSON
 * key's spelling; fee is a double and type an int.
 */
package cn.belvabex.javabean;

/**
 * One balance log entry of "balanceList"; Gson fills the fields by their JSON keys.
 */
public class BalanceBean {

    private int type;
    private String type_name;
    /**
     * Epoch milliseconds.
     */
    private long time;
    private double fee;

    public int getType() {
        return type;
    }

    public String getType_name() {
        return type_name;
    }

    public long getTime() {
        return time;
    }

    public double getFee() {
        return fee;
    }
}
