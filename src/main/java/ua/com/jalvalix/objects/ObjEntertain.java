/*
 * Carries the title, price, picture name and description for one entertainment row, read and
 * written through plain getters and setters.
 */
package ua.com.jalvalix.objects;

/**
 * One row of billiards, arcade or playgame. Arcade rows have no price.
 */
public class ObjEntertain {
    private String title;
    /**
     * When a row never sets it, as arcade rows do not, the float keeps its default of 0.0f.
     */
    private float price;
    private String pict;
    private String description;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getPict() {
        return pict;
    }

    public void setPict(String pict) {
        this.pict = pict;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
