/*
 * Shows the about page of the menu: when created, it sizes and places two link views using values
 * from the asset resources' dimension table, then attaches click listeners that open a web link
 * and the support mail address. Background, menu music and the back button come from ElementMenu.
 */
package com.zalrevex.bubble_birds2.screen.menu;

import android.view.View;
import android.view.ViewGroup;

import com.zalrevex.bubble_birds2.AR;
import com.zalrevex.bubble_birds2.ConstsBirds;
import com.zalrevex.bubble_birds2.R;
import com.zalrevex.bubble_birds2.screen.IBBParentScreen;
import com.zalrevex.bubble_birds2.screen.TypeScreen;
import com.zalrevex.utils.OnLinkListener;

public class About extends ElementMenu {

    private View linkAlfa,linkSupport;

    public About(IBBParentScreen parent){
        super(parent);
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // The casts below require each link view's parent to give MarginLayoutParams; a different
        // container type in the layout would throw ClassCastException here.
        linkAlfa = findViewById(R.id.link_alfa);
        linkSupport = findViewById(R.id.link_suppord);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) linkAlfa.getLayoutParams();
        params.setMargins(getResources().getDimension(-5),getResources().getDimension(7),0,0);
        params.height = getResources().getDimension(1);
        params.width = getResources().getDimension(-3);
        // The same variable is reused for the second view, and each set of values goes into that
        // view's own params object.
        params = (ViewGroup.MarginLayoutParams) linkSupport.getLayoutParams();
        params.setMargins(getResources().getDimension(-4),getResources().getDimension(6),0,0);
        params.height = getResources().getDimension(0);
        params.width = getResources().getDimension(-2);
        linkAlfa.setOnClickListener(new OnLinkListener(parent.getContext(),"http://www.studio.example"));
        linkSupport.setOnClickListener(new OnLinkListener(parent.getContext(),ConstsBirds.MAIL_SUPPORT));
    }

    @Override
    public int getLayoutId() {
        return R.layout.about;
    }

    @Override
    public TypeScreen getType() {
        return TypeScreen.MENU_ABOUT;
    }

    @Override
    protected String getBackground() {
        return AR.BG_ABOUT;
    }
}
