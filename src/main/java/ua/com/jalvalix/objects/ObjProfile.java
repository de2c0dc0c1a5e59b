/*
 * Holds the user profile as static fields shared by the whole process. initData only sets the
 * loaded flag and does not fill in the fields.
 */
package ua.com.jalvalix.objects;

public class ObjProfile {
    public static String        name = null;
    public static String        surname = null;
    public static String        email = null;
    public static String        phoneNumber = null;
    /**
     * Defaults to 0 until it is set.
     */
    public static long          cardNum;
    public static boolean       dataInitiated = false;

    public void initData(){
        dataInitiated = true;
    }

}
