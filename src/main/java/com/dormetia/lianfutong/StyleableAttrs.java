package com.dormetia.lianfutong;

/**
 * The attribute sets that the custom views read, in the index order their code uses.
 */
public final class StyleableAttrs {

    public static final class Styleable {
        /** 0 title size, 1 title colour, 2 background, 3 title, 4 back icon, 5 right icon, 6 right text colour, 7 right text. */
        public static final int[] CustomTitleBar = R.styleable.CustomTitleBar;
        /** 0 icon, 1 text, 2 text colour. */
        public static final int[] GradualChangeIconWithTextView = R.styleable.GradualChangeIconWithTextView;
    }
}
