/*
 * Holds a single resource identifier as a public compile-time int constant.
 */
package app.ids;

public final class ResourceIds {
    public static final int resourceId = 2131689777;
}
