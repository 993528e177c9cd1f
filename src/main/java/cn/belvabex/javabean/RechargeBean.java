package cn.belvabex.javabean;

/**
 * Holds one recharge record as a mutable bean of ints and longs, with a getter and setter per
 * field and no logic. It does not implement Serializable, so Java object serialization of an
 * instance throws NotSerializableException. Every field defaults to 0 until its setter runs.
 */
public class RechargeBean {

    private int award;
    private long createdAt;
    /**
     * award, gainedPrice and paidPrice are stored independently. No setter derives one from the
     * others, so any relation between them, such as a gained amount built from paid plus award,
     * must be computed and checked by callers.
     */
    private int gainedPrice;
    private int id;
    private long paidAt;
    private int paidPrice;
    private int status;
    private int type;
    private long updatedAt;
    private int userId;

    public int getAward() {
        return award;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public int getGainedPrice() {
        return gainedPrice;
    }

    public int getId() {
        return id;
    }

    public long getPaidAt() {
        return paidAt;
    }

    public int getPaidPrice() {
        return paidPrice;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public int getUserId() {
        return userId;
    }

    public void setAward(int award) {
        this.award = award;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setGainedPrice(int gainedPrice) {
        this.gainedPrice = gainedPrice;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPaidAt(long paidAt) {
        this.paidAt = paidAt;
    }

    public void setPaidPrice(int paidPrice) {
        this.paidPrice = paidPrice;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
