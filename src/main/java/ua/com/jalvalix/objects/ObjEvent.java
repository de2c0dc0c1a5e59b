package ua.com.jalvalix.objects;

/**
 * One row of events; pict names a picture in pict_events.
 */
public class ObjEvent {
    private String name;
    private String pict;

    public void setName(String name) {
        this.name = name;
    }

    public String getPict() {
        return pict;
    }

    public void setPict(String pict) {
        this.pict = pict;
    }
}
