/*
 * Five public int arrays, each filled once in the static initializer and shared as constants. The
 * value 16843173 appears in both colorAlphaAttrs and colorOffsetAttrs.
 */
package app.attrs;

public final class StyleableIds {
    public static final int[] colorAlphaAttrs;
    public static final int[] fontProviderAttrs;
    public static final int[] fontAttrs;
    public static final int[] gradientAttrs;
    public static final int[] colorOffsetAttrs;

    static {
        // The values are set only here, in this order, when the class is first initialized.
        colorAlphaAttrs = new int[] { 16843173, 16843551, 2130968621 };
        fontProviderAttrs = new int[] { 2130968961, 2130968962, 2130968963, 2130968964, 2130968965, 2130968966 };
        fontAttrs = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130968959, 2130968967, 2130968968, 2130968969, 2130969501 };
        gradientAttrs = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
        colorOffsetAttrs = new int[] { 16843173, 16844052 };
    }
}
