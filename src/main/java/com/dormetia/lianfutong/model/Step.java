/*
 * Numbers four sequential steps from 0 to 3; valueOf(int) turns a stored number back into its
 * step.
 */
package com.dormetia.lianfutong.model;

public enum Step {
    FIRST(0),
    SECOND(1),
    THIRD(2),
    FOURTH(3);

    private int value;

    public int getValue() {
        return value;
    }

    Step(int value) {
        this.value = value;
    }

    /**
     * Overloads the built-in valueOf(String). A number with no step, such as 4 or -1, returns null
     * instead of throwing.
     */
    public static Step valueOf(int value) {
        for (Step step : values()) {
            if (step.getValue() == value) {
                return step;
            }
        }
        return null;
    }
}
