/*
 * Runs the game as a libGDX Game: create() loads assets and shows one GameScreen, and dispose()
 * frees the assets. It also sells one permanent product through an InAppPurchaseSystem;
 * initializeInAppBillingForAndroid must run before purchase() or restore(), whose results return
 * through the observer from createPurchaseObserver. Those callbacks pass product IDs to
 * checkTransaction, which unlocks the full version on the screen's world, so transactions are
 * expected only after create() has built the screen.
 */
package com.fenvatia.worms;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.Transaction;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.fenvatia.GameHelper.AssetLoader;
import com.fenvatia.GameScreens.GameScreen;

public class IGotWorms extends Game {
		
	/**
	 * Handed to GameScreen in create() for ad calls.
	 */
	private ActionResolver actionResolver;
	/**
	 * Set in create(); checkTransaction and reskin dereference it, so they need create() to have
	 * run first.
	 */
	private GameScreen screen;
	
	//INAPP PURCHASE	
	private InAppPurchaseSystem _inAppPurchaseSystem;
	public static final String productID_fullVersion = "worms_permanent_boost";
	
	/**
	 * Set to true by handleInstallError; once it is set, purchase() and restore() do nothing.
	 */
	public boolean shopDisabled; 
	public PurchaseManagerConfig purchaseManagerConfig;
	
	 /** Unlocks the full version if the transaction is for it. */
    protected boolean checkTransaction(String ID) {
    	boolean returnbool = false;

    	if(productID_fullVersion.equals(ID)) {
    		AssetLoader.setAds(true);
    		screen.world.setPurchase();
    		returnbool = true;    
    	}

        return returnbool;
    }
    
    /**
     * Skipped silently while the shop is disabled; the outcome arrives through the observer, not
     * as a return value.
     */
    public void purchase() { if(!shopDisabled) this._inAppPurchaseSystem.requestPurchase(productID_fullVersion); }
    public void restore() { if(!shopDisabled) _inAppPurchaseSystem.requestPurchaseRestore(); }
    public InAppPurchaseSystem getInAppPurchaseSystem() { return _inAppPurchaseSystem; }
       
    public void initializeInAppBillingForAndroid()
    {
    	_inAppPurchaseSystem = new InAppPurchaseSystem();    
    	// False means a successful billing install does not trigger an automatic restore.
    	PurchaseObserver purchaseObserver = createPurchaseObserver(false);
    	_inAppPurchaseSystem.initializeIAPForAndroid(purchaseObserver);
    }
	
	public IGotWorms(ActionResolver actionResolver){
		super();
		this.actionResolver = actionResolver;
	}
	
	private PurchaseObserver createPurchaseObserver(final boolean restorePurchaseAfterInstall)
	{
		return new PurchaseObserver() {
			
			 @Override
             public void handleRestore (Transaction transactions[]) {              
                 // Each restored transaction is checked in turn; IDs other than the full-version
                 // product are ignored.
                 for (int i = 0; i < transactions.length; i++) {
                     checkTransaction(transactions[i].getIdentifier());
                 }
             }

             @Override
             public void handleRestoreError(Throwable e) {
                 Gdx.app.log("ERROR", "PurchaseObserver: handleRestoreError!: " + e.getMessage());
                 // Logs the error, then rethrows it wrapped in a GdxRuntimeException.
                 throw new GdxRuntimeException(e.getMessage(), e);
             }

             @Override
             public void handleInstall () {
            	 if(restorePurchaseAfterInstall)_inAppPurchaseSystem.requestPurchaseRestore();
             }
             @Override
             public void handleInstallError (Throwable e) {
            	 // The shop stays enabled only when both this message and its cause's message
            	 // begin with the service-disconnect texts; any other install error disables it.
            	 if(e.getMessage().startsWith("Failed to bind to service") && e.getCause() != null && e.getCause().getMessage().startsWith("onServiceDisconnected() received")) {
            		 // service disconnect while binding: keep the shop enabled
            	 } else {            	
            		 shopDisabled = true;
            	 }
             }

             @Override
             public void handlePurchase(Transaction transaction) {
                 checkTransaction(transaction.getIdentifier());
                 return;
             }

             @Override
             public void handlePurchaseError(Throwable e) {
                 Gdx.app.log("ERROR", "PurchaseObserver: handleRestoreError!: " + e.getMessage());
                 // Only the exact connection-problem message is tolerated; every other purchase
                 // error is rethrown after logging.
                 if(!e.getMessage().equals("There has been a Problem with your Internet connection. Please try again later")) throw new GdxRuntimeException(e.getMessage(), e);                   
             }

             @Override
             public void handlePurchaseCanceled() {   
             }
         };
		
	}

	
	
	@Override
	public void create() {		
		// Assets are loaded before GameScreen is constructed on the next line.
		AssetLoader.load();		
		screen = new GameScreen(actionResolver, this);
		setScreen(screen);
	}
	
	@Override
	public void dispose() {
		super.dispose();
		AssetLoader.dispose();
	}

	public void reskin(boolean fullHD) {		
		// Delegates to the screen, so this is valid only after create().
		screen.reskin(fullHD);
	}

	
}
