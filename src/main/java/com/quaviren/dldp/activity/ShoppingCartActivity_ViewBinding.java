/*
 * Looks up the views of a ShoppingCartActivity screen by id, stores them in the activity's fields,
 * and sends clicks on four of them to the activity's onViewClicked(View). The constructor does all
 * of the binding at once. It also keeps the four clickable views here so unbind can later detach
 * their listeners. unbind clears every field it set and every listener, and it works only once per
 * instance: the target field doubles as the bound flag, so a second call throws
 * IllegalStateException.
 */
package com.quaviren.dldp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaviren.dldp.R;
import com.quaviren.dldp.xrecyclerview.MyRecyclerView;

public class ShoppingCartActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is non-null exactly while the bindings are live, and unbind checks
   * it.
   */
  private ShoppingCartActivity target;

  /**
   * view7f090169 and the three fields below hold the clickable views, so unbind can remove the
   * listeners set on them.
   */
  private View view7f090169;

  private View view7f090c75;

  private View view7f090166;

  private View view7f090167;

  @UiThread
  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
    // Uses the window's decor view as the root of every lookup, so the activity's content view
    // must already be set; otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCartActivity_ViewBinding(final ShoppingCartActivity target, View source) {
    this.target = target;

    // Reused for each of the four clickable views: the same View object is cast into the
    // activity's field, remembered here, and given a listener.
    View view;
    // Each required lookup throws an exception naming the field when the id is absent under source
    // or the view has another type. A layout missing one of these ids therefore fails here rather
    // than later through a null field.
    target.webviewTitleText = Utils.findRequiredViewAsType(source, R.id.webview_title_text, "field 'webviewTitleText'", TextView.class);
    target.activityShoppingCardDpmc = Utils.findRequiredViewAsType(source, R.id.activity_shopping_card_dpmc, "field 'activityShoppingCardDpmc'", TextView.class);
    target.btnChangeStore = Utils.findRequiredViewAsType(source, R.id.btn_change_store, "field 'btnChangeStore'", TextView.class);
    // Looked up untyped first because the listener is set on the plain View. The description names
    // both the field and the method, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.activity_shopping_card_edit, "field 'activityShoppingCardEdit' and method 'onViewClicked'");
    target.activityShoppingCardEdit = Utils.castView(view, R.id.activity_shopping_card_edit, "field 'activityShoppingCardEdit'", TextView.class);
    view7f090169 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onViewClicked(View) with the clicked view, so the
        // activity must tell the four apart by that argument.
        target.onViewClicked(p0);
      }
    });
    target.activityShoppingCardListView = Utils.findRequiredViewAsType(source, R.id.activity_shopping_card_listView, "field 'activityShoppingCardListView'", ListView.class);
    target.tvOtherStore = Utils.findRequiredViewAsType(source, R.id.tv_other_store, "field 'tvOtherStore'", TextView.class);
    target.rvShoppingCartOtherStore = Utils.findRequiredViewAsType(source, R.id.lv_shopping_cart_other_store, "field 'rvShoppingCartOtherStore'", MyRecyclerView.class);
    target.tvCantBuy = Utils.findRequiredViewAsType(source, R.id.tv_cant_buy, "field 'tvCantBuy'", TextView.class);
    target.rvShoppingCartUnable = Utils.findRequiredViewAsType(source, R.id.lv_shopping_cart_unable, "field 'rvShoppingCartUnable'", MyRecyclerView.class);
    target.viewShopCartHas = Utils.findRequiredViewAsType(source, R.id.view_shop_cart_has, "field 'viewShopCartHas'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.view_shop_cart_null_gogogo, "field 'viewShopCartNullGogogo' and method 'onViewClicked'");
    target.viewShopCartNullGogogo = Utils.castView(view, R.id.view_shop_cart_null_gogogo, "field 'viewShopCartNullGogogo'", TextView.class);
    view7f090c75 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewShopCartNull = Utils.findRequiredViewAsType(source, R.id.view_shop_cart_null, "field 'viewShopCartNull'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_shopping_card_bottom_check, "field 'activityShoppingCardBottomCheck' and method 'onViewClicked'");
    target.activityShoppingCardBottomCheck = Utils.castView(view, R.id.activity_shopping_card_bottom_check, "field 'activityShoppingCardBottomCheck'", ImageView.class);
    view7f090166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQuanxuan = Utils.findRequiredViewAsType(source, R.id.tv_quanxuan, "field 'tvQuanxuan'", TextView.class);
    target.activityShoppingCardTotalPrice = Utils.findRequiredViewAsType(source, R.id.activity_shopping_card_totalPrice, "field 'activityShoppingCardTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_shopping_card_bottom_submitOrDel, "field 'activityShoppingCardBottomSubmitOrDel' and method 'onViewClicked'");
    target.activityShoppingCardBottomSubmitOrDel = Utils.castView(view, R.id.activity_shopping_card_bottom_submitOrDel, "field 'activityShoppingCardBottomSubmitOrDel'", Button.class);
    view7f090167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityShoppingCardBottom = Utils.findRequiredViewAsType(source, R.id.activity_shopping_card_bottom, "field 'activityShoppingCardBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartActivity target = this.target;
    // Guards against a second unbind: target is read into a local and checked before anything is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind call hits the guard above.
    this.target = null;

    // Nulls every field the constructor set, including the four clickable ones, so the activity no
    // longer holds its views after unbind.
    target.webviewTitleText = null;
    target.activityShoppingCardDpmc = null;
    target.btnChangeStore = null;
    target.activityShoppingCardEdit = null;
    target.activityShoppingCardListView = null;
    target.tvOtherStore = null;
    target.rvShoppingCartOtherStore = null;
    target.tvCantBuy = null;
    target.rvShoppingCartUnable = null;
    target.viewShopCartHas = null;
    target.viewShopCartNullGogogo = null;
    target.viewShopCartNull = null;
    target.activityShoppingCardBottomCheck = null;
    target.tvQuanxuan = null;
    target.activityShoppingCardTotalPrice = null;
    target.activityShoppingCardBottomSubmitOrDel = null;
    target.activityShoppingCardBottom = null;

    // Removes each listener, because the anonymous listener captures target and would keep the
    // activity reachable from the view. The view field is then dropped too.
    view7f090169.setOnClickListener(null);
    view7f090169 = null;
    view7f090c75.setOnClickListener(null);
    view7f090c75 = null;
    view7f090166.setOnClickListener(null);
    view7f090166 = null;
    view7f090167.setOnClickListener(null);
    view7f090167 = null;
  }
}
