package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/** An order made from cart lines (cart/pay) or one product (order/add), kept in Shop.orders. */
public class CartOrder {
    public String order_no;
    public String uid;
    /** 0 an ordinary order, 10 a reservation. */
    public int type;
    /** 1 unpaid, 2 paid (not shipped), 3 shipped, 4 done, 5 cancelled. */
    public int status = 1;
    /** Seconds since the epoch. */
    public long add_time;
    public String live_id = "";
    public final List<CartLine> lines = new ArrayList<>();

    /** The sum of the lines at the prices they were ordered at. */
    public String subTotal() {
        BigDecimal total = BigDecimal.ZERO;
        for (CartLine line : lines) {
            total = total.add(line.amount());
        }
        return total.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public int count() {
        int count = 0;
        for (CartLine line : lines) {
            count += line.quantity;
        }
        return count;
    }
}
