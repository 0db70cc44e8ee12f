/*
 * Shows the online ranking in a dialog when a connection is detected, and a localized notice
 * otherwise. With a connection it stacks an AdMob banner above a JavaScript-enabled WebView that
 * loads Assets.url, and sizes the dialog from the dimensions stored on MathematicsPlusAndroid.
 * Without one it shows an OK-only alert. Any Throwable raised inside the try leads to a generic
 * error alert instead. Assets.idioma must already be set, since every text choice compares it with
 * "es".
 */
package com.pelvebex.mathematicsplus;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AppWall {
	
	public static void showWallDialog(final Context mContext) {
        try {
            boolean conectado = false;
            ConnectivityManager administradorConexiones;
            administradorConexiones = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Only network types 0 and 1 are checked, which ConnectivityManager defines as mobile
            // and Wi-Fi; if either lookup throws, control goes to the error alert.
            if (administradorConexiones.getNetworkInfo(0).getState() == NetworkInfo.State.CONNECTED ||
                    administradorConexiones.getNetworkInfo(1).getState() == NetworkInfo.State.CONNECTED) {
                conectado = true;
            }

            if (conectado == true) {
                Dialog dialogo = new Dialog(mContext);
                dialogo.setTitle("RANKING");
                LinearLayout ll = new LinearLayout(mContext);
                ll.setOrientation(LinearLayout.VERTICAL);

                // Added to the vertical layout before the WebView, so the banner sits on top.
                AdView adView = new AdView(mContext);
                adView.setAdUnitId(Settings.adMobBannerRanking);
                adView.setAdSize(AdSize.BANNER);
                // A default request with no extra options; loadAd works asynchronously, so the
                // banner may still be blank when the dialog first shows.
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
                adView.setVisibility(AdView.VISIBLE);
                ll.addView(adView);

                WebView webView = new WebView(mContext);
                webView.getSettings().setJavaScriptEnabled(true);
                webView.loadUrl(Assets.url);
                webView.setWebViewClient(new WebViewClient() {
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // Own pages stay in the dialog, everything else opens externally
                        if (url.contains("studio.example")) {
                            view.loadUrl(url);
                        } else {
                            Uri myUri = Uri.parse(url);
                            Intent intent = new Intent(Intent.ACTION_VIEW, myUri);
                            mContext.startActivity(intent);
                        }
                        // Returning true in both branches means the WebView never navigates by
                        // itself: own pages are reloaded explicitly, everything else is handed to
                        // the system.
                        return true;
                    }
                });
                ll.addView(webView);
                dialogo.setContentView(ll);
                // The width and height come from static fields on MathematicsPlusAndroid and must
                // hold usable sizes before this runs; the layout is set after setContentView and
                // before show.
                dialogo.getWindow().setLayout(MathematicsPlusAndroid.anchura, MathematicsPlusAndroid.altura);
                dialogo.show();
            } else {
                // Title and message each repeat the same language test; only "es" gets Spanish.
                String titu;
                if (Assets.idioma.equals("es")) {
                    titu = "SIN CONEXIÓN";
                } else {
                    titu = "NO CONEXION";
                }
                String mens;
                if (Assets.idioma.equals("es")) {
                    mens = "Es posible que no estés conectado a Internet en este momento.";
                } else {
                    mens = "It's possible that you don't have Internet connection at this moment.";
                }
                new AlertDialog.Builder(mContext)
                        .setTitle(titu)
                        .setMessage(mens)
                        .setNeutralButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        })
                        .setIcon(R.drawable.icon)
                        .show();
            }
        } catch (Throwable e) {
            // Both branches give the same title; only the message differs by language.
            String titu;
            if (Assets.idioma.equals("es")) {
                titu = "ERROR";
            } else {
                titu = "ERROR";
            }
            String mens;
            if (Assets.idioma.equals("es")) {
                mens = "Error inesperado.";
            } else {
                mens = "Unexpected error.";
            }
            // The fallback alert uses the same Context as the failed attempt.
            new AlertDialog.Builder(mContext)
                    .setTitle(titu)
                    .setMessage(mens)
                    .setNeutralButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    })
                    .setIcon(R.drawable.icon)
                    .show();
        }
	}
	
}
