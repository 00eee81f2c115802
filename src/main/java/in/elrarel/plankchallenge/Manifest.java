/*
 * Holds the app's custom permission name as a compile-time string constant.
 */
package in.elrarel.plankchallenge;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "in.elrarel.plankchallenge.permission.C2D_MESSAGE";
    }
}
