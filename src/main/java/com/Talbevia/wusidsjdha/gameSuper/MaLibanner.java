/*
 * Hosts the cocos2d-x game: it loads the native library when the class loads, builds the dialog,
 * ad and payment helpers in onCreate, and forwards screen on, off and user-present events from a
 * ScreenObserver to native callbacks. The observer registered in onCreate is stopped in onDestroy,
 * so onDestroy relies on onCreate having run first. A static method also reports the lock state
 * through the same observer helper.
 */
package com.Talbevia.wusidsjdha.gameSuper;

import android.os.Bundle;
import android.util.Log;

import com.AdunionIn;
import com.CCDialog;
import com.Payment;
import com.ScreenObserver;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class MaLibanner extends Cocos2dxActivity {
	static {
        // The native methods declared below bind to this library, so it must be loaded before any
        // of them is called.
        System.loadLibrary("cocos2dcpp");
    }
    private String TAG  = "MaLiv1";
    private ScreenObserver mScreenObserver;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These three objects are built for their effect on this activity, and their references
        // are not kept here.
        new CCDialog(this);
        new AdunionIn(this);
        new Payment(this);
        
        mScreenObserver = new ScreenObserver(this);
        mScreenObserver.requestScreenStateUpdate(new ScreenObserver.ScreenStateListener() {
            @Override
            public void onScreenOn() {
                doSomethingOnScreenOn();
            }

            @Override
            public void onScreenOff() {
                doSomethingOnScreenOff();
            }

            @Override
            public void onUserPresent() {
                doSomethingOnUserPresent();
            }
        });
    }
    
    private void doSomethingOnScreenOn() {
        Log.i(TAG, "Screen is on");
        nativeOnScreenOn();
    }
    
    private void doSomethingOnScreenOff() {
        Log.i(TAG, "Screen is off");
        nativeOnScreenOff();
    }
    
    private void doSomethingOnUserPresent() {
        Log.i(TAG, "User is Present");
        nativeOnUserPresent();
    }
    
    private static native void nativeOnScreenOn();
    private static native void nativeOnScreenOff();
    private static native void nativeOnUserPresent();
    
    /**
     * Being static, it needs no instance and takes the context from the static accessor of the
     * cocos2d-x base class.
     */
    public static boolean getIsScreenLocked() {
        return ScreenObserver.isScreenLocked(getContext());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        
        // Stops the listener registered in onCreate, so screen events stop reaching the native
        // callbacks once the activity is gone.
        mScreenObserver.stopScreenStateUpdate();
        
        ((AdunionIn) AdunionIn.GetInstance()).DestroyAd();
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Asks for a 5-6-5 colour buffer with no alpha, a 16-bit depth buffer and an 8-bit stencil
        // buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        return glSurfaceView;
    }
}
