/*
 * A screen whose view is inflated from a layout resource on the first getView call; onCreate and
 * the parent's onCreateScreen run once at that point. Resource loading follows the screen's kind.
 * Always-in-root screens load in onCreate and keep their resources, while other screens load on
 * each show and unload on each hide. free unloads whatever is still loaded. show and hide post
 * their work to the main looper, so visibility changes happen later on the UI thread.
 */
package com.zalrevex.utils.screens;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

public abstract class LayoutScreen<TypeScreen> extends Screen<TypeScreen> {

    protected static final int COINS_COLOR = 0xFFFFFF43;
    protected View rootView;
    /**
     * True between onLoadResources and onUnloadResources, so free unloads only when needed.
     */
    private boolean isResourceLoaded = false;

    public LayoutScreen(IParentLayoutScreen<TypeScreen> parent) {
        super(parent);
    }
    public abstract int getLayoutId() ;

    @Override
    public ViewGroup getView(){

        if(rootView == null) {
            rootView = parent.getLayoutInflater().inflate(getLayoutId(), null);
            // onCreate runs before the parent is told through onCreateScreen.
            onCreate();
            getParent().onCreateScreen(this);
        }
        return (ViewGroup)rootView;
    }

    /**
     * An override that skips super also skips the load for always-in-root screens.
     */
    protected void onCreate() {
        if(isAlwaysInRoot()){
            onLoadResources();
        }
    }

    protected void onLoadResources() {
        System.gc();
        isResourceLoaded = true;
    }

    protected void onUnloadResources() {
        isResourceLoaded = false;
    }

    /**
     * Returns null before getView has inflated the layout.
     */
    public View findViewById(int id) {
        return rootView != null ? rootView.findViewById(id) : null;
    }


    @Override
    public void show(){
        Handler mainHandler = new Handler(getContext().getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                LayoutScreen.super.show();
                if(!isAlwaysInRoot()){
                    onLoadResources();
                    System.gc();
                }
                getView().setVisibility(View.VISIBLE);
                getView().bringToFront();
            }
        });
    }

    @Override
    public void hide() {
        Handler mainHandler = new Handler(getContext().getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                LayoutScreen.super.hide();
                if(!isAlwaysInRoot()){
                    onUnloadResources();
                    System.gc();
                }
                getView().setVisibility(View.GONE);
            }
        });
    }

    protected Context getContext(){
        return parent.getContext();
    }


    protected View joinViewScreen(int id,  final TypeScreen typeScreen){
        return joinViewScreen(findViewById(id), typeScreen);
    }
    /**
     * The view must be non-null; a click plays the click sound, then asks the parent to show the
     * target screen.
     */
    protected View joinViewScreen(View view, final TypeScreen typeScreen){
        view.setOnClickListener(new OnClickListenerScreen() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                parent.showScreen(typeScreen);
            }
        });
        return view;
    }

    public class OnClickListenerScreen implements View.OnClickListener{

        protected OnClickListenerScreen() {
        }

        @Override
        public void onClick(View v) {
            parent.playSoundClick();
        }
    }

    public int getDimension(int id){
        return getResources().getDimension(id);
    }


    @Override
    public void free() {
        if(isResourceLoaded){
            onUnloadResources();
            System.gc();
        }

    }

    @Override
    public IParentLayoutScreen<TypeScreen> getParent() {
        // The cast holds because the constructor only accepts an IParentLayoutScreen.
        return (IParentLayoutScreen<TypeScreen>) super.getParent();
    }
}
