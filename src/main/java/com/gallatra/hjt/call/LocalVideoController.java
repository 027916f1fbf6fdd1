/*
 * Places and manages the local camera preview, a LocalBox, inside a parent RelativeLayout,
 * anchored to the parent's bottom-right corner. It keeps two layout params: localLayoutParams,
 * sized from the screen and moved by margins, and a 1x1 hiddenLayoutParams used when CacheManager
 * reports the local view hidden or local video off. attachLocalBox must run before methods that
 * touch the box; it adds the box, sets its mute state and installs drag handling once the box's
 * surface exists. Dragging and orientation changes both rewrite the margins of localLayoutParams,
 * with LocalBoxPositionInfo holding each orientation's margins and deciding whether a dragged
 * margin is accepted.
 */
package com.gallatra.hjt.call;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.gallatra.hjt.cache.CacheManager;
import com.gallatra.hjt.model.RemoteWH;
import com.gallatra.hjt.model.SiteNameStyle;
import com.gallatra.hjt.utils.DisplayUtils;

import v3.Logger2;

public class LocalVideoController {
    /**
     * Shared, mutable params object: drag and orientation code change its fields in place rather
     * than creating new params.
     */
    private RelativeLayout.LayoutParams localLayoutParams;
    private RelativeLayout.LayoutParams hiddenLayoutParams;
    private RelativeLayout parentLayout;
    private LocalBox localBox;
    private LocalBoxPositionInfo positionInfo;
    /**
     * Cleared by setDragLocked(true); while false, touches are swallowed without moving the box.
     */
    private boolean dragEnabled = true;

    public LocalVideoController(RelativeLayout layout) {
        this.parentLayout = layout;
        initLayoutParams();
    }

    private int getLandBottomMargin() {
        return positionInfo.getLandSpaceMarginInfo().getBottomMargin();
    }

    private int getLandRightMargin() {
        return positionInfo.getLandSpaceMarginInfo().getRightMargin();
    }

    private int getPortraitBottomMargin() {
        return positionInfo.getPortraitMarginInfo().getBottomMargin();
    }

    private int getPortraitRightMargin() {
        return positionInfo.getPortraitMarginInfo().getRightMargin();
    }

    /**
     * Builds both params and the per-orientation margins. The initial margins are the landscape
     * ones, so the box starts in its landscape position until onOrientationChanged runs.
     */
    private void initLayoutParams() {

        int whiteInfoW = 1;
        int whiteInfoH = 1;
        // A 1x1 size keeps the box attached to the layout while showing next to nothing of it.
        hiddenLayoutParams = new RelativeLayout.LayoutParams(whiteInfoW, whiteInfoH);
        hiddenLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        hiddenLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        // The preview size request uses a fifth of each screen dimension; a 1920x1080 screen asks
        // getPreviewSize for 384 by 216.
        RemoteWH initPreviewWH = DisplayUtils.getInstance().getPreviewSize((DisplayUtils.screenWidth / 5), DisplayUtils.screenHeight / 5);
        localLayoutParams = new RelativeLayout.LayoutParams(initPreviewWH.widths, initPreviewWH.heights);
        localLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        localLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        // The first margin info comes from screenHeight/35 and landscapeBottomOffset plus half the
        // preview height. The second comes from portraitBaseSize/35 and portraitBottomOffset plus
        // a tenth of portraitBaseSize. With integer division, a screenHeight of 1080 gives 1080/35
        // = 30.
        positionInfo = new LocalBoxPositionInfo(new LocalBoxMarginInfo(DisplayUtils.screenHeight / 35, DisplayUtils.landscapeBottomOffset + (localLayoutParams.height / 2)), new LocalBoxMarginInfo(DisplayUtils.portraitBaseSize / 35, DisplayUtils.portraitBottomOffset + (DisplayUtils.portraitBaseSize / 10)));
        localLayoutParams.bottomMargin = getLandBottomMargin();
        localLayoutParams.rightMargin = getLandRightMargin();

    }

