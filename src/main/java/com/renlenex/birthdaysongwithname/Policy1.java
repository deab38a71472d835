/*
 * Shows the app's privacy policy page, loaded from the app's bundled assets, in a full-screen
 * WebView. A modal "Loading..." dialog covers the page while it loads. The back image calls the
 * standard back handling.
 */
package com.renlenex.birthdaysongwithname;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class Policy1 extends AppCompatActivity {
    WebView webView;
    ProgressDialog progressDialog;
    ImageView backbtn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy1);


        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        webView=(WebView) findViewById(R.id.web);
         backbtn =(ImageView) findViewById(R.id.backbtn);
         backbtn.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 onBackPressed();
             }
         });
        // One dialog is created here and reused: every page start shows it and every page finish
        // dismisses it, so it also reappears for any link followed inside the view.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");

        // Setting this client keeps navigation inside this WebView and supplies the start and
        // finish hooks that drive the dialog.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressDialog.show();
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressDialog.dismiss();
                super.onPageFinished(view, url);
            }
        });
        webView.loadUrl("file:///android_asset/Privacy Policy.html");
    }

}
