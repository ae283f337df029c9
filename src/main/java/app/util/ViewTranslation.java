package app.util;

import android.view.View;
import android.view.ViewGroup;
import checks.ParamChecks;
import transform.ViewTransformer;

/** Default translation values for a {@link ViewTransformer}, read from the view itself. */
public abstract class ViewTranslation implements ViewTransformer {

  /**
   * Only the view is used; i and parent are ignored.
   */
  @Override
  public float translationX(int i, View view, ViewGroup parent) {
    ParamChecks.requireParam(view, "view");
    return view.getTranslationX();
  }

  @Override
  public float translationY(int i, View view, ViewGroup parent) {
    ParamChecks.requireParam(view, "view");
    return view.getTranslationY();
  }
}
