package com.dormetia.lianfutong.model;

/**
 * How a new merchant is set up: SINGLE creates the merchant together with its one store, CHAIN
 * creates only the merchant, whose stores are added later. An enum is Serializable, so it can
 * travel in an Intent extra.
 */
public enum Mode {
    SINGLE("单店"),
    CHAIN("连锁");

    private String name;

    Mode(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
