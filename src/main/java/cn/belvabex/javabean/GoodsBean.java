/*
 * Serializable data holder for one goods item, nested in CartBean; its accessors are plain getters
 * and setters without checks, and one static helper checks stock across a list.
 */
package cn.belvabex.javabean;

import java.io.Serializable;
import java.util.List;

public class GoodsBean implements Serializable{

    private int accountId;
    private String brand;
    private int categoryId;
    private long createdAt;
    private String equipment;
    private String height;
    /**
     * id is the value CartBean.getGoodsId joins into its comma-separated string.
     */
    private int id;
    private String isIndex;
    private String name;
    private int num;
    /**
     * pics is held as one String, not a list.
     */
    private String pics;
    /**
     * price is an int; CartBean.getShoppingCount multiplies it by the line quantity to build the
     * total.
     */
    private int price;
    private String remark;
    private String size;
    /**
     * surNum is read by CartBean.addOrReduceGoodsNum as the upper bound on a cart line's quantity.
     */
    private int surNum;
    private long updatedAt;
    private int warehouseId;
    private int watchNum;
    private String weight;

    /**
     * Returns false as soon as any item has a surNum below zero; zero passes and an empty list
     * gives true, so surNums 2, 0, -1 return false at the third item.
     */
    public static boolean getAllSurNum(List<GoodsBean> goodsBeans){
        for(GoodsBean bean: goodsBeans){
            if (bean.getSurNum() < 0){
                return false;
            }
        }
        return true;
    }

    public int getAccountId() {
        return accountId;
    }

    public String getBrand() {
        return brand;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getEquipment() {
        return equipment;
    }

    public String getHeight() {
        return height;
    }

    public int getId() {
        return id;
    }

    public String getIsIndex() {
        return isIndex;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public String getPics() {
        return pics;
    }

    public int getPrice() {
        return price;
    }

    public String getRemark() {
        return remark;
    }

    public String getSize() {
        return size;
    }

    public int getSurNum() {
        return surNum;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public int getWarehouseId() {
        return warehouseId;
    }

    public int getWatchNum() {
        return watchNum;
    }

    public String getWeight() {
        return weight;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setEquipment(String equipment) {
        this.equipment = equipment;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsIndex(String isIndex) {
        this.isIndex = isIndex;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setSurNum(int surNum) {
        this.surNum = surNum;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setWarehouseId(int warehouseId) {
        this.warehouseId = warehouseId;
    }

    public void setWatchNum(int watchNum) {
        this.watchNum = watchNum;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
