/*
 * Holds one express-company record with an id, a name, a code and a deletion flag. ExpressDao
 * stores it in the REGION table, and the field name is_delete matches that DAO's property name.
 */
package cn.belvabex.database;

/**
 * An express company (getExpressList); the table behind ExpressDao.
 */
public class Region {

    private Long id;
    private String name;
    private String code;
    /**
     * A primitive int, so it reads 0 until set and is always written to the NOT NULL IS_DELETE
     * column.
     */
    private int is_delete;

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }
}
