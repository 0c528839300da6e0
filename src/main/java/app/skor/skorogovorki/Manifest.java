/*
 * Holds the app's custom message permission name as a string constant.
 */
package app.skor.skorogovorki;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "app.skor.skorogovorki.permission.C2D_MESSAGE";
    }
}
