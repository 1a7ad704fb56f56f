/*
 * Starts a JDK HttpServer on a free local port, points ServiceUrlManager URLs at it, and records
 * each store_id field of the posted form bodies while answering every request with the JSON held
 * in reply. The tests then call AccountController.getBankList and GiftController.getIsMember
 * through a backend that always answers err_code 30001. They check the error each callback
 * receives and the exact order of store ids sent. stopBackend stops the server and puts back the
 * swapped URL and the global store id.
 */
package com.quaviren.dldp.controller;

import static org.junit.Assert.assertEquals;

import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.constants.ServiceUrlManager;
import com.quaviren.dldp.entity.BankList;
import com.quaviren.dldp.entity.MainShareIsMember;
import com.quaviren.dldp.support.ShopTestRunner;
import com.quaviren.dldp.support.Ui;
import com.quaviren.dldp.utils.ToastTools;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A controller's answer to 30001: it takes the store id the server names and sends again, and
 * gives up on every third try. A backend that always answers 30001 shows the count.
 */
@RunWith(ShopTestRunner.class)
public class StoreRetryTest {
    private HttpServer server;
    /**
     * Filled from the server's handler threads, so every add happens inside a lock on the list
     * itself.
     */
    private final List<String> storeIdsSent = new ArrayList<>();
    /**
     * volatile so the handler thread sees the reply the test set most recently.
     */
    private volatile String reply;
    private String savedUrl;

    @Before
    public void startBackend() throws IOException {
        // Port 0 lets the system pick a free port, read back through getAddress when building the
        // URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // Splits the form on & and keeps each store_id value as sent, without URL-decoding.
            for (String pair : body.split("&")) {
                if (pair.startsWith("store_id=")) {
                    synchronized (storeIdsSent) {
                        storeIdsSent.add(pair.substring("store_id=".length()));
                    }
                }
            }
            // Every test must set reply before its first call, since the handler sends whatever it
            // holds.
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // Kept so stopBackend can restore the URL for other tests.
        savedUrl = ServiceUrlManager.withdrawalAccount;
        ServiceUrlManager.withdrawalAccount = "http://127.0.0.1:" + server.getAddress().getPort() + "/app.php?c=drp_ucenter&a=withdrawal_account";
    }

    @After
    public void stopBackend() {
        server.stop(0);
        ServiceUrlManager.withdrawalAccount = savedUrl;
        // Resets the global store id, which these tests change to 2001.
        Constant.StoreId = "1467";
    }

    /**
     * Calls getBankList with null arguments and turns the outcome into a string: "ok " plus the
     * message on success, the bare message on failure; the wait ends when either callback has run.
     */
    private String askBankList(AccountController controller) {
        AtomicReference<String> result = new AtomicReference<>();
        controller.getBankList(false, null, null, null, null, new IServiece.IBankList() {
            @Override
            public void onSuccess(BankList bankList, String msg) {
                result.set("ok " + msg);
            }

            @Override
            public void onFailure(String msg) {
                result.set(msg);
            }
        });
        Ui.waitFor(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void resendsWithTheNewStoreIdAndGivesUpOnTheThirdTry() {
        // Trace: the first request sends store 1 twice; the 30001 reply names 2001, which the
        // controller adopts; the second and third requests each send 2001 twice; after the third
        // the controller stops and reports Error30001.
        Constant.StoreId = "1";
        reply = "{\"err_code\":30001,\"err_msg\":\"2001\"}";
        AccountController controller = new AccountController();

        assertEquals(ToastTools.Error30001, askBankList(controller));
        // Each form carries the store id twice (the common fields and the call's own).
        assertEquals(List.of("1", "1", "2001", "2001", "2001", "2001"), storeIdsSent);
        assertEquals("2001", Constant.StoreId);

        // With a success reply, the same controller succeeds using the store id 2001 it now holds.
        reply = "{\"err_code\":0,\"err_msg\":\"已保存\"}";
        assertEquals("ok 已保存", askBankList(controller));
    }

    @Test
    public void theMembershipCheckAsksAgainWithTheNewStoreIdAndGivesUpOnTheThirdTry() {
        String savedCheck = ServiceUrlManager.getIsMember;
        // Sends the membership check to the same local server; the finally block restores its URL.
        ServiceUrlManager.getIsMember = ServiceUrlManager.withdrawalAccount;
        try {
            Constant.StoreId = "1";
            reply = "{\"err_code\":30001,\"err_msg\":\"2001\"}";
            AtomicReference<String> result = new AtomicReference<>();
            new GiftController().getIsMember(new IServiece.IIsMember() {
                @Override
                public void onSuccess(MainShareIsMember isMember) {
                    result.set("member");
                }

                @Override
                public void onFailure(String msg) {
                    result.set(msg);
                }
            });
            Ui.waitFor(() -> result.get() != null);
            assertEquals(ToastTools.Error30001, result.get());
            // The same three tries show up in the same order: store 1 once, then the server's 2001
            // on both later tries.
            assertEquals(List.of("1", "1", "2001", "2001", "2001", "2001"), storeIdsSent);
        } finally {
            ServiceUrlManager.getIsMember = savedCheck;
        }
    }
}
