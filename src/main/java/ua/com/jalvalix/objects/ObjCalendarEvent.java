/*
 * Holds one calendar event as the events connector fills it: a name, a start time as a long
 * millisecond count, short and full descriptions, and a picture name.
 */
package ua.com.jalvalix.objects;

/**
 * One row of calendar_events, with its start in epoch milliseconds.
 */
public class ObjCalendarEvent {
    private String name;
    /**
     * EventsTest expects 3817476000000 here for the first coming event, and BookingTest passes the
     * same value to DialogBooking.
     */
    private long dateMillis;
    private String descript;
    private String descriptFull;
    private String pict;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getDateMillis() {
        return dateMillis;
    }

    public void setDateMillis(long dateMillis) {
        this.dateMillis = dateMillis;
    }

    public String getDescript() {
        return descript;
    }

    public void setDescript(String descript) {
        this.descript = descript;
    }

    public String getDescriptFull() {
        return descriptFull;
    }

    public void setDescriptFull(String descriptFull) {
        this.descriptFull = descriptFull;
    }

    public String getPict() {
        return pict;
    }

    public void setPict(String pict) {
        this.pict = pict;
    }
}
