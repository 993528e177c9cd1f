/*
 * Plain data holder for an award record with three int fields, award, id and paid, set and read
 * through accessors with no checks.
 */
package cn.belvabex.javabean;

public class AwardBean {

    private int award;
    private int id;
    private int paid;

    public int getAward() {
        return award;
    }

    public int getId() {
        return id;
    }

    public int getPaid() {
        return paid;
    }

    public void setAward(int award) {
        this.award = award;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPaid(int paid) {
        this.paid = paid;
    }
}
