/*
 * Holds fixed integer resource identifiers, one drawable and two layouts, as compile-time
 * constants.
 */
package tech.lorveno;

public final class Resources {

    public static final class Drawables {
        public static final int drawableId = 2130837678;
    }

    public static final class Layouts {
        public static final int layoutId = 2131427424;
        public static final int secondLayoutId = 2131427425;
    }

}
