/*
 * Holds one goods category, which KindDao stores in the KIND table. parentId links categories into
 * a tree, and catalogue is stored as text.
 */
package cn.belvabex.database;

/**
 * A goods category from assets/kinds.json: top level has parentId 0, catalogue is the top-level id.
 */
public class Kind {

    private Long id;
    private String name;
    /**
     * Primitive int, so a category with no parent set reads as 0, which puts it at the top level.
     */
    private int parentId;
    private String catalogue;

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

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getCatalogue() {
        return catalogue;
    }

    public void setCatalogue(String catalogue) {
        this.catalogue = catalogue;
    }
}
