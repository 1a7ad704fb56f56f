package com.quaviren.dldp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.quaviren.dldp.R;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.controller.OrderController;
import com.quaviren.dldp.controller.ProductController;
import com.quaviren.dldp.controller.PublicController;
import com.quaviren.dldp.support.App;
import com.quaviren.dldp.support.ShopTestRunner;
import com.quaviren.dldp.support.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.CartLine;
import stubserver.CartOrder;
import stubserver.ShopServer;

/** J35 confirm and pay, J37 my orders, J38 order details: cancel, and receipt refused before shipping. */
@RunWith(ShopTestRunner.class)
public class OrderAndReturnTest {
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = App.freshSession();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Waits for a controller call's reply: "ok:<msg>" or "fail:<msg>". */
    private static String reply(AtomicReference<String> done) {
        Ui.waitFor(() -> done.get() != null);
        return done.get();
    }

    private static IServiece.IString into(AtomicReference<String> done) {
        return new IServiece.IString() {
            @Override
            public void success(String msg) {
                done.set("ok:" + msg);
            }

            @Override
            public void faied(String msg) {
                done.set("fail:" + msg);
            }
        };
    }

    /**
     * A new member with a Hangzhou address who put 1 × 凤梨 (36.80) and 2 × 小白菜 (6.80) in the cart
     * and checked them out: the number of the order the cart made.
     */
    private String orderFromTheCart() throws Exception {
        String phone = String.format("137%08d", System.nanoTime() % 100_000_000L);
        App.loggedInAs(phone);
        String uid = server.shop().userByTicket(Constant.ticket).uid;

        AtomicReference<String> saved = new AtomicReference<>();
        new OrderController().saveAddress("", "林晓", "13612345678", "330000", "330100", "330106",
                "文三路 90 号", "120.1305", "30.2799", into(saved));
        assertTrue(reply(saved), reply(saved).startsWith("ok:"));
        for (String[] item : new String[][]{{"1", "1102", "1"}, {"6", "6101", "2"}}) {
            AtomicReference<String> added = new AtomicReference<>();
            new PublicController().addOrderMsg("", item[0], item[1], item[2], new ArrayList<>(), new IServiece.IShowCartBtn() {
                @Override
                public void showCartBtn() {
                    added.set("ok");
                }

                @Override
                public void onFailure(String msg) {
                    added.set(msg);
                }
            });
            Ui.waitFor(() -> added.get() != null);
            assertEquals("ok", added.get());
        }
        List<String> cartIds = new ArrayList<>();
        for (CartLine line : server.shop().members.cart(uid)) {
            cartIds.add(line.id);
        }
        AtomicReference<String> paid = new AtomicReference<>();
        new ProductController().payShopCart(cartIds, into(paid));
        assertTrue(reply(paid), reply(paid).startsWith("ok:"));
        return reply(paid).substring(3);
    }

