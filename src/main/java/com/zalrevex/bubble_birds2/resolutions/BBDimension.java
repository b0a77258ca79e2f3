/*
 * Dimension properties bound to an activity and an IResolution; loading and value lookup are
 * inherited unchanged, and only the id-to-key mapping is supplied here, taken from
 * ValuesR.getKeyById.
 */
package com.zalrevex.bubble_birds2.resolutions;

import android.app.Activity;

import com.zalrevex.bubble_birds2.ValuesR;
import com.zalrevex.utils.andengine.DimensionProperties;
import com.zalrevex.utils.andengine.IResolution;

public class BBDimension extends DimensionProperties {

    /**
     * Конструктор
     *
     * @param pParent
     */
    public BBDimension(Activity pParent, IResolution resolution) {
        super(pParent, resolution);
    }

    @Override
    protected void loadValues() {
        super.loadValues();
    }

    @Override
    public int getValue(int id) {
        return super.getValue(id);
    }

    @Override
    public String getKeyById(int id) {
        return ValuesR.getKeyById(id);
    }
}
