/*
 * Connects the ViewHolder's view fields to child views of an inflated item layout, and later
 * clears them. The constructor looks up each field's view by resource id inside the given source
 * view and requires it to exist with the stated type. unbind then nulls every field it set. The
 * two calls must run in that order, and unbind can succeed only once per instance.
 */
package com.quaviren.dldp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaviren.dldp.R;

public class C_GoodComponentRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private C_GoodComponentRvAdapter.ViewHolder target;

  public C_GoodComponentRvAdapter$ViewHolder_ViewBinding(C_GoodComponentRvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup passes a description string that goes into the error raised when the id is
    // missing or the view has another type. The ids match the @BindView annotations on the
    // ViewHolder fields, so both must change together.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_good_component_pic, "field 'ivPic'", ImageView.class);
    target.tvIsSelf = Utils.findRequiredViewAsType(source, R.id.tv_is_self, "field 'tvIsSelf'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.tvYugushouyi = Utils.findRequiredViewAsType(source, R.id.tv_yugushouyi, "field 'tvYugushouyi'", TextView.class);
    target.tvYugushouyi2 = Utils.findRequiredViewAsType(source, R.id.tv_yugushouyi2, "field 'tvYugushouyi2'", TextView.class);
    // llGoodComponent1 and llGoodComponent2 are the two containers the adapter switches between by
    // display style.
    target.llGoodComponent1 = Utils.findRequiredViewAsType(source, R.id.ll_good_component1, "field 'llGoodComponent1'", LinearLayout.class);
    target.ivPic2 = Utils.findRequiredViewAsType(source, R.id.iv_pic2, "field 'ivPic2'", ImageView.class);
    target.tvIsSelf2 = Utils.findRequiredViewAsType(source, R.id.tv_is_self2, "field 'tvIsSelf2'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    target.tvOriginalPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_original_price2, "field 'tvOriginalPrice2'", TextView.class);
    target.ivAdd2 = Utils.findRequiredViewAsType(source, R.id.iv_add2, "field 'ivAdd2'", ImageView.class);
    target.tvYugushouyi3 = Utils.findRequiredViewAsType(source, R.id.tv_yugushouyi3, "field 'tvYugushouyi3'", TextView.class);
    target.llGoodComponent2 = Utils.findRequiredViewAsType(source, R.id.ll_good_component2, "field 'llGoodComponent2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    C_GoodComponentRvAdapter.ViewHolder target = this.target;
    // Guards against a second unbind: target is cleared just below, so a repeated call throws
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the layout's views.
    target.ivPic = null;
    target.tvIsSelf = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvOriginalPrice = null;
    target.ivAdd = null;
    target.tvYugushouyi = null;
    target.tvYugushouyi2 = null;
    target.llGoodComponent1 = null;
    target.ivPic2 = null;
    target.tvIsSelf2 = null;
    target.tvName2 = null;
    target.tvPrice2 = null;
    target.tvOriginalPrice2 = null;
    target.ivAdd2 = null;
    target.tvYugushouyi3 = null;
    target.llGoodComponent2 = null;
  }
}
