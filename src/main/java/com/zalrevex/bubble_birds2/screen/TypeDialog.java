/*
 * Factory enum that maps each dialog kind to the popup it builds. The generic createDialog from
 * ITypeDialog casts its parent to BBScreenView and forwards it to an abstract overload. Each
 * constant implements that overload by constructing its own BBPopup subclass around the view.
 * Every call creates a new popup instance. Constant order sets ordinal values and the order
 * returned by values().
 */
package com.zalrevex.bubble_birds2.screen;

import com.zalrevex.bubble_birds2.popup.BBPopup;
import com.zalrevex.bubble_birds2.popup.birds.AddScorePopup;
import com.zalrevex.bubble_birds2.popup.birds.BuyLevelPopup;
import com.zalrevex.bubble_birds2.popup.birds.BuyLifePopup;
import com.zalrevex.bubble_birds2.popup.birds.DifficultyPopup;
import com.zalrevex.bubble_birds2.popup.birds.GameLostPopup;
import com.zalrevex.bubble_birds2.popup.birds.GameWinPopup;
import com.zalrevex.bubble_birds2.popup.birds.LevelComplitePopup;
import com.zalrevex.bubble_birds2.popup.birds.LevelLostPopup;
import com.zalrevex.bubble_birds2.popup.birds.NewGamePopup;
import com.zalrevex.bubble_birds2.popup.birds.PausePopup;
import com.zalrevex.bubble_birds2.popup.birds.ResetScorePopup;
import com.zalrevex.bubble_birds2.popup.birds.ShopPopup;
import com.zalrevex.bubble_birds2.popup.birds.ShopPopup2;
import com.zalrevex.utils.screens.IDialog;
import com.zalrevex.utils.screens.IParentDialog;
import com.zalrevex.utils.screens.ITypeDialog;

public enum TypeDialog implements ITypeDialog<TypeScreen> {
    /**
     * SHOP2 and SHOP are separate kinds that build different popup classes, ShopPopup2 and
     * ShopPopup.
     */
    SHOP2 {
        @Override
        public BBPopup createDialog(BBScreenView pParent) {
            return new ShopPopup2(pParent);
        }

    }, SHOP {
        @Override
        public BBPopup createDialog(BBScreenView pParent) {
            return new ShopPopup(pParent);
        }

    },
    PAUSE {
        @Override
        public BBPopup createDialog(BBScreenView pParent) {
            return new PausePopup(pParent);
        }},
    DIFFICULTY {
        @Override
        public BBPopup createDialog(BBScreenView pParent) {
            return new DifficultyPopup(pParent);
        }
    },
    BUY_LIVE {
        @Override
        public BBPopup createDialog(BBScreenView pParent) {
            return new BuyLifePopup(pParent);
        }
    }, NEW_GAME {
        @Override
        public BBPopup createDialog(BBScreenView pParent) {
            return new NewGamePopup(pParent);
        }
    }, RESET_SCORE {
        @Override
        public BBPopup createDialog(BBScreenView pParent) {
            return new ResetScorePopup(pParent);
        }
    }, ADD_SCORE {
        @Override
        public BBPopup createDialog(BBScreenView pParent) {
            return new AddScorePopup(pParent);
        }
    },BUY_LEVEL {
        @Override
        public BBPopup createDialog(BBScreenView pParent) {
            return new BuyLevelPopup(pParent);
        }
    },GAME_LOST {
        @Override
        public BBPopup createDialog(BBScreenView pParent) {
            return new GameLostPopup(pParent);
        }
    },LEVEL_COMPLITE {
        @Override
        public BBPopup createDialog(BBScreenView pParent) {
            return new LevelComplitePopup(pParent);
        }
    },LEVEL_LOST {
        @Override
        public BBPopup createDialog(BBScreenView pParent) {
            return new LevelLostPopup(pParent);
        }
    },GAME_WIN{
        @Override
        public BBPopup createDialog(BBScreenView pParent) {
            return new GameWinPopup(pParent);
        }
    };


    /**
     * The cast gives the argument the static type BBScreenView, so overload resolution picks the
     * abstract per-constant method rather than calling this one again. A parent that is not a
     * BBScreenView throws ClassCastException here.
     */
    @Override
    public IDialog<TypeDialog> createDialog(IParentDialog<? extends ITypeDialog<TypeScreen>, TypeScreen> pParent) {
        return createDialog((BBScreenView)pParent);
    }

    /**
     * Returning BBPopup lets callers that hold a BBScreenView get the concrete popup type
     * directly; the result must also be usable as an IDialog<TypeDialog>, because the bridge above
     * returns it as one.
     */
    public abstract BBPopup createDialog(BBScreenView pParent);

}
