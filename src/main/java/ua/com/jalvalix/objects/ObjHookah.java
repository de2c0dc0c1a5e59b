/*
 * One hookah price-list entry, a name and a float price, which MenuTest sees shown as 250.00 for
 * the first row.
 */
package ua.com.jalvalix.objects;

/**
 * One row of menu_hookah.
 */
public class ObjHookah {
    private String name;
    private float price;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }
}
