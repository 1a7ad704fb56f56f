/*
 * Butter Knife binding for PropertyGvAdapter.ViewHolder. The constructor finds the required name
 * TextView in the row and stores it in the holder, and unbind clears that field.
 */
package com.quaviren.dldp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaviren.dldp.R;

public class PropertyGvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PropertyGvAdapter.ViewHolder target;

  public PropertyGvAdapter$ViewHolder_ViewBinding(PropertyGvAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row, naming the field in the
    // message.
    target.alertTypeDetailsAdapterName = Utils.findRequiredViewAsType(source, R.id.alert_type_details_adapter_name, "field 'alertTypeDetailsAdapterName'", TextView.class);
  }

  @Override
  public void unbind() {
    PropertyGvAdapter.ViewHolder target = this.target;
    // unbind works only once; a second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alertTypeDetailsAdapterName = null;
  }
}
