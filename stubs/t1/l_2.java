package t1;

/**
 * Stand-in for a Google Play services internal resource id, not rebuilt here: 0, which names no
 * resource, so the app's own package is used.
 */
public class l_2 {

    public static int a = 0;
}
