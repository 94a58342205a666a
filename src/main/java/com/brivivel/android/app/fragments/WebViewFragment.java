/*
 * Shows a web page whose URL travels in the fragment arguments under "url". Downloads started by
 * the page go through the storage-permission helper, with a listener that gets the URL and a file
 * name guessed from the download's headers.
 */
package com.brivivel.android.app.fragments;

import android.os.Bundle;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.utils.PermissionsHelper;

import app.listeners.WebViewDownloadPermissionListener;
import butterknife.BindView;
import butterknife.ButterKnife;

public class WebViewFragment extends BaseAppFragment {

    @BindView(R.id.web_view)
    public WebView mWebView;

    public static WebViewFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_web_view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Kept so BaseAppFragment.onDestroyView can unbind the views.
        removeOnDestroyView = ButterKnife.bind(this, view);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        mWebView.setWebViewClient(new WebViewClient());
        // guessFileName derives the name from the disposition, URL and MIME type; a URL ending in
        // report.pdf with no disposition gives report.pdf.
        mWebView.setDownloadListener((url, userAgent, contentDisposition, mimeType, length) ->
                PermissionsHelper.askStoragePermission(getActivity(), new WebViewDownloadPermissionListener(
                        this, url, URLUtil.guessFileName(url, contentDisposition, mimeType))));
        // Requires newInstance's arguments; without them getArguments() is null and this line
        // throws.
        mWebView.loadUrl(getArguments().getString("url"));
    }
}
