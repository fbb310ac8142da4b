/*
 * Exposes a SwipeRefreshLayout and a WebView for a web page screen; the constructor stores both in
 * final fields after ViewDataBinding takes the component, root and observed-field count.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class AbstractWebViewBinding extends ViewDataBinding {
  public final SwipeRefreshLayout swipeRefresh;

  public final WebView webView;

  public AbstractWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout swipeRefresh, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeRefresh = swipeRefresh;
    this.webView = webView;
  }
}
