/*
 * Holds one order as a mutable bean with a getter and setter per field and no logic of its own,
 * and it carries its items as a list of GoodsBean. The fields typed Object accept any value, so
 * readers must check the runtime type before casting. The int and long fields default to 0, and
 * the Object fields and the list default to null until set.
 */
package cn.belvabex.javabean;

import java.io.Serializable;
import java.util.List;

public class OrderBean implements Serializable {

    private long createdAt;
    private long expressAt;
    /**
     * expressCode, expressName, receivedAt, remark and userId are typed Object rather than String
     * or long, so null, a string or a number all fit. Their getters give no guarantee of which one
     * comes back.
     */
    private Object expressCode;
    private Object expressName;
    private int id;
    private long paidAt;
    /**
     * paidPrice and payPrice are separate ints set independently; nothing here compares them or
     * keeps them equal.
     */
    private int paidPrice;
    private int paidStatus;
    private int payPrice;
    private Object receivedAt;
    private Object remark;
    private int status;
    private long updatedAt;
    private Object userId;
    private List<GoodsBean> goodsList;

    public long getCreatedAt() {
        return createdAt;
    }

    public long getExpressAt() {
        return expressAt;
    }

    public Object getExpressCode() {
        return expressCode;
    }

    public Object getExpressName() {
        return expressName;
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

    public int getPaidStatus() {
        return paidStatus;
    }

    public int getPayPrice() {
        return payPrice;
    }

    public Object getReceivedAt() {
        return receivedAt;
    }

    public Object getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public Object getUserId() {
        return userId;
    }

    /**
     * Returns the stored list itself, which is null until setGoodsList runs. setGoodsList keeps
     * the caller's list without copying it, so edits on either side are shared.
     */
    public List<GoodsBean> getGoodsList() {
        return goodsList;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setExpressAt(long expressAt) {
        this.expressAt = expressAt;
    }

    public void setExpressCode(Object expressCode) {
        this.expressCode = expressCode;
    }

    public void setExpressName(Object expressName) {
        this.expressName = expressName;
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

    public void setPaidStatus(int paidStatus) {
        this.paidStatus = paidStatus;
    }

    public void setPayPrice(int payPrice) {
        this.payPrice = payPrice;
    }

    public void setReceivedAt(Object receivedAt) {
        this.receivedAt = receivedAt;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUserId(Object userId) {
        this.userId = userId;
    }

    public void setGoodsList(List<GoodsBean> goodsList) {
        this.goodsList = goodsList;
    }
}
