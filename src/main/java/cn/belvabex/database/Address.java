/*
 * Holds one receiving address as plain fields with getters and setters, so both Gson and
 * AddressDao can work with it. Gson fills the fields from the server's JSON. AddressDao binds them
 * into the ADDRESS table by getter and reads them back by setter, in the column order of its
 * Properties.
 */
package cn.belvabex.database;

/**
 * A receiving address; Gson fills it from the server's JSON by field name.
 */
public class Address {

    /**
     * Stays null until the row is inserted or the JSON gives one; AddressDao.updateKeyAfterInsert
     * then stores the SQLite row id here, and an id of null makes SQLite choose one.
     */
    private Long id;
    private Long userId;
    private String name;
    private String phone;
    private String province;
    private String city;
    private String district;
    private String address;
    /**
     * A primitive int, so a missing JSON key leaves it at 0; the matching IS_DEFAULT and IS_DELETE
     * columns are NOT NULL and always get a value.
     */
    private int isDefault;
    private int isDelete;
    /**
     * Boxed Longs, so a missing timestamp stays null and is stored as a NULL column, not as 0.
     */
    private Long createdAt;
    private Long updatedAt;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public Long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Long updatedAt) {
        this.updatedAt = updatedAt;
    }
}
