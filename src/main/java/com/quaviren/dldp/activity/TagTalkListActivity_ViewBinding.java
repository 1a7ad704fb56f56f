/*
 * Binds the three views named by TagTalkListActivity's @BindView fields, looking each one up by id
 * under a root view, and clears them again in unbind.
 */
package com.quaviren.dldp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaviren.dldp.R;

public class TagTalkListActivity_ViewBinding implements Unbinder {
  private TagTalkListActivity target;

  public TagTalkListActivity_ViewBinding(TagTalkListActivity target) {
    // The one-argument form uses the window's decor view as root, so it must run after the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public TagTalkListActivity_ViewBinding(TagTalkListActivity target, View source) {
    this.target = target;

    // Throws if an id is missing or belongs to another view type. The quoted field name appears in
    // that error.
    target.webviewTitleText = Utils.findRequiredViewAsType(source, R.id.webview_title_text, "field 'webviewTitleText'", TextView.class);
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_search_key, "field 'etKeyword'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_tag_talk, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TagTalkListActivity target = this.target;
    // A second unbind fails fast instead of silently clearing a target that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webviewTitleText = null;
    target.etKeyword = null;
    target.recyclerView = null;
  }
}
