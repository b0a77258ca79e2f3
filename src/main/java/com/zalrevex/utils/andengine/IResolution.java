/*
 * Describes one screen resolution profile: target and actual sizes, where its asset and value
 * files live, and layout flags. It also names a parent resolution and the x, y and size factors
 * that DimensionProperties applies to the values inherited from it.
 */
package com.zalrevex.utils.andengine;

public interface IResolution {
    public int getTargetWidth();
    public int getTargetHeigth();

    public int getWidth();

    public int getHeigth();


    public String getPath();

    public String getPropPath();
    public String getPropPathFile(String pFilename);

    public String getPathFile(String pFilename);

    public String getMenuButtonSuffix();

    public boolean isWideSpaces();

    /**
     * A null parent ends the inheritance chain.
     */
    public IResolution getParentResolution();

    public float getParentScaleX();
    public float getParentScaleY();
    public float getParentScaleSize();

    public String getFileNameValues();

    public boolean doShowTopSpacer();
    public boolean doShowBottomSpacer();
}
