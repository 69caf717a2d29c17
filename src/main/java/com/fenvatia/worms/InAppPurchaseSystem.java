/*
 * Wraps a libGDX Pay purchase manager backed by Google Billing. initializeIAPForAndroid must run
 * first: it registers the full-version product as an entitlement offer and hands over the caller's
 * observer. Purchase and restore requests then go straight to that manager.
 */
package com.fenvatia.worms;

import android.app.Activity;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.pay.Offer;
import com.badlogic.gdx.pay.OfferType;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.android.googlebilling.PurchaseManagerGoogleBilling;

/**
 * Connects the game to the store: the permanent boost is the one entitlement it offers.
 */
public class InAppPurchaseSystem {

    private PurchaseManager purchaseManager;

    public void initializeIAPForAndroid(PurchaseObserver purchaseObserver) {
        // Casts the running libGDX application to an Android Activity, so this works only when the
        // game runs as an Android app.
        purchaseManager = new PurchaseManagerGoogleBilling((Activity) Gdx.app);
        PurchaseManagerConfig config = new PurchaseManagerConfig();
        config.addOffer(new Offer().setType(OfferType.ENTITLEMENT).setIdentifier(IGotWorms.productID_fullVersion));
        purchaseManager.install(purchaseObserver, config, true);
    }

    public void requestPurchase(String productID) {
        purchaseManager.purchase(productID);
    }

    public void requestPurchaseRestore() {
        purchaseManager.purchaseRestore();
    }
}
