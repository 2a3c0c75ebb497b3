/*
 * Test support for the gateway stand-in (stubs/gateway, gateway.GatewayServer): starts it in-process
 * on a free loopback port and points the app's gateway and materials settings at it.
 */
package com.dormetia.lianfutong.testing;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;

import com.google.gson.JsonObject;

import gateway.GatewayServer;

public final class Gateway {

    private static GatewayServer server;

    private Gateway() {
    }

    /** Starts the stand-in once per class loader and sets lianfutong.gateway / lianfutong.materials. */
    public static synchronized GatewayServer start() {
        if (server == null) {
            try {
                File seed = new File(System.getProperty("basedir", "."), "stubs/gateway/seed.json");
                server = new GatewayServer(0, seed);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            server.start();
        }
        System.setProperty("lianfutong.gateway", server.base());
        System.setProperty("lianfutong.materials", server.base() + "/materials/");
        return server;
    }

    /** Starts the stand-in if needed and puts its state (and the app's event bus) back to the seed. */
    public static synchronized GatewayServer reset() {
        start();
        AppSteps.freshAppState();
        try {
            server.reset();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return server;
    }

    /** Points the app's gateway setting at a closed port of this machine until start() or reset(). */
    public static void unreachable() {
        System.setProperty("lianfutong.gateway", "http://localhost:1");
    }

    /** The running stand-in, to read or change its state in a test. */
    public static synchronized GatewayServer server() {
        return start();
    }

    /** The record that the stand-in added last to the table. */
    public static JsonObject latest(String table) {
        List<JsonObject> records = server().table(table);
        return records.get(records.size() - 1);
    }
}
