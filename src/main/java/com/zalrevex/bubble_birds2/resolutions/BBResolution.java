/*
 * Screen resolution profiles. Each one names the layout and asset size (getWidth/getHeigth), an
 * asset folder (getPath), an optional override folder (getPropPath), the physical target size, and
 * a parent profile with scale factors relative to it. It also carries layout flags and a menu
 * button file suffix. Shared defaults sit in the enum body, and each constant overrides only what
 * differs. Parents form chains such as R240x432 to R480x854 to R480x800 to ABSTRACT, which ends
 * with the default null parent. File lookup uses the override folder when one is set and otherwise
 * falls back to the asset folder.
 */
package com.zalrevex.bubble_birds2.resolutions;

import com.zalrevex.bubble_birds2.ConstsBirds;
import com.zalrevex.utils.andengine.IResolution;

public enum BBResolution implements IResolution {

    /**
     * A 1x1 root with an empty path whose getPathFile returns the file name unchanged; it keeps
     * the default null parent, so parent chains stop here.
     */
    ABSTRACT {
        @Override
        public int getWidth() {
            return 1;
        }

        @Override
        public int getHeigth() {
            return 1;
        }

        @Override
        public String getPath() {
            return "";
        }

        @Override
        public String getPathFile(String pFileName) {
            return pFileName;
        }
    },

    /**
     * Base 480x800 profile, named as parent by R480x854, R240x320 and R540x960; with the default
     * null prop path, files resolve to "480x800/" plus the name.
     */
    R480x800 {
        @Override
        public int getWidth() {
            return 480;
        }

        @Override
        public int getHeigth() {
            return 800;
        }

        @Override
        public String getPath() {
            return "480x800";
        }

        @Override
        public IResolution getParentResolution() {
            return ABSTRACT;
        }
    },

    /**
     * Lays out and loads assets as 480x800 but targets a 240x400 display; with no prop path,
     * getPathFile("a.png") gives "480x800/a.png".
     */
    R240x400 {
        @Override
        public int getWidth() {
            return 480;
        }

        @Override
        public int getHeigth() {
            return 800;
        }

        @Override
        public String getPath() {
            return "480x800";
        }

        @Override
        public IResolution getParentResolution() {
            return ABSTRACT;
        }

        @Override
        public int getTargetWidth() {
            return 240;
        }

        @Override
        public int getTargetHeigth() {
            return 400;
        }
    },

    /**
     * Uses 480x854 layout and assets for a 240x432 target, but files resolve under its own folder
     * first: getPathFile("a.png") gives "240x432/a.png".
     */
    R240x432 {
        @Override
        public int getWidth() {
            return 480;
        }

        @Override
        public int getHeigth() {
            return 854;
        }

        @Override
        public String getPath() {
            return "480x854";
        }

        @Override
        public IResolution getParentResolution() {
            return R480x854;
        }

        @Override
        public String getPropPath() {
            return "240x432";
        }

        @Override
        public int getTargetWidth() {
            return 240;
        }

        @Override
        public int getTargetHeigth() {
            return 432;
        }
    },

    R480x854 {
        @Override
        public int getWidth() {
            return 480;
        }

        @Override
        public int getHeigth() {
            return 854;
        }

        @Override
        public String getPath() {
            return "480x854";
        }

        @Override
        public IResolution getParentResolution() {
            return R480x800;
        }

        // 854 / 800 = 1.0675, the height factor against the parent R480x800; the width factor
        // keeps the default 1 because both widths are 480.
        @Override
        public float getParentScaleY() {
            return 1.0675F;
        }

        @Override
        public String getPropPath() {
            return null;
        }
    },

    /**
     * Laid out as 480x800 for a 240x320 target, with R480x800 as parent and its own "240x320"
     * folder searched first for files.
     */
    R240x320 {
        @Override
        public int getWidth() {
            return 480;
        }

        @Override
        public int getHeigth() {
            return 800;
        }

        @Override
        public String getPath() {
            return "480x800";
        }

        @Override
        public IResolution getParentResolution() {
            return R480x800;
        }

        @Override
        public String getPropPath() {
            return "240x320";
        }

        @Override
        public int getTargetWidth() {
            return 240;
        }

        @Override
        public int getTargetHeigth() {
            return 320;
        }
    },