    /**
     * The touch listener is installed only from surfaceCreated, so the box cannot be dragged
     * before its surface view exists.
     */
    private void registerTouchListener() {
        localBox.getCellSurfaceView().getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public void surfaceCreated(@NonNull SurfaceHolder holder) {
                localBox.setOnTouchListener(new View.OnTouchListener() {
                    int startTx = -1;
                    int startTy = -1;
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (!dragEnabled) {
                            return true;
                        }
                        Logger2.info("LocalBox touch Event " + event.toString());
                        // Coordinates are relative to the box, so dx and dy measure finger
                        // movement inside the box since ACTION_DOWN.
                        int currentTx = (int) event.getX();
                        int currentTy = (int) event.getY();
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                startTx = currentTx;
                                startTy = currentTy;
                                break;
                            case MotionEvent.ACTION_MOVE:
                                int dx = currentTx - startTx;
                                int dy = currentTy - startTy;
                                RelativeLayout.LayoutParams lp = localLayoutParams;
                                // Margins count from the bottom-right corner, so moving right or
                                // down shrinks them: a right margin of 30 with dx = 10 becomes 20.
                                // The new values are applied only when positionInfo.updateMargin
                                // accepts them; otherwise the box stays where it is.
                                int newBottomMargin = lp.bottomMargin - dy;
                                int newRightMargin = lp.rightMargin - dx;
                                if (positionInfo.updateMargin(newRightMargin, newBottomMargin)) {
                                    lp.bottomMargin = newBottomMargin;
                                    lp.rightMargin = newRightMargin;
                                    localBox.setLayoutParams(lp);
                                }
                        }
                        // Every event is consumed, including while dragging is disabled, so
                        // touches never pass through the box.
                        return true;
                    }
                });
            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder holder) {

            }
        });
    }

    public void applyNameStyle(SiteNameStyle siteNameStyle) {
        Logger2.debug("local apply new sitenamestyle " + siteNameStyle);
        // Requires attachLocalBox to have run, since localBox is dereferenced here without a null
        // check.
        localBox.setLocalNameStyle(siteNameStyle);
    }

    /**
     * Creates a new LocalBox on every call. It adds the box with the full params only if local
     * video is enabled and the local view is not hidden, and with the 1x1 params otherwise. Mute
     * state and the touch listener are set after creation because both need localBox.
     */
    public void attachLocalBox(boolean muted) {
        Logger2.info("buildDefaultCells()");
        localBox = new LocalBox(parentLayout.getContext());
        RelativeLayout.LayoutParams params = CacheManager.getInstance().isLocalVideoEnabled() && !CacheManager.getInstance().isLocalHidden() ? localLayoutParams : hiddenLayoutParams;
        parentLayout.addView(localBox, params);
        localBox.setLayoutParams(params);
        setLocalMute(muted);
        registerTouchListener();
    }

    public LocalBox getLocalBox() {
        return localBox;
    }

    public void setDragLocked(boolean locked) {
        this.dragEnabled = !locked;
    }

    public void applyLocalLayoutSize(boolean isLandscape) {
        if (localBox != null) {
            localBox.setLocalLayoutSize(isLandscape);
        }
    }

    /**
     * Updates positionInfo, then re-applies the bottom-right alignment, resizes the box and picks
     * the margins for the new orientation.
     */
    public void onOrientationChanged(boolean isLandscape) {
        Logger2.info("setLocalLayoutSize ,is landscape " + isLandscape);
        positionInfo.onOrientationChanged(isLandscape);
        localLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        localLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        RemoteWH targetWH = isLandscape ? DisplayUtils.getInstance().getPreviewSize((DisplayUtils.screenWidth / 5), DisplayUtils.screenHeight) : DisplayUtils.getInstance().getPreviewSize((DisplayUtils.screenWidth / 5), DisplayUtils.screenHeight);
        // In portrait the returned width and height are swapped, so a preview size that is wider
        // than tall gives an upright box.
        localLayoutParams.width = isLandscape ? targetWH.widths : targetWH.heights;
        localLayoutParams.height = isLandscape ? targetWH.heights : targetWH.widths;
        if (isLandscape) {
            localLayoutParams.bottomMargin = getLandBottomMargin();
            localLayoutParams.rightMargin = getLandRightMargin();
        } else {
            localLayoutParams.bottomMargin = getPortraitBottomMargin();
            localLayoutParams.rightMargin = getPortraitRightMargin();
        }
        // The info width follows the new box width only when the box is shown at full size, that
        // is, not hidden and with local video enabled.
        if (localBox != null) {
            if (!CacheManager.getInstance().isLocalHidden()) {
                if (CacheManager.getInstance().isLocalVideoEnabled()) {
                    localBox.setInfoWidth(localLayoutParams.width);
                }
            }
        } else {
            Logger2.info("orientation  localBox null");
        }

    }

    /**
     * Turning on requires the camera to be on in CacheManager. The box is re-added only when it is
     * detached, with params chosen by the hidden flag alone. Every other case removes the box from
     * the parent.
     */
    public void showLocalCamera(boolean on) {
        Logger2.info("showLocal Camera " + on);
        if (localBox != null && localBox.getCellSurfaceView() != null) {
            if (on && CacheManager.getInstance().isCameraOn()) {
                if (localBox.getParent() == null) {
                    RelativeLayout.LayoutParams params = !CacheManager.getInstance().isLocalHidden() ? localLayoutParams : hiddenLayoutParams;
                    parentLayout.addView(localBox, params);
                }
            } else {
                parentLayout.removeView(localBox);
            }
        }
    }

    /**
     * Drives the box's level bar from volume; does nothing before attachLocalBox.
     */
    public void setLocalVolume(int volume, boolean isMute) {
        if (localBox != null) {
            localBox.setBarLevel(volume);
        }
    }


    /**
     * Marks the bar selected for the muted state; does nothing before attachLocalBox.
     */
    public void setLocalMute(boolean isMute) {
        Logger2.info("LOCAL MUTE : " + isMute);
        if (localBox != null) {
            localBox.setBarSelected(isMute);
        }
    }

    public void setLocalName(String myName) {
        Logger2.info("local name : " + myName);
        if(localBox != null) {
            localBox.setLocalName(myName);
        }

    }
    /**
     * Only acts on API 25 (N_MR1) and below; on newer versions the box's visibility is left
     * unchanged.
     */
    public void setLocalVisibility(boolean result) {
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            if (localBox != null && localBox.getCellSurfaceView() != null) {
                Logger2.info(" getWbShowStateLiveData zorder" + result);
                if (result) {
                    localBox.setVisibility(View.VISIBLE);
                } else {
                    localBox.setVisibility(View.GONE);
                }
            }
        }
    }
}
