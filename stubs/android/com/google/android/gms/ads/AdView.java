// Stand-in for Google Mobile Ads' banner view: the ad service can't be had here, so it shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	String adUnitId;
	AdSize adSize;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	/**
	 * Does nothing here, while the library's loadAd fetches an ad and shows it in the view.
	 */
	public void loadAd(AdRequest request) {
	}
}