    R540x960 {
        @Override
        public String getMenuButtonSuffix() {
            return ".png";
        }

        @Override
        public int getWidth() {
            return 540;
        }

        @Override
        public int getHeigth() {
            return 960;
        }

        @Override
        public String getPath() {
            return "540x960";
        }

        @Override
        public IResolution getParentResolution() {
            return R480x800;
        }

        // 540 / 480 = 1.125 and 960 / 800 = 1.2 against R480x800; the size factor matches the
        // width ratio.
        @Override
        public float getParentScaleX() {
            return 1.125F;
        }

        @Override
        public float getParentScaleY() {
            return 1.2F;
        }

        @Override
        public float getParentScaleSize() {
            return 1.125F;
        }

        @Override
        public boolean isWideSpaces() {
            return true;
        }
    },
    /**
     * The only constant that turns on both top and bottom spacers; it also reports wide spaces, as
     * R540x960 does.
     */
    R320x480 {
        @Override
        public int getWidth() {
            return 320;
        }

        @Override
        public int getHeigth() {
            return 480;
        }

        @Override
        public String getPath() {
            return "320x480";
        }

        @Override
        public IResolution getParentResolution() {
            return ABSTRACT;
        }

        @Override
        public float getParentScaleX() {
            return 0.666666667F;
        }

        @Override
        public float getParentScaleY() {
            return 0.55F;
        }

        @Override
        public float getParentScaleSize() {
            return 0.6F;
        }

        @Override
        public boolean doShowBottomSpacer() {
            return true;
        }

        @Override
        public boolean doShowTopSpacer() {
            return true;
        }

        @Override
        public boolean isWideSpaces() {
            return true;
        }
    },
    /**
     * Takes width, height and path from R540x960, so it shares the "540x960" assets and layout
     * size while targeting 600x1024. Its "600x1024" prop folder takes precedence in getPathFile.
     * Enum constant bodies do not inherit from one another, so isWideSpaces and the parent scales
     * here are the enum defaults (false and 1), even though R540x960 overrides them.
     */
    R600x1024 {
        @Override
        public String getMenuButtonSuffix() {
            return ".png";
        }

        @Override
        public int getWidth() {
            return R540x960.getWidth();
        }

        @Override
        public int getHeigth() {
            return R540x960.getHeigth();
        }

        @Override
        public String getPath() {
            return R540x960.getPath();
        }

        @Override
        public IResolution getParentResolution() {
            return R540x960;
        }

        @Override
        public int getTargetWidth() {
            return 600;
        }

        @Override
        public int getTargetHeigth() {
            return 1024;
        }

        @Override
        public String getPropPath() {
            return "600x1024";
        }
    },

    /**
     * Same pattern as R600x1024: 540x960 layout and assets, an 800x1280 target, and an "800x1280"
     * override folder.
     */
    R800x1280 {
        @Override
        public String getMenuButtonSuffix() {
            return ".png";
        }

        @Override
        public int getWidth() {
            return R540x960.getWidth();
        }

        @Override
        public int getHeigth() {
            return R540x960.getHeigth();
        }

        @Override
        public String getPath() {
            return R540x960.getPath();
        }

        @Override
        public IResolution getParentResolution() {
            return R540x960;
        }

        @Override
        public int getTargetWidth() {
            return 800;
        }

        @Override
        public int getTargetHeigth() {
            return 1280;
        }

        @Override
        public String getPropPath() {
            return "800x1280";
        }
    },

    /**
     * Same pattern again, for a 600x800 target with an "600x800" override folder.
     */
    R600x800 {
        @Override
        public String getMenuButtonSuffix() {
            return ".png";
        }

        @Override
        public int getWidth() {
            return R540x960.getWidth();
        }

        @Override
        public int getHeigth() {
            return R540x960.getHeigth();
        }

        @Override
        public String getPath() {
            return R540x960.getPath();
        }

        @Override
        public IResolution getParentResolution() {
            return R540x960;
        }

        @Override
        public int getTargetWidth() {
            return 600;
        }

        @Override
        public int getTargetHeigth() {
            return 800;
        }

        @Override
        public String getPropPath() {
            return "600x800";
        }
    };

    /**
     * A factor of 1 means the same size as the parent; constants with differently sized parents
     * override it.
     */
    @Override
    public float getParentScaleX() {
        return 1F;
    }

    @Override
    public float getParentScaleY() {
        return 1F;
    }

    @Override
    public float getParentScaleSize() {
        return 1F;
    }

    /**
     * Example: R600x800.getPathFile("a.png") gives "600x800/a.png", while R540x960 has no prop
     * path and gives "540x960/a.png".
     */
    @Override
    public String getPathFile(String pFileName) {
        if (getPropPath() != null) {
            return getPropPath() + "/" + pFileName;
        }
        return getPath() + "/" + pFileName;
    }

    /**
     * There is no fallback here: when getPropPath() is null, Java string concatenation produces
     * "null/" followed by the name.
     */
    @Override
    public String getPropPathFile(String pFileName) {
        return getPropPath() + "/" + pFileName;
    }

    @Override
    public IResolution getParentResolution() {
        return null;
    }

    @Override
    public String getPropPath() {
        return null;
    }

    /**
     * No constant overrides this, so every profile reads the same properties file.
     */
    @Override
    public String getFileNameValues() {
        return ConstsBirds.FILE_NAME_PROPERTIES;
    }

    /**
     * By default the target equals the layout size, for example 480x800 for R480x800; scaled
     * profiles such as R240x400 override both target methods.
     */
    @Override
    public int getTargetWidth() {
        return getWidth();
    }

    @Override
    public int getTargetHeigth() {
        return getHeigth();
    }

    @Override
    public boolean doShowBottomSpacer() {
        return false;
    }

    @Override
    public boolean doShowTopSpacer() {
        return false;
    }

    @Override
    public boolean isWideSpaces() {
        return false;
    }

    /**
     * The default is ".jpg"; only R540x960, R600x1024, R800x1280 and R600x800 return ".png".
     */
    @Override
    public String getMenuButtonSuffix() {
        return ".jpg";
    }
}
