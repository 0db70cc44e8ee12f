/*
 * Implements those hooks on Android through the stored Context. openUri and abrirCompartir start
 * activities directly, while salir posts an exit-confirmation dialog to the Handler. Texts follow
 * Assets.idioma, and the Settings play counters decide whether rating is offered.
 */
package com.pelvebex.mathematicsplus;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import com.badlogic.gdx.Gdx;

public class ActionResolverAndroid implements ActionResolver {

	Context appContext;
	Handler uiThread;
	
	/**
	 * Handler() binds to the looper of the calling thread, so build this on the Android UI thread;
	 * salir's dialog runs wherever that looper lives.
	 */
	public ActionResolverAndroid(Context context) {
	    uiThread = new Handler();
		appContext = context;
	}
	    
	public void openUri(String url) {
		Uri myUri = Uri.parse(url);
		Intent intent = new Intent(Intent.ACTION_VIEW, myUri);
		appContext.startActivity(intent);
	}

	public void abrirCompartir(String seleccionamigo) {
		Intent sendIntent = new Intent();
	    sendIntent.setAction(Intent.ACTION_SEND);
	    // Only the exact code "es" gets Spanish; any other idioma gets English, and a null idioma
	    // would throw here.
	    if (Assets.idioma.equals("es")) {
	    	sendIntent.putExtra(Intent.EXTRA_TEXT, "Te recomiendo este juego: " + Settings.tituloJuego + ", lo puedes bajar gratis en " + Settings.urlTienda);
	    }else{
	    	sendIntent.putExtra(Intent.EXTRA_TEXT, "I recommend you this game: " + Settings.tituloJuego + ", you can download free at " + Settings.urlTienda);
	    }
	    sendIntent.setType("text/plain");
	    // The argument serves only as the chooser's title.
	    appContext.startActivity(Intent.createChooser(sendIntent, seleccionamigo));
	}

	public void salir() {
		
		uiThread.post(new Runnable(){
    		public void run(){
    			String mensaje;
    			String salir;
    			String valorar;
    			String cancelar;
    			if (Assets.idioma.equals("es")) {
    				mensaje = "¿Seguro que quieres salir?";
        			salir = "Salir";
        			valorar = "Puntuar 5 Estrellas";
        			cancelar = "Cancelar";
        		}else{
        			mensaje = "Are you sure you want to exit?";
        			salir = "Exit";
        			valorar = "Rate 5 Stars";
        			cancelar = "Cancel";
        		}
    			// Until a few games have been played, the rate button only cancels
    			if ((Settings.partidasJugar+Settings.partidasAprender)<5) {
    				// Example: 2 jugar plus 2 aprender games sum to 4, below 5, so the neutral
    				// button is labelled Cancel.
    				valorar=cancelar;
				}
	     		   try {
					new AlertDialog.Builder(appContext)
	     		        .setTitle(Settings.tituloJuego)
	     		        .setMessage(mensaje)
	     		       .setNeutralButton(valorar, new DialogInterface.OnClickListener() {
		        			public void onClick(DialogInterface dialog, int whichButton) {
		        				// The threshold is rechecked against the live counters at click
		        				// time; only at 5 or more games does the button open the market
		        				// URL.
		        				if ((Settings.partidasJugar+Settings.partidasAprender)<5) {
		        					dialog.cancel();
								}else{
									Gdx.net.openURI(Settings.urlMarket);
								}
	                 		}
		                })
		                .setPositiveButton(salir, new DialogInterface.OnClickListener() {
	    			 		public void onClick(DialogInterface dialog, int whichButton) {
	    			 			Gdx.app.exit();
	                 		}
		                })
	     		       .create()
	     		       .show();
				} catch (Throwable e) {
					
				}
        	} 
        });		
	}
}
