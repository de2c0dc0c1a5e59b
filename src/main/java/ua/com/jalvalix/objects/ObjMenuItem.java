/*
 * Carries one food or drink item: name, two code fields, price, weight and description.
 */
package ua.com.jalvalix.objects;

/**
 * One row of menu_food or menu_drink.
 */
public class ObjMenuItem {
    private String name;
    /**
     * This class gives codeType and codeNum setters only, so neither can be read back through it.
     */
    private String codeType;
    private int codeNum;
    private float price;
    /**
     * Weight is text, so its unit travels with it, as in the "300 g" that MenuTest expects.
     */
    private String weight;
    private String description;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCodeType(String codeType) {
        this.codeType = codeType;
    }

    public void setCodeNum(int codeNum) {
        this.codeNum = codeNum;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
