/*
 * Holds one user's profile as plain fields with getters and setters, which UserDao maps to the
 * USER table in the order of its Properties. Every field except the key is text, apart from
 * balance.
 */
package cn.belvabex.database;

/**
 * The signed-in user; JsonParser.parseLogin keeps exactly one row.
 */
public class User {

    /**
     * null until the row is inserted; UserDao then sets it to the SQLite row id.
     */
    private Long id;
    private String name;
    private String sex;
    private String birthday;
    private String phone;
    private String portrait;
    /**
     * A primitive double, so an unset balance is 0.0, and it is always stored in the NOT NULL
     * BALANCE column.
     */
    private double balance;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }
}
