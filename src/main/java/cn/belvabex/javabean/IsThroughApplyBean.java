/*
 * Holds one record as a mutable bean: each private field is reachable only through its own getter
 * and setter, with no checks, derived values or logic between them. An instance starts from the
 * implicit no-arg constructor with ints and longs at 0 and the Strings and list at null. It is
 * then filled one setter at a time, so no order of calls is required and nothing ties one field to
 * another. The record carries its own history as a list of nested ApplyLogsBean entries. Both
 * classes implement Serializable, so the record and its entries can be written by Java
 * serialization provided the List set into applyLogs is itself serializable.
 */
package cn.belvabex.javabean;

import java.io.Serializable;
import java.util.List;

public class IsThroughApplyBean implements Serializable {

    private String applyNo;
    private String brand;
    /**
     * createdAt, updatedAt, fromExpressAt and toExpressAt are stored as long. Nothing here fixes
     * their unit or epoch, so convert them where they are read.
     */
    private long createdAt;
    /**
     * dealPrice and onlinePrice are plain ints with no currency, unit or range check, and a setter
     * accepts any value, including zero or a negative one.
     */
    private int dealPrice;
    private String equipment;
    private long fromExpressAt;
    /**
     * height, size and weight are held as text rather than numbers, so any unit or formatting
     * stays inside the string; this class never parses them.
     */
    private String height;
    private int id;
    /**
     * isDelete and status are raw int codes. This class gives no names to their values and accepts
     * any int.
     */
    private int isDelete;
    private int num;
    private int onlinePrice;
    /**
     * pics is a single String, not a collection, and this class does not split it.
     */
    private String pics;
    private String remark;
    private String size;
    private int status;
    private long updatedAt;
    private String weight;
    /**
     * Null until setApplyLogs is called, because the bean never creates a list itself; readers
     * must handle null as well as an empty list.
     */
    private List<ApplyLogsBean> applyLogs;
    /**
     * The from and to express groups each have a timestamp, a code and a name, all set
     * independently. Nothing keeps a group complete, so one part may be filled while the others
     * stay null or 0.
     */
    private String fromExpressCode;
    private String fromExpressName;
    private long toExpressAt;
    private String toExpressCode;
    private String toExpressName;

    public String getApplyNo() {
        return applyNo;
    }

    public String getBrand() {
        return brand;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public int getDealPrice() {
        return dealPrice;
    }

    public String getEquipment() {
        return equipment;
    }

    public long getFromExpressAt() {
        return fromExpressAt;
    }

    public String getHeight() {
        return height;
    }

    public int getId() {
        return id;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public int getNum() {
        return num;
    }

    public int getOnlinePrice() {
        return onlinePrice;
    }

    public String getPics() {
        return pics;
    }

    public String getRemark() {
        return remark;
    }

    public String getSize() {
        return size;
    }

    public int getStatus() {
        return status;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public String getWeight() {
        return weight;
    }

    /**
     * Returns the stored list reference itself, so adding or removing entries through it changes
     * this bean's state.
     */
    public List<ApplyLogsBean> getApplyLogs() {
        return applyLogs;
    }

    /**
     * One log entry: fromStatus and toStatus hold a status change as two raw ints, and applyId and
     * userId are plain numbers rather than references to loaded objects. It is Serializable so
     * entries can be written along with the outer bean.
     */
    public static class ApplyLogsBean implements Serializable {

        private int applyId;
        private long createdAt;
        private int fromStatus;
        private int id;
        private int price;
        private int toStatus;
        private long updatedAt;
        private int userId;

        public int getApplyId() {
            return applyId;
        }

        public long getCreatedAt() {
            return createdAt;
        }

        public int getFromStatus() {
            return fromStatus;
        }

        public int getId() {
            return id;
        }

        public int getPrice() {
            return price;
        }

        public int getToStatus() {
            return toStatus;
        }

        public long getUpdatedAt() {
            return updatedAt;
        }

        public int getUserId() {
            return userId;
        }

        public void setApplyId(int applyId) {
            this.applyId = applyId;
        }

        public void setCreatedAt(long createdAt) {
            this.createdAt = createdAt;
        }

        public void setFromStatus(int fromStatus) {
            this.fromStatus = fromStatus;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setToStatus(int toStatus) {
            this.toStatus = toStatus;
        }

        public void setUpdatedAt(long updatedAt) {
            this.updatedAt = updatedAt;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }

    public String getFromExpressCode() {
        return fromExpressCode;
    }

    public String getFromExpressName() {
        return fromExpressName;
    }

    public long getToExpressAt() {
        return toExpressAt;
    }

    public String getToExpressCode() {
        return toExpressCode;
    }

    public String getToExpressName() {
        return toExpressName;
    }

    /**
     * Keeps the caller's list without copying it, so later changes the caller makes to that list
     * show through getApplyLogs.
     */
    public void setApplyLogs(List<ApplyLogsBean> applyLogs) {
        this.applyLogs = applyLogs;
    }

    public void setApplyNo(String applyNo) {
        this.applyNo = applyNo;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setDealPrice(int dealPrice) {
        this.dealPrice = dealPrice;
    }

    public void setEquipment(String equipment) {
        this.equipment = equipment;
    }

    public void setFromExpressAt(long fromExpressAt) {
        this.fromExpressAt = fromExpressAt;
    }

    public void setFromExpressCode(String fromExpressCode) {
        this.fromExpressCode = fromExpressCode;
    }

    public void setFromExpressName(String fromExpressName) {
        this.fromExpressName = fromExpressName;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOnlinePrice(int onlinePrice) {
        this.onlinePrice = onlinePrice;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setToExpressAt(long toExpressAt) {
        this.toExpressAt = toExpressAt;
    }

    public void setToExpressCode(String toExpressCode) {
        this.toExpressCode = toExpressCode;
    }

    public void setToExpressName(String toExpressName) {
        this.toExpressName = toExpressName;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