    /** The confirm page as the cart opens it, once its total is in (postage included). */
    private OrderForGoodsActivity confirmPage(String orderNo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderForGoodsActivity.class)
                .putExtra("ORDER_NO", orderNo).putExtra("STATUS", "0").putExtra("live_id", "");
        OrderForGoodsActivity page = Robolectric.buildActivity(OrderForGoodsActivity.class, intent).setup().get();
        Ui.waitFor(() -> text(page, R.id.activity_order_or_goods_total_result).startsWith("需付款")
                && Ui.texts(page.findViewById(R.id.lv_total_calculate)).contains("+ ¥6.00"));
        return page;
    }

    /** My Orders, opened on the tab. */
    private AllOrderActivity myOrders(int tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllOrderActivity.class).putExtra("CURR_POSITION", tab);
        return Robolectric.buildActivity(AllOrderActivity.class, intent).setup().get();
    }

    private static List<String> rowTexts(ListView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.adapter_all_order_allPrice) != null) {
                texts.addAll(Ui.texts(list.getChildAt(i)));
            }
        }
        return texts;
    }

    @Test
    public void theConfirmPageShowsTheCartsLinesAddressAndTotalWithPostage() throws Exception {
        String orderNo = orderFromTheCart();
        OrderForGoodsActivity page = confirmPage(orderNo);

        assertEquals("店铺：鲜果小铺", text(page, R.id.activity_order_or_goods_title));
        List<String> lines = Ui.texts(page.findViewById(R.id.activity_order_or_goods_list));
        assertTrue(lines.toString(), lines.contains("海南金钻凤梨") && lines.contains("有机小白菜"));
        assertTrue(lines.toString(), lines.contains("￥36.80") && lines.contains("×2"));
        assertTrue(text(page, R.id.activity_order_or_goods_address).startsWith("林晓  13612345678\n浙江省  杭州市  西湖区"));
        // 36.80 + 2 × 6.80, and 6.00 postage to Zhejiang under 88.00.
        assertEquals("￥50.40", text(page, R.id.activity_order_or_goods_totalPrice));
        assertEquals("需付款：￥56.40", text(page, R.id.activity_order_or_goods_total_result));
        // Still unpaid, and not yet confirmed: the page lets the buyer choose.
        assertEquals(1, server.shop().orders.get(orderNo).status);
    }

    @Test
    public void payingByWeChatWithoutWeChatLeavesTheOrderUnpaidInMyOrders() throws Exception {
        String orderNo = orderFromTheCart();
        OrderForGoodsActivity page = confirmPage(orderNo);
        Ui.click(page, R.id.activity_order_or_goods_pay_weixin);
        Ui.waitFor(() -> "您还没有安装微信，请先安装软件".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.shop().orders.get(orderNo).status);

        AllOrderActivity orders = myOrders(1);
        ListView list = orders.findViewById(R.id.view_all_order_qb_list);
        Ui.waitFor(() -> rowTexts(list).contains("待付款"));
        List<String> row = rowTexts(list);
        assertTrue(row.toString(), row.contains("合计：￥56.40元") && row.contains("去支付") && row.contains("海南金钻凤梨"));
    }

    @Test
    public void alipayBackingOutOpensTheUnpaidOrdersDetails() throws Exception {
        String orderNo = orderFromTheCart();
        OrderForGoodsActivity page = confirmPage(orderNo);
        Ui.click(page, R.id.activity_order_or_goods_pay_alipay);
        Intent[] next = new Intent[1];
        Ui.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                || (next[0] = shadowOf(page).getNextStartedActivity()) != null);
        assertEquals(OrderDetailsActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());

        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, next[0]).setup().get();
        Ui.waitFor(() -> "未支付".equals(text(details, R.id.tv_order_staus)));
        assertEquals("总价：￥56.40", text(details, R.id.tv_total_money));
        assertEquals("运费：￥6.00", text(details, R.id.tv_freight));
        assertEquals("13612345678 林晓", text(details, R.id.tv_addr_tel));
        assertEquals("订单编号：" + orderNo, text(details, R.id.tv_order_no));
        assertEquals(1, server.shop().orders.get(orderNo).status);
    }

    @Test
    public void anUnpaidOrderCancelledInMyOrdersShowsAsCancelled() throws Exception {
        String orderNo = orderFromTheCart();
        AllOrderActivity orders = myOrders(0);
        ListView list = orders.findViewById(R.id.view_all_order_qb_list);
        Ui.waitFor(() -> rowTexts(list).contains("取消"));
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.adapter_all_order_btn1) != null) {
                row = list.getChildAt(i);
            }
        }
        row.findViewById(R.id.adapter_all_order_btn1).performClick();
        Ui.waitFor(() -> rowTexts(list).contains("已取消"));
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        assertEquals(5, server.shop().orders.get(orderNo).status);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("ORDER_NO", orderNo);
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        Ui.waitFor(() -> "已取消".equals(text(details, R.id.tv_order_staus)));
    }

    @Test
    public void anOrderNothingShippedCannotBeReceived() throws Exception {
        String orderNo = orderFromTheCart();
        AtomicReference<String> received = new AtomicReference<>();
        new OrderController().getOrderQrshMsg(orderNo, into(received));
        assertEquals("fail:订单未发货，不能确认收货", reply(received));
        CartOrder order = server.shop().orders.get(orderNo);
        assertEquals(1, order.status);
    }
}
