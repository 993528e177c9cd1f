/*
 * Wraps a list of apply entries in two levels: ReviewBean holds a DataBean under data, and
 * DataBean holds the List of ApplyListBean entries. Reading an entry therefore goes through
 * getData().getApplyList().get(i), and either of the first two steps returns null if its setter
 * was never called. Only the innermost ApplyListBean implements Serializable; ReviewBean and
 * DataBean do not, so single entries can go through Java serialization but the wrapper cannot. All
 * three classes are plain beans with no logic beyond their getters and setters.
 */
package cn.belvabex.javabean;

import java.io.Serializable;
import java.util.List;

public class ReviewBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A static nested class, so it can be created without a ReviewBean. Its applyList is null
     * until setApplyList stores the caller's list, which is kept without copying.
     */
    public static class DataBean {
        private List<ApplyListBean> applyList;

        public List<ApplyListBean> getApplyList() {
            return applyList;
        }

        public void setApplyList(List<ApplyListBean> applyList) {
            this.applyList = applyList;
        }

        public static class ApplyListBean implements Serializable {

            /**
             * brandId, categoryId and userId are ints that refer to other records by number only;
             * this class looks nothing up.
             */
            private int brandId;
            private int categoryId;
            private long createdAt;
            private int dealPrice;
            /**
             * fromExpress, fromExpressAt, toExpress and toExpressAt are typed Object, unlike
             * createdAt and updatedAt, which are long. They may hold null, text or a number, so
             * check the type before casting.
             */
            private Object fromExpress;
            private Object fromExpressAt;
            /**
             * hopePrice, oriPrice, onlinePrice and dealPrice are four independent ints. Nothing
             * here orders them, compares them or derives one from another.
             */
            private int hopePrice;
            private int id;
            private int num;
            private int onlinePrice;
            private int oriPrice;
            /**
             * pics and remark are the only String fields and default to null, while the int fields
             * default to 0 until set.
             */
            private String pics;
            private String remark;
            private int status;
            private Object toExpress;
            private Object toExpressAt;
            private long updatedAt;
            private int userId;

            public int getBrandId() {
                return brandId;
            }

            public int getCategoryId() {
                return categoryId;
            }

            public long getCreatedAt() {
                return createdAt;
            }

            public int getDealPrice() {
                return dealPrice;
            }

            public Object getFromExpress() {
                return fromExpress;
            }

            public Object getFromExpressAt() {
                return fromExpressAt;
            }

            public int getHopePrice() {
                return hopePrice;
            }

            public int getId() {
                return id;
            }

            public int getNum() {
                return num;
            }

            public int getOnlinePrice() {
                return onlinePrice;
            }

            public int getOriPrice() {
                return oriPrice;
            }

            public String getPics() {
                return pics;
            }

            public String getRemark() {
                return remark;
            }

            public int getStatus() {
                return status;
            }

            public Object getToExpress() {
                return toExpress;
            }

            public Object getToExpressAt() {
                return toExpressAt;
            }

            public long getUpdatedAt() {
                return updatedAt;
            }

            public int getUserId() {
                return userId;
            }

            public void setBrandId(int brandId) {
                this.brandId = brandId;
            }

            public void setCategoryId(int categoryId) {
                this.categoryId = categoryId;
            }

            public void setCreatedAt(long createdAt) {
                this.createdAt = createdAt;
            }

            public void setDealPrice(int dealPrice) {
                this.dealPrice = dealPrice;
            }

            public void setFromExpress(Object fromExpress) {
                this.fromExpress = fromExpress;
            }

            public void setFromExpressAt(Object fromExpressAt) {
                this.fromExpressAt = fromExpressAt;
            }

            public void setHopePrice(int hopePrice) {
                this.hopePrice = hopePrice;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public void setOnlinePrice(int onlinePrice) {
                this.onlinePrice = onlinePrice;
            }

            public void setOriPrice(int oriPrice) {
                this.oriPrice = oriPrice;
            }

            public void setPics(String pics) {
                this.pics = pics;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setToExpress(Object toExpress) {
                this.toExpress = toExpress;
            }

            public void setToExpressAt(Object toExpressAt) {
                this.toExpressAt = toExpressAt;
            }

            public void setUpdatedAt(long updatedAt) {
                this.updatedAt = updatedAt;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }
    }
}
