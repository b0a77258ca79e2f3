/*
 * Loads integer layout values for a resolution from properties assets and serves them by numeric
 * id. The loading chains through parent resolutions: the root's file is read first, and each child
 * then rescales the inherited keys ending in ".x", ".y" and ".size" by its own parent scale
 * factors before loading its own file over them, so the child's keys win. Loading runs once, from
 * the constructor, and every lookup is a plain read of the resulting Properties.
 */
package com.zalrevex.utils.andengine;

import android.app.Activity;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.Set;

import org.anddev.andengine.util.StreamUtils;

public class DimensionProperties implements IDimension {

    private Activity mParent;
    private IResolution mResolution;

    private Properties properties = new Properties();


    public DimensionProperties(Activity pParent, IResolution resolution) {

        mParent = pParent;
        mResolution = resolution;
        loadValues();
    }

    protected void loadValues() {

        loadProperties(mResolution);
    }

    /**
     * Recursion example for a chain A (root) <- B <- C: A's file is loaded; B scales those keys by
     * B's factors and loads B; C scales everything by C's factors and loads C. So a value from A
     * is scaled by both B's and C's factors.
     */
    protected  void loadProperties(IResolution resolution) {
        if (resolution != null) {
            // Values of the parent resolution are loaded first and rescaled, then overridden by this resolution's file
            loadProperties(resolution.getParentResolution());
            if (resolution.getParentResolution() != null) {
                Set<Object> keys = properties.keySet();
                for (Object key : keys) {
                    if (isX(key.toString())) {
                        scaleProperty(key.toString(), resolution.getParentScaleX());
                    } else if (isY(key.toString())) {
                        scaleProperty(key.toString(), resolution.getParentScaleY());
                    } else if (isSize(key.toString())) {
                        scaleProperty(key.toString(), resolution.getParentScaleSize());
                    }
                }
            }

            InputStream in = null;
            try {
                in = mParent.getAssets().open(resolution.getPathFile(resolution.getFileNameValues()));
                properties.load(in);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                StreamUtils.close(in);
            }
        }
    }

    @Override
    public int getValue(int id) {
        // Integer.parseInt throws NumberFormatException when the key is absent (null) or its value
        // is not an integer.
        return Integer.parseInt(getString(id));
    }

    public String getString(int id) {
        return getString(getKeyById(id));
    }

    /**
     * The key is the id in decimal, so id 5 reads property "5".
     */
    public String getKeyById(int id) {
        return String.valueOf(id);
    }

    public String getString(String key) {
        return properties.getProperty(key);
    }

    protected boolean isX(String key) {
        return key.endsWith(".x");
    }

    protected boolean isY(String key) {
        return key.endsWith(".y");
    }

    protected boolean isSize(String key) {
        return key.endsWith(".size");
    }

    protected void scaleProperty(String key, float scale) {
        // A factor of exactly 1.0 leaves the value untouched; otherwise the cast truncates toward
        // zero, e.g. 101 * 0.5 = 50.5 becomes 50.
        if(scale != 1.0f) {
            int value = Integer.parseInt(properties.getProperty(key));
            properties.setProperty(key, String.valueOf((int) (value * scale)));
        }
    }
}
