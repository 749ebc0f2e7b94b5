/*
 * Binds the post-editing layout: inflate builds the view tree, and bind looks up the text box, the
 * media list and the topic text under the root and keeps them as fields. ContentTextWatcher reads
 * etContent from it to colour the publish button.
 */
package net.dravator.topics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.dravator.topics.R;

/** Typed views of sc_activity_create_dynamics: the post's text, its chosen media and its topic. */
public final class ScActivityCreateDynamicsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView scTopic;

  private ScActivityCreateDynamicsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContent,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView scTopic) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.recyclerView = recyclerView;
    this.scTopic = scTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScActivityCreateDynamicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScActivityCreateDynamicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, which bind needs, and it is added
    // to parent afterwards; attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.sc_activity_create_dynamics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScActivityCreateDynamicsBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in the order text, list, topic; the first one missing breaks out with id
    // naming it.
    missingId: {
      id = R.id.et_content;
      // findChildViewById searches under the root's children, so these views may sit at any depth.
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sc_topic;
      TextView scTopic = ViewBindings.findChildViewById(rootView, id);
      if (scTopic == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ScActivityCreateDynamicsBinding((LinearLayout) rootView,
          etContent,
          recyclerView,
          scTopic);
    }
    // The exception carries the resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
